/*
 * Spring-wired test of BaseDataService running against the sample data that
 * applicationContext-core.xml loads. The constants are ids in that data, and every test depends on
 * their relations. ids() reduces a model list to its ids in order, so list checks compare
 * membership and order at once. The tests cover school, class, term and user lookups, the null
 * results for empty or unknown ids, and how class enable flags and types are mapped.
 */
package com.telvatra.kyxl.core.basedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvatra.kyxl.core.base.JUnit4ClassRunner;
import com.telvatra.kyxl.core.basedata.model.BaseModel;
import com.telvatra.kyxl.core.basedata.model.MClass;
import com.telvatra.kyxl.core.basedata.model.MTerm;
import com.telvatra.kyxl.core.basedata.model.MUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;

/** Lookups through applicationContext-core.xml on the sample data in stubs/. */
@RunWith(JUnit4ClassRunner.class)
@ContextConfiguration(locations = {"classpath:applicationContext-core.xml"})
public class BaseDataServiceTest {

    // Relations in the data these tests rely on: TEACHER teaches TEACHING_CLASS and
    // FORBIDDEN_CLASS and heads NATURAL_CLASS. STUDENT is in NATURAL_CLASS and TEACHING_CLASS.
    // USER and STUDENT are the students of NATURAL_CLASS and SCHOOL. FORBIDDEN_CLASS is disabled.
    private static final String SCHOOL = "2811000226000000251";
    private static final String NATURAL_CLASS = "2000000026000000002";
    private static final String TEACHING_CLASS = "2000000026000000007";
    private static final String FORBIDDEN_CLASS = "2000000026000000009";
    private static final String TEACHER = "1df869d491a04603aaad760a345f2a96";
    private static final String STUDENT = "81f13831f04f44cfaaa966733a96ff5a";
    private static final String USER = "44d28b7b029546d782217a2b9111590b";

    // Injected from the context by JUnit4ClassRunner; the field has no setter, and the tests never
    // construct the service themselves.
    @Autowired
    private BaseDataService baseDataService;

    // Keeps order and duplicates. A null list would throw NullPointerException in the loop, so
    // lookups expected to give null are checked directly rather than through this helper.
    private static List<String> ids(List<? extends BaseModel> models) {
        List<String> ids = new ArrayList<String>();
        for (BaseModel m : models) {
            ids.add(m.getId());
        }
        return ids;
    }

    @Test
    public void schoolLookups() {
        // Reaches the same school three ways: directly by id, through a user and through a class.
        assertEquals("合肥市第一中学", baseDataService.getSchoolInfoBySchoolId(SCHOOL).getName());
        assertEquals(SCHOOL, baseDataService.getSchoolInfoByUserId(USER).getId());
        assertEquals(SCHOOL, baseDataService.getSchoolInfoByClassId(NATURAL_CLASS).getId());
    }

    @Test
    public void classLookups() {
        // The expected order is teaching class first, then the disabled one. A disabled class is
        // still listed for its teacher.
        assertEquals(Arrays.asList(TEACHING_CLASS, FORBIDDEN_CLASS), ids(baseDataService.getLogicClassListByTeacherId(TEACHER)));
        assertEquals(Arrays.asList(TEACHING_CLASS), ids(baseDataService.getLogicClassListByStudentId(STUDENT)));
        // For the same STUDENT, the logic list and the natural list are disjoint: each holds only
        // classes of its own kind.
        assertEquals(Arrays.asList(NATURAL_CLASS), ids(baseDataService.getNatrueClassListByStudentId(STUDENT)));
        // The single class lookup must map name, grade and schoolId; a missing mapping shows up as
        // a null here.
        MClass c = baseDataService.getClassInfoByClassId(TEACHING_CLASS);
        assertEquals("高一数学教学班", c.getName());
        assertEquals("高一", c.getGrade());
        assertEquals(SCHOOL, c.getSchoolId());
    }

    @Test
    public void termLookups() {
        // SCHOOL has two term records, and filtering by year leaves one.
        assertEquals(2, baseDataService.getTermListBySchoolId(SCHOOL).size());
        List<MTerm> terms = baseDataService.getTermListBySchoolIdYear(SCHOOL, "2016");
        assertEquals(1, terms.size());
        assertEquals("2016", terms.get(0).getYear());
        // Checks a second-term name and a first-term end date, so fields from different numbered
        // slots are covered.
        assertEquals("2016-2017学年第二学期", terms.get(0).getName2());
        assertEquals("2017-01-20", terms.get(0).getEndDate1());
    }

    @Test
    public void userLookups() {
        // realName and the inherited name are both expected to hold the same value. userNo is
        // expected to equal the id.
        MUser u = baseDataService.getUserInfoByUserId(USER);
        assertEquals("王小明", u.getRealName());
        assertEquals("王小明", u.getName());
        assertEquals("wangxm", u.getLoginName());
        assertEquals(USER, u.getUserNo());
        assertEquals(SCHOOL, u.getSchoolId());
        // Both student lists give USER before STUDENT, and TEACHER appears only in the teacher
        // list.
        assertEquals(Arrays.asList(USER, STUDENT), ids(baseDataService.getStudentListByClassId(NATURAL_CLASS)));
        assertEquals(Arrays.asList(USER, STUDENT), ids(baseDataService.getStudentListBySchoolId(SCHOOL)));
        assertEquals(Arrays.asList(TEACHER), ids(baseDataService.getTeacherListByClassId(NATURAL_CLASS)));
    }

    @Test
    public void emptyOrUnknownIdGivesNull() {
        // null and the empty string are expected to behave alike. List lookups return null rather
        // than an empty list, so callers must null-check.
        for (String id : new String[] {null, ""}) {
            assertNull(baseDataService.getSchoolInfoByUserId(id));
            assertNull(baseDataService.getClassInfoByClassId(id));
            assertNull(baseDataService.getLogicClassListByTeacherId(id));
            assertNull(baseDataService.getTermListBySchoolIdYear(SCHOOL, id));
            assertNull(baseDataService.getUserInfoByUserId(id));
            assertNull(baseDataService.getStudentListBySchoolId(id));
        }
        // Unknown ids also give null, including for the list lookups by school and by class.
        assertNull(baseDataService.getSchoolInfoByUserId("unknown"));
        assertNull(baseDataService.getSchoolInfoBySchoolId("unknown"));
        assertNull(baseDataService.getSchoolInfoByClassId("unknown"));
        assertNull(baseDataService.getClassInfoByClassId("unknown"));
        assertNull(baseDataService.getUserInfoByUserId("unknown"));
        assertNull(baseDataService.getLogicClassListByTeacherId("unknown"));
        assertNull(baseDataService.getTermListBySchoolId("unknown"));
        assertNull(baseDataService.getStudentListByClassId("unknown"));
    }

    @Test
    public void classEnableAndType() {
        // Index 0 is TEACHING_CLASS and index 1 is FORBIDDEN_CLASS, following the order checked in
        // classLookups.
        List<MClass> taught = baseDataService.getLogicClassListByTeacherId(TEACHER);
        assertTrue(taught.get(0).isEnable());
        assertFalse(taught.get(1).isEnable());
        assertFalse(baseDataService.getClassInfoByClassId(FORBIDDEN_CLASS).isEnable());
        // the lists stamp their own type; the single lookup parses classType
        assertEquals(Integer.valueOf(2), taught.get(0).getType());
        // Natural lists give 1 and logic lists give 2. The single lookup must give the same codes,
        // so the two code paths have to stay consistent.
        assertEquals(Integer.valueOf(1), baseDataService.getNatrueClassListByStudentId(STUDENT).get(0).getType());
        assertEquals(Integer.valueOf(1), baseDataService.getClassInfoByClassId(NATURAL_CLASS).getType());
        assertEquals(Integer.valueOf(2), baseDataService.getClassInfoByClassId(TEACHING_CLASS).getType());
    }
}

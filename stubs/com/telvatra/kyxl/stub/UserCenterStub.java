/*
 * Stand-in for the platform's user centre (member, school and class services) and its term
 * service, which can't be had here: one in-process bean that answers from a small JSON data file.
 * The file is the system property kyxl.usercenter.data, or else the sample usercenter-data.json
 * shipped in stubs/. Split keys and the app code are taken and ignored.
 */
package com.telvatra.kyxl.stub;

import com.google.gson.Gson;
import com.iflytek.cycore.usercenter.api.TClass;
import com.iflytek.cycore.usercenter.api.TSchool;
import com.iflytek.iplat.base.PageResult;
import com.iflytek.iplat.bp.entity.Term;
import com.iflytek.iplat.bp.ws.ITermService;
import com.iflytek.iplat.uc.entity.Member;
import com.iflytek.iplat.uc.ws.IClassService;
import com.iflytek.iplat.uc.ws.IMemberService;
import com.iflytek.iplat.uc.ws.ISchoolService;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserCenterStub implements IMemberService, ISchoolService, IClassService, ITermService {

    /** 学校，带学年信息 */
    static class School extends TSchool {
        List<Term> terms = new ArrayList<Term>();
    }

    /** 班级，带学生和老师id */
    static class Clazz extends TClass {
        List<String> studentIds = new ArrayList<String>();
        List<String> teacherIds = new ArrayList<String>();
    }

    /** 用户，带角色 student 或 teacher */
    static class User extends Member {
        String role;
    }

    static class Data {
        List<School> schools = new ArrayList<School>();
        List<Clazz> classes = new ArrayList<Clazz>();
        List<User> members = new ArrayList<User>();
    }

    private final Data data;

    public UserCenterStub() throws IOException {
        String file = System.getProperty("kyxl.usercenter.data");
        InputStream in = file != null ? new FileInputStream(file)
                : UserCenterStub.class.getResourceAsStream("/usercenter-data.json");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        }
    }

    public Member getMemberByMid(String mid) {
        for (User u : data.members) {
            if (u.getId().equals(mid)) {
                return u;
            }
        }
        return null;
    }

    public List<Member> getListByClassId(String classId, String splitKey) {
        Clazz c = (Clazz) getByClassId(classId);
        return c == null ? new ArrayList<Member>() : members(c.studentIds);
    }

    public PageResult<Member> getListBySchoolId(String schoolId, String splitKey, int pageNo, int pageSize) {
        List<Member> students = new ArrayList<Member>();
        for (User u : data.members) {
            if (schoolId.equals(u.getSchoolid()) && "student".equals(u.role)) {
                students.add(u);
            }
        }
        long from = Math.min((long) (pageNo - 1) * pageSize, students.size());
        long to = Math.min(from + pageSize, students.size());
        return new PageResult<Member>(new ArrayList<Member>(students.subList((int) from, (int) to)));
    }

    public List<Member> getTeacherListByClassId(String classId, String splitKey) {
        Clazz c = (Clazz) getByClassId(classId);
        return c == null ? new ArrayList<Member>() : members(c.teacherIds);
    }

    public TSchool getBySchoolId(String schoolId) {
        for (School s : data.schools) {
            if (s.getId().equals(schoolId)) {
                return s;
            }
        }
        return null;
    }

    public TClass getByClassId(String classId) {
        for (Clazz c : data.classes) {
            if (c.getId().equals(classId)) {
                return c;
            }
        }
        return null;
    }

    public List<TClass> getJXClassListByTId(String teacherId, String appCode, String splitKey) {
        return classes("2", teacherId, true);
    }

    public List<TClass> getJXClassListBySId(String studentId, String appCode, String splitKey) {
        return classes("2", studentId, false);
    }

    public List<TClass> getZRClassListBySId(String studentId, String splitKey) {
        return classes("1", studentId, false);
    }

    public List<Term> findTermlistBySchoolId(String schoolId, String splitKey) {
        School s = (School) getBySchoolId(schoolId);
        return s == null ? new ArrayList<Term>() : new ArrayList<Term>(s.terms);
    }

    public List<Term> findTermList(String schoolId, String year, String splitKey) {
        List<Term> terms = findTermlistBySchoolId(schoolId, splitKey);
        terms.removeIf(t -> !year.equals(t.getYear()));
        return terms;
    }

    /** 班级类型为 classType（1 行政班 2 教学班），且该用户是其老师或学生的班级 */
    private List<TClass> classes(String classType, String userId, boolean asTeacher) {
        List<TClass> found = new ArrayList<TClass>();
        for (Clazz c : data.classes) {
            List<String> ids = asTeacher ? c.teacherIds : c.studentIds;
            if (classType.equals(c.getClassType()) && ids.contains(userId)) {
                found.add(c);
            }
        }
        return found;
    }

    private List<Member> members(List<String> ids) {
        List<Member> found = new ArrayList<Member>();
        for (String id : ids) {
            Member m = getMemberByMid(id);
            if (m != null) {
                found.add(m);
            }
        }
        return found;
    }
}

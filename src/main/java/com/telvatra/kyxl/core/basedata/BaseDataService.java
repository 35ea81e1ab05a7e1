/*
 * Declares lookups of schools, classes, terms and users by a related id, each answered with the
 * module's own MSchool, MClass, MTerm or MUser models. Schools are found by user, school or class
 * id, classes by teacher, student or class id, and users singly or as a class's students or
 * teachers.
 */
package com.telvatra.kyxl.core.basedata;

import com.telvatra.kyxl.core.basedata.model.MClass;
import com.telvatra.kyxl.core.basedata.model.MSchool;
import com.telvatra.kyxl.core.basedata.model.MTerm;
import com.telvatra.kyxl.core.basedata.model.MUser;

import java.util.List;

/*
 * 基础数据接口定义类
 */
public interface BaseDataService {


	MSchool getSchoolInfoByUserId(String userId);
	MSchool getSchoolInfoBySchoolId(String schoolId);
	MSchool getSchoolInfoByClassId(String classId);

	List<MClass> getLogicClassListByTeacherId(String teacherId);
	List<MClass> getLogicClassListByStudentId(String studentId);
	List<MClass> getNatrueClassListByStudentId(String studentId);
	MClass getClassInfoByClassId(String classId);

	List<MTerm> getTermListBySchoolId(String schoolId);
	/**
	 * Narrows the school's terms to one year, which is taken as a string.
	 */
	List<MTerm> getTermListBySchoolIdYear(String schoolId, String year);

	MUser getUserInfoByUserId(String userId);
	List<MUser> getStudentListByClassId(String classId);
	List<MUser> getStudentListBySchoolId(String schoolId);
	List<MUser> getTeacherListByClassId(String classId);

}

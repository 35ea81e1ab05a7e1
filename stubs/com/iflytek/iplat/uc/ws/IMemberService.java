/*
 * Stand-in for the platform's client API (user centre member service), which no registry serves:
 * only the members that kyxl-core calls.
 */
package com.iflytek.iplat.uc.ws;

import com.iflytek.iplat.base.PageResult;
import com.iflytek.iplat.uc.entity.Member;
import java.util.List;

public interface IMemberService {

    Member getMemberByMid(String mid);

    List<Member> getListByClassId(String classId, String splitKey);

    PageResult<Member> getListBySchoolId(String schoolId, String splitKey, int pageNo, int pageSize);

    List<Member> getTeacherListByClassId(String classId, String splitKey);
}

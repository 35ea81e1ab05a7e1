/*
 * Stand-in for the platform's client API (user centre class service), which no registry serves:
 * only the members that kyxl-core calls.
 */
package com.iflytek.iplat.uc.ws;

import com.iflytek.cycore.usercenter.api.TClass;
import java.util.List;

public interface IClassService {

    TClass getByClassId(String classId);

    List<TClass> getJXClassListByTId(String teacherId, String appCode, String splitKey);

    List<TClass> getJXClassListBySId(String studentId, String appCode, String splitKey);

    List<TClass> getZRClassListBySId(String studentId, String splitKey);
}

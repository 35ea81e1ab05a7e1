/*
 * Stand-in for the platform's client API (user centre school service), which no registry serves:
 * only the members that kyxl-core calls.
 */
package com.iflytek.iplat.uc.ws;

import com.iflytek.cycore.usercenter.api.TSchool;

public interface ISchoolService {

    TSchool getBySchoolId(String schoolId);
}

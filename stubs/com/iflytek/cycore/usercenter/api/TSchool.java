/*
 * Stand-in for the platform's client API (user centre school), which no registry serves:
 * only the members that kyxl-core calls.
 */
package com.iflytek.cycore.usercenter.api;

public class TSchool {

    public String schoolName;

    private String id;
    private String schoolCode;

    public String getId() {
        return id;
    }

    public String getSchoolCode() {
        return schoolCode;
    }
}

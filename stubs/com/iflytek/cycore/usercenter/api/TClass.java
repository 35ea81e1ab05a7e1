/*
 * Stand-in for the platform's client API (user centre class), which no registry serves:
 * only the members that kyxl-core calls.
 */
package com.iflytek.cycore.usercenter.api;

public class TClass {

    private String id;
    private String forbidden;
    private String grade;
    private String className;
    private String remark;
    private String schoolId;
    private String classType;

    public String getId() {
        return id;
    }

    public String getForbidden() {
        return forbidden;
    }

    public String getGrade() {
        return grade;
    }

    public String getClassName() {
        return className;
    }

    public String getRemark() {
        return remark;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getClassType() {
        return classType;
    }
}

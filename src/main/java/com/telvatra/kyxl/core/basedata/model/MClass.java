/*
 * Class record built on BaseModel: it adds an enabled flag, grade, owning school, head teacher and
 * a numeric class type. The fields are only stored and returned; nothing here validates or links
 * them.
 */
package com.telvatra.kyxl.core.basedata.model;

/**
 * @功能 班级实体类
 */
public class MClass extends BaseModel {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 是否可用
     */
    protected boolean enable;

    /**
     * 年级
     */
    protected String grade;

    /**
     * 学校id
     */
    protected String schoolId;

    /**
     * 班主任id
     */
    protected String teacherId;

    /**
     * 班级类型 1 行政班 2 教学班
     */
    protected Integer type;

    /**
     * enable is a primitive boolean, so a new MClass reports false until setEnable(true) is
     * called. The lookup tests expect false for a disabled class.
     */
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * type is an Integer, so it stays null until set. Any value is stored; the codes 1 and 2 are
     * not enforced here.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

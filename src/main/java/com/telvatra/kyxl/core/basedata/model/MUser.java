/*
 * User record built on BaseModel: it adds contact details, login and display names, a user number,
 * owning school, sex and role, all as Strings. The inherited id and name sit alongside userNo,
 * realName, loginName and nickName. Nothing here keeps them in step, so whatever fills an MUser
 * must set each field it needs. All accessors store and return values unchanged, with no
 * validation.
 */
package com.telvatra.kyxl.core.basedata.model;

/**
 * @功能 用户实体类
 */
public class MUser extends BaseModel {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 地址
     */
    protected String address;

    /**
     * 生日
     */
    protected String birthday;

    /**
     * 邮箱
     */
    protected String email;

    /**
     * 用户编号
     */
    protected String userNo;

    /**
     * 真实姓名
     */
    protected String realName;

    /**
     * 登录名
     */
    protected String loginName;

    /**
     * 昵称
     */
    protected String nickName;

    /**
     * 电话
     */
    protected String phone;

    /**
     * 头像
     */
    protected String pic;

    /**
     * QQ
     */
    protected String qq;

    /**
     * 学校id
     */
    protected String schoolId;

    /**
     * 性别
     */
    protected String sex;

    /**
     * 角色
     */
    protected String role;

    /**
     * Accessors below are plain; a field left unset reads as null.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * birthday is text with no date parsing, so its format is whatever the source supplied.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * userNo is separate from the inherited id. The lookup test expects both to equal the same
     * value for its sample user, but this class does not tie them together.
     */
    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    /**
     * realName is separate from the inherited name. The lookup test expects the two to match for
     * its sample user.
     */
    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * schoolId links a user to a school in the same way as MClass.schoolId; the lookup test checks
     * it against the school id.
     */
    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * sex and role are free text. No set of allowed values is enforced here.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}

/*
 * Stand-in for the platform's client API (user centre member), which no registry serves:
 * only the members that kyxl-core calls.
 */
package com.iflytek.iplat.uc.entity;

public class Member {

    private String id;
    private String address;
    private String birthday;
    private String email;
    private String realname;
    private String username;
    private String nickname;
    private String phone;
    private String pic;
    private String qq;
    private String remark;
    private String schoolid;
    private String sex;
    private String splitKey;
    private String schoolCode;

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getRealname() {
        return realname;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPic() {
        return pic;
    }

    public String getQq() {
        return qq;
    }

    public String getRemark() {
        return remark;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public String getSex() {
        return sex;
    }

    public String getSplitKey() {
        return splitKey;
    }

    public String getSchoolCode() {
        return schoolCode;
    }
}

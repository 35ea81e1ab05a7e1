/*
 * Stand-in for the platform's client API (school term), which no registry serves:
 * only the members that kyxl-core calls.
 */
package com.iflytek.iplat.bp.entity;

public class Term {

    private String id;
    private String name1;
    private String name2;
    private String name3;
    private String name4;
    private String startDate1;
    private String startDate2;
    private String startDate3;
    private String startDate4;
    private String endDate1;
    private String endDate2;
    private String endDate3;
    private String endDate4;
    private String year;

    public String getId() {
        return id;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getName3() {
        return name3;
    }

    public String getName4() {
        return name4;
    }

    public String getStartDate1() {
        return startDate1;
    }

    public String getStartDate2() {
        return startDate2;
    }

    public String getStartDate3() {
        return startDate3;
    }

    public String getStartDate4() {
        return startDate4;
    }

    public String getEndDate1() {
        return endDate1;
    }

    public String getEndDate2() {
        return endDate2;
    }

    public String getEndDate3() {
        return endDate3;
    }

    public String getEndDate4() {
        return endDate4;
    }

    public String getYear() {
        return year;
    }
}

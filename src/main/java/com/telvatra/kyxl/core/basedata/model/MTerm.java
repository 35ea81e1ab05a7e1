/*
 * School-year record holding up to four terms. Each term has a name, a start date and an end date,
 * kept in fields numbered 1 to 4, next to the year they belong to. It does not extend BaseModel,
 * so it declares its own id and has no name or remark. All values are Strings stored as given,
 * with no parsing, range or order checks. The fields with the same digit describe one term: name2,
 * startDate2 and endDate2 go together. The lookup test reads a term list by school and year and
 * checks name2 and endDate1 on the result.
 */
package com.telvatra.kyxl.core.basedata.model;

import java.io.Serializable;

/**
 * @功能 学年学期实体类
 */
public class MTerm implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    protected String id;

    /**
     * 第1学期名称
     */
    protected String name1;

    /**
     * 第2学期名称
     */
    protected String name2;

    /**
     * 第3学期名称
     */
    protected String name3;

    /**
     * 第4学期名称
     */
    protected String name4;

    /**
     * 第1学期开始日期
     */
    protected String startDate1;

    /**
     * 第2学期开始日期
     */
    protected String startDate2;

    /**
     * 第3学期开始日期
     */
    protected String startDate3;

    /**
     * 第4学期开始日期
     */
    protected String startDate4;

    /**
     * 第1学期结束日期
     */
    protected String endDate1;

    /**
     * 第2学期结束日期
     */
    protected String endDate2;

    /**
     * 第3学期结束日期
     */
    protected String endDate3;

    /**
     * 第4学期结束日期
     */
    protected String endDate4;

    /**
     * 学年
     */
    protected String year;

    /**
     * This id identifies the whole school-year record, not a single term.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Term N is read through the getters with suffix N. A year with fewer terms leaves the unused
     * fields null, because nothing fills them by default.
     */
    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getName3() {
        return name3;
    }

    public void setName3(String name3) {
        this.name3 = name3;
    }

    public String getName4() {
        return name4;
    }

    public void setName4(String name4) {
        this.name4 = name4;
    }

    /**
     * Dates stay text. Comparing or sorting them means parsing them first, and nothing here checks
     * their format or that a start comes before its end.
     */
    public String getStartDate1() {
        return startDate1;
    }

    public void setStartDate1(String startDate1) {
        this.startDate1 = startDate1;
    }

    public String getStartDate2() {
        return startDate2;
    }

    public void setStartDate2(String startDate2) {
        this.startDate2 = startDate2;
    }

    public String getStartDate3() {
        return startDate3;
    }

    public void setStartDate3(String startDate3) {
        this.startDate3 = startDate3;
    }

    public String getStartDate4() {
        return startDate4;
    }

    public void setStartDate4(String startDate4) {
        this.startDate4 = startDate4;
    }

    /**
     * End dates follow the same numbering as the start dates, so endDate1 closes the term named by
     * name1.
     */
    public String getEndDate1() {
        return endDate1;
    }

    public void setEndDate1(String endDate1) {
        this.endDate1 = endDate1;
    }

    public String getEndDate2() {
        return endDate2;
    }

    public void setEndDate2(String endDate2) {
        this.endDate2 = endDate2;
    }

    public String getEndDate3() {
        return endDate3;
    }

    public void setEndDate3(String endDate3) {
        this.endDate3 = endDate3;
    }

    public String getEndDate4() {
        return endDate4;
    }

    public void setEndDate4(String endDate4) {
        this.endDate4 = endDate4;
    }

    /**
     * year is text, and the lookup by school and year matches it as a string.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}

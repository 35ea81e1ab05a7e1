/*
 * Stand-in for the platform's client API (notice), which no registry serves:
 * only the members that kyxl-core calls.
 */
package com.iflytek.iplat.bp.entity;

import java.util.Date;

public class Notify {

    private String uid;
    private Integer isPlat;
    private String splitKey;
    private String source;
    private Date dateline;
    private Integer isApp;
    private Integer isWeb;
    private String linkstruct;
    private String category;
    private String note;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getIsPlat() {
        return isPlat;
    }

    public void setIsPlat(Integer isPlat) {
        this.isPlat = isPlat;
    }

    public String getSplitKey() {
        return splitKey;
    }

    public void setSplitKey(String splitKey) {
        this.splitKey = splitKey;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Date getDateline() {
        return dateline;
    }

    public void setDateline(Date dateline) {
        this.dateline = dateline;
    }

    public Integer getIsApp() {
        return isApp;
    }

    public void setIsApp(Integer isApp) {
        this.isApp = isApp;
    }

    public Integer getIsWeb() {
        return isWeb;
    }

    public void setIsWeb(Integer isWeb) {
        this.isWeb = isWeb;
    }

    public String getLinkstruct() {
        return linkstruct;
    }

    public void setLinkstruct(String linkstruct) {
        this.linkstruct = linkstruct;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}

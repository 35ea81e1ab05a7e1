/*
 * Parameter object for an app push. type chooses the audience form and app chooses the receiving
 * app, and content carries the text. target or toList names the recipients. The object only
 * carries these values; which alias fields apply for a given type is decided by whatever reads it.
 */
package com.telvatra.kyxl.core.message;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 功能     app消息推送参数
 * </p>
 */
public class PushParam implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 推送类型 0 全体 1 单个 2 多个
     */
    protected int type;

    /**
     * 推送对象 0 全部 1 学生 2 老师
     */
    protected int app;

    /**
     * 推送内容
     */
    protected String content;

    /**
     * 单个推送的别名
     */
    protected String target;

    /**
     * 多个推送的别名列表
     */
    protected List<String> toList;

    /**
     * type and app are primitive ints, so an unset PushParam has type 0 and app 0, which the field
     * comments list as everyone and all apps.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getApp() {
        return app;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * target and toList can both be set at once; the push tests set both and let type decide which
     * one is used.
     */
    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Returns the same List instance that was passed to setToList, so later changes to that list
     * are visible here.
     */
    public List<String> getToList() {
        return toList;
    }

    public void setToList(List<String> toList) {
        this.toList = toList;
    }
}

package com.telvatra.kyxl.core.message;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 功能     消息调用监督参数
 * </p>
 */
public class NotifyParam implements Serializable
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 发送人
     */
    protected String userName;

    /**
     * 电脑
     */
    protected String contentWeb;

    /**
     * 手机
     */
    protected String contentApp;

    /**
     * app消息附加信息json
     */
    protected String appInfo;

    /**
     * 消息的pc通知标识
     */
    protected int isWeb = MsgConstants.NOTIFY_WEB_OFF;

    /**
     * 消息的wireless通知标识
     */
    protected int isApp = MsgConstants.NOTIFY_APP_OFF;

    /**
     * 信息发送范围
     */
    protected int range = MsgConstants.NOTIFY_SENT_SINGLE;

    /**
     * 具体发送列表
     */
    protected List<String> toList;

    /**
     * 消息类型 0 系统 1 任务 2 互动
     */
    protected int messageType = MsgConstants.NOTIFY_TYPE_SYSTEM;

    /**
     * @return the userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName the userName to set
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @return the contentWeb
     */
    public String getContentWeb() {
        return contentWeb;
    }

    /**
     * @param contentWeb the contentWeb to set
     */
    public void setContentWeb(String contentWeb) {
        // This text becomes the note of the generated notify.
        this.contentWeb = contentWeb;
    }

    /**
     * @return the contentApp
     */
    public String getContentApp() {
        return contentApp;
    }

    /**
     * @param contentApp the contentApp to set
     */
    public void setContentApp(String contentApp) {
        this.contentApp = contentApp;
    }

    /**
     * @return the appInfo
     */
    public String getAppInfo() {
        return appInfo;
    }

    /**
     * @param appInfo the appInfo to set
     */
    public void setAppInfo(String appInfo) {
        // Copied into the notify's linkstruct field.
        this.appInfo = appInfo;
    }

    /**
     * @return the isWeb
     */
    public int getIsWeb() {
        return isWeb;
    }

    /**
     * @param isWeb the isWeb to set
     */
    public void setIsWeb(int isWeb) {
        // A send happens only when isWeb or isApp equals 1. Both default to OFF, so leaving both
        // unset means nothing is sent and sentNotify returns false.
        this.isWeb = isWeb;
    }

    /**
     * @return the isApp
     */
    public int getIsApp() {
        return isApp;
    }

    /**
     * @param isApp the isApp to set
     */
    public void setIsApp(int isApp) {
        this.isApp = isApp;
    }

    /**
     * @return the range
     */
    public int getRange() {
        return range;
    }

    /**
     * @param range the range to set
     */
    public void setRange(int range) {
        // Not checked here. A value outside 0 to 4 matches no send branch, so sentNotify returns
        // false.
        this.range = range;
    }

    /**
     * @return the toList
     */
    public List<String> getToList() {
        // Returned as stored. Its meaning follows range: one user id (first element) for single,
        // user ids for multi, class ids, college ids, or a school id in the first element.
        return toList;
    }

    /**
     * @param toList the toList to set
     */
    public void setToList(List<String> toList) {
        this.toList = toList;
    }

    /**
     * @return the messageType
     */
    public int getMessageType() {
        return messageType;
    }

    /**
     * @param messageType the messageType to set
     */
    public void setMessageType(int messageType) {
        // Values other than 0, 1 and 2 leave the notify category unset.
        this.messageType = messageType;
    }

}

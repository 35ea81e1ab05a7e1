package com.telvatra.kyxl.core.message;

import java.util.ResourceBundle;

/**
 * @功能 消息服务相关常量类
 */
public class MsgConstants {
    /** app key*/
    public static String APP_KEY_STU;

    /** master secret key*/
    public static String MASTER_SECRET_STU;

    /** app key*/
    public static String APP_KEY_TEA;

    /** master secret key*/
    public static String MASTER_SECRET_TEA;

    /** APNS_PRODUCTION */
    public static boolean APNS_PRODUCTION = false;

    /** push API address */
    public static String PUSH_HOST_NAME;

    /** 消息Web通知标示 非通知*/
    public static final int NOTIFY_WEB_OFF = 0;

    /** 消息Web通知标示  通知*/
    public static final int NOTIFY_WEB_ON = 1;

    /** 消息App通知标示 非通知*/
    public static final int NOTIFY_APP_OFF = 0;

    /** 消息App通知标示 通知*/
    public static final int NOTIFY_APP_ON = 1;

    /** 消息发送范围 单个发送*/
    public static final int NOTIFY_SENT_SINGLE = 0;

    /** 消息pn发送范围 多个个人发送*/
    public static final int NOTIFY_SENT_MULTI = 1;

    /** 消息pn发送 班级list发送*/
    public static final int NOTIFY_SENT_CLASS_LIST = 2;

    /** 消息pn发送 学院list发送*/
    public static final int NOTIFY_SENT_COLLEGE_LIST = 3;

    /** 消息pn发送 学校发送*/
    public static final int NOTIFY_SENT_SCHOOL = 4;

    /**NOTIFY TYPE 系统消息*/
    public static final int NOTIFY_TYPE_SYSTEM = 0;

    /**NOTIFY TYPE 任务消息*/
    public static final int NOTIFY_TYPE_TASK = 1;

    /**NOTIFY TYPE 互动消息*/
    public static final int NOTIFY_TYPE_INTERACTION = 2;

    /**PUSH TARGET 全部*/
    public static final int TARGET_ALL = 0;

    /**PUSH TARGET 学生*/
    public static final int TARGET_STU = 1;

    /**PUSH TARGET 老师*/
    public static final int TARGET_TEA = 2;

    /**PUSH type 全体消息*/
    public static final int PUSH_ALL = 0;

    /**PUSH type 单个消息*/
    public static final int PUSH_SINGLE = 1;

    /**PUSH type 多个消息*/
    public static final int PUSH_LIST = 2;

    static {
        // Runs once, when the class loads. A missing bundle or key makes getBundle or getString
        // throw, so the class fails to initialise and every later use of these constants fails
        // too.
        ResourceBundle resourceBundle = ResourceBundle
                .getBundle("pushmessage");
        if (resourceBundle == null) {
            throw new IllegalArgumentException(
                    "[pushmessage.properties] is not found!");
        }

        // Student and teacher apps have separate credentials. The push code picks one pair or
        // both, depending on the push target.
        APP_KEY_STU = resourceBundle.getString("stu.appKey");
        MASTER_SECRET_STU = resourceBundle.getString("stu.masterSecret");
        APP_KEY_TEA = resourceBundle.getString("tea.appKey");
        MASTER_SECRET_TEA = resourceBundle.getString("tea.masterSecret");
        PUSH_HOST_NAME = resourceBundle.getString("pushHostName");
        // Only the exact value "1" turns production mode on. Any other value leaves
        // APNS_PRODUCTION false.
        if ("1".equals(resourceBundle.getString("apnsProduction"))) {
            APNS_PRODUCTION = true;
        }
    }
}

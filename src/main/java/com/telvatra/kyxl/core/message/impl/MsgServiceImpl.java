/*
 * Implements the notify and push operations by turning parameter objects into calls on
 * NotifyService and PushMessageUtil. sentNotify checks the recipient list, builds one Notify from
 * the NotifyParam and chooses a NotifyService method by the range code. pushMessage checks the
 * content and chooses a scope by type. For each scope it pushes with the student credentials, the
 * teacher credentials or both, according to the app code. sentNotify returns false for empty
 * input, for both channels off, for an unknown range or after any exception. pushMessage returns
 * true whenever its content check passes, because push errors are only logged further down.
 */
package com.telvatra.kyxl.core.message.impl;

import com.telvatra.kyxl.core.message.MsgConstants;
import com.telvatra.kyxl.core.message.MsgService;
import com.telvatra.kyxl.core.message.NotifyParam;
import com.telvatra.kyxl.core.message.PushParam;
import com.telvatra.kyxl.core.message.base.NotifyService;
import com.telvatra.kyxl.core.message.base.PushMessageUtil;
import com.iflytek.iplat.bp.entity.Notify;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @功能 消息处理相关接口实现类
 */
@Service
public class MsgServiceImpl implements MsgService {
    /** logger */
    private static Logger logger = LoggerFactory
            .getLogger(MsgServiceImpl.class);

    /** notifyService */
    @Autowired
    private NotifyService notifyService;

    public boolean sentNotify(NotifyParam p) {
        logger.debug("sentNotify:开始");
        boolean rb = false;
        if (p == null) {
            logger.warn("sentNotify:参数为null");
            return false;
        }
        // Empty or null recipient lists stop here before anything is built, even for class,
        // college or school ranges, where the list holds those identifiers instead of user ids.
        if (p.getToList() == null || p.getToList().size() == 0) {
            logger.warn("sentNotify:接收消息人列表为空");
            return false;
        }

        logger.debug("sentNotify:isWeb[{}]isApp[{}]", p.getIsWeb(),
                p.getIsApp());
        // Sending happens only when at least one channel flag equals 1; with both flags off the
        // method skips the service and returns false.
        if (p.getIsWeb() == MsgConstants.NOTIFY_WEB_ON
                || p.getIsApp() == MsgConstants.NOTIFY_APP_ON) {
            //获取通知消息
            Notify notify = getNotify(p);
            //对消息发送进行封装处理
            try {
                // A range outside 0 to 4 matches no case, so rb stays false and nothing is sent.
                switch (p.getRange()) {
                case MsgConstants.NOTIFY_SENT_SINGLE:
                    // The single range uses only the first entry; any further entries in the list
                    // are ignored.
                    notify.setUid(p.getToList().get(0));
                    rb = notifyService.sentNotifyToSingle(notify);
                    break;
                case MsgConstants.NOTIFY_SENT_MULTI:
                    List<Notify> nlist = new ArrayList<Notify>();
                    Notify n;
                    for (String s : p.getToList()) {
                        n = new Notify();
                        // BeanUtils.copyProperties takes the destination first and the source
                        // second, so each copy starts as the shared notify and then gets its own
                        // uid. For example, a toList of three ids yields three Notify objects that
                        // differ only in uid.
                        BeanUtils.copyProperties(n, notify);
                        n.setUid(s);
                        nlist.add(n);
                    }
                    rb = notifyService.sentNotifyToList(nlist);
                    break;
                case MsgConstants.NOTIFY_SENT_CLASS_LIST:
                    rb = notifyService.sentNotifyToClassList(notify,
                            p.getToList());
                    break;
                case MsgConstants.NOTIFY_SENT_COLLEGE_LIST:
                    rb = notifyService.sentNotifyToCollegeList(notify,
                            p.getToList());
                    break;
                case MsgConstants.NOTIFY_SENT_SCHOOL:
                    // The school range treats the first list entry as the school identifier and
                    // ignores the rest.
                    rb = notifyService.sentNotifyToSchool(notify,
                            p.getToList().get(0));
                    break;
                }

            } catch (Exception e) {
                // If the service call throws, the assignment to rb never happens, so the method
                // returns false.
                logger.error("sentNotify:消息发送失败。range[{}],toList[{}]",
                        p.getRange(), p.getToList());
            }
        }
        logger.debug("sentNotify:结束 return[{}]", rb);

        return rb;
    }

    @Override
    public boolean pushMessage(PushParam p) {
        // checkPushParam returns true when the parameters are unusable, so this branch is the
        // rejection path.
        if (this.checkPushParam(p)) {
            logger.warn("pushMessage:参数不正");
            return false;
        }
        logger.debug("pushMessage:消息推送开始");
        // Type 0 broadcasts, 1 targets one alias and 2 targets an alias list; any other code
        // pushes nothing but still returns true.
        if (p.getType() == MsgConstants.PUSH_ALL) {
            pushMessageToAll(p);

        } else if (p.getType() == MsgConstants.PUSH_SINGLE) {

            pushMessageToTarget(p);

        } else if (p.getType() == MsgConstants.PUSH_LIST) {

            pushMessageToList(p);
        }
        logger.debug("pushMessage:消息推送结束");
        return true;
    }

    /**
     * 向所有用户推送消息
     * @param p
     */
    private void pushMessageToAll(PushParam p) {
        // App code 0 pushes twice, once with each key pair, so both the student and teacher apps
        // get the alert; codes other than 0, 1 and 2 push nothing.
        if (p.getApp() == MsgConstants.TARGET_ALL) {
            PushMessageUtil.pushToAll(p.getContent(),
                    MsgConstants.MASTER_SECRET_STU, MsgConstants.APP_KEY_STU);
            PushMessageUtil.pushToAll(p.getContent(),
                    MsgConstants.MASTER_SECRET_TEA, MsgConstants.APP_KEY_TEA);

        } else if (p.getApp() == MsgConstants.TARGET_STU) {
            PushMessageUtil.pushToAll(p.getContent(),
                    MsgConstants.MASTER_SECRET_STU, MsgConstants.APP_KEY_STU);

        } else if (p.getApp() == MsgConstants.TARGET_TEA) {
            PushMessageUtil.pushToAll(p.getContent(),
                    MsgConstants.MASTER_SECRET_TEA, MsgConstants.APP_KEY_TEA);
        }
    }

    /**
     * 向某一个特定对象推送消息
     * @param p
     */
    private void pushMessageToTarget(PushParam p) {
        // Uses the same app-code dispatch as the broadcast, with p.getTarget() as the single
        // alias.
        if (p.getApp() == MsgConstants.TARGET_ALL) {
            PushMessageUtil.pushToTarget(p.getTarget(), p.getContent(),
                    MsgConstants.MASTER_SECRET_STU, MsgConstants.APP_KEY_STU);
            PushMessageUtil.pushToTarget(p.getTarget(), p.getContent(),
                    MsgConstants.MASTER_SECRET_TEA, MsgConstants.APP_KEY_TEA);

        } else if (p.getApp() == MsgConstants.TARGET_STU) {
            PushMessageUtil.pushToTarget(p.getTarget(), p.getContent(),
                    MsgConstants.MASTER_SECRET_STU, MsgConstants.APP_KEY_STU);

        } else if (p.getApp() == MsgConstants.TARGET_TEA) {
            PushMessageUtil.pushToTarget(p.getTarget(), p.getContent(),
                    MsgConstants.MASTER_SECRET_TEA, MsgConstants.APP_KEY_TEA);
        }
    }

    /**
     * 向编号组发送消息
     * @param p
     */
    private void pushMessageToList(PushParam p) {

        // The toList is not checked before this point; only the content is validated ahead of
        // dispatch.
        if (p.getApp() == MsgConstants.TARGET_ALL) {
            PushMessageUtil.pushToList(p.getToList(), p.getContent(),
                    MsgConstants.MASTER_SECRET_STU, MsgConstants.APP_KEY_STU);
            PushMessageUtil.pushToList(p.getToList(), p.getContent(),
                    MsgConstants.MASTER_SECRET_TEA, MsgConstants.APP_KEY_TEA);

        } else if (p.getApp() == MsgConstants.TARGET_STU) {
            PushMessageUtil.pushToList(p.getToList(), p.getContent(),
                    MsgConstants.MASTER_SECRET_STU, MsgConstants.APP_KEY_STU);

        } else if (p.getApp() == MsgConstants.TARGET_TEA) {

            PushMessageUtil.pushToList(p.getToList(), p.getContent(),
                    MsgConstants.MASTER_SECRET_TEA, MsgConstants.APP_KEY_TEA);
        }
    }

    /**
     * 验证消息推送参数，参数不正时返回true
     * @param p
     * @return
     */
    private boolean checkPushParam(PushParam p) {
        // StringUtils.isEmpty treats null and zero-length content alike, so both are rejected;
        // whitespace-only content passes.
        if (p == null || StringUtils.isEmpty(p.getContent())) {

            return true;
        }
        return false;
    }

    /**
     * 通过NotifyParam生成notify消息
     * @param p
     * @return
     */
    private Notify getNotify(NotifyParam p) {
        Notify notify = new Notify();
        notify.setIsApp(p.getIsApp());
        notify.setIsWeb(p.getIsWeb());
        // The app info JSON travels as the link structure, and only contentWeb becomes the note;
        // contentApp and userName are not copied into the notify.
        notify.setLinkstruct(p.getAppInfo());
        //消息类型
        if (p.getMessageType() == MsgConstants.NOTIFY_TYPE_TASK) {
            notify.setCategory("mission");
        } else if (p.getMessageType() == MsgConstants.NOTIFY_TYPE_INTERACTION) {
            notify.setCategory("interaction");
        } else if (p.getMessageType() == MsgConstants.NOTIFY_TYPE_SYSTEM) {
            notify.setCategory("notification");
        }
        notify.setNote(p.getContentWeb());
        return notify;
    }
}

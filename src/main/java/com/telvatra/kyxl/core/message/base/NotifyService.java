/*
 * Stamps notify records and forwards them to the injected platform notify web service, with one
 * method per delivery scope. For single-person and per-person sends, it first looks up each
 * recipient's member record and uses the school code as the split key. It then fills the common
 * fields through setNotify before sending. Class, college and school sends pass the notify through
 * unchanged. Each method returns whatever the remote call returns.
 */
package com.telvatra.kyxl.core.message.base;

import com.iflytek.iplat.bp.entity.Notify;
import com.iflytek.iplat.bp.ws.INotifyService;
import com.iflytek.iplat.uc.entity.Member;
import com.iflytek.iplat.uc.ws.IMemberService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @功能 POST PN 消息发送封装类
 */
@Service
public class NotifyService {
    /** notifyService */
    @Autowired
    private INotifyService ws_notifyService;

    /** memberService */
    @Autowired
    private IMemberService ws_memberService;

    /**
     * 发送信息给单个对象
     * @param notify
     * @return
     */
    public Boolean sentNotifyToSingle(Notify notify) {

        //根据uid获取关联的学校id
        Member member = ws_memberService.getMemberByMid(notify.getUid());
        //设置消息
        setNotify(notify, member.getSchoolCode());
        //发送消息
        return ws_notifyService.sentNotify(notify);
    }

    /**
     * 选定某些人发送信息
     * @param nlist
     * @return
     */
    public Boolean sentNotifyToList(List<Notify> nlist) {
        //根据uid获取关联的学校,放入splitKey
        Member member;
        // Each item is stamped before the single batch call, so every notify carries its own
        // recipient's school code rather than one shared key.
        for (Notify n : nlist) {
            member = ws_memberService.getMemberByMid(n.getUid());
            setNotify(n, member.getSchoolCode());
        }

        return ws_notifyService.sentNotifyByList(nlist);
    }

    /**
     * 选择某些班级发送信息
     * @param notify
     * @param clist
     * @return
     */
    public Boolean sentNotifyToClassList(Notify notify, List<String> clist) {
        // No member lookup or stamping happens here, so the split key, source and date are
        // whatever the caller already set on the notify.
        return ws_notifyService.sentNotifyByCidList(notify, clist);
    }

    /**
     * 选择某些学院发送信息
     * @param notify
     * @param clist
     * @return
     */
    public Boolean sentNotifyToCollegeList(Notify notify, List<String> clist) {
        return ws_notifyService.sentNotifyByDidList(notify, clist);
    }

    /**
     * 发个整个学校
     * @param notify
     * @param schoolId
     * @return
     */
    public Boolean sentNotifyToSchool(Notify notify, String schoolId) {
        return ws_notifyService.sentNotifyBySidList(notify, schoolId);
    }

    /**
     * 设置postpn消息
     * @param notify
     * @param splitKey
     */
    private void setNotify(Notify notify, String splitKey) {
        // On each call the platform flag is cleared, and the source tag and timestamp are
        // overwritten, so values set by the caller for these fields do not survive.
        notify.setIsPlat(null);
        notify.setSplitKey(splitKey);
        // 消息来源标识
        notify.setSource("kyxl");
        notify.setDateline(new Date());
    }
}

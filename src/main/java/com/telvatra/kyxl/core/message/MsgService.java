package com.telvatra.kyxl.core.message;

/**
 * @功能 消息处理相关接口类
 */
public interface MsgService {
    /**
     * pn消息发送
     * @param p
     * @return
     */
    public boolean sentNotify(NotifyParam p);

    /**
     * app消息发送
     * @param p
     * @return
     */
    public boolean pushMessage(PushParam p);
}

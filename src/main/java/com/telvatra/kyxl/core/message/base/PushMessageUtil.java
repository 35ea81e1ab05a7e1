/*
 * Sends JPush alert notifications on all platforms, either to every device, to one alias or to a
 * collection of aliases. The public entry points build a payload with one of the private builders,
 * or accept a ready-made payload, and hand it to push. Push opens a client with the caller's
 * master secret and app key and the host name from MsgConstants. Every built payload carries one
 * alert text for all platforms and takes its APNs production flag from MsgConstants when it is
 * built. Connection and request errors are logged and swallowed, so callers never learn whether a
 * push succeeded.
 */
package com.telvatra.kyxl.core.message.base;

import cn.jpush.api.JPushClient;
import cn.jpush.api.common.ClientConfig;
import cn.jpush.api.common.resp.APIConnectionException;
import cn.jpush.api.common.resp.APIRequestException;
import cn.jpush.api.push.PushResult;
import cn.jpush.api.push.model.Options;
import cn.jpush.api.push.model.Platform;
import cn.jpush.api.push.model.PushPayload;
import cn.jpush.api.push.model.audience.Audience;
import cn.jpush.api.push.model.notification.Notification;

import com.telvatra.kyxl.core.message.MsgConstants;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @功能 APP消息推送工具类
 */
public class PushMessageUtil {
    /** logger */
    private static Logger logger = LoggerFactory
            .getLogger(PushMessageUtil.class);

    /**
     * 向某个集合发送消息
     * @param list
     * @param content
     */
    public static void pushToList(Collection<String> list, String content,
            String masterSecret, String appKey) {

        // The collection overload sends one request whose audience is every string in the
        // collection, each treated as an alias.
        push(buildPushObject_all_alias_alert(list, content), masterSecret,
                appKey);
    }

    /**
     * 向某一个特定对象推送消息
     * @param target
     * @param content
     */
    public static void pushToTarget(String target, String content,
            String masterSecret, String appKey) {

        // The single target is wrapped in a one-element array by its builder, so it takes the same
        // alias path as the list form, just with one entry.
        push(buildPushObject_all_alias_alert(target, content), masterSecret,
                appKey);
    }

    /**
     * 向所有人发送消息
     * @param content
     */
    public static void pushToAll(String content, String masterSecret,
            String appKey) {

        push(buildPushObject_all_all_alert(content), masterSecret, appKey);
    }

    /**
     * 组装推送机制
     *
     * @param content
     *            推送内容，这里统一使用一个内容，可以自行修改代码指定不同的内容
     * @return PushPayload PushPayload
     */
    private static PushPayload buildPushObject_all_all_alert(String content) {

        // Audience.all reaches every device registered under the supplied app key, so the
        // credentials alone decide which app's users receive the broadcast.
        return PushPayload
                .newBuilder()
                .setPlatform(Platform.all())
                .setAudience(Audience.all())
                .setNotification(Notification.alert(content))
                .setOptions(
                        Options.newBuilder()
                                .setApnsProduction(MsgConstants.APNS_PRODUCTION)
                                .build()).build();
    }

    /**
     * @功能  组装推送机制
     * @param list
     * @param content
     * @return
     */
    private static PushPayload buildPushObject_all_alias_alert(
            Collection<String> list, String content) {

        return PushPayload
                .newBuilder()
                .setPlatform(Platform.all())
                .setAudience(Audience.alias(list))
                .setNotification(Notification.alert(content))
                .setOptions(
                        Options.newBuilder()
                                .setApnsProduction(MsgConstants.APNS_PRODUCTION)
                                .build()).build();
    }

    /**
     * @功能  组装推送机制
     * @param target
     * @param content
     * @return
     */
    private static PushPayload buildPushObject_all_alias_alert(String target,
            String content) {

        return PushPayload
                .newBuilder()
                .setPlatform(Platform.all())
                .setAudience(Audience.alias(new String[] { target }))
                .setNotification(Notification.alert(content))
                .setOptions(
                        Options.newBuilder()
                                .setApnsProduction(MsgConstants.APNS_PRODUCTION)
                                .build()).build();
    }

    /**
     * @功能  推送消息
     * @param p
     */
    public static void pushByParam(PushPayload p, String masterSecret,
            String appKey) {
        // Lets callers supply a payload built elsewhere; it still goes through the same client
        // creation and error handling as the built-in helpers.
        push(p, masterSecret, appKey);
    }

    /**
     * 消息推送
     * @param payload
     */
    private static void push(PushPayload payload, String masterSecret,
            String appKey) {
        // 推送消息
        try {
            // A new client is created for every push, which lets credentials differ per call;
            // MsgServiceImpl relies on this to reach the student and teacher apps separately.
            final PushResult result = getClient(masterSecret, appKey)
                    .sendPush(payload);

            // Only the response code is logged, at debug level, and nothing is returned to the
            // caller.
            logger.debug("testSendAllToList:推送消息完成 PushResult:ResponseCode[{}]",
                    result.getResponseCode());
        } catch (APIConnectionException e) {
            // Both exception types are caught here and not rethrown, so none of the public methods
            // signals a failure to its caller.
            logger.error("testSendAllToList:推送连接异常", e);
        } catch (APIRequestException e) {
            logger.error("testSendAllToList:推送请求异常", e);
        }
    }

    /**
     * @功能 推送消息客户端
     * @return
     */
    private static JPushClient getClient(String masterSecret, String appKey) {
        // Argument order is master secret first, then app key. Swapping them makes every request
        // fail authentication. The push API address comes from pushmessage.properties.
        ClientConfig config = ClientConfig.getInstance();
        config.setPushHostName(MsgConstants.PUSH_HOST_NAME);
        return new JPushClient(masterSecret, appKey, null, config);
    }
}

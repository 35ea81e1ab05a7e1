/*
 * Sends one broadcast notification to every device of two JPush apps, on Android and on iOS, when
 * run through main. pushMsg builds four payloads and gives each one to
 * PushMessageUtil.pushByParam. Each payload goes with the app key and master secret pair from
 * MsgConstants, STU or TEA, of the app it targets. The four sends happen one after another in a
 * fixed order.
 */
package com.telvatra.kyxl.core;

import cn.jpush.api.push.model.Options;
import cn.jpush.api.push.model.Platform;
import cn.jpush.api.push.model.PushPayload;
import cn.jpush.api.push.model.audience.Audience;
import cn.jpush.api.push.model.notification.Notification;

import com.telvatra.kyxl.core.message.MsgConstants;
import com.telvatra.kyxl.core.message.base.PushMessageUtil;

public class MessageTest {

	/**
	 * Builds all four payloads first, then sends them one at a time; nothing is returned or
	 * checked after a send.
	 */
	public static void pushMsg() {
        System.out.println("pushMsg start");
        // Two credential pairs from MsgConstants; the sp payloads go out under the STU pair and
        // the tp payloads under the TEA pair.
        String stu_appKey = MsgConstants.APP_KEY_STU;
        String stu_masterSecret = MsgConstants.MASTER_SECRET_STU;
        String tea_appKey = MsgConstants.APP_KEY_TEA;
        String tea_masterSecret = MsgConstants.MASTER_SECRET_TEA;
        String title = "11.22-12.06每晚评测服务升级";
        // Android payloads show msg under title; iOS payloads show the separate iosMsg text as a
        // plain alert with no title.
        String msg = "建议避开21:00-23:00时段学习，其他时段可正常使用。对此造成的不便我们深表歉意，我们会持续努力为大家带来更好的体验！";
        String iosMsg = "11月22日至12月6日期间，每晚21:00-24:00评测服务升级，其他时间段可正常使用。对此造成的不便我们深表歉意，我们会持续努力为大家带来更好的体验！";
        String userid = "80ec9e46175544798b6acb97826c987c";
        String teaid = "7caccac2bf8d4c7ab9257092c328a604"; 
        // Audience.all() reaches every registered device of whichever app key the payload is sent
        // with; the null third argument to Notification.android adds no extras.
        PushPayload spAndroid = PushPayload
        		.newBuilder()
        		.setPlatform(Platform.android())
        		.setAudience(Audience.all())
        		.setOptions(Options.newBuilder().setApnsProduction(true).build())
                .setNotification(Notification.android(msg, title, null))
                .build();
        PushPayload spIos = PushPayload.newBuilder()
        		.setPlatform(Platform.ios())
        		.setAudience(Audience.all())
        		.setOptions(Options.newBuilder().setApnsProduction(true).build())
                .setNotification(Notification.alert(iosMsg))
                .build();
        // Same content as spAndroid, but it reaches different devices because it is sent under the
        // TEA key.
        PushPayload tpAndroid = PushPayload
        		.newBuilder()
        		.setPlatform(Platform.android())
        		.setAudience(Audience.all())
        		.setOptions(Options.newBuilder().setApnsProduction(true).build())
                .setNotification(Notification.android(msg, title, null))
                .build();
        PushPayload tpIos = PushPayload.newBuilder()
        		.setPlatform(Platform.ios())
                .setAudience(Audience.all())
                .setOptions(Options.newBuilder().setApnsProduction(true).build())
                .setNotification(Notification.alert(iosMsg))
                .build();

        // Sends in this order: STU Android, STU iOS, TEA Android, TEA iOS; pushByParam takes the
        // master secret before the app key.
        PushMessageUtil.pushByParam(spAndroid, stu_masterSecret, stu_appKey);
        PushMessageUtil.pushByParam(spIos, stu_masterSecret, stu_appKey);
        PushMessageUtil.pushByParam(tpAndroid, tea_masterSecret, tea_appKey);
        PushMessageUtil.pushByParam(tpIos, tea_masterSecret, tea_appKey);
        System.out.println("pushMsg end");
	}

	public static void main(String[] args) {
		pushMsg();
	}
	
}

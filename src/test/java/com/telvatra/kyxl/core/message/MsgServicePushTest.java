/*
 * Tests app pushes through MsgService.pushMessage and PushMessageUtil. PushApiStub is started once
 * for the class and stopped after it; it records each push it accepts with its audience, platform,
 * app, alert and title, and the audience and platform are held as JSON text. push() builds a
 * PushParam with both target and toList set, so type alone decides the audience. accepted() lists
 * one field of every recorded push in arrival order.
 */
package com.telvatra.kyxl.core.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.jpush.api.push.model.PushPayload;

import com.telvatra.kyxl.core.MessageTest;
import com.telvatra.kyxl.core.base.JUnit4ClassRunner;
import com.telvatra.kyxl.core.message.base.PushMessageUtil;
import com.telvatra.kyxl.stub.PushApiStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;

/** App pushes through applicationContext-core.xml and the JPush client into the push API stand-in. */
@RunWith(JUnit4ClassRunner.class)
@ContextConfiguration(locations = {"classpath:applicationContext-core.xml"})
public class MsgServicePushTest {

    // Static because @BeforeClass and @AfterClass run on static methods. It is shared by all
    // tests, so accepted is cleared before each one.
    private static PushApiStub pushApi;

    @Autowired
    private MsgService msgService;

    @BeforeClass
    public static void startPushApi() throws Exception {
        pushApi = new PushApiStub();
    }

    @AfterClass
    public static void stopPushApi() {
        pushApi.stop();
    }

    @Before
    public void forget() {
        pushApi.accepted.clear();
    }

    private boolean push(int type, int app, String content) {
        PushParam p = new PushParam();
        p.setType(type);
        p.setApp(app);
        p.setContent(content);
        p.setTarget("81f13831f04f44cfaaa966733a96ff5a");
        p.setToList(Arrays.asList("a1", "a2"));
        return msgService.pushMessage(p);
    }

    // Keeps arrival order, which the expected lists in these tests rely on.
    private static List<String> accepted(Function<PushApiStub.Push, String> field) {
        List<String> seen = new ArrayList<String>();
        for (PushApiStub.Push p : pushApi.accepted) {
            seen.add(field.apply(p));
        }
        return seen;
    }

    @Test
    public void pushTypes() {
        // Type all gives audience "all", single gives an alias list with target only, and list
        // gives the aliases from toList. The platform is "all" for each of them.
        assertTrue(push(MsgConstants.PUSH_ALL, MsgConstants.TARGET_STU, "今晚八点提交作业"));
        assertTrue(push(MsgConstants.PUSH_SINGLE, MsgConstants.TARGET_STU, "今晚八点提交作业"));
        assertTrue(push(MsgConstants.PUSH_LIST, MsgConstants.TARGET_STU, "今晚八点提交作业"));
        assertEquals(Arrays.asList("\"all\"", "{\"alias\":[\"81f13831f04f44cfaaa966733a96ff5a\"]}",
                "{\"alias\":[\"a1\",\"a2\"]}"), accepted(p -> p.audience));
        assertEquals(Arrays.asList("\"all\"", "\"all\"", "\"all\""), accepted(p -> p.platform));
        assertEquals("今晚八点提交作业", pushApi.accepted.get(2).alert);
    }

    @Test
    public void appTargets() {
        // Student and teacher each give one push, while TARGET_ALL gives two: student, then
        // teacher. That makes four entries from three calls.
        push(MsgConstants.PUSH_SINGLE, MsgConstants.TARGET_STU, "x");
        push(MsgConstants.PUSH_SINGLE, MsgConstants.TARGET_TEA, "x");
        push(MsgConstants.PUSH_SINGLE, MsgConstants.TARGET_ALL, "x");
        assertEquals(Arrays.asList("student", "teacher", "student", "teacher"), accepted(p -> p.app));
    }

    @Test
    public void refusedPushesSendNothing() {
        // Empty content and a null param are both refused. The final size check proves that
        // neither of them, nor the rejected direct call, produced a push.
        assertFalse(push(MsgConstants.PUSH_ALL, MsgConstants.TARGET_ALL, ""));
        assertFalse(msgService.pushMessage(null));
        // key and secret swapped: the push API refuses it
        PushMessageUtil.pushByParam(PushPayload.alertAll("x"), MsgConstants.APP_KEY_STU, MsgConstants.MASTER_SECRET_STU);
        assertEquals(0, pushApi.accepted.size());
    }

    @Test
    public void messageTestBroadcastsToBothApps() {
        // MessageTest.main sends one Android and one iOS push to each app, student first. Only the
        // first Android push carries a title, and the iOS one has none.
        MessageTest.main(new String[0]);
        assertEquals(Arrays.asList("student", "student", "teacher", "teacher"), accepted(p -> p.app));
        assertEquals(Arrays.asList("[\"android\"]", "[\"ios\"]", "[\"android\"]", "[\"ios\"]"), accepted(p -> p.platform));
        assertEquals("11.22-12.06每晚评测服务升级", pushApi.accepted.get(0).title);
        assertNull(pushApi.accepted.get(1).title);
        assertTrue(pushApi.accepted.get(3).alert.startsWith("11月22日至12月6日期间"));
    }
}

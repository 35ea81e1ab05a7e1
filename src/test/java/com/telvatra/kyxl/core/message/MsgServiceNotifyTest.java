/*
 * Exercises MsgService.sentNotify through the Spring context and inspects notifyStub.kept, which
 * maps each recipient id to the Notify objects stored for it. param() builds a notice with web
 * delivery on for a given range and recipient list. only() asserts that exactly one notice was
 * kept for an id. Because kept lives in a shared bean, it is cleared before every test. The tests
 * cover each range, separate notices per user, refused sends and the mapping from message type to
 * category.
 */
package com.telvatra.kyxl.core.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.iflytek.iplat.bp.entity.Notify;
import com.telvatra.kyxl.core.base.JUnit4ClassRunner;
import com.telvatra.kyxl.stub.NotifyServiceStub;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;

/** Notices through applicationContext-core.xml into the notify stand-in. */
@RunWith(JUnit4ClassRunner.class)
@ContextConfiguration(locations = {"classpath:applicationContext-core.xml"})
public class MsgServiceNotifyTest {

    // Both ids exist in the sample data with different expected split keys, which are checked in
    // the multi-send test.
    private static final String USER = "44d28b7b029546d782217a2b9111590b";
    private static final String OTHER_SCHOOL_USER = "5c0e5e0d9d7f4d0e8e7a3a1b2c3d4e5f";

    @Autowired
    private MsgService msgService;

    @Autowired
    private NotifyServiceStub notifyStub;

    @Before
    public void forget() {
        // Without this clear, notices from an earlier test would break the exactly-one checks in
        // only().
        notifyStub.kept.clear();
    }

    // Only web delivery is switched on here. The app flag and message type stay unset unless a
    // test sets them.
    private static NotifyParam param(int range, String... to) {
        NotifyParam p = new NotifyParam();
        p.setContentWeb("明天上午第一节课调到下午");
        p.setIsWeb(MsgConstants.NOTIFY_WEB_ON);
        p.setRange(range);
        p.setToList(Arrays.asList(to));
        return p;
    }

    // A missing id returns a null list, which throws NullPointerException at size() instead of
    // failing the assertion. Absence is therefore checked with assertNull on kept.get.
    private Notify only(String id) {
        List<Notify> kept = notifyStub.kept.get(id);
        assertEquals(1, kept.size());
        return kept.get(0);
    }

    @Test
    public void sendsToEachRange() {
        // With the single range, only the first id in a two-id list gets a notice. The notice
        // takes its note from contentWeb and gets a source, split key and timestamp filled in.
        assertTrue(msgService.sentNotify(param(MsgConstants.NOTIFY_SENT_SINGLE, USER, OTHER_SCHOOL_USER)));
        Notify n = only(USER);
        assertEquals("明天上午第一节课调到下午", n.getNote());
        assertEquals("kyxl", n.getSource());
        assertEquals("340100251", n.getSplitKey());
        assertNotNull(n.getDateline());
        assertNull(notifyStub.kept.get(OTHER_SCHOOL_USER));

        // Class and college ranges keep one notice per listed id. The school range keeps only the
        // first id, s1, and leaves its split key null.
        assertTrue(msgService.sentNotify(param(MsgConstants.NOTIFY_SENT_CLASS_LIST, "c1", "c2")));
        assertTrue(msgService.sentNotify(param(MsgConstants.NOTIFY_SENT_COLLEGE_LIST, "d1")));
        assertTrue(msgService.sentNotify(param(MsgConstants.NOTIFY_SENT_SCHOOL, "s1", "s2")));
        only("c1");
        only("c2");
        only("d1");
        assertNull(only("s1").getSplitKey());
        assertNull(notifyStub.kept.get("s2"));
    }

    @Test
    public void multiSendGivesEachUserItsOwnNotice() {
        // Web is off and app is on, so the send must still go ahead on the app flag alone.
        NotifyParam p = param(MsgConstants.NOTIFY_SENT_MULTI, USER, OTHER_SCHOOL_USER);
        p.setIsWeb(MsgConstants.NOTIFY_WEB_OFF);
        p.setIsApp(MsgConstants.NOTIFY_APP_ON);
        p.setAppInfo("{\"taskId\":\"1\"}");
        assertTrue(msgService.sentNotify(p));
        Notify a = only(USER);
        Notify b = only(OTHER_SCHOOL_USER);
        // Each recipient gets its own Notify object, carrying its own uid and split key. appInfo
        // is copied into linkstruct and isApp becomes 1.
        assertNotSame(a, b);
        assertEquals(USER, a.getUid());
        assertEquals(OTHER_SCHOOL_USER, b.getUid());
        assertEquals("340100251", a.getSplitKey());
        assertEquals("340100252", b.getSplitKey());
        assertEquals(Integer.valueOf(1), b.getIsApp());
        assertEquals("{\"taskId\":\"1\"}", b.getLinkstruct());
    }

    @Test
    public void refusesWhatItCannotSend() {
        // Refused in order: a null param, an empty list, a null list, a notice with neither flag
        // on, an unknown range code (9), and an unknown member.
        assertFalse(msgService.sentNotify(null));
        assertFalse(msgService.sentNotify(param(MsgConstants.NOTIFY_SENT_SINGLE)));
        NotifyParam nullList = param(MsgConstants.NOTIFY_SENT_SINGLE);
        nullList.setToList(null);
        assertFalse(msgService.sentNotify(nullList));
        NotifyParam flagsOff = param(MsgConstants.NOTIFY_SENT_SINGLE, USER);
        flagsOff.setIsWeb(MsgConstants.NOTIFY_WEB_OFF);
        assertFalse(msgService.sentNotify(flagsOff));
        assertFalse(msgService.sentNotify(param(9, USER)));
        // a send that throws (no such member) is logged and gives false
        assertFalse(msgService.sentNotify(param(MsgConstants.NOTIFY_SENT_SINGLE, "unknown")));
        // The final check also proves that no refused send left a partial notice behind.
        assertEquals(Collections.emptyMap(), notifyStub.kept);
    }

    @Test
    public void categoryFollowsMessageType() {
        // Message types 0 to 2 map to the three category names and type 3 gives null. Each round
        // uses a fresh school id, so only() sees exactly one notice.
        String[] expected = {"notification", "mission", "interaction", null};
        for (int type = 0; type < expected.length; type++) {
            NotifyParam p = param(MsgConstants.NOTIFY_SENT_SCHOOL, "school" + type);
            p.setMessageType(type);
            assertTrue(msgService.sentNotify(p));
            assertEquals(expected[type], only("school" + type).getCategory());
        }
    }
}

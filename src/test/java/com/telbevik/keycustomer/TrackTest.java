/*
 * Tests the tracking pipeline against a MallServer started once for the class. Events built from
 * PageInfo or TrackHelper.clickTrack are queued by the tracker, flushTracker forces an upload, and
 * awaitDot polls the dots decoded by LogArea until one carries the wanted spm. Failure cases point
 * UrlMap.encryptLogUrl at an unknown path on the same server and restore it in finally, so later
 * tests upload normally.
 */
package com.telbevik.keycustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zalrelin.daq.utils.proto.ProtoDaq;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;

import stubs.server.LogArea;
import stubs.server.MallServer;

/**
 * 埋点：事件经 TrackHelper 进队列，按批编码成 ProtoDaq 上传到替代服务端的 /encryptLog
 */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {

    /**
     * Shared by every test in the class, so received dots accumulate. Lookups therefore match on
     * an spm that is unique to each test.
     */
    private static MallServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws IOException {
        server = MallServer.startDefault();
    }

    @Before
    public void freshTracker() {
        // 每个测试一个新的 Application，埋点 SDK 按它重新初始化
        TrackHelper.tracker = null;
    }

    @Test
    public void clickOnAPageViewArrivesAtTheLogEngine() throws Exception {
        PageInfo page = new PageInfo(3802, "https://store.example/Store-details", false);
        FrameLayout root = new FrameLayout(app);
        Button button = new Button(app);
        root.addView(button);
        // Fragment 页面的视图创建后，AnalysisFragmentCallback 这样把它绑定到页面
        TrackHelper.getInstance().uploader.onBind(root, page);

        ClickTrackEvent event = TrackHelper.clickTrack(button);
        event.setEventKey("n.3802.7268.0");
        event.setParams(new TrackParams().put("order_id", "A1"));
        event.send();
        TrackHelper.flushTracker();

        ProtoDaq.Daq.Dot dot = awaitDot("n.3802.7268.0");
        assertEquals(3802, dot.getPageId());
        assertEquals("https://store.example/Store-details", dot.getUrl());
        // Click events built by clickTrack arrive with type 2.
        assertEquals(2, dot.getType());
        // Params are serialized as a JSON object string.
        assertEquals("{\"order_id\":\"A1\"}", dot.getParams());
        assertEquals(TrackHelper.APP_ID, dot.getAppId());
        assertFalse(dot.getSessionId().isEmpty());
        assertTrue(dot.getSeqId().length() > 0);
    }

    @Test
    public void clickWithoutSpmIsDroppedWithoutTakingASequenceNumber() {
        PageInfo page = new PageInfo(3445, "https://app.example/order-list", false);
        EventTracker tracker = TrackHelper.getInstance();
        // Reads the persisted sequence counter. An unchanged value after send() means the event
        // was rejected before it was numbered.
        long before = DeviceInfo.getLongPref(app, "McEvent", "McIndex");

        // No event key is set, so the event has no spm.
        page.createEvent().send();

        assertEquals(before, (long) DeviceInfo.getLongPref(app, "McEvent", "McIndex"));
        assertEquals(0, tracker.getConfig().eventCache.size());
    }

    @Test
    public void failedUploadIsKeptOnDiskAndSentWhenTheAppComesBack() throws Exception {
        String url = UrlMap.encryptLogUrl;
        // The right port with an unknown path makes the upload fail with an error response rather
        // than a refused connection.
        UrlMap.encryptLogUrl = "http://127.0.0.1:" + server.port + "/noSuchLogEngine";
        try {
            new PageInfo(3464, "https://shop.example/tally", false).createEvent()
                    .setEventKey("n.3464.6210.0").send();
            TrackHelper.flushTracker();
            // Waiting until a file appears under files/MCAnalysisLog/product confirms the failed
            // batch was saved before the URL is restored in finally.
            File dir = new File(app.getFilesDir(), "MCAnalysisLog" + File.separator + "product");
            MallSessionRule.waitUntil(() -> dir.list() != null && dir.list().length > 0);
        } finally {
            UrlMap.encryptLogUrl = url;
        }
        // 回到前台时取回本地缓存，下一次上传带上它
        TrackHelper.getInstance().sessionManager.onAppEnter();
        TrackHelper.flushTracker();

        assertEquals(3464, awaitDot("n.3464.6210.0").getPageId());
    }

    @Test
    public void failedUploadHandsItsConnectionBackToThePool() {
        String url = UrlMap.encryptLogUrl;
        UrlMap.encryptLogUrl = "http://127.0.0.1:" + server.port + "/noSuchLogEngine";
        OkHttpClient client = new OkHttpClient();
        try {
            // An empty body is enough. postLog returns false when the server answers with an
            // error.
            assertFalse(new ProtobufLogUploader(client).postLog(new byte[0]));
        } finally {
            UrlMap.encryptLogUrl = url;
        }
        // 失败的响应关闭后，连接回到池中可复用
        assertEquals(1, client.connectionPool().idleConnectionCount());
    }

    private static ProtoDaq.Daq.Dot awaitDot(String spm) throws InterruptedException {
        // A one-element array lets the lambda hand back the matched dot.
        final ProtoDaq.Daq.Dot[] found = new ProtoDaq.Daq.Dot[1];
        MallSessionRule.waitUntil(() -> {
            for (ProtoDaq.Daq.Dot dot : LogArea.received(server.state).dots()) {
                if (spm.equals(dot.getSpm())) {
                    found[0] = dot;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}

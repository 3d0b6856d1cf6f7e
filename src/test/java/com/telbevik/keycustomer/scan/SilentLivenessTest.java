/*
 * Runs the silent liveness screen through two outcomes. SilentCheck is a concrete subclass whose
 * frame callback does nothing, so only the screen's own logic runs. Without granted permissions,
 * create() alone leads to result 2, an error flag in the result intent and a custom toast. With
 * camera and storage granted through the application shadow, setup() brings up livenessApi and the
 * title, and pause() then reports 257 and finishes.
 */
package com.telbevik.keycustomer.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Camera;
import android.widget.TextView;

import com.telbevik.keycustomer.LivenessActivity;
import com.telbevik.keycustomer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The silent liveness screen (abstract in the app, nothing starts it): without camera and storage
 * permission it refuses with result 2 and its own message; going to the background while a result
 * is pending reports 257 and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SilentLivenessTest {

    /** The app has no concrete liveness screen; frames go nowhere here. */
    public static class SilentCheck extends LivenessActivity {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
        }
    }

    @Test
    public void withoutPermissionsItRefusesWithResultTwo() {
        SilentCheck activity = Robolectric.buildActivity(SilentCheck.class).create().get();
        // This runs anything the screen posted to the main looper during create() before the
        // checks read its state.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("result_deal_error_inner", false));
        // The toast uses a custom view, so its text comes from that view's txt_toast_message
        // rather than from ShadowToast.getTextOfLatestToast().
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast_message);
        assertEquals("请在设置中打开相机和存储权限", message.getText().toString());
    }

    @Test
    public void goingToBackgroundReportsPendingResult() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before the activity is built, so its permission check
        // passes when it is created.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<SilentCheck> controller = Robolectric.buildActivity(SilentCheck.class).setup();
        SilentCheck activity = controller.get();
        assertNotNull(activity.livenessApi);
        assertEquals("静默活体检测", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());

        // pause() stands in for going to the background; the pending result is expected to become
        // 257 at that point.
        controller.pause();
        assertEquals(257, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}

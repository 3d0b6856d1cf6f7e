/*
 * Checks how the motion liveness base screen reacts when its camera cannot start. NoCameraCheck
 * builds the layout a concrete subclass would: a SenseCameraPreview and a MaskView in a
 * FrameLayout. It gives the base class no camera controller. The tests move it through
 * Robolectric's lifecycle, then read the result code and finishing state.
 */
package com.telbevik.keycustomer.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.telbevik.android.sdk.motion.liveness.ui.camera.SenseCameraPreview;
import com.telbevik.keycustomer.BaseLivenessActivity;
import com.telbevik.keycustomer.MaskView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The motion liveness base screen (abstract in the app, nothing starts it): a camera that can't
 * start ends the screen with result 3 instead of a blank preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotionLivenessTest {

    /** A screen whose subclass set up the preview and mask but got no camera controller. */
    public static class NoCameraCheck extends BaseLivenessActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the base class creates its window with an
            // AppCompat theme in place.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // cameraPreview and maskView are fields the base class reads. They are assigned before
            // setContentView, so they exist when the base tries to start the camera later in the
            // lifecycle.
            cameraPreview = new SenseCameraPreview(this, null);
            maskView = new MaskView(this, null);
            root.addView(cameraPreview);
            root.addView(maskView);
            setContentView(root);
        }
    }

    @Test
    public void cameraThatCannotStartEndsWithResultThree() {
        // By the end of setup() the failed start has already set result 3 and called finish().
        NoCameraCheck activity = Robolectric.buildActivity(NoCameraCheck.class).setup().get();

        assertEquals(3, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultThreeIsKeptWhenTheScreenPauses() {
        // The pause that follows a failed start must leave the earlier result code unchanged.
        NoCameraCheck activity = Robolectric.buildActivity(NoCameraCheck.class).setup().pause().get();

        assertEquals(3, shadowOf(activity).getResultCode());
    }
}

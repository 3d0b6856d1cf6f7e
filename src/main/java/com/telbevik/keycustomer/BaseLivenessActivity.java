/*
 * Base screen for camera-driven interactive liveness detection. onResume starts the camera preview
 * through livenessController and registers this activity as its preview callback. While previewing
 * is true, onPreviewFrame passes each frame to InteractiveLivenessApi along with a region of
 * interest and a face-bound circle. onPause releases the API, session and camera and finishes the
 * activity. The view and controller fields are read by the lifecycle methods but are not assigned
 * here; helper methods turn SDK result codes and action codes into localized strings and show them
 * as toasts.
 */
package com.telbevik.keycustomer;

import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telbevik.android.sdk.motion.liveness.ui.camera.SenseCameraPreview;
import com.sensetime.senseid.sdk.liveness.interactive.InteractiveLivenessApi;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.Size;
import com.sensetime.senseid.sdk.liveness.interactive.common.util.FileUtil;
import com.sensetime.senseid.sdk.liveness.interactive.type.BoundInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseLivenessActivity extends ActivityBase implements Camera.PreviewCallback {

    public View loadingView = null;
    public MaskView maskView = null;
    public SenseCameraPreview cameraPreview = null;

    public LivenessController livenessController = null;

    public final List<FrameListener> frameListeners = new ArrayList<>();
    public FaceHelper faceHelper;
    public boolean initialized = true;
    public int detectionMode = 2;

    /**
     * Codes follow getActionDescription and getActionTag, so the default 0, 1, 3, 2 selects the
     * blink, mouth, nod and yaw strings in that order.
     */
    public int[] actionOrder = {0, 1, 3, 2};


    public int lastResultCode = -1;

    /**
     * Gate checked at the top of onPreviewFrame; onPause clears it before releasing the SDK so
     * later frames are dropped instead of being fed to a released API.
     */
    public boolean previewing = false;
    /**
     * Stays true until an activity result is set; both the onResume failure path and onPause clear
     * it, so the first result (3 or 257) is the one that sticks.
     */
    public boolean needsResult = true;

    public TextView tipsTextView = null;

    /**
     * An empty or null list counts as granted, and so does any device below API 23, where
     * permissions are granted at install; otherwise the first permission not granted returns
     * false.
     */
    public boolean checkPermissions(String... permissions) {
        if (permissions == null || permissions.length < 1) {
            return true;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }



    /**
     * Maps SDK result codes to localized messages; any code not listed returns null, which
     * showToast ignores, so unmapped codes show nothing.
     */
    public String getErrorMessage(ResultCode code) {
        switch (code) {
            case STID_E_CALL_API_IN_WRONG_STATE:
                return getResources().getString(R.string.common_error_wrong_state);
            case STID_E_LICENSE_INVALID:
                return getResources().getString(R.string.common_error_check_license_fail);
            case STID_E_LICENSE_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_error_license_file_not_found);
            case STID_E_LICENSE_PLATFORM_NOT_SUPPORTED:
                return getResources().getString(R.string.common_error_platform_not_support);
            case STID_E_LICENSE_VERSION_MISMATCH:
                return getResources().getString(R.string.common_error_sdk_not_match);
            case STID_E_LICENSE_BUNDLE_ID_INVALID:
                return getResources().getString(R.string.common_error_license_package_name_mismatch);
            case STID_E_LICENSE_EXPIRE:
                return getResources().getString(R.string.common_error_license_expire);
            case STID_E_MODEL_INVALID:
                return getResources().getString(R.string.common_error_check_model_fail);
            case STID_E_MODEL_EXPIRE:
                return getResources().getString(R.string.common_error_model_expire);
            case STID_E_MODEL_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_error_model_file_not_found);
            case STID_E_API_KEY_SECRET_NULL:
                return getResources().getString(R.string.common_error_api_key_secret);
            case STID_E_TIMEOUT:
                return getResources().getString(R.string.common_error_error_time_out);
            case STID_E_SERVER_ACCESS:
                return getResources().getString(R.string.common_error_error_server);
            case STID_E_CHECK_CONFIG_FAIL:
                return getResources().getString(R.string.common_error_check_config_fail);
            case STID_E_NOFACE_DETECTED:
                return getResources().getString(R.string.common_error_action_over);
            case STID_E_DETECT_FAIL:
            // Both failure codes share one message.
            case STID_E_HACK:
                return getResources().getString(R.string.common_error_interactive_detection_fail);
            case STID_E_SERVER_TIMEOUT:
                return getResources().getString(R.string.common_error_server_timeout);
            case STID_E_FACE_COVERED:
                return getResources().getString(R.string.common_error_face_covered);
            case STID_E_FACE_LIGHT_DARK:
                return getResources().getString(R.string.common_face_light_dark_detect);
            case STID_E_INVALID_ARGUMENTS:
                return getResources().getString(R.string.common_error_invalid_arguments);
            case STID_E_DETECTION_MODEL_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_error_detection_model_not_found);
            case STID_E_ALIGNMENT_MODEL_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_error_alignment_model_not_found);
            case STID_E_FACE_QUALITY_MODEL_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_error_face_quality_model_not_found);
            case STID_E_FRAME_SELECTOR_MODEL_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_error_frame_select_model_not_found);
            case STID_E_ANTI_SPOOFING_MODEL_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_error_anti_spoofing_model_not_found);
            case STID_E_CAPABILITY_NOT_SUPPORTED:
                return getResources().getString(R.string.common_error_capability_not_support);
            default:
                break;
        }
        return null;
    }


    /**
     * Returns null for codes outside 0 to 3; getActionTag below uses the same numbering.
     */
    public String getActionDescription(int action) {
        switch (action) {
            case 0:
                return getResources().getString(R.string.common_blink_description);
            case 1:
                return getResources().getString(R.string.common_mouth_description);
            case 2:
                return getResources().getString(R.string.common_yaw_description);
            case 3:
                return getResources().getString(R.string.common_nod_description);
            default:
                break;
        }
        return null;
    }


    public String getActionTag(int action) {
        switch (action) {
            case 0:
                return getResources().getString(R.string.common_blink_tag);
            case 1:
                return getResources().getString(R.string.common_mouth_tag);
            case 2:
                return getResources().getString(R.string.common_yaw_tag);
            case 3:
                return getResources().getString(R.string.common_nod_tag);
            default:
                break;
        }
        return null;
    }


    /**
     * Posts to the UI thread so it can be called from the preview callback or any other thread;
     * null or empty messages are skipped.
     */
    public void showToast(final String message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils2.showToast(BaseLivenessActivity.this, message);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a white status bar before any detection work starts.
        StatusBarHelper.setStatusBarColor(this,
                R.color.color_FFFFFF, R.color.color_FFFFFF,false);
        // clear result files left over from a previous detection
        File file = new File(getFilesDir(), "protobuf");
        // Result files live in a "protobuf" directory under the app's files dir, and each new
        // screen starts from an empty one.
        if (file.exists()) {
            FileUtil.deleteResultDir(file.getAbsolutePath());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Teardown order matters: previewing is cleared first, then the SDK and session are stopped,
     * then the camera is stopped and released.
     */
    @Override
    public void onPause() {
        previewing = false;

        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);
        }

        InteractiveLivenessApi.release();
        LivenessSession.getInstance().stop();

        cameraPreview.stop();
        cameraPreview.release();

        // Sets 257 only if no result was set earlier, so a 3 from a failed onResume is not
        // overwritten.
        if (needsResult) {
            needsResult = false;
            setResult(257);
        }

        // The screen does not survive being paused; it always finishes, and a new detection needs
        // a new activity.
        if (!isFinishing()) {
            finish();
        }

        super.onPause();
    }

    /**
     * Runs for each camera frame once onResume has registered this callback.
     */
    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        if (!previewing) return;

        int previewWidth = cameraPreview.getWidth();
        int previewHeight = cameraPreview.getHeight();

        // The whole preview view is the region of interest, converted from view to frame
        // coordinates by cameraPreview.
        android.graphics.Rect roiInPreview = new android.graphics.Rect(0, 0, previewWidth, previewHeight);
        roiInPreview = cameraPreview.convertViewRect(roiInPreview);

        android.graphics.Rect maskRect = maskView.getMaskBounds();
        // Until the mask view reports bounds, frames are dropped and nothing reaches the SDK.
        if (maskRect != null) {
            int outputWidth = livenessController.getPreviewSize().getWidth();
            int outputHeight = livenessController.getPreviewSize().getHeight();

            // The circle is centred on the mask with radius 3/8 of its width in integer math; for
            // example, a width of 800 gives 800 * 3 / 8 = 300 before conversion to frame
            // coordinates.
            BoundInfo boundInToOutput = new BoundInfo(
                    maskRect.centerX(), maskRect.centerY(), maskRect.width() * 3 / 8);
            boundInToOutput = cameraPreview.convertBoundInfo(boundInToOutput);

            // The frame is declared NV21 at the controller's preview size, with the controller's
            // rotation applied.
            InteractiveLivenessApi.inputData(bytes, PixelFormat.NV21, new Size(outputWidth, outputHeight),
                    roiInPreview, true, livenessController.getRotation(), boundInToOutput);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any failure while starting the camera or registering the callback sets result 3 and
        // closes the screen; clearing needsResult stops onPause from replacing that result with
        // 257.
        try {
            cameraPreview.start(livenessController);
            livenessController.setPreviewCallback(this);
        } catch (Exception e) {
            needsResult = false;
            setResult(3);
            finish();
        }
    }
}

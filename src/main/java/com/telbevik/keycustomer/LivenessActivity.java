/*
 * Base Activity for a silent liveness camera screen. onCreate checks the camera and storage
 * permissions, wires up the layout, builds a SenseCamera requesting a 640x480 preview, and copies
 * the license and model files from assets into the app's external files folder. onResume attaches
 * that camera to the preview and registers this activity for preview frames. onPause releases the
 * SDK and the camera and then finishes the activity, so leaving the screen ends it. The outcome is
 * reported through setResult codes: 2 for missing permissions, 3 when the camera cannot start, 257
 * when paused with no result yet, and RESULT_CANCELED from the back button.
 */
package com.telbevik.keycustomer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telbevik.android.sdk.silent.liveness.ui.camera.SenseCameraPreview;
import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.common.util.FileUtil;

import java.io.File;

public abstract class LivenessActivity extends Activity implements Camera.PreviewCallback, SenseCameraPreview.StartListener {

    /**
     * Built in onCreate and handed to cameraPreview on every onResume.
     */
    public SenseCamera livenessApi;

    public View loadingView = null;
    public TextView tipsView = null;
    public OverlayView overlayView = null;
    public SenseCameraPreview cameraPreview = null;

    public boolean previewing = false;
    /**
     * This is cleared in onPause once 257 is set, and when 3 is set, so 257 is reported at most
     * once and never replaces 3.
     */
    public boolean resultPending = true;

    @Override
    public void onStartFailed() {
        // Reached through the start listener registered in onCreate. Clearing resultPending before
        // setting 3 stops onPause from reporting 257; finish is skipped if the activity is already
        // finishing.
        Intent intent = new Intent();
        intent.putExtra("result_deal_error_inner", true);
        resultPending = false;
        setResult(3, intent);
        if (!isFinishing()) {
            finish();
        }
    }

    public boolean hasPermissions(String... permissions) {
        // Null or empty input counts as granted.
        if (permissions == null || permissions.length < 1) {
            return true;
        }
        // Before Android 6.0 permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            // Stops at the first permission that is not granted.
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps an SDK result code to a localized message. Several codes share one string, and any
     * unlisted code yields null, which showToast then ignores.
     */
    public String getErrorMessage(ResultCode stResult) {
        switch (stResult) {
            case STID_E_CALL_API_IN_WRONG_STATE:
                return getResources().getString(R.string.common_silent_error_wrong_state);
            case STID_E_CAPABILITY_NOT_SUPPORTED:
                return getResources().getString(R.string.common_silent_error_capability_not_support);
            case STID_E_LICENSE_PLATFORM_NOT_SUPPORTED:
                return getResources().getString(R.string.common_silent_error_platform_not_support);
            case STID_E_LICENSE_INVALID:
                return getResources().getString(R.string.common_silent_error_check_license_fail);
            case STID_E_MODEL_INVALID:
                return getResources().getString(R.string.common_silent_error_check_model_fail);
            case STID_E_MODEL_EXPIRE:
                return getResources().getString(R.string.common_silent_error_model_expire);
            case STID_E_LICENSE_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_silent_error_license_file_not_found);
            case STID_E_LICENSE_BUNDLE_ID_INVALID:
                return getResources().getString(R.string.common_silent_error_license_package_name_mismatch);
            case STID_E_LICENSE_EXPIRE:
                return getResources().getString(R.string.common_silent_error_license_expire);
            case STID_E_MODEL_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_silent_error_model_file_not_found);
            case STID_E_API_KEY_SECRET_NULL:
                return getResources().getString(R.string.common_silent_error_api_key_secret);
            case STID_E_API_KEY_INVALID:
                return getResources().getString(R.string.common_silent_error_api_key_secret);
            case STID_E_TIMEOUT:
                return getResources().getString(R.string.common_silent_error_error_time_out);
            case STID_E_SERVER_ACCESS:
                return getResources().getString(R.string.common_silent_error_error_server);
            case STID_E_CHECK_CONFIG_FAIL:
                return getResources().getString(R.string.common_silent_error_check_config_fail);
            case STID_E_NOFACE_DETECTED:
                return getResources().getString(R.string.common_silent_error_action_over);
            case STID_E_DETECT_FAIL:
            case STID_E_HACK:
                return getResources().getString(R.string.common_silent_error_interactive_detection_fail);
            case STID_E_SERVER_TIMEOUT:
                return getResources().getString(R.string.common_silent_error_server_timeout);
            case STID_E_FACE_COVERED:
                return getResources().getString(R.string.common_silent_error_face_covered);
            case STID_E_INVALID_ARGUMENTS:
                return getResources().getString(R.string.common_silent_error_invalid_arguments);
            case STID_E_DETECTION_MODEL_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_silent_error_detection_model_not_found);
            case STID_E_ALIGNMENT_MODEL_FILE_NOT_FOUND:
                return getResources().getString(R.string.common_silent_error_alignment_model_not_found);
            case STID_E_FRAME_SELECTOR_MODEL_FILE_NOT_FOUND:
                return getResources().getString(
                        R.string.common_silent_error_frame_select_model_not_found);
            case STID_E_ANTI_SPOOFING_MODEL_FILE_NOT_FOUND:
                return getResources().getString(
                        R.string.common_silent_error_anti_spoofing_model_not_found);
            default:
                return null;
        }
    }

    public void showToast(final String message) {
        // Posted to the UI thread so the method may be called from any thread. The empty check
        // runs there and also covers null messages from getErrorMessage.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils2.showToast(LivenessActivity.this, message);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int color = R.color.color_FFFFFF;
        StatusBarUtil.setStatusBar(this, color, color, false);

        // Checked before setContentView. On failure the activity finishes with result 2 and the
        // error extra, without building any views or the camera.
        if (!hasPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            Intent intent = new Intent();
            intent.putExtra("result_deal_error_inner", true);
            showToast(getString(R.string.common_silent_no_permissions));
            setResult(2, intent);
            finish();
            return;
        }
        setContentView(R.layout.common_activity_liveness_silent);

        TextView titleView = findViewById(R.id.txt_title);
        titleView.setText(getString(R.string.common_silent_liveness));
        // The back icon sets RESULT_CANCELED and finishes.
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        tipsView = findViewById(R.id.tips);
        tipsView.setText(R.string.common_tracking_missed);

        loadingView = findViewById(R.id.img_loading);
        tipsView.setText(R.string.common_tracking_missed);
        overlayView = findViewById(R.id.overlay_silent);
        cameraPreview = findViewById(R.id.camera_preview);
        // Lets cameraPreview report a failed start through onStartFailed.
        cameraPreview.setStartListener(this);

        SenseCamera.Builder config = new SenseCamera.Builder(this);
        config.setFacing(1);
        config.setRequestedPreviewSize(640, 480);
        this.livenessApi = config.build();

        File dir = getExternalFilesDir("assets");


        // The license and five model files are copied from assets into dir under their asset names
        // on every onCreate; target is reused for each destination path.
        String licFile = "SenseID_Liveness_Silent.lic";
        String target = new File(dir, licFile).getAbsolutePath();
        FileUtil.copyAssetsToFile(this, licFile, target);
        target = new File(dir, "M_Detect_Hunter_SmallFace.model").getAbsolutePath();
        FileUtil.copyAssetsToFile(this, "M_Detect_Hunter_SmallFace.model", target);
        target = new File(dir, "M_Align_occlusion.model").getAbsolutePath();
        FileUtil.copyAssetsToFile(this, "M_Align_occlusion.model", target);
        target = new File(dir, "M_Face_Quality.model").getAbsolutePath();
        FileUtil.copyAssetsToFile(this, "M_Face_Quality.model", target);
        target = new File(dir, "M_Liveness_Cnn_half.model").getAbsolutePath();
        FileUtil.copyAssetsToFile(this, "M_Liveness_Cnn_half.model", target);
        target = new File(dir, "M_Liveness_Antispoofing.model").getAbsolutePath();
        FileUtil.copyAssetsToFile(this, "M_Liveness_Antispoofing.model", target);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Teardown order: stop the loading spinner, release the liveness SDK, then stop and
        // release the camera attached in onResume.
        previewing = false;
        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);
        }
        SilentLivenessApi.release();
        cameraPreview.stopCamera();
        cameraPreview.releaseCamera();
        if (this.resultPending) {
            resultPending = false;
            setResult(257);
        }
        // The activity is finished instead of kept paused, so a later return to it starts a fresh
        // instance.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any exception while attaching the camera or registering the frame callback ends the
        // screen with result 3. resultPending is cleared first so that onPause keeps 3.
        try {
            cameraPreview.setCamera(livenessApi);
            livenessApi.setOnPreviewFrameCallback(this);
        } catch (Exception e) {
            resultPending = false;
            setResult(3);
            finish();
        }
    }
}

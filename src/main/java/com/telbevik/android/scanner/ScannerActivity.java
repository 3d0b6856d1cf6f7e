/*
 * Shows a full-screen barcode scanner and returns the decoded text to the caller as the
 * "SCAN_RESULT" extra with RESULT_OK. onCreate reads a ScannerConfig from the launching intent and
 * sets up the top bar, the album button and the optional manual input from it. The camera
 * ScannerView is built only once camera permission is held. A result comes from one of three
 * paths: a live camera scan, an image picked from the gallery and decoded with QrCodeDecoder, or
 * typed text. Each path puts the text on the activity's own intent and finishes. Request codes 1
 * and 2 are permission requests, and 3 is the gallery pick.
 */
package com.telbevik.android.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.telbevik.keycustomer.ActivityBase;
import com.telbevik.keycustomer.ColorUtils;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.telbevik.keycustomer.QrCodeDecoder;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ScanOptions;
import com.telbevik.keycustomer.ScannerConfig;
import com.telbevik.keycustomer.UriUtils;
import com.mylhyl.zxing.scanner.ScannerView;

public class ScannerActivity extends ActivityBase {
    /**
     * Filled by initOptions and read by initViews, initScanner and the camera listener, so it must
     * be set before any of those run.
     */
    public  ScannerConfig scannerOptions;
    public   ImageView backButton;
    public   TextView titleView;
    public   TextView albumView;
    /**
     * Stays null until initScanner runs, which may wait for the permission dialog or never happen
     * if permission is refused.
     */
    public   ScannerView scannerView;
    public   FrameLayout scannerContainer;
    public   TextView manualInputHintView;
    public   TextView manualInputView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing lightStatusBar as true makes the layout draw behind the status bar; initViews
        // later moves the top views down by the status bar height to make up for it.
        this.setStatusBar(this, 0, -16777216, true);
        this.setContentView(R.layout.activity_mc_scanner);
        // setContentView must come first so findViewById finds the views, and initOptions must
        // come before initViews and checkCameraPermission because both read scannerOptions.
        this.initOptions();
        this.initViews();
        this.checkCameraPermission();
    }

    public final void initOptions() {
        // The extra may be absent; the default built below then applies, so scannerOptions is
        // never null after this method.
        if (this.getIntent() != null && this.getIntent().getParcelableExtra("SCANNER_OPTION") != null) {
            this.scannerOptions = (ScannerConfig) this.getIntent().getParcelableExtra("SCANNER_OPTION");
        }

        if (this.scannerOptions == null) {
            this.scannerOptions = new ScannerConfig.Builder().build();
        }

    }

    @Override
    public void onResume() {
        // The null check covers the time before the scanner is built, and the case where
        // permission was refused.
        if (this.scannerView != null) {
            this.scannerView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (this.scannerView != null) {
            this.scannerView.onPause();
        }

        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // When no data intent comes back, nothing happens and the scanner stays open; resultCode
        // is not consulted.
        if (result != null) {
            if (requestCode == 3) {
                Uri photoUri = result.getData();
                if (photoUri == null) {
                    Toast.makeText(this, "无法获取相册图片！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // UriUtils turns the content URI into a file path for QrCodeDecoder; an empty path
                // ends the attempt silently, with no toast.
                String imgPath = UriUtils.getPath(this, photoUri);
                if (!TextUtils.isEmpty(imgPath)) {
                    QrCodeDecoder.decode(imgPath, new OnScannerCompletionListener() {
                        @Override
                        public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
                            // A null parsedResult means no code was found in the image, so a toast
                            // is shown and the screen stays open for another try.
                            if (parsedResult == null) {
                                Toast.makeText(ScannerActivity.this, "未发现二维码！", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // The launching intent is reused as the result, so the caller gets
                            // back its own extras, including SCANNER_OPTION, plus SCAN_RESULT.
                            Intent i = ScannerActivity.this.getIntent();
                            i.putExtra("SCAN_RESULT", rawResult.getText());
                            ScannerActivity.this.setResult(Activity.RESULT_OK, i);
                            ScannerActivity.this.finish();
                        }
                    });
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grant array is ignored, and only the first entry is checked because each
        // request asks for a single permission.
        if (grantResults.length != 0) {
            switch (requestCode) {
                // Code 1 is the camera request from checkCameraPermission, code 2 the storage
                // request from the album button.
                case 1:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        this.initScanner();
                    } else {
                        Toast.makeText(this, "你拒绝了权限申请，无法打开相机扫码！", Toast.LENGTH_SHORT).show();
                    }

                    // The return keeps case 1 from falling through into case 2.
                    return;
                case 2:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        this.openGallery();
                    } else {
                        Toast.makeText(this, "你拒绝了权限申请，无法打开相册！", Toast.LENGTH_SHORT).show();
                    }
            }

        }
    }

    public final void checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The scanner is built in onRequestPermissionsResult once the user grants it.
            if (ColorUtils.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1);
            } else {
                this.initScanner();
            }
        } else {
            // No runtime permission request before API 23
            this.initScanner();
        }

    }

    public final void initScanner() {
        // The scanner view is inflated with no parent, so its size is set only when it is added to
        // this container at the end.
        this.scannerContainer = this.findViewById(R.id.frameLayout);
        this.scannerView = (ScannerView) LayoutInflater.from(this).inflate(R.layout.layout_mc_scanner_scanner_view, null, false);
        ScanOptions.ScanOptionsBuilder builder = new ScanOptions.ScanOptionsBuilder();
        // The laser takes the frame corner color from the config.
        builder.setLaserColor(this.scannerOptions.getFrameCornerColor());
        // The scale factor is fixed at 1.0 rather than taken from scannerOptions.
        builder.setScaleFactor(1.0F);
        builder.setCornerLength(this.scannerOptions.getFrameCornerLength());
        // RES_LINE draws the laser from the drawable resource id held in the config.
        builder.setLaserStyle(ScanOptions.LaserStyle.RES_LINE, this.scannerOptions.getLaserLineResId());
        builder.setLaserLineHeight(this.scannerOptions.getLaserLineHeight());
        builder.setPromptSize(this.scannerOptions.getTipTextSize());
        builder.setPromptColor(this.scannerOptions.getTipTextColor());
        this.scannerView.setScannerOptions(builder.build());
        // A camera hit skips the parsedResult check made on the gallery path and finishes at once
        // with the raw text, vibrating first if the config asks for it.
        this.scannerView.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
                if (ScannerActivity.this.scannerOptions.isVibrate()) {
                    ScannerActivity.this.vibrate2();
                }

                Intent i = ScannerActivity.this.getIntent();
                i.putExtra("SCAN_RESULT", rawResult.getText());
                ScannerActivity.this.setResult(Activity.RESULT_OK, i);
                ScannerActivity.this.finish();
            }
        });
        // The scanner fills the container.
        this.scannerContainer.addView(this.scannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final void initViews() {
        this.backButton = this.findViewById(R.id.ivBack);
        // Reads scannerOptions, so initOptions must have run first.
        this.backButton.setImageResource(this.scannerOptions.getBackIcon());
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScannerActivity.this.finish();
            }
        });
        this.titleView = this.findViewById(R.id.tvTitle);
        // With an empty title, the layout's own text, color and size stay in place.
        if (!TextUtils.isEmpty(this.scannerOptions.getTitle())) {
            this.titleView.setText(this.scannerOptions.getTitle());
            this.titleView.setTextColor(this.scannerOptions.getTitleColor());
            this.titleView.setTextSize(this.scannerOptions.getTitleSize());
        }

        // The Runnable runs later on the UI thread, after initViews has returned, so albumView,
        // which is assigned further down, is set by then. Each of the three top views gets a top
        // margin equal to the status bar height. For example, if getStatusBarHeight returns 63 px,
        // all three start 63 px below the top edge, clear of the bar drawn over the content.
        this.titleView.post(new Runnable() {
            @Override
            public void run() {
                int topMargin = ScannerActivity.getStatusBarHeight(ScannerActivity.this);
                // This cast assumes each of the three views sits directly inside a
                // ConstraintLayout in the layout.
                ViewGroup.MarginLayoutParams backLP = (ConstraintLayout.LayoutParams) ScannerActivity.this.backButton.getLayoutParams();
                backLP.topMargin = topMargin;
                ScannerActivity.this.backButton.setLayoutParams(backLP);
                ViewGroup.MarginLayoutParams titleLP = (ConstraintLayout.LayoutParams) ScannerActivity.this.titleView.getLayoutParams();
                titleLP.topMargin = topMargin;
                ScannerActivity.this.titleView.setLayoutParams(titleLP);
                ViewGroup.MarginLayoutParams albumLP = (ConstraintLayout.LayoutParams) ScannerActivity.this.albumView.getLayoutParams();
                albumLP.topMargin = topMargin;
                ScannerActivity.this.albumView.setLayoutParams(albumLP);
            }
        });
        this.albumView = this.findViewById(R.id.tvAlbum);
        // GONE removes the button from the layout entirely instead of only hiding it.
        if (this.scannerOptions.isAlbumHidden()) {
            this.albumView.setVisibility(View.GONE);
        } else {
            this.albumView.setVisibility(View.VISIBLE);
        }

        this.albumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage permission, the request goes out under code 2 and
                // onRequestPermissionsResult opens the gallery once it is granted. With permission
                // already held, the gallery opens at once.
                if (ColorUtils.checkSelfPermission(ScannerActivity.this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ScannerActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
                } else {
                    ScannerActivity.this.openGallery();
                }

            }
        });
        this.manualInputHintView = this.findViewById(R.id.tvManualInputHint);
        this.manualInputView = this.findViewById(R.id.etManualInput);
        // Only input mode 2 shows the manual field; any other value hides both the hint and the
        // field.
        if (this.scannerOptions.getInputMode() == 2) {
            this.manualInputHintView.setVisibility(View.VISIBLE);
            this.manualInputView.setVisibility(View.VISIBLE);
            this.manualInputHintView.setTextColor(this.scannerOptions.getTipTextColor());
            this.manualInputHintView.setTextSize(this.scannerOptions.getTipTextSize());
            this.manualInputView.setHintTextColor(this.scannerOptions.getTipTextColor());
            this.manualInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only editor action id 6 submits. Blank or whitespace-only text is ignored,
                    // so this path never returns an empty result.
                    if (actionId == 6) {
                        String content = ScannerActivity.this.manualInputView.getText().toString().trim();
                        if (!TextUtils.isEmpty(content)) {
                            Intent i = ScannerActivity.this.getIntent();
                            i.putExtra("SCAN_RESULT", ScannerActivity.this.manualInputView.getText().toString().trim());
                            ScannerActivity.this.setResult(Activity.RESULT_OK, i);
                            ScannerActivity.this.finish();
                        }
                    }

                    // Returning false leaves the event unconsumed, so the framework's default
                    // handling for the action still runs.
                    return false;
                }
            });
        } else {
            this.manualInputHintView.setVisibility(View.GONE);
            this.manualInputView.setVisibility(View.GONE);
        }

    }

    public final void openGallery() {
        // The picked image comes back to onActivityResult under request code 3.
        Intent innerIntent = new Intent("android.intent.action.PICK", null);
        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        this.startActivityForResult(innerIntent, 3);
    }

    /**
     * Does nothing below API 21. With lightStatusBar true, API 23 and above gets
     * lightStatusBarColor and API 21–22 gets darkStatusBarColor.
     */
    public final void setStatusBar(Activity context, int lightStatusBarColor, int darkStatusBarColor, boolean lightStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (lightStatusBar) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    context.getWindow().setStatusBarColor(lightStatusBarColor);
                } else {
                    context.getWindow().setStatusBarColor(darkStatusBarColor);
                }

                // LAYOUT_STABLE | LAYOUT_FULLSCREEN lets the content draw behind the status bar.
                context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // LIGHT_STATUS_BAR gives dark status bar icons. Before API 23 that flag is
                // unavailable, so only the color is set.
                context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                context.getWindow().setStatusBarColor(lightStatusBarColor);
            } else {
                context.getWindow().setStatusBarColor(darkStatusBarColor);
            }
        }

    }

    /**
     * Looks up the platform status_bar_height dimension by name. If no such resource exists,
     * getIdentifier yields 0, the height is 0, and the top margins stay at the edge.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Vibrates once for 200 ms when a camera scan succeeds with vibration enabled.
     */
    public final void vibrate2() {
        Vibrator vib = (Vibrator) this.getSystemService("vibrator");
        vib.vibrate(200L);
    }

}

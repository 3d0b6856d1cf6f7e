/*
 * A barcode screen that pairs a live camera decoder with a manual entry box. CaptureManager runs
 * the decoding and receives each lifecycle callback. A global-layout listener detects the soft
 * keyboard and, while it is open, moves the input panel and viewfinder up by 250 dp. Vertical
 * swipes open or close the keyboard, and keyboardShown is the state those two paths share. Typed
 * codes are limited to 14 characters and, on Enter, go back to the caller with result code 1 under
 * the "QR_CODE" extra.
 */
package com.telbevik.keycustomer.ui.scancode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ViewUtils2;
import com.telbevik.keycustomer.view.widget.CustomViewfinderView;

public class QRCodeScanActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener {

    public DecoratedBarcodeView barcodeView;
    public CaptureManager captureManager;
    public EditText codeInput;
    public View inputPanel;
    /**
     * Written by the layout listener on every layout pass. The swipe handler reads it so that an
     * up-swipe only opens the keyboard and a down-swipe only closes it.
     */
    public boolean keyboardShown;
    public View anchorView;
    /**
     * The touch-down point is recorded on ACTION_DOWN and compared on ACTION_UP. A swipe counts
     * only if the horizontal drift stays under 80 dp and the vertical travel exceeds 50 dp.
     */
    public float touchDownX, touchDownY, horizontalTolerance = ViewUtils2.dpToPx(80), verticalThreshold = ViewUtils2.dpToPx(50);

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activit_qrcode_scan);

        anchorView = findViewById(R.id.v_anchor);
        codeInput = findViewById(R.id.et_bar_code);
        TextView inputTV = findViewById(R.id.tv_code_input);
        inputPanel = findViewById(R.id.rl_code_input);
        barcodeView = findViewById(R.id.zxing_barcode_scanner);

        codeInput.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Selection serves as a one-time flag. The first tap switches the window to
                // adjust-resize so the content shrinks when the keyboard appears, which is the
                // height difference the layout listener measures.
                if (!codeInput.isSelected()) {
                    codeInput.setSelected(true);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        final CustomViewfinderView viewfinder = ((CustomViewfinderView) barcodeView.getViewFinder());
        final int offset = ViewUtils2.dpToPx(250 );
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override public void onGlobalLayout() {
                // the soft keyboard is considered open when the root view is noticeably taller than the anchor
                keyboardShown = anchorView.getRootView().getHeight() - anchorView.getHeight() > dp2px(50.0F);

                // The panel and the viewfinder shift by the same -250 dp, so the input box stays
                // aligned with the scan frame. Both return to 0 when the keyboard closes.
                inputPanel.setTranslationY(keyboardShown ? -offset : 0);
                viewfinder.setOffsetY(keyboardShown ? -offset : 0);

                if (keyboardShown) {
                    codeInput.setHint("");
                    codeInput.setCursorVisible(true);
                } else {
                    codeInput.setHint("手动输入条形码");
                    codeInput.setCursorVisible(false);
                }
            }
        });

        TextWatcher tw = new TextWatcher() {
            private String previousString = null;
            @Override public void beforeTextChanged(CharSequence seq, int start, int count, int after) {
                // A snapshot is taken before every edit so that an over-long result can be rolled
                // back.
                previousString = codeInput.getText().toString();
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable editable) {
                // Example: with 14 characters present, typing one more gives 15. The toast shows,
                // the text is restored to the 14-character snapshot, and the cursor moves to its
                // end.
                if (editable.toString().length() > 14) {
                    showToast("最多输入14位数字");
                    // The watcher is detached around setText so that restoring the text does not
                    // re-enter this method.
                    codeInput.removeTextChangedListener(this);
                    codeInput.setText(previousString);
                    if (previousString != null) {
                        codeInput.setSelection(previousString.length());
                    }
                    codeInput.addTextChangedListener(this);
                }
            }
        };

        codeInput.addTextChangedListener(tw);
        codeInput.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                // An empty code only shows a toast and keeps the screen open. Returning true
                // consumes Enter either way, so the key never reaches the EditText's default
                // handling.
                if(keyCode == KeyEvent.KEYCODE_ENTER) {
                    String code = codeInput.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        showToast("还未输入条形码");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("QR_CODE", code);
                        setResult(1, intent);
                        finish();
                    }
                    return true;
                }
                return false;
            }
        });
        codeInput.clearFocus();

        barcodeView.setTorchListener(this);

        // Reads scan settings and saved state from the launching intent, then decode() starts
        // decoding on the barcode view.
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the first chance at each key. Keys it does not handle fall through
        // to the activity's default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Passes the bundle to CaptureManager, whose state initializeFromIntent restores when the
        // activity is recreated.
        captureManager.onSaveInstanceState(outState);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                float x = event.getX(), y = event.getY();
                // a vertical swipe up opens the keyboard, a swipe down closes it
                if (Math.abs(x - touchDownX) < horizontalTolerance) {
                    // Screen y grows downward, so a positive value means the finger moved up.
                    // Example: down at y=900 and up at y=800 gives deltaY 100 px, which opens the
                    // keyboard if that exceeds the 50 dp threshold.
                    float deltaY = touchDownY - y;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (deltaY > verticalThreshold && !keyboardShown) {
                        if (!codeInput.isSelected()) {
                            codeInput.setSelected(true);
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        }
                        // toggleSoftInput only flips the current state, so the keyboardShown
                        // checks are what make each swipe open or close the keyboard as intended.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    } else if (deltaY < -verticalThreshold && keyboardShown) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                break;
        }

        // Every event is still passed on to the default handling, whether or not it counted as a
        // swipe.
        return super.onTouchEvent(event);
    }

    /**
     * Torch state changes have no effect on this screen. The listener is registered only to
     * satisfy the interface.
     */
    @Override public void onTorchOn() {}

    @Override public void onTorchOff() {}
}

/*
 * Stand-in for com.mylhyl.zxing.scanner.ScannerView (mylhyl zxing scanner), which can't be had: no
 * registry serves it. A frame holding the app's camera preview (CameraPreview, the library's
 * camera surface that the app keeps a copy of): onResume starts the camera with the options,
 * onPause stops it, and each decoded code goes to the completion listener with its parsed form.
 */
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.telbevik.keycustomer.CameraPreview;
import com.telbevik.keycustomer.ScanOptions;

public class ScannerView extends FrameLayout {
    private final CameraPreview cameraPreview;
    private ScanOptions scannerOptions = new ScanOptions();
    private OnScannerCompletionListener scannerCompletionListener;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraPreview = new CameraPreview(context, this);
        addView(cameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScannerOptions(ScanOptions scannerOptions) {
        this.scannerOptions = scannerOptions;
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.scannerCompletionListener = listener;
    }

    public void onResume() {
        cameraPreview.start(scannerOptions);
    }

    public void onPause() {
        cameraPreview.pause();
    }

    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        if (scannerCompletionListener != null) {
            scannerCompletionListener.onScannerCompletion(rawResult, ResultParser.parseResult(rawResult), barcode);
        }
    }

    /**
     * Only redraws this frame; no scan frame or laser line is drawn over the preview, unlike the
     * library's ScannerView.
     */
    public void drawViewfinder() {
        invalidate();
    }
}

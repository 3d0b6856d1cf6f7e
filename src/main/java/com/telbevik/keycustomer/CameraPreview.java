/*
 * Shows a camera preview on a SurfaceView and passes decoded scan results to a ScannerView. start
 * stores the options, builds a new ResultPointCallback as the camera manager, and either opens the
 * camera at once when the surface is ready or registers for surface callbacks so surfaceCreated
 * opens it later. initCamera opens the driver, requests a relayout so onMeasure can fit the camera
 * resolution, applies the torch flag and creates a PreviewHandler, which reports back through
 * onScanResult and onPreviewRestart. start must run before initCamera or pause, since both use
 * cameraManager.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.Result;
import com.mylhyl.zxing.scanner.ScannerView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback, PreviewHandler.ScanCallback {
    public static final String TAG = CameraPreview.class.getSimpleName();


    /**
     * In this class the flag is applied to the camera only inside initCamera, right after the
     * driver opens.
     */
    public boolean torchEnabled = false;

    public ScanOptions scanOptions;
    public ResultPointCallback cameraManager;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; start reads it to choose between
     * opening the camera now and waiting for the callback.
     */
    public boolean surfaceReady;
    public PreviewHandler previewHandler;
    public ScannerView scannerView;


    public CameraPreview(Context context, ScannerView scannerView) {
        super(context);
        this.scannerView = scannerView;
        surfaceReady = false;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        boolean needScale = true;
        // Before start there is no manager, so needScale stays true and the default sizes are
        // passed on as exact specs.
        if (cameraManager != null) {
            needScale = cameraManager.isPortrait();
            // Fit the view's aspect ratio to the camera resolution (x and y are swapped for portrait)
            if (needScale && cameraManager.getCameraResolution() != null) {
                Point cameraResolution = cameraManager.getCameraResolution();
                int previewSizeHeight = cameraResolution.y;
                int previewSizeWidth = cameraResolution.x;
                // Example with a 1920x1080 camera: a 1080x1800 view gives 0.6, not below 0.5625,
                // so height becomes 1920; a 1000x2000 view gives 0.5, so width becomes 2000/1.778
                // rounded to 1125.
                float ratioMeasureViewFinderWidth = width * 1.0f / height;
                float ratioPreviewFinderWidth = previewSizeHeight * 1.0f / previewSizeWidth;
                if (ratioMeasureViewFinderWidth < ratioPreviewFinderWidth) {
                    float ratioNewViewFinderWidth = previewSizeWidth * 1.0f / previewSizeHeight;
                    width = (int) (height / ratioNewViewFinderWidth + 0.5f);
                } else {
                    height = (int) (width / ratioPreviewFinderWidth + 0.5f);
                }
            }
        }
        // Landscape skips the fitting and keeps the parent's specs unchanged.
        if (needScale) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ResultPointCallback getCameraManager() {
        return cameraManager;
    }

    public final void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // A second open is skipped, so a late surface callback after start has opened the camera
        // does nothing.
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // The relayout reruns onMeasure now that the camera resolution is known.
            requestLayout();
            cameraManager.setTorch(torchEnabled);
            // An existing handler is reused; pause and start clear it so a fresh one gets built.
            if (previewHandler == null) {
                previewHandler = new PreviewHandler(scanOptions, cameraManager, this);
            }
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        boolean microphone = false;
        if (!microphone && null != holder) {
            holder.removeCallback(this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice for the same surface.
        if (!surfaceReady) {
            surfaceReady = true;
            initCamera(holder);
        }
    }

    public void pause() {
        if (previewHandler != null) {
            previewHandler.quitSynchronously();
            // Dropping the handler makes the next initCamera create a new one.
            previewHandler = null;
        }
        cameraManager.closeDriver();
    }

    @Override
    public void onScanResult(Result result, Bitmap resizeBitmap, float scale) {
        scannerView.handleDecode(result, resizeBitmap, scale);
    }

    @Override
    public void onPreviewRestart() {
        scannerView.drawViewfinder();
    }

    public void start(ScanOptions scanOptions) {
        this.scanOptions = scanOptions;
        // Each start replaces the camera manager and discards the old handler, so the next
        // initCamera builds one with these options.
        cameraManager = new ResultPointCallback(getContext(), this.scanOptions);
        previewHandler = null;
        SurfaceHolder surfaceHolder = getHolder();
        if (surfaceReady) {
            initCamera(surfaceHolder);
        } else {
            // surfaceCreated will then call initCamera with this holder.
            surfaceHolder.addCallback(this);
        }
    }
}

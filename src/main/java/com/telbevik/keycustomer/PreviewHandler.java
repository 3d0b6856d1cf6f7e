/*
 * Main-thread message hub for barcode scanning. The constructor starts the decode thread, starts
 * the camera preview and requests the first frame. The decode thread then reports back: message 1
 * carries a result, an optional compressed bitmap and a scale for the callback; message 2 asks for
 * another frame. The state field tracks whether a frame is out for decoding, a result has arrived,
 * or the handler is shutting down. Callers restart scanning after a result with
 * restartPreviewAndDecode and stop it with quitSynchronously.
 */
package com.telbevik.keycustomer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.Result;

/**
 * 扫码预览的消息中心：启动解码线程和相机预览，把预览帧交给解码线程（消息 5）；
 * 解码成功（消息 1）把结果交给回调，解码失败（消息 2）再取下一帧。
 */
public final class PreviewHandler extends Handler {

    /**
     * 扫码结果和预览重新开始的回调
     */
    public interface ScanCallback {
        void onScanResult(Result result, Bitmap resizeBitmap, float scale);

        void onPreviewRestart();
    }

    public enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    /**
     * Started in the constructor and stopped in quitSynchronously. Its handler receives every
     * preview-frame request.
     */
    public final DecodeThread decodeThread;
    public final ResultPointCallback cameraManager;
    public final ScanCallback scanCallback;
    /**
     * PREVIEW while a frame is out for decoding, SUCCESS after a result, DONE once quitting.
     * restartPreviewAndDecode only acts from SUCCESS.
     */
    public State state;

    public PreviewHandler(ScanOptions scanOptions, ResultPointCallback cameraManager, ScanCallback scanCallback) {
        // Bound to the main looper, so handleMessage and the scan callback run on the UI thread
        // whichever thread sends the decode messages.
        super(Looper.getMainLooper());
        this.cameraManager = cameraManager;
        this.scanCallback = scanCallback;
        decodeThread = new DecodeThread(cameraManager, this, scanOptions.getFormats(), scanOptions.getCharacterSet(), true);
        decodeThread.start();
        // Set to SUCCESS first so that the restartPreviewAndDecode call below passes its state
        // check and requests the first frame.
        state = State.SUCCESS;
        // 开始预览并解码
        cameraManager.startPreview2();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1: // decode succeeded
                state = State.SUCCESS;
                Bundle bundle = message.getData();
                Bitmap barcode = null;
                float scaleFactor = 1.0f;
                // The defaults, a null bitmap and a scale of 1.0, are kept when the bundle or its
                // byte array is missing.
                if (bundle != null) {
                    byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
                    if (compressedBitmap != null) {
                        barcode = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
                        // 转成可变的位图
                        barcode = barcode.copy(Bitmap.Config.ARGB_8888, true);
                    }
                    scaleFactor = bundle.getFloat("barcode_scaled_factor", 1.0f);
                }
                scanCallback.onScanResult((Result) message.obj, barcode, scaleFactor);
                break;
            case 2: // decode failed: 取下一帧再解
                state = State.PREVIEW;
                // The frame request goes to the decode thread's handler with code 5, so each
                // failed decode leads to exactly one new frame request.
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), 5);
                break;
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview2();
        // Message 6 is posted to the decode thread's handler before the thread is joined.
        Message quit = Message.obtain(decodeThread.getHandler(), 6);
        quit.sendToTarget();
        // An interrupt ends the wait early, and the method still goes on to clear queued results.
        try {
            // 最多等半秒
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // 确保不会再收到排队中的消息
        removeMessages(1);
        removeMessages(2);
    }

    /**
     * Does nothing unless the last state was SUCCESS, so repeated calls while a frame is being
     * decoded queue no extra frame requests or callbacks.
     */
    public void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), 5);
            scanCallback.onPreviewRestart();
        }
    }
}

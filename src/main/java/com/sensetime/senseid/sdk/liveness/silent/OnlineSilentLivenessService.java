/*
 * Wraps OnlineSilentLivenessLibrary so that init, the setters, detection control and release run
 * as numbered tasks on the SyncTaskService worker. start must run first because it creates the
 * library those tasks use; init then gives the library a listener wrapper. Camera frames go
 * through inputData, which copies each frame into a shared ByteBuffer and drops new frames while
 * one is pending. Getters read library state on the caller's thread and return -1, false or null
 * before start. release detaches the listener at once, then queues a task after which the worker
 * is shut down.
 */
package com.sensetime.senseid.sdk.liveness.silent;

import android.content.Context;
import android.graphics.Rect;

import com.sensetime.senseid.sdk.liveness.silent.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;
import com.sensetime.senseid.sdk.liveness.silent.common.util.SyncTaskService;

import java.nio.ByteBuffer;

public class OnlineSilentLivenessService extends SyncTaskService {

    private static final int TASK_ID_INIT = 1;
    private static final int TASK_ID_INPUT = 2;
    private static final int TASK_ID_SET_PASS_DURATION_AND_FRAMES = 3;
    private static final int TASK_ID_SET_TIMEOUT = 4;
    private static final int TASK_ID_SET_FACE_DISTANCE_RATE = 5;
    private static final int TASK_ID_SET_BROW_OCCLUSILON = 6;
    private static final int TASK_ID_RELEASE = 7;
    private static final int TASK_ID_STOP_DETECTION = 8;
    private static final int TASK_ID_START_DETECTION = 9;
    private static final int TASK_ID_SET_BLURRY_ENABLE = 16;
    private static final int TASK_ID_SET_ILLUMINATION_ENABLE = 17;
    private static final int TASK_ID_SET_THRESHOLD = 18;
    private static final int TASK_ID_SET_OCCLUSION_ENABLE = 19;
    /**
     * Created in start; the getters and the detection calls check for null, while other tasks use
     * it directly.
     */
    private OnlineSilentLivenessLibrary mLibrary;
    /**
     * Wraps the app listener so release can detach it with setListener(null) while queued tasks
     * may still report through it.
     */
    private OnLivenessListenerWarp mOnLivenessListenerWarp;
    /**
     * Copy of the latest camera frame, written in inputData on the caller's thread and read or
     * cleared on the worker.
     */
    private ByteBuffer mFrameBuffer;
    // Set from queueing an input task until it has run, so the camera thread leaves the buffer alone
    // while the library reads it.
    private volatile boolean mInputBusy;

    public boolean getBlurryEnable() {
        if (mLibrary == null) {
            return false;
        }
        return mLibrary.mBlurryEnable;
    }

    public boolean getBrowOcclusionEnable() {
        if (mLibrary == null) {
            return false;
        }
        return mLibrary.mNeedBrowOcclusion;
    }

    public int getDetectTimeout() {
        if (mLibrary == null) {
            return -1;
        }
        // mDetectTimeout is held in milliseconds, so 10000 returns 10; 0 means no timeout.
        return (int) (mLibrary.mDetectTimeout / 1000L);
    }

    public float getFaceCloseRate() {
        if (mLibrary == null) {
            return -1;
        }
        return mLibrary.getFaceCloseRate();
    }

    public float getFaceFarRate() {
        if (mLibrary == null) {
            return -1;
        }
        return mLibrary.getFaceFarRate();
    }

    public boolean getIlluminationEnable() {
        if (mLibrary == null) {
            return false;
        }
        return mLibrary.mIlluminationEnable;
    }

    public String getLibraryVersion() {
        if (mLibrary == null) {
            return null;
        }
        return mLibrary.getLibraryVersion();
    }


    public boolean getOcclusionEnable() {
        if (mLibrary == null) {
            return false;
        }
        return mLibrary.mOcclusionEnable;
    }

    public int getPassMinDuration() {
        if (mLibrary == null) {
            return -1;
        }
        // Stored in milliseconds by setPassCondition, so 3000 reads back as 3.
        return mLibrary.mPassDuration / 1000;
    }

    public int getPassMinFrames() {
        if (mLibrary == null) {
            return -1;
        }
        return mLibrary.mPassFrames;
    }

    public float getThreshold() {
        if (mLibrary == null) {
            return -1;
        }
        return mLibrary.getThreshold();
    }

    /**
     * Throws at once for a null listener; everything else, checks included, runs later on the
     * worker, and failures arrive through the listener.
     */
    public void init(final Context context, final String apiKey, final String apiSecret,
                     final String licenseFilePath,
                     final String detectionModelFilePath, final String alignmentModelFilePath,
                     final String qualityModelFilePath, final String frameSelectorModelFilePath,
                     final String antiSpoofingModelFilePath,
                     final OnLivenessListener listener) {
        if (listener == null) {
            //如果listener为空,直接抛出异常，错误调用不应该执行到后面的逻辑中去
            throw new IllegalArgumentException("Listener can not be null, please set valid listener for initialization");
        }
        execute(TASK_ID_INIT, new Runnable() {

            @Override
            public void run() {
                mOnLivenessListenerWarp = new OnLivenessListenerWarp(listener);
                mLibrary.init(context, apiKey, apiSecret, licenseFilePath,
                        detectionModelFilePath, alignmentModelFilePath,
                        qualityModelFilePath, frameSelectorModelFilePath, antiSpoofingModelFilePath,
                        mOnLivenessListenerWarp);
            }
        });
    }

    /**
     * Queues one frame for the library; empty frames are ignored. The library gets the buffer's
     * own array, not frameData, so the caller may reuse its array once this returns.
     */
    public void inputData(byte[] frameData, final PixelFormat format, final Size previewSize,
                          final Rect container,
                          final boolean isFrontCamera, final int cameraDisplayOrientation) {
        // Frames arriving while an earlier input task is still queued or running are dropped
        // instead of piling up.
        if (frameData == null || frameData.length <= 0 || hasTasks(TASK_ID_INPUT) || mInputBusy) {
            return;
        }
        mInputBusy = true;
        // The buffer is reused when the frame size matches. Otherwise a new one is made holding a
        // copy of this frame. Stop detection may clear the field on the worker meanwhile, so it is
        // read once.
        ByteBuffer frameBuffer = mFrameBuffer;
        // With a fixed preview size every frame has the same length, so after the first frame only
        // this copy runs.
        if (frameBuffer != null && frameBuffer.limit() == frameData.length) {
            System.arraycopy(frameData, 0, frameBuffer.array(), 0, frameData.length);

        } else {
            if (frameBuffer != null) {
                frameBuffer.clear();
                mFrameBuffer = null;
            }
            // Wrapping a clone sets the limit to the frame length, which the size check above
            // compares against on the next frame.
            mFrameBuffer = ByteBuffer.wrap(frameData.clone());
        }
        execute(TASK_ID_INPUT, new Runnable() {

            @Override
            public void run() {
                try {
                    // Stop detection may have cleared the buffer before this task ran; the finally
                    // block still resets the busy flag.
                    if (mFrameBuffer == null) {
                        return;
                    }
                    mLibrary.inputData(mFrameBuffer.array(), format,
                            previewSize, container, isFrontCamera, cameraDisplayOrientation, null);
                } finally {
                    mInputBusy = false;
                }
            }
        });
    }

    /**
     * Shuts the worker down only after the release task has finished, so the library's cancel runs
     * first.
     */
    @Override
    public void onPostExecute(int id) {
        super.onPostExecute(id);
        if (id == TASK_ID_RELEASE) {
            shutdown();
        }
    }

    /**
     * Detaches the app listener and clears the library's listener and HTTP helper on the calling
     * thread right away, so later results from the library reach no listener. The library's cancel
     * then runs on the worker, and onPostExecute shuts it down.
     */
    public void release() {
        if (mOnLivenessListenerWarp != null) {
            mOnLivenessListenerWarp.setListener(null);
            mOnLivenessListenerWarp = null;
        }
        mLibrary.releaseReferences();
        execute(TASK_ID_RELEASE, new Runnable() {

            @Override
            public void run() {
                mLibrary.cancel();
            }
        });
    }

    public void setBlurryEnable(final boolean enable) {
        execute(TASK_ID_SET_BLURRY_ENABLE, new Runnable() {

            @Override
            public void run() {
                mLibrary.setBlurryEnable(enable);
            }
        });
    }

    public void setBrowOcclusionEnable(final boolean needBrowOcclusion) {
        execute(TASK_ID_SET_BROW_OCCLUSILON, new Runnable() {

            @Override
            public void run() {
                mLibrary.setBrowOcclusion(needBrowOcclusion);
            }
        });
    }

    /**
     * Seconds are passed on unchanged; the library rejects negative values through the listener
     * and stores milliseconds.
     */
    public void setDetectTimeout(final int seconds) {
        execute(TASK_ID_SET_TIMEOUT, new Runnable() {

            @Override
            public void run() {
                mLibrary.setDetectTimeout(seconds);
            }
        });
    }

    /**
     * Invalid rates are reported by the library through the listener, not here.
     */
    public void setFaceDistanceRate(final float far, final float close) {
        execute(TASK_ID_SET_FACE_DISTANCE_RATE, new Runnable() {

            @Override
            public void run() {
                mLibrary.setFaceDistanceRate(far, close);
            }
        });
    }

    public void setIlluminationEnable(final boolean enable) {
        execute(TASK_ID_SET_ILLUMINATION_ENABLE, new Runnable() {

            @Override
            public void run() {
                mLibrary.setIlluminationEnable(enable);
            }
        });
    }

    public void setOcclusionEnable(final boolean enable) {
        execute(TASK_ID_SET_OCCLUSION_ENABLE, new Runnable() {

            @Override
            public void run() {
                mLibrary.setOcclusionEnable(enable);
            }
        });
    }

    /**
     * Converts seconds to milliseconds before queueing: 2 becomes 2000, which getPassMinDuration
     * reads back as 2.
     */
    public void setPassCondition(final int durationSeconds, final int minFrames) {
        execute(TASK_ID_SET_PASS_DURATION_AND_FRAMES, new Runnable() {

            @Override
            public void run() {
                mLibrary.setPassDurationAndFrames(durationSeconds * 1000, minFrames);
            }
        });
    }

    public void setThreshold(final float threshold) {
        execute(TASK_ID_SET_THRESHOLD, new Runnable() {

            @Override
            public void run() {
                mLibrary.setThreshold(threshold);
            }
        });
    }

    /**
     * The library must exist before the worker starts, since queued tasks use it.
     */
    @Override
    public void start() {
        mLibrary = new OnlineSilentLivenessLibrary();
        super.start();
    }

    /**
     * Does nothing before start. prepare(1) runs on the worker; a non-OK code goes to the wrapper
     * if init has set one, and is dropped otherwise.
     */
    public void startDetection() {
        if (mLibrary == null) {
            return;
        }
        execute(TASK_ID_START_DETECTION, new Runnable() {

            @Override
            public void run() {
                ResultCode ret = mLibrary.prepare(1);
                if (ret != ResultCode.OK && mOnLivenessListenerWarp != null) {
                    mOnLivenessListenerWarp.onFailure(ret, null, null, null, null, -1, -1);
                }
            }
        });
    }

    /**
     * Clears the shared frame on the worker, then stops the library, which also cancels pending
     * server requests.
     */
    public void stopDetection() {
        if (mLibrary == null) {
            return;
        }
        execute(TASK_ID_STOP_DETECTION, new Runnable() {

            @Override
            public void run() {
                // The next frame that arrives starts a new buffer, because this field is null.
                if (mFrameBuffer != null) {
                    mFrameBuffer.clear();
                    mFrameBuffer = null;
                }
                mLibrary.stopDetection();
            }
        });
    }
}

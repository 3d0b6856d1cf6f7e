/*
 * Runs the online half of silent liveness: after the base class finishes local detection,
 * processDetectResult sends the result to a server in two chained requests, first getting a
 * liveness id and then an anti-spoofing score, and reports the outcome to one OnLivenessListener.
 * init must succeed first, since it stores the API key and secret, the application context and the
 * listener, and loads the models through the base class. mIsTimeout is set for each detection and
 * read by the nested callbacks, so a late result is reported as a timeout even when the server
 * accepts it. releaseReferences and stopDetection cancel pending HTTP work.
 */
package com.sensetime.senseid.sdk.liveness.silent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.text.TextUtils;

import com.sensetime.senseid.sdk.liveness.silent.common.network.AbstractLivenessUtils;
import com.sensetime.senseid.sdk.liveness.silent.common.network.HttpListener;
import com.sensetime.senseid.sdk.liveness.silent.common.network.HttpResult;
import com.sensetime.senseid.sdk.liveness.silent.common.type.AbstractContentType;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ModelType;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.common.util.JsonparseUtil;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Locale;

public final class OnlineSilentLivenessLibrary extends AbstractSilentLivenessLibrary {

    /**
     * Whether the last detection's cost time went past a positive detect timeout; onAntiHack reads
     * it when the server replies.
     */
    private boolean mIsTimeout;
    private Context mApplicationContext;
    /**
     * HTTP helper taken from getHttpUtils for the current detection; both cancel paths cancel it
     * and set it back to null.
     */
    private AbstractLivenessUtils mHttpUtils = null;
    /**
     * Receives every notify call; after releaseReferences sets it to null, all notifications do
     * nothing.
     */
    private OnLivenessListener mLivenessListener = null;

    /**
     * Renders bytes as lowercase two-digit hex, masking each with 0xff so negative bytes do not
     * sign-extend; for example {0x0a, (byte) 0xff} gives "0aff". Null or empty input returns null.
     */
    private String byte2HexFormatted(byte[] digest){
        if (digest == null || digest.length <= 0) {
            return null;
        }
        String str = "";
        for (int i = 0, len = digest.length; i < len; ++i) {
            str += String.format("%02x", digest[i]&0xff);
        }
        return str;
    }


    /**
     * Computes the SHA-1 digest of the app's first signing certificate as hex, sent with both
     * server requests. Returns null when the package is not found or when parsing or hashing
     * throws, because sha1 then stays null and byte2HexFormatted returns null for it.
     */
    private String getCertificateSha1Fingerprint() {
        //获取包管理器
        PackageManager pm = mApplicationContext.getPackageManager();
        //获取当前包名
        String packageName = mApplicationContext.getPackageName();
        //返回包括在包中的签名信息
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            //获得包的所有内容信息类
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

        //签名信息
        Signature[] signatures = packageInfo.signatures;
        Signature signature = signatures[0];
        byte[] sha1 = null;

        //将签名转换为字节数组流
        ByteArrayInputStream input = new ByteArrayInputStream(signature.toByteArray());
        try {
            //证书工厂类
            CertificateFactory certFactory = CertificateFactory.getInstance("X509");
            //X509 证书，X.509 是一种非常通用的证书格式
            X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(input);

            //摘要算法的类
            MessageDigest md = MessageDigest.getInstance("SHA1");
            //计算证书的 SHA1 摘要
            sha1 = md.digest(x509Cert.getEncoded());
        } catch (CertificateException e) {
        } catch (NoSuchAlgorithmException e) {
        }

        String encoded = byte2HexFormatted(sha1);
        if(TextUtils.isEmpty(encoded)){
            return null;
        }
        return encoded.toLowerCase(Locale.getDefault());
    }


    @Override
    public final void cancel() {
        release();
    }

    /**
     * Checks the key and secret, stores them with the application context and listener, then sets
     * up the license and models through the base init; each ModelType pairs a path with the code
     * reported if that file is missing. OK calls onInitialized and returns true; any other code
     * goes to onFailure and false is returned. A null listener returns false with no callback.
     */
    public final boolean init(Context context, String apiKey, String apiSecret, String licenseFilePath,
                              String detectionModelFilePath, String alignmentModelFilePath,
                              String qualityModelFilePath, String frameSelectorModelFilePath,
                              String antiSpoofingModelFilePath, OnLivenessListener listener) {
        if (listener == null) {
            return false;
        }
        ResultCode resultCode;
        // An empty key or secret fails before any state is stored.
        if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(apiSecret)) {
            resultCode = ResultCode.STID_E_API_KEY_SECRET_NULL;
        } else {
            if (context == null) {
                listener.onFailure(ResultCode.STID_E_INVALID_ARGUMENTS, null, null, null, null, -1, -1);
            }
            mApplicationContext = (context == null) ? null : context.getApplicationContext();
            this.mApiKey = apiKey;
            this.mApiSecret = apiSecret;
            this.mLivenessListener = listener;
            resultCode = init(context, licenseFilePath, null,
                    new ModelType(detectionModelFilePath, ResultCode.STID_E_DETECTION_MODEL_FILE_NOT_FOUND),
                    new ModelType(alignmentModelFilePath, ResultCode.STID_E_ALIGNMENT_MODEL_FILE_NOT_FOUND),
                    new ModelType(qualityModelFilePath, ResultCode.STID_E_FACE_QUALITY_MODEL_FILE_NOT_FOUND),
                    new ModelType(frameSelectorModelFilePath, ResultCode.STID_E_FRAME_SELECTOR_MODEL_FILE_NOT_FOUND),
                    new ModelType(antiSpoofingModelFilePath, ResultCode.STID_E_ANTI_SPOOFING_MODEL_FILE_NOT_FOUND));
            if (resultCode == ResultCode.OK) {
                listener.onInitialized();
                return true;
            }
        }
        listener.onFailure(resultCode, null, null, null, null, -1, -1);
        return false;
    }

    /**
     * Reports a code with no payload: the data arguments are null and both numeric codes are -1,
     * as in init.
     */
    @Override
    public final void notifyError(ResultCode resultCode) {
        notifyFailure(resultCode, null, null, null, null, -1, -1);
    }

    public final void notifyFailure(ResultCode resultCode, byte[] protobuf, List<byte[]> images,
                                    List<Rect> faceRects, String requestId, int httpStatusCode,
                                    int cloudInternalCode) {
        if (mLivenessListener != null) {
            mLivenessListener.onFailure(resultCode, protobuf, images, faceRects, requestId,
                    httpStatusCode, cloudInternalCode);
        }
    }

    @Override
    public final void notifyNetworkBegin() {
        if (mLivenessListener != null) {
            mLivenessListener.onOnlineCheckBegin();
        }
    }

    public final void notifyStatusUpdate(int code, FaceOcclusion occlusion, int result, boolean isRequesting) {
        if (mLivenessListener != null) {
            mLivenessListener.onFaceStatusChanged(code, occlusion, result, isRequesting);
        }
    }

    public final void notifySuccess(byte[] protobuf, List<byte[]> images, List<Rect> faceRects,
                                    String requestId, int httpStatusCode, int cloudInternalCode) {
        if (mLivenessListener != null) {
            mLivenessListener.onSuccess(protobuf, images, faceRects, requestId,
                    httpStatusCode, cloudInternalCode);
        }
    }

    /**
     * Turns the server's hackness score into the final outcome. content must be a DetectResult or
     * the cast throws. Only a score exactly equal to 1.0 succeeds; when mIsTimeout is set, both
     * branches report STID_E_TIMEOUT instead.
     */
    public final void onAntiHack(byte[] protobuf, double score, AbstractContentType content,
                                 String requestId, int httpStatusCode, int cloudInternalCode) {
        DetectResult detectResult = (DetectResult) content;
        // Exact comparison: 1.0 passes, while 0.999 fails with STID_E_HACK, or with STID_E_TIMEOUT
        // after a timeout.
        if (Double.compare(score, 1.0d) == 0) {
            if (mIsTimeout) {
                notifyFailure(ResultCode.STID_E_TIMEOUT, protobuf, detectResult.images,
                        detectResult.faceRects, requestId, httpStatusCode, cloudInternalCode);
            } else {
                notifySuccess(protobuf, detectResult.images, detectResult.faceRects,
                        requestId, httpStatusCode, cloudInternalCode);
            }
        } else {
            notifyFailure(mIsTimeout ? ResultCode.STID_E_TIMEOUT : ResultCode.STID_E_HACK,
                    protobuf, detectResult.images, detectResult.faceRects,
                    requestId, httpStatusCode, cloudInternalCode);
        }
    }

    /**
     * Left empty; results of the two requests are handled by the HttpListener callbacks built in
     * processDetectResult.
     */
    @Override
    public final void onNetworkFinished(HttpResult result, AbstractContentType content) {
    }

    @Override
    public final void onStatusUpdate(int code, FaceOcclusion occlusion, int result, boolean isRequesting) {
        notifyStatusUpdate(code, occlusion, result, isRequesting);
    }

    /**
     * Drives the two-step server check for one finished detection. It announces the network phase,
     * records whether costTime overran the timeout, builds the liveness JSON and sends it. The
     * first callback pulls out the liveness id and sends the anti-spoofing JSON, and that callback
     * hands the score to onAntiHack. A non-OK result or an empty id ends the chain with
     * notifyFailure carrying the detection's protobuf, images and face rects.
     */
    @Override
    public final void processDetectResult(DetectResult detectResult, long costTime) {
        notifyNetworkBegin();//没有上传前就调用一次，提示正在网络中，请等待
        mHttpUtils = (AbstractLivenessUtils) getHttpUtils();
        // mDetectTimeout is in milliseconds and 0 turns the check off: timeout 10000 with costTime
        // 12000 gives true, and timeout 0 always gives false.
        mIsTimeout = (costTime > mDetectTimeout) && mDetectTimeout > 0;
        // 动作类型: 2 超时, 1 通过, 3 未通过
        String livenessJson = detectResult.generateContentJson(mApplicationContext, costTime,
                mIsTimeout ? 2 :
                        (detectResult.passed ?
                                1 :
                                3),
                "2.2.0").toString();

        HttpListener liveness = new HttpListener() {

            @SuppressLint("MissingPermission")
            @Override
            public void onFinished(HttpResult result) {
                ResultCode resultCode = result.getResultCode();
                int httpStatusCode = result.getHttpStatusCode();
                int cloudInternalCode = result.getCloudInternalCode();
                // A failed first request is reported with no request id, unlike the later
                // failures, which read x-request-id.
                if (!ResultCode.OK.equals(resultCode)) {
                    notifyFailure(resultCode, detectResult.protobuf, detectResult.images,
                            detectResult.faceRects, null, httpStatusCode, cloudInternalCode);
                    return;
                }
                String resultData = result.getResultData();
                String livenessId = JsonparseUtil.optString(resultData, "id");
                // An OK response without an id still counts as a server access failure.
                if (TextUtils.isEmpty(livenessId)) {
                    notifyFailure(ResultCode.STID_E_SERVER_ACCESS, detectResult.protobuf,
                            detectResult.images, detectResult.faceRects,
                            result.getHeaderField("x-request-id"), httpStatusCode, cloudInternalCode);
                    return;
                }
                String antihackJson = detectResult.generateAntihackJson(livenessId, true, "2.2.0").toString();
                HttpListener antihackLister = new HttpListener() {

                    @Override
                    public void onFinished(HttpResult antihackRes) {
                        // The request id is read before the code check, so failure and success
                        // reports both carry it.
                        String requestId = antihackRes.getHeaderField("x-request-id");
                        ResultCode antihackCode = antihackRes.getResultCode();
                        if (!ResultCode.OK.equals(antihackCode)) {
                            notifyFailure(antihackCode, detectResult.protobuf, detectResult.images,
                                    detectResult.faceRects, requestId, antihackRes.getHttpStatusCode(),
                                    antihackRes.getCloudInternalCode());
                            return;
                        }
                        // onAntiHack decides between pass, hack and timeout from this score and
                        // mIsTimeout.
                        double score = JsonparseUtil.optDouble(antihackRes.getResultData(), "hackness_score");
                        onAntiHack(detectResult.protobuf, score, detectResult, requestId,
                                antihackRes.getHttpStatusCode(), antihackRes.getCloudInternalCode());
                    }
                };
                // The fingerprint is computed again for each request.
                mHttpUtils.checkAntihackSync(antihackLister, mApiKey, mApiSecret, antihackJson, detectResult, getCertificateSha1Fingerprint(), "2.2.0", "senseid_antispoofing");
            }
        };
        // The first request goes out only after both callbacks are defined.
        mHttpUtils.checkLivenessIdSync(liveness, mApiKey, mApiSecret, livenessJson, detectResult, getCertificateSha1Fingerprint(), "2.2.0", "senseid_antispoofing");
    }

    /**
     * Drops the listener before cancelling the HTTP helper, so callbacks that arrive afterwards
     * notify no one.
     */
    @Override
    public final void releaseReferences() {
        mLivenessListener = null;
        if (mHttpUtils != null) {
            mHttpUtils.cancel();
            mHttpUtils = null;
        }
    }

    /**
     * Takes seconds and stores milliseconds: 5 becomes 5000, and 0 turns off the timeout check in
     * processDetectResult. A negative value is reported to the listener and the old value is kept.
     */
    @Override
    public final void setDetectTimeout(int seconds) {
        if (seconds < 0) {
            notifyError(ResultCode.STID_E_INVALID_ARGUMENTS);
            return;
        }
        mDetectTimeout = seconds * 1000;
    }

    /**
     * The base class checks the ranges; a rejection is also reported to the listener here.
     */
    @Override
    public final boolean setFaceDistanceRate(float farRate, float closeRate) {
        boolean result = super.setFaceDistanceRate(farRate, closeRate);
        if (!result) {
            notifyError(ResultCode.STID_E_INVALID_ARGUMENTS);
        }
        return result;
    }

    /**
     * Cancels in-flight server requests before the base class stops detection.
     */
    @Override
    public final boolean stopDetection() {
        if (mHttpUtils != null) {
            mHttpUtils.cancel();
            mHttpUtils = null;
        }
        return super.stopDetection();
    }
}

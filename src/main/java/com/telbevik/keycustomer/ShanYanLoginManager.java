/*
 * Completes a one-key login by sending the SDK token as an encrypted, Base64-encoded JSON payload,
 * wrapped in a token string, or an error, to ShanYanTaskRunner. It splits the token returned by
 * the login SDK and builds the payload from values kept in shared preferences. The key is derived
 * from the app id given to init. A single shared instance holds the context and app id, so init
 * must run before getOneKeyLoginStatus, which reads preferences through that context. Success and
 * failure paths both close the SDK's login activity when isFinish is set.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.sdk.base.api.ToolUtils;

import org.json.JSONObject;

/**
 * @description  单例模式  鉴权,获认证token
 */
public class ShanYanLoginManager {
    /**
     * volatile makes sure the double-checked locking in getInstance hands other threads a fully
     * built instance.
     */
    public volatile static ShanYanLoginManager instance = null;
    public Context context;
    public String appId;

    public static ShanYanLoginManager getInstance() {
        if (instance == null) {
            synchronized (ShanYanTaskRunner.class) {
                // The second null check inside the lock stops two racing threads from each
                // creating an instance.
                if (instance == null) {
                    instance = new ShanYanLoginManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /**
     * 一键登录获取 token
     * @param loginType     token 首位字符
     * @param taskId        任务Id
     * @param loginToken    去掉首位后的 token
     * @param authPageEvent 闪验登录页面事件
     */
    public final void sendLoginToken(String loginType, String taskId, String loginToken, String authPageEvent, boolean isFinish, long tick, long second) {
        long startTime = SystemClock.uptimeMillis();
        try {
            // This appId, read from preferences, goes into the payload and the token prefix; the
            // appId field set by init is used only to derive the key.
            String appId = SpUtils.getString(context, "appId", "");
            String AccountFlag = SpUtils.getString(context, "accountFlag", "");
            String tp = "0";
            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("ap", appId);//用户APPID
            mJsonObject.put("tk", loginToken);//accessToken
            mJsonObject.put("au", authPageEvent);
            mJsonObject.put("dd", SpUtils.getString(context, "DID", ""));//唯一标识
            mJsonObject.put("ud", SpUtils.getString(context, "uuid", ""));//闪验标识
            mJsonObject.put("vs", "2.3.3.9");//版本号
            mJsonObject.put("tp", tp);
            // Login type "2" adds nlt=1 to the payload; any other type leaves it out.
            if ("2".equals(loginType)) {
                mJsonObject.put("nlt", "1");
            }
            String AesTokenStr = AesUtil.deriveKey(this.appId);
            // The derived string is split into its first 16 characters and the rest, which become
            // encrypt's two key arguments. A derived string shorter than 16 characters throws here
            // and takes the catch path.
            String AesToken1 = AesTokenStr.substring(0, 16);
            String AesToken2 = AesTokenStr.substring(16);
            byte[] requestAes = AesUtil.encrypt(mJsonObject.toString().getBytes("utf-8"), AesToken1, AesToken2);
            String dataWithBASE64 = Base64.encodeToString(requestAes, 11);
            JSONObject jsonObject_validate = new JSONObject();
            // Token format is "A", the login type, the app id (only when accountFlag is "1"), a
            // dash, then the encoded data. For example, login type "1" without the flag gives
            // "A1-" followed by the data.
            if (ShanYanUtils.isNotEmpty(AccountFlag) && "1".equals(AccountFlag)) {
                jsonObject_validate.put("token", "A" + loginType + appId + "-" + dataWithBASE64);
            } else {
                jsonObject_validate.put("token", "A" + loginType + "-" + dataWithBASE64);
            }
            if (isFinish) {
                finishShanYanActivity();

            }
            String loginResultStr = jsonObject_validate.toString();
            // timeend is reset to 0 before the success result is sent.
            SpUtils.putLong(context, "timeend", 0L);
            ShanYanTaskRunner.getInstance().sendResult(1000, taskId, loginResultStr, loginToken, startTime, tick, second);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or sending, including JSON or encoding errors, still
            // closes the activity when asked and reports 1014 with the exception's class name.
            if (isFinish) {
                finishShanYanActivity();
            }
            LogUtil.warn("ExceptionShanYanTask", "getMobileNum Exception_e=", e);
            String error = ShanYanUtils.buildError(1014, e.getClass().getSimpleName(), "getMobileNum--Exception_e=" + e.toString());
            ShanYanTaskRunner.getInstance().sendFailure(1014, taskId, error, 3, "1014", e.getClass().getSimpleName(),
                    startTime, tick, second);
        }
    }


    /**
     * @param taskId        任务Id
     * @param token         首位为登录类型的 token
     * @param authPageEvent 闪验登录页面事件
     */
    public void getOneKeyLoginStatus(String taskId, String token, String authPageEvent, boolean isFinish, long tick, long second) {
        LogUtil.debug("ProcessShanYanLogger", "_getOneKeyLoginStatus_isFinish=" + isFinish);
        if (ShanYanUtils.isNotEmpty(token)) {
            // The first character is the login type and the rest is the SDK token, so "2abc" gives
            // type "2" and token "abc".
            String loginType = token.substring(0, 1);
            String loginToken = token.substring(1);
            //java缓存清除
            ToolUtils.clearCache(context);
            sendLoginToken(loginType, taskId, loginToken, authPageEvent, isFinish, tick, second);
        } else {
            // An empty token skips the cache clear and reports a 1014 failure at once, with the
            // current uptime as its start time.
            String methodName = "getOneKeyLoginStatus";
            String errorMsg = "accessToken为空";
            String error = ShanYanUtils.buildError(1014, errorMsg, methodName + "--" + errorMsg);
            ShanYanTaskRunner.getInstance().sendFailure(1014, taskId, error, 3, "1014", errorMsg,
                    SystemClock.uptimeMillis(), tick, second);
        }
    }

    /**
     * 关闭闪验一键登录 Activity
     */
    public final void finishShanYanActivity() {
        // finish is called only when both ShanYanOneKeyActivity.M and its get() result are
        // non-null.
        if (ShanYanOneKeyActivity.M != null && ShanYanOneKeyActivity.M.get() != null) {
            ShanYanOneKeyActivity.M.get().finish();
        }
    }

}

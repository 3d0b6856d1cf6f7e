/*
 * Wraps one shared IWXAPI, created and registered with the app id on first use, for WeChat login
 * authorization, web page sharing, payment and, through getApi, other requests. Each send returns
 * the result of sendReq. Login keeps its listener in a single field until onResp receives a
 * SendAuth response. The field is cleared before the listener is called, so each listener fires at
 * most once. A second login request made before the response arrives replaces the first listener,
 * and the first is then never called.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享、授权登录和支付的入口，用 WechatConstants.wechatAppId 注册的一个 IWXAPI。
 * 授权结果由微信回调页交给 {@link #onResp}，再转给等待中的 LoginAuthListener。
 */
public class WechatLoginManager implements IWXAPIEventHandler {

    private static WechatLoginManager instance;
    private final IWXAPI api;
    /**
     * Pending login callback; only one can wait at a time.
     */
    private LoginAuthListener loginAuthListener;

    public interface LoginAuthListener {
        /**
         * 授权成功时是微信给的 code，未安装或失败时为空串
         */
        void onWechatLoginAuth(String data);
    }

    private WechatLoginManager(Context context) {
        api = WXAPIFactory.createWXAPI(context, WechatConstants.wechatAppId, true);
        api.registerApp(WechatConstants.wechatAppId);
    }

    public static synchronized WechatLoginManager getInstance() {
        if (instance == null) {
            // Built on the application object, so the singleton holds no activity.
            instance = new WechatLoginManager(MainApp.getInstance());
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    public boolean isWechatInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * 微信授权登录；没装微信时直接以空结果回调并提示
     */
    public void requestLoginAuth(LoginAuthListener listener) {
        // Without WeChat the listener is answered at once with an empty string and nothing is
        // stored.
        if (!isWechatInstalled()) {
            ToastUtil.show(MainApp.getInstance(), "未安装微信");
            if (listener != null) {
                listener.onWechatLoginAuth("");
            }
            return;
        }
        // Stored before sending because the answer arrives later through onResp, not from sendReq.
        loginAuthListener = listener;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(WechatConstants.wechatState);
        api.sendReq(req);
    }

    /**
     * 分享网页到微信好友（timeline 为 false）或朋友圈
     */
    public boolean shareWebPage(Context context, String title, String picUrl, String description, String url, boolean timeline) {
        if (!isWechatInstalled()) {
            ToastUtil.show(context, "未安装微信");
            return false;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A timestamp keeps each share's transaction tag distinct, e.g. "webpage1700000000000".
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /**
     * Sends the prepared request directly, with no installation check.
     */
    public boolean sendPayReq(PayReq req) {
        return api.sendReq(req);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && loginAuthListener != null) {
            // Copied and cleared before the call, so a listener that starts a new login inside its
            // callback keeps its new registration.
            LoginAuthListener listener = loginAuthListener;
            loginAuthListener = null;
            // Any error code, including a user cancel, yields an empty string, just like the
            // not-installed case; share and pay responses are ignored.
            listener.onWechatLoginAuth(resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : "");
        }
    }
}

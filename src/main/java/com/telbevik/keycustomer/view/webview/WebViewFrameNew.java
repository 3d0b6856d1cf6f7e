/*
 * Hosts store web pages in an Android WebView and bridges them to native features: navigation,
 * login, sharing, QR scanning, image upload and payment. The constructors call init, which
 * registers the frame with EventBus, attaches the JS bridge objects and seeds the frame params
 * with encrypted tokens. setPage must supply the host page before anything runs that needs the
 * activity, toasts, loading indicators or tracking. Page script calls JSInterface methods, and
 * results go back through invokeJSMethod to callback names held in fields: qrScanCallback,
 * WXShareCallback, showShareCallback, the static loginCallback, and jsMethodMap. Payment starts in
 * recharge or newRecharge and hands off to a payment SDK. Its outcome arrives as PayResultEvent,
 * an activity result, the ccbPayListener callback or the Alipay result string, and each then
 * either notifies the page or polls getPayResult.
 */
package com.telbevik.keycustomer.view.webview;

import com.telbevik.android.sdk.jsbridge.ui.jsinterface.MCActivityJsInterface;
import com.telbevik.android.sdk.jsbridge.ui.jsinterface.MCAppInfoJsInterface;
import com.telbevik.android.sdk.jsbridge.ui.jsinterface.MCRouterJsInterface;
import com.telbevik.android.sdk.jsbridge.ui.jsinterface.MCStatusBarJsInterface;
import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

import com.alipay.sdk.app.PayTask;
import com.telbevik.android.cms.R;
import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.android.sdk.jsbridge.ui.MCWebViewGroup;
import com.telbevik.android.sdk.jsbridge.ui.bean.HeaderParameter;
import com.telbevik.android.sdk.jsbridge.ui.bean.JsResponse;
import com.telbevik.jsbridgedeviceplugin.DeviceFingerprint;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.BottomRefreshEvent;
import com.telbevik.keycustomer.CancelOrderEvent;
import com.telbevik.keycustomer.CartRemindManager;
import com.telbevik.keycustomer.CcbPayConfig;
import com.telbevik.keycustomer.CcbPayListener;
import com.telbevik.keycustomer.CcbPayOptions;
import com.telbevik.keycustomer.ChangeStoreEvent;
import com.telbevik.keycustomer.ClassChangeEvent;
import com.telbevik.keycustomer.CloseWebPageEvent;
import com.telbevik.keycustomer.CompanySelectedEvent;
import com.telbevik.keycustomer.CryptoKeyHolder;
import com.telbevik.keycustomer.CryptoUtils;
import com.telbevik.keycustomer.DebugHelper;
import com.telbevik.keycustomer.DensityUtils;
import com.telbevik.keycustomer.DialogHelper;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.GlobalConfig;
import com.telbevik.keycustomer.LocationEvent;
import com.telbevik.keycustomer.LocationHelper2;
import com.telbevik.keycustomer.Logger2;
import com.telbevik.keycustomer.LoginRequest.LoginCallback;
import com.telbevik.keycustomer.LoginCancelEvent;
import com.telbevik.keycustomer.LoginRequest;
import com.telbevik.keycustomer.LogoutHelper;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.MemberRefreshEvent;
import com.telbevik.keycustomer.PageRouter;
import com.telbevik.keycustomer.PayCenterService;
import com.telbevik.keycustomer.PayResultEvent;
import com.telbevik.keycustomer.PermissionChecker;
import com.telbevik.keycustomer.PermissionDialog;
import com.telbevik.keycustomer.PrivacyPolicyApi;
import com.telbevik.keycustomer.RefreshGroupEvent;
import com.telbevik.keycustomer.RequestCallback2;
import com.telbevik.keycustomer.RequestHelper;
import com.telbevik.keycustomer.ServiceFactory;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.SharePopupWindow;
import com.telbevik.keycustomer.ShareResultEvent;
import com.telbevik.keycustomer.ShowDebtClearEvent;
import com.telbevik.keycustomer.StartupEngine;
import com.telbevik.keycustomer.ToastUtil;
import com.telbevik.keycustomer.UrlUtils;
import com.telbevik.keycustomer.ViewUtils2;
import com.telbevik.keycustomer.WebViewCacheManager;
import com.telbevik.keycustomer.WechatLoginManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.integration.android.IntentIntegrator;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.telbevik.keycustomer.domain.CheckCommpany;
import com.telbevik.keycustomer.domain.CompanyInfo;
import com.telbevik.keycustomer.domain.MemberCallbackBean;
import com.telbevik.keycustomer.domain.PassportNotify;
import com.telbevik.keycustomer.domain.ShoppingCartItem;
import com.telbevik.keycustomer.prefs.UserSp;
import com.telbevik.keycustomer.net.params.DebtNotifyParam;
import com.telbevik.keycustomer.net.params.OrderIdParam;
import com.telbevik.keycustomer.net.params.PayOrderParam;
import com.telbevik.keycustomer.net.result.AlipayResult;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.LoginResultResponse;
import com.telbevik.keycustomer.net.result.PayOrderResult;
import com.telbevik.keycustomer.net.result.ShowDebtResult;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.MCRouterPath;
import com.telbevik.keycustomer.router.main.IKeyCustomerMain;
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder;
import com.telbevik.keycustomer.router.shopping.cart.IKeyCustomerShoppingCart;
import com.telbevik.keycustomer.ui.scancode.QRCodeScanActivity;
import com.telbevik.keycustomer.view.widget.ErrorView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.unionpay.UPPayAssistEx;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Frame view embedded by a host page on top of WebViewWidgetNew. It is also the error view's click
 * listener, so a tap on the error view reloads the current URL.
 */
@Keep
public class WebViewFrameNew extends WebViewWidgetNew implements ErrorView.ErrorClickListener {

    /**
     * Values for disableNavi. NAVI_DISABLE (0) sends back presses to the page's backPressed
     * function and sets header type 0. NAVI_ENABLE (1) restores native back handling and header
     * type 1.
     */
    public static final int NAVI_DISABLE = 0;
    public static final int NAVI_ENABLE = 1;

    /**
     * Event names a page can pass to registerJsMethod. getLocation is answered at once; the others
     * are stored in jsMethodMap and looked up when the matching native event or lifecycle step
     * happens.
     */
    private static final String SHOPPING_CART_EVENT = "cartEvent";
    private static final String REQUIRE_LOCATION_EVENT = "getLocation";
    private static final String REFRESH_GROUP_EVENT = "refreshGroupEvent";
    private static final String MARKET_CART_EVENT = "refreshMarketEvent";
    private static final String STOCK_SUBCRIBED_EVENT = "arrivedNoticeEvent";
    /**
     * Construction context. takePhoto, saveImage and the download listener use it, ccbNetPay casts
     * it to Activity, and init attaches the activity-scoped SDK interfaces only when it is one.
     */
    private Context context;
    private CartRemindManager shoppingCartEngine;
    private ShareTask shareTask;
    /**
     * Page function that receives the scan result. qrCode sets it, and onWebActivityResult clears
     * it after delivering the result.
     */
    private String qrScanCallback;
    /**
     * Static, so the app id taken from the latest newRecharge is shared by every frame instance.
     */
    public static String WXPay_APP_ID = "";
    /**
     * Pending share data in fixed slots: 0 title, 1 picture URL, 2 description, 3 page URL, 4
     * exposure channel. showSharePopWindow fills all five before the popup shows, so the popup
     * callback's get(0) to get(4) calls find them.
     */
    private List<String> shareParams = new ArrayList<>();
    private String WXShareCallback;
    /**
     * Static and shared by every frame. When set, ChangeStoreEvent reports the login result to
     * this page function instead of reloading, and LoginCancelEvent reports -1 to it.
     */
    public static String loginCallback;
    /**
     * Page function named by showShare's shareCallBack. Once set, it keeps receiving every later
     * share result from this frame.
     */
    private String showShareCallback;

    private RelativeLayout shareView;
    private BaseActivity page;
    private PrivacyPolicyApi userService;
    private PayCenterService payCenterService;
    /**
     * Empty or null means a plain recharge, so a successful payment only calls
     * AppPaySuccessNotify. Otherwise the payment is polled with getPayResult and ends on an order
     * screen.
     */
    private String orderId;
    /**
     * Amount sent to paymentPrePay, converted to a decimal string.
     */
    private int orderAmount;
    /**
     * When true, onWebBackPressed forwards the back key to the page's backPressed function instead
     * of using the base handling.
     */
    private boolean disableNativeNavi;
    private static final int JS_VERSION = 1;
    // 选择图片参数类型
    private final static int REQUEST_CODE_PICK_IMAGE = 0;
    private final static int REQUEST_CODE_IMAGE_CAPTURE = 1;
    /**
     * Pay order number from the latest prepay response or newRecharge payload; getPayResult
     * queries the server by it.
     */
    private String payOrderNo;

    /**
     * Maps an event name to a page callback name and is filled by registerJsMethod. A second
     * registration for the same event replaces the first.
     */
    private Map<String, String> jsMethodMap = new HashMap<>();
    /**
     * Static. init stores the WechatLoginManager singleton here, and JSInterface reads it directly
     * for WeChat login.
     */
    public static WechatLoginManager wxShareEngine;
    private SharePopupWindow wxSharePopupWindow;
    /**
     * Set when a store change reloads the page. onPageFinished then clears the history once, so
     * back does not lead to the pages from before the change.
     */
    private boolean needClearHistory;

    /**
     * Kept so onWebActivityResult can complete the chooser callbacks this client holds. It is
     * assigned when getWebBaseChromeClient is called.
     */
    public BaseChromeClient chromeClient;

    /**
     * Shows JS alerts as native confirm dialogs and drives image upload. It holds at most one
     * pending chooser callback of each kind, launches the gallery or the camera, and leaves
     * delivery of the picked URI to the frame's onWebActivityResult.
     */
    public static class BaseChromeClient extends WebViewWidgetNew.WebBaseChromeClient {

        public BaseChromeClient(WebViewFrameNew frame) {
            super(frame);
            this.frame = frame;
            pageRouter = PageRouter.getInstance();
        }

        private WebViewFrameNew frame;
        /**
         * Pending single-URI callback from the openFileChooser path. It is public so the frame can
         * complete it and set it to null.
         */
        public ValueCallback<Uri> uploadMsg;
        /**
         * Pending multi-URI callback from onShowFileChooser. The enclosing frame reads and clears
         * it directly.
         */
        private ValueCallback<Uri[]> uploadMsgL;

        private PageRouter pageRouter;

        /**
         * Puts the alert text in a native confirm dialog: the negative button cancels the JsResult
         * and the positive one confirms it. Returning true keeps the WebView from showing its own
         * alert.
         */
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
            DialogHelper.showConfirmDialog(frame.getContext(),
                    "确定", message,
                    new DialogHelper.ConfirmListener() {
                        @Override
                        public void onNegativeButtonClick() {
                            result.cancel();
                        }

                        @Override
                        public void onPositiveButtonClick() {
                            result.confirm();
                        }
                    });
            return true;
        }

        /**
         * Two-argument form. WebViewCacheManager gets the request first; if it declines, an empty
         * capture value is passed on, which leads to the gallery-or-camera choice dialog.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            if (WebViewCacheManager.getInstance().openFileChooser(uploadMsg, acceptType, frame.page.getActivity())) {
                return;
            }
            openFileChooser(uploadMsg, acceptType, "");
        }

        /**
         * Starts the camera app, writing to a new file under the public DCIM folder. The path is
         * kept in cameraFilePath because the camera may return no data URI, and
         * onWebActivityResult then falls back to that file.
         */
        public void takePhoto() {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            path.mkdirs();
            // Example name: <current millis>_upload-image.jpg, so each shot gets its own file.
            cameraFilePath = path.getAbsolutePath()
                    + File.separator + System.currentTimeMillis() + "_upload-image.jpg";
            // The camera app receives a content URI from the app's FileProvider authority rather
            // than a plain file path.
            Uri uri = FileProvider.getUriForFile(frame.context,
                    "com.telbevik.keycustomer.provider", new File(cameraFilePath));

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

            // If no activity can take the intent, only a toast appears, and the pending upload
            // callback stays set until the next chooser call replaces it.
            if (!pageRouter.startActivityForResultSafely(frame.page.getActivity(), intent, REQUEST_CODE_IMAGE_CAPTURE)) {
                frame.page.showToast("无法打开相机程序");
            }
        }

        private String cameraFilePath;

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "image/*");
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // WebViewCacheManager gets first refusal. Any earlier pending callback is then
            // completed with null before the new one is stored, so the WebView is not left waiting
            // on it.
            if (WebViewCacheManager.getInstance().openFileChooser(uploadMsg, acceptType, frame.page.getActivity())) {
                return;
            }
            if (this.uploadMsg != null) {
                this.uploadMsg.onReceiveValue(null);
            }
            this.uploadMsg = uploadMsg;
            // A capture value of camera, in any letter case, goes straight to the camera. If
            // showChoosePicAlert declines because the type is not an image type, the callback gets
            // null at once and is dropped.
            if (!showChoosePicAlert(acceptType, !TextUtils.isEmpty(capture) && capture.toLowerCase().equals("camera"))) {
                this.uploadMsg.onReceiveValue(null);
                this.uploadMsg = null;
            }
        }

        /**
         * Returns false without showing anything unless the accept type contains image/ in any
         * letter case; for example, video/mp4 gives false. choosePic true opens the camera
         * directly, and false shows a list dialog where item 0 picks from the gallery and any
         * other item takes a photo.
         */
        private boolean showChoosePicAlert(final String type, boolean choosePic) {
            Logger2.debug("WebView upload image? " + type + ":" + choosePic);
            if (TextUtils.isEmpty(type) || !type.toLowerCase().contains("image/")) return false;

            if (choosePic) {
                //拍照
                // 调用android的照相机
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From Android M on, the camera goes through the runtime permission flow
                    // first.
                    takePhotoPermission();
                } else {
                    takePhoto();
                }
            } else {
                AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(frame.getContext());
                // Cancelling the dialog completes whichever callback is pending with null,
                // checking the single-URI one first.
                dlgBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (uploadMsg != null) {
                            uploadMsg.onReceiveValue(null);
                            uploadMsg = null;
                        } else if (uploadMsgL != null) {
                            uploadMsgL.onReceiveValue(null);
                            uploadMsgL = null;
                        }
                    }
                });
                dlgBuilder.setTitle("");
                dlgBuilder.setItems(R.array.select_pic, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Gallery pick uses ACTION_GET_CONTENT with the page's accept type and
                        // REQUEST_CODE_PICK_IMAGE, the code that onWebActivityResult matches.
                        if (which == 0) { //choose pic
                            Intent takePictureIntent = new Intent();
                            takePictureIntent.setType(type);
                            takePictureIntent.setAction(Intent.ACTION_GET_CONTENT);
                            if (!pageRouter.startActivityForResultSafely(frame.page.getActivity(), takePictureIntent, REQUEST_CODE_PICK_IMAGE)) {
                                frame.page.showToast("无法打开选择照片程序");
                            }
                        } else {    //take photo
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                takePhotoPermission();
                            } else {
                                takePhoto();
                            }
                        }
                    }
                });
                dlgBuilder.show();
            }

            // true means a dialog or camera flow is under way, so the caller keeps the callback
            // pending.
            return true;
        }

        /**
         * Three cases. If permission is already granted, the mcCamera flag is cleared and the
         * photo is taken. If the flag is set, only a toast pointing to settings appears. Otherwise
         * a PermissionDialog explains the need and leads to the system request, or to the camera
         * if permission was granted in the meantime.
         */
        private void takePhotoPermission() {
            if (PermissionChecker.hasPermission((Activity) frame.getContext(), Manifest.permission.CAMERA)) {
                MainApp.getInstance().getUserSp().mcCamera().set(Boolean.FALSE);
                takePhoto();
                return;
            }

            if ((boolean) MainApp.getInstance().getUserSp().mcCamera().get()) {     //不再提示（去设置方式）
                ToastUtil.show((Activity) frame.getContext(), "您没有授权拍照权限，请在设置中打开授权");
                return;
            }
            PermissionDialog dialog = new PermissionDialog(frame.context, "拍照", "用于上传门脸照，商品图片等", new PermissionDialog.OnGoItListener() {
                @Override
                public void getGoItCallBack() {
                    //申请拍照权限
                    int hasCameraPermission = ContextCompat.checkSelfPermission(frame.getContext(), Manifest.permission.CAMERA);
                    if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {//没有拍照权限
                        // This branch only asks the system for CAMERA with request code 2048; no
                        // photo is taken here.
                        ActivityCompat.requestPermissions((Activity) frame.getContext(), new String[]{Manifest.permission.CAMERA}, 2048);
                    } else {
                        takePhoto();
                    }
                }
            });
            dialog.show();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Newer chooser entry point. After WebViewCacheManager gets first refusal, it replaces
            // any pending multi-URI callback, completing the old one with null, and then reuses
            // showChoosePicAlert with the joined accept types and the capture flag.
            if (WebViewCacheManager.getInstance().onShowFileChooser(webView, filePathCallback, frame.page.getActivity(), fileChooserParams)) {
                return true;
            }
            if (uploadMsgL != null) {
                uploadMsgL.onReceiveValue(null);
            }
            uploadMsgL = filePathCallback;
            // info is built only for the debug log below.
            String info = "" + fileChooserParams.getTitle() + "\n"
                    + fileChooserParams.getFilenameHint() + "\n"
                    + fileChooserParams.getMode() + "\n"
                    + fileChooserParams.isCaptureEnabled() + "\n";

            String accept = "";

            // Accept types are joined with no separator; for example, image/png and image/jpeg
            // give image/pngimage/jpeg, which still passes the image/ check.
            if (fileChooserParams.getAcceptTypes() != null) {
                for (String type : fileChooserParams.getAcceptTypes()) {
                    info += type + "\n";
                    accept += type;
                }
            }

            Logger2.debug("WebView choose info\n" + info);

            // When capture is enabled, the choice dialog is skipped and the camera opens directly.
            boolean takePhoto = fileChooserParams.isCaptureEnabled();

            if (!showChoosePicAlert(accept, takePhoto)) {
                uploadMsgL.onReceiveValue(null);
                uploadMsgL = null;
            }

            return true;
        }
    }

    public static class JSInterface {
        private WebViewFrameNew frame;
        private PageRouter pageRouter;

        public JSInterface(WebViewFrameNew frame) {
            this.frame = frame;
            pageRouter = PageRouter.getInstance();
        }

        @JavascriptInterface
        public void gotoList() {
            // Routes to router target 4 with no params.
            jump2Page(4);
        }

        @JavascriptInterface
        public void gotoDetail(String unique_id) {
            // Passes the id inside a JSON-like string as router params; for example, id 12 gives
            // {cid:12}.
            jump2Page(3, "{cid:" + unique_id + "}");
        }

        @JavascriptInterface
        @Deprecated
        public void gotoBack(boolean overhead) {
            // Posts CloseWebPageEvent with the given flag via postSticky, then finishes the page.
            EventBus.postSticky(new CloseWebPageEvent(overhead));
            closeWebPage();
        }

        @JavascriptInterface
        public void login() {
            jump2Page(1);
        }

        @JavascriptInterface
        public void WXShare(String picUrl, String h5Url, String title, String description) {
            this.frame.showSharePopWindow(picUrl, h5Url, description, title, null);
        }

        @JavascriptInterface
        public void WXShare(String picUrl, String h5Url, String shareTitle, String description, String callbackFuncName) {
            Logger2.debug("picUrl:" + picUrl + "。h5Url:" + h5Url + "。description:" + description + "。title:" + shareTitle + " callback" + callbackFuncName);
            this.frame.WXShareCallback = callbackFuncName;
            this.frame.showSharePopWindow(picUrl, h5Url, description, shareTitle, null);
        }

        @JavascriptInterface
        public void closeWebPage() {
            this.frame.closeWebPage();
        }

        @JavascriptInterface
        public void closeWebPageAndUpload() {
            // Finishes the page first, then posts CloseWebPageEvent(true) via postSticky.
            this.frame.closeWebPage();
            EventBus.postSticky(new CloseWebPageEvent(true));
        }

        @JavascriptInterface
        public void recharge(final String orderAmount, final String accountAmount, final String type) {
            // The type and accountAmount strings are parsed as int, so a non-numeric value throws
            // NumberFormatException. The orderAmount string is passed on as the order id argument
            // of frame.recharge.
            frame.recharge(Integer.parseInt(type), Integer.parseInt(accountAmount), orderAmount);
        }

        @JavascriptInterface
        public void newRecharge(final int type, final String parameters, final String order_type) {
            // Passed on unchanged; the order_type string becomes the frame's orderId.
            frame.newRecharge(type, parameters, order_type);
        }

        @JavascriptInterface
        public void qrCode(String param) {
            Logger2.debug(param);
            Gson gson = new Gson();
            JsonObject tw = gson.fromJson(param, JsonObject.class);
            // The param JSON must contain callback, whose value is kept for onWebActivityResult.
            // The optional type becomes the scan screen title, or an empty string if absent.
            frame.qrScanCallback = tw.get("callback").getAsString();
            String title = tw.get("type") == null ? "" : tw.get("type").getAsString();
            // IntentIntegrator starts QRCodeScanActivity for a result from the host activity, with
            // TITLE as an extra.
            IntentIntegrator helper = new IntentIntegrator(frame.page.getActivity());
            helper.setCaptureActivity(QRCodeScanActivity.class);
            helper.addExtra("TITLE", title);
            helper.initiateScan();
        }

        @JavascriptInterface
        public void jump2Page(final int targetPage) {
            jump2Page(targetPage, null);
        }

        @JavascriptInterface
        public void jump2Page(final int targetPage, String params) {
            Logger2.debug(targetPage + "_" + params);
            Context context = frame.getContext();
            if (context == null) return;
            String mcRouterPath = MCRouterPath.Companion.getRouterUri(targetPage);
            if (!TextUtils.isEmpty(mcRouterPath)) {
                IKeyCustomerRouterCenter keyCustomerRouterCenter = ServiceLocator.get(IKeyCustomerRouterCenter.class);
                keyCustomerRouterCenter.navigateWithUrlAndJson(mcRouterPath, params, context);
            }
        }

        @JavascriptInterface
        public void cancelOrderResult(int status) {
            // Passes the page's cancel status to native screens as a CancelOrderEvent.
            EventBus.post(new CancelOrderEvent(status));
        }

        @JavascriptInterface
        public void selectCompany(String params) {
            Logger2.info("data=" + params);
            if (TextUtils.isEmpty(params)) {
                Logger2.debug("Error：The server callback parameter is incorrect.");
                return;
            }
            CheckCommpany checkCommpany = new Gson().fromJson(params, CheckCommpany.class);
            if (checkCommpany == null || TextUtils.isEmpty(checkCommpany.getCompany_id()) || TextUtils.isEmpty(checkCommpany.getFailedCallback())) {
                Logger2.debug("Error：The server callback parameter is incorrect.");
                return;
            }
            // The frame is unregistered from EventBus before the company login starts, so from
            // here on it receives no more bus events.
            EventBus.unregister(this.frame);
            this.frame.checkCommpany(checkCommpany.getCompany_id(), checkCommpany.getFailedCallback());
        }

        @JavascriptInterface
        public void refreshNotification(String params) {
            // Only a payload whose node is Member and whose data has a non-null vip_status posts a
            // MemberRefreshEvent; any other payload is dropped.
            Logger2.info("会员刷新通知data=" + params);
            if (TextUtils.isEmpty(params)) {
                Logger2.debug("Error：The server callback parameter is incorrect.");
                return;
            }
            MemberCallbackBean memberCallbackBean = new Gson().fromJson(params, MemberCallbackBean.class);
            if (memberCallbackBean == null || memberCallbackBean.getData() == null
                    || TextUtils.isEmpty(memberCallbackBean.getNode()) || !"Member".equals(memberCallbackBean.getNode())
                    || memberCallbackBean.getData().getVip_status() == null) {
                return;
            }
            EventBus.postEvent(new MemberRefreshEvent(memberCallbackBean.getData().getVip_status()));
        }

        @JavascriptInterface
        public void passportNotify(String params) {
            if (TextUtils.isEmpty(params)) {
                Logger2.debug("Error：The server callback parameter is incorrect.");
                return;
            }
            PassportNotify passportNotify = new Gson().fromJson(params, PassportNotify.class);
            if (passportNotify == null || TextUtils.isEmpty(passportNotify.getEvent())) {
                Logger2.debug("Error：The server callback parameter is incorrect.");
                return;
            }
            // Phone, password and email changes log the user out and force a new login on the UI
            // thread, then close the page; other events are ignored.
            switch (passportNotify.getEvent()) {
                case "CHANGE_PHONE":
                case "CHANGE_PASSWORD":
                case "CHANGE_EMAIL":
                    this.frame.page.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogoutHelper.logoutAndRelogin(true, frame.page);
                            frame.closeWebPage();
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        @JavascriptInterface
        public String getToken() {
            // Returns the encrypted token; encryption returns an empty string if it fails.
            return encryption(MainApp.getInstance().getUserSp().token().get());
        }

        @JavascriptInterface
        public String getUToken() {
            // Same as getToken but for the utoken.
            return encryption(MainApp.getInstance().getUserSp().utoken().get());
        }

        @JavascriptInterface
        public String getShopCart() {
            // Returns the cart JSON array built by the frame's getShopCart.
            return this.frame.getShopCart();
        }

        @JavascriptInterface
        public String getBaseInfo() {
            // Builds a JSON string with loginStatus (1 or 0), userInfo, appInfo and company.
            // cityId, areaId and companyToken are sent unencrypted whether or not the user is
            // logged in.
            JsonObject info = new JsonObject();

            final UserSp app = MainApp.getInstance().getUserSp();
            CompanyInfo company = StartupEngine.getInstance().getCompanyInfo();

            boolean logined = app.isLogined().get();

            info.addProperty("loginStatus", logined ? 1 : 0);

            JsonObject us = new JsonObject();
            info.add("userInfo", us);

            us.addProperty("cityId", app.cityId().get());
            us.addProperty("areaId", app.areaId().get());
            us.addProperty("companyToken", app.companyToken().get());

            // tickets and the company fields are added only when the user is logged in. tickets go
            // through getEncrypt, so they are encrypted only when GlobalConfig.needEncrypt() is
            // true.
            if (logined) {
                us.addProperty("tickets", getEncrypt(app.tickets().get()));

                if (company != null) {
                    us.addProperty("phone", company.getPhone());
                    us.addProperty("companyId", company.getCompany_id());
                    us.addProperty("companyName", company.getCompany_name());
                    us.addProperty("companyStatus", company.getStatus());
                    us.addProperty("passportId", company.getPassport_id());
                }
            }

            JsonObject app1 = new JsonObject();
            info.add("appInfo", app1);

            app1.addProperty("appVersion", DensityUtils.getAppVersion(frame.getContext()));
            app1.addProperty("osVersion", DensityUtils.getOsVersion());
            app1.addProperty("deviceId", DensityUtils.getDeviceId(frame.getContext()));
            app1.addProperty("deviceName", DensityUtils.getDeviceName());
            app1.addProperty("net", DensityUtils.getNetworkType(frame.getContext()));
            app1.addProperty("source", "android");
            app1.addProperty("distribute_channel", DensityUtils.getChannel());

            // A second set of device fields under snake_case keys, read against the application
            // context instead of the frame context.
            app1.addProperty("device_id", "" + DensityUtils.getDeviceId(MainApp.getInstance()));
            app1.addProperty("real_device_id", DensityUtils.getDeviceId(MainApp.getInstance()));
            app1.addProperty("device_name", DensityUtils.getDeviceModel());
            app1.addProperty("app_version", DensityUtils.getAppVersionName(MainApp.getInstance()));
            app1.addProperty("os_version", DensityUtils.getOsVersion());
            // This net value replaces the one added above, because a JsonObject keeps one value
            // per key.
            app1.addProperty("net", DensityUtils.getNetworkType(MainApp.getInstance()));
            app1.addProperty("mno", DensityUtils.getOperator(MainApp.getInstance()));
            app1.addProperty("sn", DensityUtils.getSerialNumber(MainApp.getInstance()));
            app1.addProperty("mac", DensityUtils.getMacAddress());
            app1.addProperty("lat", app.getLatitude().get());
            app1.addProperty("lng", app.getLongitude().get());
            app1.addProperty("ssid", DensityUtils.getWifiSsid(MainApp.getInstance()));
            app1.addProperty("bssid", DensityUtils.getWifiBssid(MainApp.getInstance()));
            app1.addProperty("is_vm", GlobalConfig.isVm);
            app1.addProperty("is_rooted", GlobalConfig.isRooted);

            // A null company is added as JSON null, so the company key is present in every
            // response.
            info.add("company", company == null ? null : new Gson().toJsonTree(company));

            return info.toString();
        }

        /**
         * Writes the bitmap as JPEG at quality 100 into DCIM/Camera, inserts it into MediaStore
         * and broadcasts a media scan for the file. The success and failure toasts run on the UI
         * thread, and only when the context is an Activity.
         */
        public void saveImage(final String fileName, final Bitmap bitmap) {
            final Context context = frame.context;
            File pictureFolder = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
            if (!pictureFolder.exists()) {
                pictureFolder.mkdirs();
            }
            File file = new File(pictureFolder, fileName);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                //保存图片后发送广播通知更新数据库
                MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, null);
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                context.sendBroadcast(intent);
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogHelper.showToast("图片保存成功");
                        }
                    });
                }
            } catch (IOException e) {
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogHelper.showToast("图片保存失败");
                        }
                    });
                }
            }
        }

        @JavascriptInterface
        public void downloadPictureToAlbum(final String urlStr) {
            //下载相册图片
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap;
                    try {
                        URL url = new URL(urlStr);
                        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                        InputStream is = conn.getInputStream();
                        bitmap = BitmapFactory.decodeStream(is);
                        String fileName;
                        // File name: with a query string, the 16 characters before the last ?, so
                        // .../0123456789abcdef.png?v=2 gives 456789abcdef.png. Otherwise
                        // everything after the last /.
                        if (urlStr.contains("?")) {
                            int position = urlStr.lastIndexOf("?");
                            fileName = urlStr.substring(position - 16, position);
                        } else {
                            int position = urlStr.lastIndexOf("/");
                            fileName = urlStr.substring(position + 1);
                        }
                        saveImage(fileName, bitmap);
                    } catch (IOException e) {
                    }

                }
            }).start();
        }

        @JavascriptInterface
        public final void test() {
            Logger2.debug("robin invoke from js " + System.currentTimeMillis());
        }

        /**
         * true when either the GPS or the network location provider is enabled, false only when
         * both are off.
         */
        @JavascriptInterface
        public boolean getGPSStatus() {
            LocationManager locationManager = (LocationManager) frame.getContext().getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!gps && !network) {
                return false;
            }
            return true;
        }

        /**
         * Delegates to the frame, which clears the debt reminder on the server side.
         */
        @JavascriptInterface
        public void closeRedPoint() {
            frame.closeRedPoint();
        }

        @JavascriptInterface
        public void showShare(String params) {
            try {
                Logger2.debug(params);
                JSONObject jsonObject = new JSONObject(params);
                frame.showShareCallback = jsonObject.getString("shareCallBack");
                // The task captures the parsed JSON, so a later tap on the share button opens the
                // popup with these values. shareParam serves as both the exposure channel and the
                // tracking params.
                final ShareTask task = new ShareTask() {
                    @Override
                    public void run() {
                        JSInterface.this.frame.showSharePopWindow(jsonObject.optString("sharePic"), jsonObject.optString("shareLink"),
                                jsonObject.optString("shareDesc"), jsonObject.optString("shareTitle"), jsonObject.optString("shareParam"));
                    }

                    @Override
                    public String getParams() {
                        return jsonObject.optString("shareParam");
                    }
                };
                // The share button is a view, so adding or showing it is posted to the UI thread.
                this.frame.page.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        frame.showShare(task);
                    }
                });
            } catch (JSONException e) {
                Logger2.error(e);
            }
        }

        @JavascriptInterface
        public void hideShare() {
            // Hides the share button on the UI thread; a frame that never showed it is left
            // unchanged.
            this.frame.page.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    frame.hideShare();
                }
            });
        }

        @JavascriptInterface
        public void appAuthWithInfo(final String param) {
            Gson gson = new Gson();
            Logger2.debug("appAuthWithInfo " + param);
            JsonObject data = gson.fromJson(param, JsonObject.class);
            String info = data.get("data").getAsString();
            String callback = data.get("callback").getAsString();
            int channel = data.get("channel").getAsInt();
            if (channel == 1) {
                Map map = new HashMap<String, String>();
                map.put("channel", "" + channel);
                String authInfo = this.frame.alipayLogin(this.frame.page.getActivity(), info);
                map.put("data", authInfo);
                map.put("from", callback);
                this.frame.invokeJSMethod(callback, gson.toJson(map));
            } else if (channel == 2) {
                //微信登录
                wxShareEngine.requestLoginAuth(new WechatLoginManager.LoginAuthListener() {
                    @Override
                    public void onWechatLoginAuth(String data) {
                        Map map = new HashMap<String, String>();
                        map.put("channel", "" + channel);
                        map.put("data", data);
                        map.put("from", callback);
                        frame.invokeJSMethod(callback, gson.toJson(map));
                    }
                });
            }
        }

        @JavascriptInterface
        public void registerJsMethod(String event, final String callback) {
            // getLocation triggers a one-time location request and is not stored. Every other
            // event name is saved in jsMethodMap for later pushes.
            switch (event) {
                case REQUIRE_LOCATION_EVENT:
                    LocationHelper2.requestLocation(new LocationHelper2.LocationListener() {
                        @Override
                        public void locationCallback(LocationEvent locationEvent) {
                            // A success is reported only when a callback name was given, while the
                            // failure path calls the callback either way. The reply looks like
                            // {code:1, data:{lat, lng}} or {code:-1}.
                            if (!TextUtils.isEmpty(callback)) {
                                JsonObject jsonParams = new JsonObject();
                                jsonParams.addProperty("code", 1);
                                JsonObject data = new JsonObject();
                                jsonParams.add("data", data);
                                data.addProperty("lat", locationEvent.getLatitude());
                                data.addProperty("lng", locationEvent.getLongitude());
                                frame.invokeJSMethod(callback, jsonParams.toString());
                            }
                        }

                        @Override
                        public void locationFail() {
                            JsonObject jsonParams = new JsonObject();
                            jsonParams.addProperty("code", -1);
                            frame.invokeJSMethod(callback, jsonParams.toString());
                        }
                    });
                    break;
                default:
                    this.frame.jsMethodMap.put(event, callback);
                    break;
            }
        }

        @JavascriptInterface
        public void getJsVersionCode() {
            // Reports JS_VERSION (1) by calling the page's getWebVersion function rather than by
            // returning a value.
            frame.invokeJSMethod("getWebVersion", JS_VERSION);
        }

        @JavascriptInterface
        public boolean addShopCart(String unique_id, String s_id, String num) {
            // num is parsed as int, and the item is handed to checkNumLimit. true is returned
            // whatever that call decides.
            ShoppingCartItem shoppingCartItem = new ShoppingCartItem(s_id, Integer.parseInt(num));
            this.frame.shoppingCartEngine.checkNumLimit(shoppingCartItem);
            return true;
        }

        @JavascriptInterface
        public boolean removeShopCart(String unique_id, String s_id, String num) {
            // Goes through addShopCart with the same s_id and num, so it makes the same
            // checkNumLimit call; unique_id is not used.
            addShopCart(null, s_id, num);
            return true;
        }

        @JavascriptInterface
        public void addArrivedNotice(String param) {
            // param must be a JSON object. A missing unique_id is ignored; otherwise the id is
            // recorded as subscribed for arrival notices.
            JsonElement uniqueId = new JsonParser().parse(param).getAsJsonObject().get("unique_id");
            if (null != uniqueId) {
                this.frame.shoppingCartEngine.onArrivalNoticeSubscribed(uniqueId.getAsString());
            }
        }

        @JavascriptInterface
        public void disableNativeNavi(final int enable) {
            // Runs disableNavi on the UI thread because it changes the header view. 0 sends back
            // presses to the page, and 1 restores native handling.
            this.frame.page.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    frame.disableNavi(enable);
                }
            });
        }
    }

    @Override
    public void setWebSettings(WebSettings settings) {
        // Appends MCMallKeyCustomerAndroid to the user agent after the base settings are applied,
        // so every request from this WebView carries that marker.
        super.setWebSettings(settings);
        String settingProxy = settings.getUserAgentString() + " MCMallKeyCustomerAndroid";
        settings.setUserAgentString(settingProxy);
    }

    private void notifyRechargeSuccess() {
        // Success signal for a plain recharge with no orderId: calls the page's
        // AppPaySuccessNotify.
        this.invokeJSMethod("AppPaySuccessNotify");
    }

    /**
     * 订阅全局事件
     *
     */
    public void onEvent(ShareResultEvent shareResultEvent) {
        // Tracks the result with the current share task's channel and params, reports it to the
        // web view group, then calls the page. WXShareCallback is used if set, otherwise
        // WXShareResult, and showShareCallback is also called when set.
        page.trackEvent(shareResultEvent.isSuccess() ? "n.125.980.0" : "n.125.608.0", shareTask == null ? null : "exposure_channel:" + shareTask.getShareChannel() + "$" + shareTask.getParams());
        JsResponse resp = shareResultEvent.isSuccess() ? JsResponse.success(true) : JsResponse.error(new JsResponse.Error(0, "分享失败"));
        getWebViewGroup().notifyShareResult(resp);
        if (null == WXShareCallback) {
            this.invokeJSMethod("WXShareResult", shareResultEvent.isSuccess());
        } else {
            this.invokeJSMethod(WXShareCallback, "" + shareResultEvent.isSuccess());
        }

        if (showShareCallback != null) {
            this.invokeJSMethod(showShareCallback, "" + shareResultEvent.isSuccess());
        }
    }

    /**
     * 订阅全局事件
     *
     */
    public void onEventMainThread(final PayResultEvent payResultEvent) {
        // Payment outcome keyed by WeChat SDK error codes. ERR_OK either notifies a plain recharge
        // or starts polling an order. User cancel and comm error show a toast and call payFail
        // with their codes, and any other code only hides the loading indicator.
        int errorCode = payResultEvent.getErrCode();
        page.hideLoading();

        switch (errorCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (TextUtils.isEmpty(orderId)) {
                    notifyRechargeSuccess();
                } else {
                    page.showLoading();
                    getPayResult(0);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                /*购物车-提交订单调起支付失败处理-begin*/
                page.showToast("支付取消");
                payFail(1, 2, "-2", "取消支付");
                /*购物车-提交订单调起支付失败处理-end*/
                break;
            case BaseResp.ErrCode.ERR_COMM:
                page.showToast("微信服务繁忙");
                payFail(1, 2, "-1", "支付失败");
                break;
            default:
                break;
        }
    }

    private void getPayResult(final int counter) {
        // Polls the pay order status up to four times. Trace: counter 0 fails and retries after
        // 1000 ms; counters 1 and 2 fail and retry after 3000 ms each; counter 3 fails, and since
        // 3+1 is not below 4, goFailAct runs. A ret of 1 on any attempt ends in goSuccessAct.
        RequestHelper.request(payCenterService.queryPayResult(new OrderIdParam(payOrderNo)), new RequestCallback2<BaseResult>() {

            @Override
            public void onRequestOk(BaseResult response) {

                if (response != null && response.getRet() == 1) {
                    goSuccessAct();
                } else {
                    // A response without ret 1 takes the same retry path as a network failure.
                    this.onRequestFailure(null);
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                if (counter + 1 < 4) {
                    WebViewFrameNew.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getPayResult(counter + 1);
                        }
                    }, counter == 0 ? 1000 : 3000);
                } else {
                    goFailAct();
                }
            }
        });
    }

    private void goFailAct() {
        // The payment state is still unknown after polling, so the order detail for orderId opens
        // and the web page finishes.
        page.hideLoading();
        page.showToast("订单处理中，请稍后查看订单状态");
        ServiceLocator.get(IKeyCustomerOrder.class).orderDetail(orderId, 0, "", "");
        page.getActivity().finish();
    }

    private void goSuccessAct() {
        // Opens the order success screen for orderId and finishes the web page.
        page.hideLoading();
        ServiceLocator.get(IKeyCustomerOrder.class).orderSuccess(orderId);
        page.getActivity().finish();
    }

    /**
     * 订阅全局事件
     *
     */
    public void onEvent(final BottomRefreshEvent bottomRefreshEvent) {
        // Calls the page's mcsc cart hooks. It then pushes the cart JSON to a registered cartEvent
        // callback and the arrival notice ids to a registered arrivedNoticeEvent callback;
        // unregistered callbacks are skipped.
        this.webView.callJsMethod("mcsc.onCartEvent");
        this.webView.callJsMethod("mcsc.onAddArrivedNotice");
        String params = jsMethodMap.get(SHOPPING_CART_EVENT);
        if (params != null) {
            this.invokeJSMethod(params, getShopCart());
        }
        String stockSubscribed = jsMethodMap.get(STOCK_SUBCRIBED_EVENT);
        if (stockSubscribed != null) {
            Map data = new HashMap();
            data.put("unique_ids", this.shoppingCartEngine.getArrivalNoticeIds());
            this.invokeJSMethod(stockSubscribed, new Gson().toJson(data));
        }
    }

    /**
     * 订阅全局事件
     *
     */
    public void onEvent(final ClassChangeEvent classChageEvent) {
        // A class change makes the page handle a logout through its onLogout function.
        this.webView.callJsMethod("onLogout");
    }

    /**
     * 订阅全局事件
     *
     */
    public void onEvent(final ChangeStoreEvent storeEvent) {
        // Tells the page to run onLogin. Tokens are refreshed only when the data param is
        // non-empty, meaning an encrypted utoken was stored earlier.
        this.webView.callJsMethod("onLogin");
        if (!TextUtils.isEmpty(getParam("data"))) {
            takeToken();
        }
        // With the static loginCallback set, the page receives 1 plus the encrypted utoken and
        // token. Otherwise the page reloads, and its history is cleared once the load finishes.
        if (loginCallback != null) {
            this.invokeJSMethod(loginCallback, "1", encryption(MainApp.getInstance().getUserSp().utoken().get()), encryption(MainApp.getInstance().getUserSp().token().get()));
        } else {
            needClearHistory = true;
            loadUrl();
        }
    }

    /**
     * 订阅全局事件
     *
     */
    public void onEvent(final LoginCancelEvent loginCancelEvent) {
        if (loginCallback != null) {
            // -1 tells the page's login callback that login was cancelled; without a callback
            // nothing happens.
            this.invokeJSMethod(loginCallback, "-1");
        }
    }

    /**
     * 订阅全局事件
     *
     */
    public void onEvent(final RefreshGroupEvent refreshGroupEvent) {
        String params = jsMethodMap.get(REFRESH_GROUP_EVENT);
        // Calls the registered refreshGroupEvent callback with no arguments, if one exists.
        if (params != null) {
            this.invokeJSMethod(params);
        }
    }

    public WebViewFrameNew(Context context) {
        // Keeps the context for the camera, download and payment paths, then runs init.
        super(context);
        this.context = context;
        init();
    }

    @Override
    public WebBaseChromeClient getWebBaseChromeClient() {
        // Keeps the new client in chromeClient so onWebActivityResult can finish its pending
        // upload callbacks.
        chromeClient = new BaseChromeClient(this);
        return chromeClient;
    }

    @Override
    public WebViewBaseClient getWebViewBaseClient() {
        // Page client. It clears history after a store-change reload, injects the vConsole asset
        // outside the release environment, and restores native navigation before Alipay scheme
        // URLs are handled.
        return new WebViewBaseClient(this) {
            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);

                // The flag is reset right away, so only the first page load after a store change
                // clears history.
                if (needClearHistory) {
                    webView.clearHistory();
                    needClearHistory = false;
                }

                // 非正式环境下注入 vConsole 调试面板
                if (!DebugHelper.isReleaseEnv()) {
                    webView.loadUrl("javascript:" + ViewUtils2.readAssetText("UTF-8", "vconsole.min.js"));
                    webView.loadUrl("javascript:var vConsole = new VConsole();");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Both the alipays: and alipay prefixes re-enable native navigation before the
                // base client decides how to load the URL.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    disableNavi(1);
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        };
    }

    public WebViewFrameNew(Context context, AttributeSet attr) {
        // XML constructor; same setup as the single-argument constructor.
        super(context, attr);
        this.context = context;
        init();
    }

    /**
     * Order matters. Services and singletons come first, then EventBus registration, then the
     * header is set to NAVI_DISABLE so back presses go to the page by default. Bridges are
     * attached before takeToken seeds the frame params.
     */
    private void init() {
        userService = ServiceLocator.get(ServiceFactory.class).create(PrivacyPolicyApi.class);
        payCenterService = ServiceLocator.get(ServiceFactory.class).create(PayCenterService.class);
        wxShareEngine = WechatLoginManager.getInstance();
        shoppingCartEngine = CartRemindManager.getInstance();
        EventBus.register(this);

        disableNavi(NAVI_DISABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets page media start playing without a user gesture, from API 17 on.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // The same interface is exposed under two names, each backed by its own JSInterface
        // instance over this frame.
        webView.addJavascriptInterface(new JSInterface(this), "mall");
        webView.addJavascriptInterface(new JSInterface(this), "android");
        // Downloads are not saved in the app: the URL is handed to an ACTION_VIEW intent with the
        // BROWSABLE category.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                context.startActivity(intent);
            }
        });
        // 向页面注入 MCBridge 标记对象
        webView.addJavascriptInterface(Boolean.TRUE, "MCBridge");

        // Two bridge objects for the jsbridge's addJavascriptObject, one with no namespace and one
        // under mcsc.
        webView.addJavascriptObject(new MCJSInterface(this), null);
        webView.addJavascriptObject(new MCJSInterfaceMCSC(this), "mcsc");

        DeviceFingerprint.setup(webView);

        // jsbridge SDK 的接口：关闭/返回/拨号、应用与用户信息、跳转、状态栏
        MCJSInterfaceCallbacks sdkCallbacks = new MCJSInterfaceCallbacks(this);
        // The activity and status bar interfaces are attached only when the context is an
        // Activity, while the app info and router interfaces are attached every time.
        if (context instanceof Activity) {
            MCActivityJsInterface.setup((Activity) context, webView);
            MCStatusBarJsInterface.setup((Activity) context, webView, sdkCallbacks);
        }
        MCAppInfoJsInterface.setup(webView, sdkCallbacks);
        MCRouterJsInterface.setup(webView, sdkCallbacks);

        // Seeds the auth and analytics params before the first page load.
        takeToken();
    }

    /**
     * Serialises the cart as a JSON array of {unique_id, num} objects, with num as a string and
     * "0" for a null item. A null or empty cart gives []. Element order follows the HashSet and is
     * not stable.
     */
    private String getShopCart() {
        HashMap<String, ShoppingCartItem> cartItems = this.shoppingCartEngine.getCartItems();
        Set l = new HashSet();
        if (null != cartItems && cartItems.size() > 0) {
            for (Map.Entry<String, ShoppingCartItem> entry : cartItems.entrySet()) {
                Map item = new HashMap();
                l.add(item);
                item.put("unique_id", entry.getKey());
                item.put("num", null == entry.getValue() ? "0" : "" + entry.getValue().getNum());
            }
        }
        return new Gson().toJson(l);
    }

    @Override
    public void assertParams() {
        // Adds a check that setPage has run; without a page, an IllegalArgumentException is
        // thrown.
        super.assertParams();
        if (page == null) {
            throw new IllegalArgumentException("this argument is required, it must not be null");
        }
    }

    public void closeWebPage() {
        // Throws through assertParams if setPage was never called; otherwise it finishes the host
        // activity.
        assertParams();
        page.getActivity().finish();
        Logger2.debug("closeWebPage");
    }

    /**
     * Saves the company id and runs login type 13 for it. On failure, it calls the page function
     * named callbackName through a javascript: URL, with the response JSON as a quoted string
     * argument, or with no argument when the response is null.
     */
    public void checkCommpany(String companyId, final String callbackName) {
        MainApp.getInstance().getUserSp().companyId().set(companyId);
        final LoginRequest loginRequest = new LoginRequest(userService);
        loginRequest.setup(13, companyId, new LoginCallback() {
            @Override
            public void failLoginCallback(int code, LoginResultResponse response) {
                String url = response != null
                        ? "javascript:" + callbackName + "('" + new Gson().toJson(response) + "')"
                        : "javascript:" + callbackName + "()";
                getWebView().loadUrl(url);
            }

            @Override
            public void successLoginCallback(LoginResultResponse response) {
                // 登录成功后按记录的目标页跳转
                switch (GlobalConfig.loginTarget) {
                    // Targets 1 and 3 open main screens and 4 the shopping cart, each then reset
                    // to -1. Any other value, including -1, opens nothing and is left unchanged,
                    // and then CompanySelectedEvent is posted and the page closes.
                    case 1:
                        ServiceLocator.get(IKeyCustomerMain.class).shoppingart();
                        GlobalConfig.loginTarget = -1;
                        break;
                    case 3:
                        ServiceLocator.get(IKeyCustomerMain.class).home();
                        GlobalConfig.loginTarget = -1;
                        break;
                    case 4:
                        ServiceLocator.get(IKeyCustomerShoppingCart.class).shoppingCart();
                        GlobalConfig.loginTarget = -1;
                        break;
                    default:
                        break;
                }
                EventBus.postEvent(new CompanySelectedEvent());
                closeWebPage();
            }
        });
        // The network outcome goes back to loginRequest.handleSuccess or handleFailure; a failure
        // passes on only the throwable's message.
        RequestHelper.request(loginRequest.createRequest(), new RequestCallback2<LoginResultResponse>() {
            @Override
            public void onRequestOk(LoginResultResponse response) {
                loginRequest.handleSuccess(response);
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                loginRequest.handleFailure(throwable.getMessage());
            }
        });
    }

    /**
     * Same login flow, but results go to the caller's LoginCallback, which may be null. Unlike the
     * other overload, an unset target of -1 opens the home screen.
     */
    public void checkCommpany(String companyId, final LoginCallback loginRequestCallback) {
        MainApp.getInstance().getUserSp().companyId().set(companyId);
        final LoginRequest loginRequest = new LoginRequest(userService);
        loginRequest.setup(13, companyId, new LoginCallback() {
            @Override
            public void failLoginCallback(int code, LoginResultResponse response) {
                if (loginRequestCallback != null) {
                    loginRequestCallback.failLoginCallback(code, response);
                }
            }

            @Override
            public void successLoginCallback(LoginResultResponse response) {
                // 登录成功后按记录的目标页跳转，未记录时回到首页
                switch (GlobalConfig.loginTarget) {
                    case -1:
                        ServiceLocator.get(IKeyCustomerMain.class).home();
                        GlobalConfig.loginTarget = -1;
                        break;
                    case 1:
                        ServiceLocator.get(IKeyCustomerMain.class).shoppingart();
                        GlobalConfig.loginTarget = -1;
                        break;
                    case 3:
                        ServiceLocator.get(IKeyCustomerMain.class).home();
                        GlobalConfig.loginTarget = -1;
                        break;
                    case 4:
                        ServiceLocator.get(IKeyCustomerShoppingCart.class).shoppingCart();
                        GlobalConfig.loginTarget = -1;
                        break;
                    default:
                        break;
                }
                // The caller's success callback runs after the target navigation and before
                // CompanySelectedEvent is posted and the page closes.
                if (loginRequestCallback != null) {
                    loginRequestCallback.successLoginCallback(response);
                }
                EventBus.postEvent(new CompanySelectedEvent());
                closeWebPage();
            }
        });
        RequestHelper.request(loginRequest.createRequest(), new RequestCallback2<LoginResultResponse>() {
            @Override
            public void onRequestOk(LoginResultResponse response) {
                loginRequest.handleSuccess(response);
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                loginRequest.handleFailure(throwable.getMessage());
            }
        });
    }

    public void takeToken() {
        // Stores auth and analytics values as frame params. data holds the encrypted utoken and
        // token the encrypted token. tickets, companyToken and deviceToken go through getEncrypt,
        // and empty results become empty strings.
        String encode = encryption(MainApp.getInstance().getUserSp().utoken().get());
        String token = MainApp.getInstance().getUserSp().token().get();
        setParam("data", encode == null ? "" : encode);
        encode = encryption(token);
        setParam("token", TextUtils.isEmpty(encode) ? "" : encode);
        encode = getEncrypt(MainApp.getInstance().getUserSp().tickets().get());
        setParam("tickets", TextUtils.isEmpty(encode) ? "" : encode);
        encode = getEncrypt(MainApp.getInstance().getUserSp().companyToken().get());
        setParam("companyToken", TextUtils.isEmpty(encode) ? "" : encode);
        encode = getEncrypt(MainApp.getInstance().getUserSp().deviceToken().get());
        setParam("deviceToken", TextUtils.isEmpty(encode) ? "" : encode);
        // ptoken carries the raw token and is set only when a token exists.
        if (!TextUtils.isEmpty(token)) {
            setParam("ptoken", token);
        }
        setParam("app_version", DensityUtils.getAppVersionName(getContext()));
        setParam("__analytics__as", "2");
        setParam("__analytics__device_id", DensityUtils.getDeviceId(getContext()));
    }

    private static String getEncrypt(final String str) {
        // Encrypts only when GlobalConfig.needEncrypt() is true; otherwise the value is returned
        // unchanged.
        if (GlobalConfig.needEncrypt()) {
            return encryption(str);
        } else {
            return str;
        }
    }

    private static String encryption(String data) {
        // Encrypts with the key from CryptoKeyHolder. Any exception is logged and becomes an empty
        // string, so callers get "" instead of an exception.
        try {
            return CryptoUtils.encrypt(data, CryptoKeyHolder.getInstance().getKey());
        } catch (Exception e) {
            Logger2.error(e);
            return "";
        }
    }

    public void removeToken() {
        // Removes token, data, app_version and the two analytics params. tickets, companyToken,
        // deviceToken and ptoken set by takeToken stay.
        removeParam("token");
        removeParam("data");
        removeParam("app_version");
        removeParam("__analytics__as");
        removeParam("__analytics__device_id");
    }

    public void setPage(BaseActivity p) {
        // Sets the host page that closeWebPage, toasts, loading indicators, tracking, the share
        // popup and the payment SDK calls use; it must be set before any of them run.
        this.page = p;

        if (BaseActivity.isActivityDestroyed(this.page.getActivity())) {
            this.page.getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
            this.page.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public View addErrorView() {
        // Creates the error view at full size with this frame as its click listener, so a tap
        // calls onErrorClick.
        ErrorView errorView = new ErrorView(getContext());
        errorView.setOnErrorClickListener(this);
        this.addView(errorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return errorView;
    }

    @Override
    public void showErrorView(boolean show) {
        // While the error view shows, native navigation is re-enabled, so back is handled natively
        // instead of by the page.
        super.showErrorView(show);
        if (show) {
            disableNavi(1);
        }
    }

    @Override
    public void onErrorClick() {
        // Retries the frame's current URL after a load error.
        this.loadUrl();
    }

    @Override
    public void onWebGoBack() {
        super.onWebGoBack();
    }

    @Override
    public void onWebGoBackLast() {
        // With no web history left, going back closes the page.
        closeWebPage();
    }

    @Override
    public void onWebResume() {
        // Resumes WebView timers before the base resume. It then pushes the cart JSON to a
        // refreshMarketEvent callback, if one is registered, so the page sees cart changes made
        // while it was in the background.
        webView.resumeTimers();
        super.onWebResume();
        String params = jsMethodMap.get(MARKET_CART_EVENT);
        if (params != null) {
            this.invokeJSMethod(params, getShopCart());
        }
    }

    @Override
    public void onWebPause() {
        // Pauses WebView timers while the page is in the background; onWebResume resumes them.
        webView.pauseTimers();
        super.onWebPause();
    }

    @Override
    public void onWebDestroy() {
        // Unregisters from EventBus, matching the register call in init, before the base teardown.
        EventBus.unregister(this);
        super.onWebDestroy();
    }

    @Override
    public void onWebActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch order: WebViewCacheManager first, then the scan request code, then the base
        // class, then the gallery, camera and request code 10 branches.
        if (WebViewCacheManager.getInstance().onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        // 扫码页返回
        if (requestCode == 49374) {
            // Scan result. RESULT_OK reads the contents through IntentIntegrator, and result code
            // 1 reads the QR_CODE extra; anything else counts as a cancel. The page gets {status:
            // SUCCESS, code} or {status: CANCEL}, and the callback name is cleared.
            String code = null;
            if (resultCode == Activity.RESULT_OK) {
                code = IntentIntegrator.parseActivityResult(requestCode, resultCode, data).getContents();
            } else if (resultCode == 1) {
                code = data.getStringExtra("QR_CODE");
            }
            JsonObject json = new JsonObject();
            if (code == null) {
                json.addProperty("status", "CANCEL");
                Logger2.debug("Cancelled");
            } else {
                json.addProperty("status", "SUCCESS");
                json.addProperty("code", code);
            }
            this.invokeJSMethod(qrScanCallback, json.toString());
            qrScanCallback = null;
            return;
        }

        super.onWebActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PICK_IMAGE) {

            // Nothing is pending when the chooser was already completed, for example by cancelling
            // the dialog.
            if (chromeClient.uploadMsg == null && chromeClient.uploadMsgL == null) return;

            // A cancelled or empty result gives a null URI, which is still delivered so the
            // WebView can open another chooser.
            Uri uri = (data == null || resultCode != Activity.RESULT_OK ? null : data.getData());

            // Only one callback is completed; the single-URI one wins if both are set.
            if (chromeClient.uploadMsg != null) {
                chromeClient.uploadMsg.onReceiveValue(uri);
                chromeClient.uploadMsg = null;
            } else if (chromeClient.uploadMsgL != null) {
                if (uri != null)
                    chromeClient.uploadMsgL.onReceiveValue(new Uri[]{uri});
                else chromeClient.uploadMsgL.onReceiveValue(null);
                chromeClient.uploadMsgL = null;
            }
        } else if (requestCode == REQUEST_CODE_IMAGE_CAPTURE) {  //拍照文件

            if (chromeClient.uploadMsg == null && chromeClient.uploadMsgL == null) return;

            Uri uri = (data == null || resultCode != Activity.RESULT_OK ? null : data.getData());

            // A camera app given EXTRA_OUTPUT may return no data. Then, with RESULT_OK, the file
            // from takePhoto is used if it exists; for example, null data plus RESULT_OK with the
            // file present gives a file: URI.
            if (uri == null && resultCode == Activity.RESULT_OK) {
                File photoFile = new File(chromeClient.cameraFilePath);

                if (photoFile.exists()) {
                    uri = Uri.fromFile(photoFile);
                }
            }

            if (chromeClient.uploadMsg != null) {
                chromeClient.uploadMsg.onReceiveValue(uri);
                chromeClient.uploadMsg = null;
            } else if (chromeClient.uploadMsgL != null) {
                if (uri != null)
                    chromeClient.uploadMsgL.onReceiveValue(new Uri[]{uri});
                else chromeClient.uploadMsgL.onReceiveValue(null);
                chromeClient.uploadMsgL = null;
            }
        } else if (requestCode == 10) {  //app调用银联 支付后回调
            // Request code 10 reads pay_result from the extras. success follows the same
            // recharge-or-order branch as the other channels, fail and cancel only show a toast,
            // and any other value is ignored.
            if (data == null) return;
            Bundle bundle = data.getExtras();
            String payResult = bundle.getString("pay_result");

            if (payResult.equalsIgnoreCase("success")) {
                if (TextUtils.isEmpty(orderId)) {
                    notifyRechargeSuccess();
                } else {
                    page.showLoading();
                    getPayResult(0);
                }
            } else if (payResult.equalsIgnoreCase("fail")) {
                page.showToast("支付失败");
            } else if (payResult.equalsIgnoreCase("cancel")) {
                page.showToast("您已取消支付");
            }
        }
    }

    @Override
    public void onWebBackPressed() {
        // While native navigation is disabled, the page's backPressed function decides what back
        // does.
        if (disableNativeNavi) {
            this.invokeJSMethod("backPressed");
        } else {
            super.onWebBackPressed();
        }
    }

    public MCWebView getWebView() {
        // Exposes the inner jsbridge WebView, which checkCommpany uses to run failure callbacks.
        return this.webView;
    }

    public MCWebViewGroup getWebViewGroup() {
        return this.webViewGroup;
    }

    /**
     * Share popup actions read shareParams by slot. Cancel tracks slot 4 as its params and closes
     * the popup.
     */
    private SharePopupWindow.Callback callback = new SharePopupWindow.Callback() {
        @Override
        public void onCancelClick() {
            page.trackEvent("n.125.981.0", shareParams.get(4));
            wxSharePopupWindow.dismiss();
        }

        @Override
        public void onFriendClick() {

            // The friend and timeline actions differ only in the channel name added to the URL and
            // the final boolean passed to shareWebPage.
            String shareUrl = getWXChannelUrl(shareParams.get(3), "wxsession", shareParams.get(4));

            wxShareEngine.shareWebPage(MainApp.getInstance(), shareParams.get(0), shareParams.get(1), shareParams.get(2), shareUrl, false);
            wxSharePopupWindow.dismiss();
        }

        @Override
        public void onFriendCircleClick() {

            String shareUrl = getWXChannelUrl(shareParams.get(3), "wxtimeline", shareParams.get(4));

            wxShareEngine.shareWebPage(MainApp.getInstance(), shareParams.get(0), shareParams.get(1), shareParams.get(2), shareUrl, true);
            wxSharePopupWindow.dismiss();
        }
    };

    private String getWXChannelUrl(String url, String channel, String expChannel) {
        // Records the channel on the current share task so the later result tracking can report
        // it.
        if (shareTask != null) {
            shareTask.setShareChannel(channel);
        }
        // For a non-empty URL, tracks the click and appends share_uid (the company id, or the text
        // null when there is no company), share_source=2 and exposure_channel; for example,
        // wxsession adds exposure_channel=wxsession. An empty URL comes back unchanged and
        // untracked.
        if (!TextUtils.isEmpty(url)) {
            page.trackEvent("n.125.605.0", "exposure_channel:" + channel + "$" + expChannel);
            url = UrlUtils.addParam(url, "share_uid", StartupEngine.getInstance().getCompanyInfo() == null ? "null" : StartupEngine.getInstance().getCompanyInfo().getCompany_id());
            url = UrlUtils.addParam(url, "share_source", "2");
            return UrlUtils.addParam(url, "exposure_channel", channel);
        } else {
            return url;
        }
    }

    private void showSharePopWindow(String picUrl, String h5Url, String description, String title, String expChannel) {
        // Without a page URL, nothing is shown and shareParams keep their old values.
        if (TextUtils.isEmpty(h5Url)) return;

        shareParams.clear();
        shareParams.add(title);
        shareParams.add(picUrl);
        shareParams.add(description);
        shareParams.add(h5Url);
        shareParams.add(expChannel);

        // The popup is created once and reused, and one that is already showing is left open.
        // shareParams are replaced either way, so the buttons use the newest values.
        if (this.wxSharePopupWindow != null) {
            if (!this.wxSharePopupWindow.isShowing()) {
                this.wxSharePopupWindow.showAtLocation(this.webView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else {
            this.wxSharePopupWindow = new SharePopupWindow(this.page.getActivity(), callback);
            this.wxSharePopupWindow.showAtLocation(this.webView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void recharge(int platform, int orderAmount, String orderId) {
        // Requests a prepay order: channel 22 for platform 1, and only when WeChat is installed
        // (otherwise nothing happens), or channel 32 for platform 2. An empty orderId is sent as
        // null; other platforms do nothing.
        this.orderId = orderId;
        Logger2.debug("recharge " + platform + "_" + orderAmount);
        this.orderAmount = orderAmount;
        if (platform == 1) {
            //微信充值
            if (wxShareEngine.isWechatInstalled()) {
                if (TextUtils.isEmpty(orderId)) {
                    paymentPrePay(null, String.valueOf(this.orderAmount), MainApp.getInstance().getUserSp().utoken().get(), "2", 22, "微信充值");
                } else {
                    paymentPrePay(orderId, String.valueOf(this.orderAmount), MainApp.getInstance().getUserSp().utoken().get(), "2", 22, "微信充值");
                }
            }
        } else if (platform == 2) {
            if (TextUtils.isEmpty(orderId)) {
                paymentPrePay(null, String.valueOf(this.orderAmount), MainApp.getInstance().getUserSp().utoken().get(), "2", 32, "支付宝充值");
            } else {
                paymentPrePay(orderId, String.valueOf(this.orderAmount), MainApp.getInstance().getUserSp().utoken().get(), "2", 32, "支付宝充值");
            }
        }
    }

    public void newRecharge(int platform, String json, String order_type) {
        // Parses a pay order JSON that the page has already prepared. A null result or any error
        // while parsing or reading data shows one toast and stops. payOrderNo and WXPay_APP_ID are
        // taken before dispatching.
        this.orderId = order_type;
        PayOrderResult payOrderResult;
        try {
            payOrderResult = new Gson().fromJson(json, PayOrderResult.class);
            if (payOrderResult == null) {
                page.showToast("json格式返回错误");
                return;
            }
            payOrderNo = payOrderResult.getData().getPay_order_no();
            WXPay_APP_ID = payOrderResult.getData().getAppid();
        } catch (Exception e) {
            page.showToast("json格式返回错误");
            return;
        }
        Logger2.debug("new recharge " + platform + "_" + json);
        // Platform 1 is WeChat, 2 Alipay, 4 UnionPay and 6 ccbNetPay; 3 and any other value do
        // nothing.
        if (platform == 1) {
            //微信充值
            if (wxShareEngine.isWechatInstalled()) {
                wechatPayReqest(payOrderResult);
            } else {
                payFail(1, 1, "0", "未安装微信或者微信版本不支持支付");
            }
        } else if (platform == 2) {
            // Builds the Alipay order string; for example, params a=1 and sign xyz give
            // a=1&sign="xyz"&sign_type="RSA".
            String alipayInfo = payOrderResult.getData().getParams() + "&sign=\"" + payOrderResult.getData().getSign() + "\"&sign_type=\"RSA\"";
            payByAlipay(alipayInfo);
        } else if (platform == 3) {
            // 此渠道不做处理
        } else if (platform == 4) {
            cloudPayReqest(payOrderResult, payOrderResult.getData().getThird_trade_url(), payOrderResult.getData().getMode());
        } else if (platform == 6) {
            ccbNetPay(payOrderResult.getData().getThird_trade_url());
        }
    }

    /**
     * 每次充值都要用新的订单去请求支付
     *
     */
    private void paymentPrePay(String orderId, String rmb, String utoken, String source, int payChannelId, String remark) {
        // Creates a new pay order on the server for each attempt, with source android, and stores
        // payOrderNo. Channel 22 goes to wechatPayReqest; channel 32 goes to Alipay when ret is 1
        // and otherwise shows the server message. A network failure only hides the loading
        // indicator.
        page.showLoading();
        RequestHelper.request(payCenterService.createPayOrder(new PayOrderParam(orderId, rmb, utoken, source, payChannelId, remark, "android")), new RequestCallback2<PayOrderResult>() {
            @Override
            public void onRequestOk(PayOrderResult response) {
                payOrderNo = response.getData().getPay_order_no();
                if (payChannelId == 22) {
                    wechatPayReqest(response);
                } else if (payChannelId == 32) {
                    if (response.getRet() == 1) {
                        final String alipayInfo = response.getData().getParams() + "&sign=\"" + response.getData().getSign() + "\"&sign_type=\"RSA\"";
                        payByAlipay(alipayInfo);
                    } else {
                        //根据返回状态处理
                        page.showToast(response.getError().getMsg());
                        page.hideLoading();
                    }
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                page.hideLoading();
            }
        });
    }

    public void cloudPayReqest(PayOrderResult response, String third_trade_url, String mode) {
        // ret 0 shows the server's error message. Otherwise UnionPay starts with the trade URL as
        // its order info and the given mode, and its outcome is handled in the request code 10
        // branch of onWebActivityResult.
        page.hideLoading();
        if (response.getRet() == 0) {
            page.showToast(response.getError().getMsg());
        } else {
            UPPayAssistEx.startPay(page.getActivity(), null, null, third_trade_url, mode);
        }
    }

    public void wechatPayReqest(PayOrderResult response) {
        // Copies the server's signed fields into a PayReq. If the SDK does not send it, payFail is
        // called and a toast is shown.
        page.hideLoading();
        if (response.getRet() == 0) {
            page.showToast(response.getError().getMsg());
        } else {
            PayReq req = new PayReq();
            req.partnerId = response.getData().getPartnerid();
            req.prepayId = response.getData().getPrepayid();
            req.nonceStr = response.getData().getNoncestr();
            req.timeStamp = response.getData().getTimestamp();
            req.sign = response.getData().getSign();
            req.appId = response.getData().getAppid();
            if (!wxShareEngine.sendPayReq(req)) {
                payFail(1, 1, "0", "");
                page.showToast("微信支付失败了");
            }
        }
    }

    private void ccbNetPay(String third_trade_url) {
        // Builds the pay config with the trade URL as params and APP_OR_H5_PAY mode, and results
        // come back through ccbPayListener. context must be an Activity here.
        CcbPayConfig.Builder builder = new CcbPayConfig.Builder();
        builder.setActivity((Activity) context);
        builder.setListener(ccbPayListener);
        builder.setParams(third_trade_url);
        builder.setPayStyle(CcbPayOptions.PayMode.APP_OR_H5_PAY);
        builder.build().pay();
    }

    public CcbPayListener ccbPayListener = new CcbPayListener() {
        // Success only when the result map has SUCCESS equal to Y, and then the usual
        // recharge-or-order branch follows. A null map does nothing, and any other value shows a
        // failure toast.
        @Override
        public void onFailed(String msg) {
            page.showToast("支付失败");
        }

        @Override
        public void onSuccess(Map<String, String> tsResultMap) {
            if (tsResultMap != null) {
                if ("Y".equals(tsResultMap.get("SUCCESS"))) {
                    if (TextUtils.isEmpty(orderId)) {
                        notifyRechargeSuccess();
                    } else {
                        page.showLoading();
                        getPayResult(0);
                    }
                } else {
                    page.showToast("支付失败");
                }
            }
        }
    };

    public void payByAlipay(final String alipayInfo) {
        // PayTask.pay blocks until the user finishes, so it runs on a new thread, and
        // handlerAlipayResult is called on that thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(page.getActivity());
                // 调用支付接口，获取支付结果
                String result = alipay.pay(alipayInfo, true);
                handlerAlipayResult(result);
            }
        };

        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void handlerAlipayResult(String result) {
        // Parses the raw Alipay result string into a status and a result text.
        AlipayResult alipayResult = new AlipayResult(result);

        // 判断resultStatus 为9000则代表支付成功
        String resultInfo = alipayResult.getResult();
        String resultStatus = alipayResult.getResultStatus();

        page.hideLoading();

        // 9000 takes the success branch. 6001 shows a cancel toast and any other status a busy
        // toast; both non-success cases call payFail with the status and the result text.
        if (TextUtils.equals(resultStatus, "9000")) {
            if (TextUtils.isEmpty(orderId)) {
                notifyRechargeSuccess();
            } else {
                page.showLoading();
                getPayResult(0);
            }
        } else {
            // 判断resultStatus 为非"9000"则代表可能支付失败
            if (TextUtils.equals(resultStatus, "6001")) {
                page.showToast("支付取消");
            } else {
                page.showToast("支付宝服务繁忙");
            }

            payFail(2, 2, resultStatus, resultInfo);
        }
    }

    private void closeRedPoint() {
        // Acts only when the stored showDebt flag is 1. On ret 1 the flag is cleared and
        // ShowDebtClearEvent is posted. Failures are ignored, so the flag stays and a later call
        // tries again.
        if (TextUtils.isEmpty(MainApp.getInstance().getUserSp().showDebt().get())) {
            return;
        }
        if (MainApp.getInstance().getUserSp().showDebt().get().equals("1")) {
            RequestHelper.request(payCenterService.queryDebt(new DebtNotifyParam("1", MainApp.getInstance().getUserSp().utoken().get(""))), new RequestCallback2<ShowDebtResult>() {
                @Override
                public void onRequestOk(ShowDebtResult response) {
                    if (response != null && 1 == response.getRet()) {
                        MainApp.getInstance().getUserSp().showDebt().set("");
                        EventBus.postEvent(new ShowDebtClearEvent());
                    }
                }

                @Override
                public void onRequestFailure(Throwable throwable) {
                }
            });
        }
    }

    public void disableNavi(int enable) {
        // Values other than 0 and 1 keep disableNativeNavi as it was, but still apply a
        // HeaderParameter with no type set.
        HeaderParameter headerParameter = new HeaderParameter();
        if (enable == 0) {
            disableNativeNavi = true;
            headerParameter.setType(0);
        } else if (enable == 1) {
            disableNativeNavi = false;
            headerParameter.setType(1);
        }
        this.getWebViewGroup().applyHeader(headerParameter);
    }

    public void hideShare() {
        // Only hides the button; it stays attached, and showShare makes it visible again.
        if (this.shareView != null) {
            this.shareView.setVisibility(GONE);
        }
    }

    public void showShare(final ShareTask job) {
        // Keeps the task for the button click and for share tracking. The first call builds a
        // share button at the top right, below the status bar in a 44dp row; later calls only make
        // it visible again.
        this.shareTask = job;
        if (this.shareView == null) {
            this.shareView = new RelativeLayout(this.getContext());
            this.shareView.setBackgroundColor(0xFFF0);
            this.shareView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap tracks the task's params and runs the task, which opens the share
                    // popup.
                    if (shareTask != null) {
                        WebViewFrameNew.this.page.trackEvent("n.125.602.0", shareTask.getParams());
                        WebViewFrameNew.this.shareTask.run();
                    }
                }
            });
            TextView shareTxt = new TextView(this.getContext());
            RelativeLayout.LayoutParams relative = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relative.addRule(RelativeLayout.CENTER_IN_PARENT);
            relative.leftMargin = relative.rightMargin = BaseActivity.dip2px(getContext(), 20);
            this.shareView.addView(shareTxt, relative);
            shareTxt.setText("分享");
            shareTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelOffset(R.dimen.web_page_title));
            shareTxt.setTextColor(getResources().getColor(R.color.app_style_color));
            // 右上角，与页头按钮同一行（页头在状态栏之下，高 44dp）
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BaseActivity.dip2px(getContext(), 44), Gravity.TOP | Gravity.END);
            lp.topMargin = getWebViewGroup().statusBarHeight;
            this.addView(this.shareView, lp);
        } else {
            this.shareView.setVisibility(VISIBLE);
        }
    }

    /**
     * A share action with its tracking data. run opens the share UI, getParams gives the tracking
     * params, and getWXChannelUrl fills shareChannel when a channel is picked so the share result
     * tracking can report it.
     */
    public static abstract class ShareTask implements Runnable {

        private String shareChannel;

        public String getShareChannel() {
            return shareChannel;
        }

        public void setShareChannel(String shareChannel) {
            this.shareChannel = shareChannel;
        }

        public abstract String getParams();
    }
}

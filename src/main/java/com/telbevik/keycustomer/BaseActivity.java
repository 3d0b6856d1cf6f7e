/*
 * Abstract base for the app's pages. onCreate registers the page with AppManager, tints the status
 * bar and reads the referrer and typed pageParams from the launching Intent. onDestroy unregisters
 * the page and runs releasePage while holding pageLock. Lifecycle callbacks record the current
 * step in pageState, and onResume points the static currentActivity and currentObject at this
 * page. Each page has one LoadingDialog: pause, start and showLoading create or show it, and
 * resume dismisses it, each on the UI thread. isPageVisible, which those calls check, throws
 * unless it is called on the main thread or on the thread that took pageLock.
 */
package com.telbevik.keycustomer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.efs.sdk.launch.LaunchManager;
import com.telbevik.android.cms.R;

import androidx.fragment.app.FragmentManager;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 基础ACTIVITY
 */
public abstract class BaseActivity<PageParams extends BaseParams.ActivityArgsHolder> extends ActivityBase
        implements BaseParams<PageParams> {

    /**
     * Filled from the analysisReferrer extra or by setReferrer; getPageName returns it.
     */
    public String referrer; // 入口标记参数
    /**
     * Deserialized from the pageParams extra; it stays null when the Intent carries none.
     */
    public PageParams pageParams;
    public Lock pageLock = new ReentrantLock();
    public BaseActivity currentPage;
    public PageRouter appConfig;
    /**
     * Id of the thread that took pageLock through lockPage, or -1 when none did. isPageVisible
     * lets that thread through, as well as the main thread.
     */
    public long lockThreadId = -1L;

    /**
     * Shared by all pages; onResume points both fields at the page being resumed.
     */
    public static Activity currentActivity;
    public static Object currentObject;

    // Handler实例
    public final Handler handler = new Handler();
    /**
     * Created lazily by whichever of pause, start or showLoading runs first. resume and
     * releasePage dismiss it and set it back to null.
     */
    public LoadingDialog loadingDialog;

    // 页面状态
    public BaseParams.LifecycleEvent pageState;
    // 状态栏颜色
    public StatusBarTintManager statusBarManager;

    /**
     * Adding 0.5 before the int cast rounds the result: 10 dp at density 2.75 gives 27.5 + 0.5 =
     * 28 px.
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Below API 17 this is always false, and isContextDestroyed inherits that result.
     */
    @TargetApi(17)
    public static boolean isActivityDestroyed(Activity activity) {
        // isDestroyed在17版本后才提供
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    @Override
    public void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
        pageState = BaseParams.LifecycleEvent.stop;
    }

    /**
     * 页面A跳转到页面B时执行，再回到A时执行 onRestart ——> onStart
     */
    @Override
    public void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        // releasePage runs between lockPage and unlockPage, so its switch of pageState to destroy
        // happens under pageLock. A call to isPageVisible from this thread in the meantime passes
        // the thread check.
        AppManager.getInstance().removeActivity(this);
        lockPage();
        releasePage();
        unlockPage();
        super.onDestroy();
    }

    @Override
    public void trackEvent(String actName, String description) {
    }

    @Override
    public PageInfo getPresenter() {
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Throws RuntimeException unless called on the main thread or on the thread stored in
     * lockThreadId. It returns true only when pageState is destroy. In any other state, such as
     * after onResume, it returns false, and pause, start and showLoading then show the dialog.
     */
    @Override
    public boolean isPageVisible() {
        long thread = Thread.currentThread().getId();
        if (thread != this.lockThreadId && thread != Looper.getMainLooper().getThread().getId()) {
            throw new RuntimeException("You must get the page lock first!");
        } else {
            return this.pageState == BaseParams.LifecycleEvent.destroy;
        }
    }

    @Override
    public void showMessage(String text) {
        DialogHelper.showToastText(text);
    }

    @Override
    public void resume() {
        // Posted to the UI thread. The dialog is dismissed and dropped only if it is showing;
        // otherwise the instance is kept for reuse.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }

    public int dpToPxInstance(float dpValue) {
        return (int) (dpValue * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void finish() {
        // destroy applies the slide_in_left and slide_out_right transition right after finishing,
        // so closePage gets that transition too.
        super.finish();
        this.destroy();
    }

    @Override
    public void pause() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the dialog dimmed here and undimmed in start. An existing dialog is reused
                // as it is, and only its dim setting changes.
                if (!isPageVisible()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(BaseActivity.this);
                        loadingDialog.setCancelable(false);
                    }

                    loadingDialog.setDimEnabled(true);
                    loadingDialog.show();
                }

            }
        });
    }

    @Override
    public void setTitle2(String title) {

    }

    @Override
    public String getPageName() {
        return this.referrer;
    }

    public void showToast(final String message) {
        // Switches to the UI thread, so any thread may call it.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(message);
            }
        });
    }

    public void showDefaultToast() {
        this.showToast(getResources().getString(R.string.request_failed_try_again));
    }

    @SuppressWarnings("unchecked")
    public PageParams getPageParams() {
        return this.pageParams;
    }

    public final void parseIntentExtras() {
        Bundle bundle = this.getIntent().getExtras();
        // A key that is absent leaves its field unchanged, and a null bundle changes nothing.
        if (bundle != null) {
            if (bundle.containsKey("analysisReferrer")) {
                this.referrer = bundle.getString("analysisReferrer");
            }

            if (bundle.containsKey("pageParams")) {
                this.pageParams = (PageParams) bundle.getSerializable("pageParams");
            }
        }

    }

    public void closePage() {
        this.finish();
    }

    public void releasePage() {
        EventBus.post(new ActivityEvent(this.getClass().getName()));
        Logger2.d("page destry >>>>" + this.getClass().getName());
        this.pageState = BaseParams.LifecycleEvent.destroy;
        // currentPage is read here for the log line, so it must still be non-null; it is set to
        // null further down.
        Logger2.d(this.getClass().getName() + ":" + this.currentPage.getClass().getName() + ":" +
                (this.currentActivity == null ? null : this.currentActivity.getClass().getName()) +
                ":" + (this.currentObject == null ? null : this.currentObject.getClass().getName()));
        // The statics are cleared only while they refer to this page, so a page resumed since then
        // stays current.
        if (this.currentActivity == this) {
            this.currentActivity = null;
        }

        if (this.currentObject == this) {
            this.currentObject = null;
        }

        this.currentPage = null;
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }

    }

    public final void lockPage() {
        // The id is recorded only after the lock is acquired, so it names the thread now holding
        // the lock.
        this.pageLock.lock();
        this.lockThreadId = Thread.currentThread().getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        HandlerThread handlerThread = new HandlerThread("MobclickAgent");
        handlerThread.start();
        new Handler(handlerThread.getLooper());
        handlerThread.quit();

        this.currentPage = this;
        this.appConfig = PageRouter.getInstance();
        // Must exist before setStatusBarColor on the next line, which calls into it.
        statusBarManager = new StatusBarTintManager(this);
        setStatusBarColor(getResources().getColor(R.color.app_style_color));
        // Runs at the end of onCreate, so referrer and pageParams are not yet read from the Intent
        // while super.onCreate runs.
        this.parseIntentExtras();
    }

    public final void unlockPage() {
        // Reset while the lock is still held. unlockPage must run on the thread that called
        // lockPage, or ReentrantLock.unlock throws IllegalMonitorStateException.
        this.lockThreadId = -1L;
        this.pageLock.unlock();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.pageState = BaseParams.LifecycleEvent.pause;
    }

    public final void postDelayed(Runnable runnable, long delay) {
        this.handler.postDelayed(runnable, delay);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.pageState = BaseParams.LifecycleEvent.resume;
        currentActivity = this;
        currentObject = this;
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    @Override
    public void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        super.onStart();
        this.pageState = BaseParams.LifecycleEvent.start;
    }

    @Override
    public void start() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isPageVisible()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(BaseActivity.this);
                        loadingDialog.setCancelable(false);
                    }

                    loadingDialog.setDimEnabled(false);
                    loadingDialog.show();
                }

            }
        });
    }

    @Override
    public void stop() {
        // Uses the mirror of the slide pair that destroy applies after finish.
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void setPageParams(PageParams pageParams) {
        this.pageParams = pageParams;
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor(int color) {
        // From KITKAT on, status bar and navigation bar tinting are enabled first; on older
        // versions only the color is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarManager.setStatusBarTintEnabled(true);
            statusBarManager.setNavigationBarTintEnabled(true);
            statusBarManager.setTintColor(color);
        } else {
            statusBarManager.setTintColor(color);
        }
    }

    public void showLoading() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a dialog created here gets the message and the true constructor flag. A
                // dialog left by pause or start is reused without them and is only switched to
                // dimmed.
                if (!isPageVisible()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(BaseActivity.this, true);
                        loadingDialog.setCancelable(false);
                        loadingDialog.setMessage("加载中...");
                    }

                    loadingDialog.setDimEnabled(true);
                    loadingDialog.show();
                }

            }
        });
    }

    @Override
    public String getPageSpm() {
        return null;
    }

    @Override
    public void destroy() {
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // ---- 页面能力（结算、选券等页面调用）----

    /**
     * 跳转时用来打开弹窗、提示的 context，即本页面
     */
    public final Context pageContext = this;

    /**
     * getActivityArgs, getPageArgs, pageArgs and getArgs all return the same pageParams field.
     */
    public PageParams getActivityArgs() {
        return getPageParams();
    }

    public PageParams getPageArgs() {
        return getPageParams();
    }

    /**
     * 页面的埋点信息；子页面覆盖它给出自己的页面 id
     */
    public PageInfo createPageInfo() {
        // getPresenter returns null in this class.
        return getPresenter();
    }

    public boolean isPageDestroyed() {
        return isFinishing() || isDestroyed();
    }

    public void hideLoading() {
        resume();
    }

    /**
     * 页面级加载（进入页面拉数据时），与提交时的 showLoading 共用同一个加载框
     */
    public void showPageLoading() {
        showLoading();
    }

    public FragmentManager getDialogFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * dip2px, both forms of dp2px and dpToPx(float) forward to dpToPx(Context, float).
     */
    public static int dip2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    public int dp2px(float dpValue) {
        return dpToPx(this, dpValue);
    }

    public static boolean isContextDestroyed(Context context) {
        // Non-Activity contexts, such as the application context, give false.
        return context instanceof Activity && isActivityDestroyed((Activity) context);
    }

    // ---- 页面能力（门店、收货人页面调用）----

    /**
     * 页面的埋点信息；页面覆盖它给出自己的页面 id
     */
    public PageInfo getPageInfo() {
        return createPageInfo();
    }

    public PageInfo getPageStat() {
        return getPageInfo();
    }

    public PageInfo getPageTrack() {
        return getPageInfo();
    }

    /**
     * 以 spm 上报一次点击，type 为附加说明
     */
    public void trackSpm(String spm, String type) {
        // getPageInfo must return non-null here. The base chain through createPageInfo ends at
        // getPresenter's null, so a subclass has to override one of those methods.
        getPageInfo().newEvent().setEventKey(spm).setSpmExtra(type).send();
    }

    /**
     * 页面的埋点参数：来源页（referrer）与跳转带来的 spm，没有的不放
     */
    public java.util.Map<String, String> getTrackParams() {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        if (this.referrer != null) {
            params.put("referrer", this.referrer);
        }
        PageParams args = getPageParams();
        // Example: referrer "home" with no spm gives {referrer=home}; null values are never
        // stored.
        if (args != null && args.getSpm() != null) {
            params.put("spm", args.getSpm());
        }
        return params;
    }

    public PageParams pageArgs() {
        return getPageParams();
    }

    public PageParams getArgs() {
        return getPageParams();
    }

    public void setArgs(PageParams args) {
        setPageParams(args);
    }

    public <T extends android.view.View> T findViewCached(int id) {
        // Calls findViewById on every call. The return type is inferred at the call site, where a
        // wrong view type fails with ClassCastException.
        return findViewById(id);
    }

    public static int dp2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    public int dpToPx(float dpValue) {
        return dpToPx(this, dpValue);
    }
}

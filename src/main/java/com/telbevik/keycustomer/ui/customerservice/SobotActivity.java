/*
 * Wraps the Sobot chat screen so it follows the app's page contract: status bar tint, analytics,
 * loading dialog, toasts and slide transitions. Hyperlink clicks in chat go to a JumpUrlViewModel
 * as "jump_url". Its loading LiveData shows or hides the dialog, and its result either navigates
 * through Router or shows a toast. Email and phone links open a mail chooser or the dialer.
 * Lifecycle callbacks update pageState and the static current-page references. onDestroy runs its
 * teardown under pageLock, and isPageDestroyed throws for any caller that is neither the main
 * thread nor the lock holder.
 */
package com.telbevik.keycustomer.ui.customerservice;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.JumpUrlViewModel;
import com.telbevik.keycustomer.LoadingDialog;
import com.telbevik.keycustomer.Logger;
import androidx.lifecycle.Observer;
import com.telbevik.keycustomer.PageContract;
import com.telbevik.keycustomer.PageDestroyEvent;
import com.telbevik.keycustomer.PageTitleBar;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.Router;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.SessionTracker;
import androidx.core.app.ShareCompat;
import com.telbevik.keycustomer.StatusBarTintManager;
import com.telbevik.keycustomer.ToastUtil;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.conversation.SobotChatActivity;
import com.sobot.chat.listener.HyperlinkListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SobotActivity<PageParams extends PageContract.PageParamsBase> extends SobotChatActivity implements PageContract<PageParams>, HyperlinkListener {
    /**
     * Set in onResume to the latest resumed instance. They are cleared only if they still point at
     * this instance, so a newer page's entry survives this one's destruction.
     */
    public static Activity currentActivity;
    public static Object activeInstance;
    protected String pageId;
    private StatusBarTintManager statusBarHelper;
    private SessionTracker pageTracker;
    private Lock pageLock = new ReentrantLock();
    //used for check thread is in access lock or not
    private long lockOwnerThreadId = -1;
    /**
     * Null until onStart. It then follows start, resume, pause and stop, and ends at destroy in
     * onPageDestroyed.
     */
    protected PageContract.PageState pageState;
    protected LoadingDialog loadingDialog;

    private JumpUrlViewModel chatViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置标题栏样式
        SobotApi.setChatTitleDisplayMode(SobotActivity.this, SobotChatTitleDisplayMode.ShowCompanyName, "");

        // The view model must exist before observeViewModel, which attaches observers only when it
        // is non-null. onUrlClick also uses it.
        chatViewModel = ViewModelProviders.of(this).get(JumpUrlViewModel.class);
        observeViewModel();
        // Routes Sobot's link, email and phone clicks to this activity's HyperlinkListener
        // methods.
        SobotApi.setHyperlinkListener(this);

        pageTracker = SessionTracker.getInstance();

        // Must be created before setStatusBarColor, which uses it.
        statusBarHelper = new StatusBarTintManager(this);
        setStatusBarColor(getResources().getColor(R.color.app_style_color));
    }

    private void observeViewModel() {
        if (chatViewModel != null) {
            chatViewModel.loading.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean show) {
                    handleLoadingState(show);
                }

                public void handleLoadingState(Boolean show) {
                    if (show) {
                        showPageLoading();
                    } else {
                        hidePageLoading();
                    }
                }
            });

            chatViewModel.jumpUrlResult.observe(this, new Observer<BaseResult<Map<String, String>>>() {
                @Override
                public void onChanged(BaseResult<Map<String, String>> result) {
                    handleResult(result);
                }

                public void handleResult(BaseResult<Map<String, String>> baseResult) {
                    // Navigation needs ret 1 and non-null data. The "url" entry is passed to the
                    // router as it is. Any other outcome shows the error toast.
                    if (baseResult != null && baseResult.getRet() == 1 && baseResult.getData() != null) {
                        Map<String, String> data = baseResult.getData();
                        String url = data.get("url");
                        Router router = ServiceLocator.get(Router.class);
                        router.navigate(url);
                    } else {
                        showPageToast("无法打开指定页面！");
                    }
                }
            });
        }
    }

    @Override
    public void onUrlClick(String url) {
        //用于处理消息列表或者消息内容中的超链接点击事件
        Logger.e(url);
        // The clicked link goes to the server as "jump_url". The jumpUrlResult observer acts on
        // the answer.
        Map<String, String> params = new HashMap<>();
        params.put("jump_url", url);
        chatViewModel.requestJumpUrl(params);
    }

    @Override
    public void onEmailClick(String email) {
        //用于处理邮箱点击事件
        try {
            // Opens a chooser for mail apps using the message/rfc822 type, with the recipient
            // filled in and an empty subject and body. Any exception is only logged.
            ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
            builder.setType("message/rfc822");
            builder.addEmailTo(email);
            builder.setSubject("");
            builder.setText((CharSequence) "");
            builder.startChooser();
        } catch (Exception e) {
            Logger.printException(e);
        }

    }

    @Override
    public void onPhoneClick(String phone) {
        //用于处理电话号码点击事件
        try {
            // ACTION_VIEW with a tel: URI, such as "tel:12345", opens the dialer with the number
            // filled in rather than placing the call.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            Logger.printException(e);
        }
    }


    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition takes effect for the closing animation only when called right
        // after finish.
        applyCloseTransition();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor(int color) {
        // From KitKat the status bar is made translucent and the tint view is enabled before it is
        // coloured. Older versions only set the tint colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setTintColor(color);
        } else {
            statusBarHelper.setTintColor(color);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pageState = PageState.pause;
        //友盟页面统计
        MobclickAgent.onPageEnd(this.getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageState = PageState.resume;
        currentActivity = this;
        activeInstance = this;
        //友盟页面统计
        MobclickAgent.onPageStart(this.getClass().getName());
        MobclickAgent.onResume(this);
        if (!TextUtils.isEmpty(getTrackPage())) {
            pageTracker.trackPage(1, getTrackPage(), getPageId(),
                    null, getTrackId(), getTrackName());
        }
    }

    @Override
    public void onDestroy() {
        // Holding pageLock across the whole teardown means a thread that locked the page before
        // calling isPageDestroyed sees the state either before destruction starts or after it
        // ends.
        lockPage();
        super.onDestroy();
        onPageDestroyed();
        System.gc();
        unlockPage();
    }

    @Override
    public void showPageLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // runOnUiThread lets any thread call this. The dialog is created once and reused,
                // and nothing is shown once the activity is finishing or destroyed. This variant
                // passes true to LoadingDialog, unlike showPageLoadingWithoutMessage.
                if (isActivityAlive(SobotActivity.this)) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(SobotActivity.this, true);
                        loadingDialog.setCancelable(false);
                    }
                    loadingDialog.show();
                }
            }
        });
    }

    @Override
    public void showPageLoadingWithoutMessage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isActivityAlive(SobotActivity.this)) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(SobotActivity.this);
                        loadingDialog.setCancelable(false);
                    }
                    loadingDialog.show();
                }
            }
        });
    }

    @Override
    public void showPageToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show((CharSequence) message);
            }
        });
    }

    @Override
    public void hidePageLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    // Clearing the reference makes the next show call build a new dialog, so the
                    // variant used then decides its style.
                    loadingDialog = null;

                }
            }
        });
    }

    @Override
    public PageTitleBar getTitleBar() {
        return null;
    }

    @Override
    public String getPageId() {
        return pageId;
    }

    @Override
    public void trackEvent(String actionId) {
        // Click events use getTrackPage and pageId, and both are null unless set or overridden.
        pageTracker.trackClick(getTrackPage(), getPageId(), actionId);
    }

    @Override
    public void trackEventAtPosition(String actionId, String trackPos) {
        pageTracker.trackClickAtPosition(getTrackPage(), getPageId(), actionId, trackPos);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected boolean isActivityAlive(Activity activity) {
        // isDestroyed exists only from Jelly Bean MR1, so older versions can check only
        // isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !(activity.isDestroyed() || activity.isFinishing());
        } else {
            return !activity.isFinishing();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        pageTracker.pageStarted();

        //设置当前页面状态
        pageState = PageContract.PageState.start;
    }

    @Override
    public void onStop() {
        super.onStop();
        pageTracker.pageStopped();

        //设置当前页面状态
        pageState = PageContract.PageState.stop;
    }

    /**
     * The lock is taken before the owner id is recorded. unlockPage clears the id before
     * releasing, so the next holder never sees an outdated id.
     */
    public final void lockPage() {
        pageLock.lock();
        lockOwnerThreadId = Thread.currentThread().getId();
    }

    public final void unlockPage() {
        lockOwnerThreadId = -1;
        pageLock.unlock();
    }

    public void onPageDestroyed() {
        // A sticky post still reaches subscribers that register after the page is gone.
        EventBus.postSticky(new PageDestroyEvent(this.getClass().getName()));
        Logger.e("page destry >>>>" + this.getClass().getName());
        this.pageState = PageContract.PageState.destroy;

        Logger.e(this.getClass().getName() + ":" + this.getClass().getName() + ":" +
                (currentActivity == null ? null : currentActivity.getClass().getName()) + ":" +
                (activeInstance == null ? null : activeInstance.getClass().getName()));
        if (currentActivity == this) {
            currentActivity = null;
        }
        if (activeInstance == this) {
            activeInstance = null;
        }

        // The dialog is dismissed and dropped here, because onDestroy's teardown would otherwise
        // leave it on screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public boolean isPageDestroyed() {
        // The main thread always passes. A background thread passes only between its own lockPage
        // and unlockPage calls, and any other thread gets a RuntimeException.
        if (Thread.currentThread().getId() != lockOwnerThreadId && Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
            throw new RuntimeException("You must get the page lock first!");
        }
        return pageState == PageContract.PageState.destroy;
    }

    /**
     * These defaults, and getTrackPage's, give null values in the trackPage call in onResume.
     */
    public String getTrackId() {
        return null;
    }

    public String getTrackName() {
        return null;
    }

    @Override
    public String getTrackPage() {
        return null;
    }

    @Override
    public void applyOpenTransition() {
        // Opening slides the new page in from the right. Closing reverses this, sliding in from
        // the left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void applyCloseTransition() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public Activity getPageActivity() {
        return this;
    }
}

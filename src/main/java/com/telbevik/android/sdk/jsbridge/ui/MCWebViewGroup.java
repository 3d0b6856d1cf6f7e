/*
 * Hosts a web page inside a layout made of a pull-to-refresh container, a header bar, the web view
 * and a progress bar, and lets page script drive that chrome through the bridge objects registered
 * on the web view. Header clicks and script-triggered actions both go through
 * navButtonClickListener, which offers the button name to each click interceptor in turn and then
 * evaluates the button's script callback. Header configuration arrives as a HeaderParameter whose
 * type picks visibility, transparency and how the web view is constrained, and its buttons are
 * first passed to every nav listener. Script-facing calls post their work to this view and report
 * success at once.
 */
package com.telbevik.android.sdk.jsbridge.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbevik.android.sdk.jsbridge.MCJavascriptInterface;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.android.sdk.jsbridge.ui.bean.Base;
import com.telbevik.android.sdk.jsbridge.ui.bean.ExtButton;
import com.telbevik.android.sdk.jsbridge.ui.bean.HeaderParameter;
import com.telbevik.android.sdk.jsbridge.ui.bean.JsResponse;
import com.telbevik.android.sdk.jsbridge.ui.bean.NavButton;
import com.telbevik.android.sdk.jsbridge.ui.bean.Option;
import com.telbevik.android.sdk.jsbridge.ui.bean.PagePaddingBean;
import com.telbevik.android.sdk.jsbridge.ui.bean.ScanOption;
import com.telbevik.android.sdk.jsbridge.ui.bean.ShareClickResult;
import com.telbevik.android.sdk.jsbridge.ui.bean.ShareInfo;
import com.telbevik.android.sdk.jsbridge.ui.bean.Title;
import com.telbevik.keycustomer.ActivityCallbackHandler;
import com.telbevik.keycustomer.ActivityRouter;
import com.telbevik.keycustomer.HeaderNavHandler;
import com.telbevik.keycustomer.HeaderScrollHandler;
import com.telbevik.keycustomer.LayoutIds;
import com.telbevik.keycustomer.NavBarListener;
import com.telbevik.keycustomer.NavButtonListener;
import com.telbevik.keycustomer.NavClickHandler;
import com.telbevik.keycustomer.NavClickInterceptor;
import com.telbevik.keycustomer.ResourceIds2;
import com.telbevik.keycustomer.SharePopupWindow;
import com.telbevik.keycustomer.ShareManager;
import com.telbevik.keycustomer.ShareNavHandler;
import com.telbevik.keycustomer.StatusBarUtils;
import com.telbevik.keycustomer.WxJsInterface;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.LinkedList;
import java.util.List;

public class MCWebViewGroup extends FrameLayout implements NavClickHandler.NavButtonProvider {
    public SwipeRefreshLayout swipeRefreshLayout;
    public HeaderViewGroup headerViewGroup;
    public MCWebView webView;
    public ProgressBar progressBar;
    /**
     * Kept newest-first because addClickInterceptor adds at the head, so the constructor's order
     * is reversed at dispatch: NavClickHandler is asked first and headerScrollHandler last.
     */
    public LinkedList<NavClickInterceptor> clickInterceptors = new LinkedList<>();
    /**
     * Appended in registration order; every listener sees every dispatched button, unlike the
     * interceptors, which stop at the first one that accepts.
     */
    public LinkedList<NavButtonListener> navListeners = new LinkedList<>();
    public HeaderScrollHandler headerScrollHandler = new HeaderScrollHandler();
    public NavClickHandler.NavButtonClickListener navButtonClickListener = new NavClickHandler.NavButtonClickListener() {
        @Override
        public void onNavButtonClick(View view, NavButton btn) {
            String name = btn.getName();
            // Buttons without a name skip the interceptors; a non-null interceptor whose accept
            // returns true ends the search, so later ones never see the click.
            if (!TextUtils.isEmpty(name)) {
                for (NavClickInterceptor interceptor : clickInterceptors) {
                    if (interceptor != null) {
                        if (interceptor.accept(view, name)) {
                            break;
                        }
                    }
                }
            }
            // The script callback runs whether or not an interceptor accepted, and also for
            // unnamed buttons.
            runJsNavCallback(btn.getCallback());
        }
    };
    /**
     * Last header applied; the title callback reads its type to decide whether page titles replace
     * the header text.
     */
    public HeaderParameter headerParameter;
    /**
     * Built on the first type-1 header and then reused, so its title is the web view title at that
     * moment; later titles reach the header through onReceivedTitle instead.
     */
    public Option defaultOption;
    public ShareManager shareManager = new ShareManager();
    public ActivityRouter activityRouter = new ActivityRouter();
    /**
     * Set by the setExtButtons bridge call and null until then, so getNavButtons may return null.
     */
    public List<NavButton> extButtons;
    /**
     * Stays 0 below Lollipop, where it is never measured; it is used both as the progress bar
     * margin and as page top padding.
     */
    public int statusBarHeight;

    public MCWebViewGroup(Context context) {
        this(context, null);
    }

    public MCWebViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MCWebViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views must be bound before anything below, since the scroll listener, the interceptors
        // and applyHeader all use webView and headerViewGroup.
        initViews(context);
        webView.addOnScrollChangeListener(new com.telbevik.android.sdk.jsbridge.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Every vertical scroll is passed to the header so its state follows the page
                // position.
                headerViewGroup.onScroll(scrollY);
            }
        });

        addClickInterceptor(headerScrollHandler);
        // The activity callback handler needs an Activity, so a group built with another kind of
        // context gets no such interceptor.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            addClickInterceptor(new ActivityCallbackHandler(activity, activityRouter));
        }
        addClickInterceptor(new HeaderNavHandler(this));
        addClickInterceptor(new ShareNavHandler(this, shareManager));
        addClickInterceptor(new NavClickHandler(this, navButtonClickListener));

        addNavListener(new NavBarListener());
        // Starts with no top padding and a hidden header (type 0) until the page sends setHeader.
        setWebViewPaddingTop(0);
        HeaderParameter param = new HeaderParameter();
        param.setType(0);
        applyHeader(param);
    }

    public final void initViews(Context context) {
        // Inflates with this group as parent, so the views found below are its children.
        View view = inflate(context, LayoutIds.mc_jsbridge_ui_webview, this);
        swipeRefreshLayout = view.findViewById(ResourceIds2.id_mc_jsbridge_ui_srl);
        //默认关闭下拉刷新，通过enablePullDownRefresh接口启用
        swipeRefreshLayout.setEnabled(false);
        headerViewGroup = view.findViewById(ResourceIds2.id_mc_jsbridge_ui_webview_header);
        webView = view.findViewById(ResourceIds2.id_mc_jsbridge_ui_webview);

        // The refresh interface reads swipeRefreshLayout in its constructor, so it must be created
        // after that lookup.
        webView.addJavascriptObject(new SwipeRefreshViewJsInterface(this), "");
        webView.addJavascriptObject(new InternalJSInterface(), "");
        webView.addJavascriptObject(new CommonJsInterface(), "");
        webView.addJavascriptObject(new WxJsInterface(webView), "wx");

        webView.addWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Page titles are shown only while the header is type 1; any other type, or no
                // header yet, keeps the configured title.
                if (headerParameter == null) {
                    return;
                } else if (headerParameter.getType() != 1) {
                    return;
                }
                Title t = new Title();
                t.setText(title);
                headerViewGroup.bindTitle(t);
            }
        });
        // Header button clicks share the same interceptor path as script-triggered clicks.
        headerViewGroup.setCallback(navButtonClickListener);
        headerViewGroup.setListener(new HeaderViewGroup.TitleClickListener() {
            @Override
            public void onTitleClick(Title t) {
                runJsNavCallback(t.getCallback());
            }
        });
        progressBar = view.findViewById(ResourceIds2.progressBar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight = StatusBarUtils.getStatusBarHeight(headerViewGroup.getContext());
        }
        webView.addWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                if (progressBar == null) {
                    return;
                }
                // At 100 the bar is hidden rather than shown full; any lower value shows it and
                // sets the progress, so a new load makes it visible again.
                if (progress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
            }
        });
    }

    public void addNavListener(NavButtonListener listener) {
        navListeners.addLast(listener);
    }

    public void addClickInterceptor(NavClickInterceptor navClickInterceptor) {
        // Added at the head, so the last registered interceptor gets the first chance to accept a
        // click.
        clickInterceptors.addFirst(navClickInterceptor);
    }

    /**
     * Null is ignored and keeps the current header. Type 0 hides the header and pins the web view
     * to the top; 2 shows the supplied option with the web view below the header; 3 shows it with
     * alpha enabled and the web view under the header; 1 or any unknown value shows the default
     * option below the header.
     */
    public void applyHeader(HeaderParameter parameter) {
        if (parameter == null) {
            return;
        }
        // Stored before the switch, so the title callback sees the new type even for unknown
        // values.
        headerParameter = parameter;
        int headerType = parameter.getType();
        switch (headerType) {
            case 2:
                applyOption(parameter.getOption());
                headerViewGroup.setVisibility(VISIBLE);
                setProgressBarTopMargin(true);
                updateHeaderState(false);
                applyWebViewConstraints(false);
                break;
            case 3:
                applyOption(parameter.getOption());
                headerViewGroup.setVisibility(VISIBLE);
                setProgressBarTopMargin(true);
                updateHeaderState(true);
                applyWebViewConstraints(true);
                break;
            case 0:
                headerViewGroup.setVisibility(GONE);
                setProgressBarTopMargin(false);
                applyWebViewConstraints(true);
                break;
            case 1:
            default:
                //默认值
                headerViewGroup.setVisibility(VISIBLE);
                setProgressBarTopMargin(true);
                applyOption(getDefaultOption());
                updateHeaderState(false);
                applyWebViewConstraints(false);
                break;
        }

    }

    /**
     * White base, the web view's current title and a single left button named back; no right
     * buttons.
     */
    public final Option createDefaultOption() {
        Option option = new Option();
        Base base = new Base();
        base.setColor("#ffffff");
        option.setBase(base);
        Title title = new Title();
        title.setText(webView.getTitle());
        option.setTitle(title);
        LinkedList<NavButton> navButtons = new LinkedList<>();
        NavButton navButton = new NavButton();
        navButton.setName("back");
        navButtons.addLast(navButton);
        option.setLeft(navButtons);
        return option;
    }

    private Option getDefaultOption() {
        if (defaultOption == null) {
            defaultOption = createDefaultOption();
        }
        return defaultOption;
    }

    public final void setProgressBarTopMargin(boolean visibility) {
        // The argument means the header is visible: with it hidden on Lollipop or later the bar
        // moves down by the status bar height, so a margin of 0 becomes statusBarHeight; otherwise
        // the margin is 0. The cast requires margin layout params from the parent.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) progressBar.getLayoutParams();
        if (!visibility && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layoutParams.topMargin = statusBarHeight;
        } else {
            layoutParams.topMargin = 0;
        }
        progressBar.setLayoutParams(layoutParams);
    }

    public final void applyWebViewConstraints(boolean hide) {
        // Requires the web view's parent to be a ConstraintLayout, or this cast fails.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) webView.getLayoutParams();
        if (hide) {
            // 0 is the parent id, so a hidden or transparent header lets the page start at the top
            // of the container, underneath the header.
            layoutParams.topToTop = 0;
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        } else {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            // Otherwise the page starts at the header's bottom edge.
            layoutParams.topToBottom = ResourceIds2.id_mc_jsbridge_ui_webview_header;
        }
        // The bottom stays pinned to the parent in both cases.
        layoutParams.bottomToBottom = 0;
        webView.setLayoutParams(layoutParams);
    }

    public final void updateHeaderState(boolean headerAlphaEnabled) {
        headerViewGroup.setAlphaEnabled(headerAlphaEnabled);
        // Replays the current scroll position so the header reflects it at once instead of after
        // the next scroll.
        headerViewGroup.onScroll(webView.getWebScrollY());
    }

    public final void runJsNavCallback(String callback) {
        if (!TextUtils.isEmpty(callback)) {
            // Null or empty does nothing; otherwise the text goes inside the single quotes as
            // given, so callback back1 evaluates window.MC_NAV_CALLBACK('back1').
            webView.evaluateJavascriptOnMainThread(String.format("window.MC_NAV_CALLBACK('%s')", callback));
        }
    }

    /**
     * Returns true when it either stepped back in history or finished the hosting activity; false
     * only when there is no history and the context is not an Activity.
     */
    public boolean goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            Context context = getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.finish();
                return true;
            }
        }
        return false;
    }

    public void notifyScanResult(JsResponse result) {
        webView.callJsMethod("onScanResult", new Object[]{result});
    }

    public void notifyShareResult(JsResponse result) {
        webView.callJsMethod("onShareResult", new Object[]{result});
    }

    @Override
    public List<NavButton> getNavButtons() {
        // Each call offers the extra buttons again to every nav listener with type 1 before
        // returning the same list.
        dispatchNavButtons(extButtons, 1);
        return extButtons;
    }

    @Keep
    public class InternalJSInterface {

        @MCJavascriptInterface(name = "openShareTool")
        public void openShareTool(final MCParameter<ShareInfo> parameter) {
            post(new Runnable() {
                @Override
                public void run() {
                    ShareInfo shareInfo = parameter.args;
                    // Share info is stored even when null, replacing earlier info; only an open
                    // request makes a click on a button named share, which goes through the
                    // interceptor chain.
                    shareManager.setShareInfo(shareInfo);
                    if (shareInfo != null) {
                        if (shareInfo.getIsOpen()) {
                            NavButton navButton = new NavButton();
                            navButton.setName("share");
                            navButtonClickListener.onNavButtonClick(MCWebViewGroup.this, navButton);
                        }
                    }
                }
            });
            parameter.complete(JsResponse.success());
        }

        @MCJavascriptInterface(name = "openShareWindow")
        public void openShareWindow(MCParameter parameter) {
            post(new Runnable() {
                @Override
                public void run() {
                    // The popup is built inside the posted block; the position the user picks goes
                    // back to the page as onShareClick.
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(getContext());
                    sharePopupWindow.setShareListener(new SharePopupWindow.OnShareClickListener() {
                        @Override
                        public void onShareTarget(int position) {
                            getWebView().callJsMethod("onShareClick", JsResponse.success(ShareClickResult.create(position)));
                        }
                    });
                    sharePopupWindow.show();
                }
            });
            parameter.complete(JsResponse.success());
        }

        @MCJavascriptInterface(name = "scanCode")
        public void scanCode(final MCParameter<ScanOption> parameter) {
            post(new Runnable() {
                @Override
                public void run() {
                    ScanOption scanOption = parameter.args;
                    // Scan options go into the router shared with the activity callback handler
                    // before the scan click reaches the interceptors.
                    activityRouter.setScanOption(scanOption);
                    NavButton navButton = new NavButton();
                    navButton.setName("scan");
                    navButtonClickListener.onNavButtonClick(MCWebViewGroup.this, navButton);
                }
            });
            parameter.complete(JsResponse.success());
        }

        @MCJavascriptInterface(name = "setExtButtons")
        public void setExtButtons(final MCParameter<ExtButton> parameter) {
            post(new Runnable() {
                @Override
                public void run() {
                    ExtButton extButton = parameter.args;
                    // A null argument keeps the previous buttons; new buttons are not dispatched
                    // here but on the next getNavButtons call.
                    if (extButton != null) {
                        extButtons = extButton.getButton();
                    }
                }
            });
            parameter.complete(JsResponse.success());
        }

        @MCJavascriptInterface(name = "setHeader")
        public void setHeader(final MCParameter<HeaderParameter> parameter) {
            post(new Runnable() {
                @Override
                public void run() {
                    // A null argument is ignored by applyHeader.
                    applyHeader(parameter.args);
                }
            });
            parameter.complete(JsResponse.success());
        }

        @MCJavascriptInterface(name = "navigatePageSetting")
        public void setPagePadding(final MCParameter<PagePaddingBean> parameter) {
            final int paddingTop;
            PagePaddingBean bean = parameter.args;
            // Only edge value 1 asks for status-bar padding; a missing bean, missing insets or any
            // other edge resets the top padding to 0.
            if (bean != null && bean.getEdgeInsets() != null && bean.getEdgeInsets().getEdge() == 1) {
                // Read when the call arrives, not when the posted block runs.
                paddingTop = statusBarHeight;
            } else {
                paddingTop = 0;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    setWebViewPaddingTop(paddingTop);
                }
            });
            parameter.complete(JsResponse.success());
        }
    }

    public final void setWebViewPaddingTop(int paddingTop) {
        // Only the top padding changes; the other sides keep their values.
        webView.setPadding(webView.getPaddingLeft(), paddingTop,
                webView.getPaddingRight(), webView.getPaddingBottom());
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public MCWebView getWebView() {
        return webView;
    }

    public void notifyLifecycleStart() {
        // Start and stop call the same page method and differ only in the status object passed.
        webView.callJsMethod("onLifeCycleChange", new Object[]{LifecycleStatus.withStart()});
    }

    public void notifyLifecycleStop() {
        webView.callJsMethod("onLifeCycleChange", new Object[]{LifecycleStatus.withStop()});
    }

    public void setProgressBarDrawable(Drawable drawable) {
        // A null drawable is ignored, keeping the current one.
        if (progressBar == null || drawable == null) {
            return;
        }
        progressBar.setProgressDrawable(drawable);
    }

    public void applyOption(Option option) {
        // Listeners see each button before the header binds the option.
        dispatchOptionButtons(option);
        headerViewGroup.bindOption(option);
    }

    public final void dispatchOptionButtons(Option option) {
        // A null option dispatches nothing, though the header still receives null from
        // applyOption.
        if (option == null) {
            return;
        }
        dispatchNavButtons(option.getLeft(), 0);
        dispatchNavButtons(option.getRight(), 0);
    }

    /**
     * Type 0 marks header option buttons and 1 extra buttons; null or empty lists do nothing, and
     * every button goes to every non-null listener in order.
     */
    public final void dispatchNavButtons(List<NavButton> navButtons, int type) {
        if (navButtons == null
                || navButtons.size() == 0) {
            return;
        }

        for (NavButton btn : navButtons) {
            for (NavButtonListener listener : navListeners) {
                if (listener != null) {
                    listener.intercept(btn, type);
                }
            }
        }
    }
}

/*
 * Presenter for the launch screen. init sets up app services, registers with EventBus and passes
 * the launch URI to StartupHelper; an ad event or a failure event then starts WelcomeRouter with
 * this presenter. onStartChecked either finishes, shows the guide pages, or shows the ad or moves
 * on. navigateNext sends the user to home or login once and then finishes the activity, and
 * onDestroy undoes the EventBus registration made in init.
 */
package com.telbevik.keycustomer;

import android.net.Uri;

import com.baidu.mapapi.SDKInitializer;
import com.telbevik.keycustomer.domain.BootpageBean;
import com.telbevik.keycustomer.domain.MainBean;
import com.telbevik.keycustomer.exception.other.UploadCompeteException;
import com.telbevik.keycustomer.net.result.DriverFailureResult;
import com.telbevik.keycustomer.net.result.DriverOperationResult;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;
import com.telbevik.keycustomer.router.main.IKeyCustomerMain;
import com.telbevik.keycustomer.ui.mcwebview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WelcomePresenterImpl implements WelcomePresenter {

    public DriverOperationResult.AdContent adContent;
    public BaseActivity activity;
    public WelcomeView welcomeView;
    public StartupHelper startupHelper;
    /**
     * Set by the first navigateNext call, so skip and any later call cannot route a second time.
     */
    public boolean navigated = false;

    /**
     * Holds the ad delivered by onEventMainThread; showGuideOrAd treats a null bean as no ad.
     */
    public final BootpageBean bootPage = new BootpageBean();

    public WelcomePresenterImpl(BaseActivity activity, WelcomeView welcomeView) {
        this.activity = activity;
        this.welcomeView = welcomeView;
    }

    @Override
    public void navigateNext() {
        if (navigated) {
            return;
        }
        navigated = true;

        if ((boolean) MainApp.getInstance().getUserSp().isLogined().get()) {
            // If home is already open, a logged-in user gets no new home route, but the activity
            // still finishes.
            if (!GlobalConfig.homeOpened) {
                final IKeyCustomerMain mainRouter = RouterService.createDefault(IKeyCustomerMain.class);
                mainRouter.home();
            }
        } else {
            IKeyCustomerLogin loginRouter = RouterService.createDefault(IKeyCustomerLogin.class);
            loginRouter.login();
        }

        activity.finish();
    }


    @Override
    public void onStartChecked(boolean needLogin) {
        // needLogin only finishes this activity; no route starts here.
        if (needLogin) {
            activity.finish();
        } else {
            int guidePageVersion = (int) MainApp.getInstance().getUserSp().guidePageVersion().get();
            // A stored guide version below 130 shows the four guide images; otherwise the
            // ad-or-navigate path runs.
            if (guidePageVersion < 130) {
                welcomeView.showFragment(GuidePages.newInstance(buildGuidePageIds()));
            } else {
                showGuideOrAd();
            }
        }
    }

    @Override
    public void openAppUrl(String appUrl) {
        MainBean bean = new MainBean();
        bean.setAppUrl(appUrl);
        AppUrlMapper.convertAppUrl(bean);
        // After convertAppUrl, appUrl must be a numeric string, or parseInt throws
        // NumberFormatException out of this method.
        BaseParams.PageType pageKeyPair = PageRouter.getInstance().resolvePageKey(Integer.parseInt(bean.getAppUrl()), bean.getClickParams());
        // Web view targets get an empty parameter map in place of their previous params.
        if(pageKeyPair.pageParam instanceof WebViewActivity.WebViewParams){
            Map<String, String> paramsMap  = new HashMap<String, String>();
            ((WebViewActivity.WebViewParams) pageKeyPair.pageParam).setParams(paramsMap);
        }
        // The resolved page is stored in PageRouter before routing. Unlike navigateNext, this path
        // ignores both the navigated flag and homeOpened.
        PageRouter.getInstance().setPendingPage(pageKeyPair);

        if ((boolean) MainApp.getInstance().getUserSp().isLogined().get()) {
            final IKeyCustomerMain mainRouter = RouterService.createDefault(IKeyCustomerMain.class);
            mainRouter.home();
        } else {
            IKeyCustomerLogin loginRouter = RouterService.createDefault(IKeyCustomerLogin.class);
            loginRouter.login();
        }
        activity.finish();
    }


    @Override
    public void skip() {
        navigateNext();
    }

    @Override
    public void reload() {
        WelcomeRouter.Companion.getInstance().start(activity, this);
    }

    /**
     * Retry and reload both restart WelcomeRouter with this presenter.
     */
    @Override
    public void retry() {
        reload();
    }

    @Override
    public void showMessage(String message) {
        activity.showMessage(message);
    }

    public final void showGuideOrAd() {
        // With no ad, the ad view is hidden and navigation happens at once; otherwise the banner
        // fragment receives the ad bean.
        boolean bannerOff = bootPage.getBean() == null;
        if (bannerOff) {
            welcomeView.hideAdView();
            navigateNext();
        } else {
            welcomeView.showFragment(WelcomeBannerFragment.newInstance(bootPage.getBean()));
        }
    }

    public final ArrayList<Integer> buildGuidePageIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(R.drawable.kc_guide_1);
        ids.add(R.drawable.kc_guide_2);
        ids.add(R.drawable.kc_guide_3);
        ids.add(R.drawable.kc_guide_4);
        return ids;
    }

    /**
     * Tracks whether one package is installed, tagged with this page's name and arguments. Any
     * exception is logged and passed to ErrorReporter wrapped in UploadCompeteException, so it
     * never escapes.
     */
    public final void reportInstalledApps() {
        try {
            InstalledAppsReport installedAppsReport = new InstalledAppsReport();
            installedAppsReport.add("com.sjst.xgfe.android.kmall", PackageUtils.isAppInstalled("com.sjst.xgfe.android.kmall"));
            String data = "appInstalled:" + installedAppsReport.toString();
            String pageName = activity.getPageName();
            String args = String.valueOf(activity.getPageArgs());
            EventTracker2.getInstance().track(7, pageName, args, "", data, "");
        } catch (Exception e) {
            Logger2.e(e);
            ErrorReporter.report(new UploadCompeteException("Report the failure of donkey burying point", e));
        }
    }

    @Override
    public void init() {
        // StartupHelper must exist before handleUri below. Resetting homeOpened here lets
        // navigateNext route a logged-in user to home.
        this.startupHelper = new StartupHelper(activity);
        MainApp.getInstance().initShareSdk();
        MainApp.getInstance().applyLogLevel();
        MainApp.getInstance().initLogger(false);
        GlobalConfig.homeOpened = false;
        GlobalConfig.launched = true;

        // Must be registered before the ad and failure events can arrive; onDestroy unregisters
        // it.
        EventBus.register(this);
        Uri appLaunchUri = activity.getIntent().getData();
        this.startupHelper.handleUri(appLaunchUri);
        reportInstalledApps();
        SDKInitializer.initialize(activity.getApplicationContext());
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(this);
    }

    /**
     * The ad is stored in both fields before the router restarts, so showGuideOrAd can see it.
     */
    public void onEventMainThread(DriverOperationResult.AdContent adContent) {
        this.adContent = adContent;
        bootPage.setBean(adContent);
        WelcomeRouter.Companion.getInstance().start(activity, this);
    }

    /**
     * A failure restarts the router without touching bootPage, so any ad received earlier stays in
     * place.
     */
    public void onEventMainThread(DriverFailureResult failureResult) {
        WelcomeRouter.Companion.getInstance().start(activity, this);
    }
}

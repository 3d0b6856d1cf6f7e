/*
 * Application subclass that stores itself in a static field in onCreate, so getInstance returns
 * null until then. Startup runs in a fixed order: user prefs, constants, URL map, service
 * registrations, page router, then the route table. SDK setup that needs privacy consent is kept
 * in initAsync. onCreate runs initAsync itself only when the stored guide page version is at least
 * 130. initShareSdk builds the share helper lazily, and only while shareHelper is still null.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.telbevik.devicesecurity.constant.DeviceSecurityConfig;
import com.telbevik.keycustomer.prefs.UserSp;

/**
 * 应用：启动时准备偏好、环境地址、路由和页面跳转；隐私政策同意后再初始化各 SDK
 */
public class MainApp extends Application {

    private static MainApp instance;

    public UserSp userSp;
    public WXShareHelper shareHelper;
    /** 正在显示的搜索页，搜索页自己设置和清空 */
    public Activity searchActivity;

    public static MainApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // UserSp is created before everything else because the consent check at the end of
        // onCreate reads guidePageVersion from it.
        userSp = ServiceLocator2.get(this, UserSp.class);
        AppConstants.init(this);
        UrlMap.init();
        registerServices();
        PageRouter.init(this);
        RouteRegistrar.registerRoutes();
        // 以前已同意过隐私政策
        if (userSp.guidePageVersion().get() >= 130) {
            initAsync();
        }
    }

    /**
     * 路由服务的实现（按类名登记，第一次取用时创建）
     */
    public void registerServices() {
        // The defaults are registered before the explicit entries. The explicit entries name their
        // implementation classes as strings, so renaming one of those classes means updating the
        // string here.
        ServiceLocator.registerAll(this);
        ServiceLocator.register(MainTabProvider.class, "default", "com.telbevik.keycustomer.main.BigCustomersMainTab");
        ServiceLocator.register(TargetClassProvider.class, "default", "com.telbevik.keycustomer.main.BigCustomersMainTab");
        ServiceLocator.register(BigCustomersData.class, "bigcustomers", "com.telbevik.keycustomer.BigCustomersData");
    }

    public UserSp getUserSp() {
        return userSp;
    }

    /**
     * Alias of getUserSp that returns the same instance.
     */
    public UserSp getUserPrefs() {
        return userSp;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public void setSearchActivity(Activity searchActivity) {
        this.searchActivity = searchActivity;
    }

    /**
     * 同意隐私政策之后才做的初始化
     */
    public void initAsync() {
        AppForegroundTracker.INSTANCE.init(this);
        // 设备安全 token：存进 UserSp，H5 页面参数 deviceToken 从那里取
        DeviceSecurityManager.getInstance().init(new DeviceSecurityConfig.Builder(this, getString(R.string.device_security_app_key))
                .setAppVersion(DensityUtils.getVersionName(this)).build(), new DeviceListener() {
            @Override
            public void onToken(String deviceToken) {
                // Each delivered token overwrites the previous value stored in UserSp.
                userSp.deviceToken().set(deviceToken);
            }

            @Override
            public void onError(int errorCode, String message) {
                // Errors are only logged, and the stored deviceToken keeps whatever value it had
                // before.
                ErrorLogger.log("DeviceSecurity", errorCode + " " + message);
            }
        }).refreshToken();
    }

    /**
     * 微信分享/登录用的 appId 注册
     */
    public void initShareSdk() {
        if (shareHelper == null) {
            shareHelper = new WXShareHelper(this, WechatConstants.wechatAppId);
        }
    }

    public void applyLogLevel() {
    }

    public void initLogger(boolean upload) {
    }
}

/*
 * Navigation click interceptor that reacts only to the button named scan. It hands the launch to
 * ActivityRouter together with the host activity.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.view.View;

/**
 * "scan" 按钮：打开扫码页，结果由所在页面的 onActivityResult 交回网页
 */
public class ActivityCallbackHandler implements NavClickInterceptor {
    private final Activity activity;
    private final ActivityRouter activityRouter;

    public ActivityCallbackHandler(Activity activity, ActivityRouter activityRouter) {
        this.activity = activity;
        this.activityRouter = activityRouter;
    }

    @Override
    public boolean accept(View view, String name) {
        // Any other name returns false, so the click stays unhandled here; true after launching
        // marks it as consumed.
        if (!"scan".equals(name)) {
            return false;
        }
        activityRouter.openScan(activity);
        return true;
    }
}

/*
 * Shows a service-centre screen with a white status bar and a title, and dispatches taps by view
 * id. One id closes the page. Another opens the about-us page through the user service. Three ids
 * open web pages through the router, each passing its own fixed code string with a URL constant.
 * Services are looked up from ServiceLocator on every tap, and a null result is turned into an
 * exception rather than skipped.
 */
package com.telbevik.keycustomer.ui.mine.common.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.NullChecks;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.StatusBarUtils;
import com.telbevik.keycustomer.WebUrls;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.user.IKeyCustomerUser;

public class ServiceCenterActivity extends BaseActivity<BaseParams.ActivityArgsHolder> implements View.OnClickListener {
    /**
     * Sets the header title from a string resource; the header view comes from the layout, so this
     * must run after setContentView.
     */
    public final void setupTitle() {
        ((TextView) findViewById(R.id.tv_head_center)).setText(R.string.mine_service_center);
    }

    @Override // com.telbevik.keycustomer.BaseActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mc_activity_service_center);
        // Both colour arguments are the same white resource and the flag is false; this runs after
        // the content layout is set and before the title.
        StatusBarHelper.setStatusBarColor(this, R.color.color_FFFFFF, R.color.color_FFFFFF, false);
        setupTitle();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        NullChecks.checkNotNullParameter(view, "v");
        // Ids not listed fall to default and do nothing, so any other view wired to this listener
        // is ignored.
        switch (view.getId()) {
            case R.id.btnAccountSafe /* 2131362660 */:
                closePage();
                return;
            case R.id.core_service /* 2131364346 */:
                // The service is fetched fresh on each tap; unlike the caught lookup in the
                // log-out screen, a null here throws straight out of onClick.
                Object createDefault = ServiceLocator.createDefault(IKeyCustomerUser.class);
                if (createDefault != null) {
                    ((IKeyCustomerUser) createDefault).aboutUs();
                    return;
                } else {
                    NullChecks.throwNpe();
                    throw null;
                }
            case R.id.deleteAccount /* 2131364347 */:
                Object createDefault2 = ServiceLocator.createDefault(IKeyCustomerRouterCenter.class);
                if (createDefault2 != null) {
                    ((IKeyCustomerRouterCenter) createDefault2).navigateWithUrl("n.36.228.0", WebUrls.DELETE_ACCOUNT);
                    return;
                } else {
                    NullChecks.throwNpe();
                    throw null;
                }
            case R.id.gaoduanService /* 2131364348 */:
                Object createDefault3 = ServiceLocator.createDefault(IKeyCustomerRouterCenter.class);
                if (createDefault3 != null) {
                    ((IKeyCustomerRouterCenter) createDefault3).navigateWithUrl("n.36.229.0", WebUrls.GAODUAN_SERVICE);
                    return;
                } else {
                    NullChecks.throwNpe();
                    throw null;
                }
            case R.id.resetPwd /* 2131364349 */:
                Object createDefault4 = ServiceLocator.createDefault(IKeyCustomerRouterCenter.class);
                if (createDefault4 != null) {
                    ((IKeyCustomerRouterCenter) createDefault4).navigateWithUrl("n.36.227.0", WebUrls.RESET_PWD);
                    return;
                } else {
                    NullChecks.throwNpe();
                    throw null;
                }
            default:
                return;
        }
    }

    @Override // com.telbevik.keycustomer.BaseActivity
    public void onDestroy() {
        super.onDestroy();
    }
}

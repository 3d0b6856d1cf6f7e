/*
 * Abstract host activity that builds a text tab bar from createTabItems and keeps one fragment per
 * tab in R.id.main_tab_container. A tab is chosen from the Intent in onCreate and again in
 * onNewIntent. selectTab then adds or reuses that tab's fragment by key, hides the others and
 * restyles the bar. Subclasses supply the items and findViewCached, and tabItems must be filled
 * before tabForIntent or selectTab run. For its lifetime the activity sets GlobalConfig flags and
 * an EventBus subscription, and it replays a stored deep link once.
 */
package com.telbevik.keycustomer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;

import java.util.List;

/**
 * 主页面：底部 tab 栏和 tab 里的页面。打开时按 Intent 选 tab（PageRouter 带的 MainTabArgs，
 * 或 mall://index|market|shopcart|profile 链接），需要登录的 tab 在未登录时先去登录；登录态失效时回到登录。
 */
public abstract class MainBaseActivity extends BaseActivity<MainTabArgs> {

    public List<BigCustomersData.Item> tabItems;
    public BigCustomersData.Item currentTab;
    public LinearLayout tabBar;

    public abstract List<BigCustomersData.Item> createTabItems();

    public abstract View findViewCached(int id);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tabs);
        // These flags are cleared again in onDestroy, so they are true only while this activity
        // exists.
        GlobalConfig.appAlive = true;
        GlobalConfig.homeOpened = true;
        tabItems = createTabItems();
        tabBar = (LinearLayout) findViewCached(R.id.main_tab_bar);
        for (final BigCustomersData.Item item : tabItems) {
            TextView tabView = new TextView(this);
            tabView.setText(item.tab.title);
            tabView.setGravity(Gravity.CENTER);
            // The tab id is kept as the view's tag, and selectTab compares it with item.tab.id to
            // decide which view to highlight.
            tabView.setTag(item.tab.id);
            tabView.setOnClickListener(v -> selectTab(item));
            // Zero width with weight 1 splits the bar evenly, e.g. with four tabs each one gets a
            // quarter of the width.
            tabBar.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // This runs after the tab views exist because selectTab restyles every child of tabBar.
        selectTab(tabForIntent(getIntent()));
        appConfig.startPendingPage(this);
        openDeepLink();
        EventBus.register(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that later getIntent calls return the new Intent, not the
        // launch one.
        setIntent(intent);
        parseIntentExtras();
        selectTab(tabForIntent(intent));
    }

    @Override
    public void onDestroy() {
        // Undoes what onCreate set up: the EventBus subscription and both GlobalConfig flags.
        EventBus.unregister(this);
        GlobalConfig.appAlive = false;
        GlobalConfig.homeOpened = false;
        super.onDestroy();
    }

    /**
     * 登录态失效（服务端答未登录、未登录时加购）：清掉本地登录态，去登录
     */
    public void onEventMainThread(LoginRequiredEvent event) {
        LogoutHelper.logoutAndRelogin(true, this);
    }

    /**
     * PageRouter 带来的 MainTabArgs 优先，其次是链接的 host
     */
    public BigCustomersData.Item tabForIntent(Intent intent) {
        // pageParams comes from BaseActivity. When it is a MainTabArgs, the first item whose
        // pageType is the same object (compared with ==) wins.
        if (pageParams instanceof MainTabArgs) {
            BaseParams.PageType pageType = pageParams.pageType;
            for (BigCustomersData.Item item : tabItems) {
                if (item.pageType == pageType) {
                    return item;
                }
            }
        }
        // Falls back to the link: resolveTab turns the Intent into a tab id, which is compared
        // with each item's tab id.
        String tabId = DeepLinkRouter.resolveTab(intent);
        for (BigCustomersData.Item item : tabItems) {
            if (item.tab.id.equals(tabId)) {
                // 分类链接的 class1/class2 交给分类页：它从页面参数取要打开的分类
                Uri link = intent.getData();
                // Example: a market link with class1=a&class2=b gives the market item a
                // CategorySelection(null, "a", "b"), which selectTab later passes to the fragment.
                // Without class1 nothing is attached, even when class2 is present.
                if ("market".equals(tabId) && link.getQueryParameter("class1") != null) {
                    item.pageType.pageParam = new CategoryFragment.CategorySelection(null, link.getQueryParameter("class1"), link.getQueryParameter("class2"));
                }
                return item;
            }
        }
        // The first tab opens when neither the args nor the link match, including when the tab id
        // is null.
        return tabItems.get(0);
    }

    public void selectTab(BigCustomersData.Item item) {
        // A login-gated tab is not opened while logged out; a login is requested instead.
        if (item.tab.needLogin && !MainApp.getInstance().getUserSp().isLogined().get()) {
            ServiceLocator.get(IKeyCustomerLogin.class).login();
            // On the first selection there is no current tab, so the first tab is shown instead.
            // tabItems.get(0) must therefore not need login, since this call recurses with it.
            if (currentTab == null) {
                selectTab(tabItems.get(0));
            }
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // getKey is the fragment tag, so a fragment the FragmentManager already holds is reused
        // instead of being added a second time.
        Fragment target = fm.findFragmentByTag(item.getKey());
        if (target == null) {
            // fragmentClass is a class name string, instantiated through the FragmentFactory.
            target = fm.getFragmentFactory().instantiate(getClassLoader(), item.tab.fragmentClass);
            transaction.add(R.id.main_tab_container, target, item.getKey());
        }
        // A pending page parameter is delivered once: it is cleared after being set, so selecting
        // the tab again does not reapply it. If the fragment is not a BaseFragment2, the parameter
        // stays on the item.
        if (item.pageType.pageParam != null && target instanceof BaseFragment2) {
            ((BaseFragment2) target).setPageParams(item.pageType.pageParam);
            item.pageType.pageParam = null;
            // Only a fragment whose view already exists is told to restore. A fragment added in
            // this same transaction has no view yet.
            if (target instanceof CategoryFragment && target.getView() != null) {
                // 已打开过的分类页：按新的参数重新选中分类
                ((CategoryFragment) target).restoreSelection();
            }
        }
        // Hides every other tab fragment that exists; tabs never opened have no fragment and are
        // skipped.
        for (BigCustomersData.Item other : tabItems) {
            Fragment fragment = fm.findFragmentByTag(other.getKey());
            if (other != item && fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.show(target);
        // Commits synchronously and tolerates state loss, so the switch also happens after
        // onSaveInstanceState, and findFragmentByTag sees the result immediately.
        transaction.commitNowAllowingStateLoss();
        // currentTab is set only after a switch goes through; the login-gated early return leaves
        // the previous tab current.
        currentTab = item;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            TextView tabView = (TextView) tabBar.getChildAt(i);
            // Tags were set from item.tab.id in onCreate, so only the view whose tag equals this
            // id is marked selected and gets the style color.
            boolean selected = item.tab.id.equals(tabView.getTag());
            tabView.setSelected(selected);
            tabView.setTextColor(ContextCompat.getColor(this, selected ? R.color.app_style_color : R.color.color_333333));
        }
    }

    /**
     * 启动时带进来的 mall:// 链接，进入主页面后打开
     */
    public void openDeepLink() {
        String url = MainApp.getInstance().getUserSp().deepLinkUrl().get();
        if (!TextUtils.isEmpty(url)) {
            // The stored link is cleared before navigating, so it opens only once, even if the
            // navigation fails.
            MainApp.getInstance().getUserSp().deepLinkUrl().set("");
            ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrl(url);
        }
    }
}

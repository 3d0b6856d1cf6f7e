/*
 * Shows the customer's orders as swipeable tabs, each backed by its own OrderListFragment.
 * onCreate sets up the views, then initData reads the requested status (page params first, else
 * the intent's "status" extra), subscribes to the view model's tab result and asks it to load
 * tabs. handleTabResult checks the result, and populateTabs rebuilds the titles, tab ids and
 * fragments together before binding them to the pager and tab strip. Because the three lists are
 * filled in the same loop, index i in each refers to the same tab. Selecting a tab sends a
 * tracking event labelled with that tab's status.
 */
package com.telbevik.keycustomer.ui.order.list;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.ClickTrackEvent;
import com.telbevik.keycustomer.EventBuilder;
import androidx.fragment.app.FragmentManager;
import com.telbevik.keycustomer.FragmentPagerAdapterBase;
import androidx.fragment.app.FragmentTransaction;
import com.telbevik.keycustomer.OrderListFragment;
import com.telbevik.keycustomer.OrderListViewModel2;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.TrackHelper;
import com.telbevik.keycustomer.TrackParams;
import com.telbevik.keycustomer.UrlMap;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.net.result.GetOrderListTabResult;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.MCRouterInjector;
import com.telbevik.keycustomer.router.main.IKeyCustomerMain;
import com.telbevik.keycustomer.ui.order.list.entity.GetOrderListSuccess;
import com.telbevik.keycustomer.view.widget.LazyViewPager;
import com.telbevik.keycustomer.view.widget.PagerSlidingTabStrip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderListNewActivity extends BaseActivity<MyOrderListNewActivity.StatusArgs> implements LazyViewPager.OnPageChangeListener {

    /**
     * Page arguments from getPageParams; when null, initData falls back to the intent's "status"
     * extra.
     */
    public StatusArgs params;

    public PagerSlidingTabStrip tabStrip;
    public LazyViewPager viewPager;
    /**
     * Parallel to titles and tabIds by index; the adapter is first built on this same list object.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * The adapter reads this list, through getTitles, for both its page count and its page titles.
     */
    public List<String> titles = new ArrayList<>();
    /**
     * Status ids per tab position, read by onPageSelected for tracking and matched against
     * orderStatus to choose the opening tab.
     */
    public List<String> tabIds = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    /**
     * Requested status id; when non-empty and exactly equal to a tab id, that tab opens instead of
     * the one the server marks active.
     */
    public String orderStatus;
    public static String statusFilter;
    public OrderListViewModel2 viewModel;

    /**
     * Tracking page info, returned by getPageInfo and used to build the tab-change events.
     */
    public PageInfo pageInfo = new PageInfo(3445, "https://shop.example/search", false);
    /**
     * Serializable argument holder that carries the requested status id next to the base extra.
     */
    public static class StatusArgs extends BaseParams.ActivityArgsHolder implements Serializable {

        private String status;

        public StatusArgs(String extra, String status) {
            super(extra);
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.white, R.color.white, false);
        setContentView(R.layout.activity_order_list_new);

        initViews();
        initData();
    }

    public final void initViews() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, which only finishes, the on-screen back button first calls
                // mine() on the main module.
                ServiceLocator.get(IKeyCustomerMain.class).mine();
                MyOrderListNewActivity.this.finish();
            }
        });
        TextView titleText = findViewById(R.id.title_text);
        LinearLayout backLayout = findViewById(R.id.top_left_layout);
        backLayout.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("我的订单");
        tabStrip = findViewById(R.id.strip);
        viewPager = findViewById(R.id.order_list_view_pager);
        // The strip stays hidden until populateTabs has bound it to a filled pager, so a failed
        // load shows no tabs.
        tabStrip.setVisibility(View.GONE);

        TextView rightTv = findViewById(R.id.right_tv);
        // Both branches hide the button, so it stays hidden whether or not UrlMap.freightRuleUrl is set; the
        // click handler below is reachable only if something else makes it visible.
        if(!TextUtils.isEmpty(UrlMap.freightRuleUrl)){
            rightTv.setVisibility(View.GONE);
        }else {
            rightTv.setVisibility(View.GONE);
        }
        rightTv.setText("示例运费");
        rightTv.setTextColor(getResources().getColor(R.color.app_style_color));
        // Logs a click event from the view, then routes to the freight rule URL.
        rightTv.setOnClickListener(v -> {
            ClickTrackEvent trackEvent = TrackHelper.fromView(v);
            trackEvent.setEventKey("n.3445.6905.0");
            trackEvent.send();
            IKeyCustomerRouterCenter router = ServiceLocator.get(IKeyCustomerRouterCenter.class);
            router.navigateWithUrl(UrlMap.freightRuleUrl);
        });
    }

    public final void initData() {
        params = getPageParams();
        // Page params take priority; the intent extra is read only when no params object exists.
        orderStatus = params != null ? params.getStatus() : MCRouterInjector.getString(getIntent(), "status");
        // The model is scoped to this activity, and the observer is registered before loadTabs
        // runs, so its result reaches handleTabResult.
        viewModel = ViewModelProviders.of(this).get(OrderListViewModel2.class);
        this.observeTabResult();
        //获取tab
        this.fetchTabs();

    }

    public final void fetchTabs() {
        viewModel.loadTabs();
    }

    public final void observeTabResult() {
        // Observing with the activity as lifecycle owner means callbacks arrive only while it is
        // active and stop when it is destroyed.
        viewModel.tabResult.observe(this, result -> this.handleTabResult(result));
    }

    /**
     * A null result or missing data gives a generic failure toast; ret 1 means success; any other
     * ret shows the server's message only if it is non-empty, otherwise nothing.
     */
    private void handleTabResult(GetOrderListTabResult result) {
        if (result == null) {
            showToast("获取数据失败");
            return;
        }

        if (result.getRet() == 1) {
            //成功
            if (result.getData() == null) {
                showToast("获取数据失败");
            } else {
                // Any exception thrown while building the tabs ends in the same generic toast
                // instead of reaching the caller.
                try {
                    this.populateTabs(result);
                } catch (Exception e) {
                    showToast("获取数据失败");
                    return;
                }
            }
        } else {
            if (result.getError() != null
                    && !TextUtils.isEmpty(result.getError().getMsg())) {
                showToast(result.getError().getMsg());
            }
        }
        return;

    }

    /**
     * Example: tabs [all (active), unpaid, unreceive] with orderStatus "unpaid": the first loop
     * leaves focusTab at 0, the second sets it to 1. With no active tab and no match it stays 0;
     * with several active tabs, the last one wins.
     */
    public final void populateTabs(GetOrderListTabResult result) {
        List<GetOrderListSuccess.TabInfo> list = result.getData();
        //设置标题
        this.titles.clear();
        this.tabIds.clear();
        this.fragments.clear();
        int focusTab = 0;
        for (int i = 0; i < list.size(); i++) {
            this.titles.add(i, list.get(i).getText());
            this.fragments.add(OrderListFragment.newInstance(list.get(i).getId()));
            this.tabIds.add(list.get(i).getId());
            if (list.get(i).isActive()) {
                focusTab = i;
            }
        }
        // The requested status overrides the server's active flag; the comparison is exact and
        // case-sensitive.
        if (!TextUtils.isEmpty(orderStatus)) {
            for (int i = 0; i < tabIds.size(); i++) {
                if (this.orderStatus.equals(this.tabIds.get(i))) {
                    focusTab = i;
                }
            }
        }

        // The first load creates the adapter; later loads go through updateFragments, which
        // removes the fragments the adapter currently holds before adopting the list.
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        } else {
            pagerAdapter.updateFragments(getSupportFragmentManager(), fragments);
        }
        // Setting the adapter again and notifying makes the pager read its count from the refilled
        // titles.
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        // 4dp converted to pixels for this screen, e.g. 12px at density 3.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);
        // The pager moves to focusTab before the strip is attached, and the strip's indicator is
        // placed at the same index.
        viewPager.setCurrentItem(focusTab);
        viewPager.setOnPageChangeListener(this);
        tabStrip.setViewPager(viewPager);
        tabStrip.setCurrentPosition(focusTab);//设置指示器的位置
        tabStrip.setTextColor(Color.parseColor("#666666"));
        tabStrip.setTextSize(16);
        tabStrip.setOnPageChangeListener(this);

        tabStrip.setVisibility(View.VISIBLE);
    }

    public class TabPagerAdapter extends FragmentPagerAdapterBase {
        public List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The count comes from titles, not fragments; both are the same size because
            // populateTabs fills them together.
            return getTitles(MyOrderListNewActivity.this).size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) getTitles(MyOrderListNewActivity.this).get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Removes every fragment of the list it holds in one committed transaction, then keeps the
         * given list and notifies the pager.
         */
        public void updateFragments(FragmentManager fragmentManager, List<Fragment> fragments) {
            if (this.fragments != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                for (Fragment f : this.fragments) {
                    ft.remove(f);
                }
                ft.commit();
            }

            this.fragments = fragments;
            this.fragments.set(0, fragments.get(0));
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes tabIds, which lines up with the pager's pages because both come
        // from the same loop.
        String status = tabIds.get(position);
        String statusName = null;

        switch (status) {
            case "unpaid":
                statusName = "待付款";
                break;
            case "unreceive":
                statusName = "待收货";
                break;
            case "received":
                statusName = "已收货";
                break;
            case "unsend":
                statusName = "待发货";
                break;
            case "all":
                statusName = "全部";
                break;
        }
        // Only the five listed ids produce a label; any other id leaves statusName null and no
        // event is sent.
        if (statusName != null) {
            EventBuilder eventBuilder = pageInfo.createEvent();
            eventBuilder.setEventKey("n.3445.6277.0");
            TrackParams trackParams = new TrackParams();
            trackParams.put("order_status_code", statusName);
            eventBuilder.setToPage(trackParams);
            eventBuilder.send();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public PageInfo getPageInfo() {
        return this.pageInfo;
    }

    /**
     * Returns the live titles list, so the adapter always sees what populateTabs last wrote.
     */
    public static List getTitles(MyOrderListNewActivity t) {
        return t.titles;
    }

    public static String getStatusFilter() {
        return statusFilter;
    }

    @Override
    public void onBackPressed() {
        // Only finishes; the main-module call made by the on-screen back button is not made here.
        this.finish();
    }
}

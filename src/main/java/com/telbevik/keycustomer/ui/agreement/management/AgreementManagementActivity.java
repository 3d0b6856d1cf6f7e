/*
 * Presents agreements split into four status pages in a swipeable pager with a tab strip.
 * initViews creates one fragment per status, builds the pager adapter lazily from that list and
 * opens on the second page. It then links the tabs to the pager and replaces each tab's view with
 * a custom title view. Selecting a tab records its position in tabIndex, asks that page's fragment
 * to refresh and sends a click-tracking event with a code chosen by position. The page-change
 * listener also writes tabIndex, so both paths keep it matching the visible page.
 */
package com.telbevik.keycustomer.ui.agreement.management;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telbevik.keycustomer.AgreementManagementFragment;
import com.telbevik.keycustomer.AgreementPagerAdapter;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.ClickTrackEvent;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.TrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 协议管理
 */
public final class AgreementManagementActivity extends BaseActivity<BaseParams.ActivityArgsHolder> {

    /**
     * Built on first access, which happens in initViews after the four fragments are in
     * statusTabs. Calling getPagerAdapter earlier would build it while statusTabs is still empty.
     */
    public final Lazy pagerAdapter$delegate = LazyKt.lazy(new Function0<AgreementPagerAdapter>() {
        @Override
        public AgreementPagerAdapter invoke() {
            FragmentManager fragmentManager = AgreementManagementActivity.this
                .getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
            return new AgreementPagerAdapter(fragmentManager,
                AgreementManagementActivity.access$getStatusTabs$p(AgreementManagementActivity.this));
        }
    });

    /**
     * One fragment per status, at the index that the tab titles and tracking codes also use (0 to
     * 3).
     */
    public final List<AgreementManagementFragment> statusTabs = new ArrayList<>();
    /**
     * Position of the selected page. It stays 0 until a page or tab is selected, even though the
     * pager opens at page 1.
     */
    public int tabIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.color_FFFFFF, R.color.color_FFFFFF, false);
        setContentView(R.layout.activity_agreement_management);

        initViews();
    }

    public final void initViews() {
        View headerView = findCachedView(R.id.headerAgreement);
        Intrinsics.checkExpressionValueIsNotNull(headerView, "headerAgreement");
        TextView tvHeadCenter = headerView.findViewById(R.id.tv_head_center);
        Intrinsics.checkExpressionValueIsNotNull(tvHeadCenter, "headerAgreement.tv_head_center");
        tvHeadCenter.setText("协议管理");
        View headerView2 = findCachedView(R.id.headerAgreement);
        Intrinsics.checkExpressionValueIsNotNull(headerView2, "headerAgreement");
        ImageView ivHeadLeft = headerView2.findViewById(R.id.iv_head_left);
        Intrinsics.checkExpressionValueIsNotNull(ivHeadLeft, "headerAgreement.iv_head_left");
        ivHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each newInstance receives the same index and title that the tab at that position shows.
        statusTabs.add(AgreementManagementFragment.Companion.newInstance(0, "待生效"));
        statusTabs.add(AgreementManagementFragment.Companion.newInstance(1, "生效中"));
        statusTabs.add(AgreementManagementFragment.Companion.newInstance(2, "已过期"));
        statusTabs.add(AgreementManagementFragment.Companion.newInstance(3, "已作废"));
        ViewPager vpAgreement = (ViewPager) findCachedView(R.id.vpAgreement);
        Intrinsics.checkExpressionValueIsNotNull(vpAgreement, "vpAgreement");
        // A limit of 4 with four pages keeps every fragment alive while switching.
        vpAgreement.setOffscreenPageLimit(4);
        ViewPager vpAgreement2 = (ViewPager) findCachedView(R.id.vpAgreement);
        Intrinsics.checkExpressionValueIsNotNull(vpAgreement2, "vpAgreement");
        vpAgreement2.setAdapter(getPagerAdapter());
        ViewPager vpAgreement3 = (ViewPager) findCachedView(R.id.vpAgreement);
        Intrinsics.checkExpressionValueIsNotNull(vpAgreement3, "vpAgreement");
        // Set before either listener is added, so this initial move to page 1 neither updates
        // tabIndex nor triggers a refresh or tracking event.
        vpAgreement3.setCurrentItem(1);
        TabLayout tlAgreement = (TabLayout) findCachedView(R.id.tlAgreement);
        Intrinsics.checkExpressionValueIsNotNull(tlAgreement, "tlAgreement");
        // Creates the tabs from the adapter's pages. initTabTitles must run after this, since
        // before it there are no tabs to restyle.
        tlAgreement.setupWithViewPager((ViewPager) findCachedView(R.id.vpAgreement));
        ViewPager vpAgreement4 = (ViewPager) findCachedView(R.id.vpAgreement);
        Intrinsics.checkExpressionValueIsNotNull(vpAgreement4, "vpAgreement");
        vpAgreement4.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                tabIndex = position;
            }
        });
        initTabTitles();
        TabLayout tlAgreement2 = (TabLayout) findCachedView(R.id.tlAgreement);
        Intrinsics.checkExpressionValueIsNotNull(tlAgreement2, "tlAgreement");
        tlAgreement2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A null tab maps to position 0.
                tabIndex = tab != null ? tab.getPosition() : 0;
                AgreementManagementFragment fragment = statusTabs.get(tabIndex);
                if (fragment != null) {
                    AgreementManagementFragment.refresh$default(fragment, tabIndex, false, 2, null);
                }
                // The tracking code defaults to the first page's value, so a position outside 0 to
                // 3 is reported as page 0.
                String spm = "n.4291.8704.0";
                switch (tabIndex) {

                    case 0: spm = "n.4291.8704.0"; break;
                    case 1: spm = "n.4291.8705.0"; break;
                    case 2: spm = "n.4291.8706.0"; break;
                    case 3: spm = "n.4291.8707.0"; break;
                }
                // The event is bound to the tab strip view and sent with the chosen code.
                ClickTrackEvent clickTrackEvent = TrackHelper.bind((TabLayout)findCachedView(R.id.tlAgreement));
                clickTrackEvent.setSpm(spm);
                clickTrackEvent.send();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Gives each existing tab the custom layout and sets its title from the index, matching the
     * titles passed to the fragments.
     */
    public final void initTabTitles() {
        TabLayout tlAgreement = (TabLayout) findCachedView(R.id.tlAgreement);
        Intrinsics.checkExpressionValueIsNotNull(tlAgreement, "tlAgreement");
        int tabCount = tlAgreement.getTabCount();
        // The loop runs i from 0 up to and including tabCount and stops by the check at the
        // bottom. Any position for which getTabAt returns no tab is skipped by the null check.
        if (0 <= tabCount) {
           for (int i = 0;  ; i++) {
                TabLayout.Tab tab = ((TabLayout) findCachedView(R.id.tlAgreement)).getTabAt(i);
                if (tab != null) {
                    // A null custom view after this makes the next check throw.
                    tab.setCustomView(R.layout.view_agreement_tab);
                    View customView = tab.getCustomView();
                    if (customView == null) {
                        Intrinsics.throwNpe();
                    }
                    String title = "待生效";
                    switch (i) {
                        case 0: title = "待生效"; break;
                        case 1: title = "生效中"; break;
                        case 2: title = "已过期"; break;
                        case 3: title = "已作废"; break;
                    }
                    TextView tabTitle = customView.findViewById(R.id.tab_title);
                    Intrinsics.checkExpressionValueIsNotNull(tabTitle, "tabTitle");
                    tabTitle.setText(title);
                }
                if (i == tabCount) {
                    break;
                }

            } 
        }
    }

    /**
     * Returns the lazily built adapter; the first call fixes which list it is built with.
     */
    public final AgreementPagerAdapter getPagerAdapter() {
        Lazy lazy = this.pagerAdapter$delegate;
        return (AgreementPagerAdapter) lazy.getValue();
    }

    @Override
    public PageInfo getPageInfo() {
        return new PageInfo(4291, "https://app.example/Protocol management");
    }

    /**
     * Static accessors for tabIndex and statusTabs; the pager adapter initializer reads statusTabs
     * through the getter.
     */
    public static final int access$getTabIndex$p(AgreementManagementActivity activity) {
        return activity.tabIndex;
    }

    public static final void access$setTabIndex$p(AgreementManagementActivity activity, int value) {
        activity.tabIndex = value;
    }

    public static final List access$getStatusTabs$p(AgreementManagementActivity activity) {
        return activity.statusTabs;
    }

    public HashMap viewCache;

    /**
     * Resolves each id once and reuses the view. A null result is looked up again on the next
     * call, because get returns null either way.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}

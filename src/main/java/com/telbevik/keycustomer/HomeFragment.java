/*
 * Builds the home screen. After the host activity is created, the fragment asks for phone-state
 * and then location permission, adds a search header to the top bar, and loads home data through a
 * presenter while a view model loads a purchase category that becomes the list's last footer. When
 * home data arrives, the list is emptied, the skeleton placeholder is hidden, and CMS floors built
 * from the page data are wired to this fragment as click listener, with a wallet header inserted
 * first. The CMS popup waits until a privacy-version check finishes. Bus events reload, reset or
 * scroll the list, and banner and recommend events can lock scrolling at the bottom. The order
 * onViewCreated, then onActivityCreated, then initView is required, because each step reads fields
 * set by the one before it.
 */
package com.telbevik.keycustomer;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.BannerItemInfo;
import com.telbevik.android.cms.bean.CategoryItemInfo;
import com.telbevik.android.cms.bean.CmsDataItem;
import com.telbevik.android.cms.bean.ImageItemInfo;
import com.telbevik.android.cms.bean.MarketGoodsBean;
import com.telbevik.android.cms.bean.PopupInfo;
import com.telbevik.android.cms.bean.StyleInfo;
import com.telbevik.android.cms.item.BannerItem;
import com.telbevik.android.cms.item.ChannelCombinationItem;
import com.telbevik.android.cms.item.CmsDialog;
import com.telbevik.android.cms.item.CmsFloatWindow;
import com.telbevik.android.cms.item.CombinationItem;
import com.telbevik.android.cms.item.DeliveryLocationFlexibleSdkItem;
import com.telbevik.android.cms.item.GoodsListItem3XN;
import com.telbevik.android.cms.item.IconItemExtras;
import com.telbevik.android.cms.item.IconRcFlexibleItem;
import com.telbevik.android.cms.item.IconSingleLineItem;
import com.telbevik.android.cms.item.ImageItem1_1_2;
import com.telbevik.android.cms.item.ImageItem1_2;
import com.telbevik.android.cms.item.ImageItemExtras;
import com.telbevik.android.cms.item.ImageItemNXN;
import com.telbevik.android.cms.item.MarketGoodsFlexibleItem;
import com.telbevik.android.cms.item.NotificationFlexibleSdkItem;
import com.telbevik.android.cms.item.SeckillFlexibleNewItem;
import com.telbevik.android.cms.item.SeckillFlexibleSdkItem;
import com.telbevik.android.cms.utils.CmsDataUtils;
import com.telbevik.android.cms.utils.StyleUtil;
import com.telbevik.android.cms.view.BannerView;
import com.telbevik.android.cms.view.CMSTodayMustBuyView;
import com.telbevik.keycustomer.net.params.GetRouteParam;
import com.telbevik.keycustomer.net.params.PrivacyPolicyCurVersionParam;
import com.telbevik.keycustomer.net.result.PrivacyPolicyCurVersionBean;
import com.telbevik.keycustomer.net.result.PurchaseCategoryWithSkuIdsResult;
import com.telbevik.keycustomer.prefs.AdvertSp;
import com.telbevik.keycustomer.prefs.UserSp;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.search.IKeyCustomerSearch;
import com.telbevik.keycustomer.router.store.IKeyCustomerStore;
import com.telbevik.keycustomer.ui.home.entity.HomeCmsGoodsInfo;
import com.telbevik.keycustomer.ui.home.entity.HomeData;
import com.telbevik.keycustomer.ui.home.entity.HomeDataResult;
import com.telbevik.keycustomer.view.NetworkStatLayout;
import com.telbevik.keycustomer.view.ScrollLinearLayoutManager;
import com.telbevik.keycustomer.view.widget.HomePassXSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment2 implements
        SwipeRefreshLayout.OnRefreshListener,
        HomeView,
        BannerItem.OnBannerItemClickListener,
        ImageItemExtras.OnImageItemClickListener,
        IconItemExtras.OnIconItemClickListener,
        BannerView.OnBannerItemListener,
        MarketGoodsFlexibleItem.MarketItemClickListener,
        CMSTodayMustBuyView.MarketItemClickListener,
        ChannelCombinationItem.MarketItemClickListener,
        HomeTopBarCallback {
    /**
     * Holds the CMS floors and header items as data and the purchase category as a footer after
     * them. It is created in initRecyclerView and replaced wholesale by bindHomeData.
     */
    public ItemAdapter<AdapterItem2> adapter = null;
    /**
     * Skeleton drawn over the list from initView until the first successful home-data response
     * hides it.
     */
    public SkeletonScreen pageLoader = null;
    public ScrollLinearLayoutManager layoutManager;
    public RelativeLayout topBarContainer;
    public NetworkStatLayout networkStatLayout;
    public RecyclerView recyclerView;
    public boolean isPendingScrollReset;
    public HomePassXSwipeRefreshLayout refreshLayout;
    public CompanyHeaderView searchHeader;
    public HomePresenter presenter;
    /**
     * Rebuilt on every bindHomeData: replaced by the list CmsDataUtils returns, then given the
     * wallet header at index 0 and possibly a recommend item at the end.
     */
    public List<AdapterItem2> items;
    /**
     * Set by BannerScrollEvent and RecommendScrollEvent. The scroll listener reads it to stop
     * scrolling once the last item sits exactly at the list bottom.
     */
    public boolean isScrollLocked = false;//true=锁定（不可滚动）

    /**
     * Preferences holding a comma-joined string of popup ids already shown, so that each CMS popup
     * appears only once.
     */
    public AdvertSp advertSp = ServiceLocator2.create(MainApp.getInstance(), AdvertSp.class);
    /**
     * Purchase scope passed to loadPurchaseCategory, either "1" or "2". It stays at its previous
     * value, initially null, when the stored scope is none of "1", "2" or "3".
     */
    public String businessScope = null;
    public CmsDialog cmsDialog;
    public CmsFloatWindow cmsFloatWindow;
    public HomeViewModel viewModel;
    /**
     * Becomes true once the user picks a purchase type in the footer, so that the next footer
     * rebuild scrolls to it. Pull-to-refresh resets it so that a plain reload does not jump to the
     * bottom.
     */
    public boolean hasPurchaseData = false;

    public ConfirmDialog privacyDialog = null;
    public PrivacyUpdateDialog privacyPopup = null;
    /**
     * Cursor into the CMS goods list. It advances once per GoodsListItem3XN, in list order, and is
     * reset to 0 at the start of each bind.
     */
    public int cmsGoodsIndex = 0;

    /**
     * Retrying from the no-network view repeats the full load, both home data and purchase
     * category.
     */
    private void onNoNetRetry(View view) {
        loadRoute();
    }

    /**
     * Reopens the privacy update dialog. It is one of the two callbacks of the confirm dialog
     * shown after the user disagrees.
     */
    private void showPrivacyPopup() {
        if (privacyPopup != null) {
            privacyPopup.showDialog();
        }
    }

    private void onHomeMessage(Object message) {
        scrollToTop();
    }

    /**
     * Shown when the user disagrees with the updated policy. One callback returns to the update
     * dialog, and the other releases the app manager and exits the app.
     */
    private void showPrivacyDialog(View view) {
        privacyDialog = new ConfirmDialog(getContext(), () -> showPrivacyPopup(), () -> {
            AppManager.getInstance().release();
            AppManager.getInstance().exitApp();
        });
        privacyDialog.show();
    }

    /**
     * Stores the server's current version, which bindHomeData later parses as an integer and sends
     * with the next version check. The CMS popup is held back until the privacy flow ends, so it
     * is shown here.
     */
    private void onPrivacyAgreed(String curVersion, View view) {
        MainApp.getInstance().getUserSp().privacyDialogVer().set(curVersion);
        if (cmsDialog != null) {
            showPopupDialog();
        }
    }

    /**
     * Navigates to the payload of the popup's first item.
     */
    private void onPopupClick(View view) {
        ServiceLocator.get(IKeyCustomerRouterCenter.class)
                .navigateWithUrl(cmsDialog.getPopupInfo().getItems().get(0).getAction().getPayload());
    }

    /**
     * Each new result clears all footers and adds one PurchaseCategoryItem, so there is never more
     * than one category footer. Picking type "2" shows the search box and "1" hides it; any other
     * value is passed on unchanged. The reload then calls this observer again, and because
     * hasPurchaseData is now true, the new footer is scrolled into view. The lambda's local
     * businessScope shadows the field, so the field keeps its old value for later loadRoute calls.
     */
    public final void observePurchaseCategory() {
        viewModel.getPurchaseCategoryResult().observe(this, new Observer<PurchaseCategoryWithSkuIdsResult>() {
            @Override
            public void onChanged(@Nullable PurchaseCategoryWithSkuIdsResult purchaseCategoryWithSkuIdsResult) {
                if (adapter != null) {
                    adapter.clearFooters();

                    PurchaseCategoryItem purchaseCategoryAdapter = new PurchaseCategoryItem(HomeFragment.this, purchaseCategoryWithSkuIdsResult, purchaseType -> {
                        hasPurchaseData = true;
                        String businessScope = purchaseType;
                        if ("2".equals(purchaseType)) {
                            searchHeader.setSearchBoxStatus(View.VISIBLE);
                            businessScope = "2";
                        } else if ("1".equals(purchaseType)) {
                            searchHeader.setSearchBoxStatus(View.GONE);
                            businessScope = "1";
                        }
                        viewModel.loadPurchaseCategory(businessScope);
                    });
                    adapter.addFooter(purchaseCategoryAdapter);
                    if (hasPurchaseData) {
                        //如果有采购品类占坑
                        int purchaseCategoryIndex = adapter.getItemCount() - 1;
                        adapter.scrollToItem(purchaseCategoryIndex);
                    }

                }
            }
        });
    }

    /**
     * Requires topBarContainer from bindViews. On API 21 and above, the top padding grows by the
     * status bar height so the header content clears the status bar, and the appearance starts at
     * scroll offset 0.
     */
    public final void initSearchHeader() {
        searchHeader = new CompanyHeaderView(getContext());
        searchHeader.setOnClickCallBack(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
            searchHeader.setPadding(
                    searchHeader.getPaddingLeft(),
                    searchHeader.getPaddingTop() + statusBarHeight,
                    searchHeader.getPaddingRight(),
                    searchHeader.getPaddingBottom()
            );

            searchHeader.updateScrollAppearance(0);
        }
        topBarContainer.addView(searchHeader);
    }

    /**
     * Opens search, then sends a click event with this page's fixed spm and empty params.
     */
    @Override
    public void onSearchClick(@Nullable View view) {
        ServiceLocator.get(IKeyCustomerSearch.class).search();
        TrackParams params = new TrackParams();
        ClickTrackEvent event = TrackHelper.clickEvent(view);
        event.setSpm("n.3349.6145.0");
        event.setParams(params);
        event.send();
    }

    /**
     * 定位一次；LocationHelper2 把结果存入用户配置，定位失败时坐标记为 "0.0"（与拒绝定位权限时相同）。
     */
    private void startLocation() {
        // A successful fix is only logged here; storing the result is left to LocationHelper2.
        LocationHelper2.requestLocation(new LocationHelper2.LocationListener() {
            @Override
            public void locationFail() {
                MainApp.getInstance().getUserSp().getLongitude().set("0.0");
                MainApp.getInstance().getUserSp().getLatitude().set("0.0");
            }

            @Override
            public void locationCallback(LocationEvent event) {
                Logger2.d("home location " + event.getLatitude() + "," + event.getLongitude());
            }
        });
    }

    /**
     * Request code 2 is matched by the location branch of onRequestPermissionsResult.
     */
    public final void requestLocationPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
    }

    /**
     * mcReadPhone is true after an earlier denial. In that case only a toast points to system
     * settings; otherwise an explanation dialog appears, and its confirm action requests the
     * permission.
     */
    public void checkPhonePermission() {
        if (MainApp.getInstance().getUserSp().mcReadPhone().get()) {
            ToastUtil.show(getActivity(), "您没有授权读取设备信息权限，请在设置中打开授权");
        } else {
            PermissionDialog dialog = new PermissionDialog(getActivity(), "读取设备信息", "保障账号信息、交易安全", new PermissionDialog.OnGoItListener() {
                @Override
                public void getGoItCallBack() {
                    requestPhoneStatePermission();
                }
            });
            dialog.show();
        }
    }

    /**
     * Request code 1 is matched by the phone-state branch of onRequestPermissionsResult.
     */
    public final void requestPhoneStatePermission() {
        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
    }

    /**
     * If location is already granted, the denial flag is cleared and locating starts. After an
     * earlier denial, only a toast is shown. Otherwise an explanation dialog appears first, and
     * its confirm action requests the permission.
     */
    public void checkLocation() {
        if (getActivity() == null) {
            return;
        }

        if (PermissionChecker.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            MainApp.getInstance().getUserSp().mcLocation().set(false);
            startLocation();
        } else if (MainApp.getInstance().getUserSp().mcLocation().get()) {
            ToastUtil.show(getActivity(), "您没有授权定位权限，请在设置中打开授权");
        } else {
            PermissionDialog dialog = new PermissionDialog(getActivity(), "定位", "用于您获取商品在当前位置的售卖和库存情况", new PermissionDialog.OnGoItListener() {
                @Override
                public void getGoItCallBack() {
                    requestLocationPermission();
                }
            });
            dialog.show();
        }
    }

    /**
     * Used when a scroll pass has dy 0, which returns the header to its unscrolled look.
     */
    public final void resetSearchHeader() {
        searchHeader.resetToDefault();
        searchHeader.updateScrollAppearance(0);
    }

    @Override
    public void onStoreChangeClick(@NonNull View v, @NonNull String storeName) {
        ServiceLocator.get(IKeyCustomerStore.class).changeStore();
    }


    /**
     * Needs an attached activity, and needs searchHeader because initBusinessScopeState changes
     * its search box. The bus registration is undone in onDestroy. The view model must be set
     * before loadRoute uses it, and initRecyclerView must run before initPageLoader, which wraps
     * the adapter.
     */
    public final void initView() {
        if (getActivity() == null) {
            return;
        }
        EventBus.register(this);
        initBusinessScopeState();
        refreshLayout.setProgressViewOffset(true, 0, 100);
        // Pull distance needed to trigger a refresh, taken from the mc100dp dimension.
        refreshLayout.setDistanceToTriggerSync(ViewUtils2.getDimension(R.dimen.mc100dp));
        refreshLayout.setOnRefreshListener(this);

        networkStatLayout.setNoNetListener(v -> onNoNetRetry(v));

        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        initRecyclerView();
        initPageLoader();
        loadRoute();
        observePurchaseCategory();
    }

    /**
     * Builds the layout manager and adapter and attaches the scroll listener that drives
     * pull-to-refresh, the header appearance and the scroll lock.
     */
    public final void initRecyclerView() {
        layoutManager = new ScrollLinearLayoutManager(getActivity());
        layoutManager.setRecycleChildrenOnDetach(true);
        layoutManager.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new ItemAdapter<>(null);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Pull-to-refresh is allowed only while item 0 is fully visible, so a downward
                // pull mid-list scrolls the list instead.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    if (null != refreshLayout) {
                        if (first == 0) {
                            refreshLayout.setEnabled(true);
                        } else {
                            refreshLayout.setEnabled(false);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A pass with dy 0, such as a layout after new data, resets the header and reports
                // "not scrolled far". Otherwise the header follows the current offset, and the
                // event reports true once the offset reaches one screen height, for example an
                // offset of 2000 px on a 1920 px screen.
                if (dy == 0) {
                    refreshLayout.setEnabled(true);
                    resetSearchHeader();
                    MessageBus.getInstance().post(new HomeScrollEvent(false));
                } else {
                    searchHeader.updateScrollAppearance(HomeFragment.this.recyclerView.computeVerticalScrollOffset());
                    MessageBus.getInstance().post(new HomeScrollEvent(HomeFragment.this.recyclerView.computeVerticalScrollOffset() >= ViewUtils2.getScreenHeight()));
                }
                ((ScrollLinearLayoutManager) (HomeFragment.this.recyclerView.getLayoutManager())).setScrollEnabled(true);
                // The final enable state comes from the if/else below: scrolling stops only while
                // locked and the last item's bottom exactly meets the list bottom; in every other
                // case it is re-enabled.
                if (!HomeFragment.this.recyclerView.canScrollVertically(1)
                        && isScrollLocked) {//到底且为锁
                    layoutManager.setScrollEnabled(false);
                }
                if (isLastItemVisible(recyclerView) && isScrollLocked) {//最后一项完整可见且为锁
                    layoutManager.setScrollEnabled(false);

                } else {
                    layoutManager.setScrollEnabled(true);

                }
            }
        });
    }

    /**
     * One placeholder row without shimmer. It stays until onHomeDataLoaded hides it and binds the
     * data in the hide callback.
     */
    public final void initPageLoader() {
        pageLoader = new SkeletonScreen(recyclerView);
        pageLoader.setLoadLayout(R.layout.mc_d_item_loader_upload_loading);
        pageLoader.setShimmer(false);
        pageLoader.setAdapter(adapter);
        pageLoader.setDuration(500);
        pageLoader.setColor(R.color.app_blue_B7C6FF);
        pageLoader.setCount(1);
        pageLoader.show();
    }

    /**
     * Runs from onViewCreated, so these views exist before onActivityCreated uses them.
     */
    public final void bindViews(View view) {
        topBarContainer = view.findViewById(R.id.fl_top_bar);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        networkStatLayout = view.findViewById(R.id.network_stat_layout);
        recyclerView = view.findViewById(R.id.rv_contentList);
    }

    /**
     * A stored guide version below 130 is raised to 130 and silently records the current privacy
     * version, so no popup appears. Otherwise, when the server asks for a popup, any open privacy
     * dialogs are dismissed and a fresh update dialog is shown. With no popup needed, the CMS
     * popup is shown directly.
     */
    @Override
    public void onPrivacyVersionLoaded(PrivacyPolicyCurVersionBean bean) {
        if (bean != null && bean.getData() != null) {
            String curVersion = bean.getData().getCurVersion();
            boolean ifPopup = bean.getData().isIfPopup();
            int version = MainApp.getInstance().getUserSp().guidePageVersion().get();
            if (version < 130) {
                MainApp.getInstance().getUserSp().guidePageVersion().set(130);
                MainApp.getInstance().getUserSp().privacyDialogVer().set(curVersion);
            } else if (ifPopup) {
                if (privacyPopup != null) {
                    privacyPopup.dismissDialog();
                }
                if (privacyDialog != null) {
                    privacyDialog.dismiss();
                }

                privacyPopup = new PrivacyUpdateDialog(getContext());
                privacyPopup.setContent(bean.getData().getPrivacyUpContent(), bean.getData().getPrivacyValidDate());
                privacyPopup.setOnDisagreeListener(v -> showPrivacyDialog(v));
                privacyPopup.setOnAgreeListener(v -> onPrivacyAgreed(curVersion, v));
                privacyPopup.showDialog();
            } else if (cmsDialog != null) {
                showPopupDialog();
            }
        }
    }

    /**
     * True only when the last attached child is the adapter's last position and its bottom equals
     * the list bottom minus padding exactly. For example, position 9 of 10 items with bottom 1800
     * in a list whose inner bottom is 1800 returns true. Any exception, such as when no child is
     * attached, yields false.
     */
    public final boolean isLastItemVisible(RecyclerView recyclerView) {
        try {
            View lastItemView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
            int lastItemHeight = lastItemView.getBottom();
            int bottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
            if (recyclerView.getLayoutManager().getPosition(lastItemView)
                    == (recyclerView.getLayoutManager().getItemCount() - 1)) {
                if (lastItemHeight == bottom) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public void onStartBase() {
        super.onStartBase();
    }

    /**
     * An empty message shows the no-network state without a toast.
     */
    @Override
    public void onLoadError(Throwable tr) {
        showNetworkError("");
    }


    @Override
    public void onRefresh() {
        // Cleared so that the category reload during refresh does not scroll to the footer.
        hasPurchaseData = false;
        loadRoute();
    }

    /**
     * A failed privacy check still lets the CMS popup show.
     */
    @Override
    public void onPrivacyError(Throwable tr) {
        if (cmsDialog != null) {
            showPopupDialog();
        }
    }

    /**
     * The popup appears only when its id is not in the stored joined string. Showing it appends
     * ",id", so a stored "a,b" with id "c" becomes "a,b,c", and an empty store becomes ",c". The
     * close listener adds no action; the image click navigates.
     */
    public final void showPopupDialog() {
        if (cmsDialog != null) {

            String popIds = advertSp.adIds().get();
            StringBuilder idBuilder = new StringBuilder();
            cmsDialog.closeClickListener(v -> {
            });
            cmsDialog.imageClickListener(v -> {
                onPopupClick(v);
            });
            if (TextUtils.isEmpty(popIds) || !popIds.contains(cmsDialog.getPopId())) {//弹窗活动
                cmsDialog.show();
                idBuilder.append(popIds).append(",").append(cmsDialog.getPopId());
                advertSp.adIds().set(idBuilder.toString());
            }
        }
    }

    /**
     * CMS 浮窗盖在首页内容的右下角，点击按它的链接跳转；重新加载后换成新数据的浮窗
     */
    public final void showFloatWindow(CmsFloatWindow floatWindow) {
        // Requires the fragment's root view to be a ViewGroup. A null argument only removes the
        // current window. A non-null window must already carry layout params, whose size is
        // reused.
        ViewGroup root = (ViewGroup) getView();
        if (cmsFloatWindow != null) {
            root.removeView(cmsFloatWindow);
        }
        cmsFloatWindow = floatWindow;
        if (floatWindow != null) {
            ViewGroup.LayoutParams size = floatWindow.getLayoutParams();
            root.addView(floatWindow, new FrameLayout.LayoutParams(size.width, size.height, Gravity.END | Gravity.BOTTOM));
            floatWindow.setOnFloatWindowClickListener(v -> ServiceLocator.get(IKeyCustomerRouterCenter.class)
                    .navigateWithUrl(floatWindow.getFloatWindowInfo().getData().get(0).getAction().getPayload()));
        }
    }

    /**
     * The wallet header always goes to index 0. The recommend goods item is appended at the end
     * only when its SSU list is non-empty. The local adapter variable shadows the field.
     */
    public final void addHeaderItems(HomeData data) {

        if (data != null) {
            searchHeader.setCompanyData(data.getCompanyInfo());

            HomeWalletAdapter headerAdapter = new HomeWalletAdapter(getContext(), this, data.getWallet(),
                    data.getCouponList(), data.getPromoteActivities());
            items.add(0, headerAdapter);

            if (null != data.getRecommendGoods()) {
                if (data.getRecommendGoods().getSsu_list() != null
                        && data.getRecommendGoods().getSsu_list().size() > 0) {
                    HomeRecommendGoodsItem adapter = new HomeRecommendGoodsItem(getContext(), this, data.getRecommendGoods());
                    items.add(items.size(), adapter);
                }
            }
        }
    }

    /**
     * Stored scope "3" is treated as "1" with the search box hidden. Called at start and on every
     * home reset.
     */
    public final void initBusinessScopeState() {
        UserSp sp = MainApp.getInstance().getUserSp();
        if ("3".equals(sp.businessScope().get())) {
            businessScope = "1";
            searchHeader.setSearchBoxStatus(View.GONE);
        } else if ("2".equals(sp.businessScope().get())) {
            businessScope = "2";
            searchHeader.setSearchBoxStatus(View.VISIBLE);
        } else if ("1".equals(sp.businessScope().get())) {
            searchHeader.setSearchBoxStatus(View.GONE);
            businessScope = "1";
        }
    }

    @Override
    public PageInfo getPageInfo() {
        return new PageInfo(3349, "https://ka.shop.example/home");
    }

    /**
     * Each load sends the app version constant. Home data goes through the presenter and the
     * category through the view model, and the two return independently.
     */
    public final void loadRoute() {
        GetRouteParam param = new GetRouteParam();
        param.setVersion(Const.VERSION);
        presenter.loadHomeData(param);
        viewModel.loadPurchaseCategory(businessScope);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The phone-state check comes first; location is checked immediately when phone state is
        // already granted, otherwise after the phone permission result.
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            if (PermissionChecker.hasPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)) {
                checkLocation();
            } else {
                checkPhonePermission();
            }
        }

        // The header must exist before initView, which changes its search box, and the presenter
        // must exist before loadRoute.
        initSearchHeader();
        presenter = new HomePresenter(getContext(), this);
        initView();
        MessageBus.getInstance().observe(this, "01o2oOAo000oOA1o", message -> onHomeMessage(message));

    }

    /**
     * Reports the banner position as product_pos, then navigates to the item's payload.
     */
    @Override
    public void onBannerItemClickListener(View v, int position, BannerItemInfo.ItemInfo icon, String jumpKey) {
        CmsClickTracker event = CmsClickTracker.of(v);
        event.setTickerInfo(icon.getTickerInfo());
        TrackParams params = new TrackParams();
        params.put("product_pos", position);
        event.setParams(params);
        event.send();
        ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrl(icon.getAction().getPayload());
    }

    @Override
    public void onBannerSwitchCallBack(View v, int pos, BannerItemInfo.ItemInfo bannerItemBean, String groupId) {
    }

    @Override
    public void onMarketItemExposureListener(MarketGoodsBean marketGoodsBean, MarketGoodsBean.DataBeanXX.DataBeanX.TickerInfoBeanX tickerInfoBeanX) {
    }

    /**
     * 营销商品、组合楼层的商品区与频道楼层的点击：上报点击，再打开被点分组（首个商品的 spm 与点击相同）的链接，
     * 没有这样的分组时打开楼层的链接
     */
    @Override
    public void newClickEventBuilder(int action, String spm, Map<String, Object> map, MarketGoodsBean marketGoodsBean) {
        // When several groups match, the last one wins. The payload stays null when the floor has
        // no action and no group matches.
        ClickTrackEvent event = CmsClickTracker.of(recyclerView);
        event.setSpm(spm);
        event.setParams(new TrackParams().putAll(map));
        event.send();
        String payload = marketGoodsBean.getAction() == null ? null : marketGoodsBean.getAction().getPayload();
        for (MarketGoodsBean.DataBeanXX group : marketGoodsBean.getData()) {
            if (group.getAction() != null && group.getData() != null && !group.getData().isEmpty()
                    && group.getData().get(0).getTickerInfo() != null
                    && spm.equals(group.getData().get(0).getTickerInfo().getGoods().getSpm())) {
                payload = group.getAction().getPayload();
            }
        }
        ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrl(payload);
    }

    /**
     * Sends the image's ticker info, then navigates to its payload.
     */
    @Override
    public void onImageItemClickListener(View v, int position, ImageItemInfo.ItemInfo icon, String jumpKey) {
        CmsClickTracker event = CmsClickTracker.of(v);
        event.setTickerInfo(icon.getTickerInfo());
        event.send();
        ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrl(icon.getAction().getPayload());
    }

    @Override
    public void onImageItemExposureListener(View v, int position, ImageItemInfo.ItemInfo icon, String jumpKey) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mc_kc_fragment_home, container, false);
    }

    /**
     * Pairs with the registration in initView.
     */
    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Skipped once the fragment is detached or destroyed. The work runs 300 ms later: the adapter
     * is emptied, the scope is re-read from preferences, and everything is reloaded.
     */
    public void onEventMainThread(HomeResetEvent event) {
        if (isDetached() || (isPageDestroyed())) {
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isPendingScrollReset = false;
                adapter.clear();
                initBusinessScopeState();
                loadRoute();
            }
        }, 300);
    }

    /**
     * Sends the icon's ticker info, then navigates to its payload.
     */
    @Override
    public void onIconItemClickListener(View v, int position, CategoryItemInfo.ItemInfo icon, String jumpKey) {
        CmsClickTracker event = CmsClickTracker.of(v);
        event.setTickerInfo(icon.getTickerInfo());
        event.send();
        ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrl(icon.getAction().getPayload());

    }

    @Override
    public void onIconItemExposedListener(CategoryItemInfo.ItemInfo icon, String jumpKey) {

    }

    /**
     * Code 1: a grant clears mcReadPhone, and a denial sets it in both branches, with a toast only
     * when no rationale can be shown; location is checked in every case. Code 2: a grant starts
     * locating. A denial sets mcLocation only when a rationale can be shown, shows a toast
     * otherwise, and always stores "0.0" coordinates.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && permissions.length == grantResults.length) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MainApp.getInstance().getUserSp().mcReadPhone().set(false);
            } else {
                boolean shouldRationale = PermissionRationale.shouldShow(getActivity(), permissions[0]);
                if (shouldRationale) {
                    MainApp.getInstance().getUserSp().mcReadPhone().set(true);
                } else {
                    MainApp.getInstance().getUserSp().mcReadPhone().set(true);
                    DialogHelper.showToastText("您没有授权读取设备信息权限，请在设置中打开授权");
                }
            }
            checkLocation();
        } else if (requestCode == 2 && permissions.length == grantResults.length) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MainApp.getInstance().getUserSp().mcLocation().set(false);
                startLocation();
            } else {
                boolean shouldRationale = PermissionRationale.shouldShow(getActivity(), permissions[0]);
                if (shouldRationale) {
                    MainApp.getInstance().getUserSp().mcLocation().set(true);
                } else {
                    DialogHelper.showToastText("您没有授权定位权限，请在设置中打开授权");
                }
                MainApp.getInstance().getUserSp().getLongitude().set("0.0");
                MainApp.getInstance().getUserSp().getLatitude().set("0.0");
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up here so initSearchHeader and initView can use them.
        bindViews(view);
    }

    public void scrollToTop() {
        // The second call pins item 0's top to the list top, even if the first call left the item
        // partly offset.
        recyclerView.scrollToPosition(0);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * With the category footer after the items, a last visible position equal to items.size()
     * means the footer is on screen. For example, with 5 items, position 5 is the footer. Then
     * scrolling is paused for 500 ms instead of jumping to the top. Otherwise the list scrolls to
     * the top after 500 ms.
     */
    public final void scrollToTopIfNeeded() {
        if (layoutManager != null) {
            int visibleItemCount = layoutManager.findLastVisibleItemPosition();
            if ((items != null && (items.size() > 0 && items.size() == visibleItemCount))) {
                layoutManager.setScrollEnabled(false);
                if (recyclerView != null) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            layoutManager.setScrollEnabled(true);
                        }
                    }, 500L);
                }
            } else {
                if (recyclerView != null) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollToTop();
                        }
                    }, 500L);
                }
            }
        }
    }

    @Override
    public void onHomeDataLoaded(HomeDataResult result) {
        // Success means ret 1 with data present. Ret 0 with an error toasts that message, and
        // anything else shows the plain no-network state.
        if (isDetached() || (isPageDestroyed())) {
            return;
        }
        if (result != null && result.getRet() == 1 && result.getData() != null) {
            // Empties the whole adapter before the new floors are bound.
            adapter.removeRange(0, adapter.getItemCount(), null);
            hideNetworkError();
            setRefreshing(false);
            applyStyle(result.getData());

            if (null != pageLoader) {
                pageLoader.hide(new SkeletonHideListener() {
                    @Override
                    public void onHide(boolean isRemoving) {
                        // Binding waits for the skeleton to finish hiding so the real items
                        // replace it.
                        bindHomeData(result.getData());
                        scrollToTopIfNeeded();
                    }
                });
            }
        } else if (result != null && 0 == result.getRet() && null != result.getError()) {
            showNetworkError(result.getError().getMsg());
        } else {
            showNetworkError("");
        }
    }


    /**
     * Skipped once detached or destroyed; otherwise reloads home data and category.
     */
    public void onEventMainThread(HomeRefreshEvent event) {
        if (isDetached() || (isPageDestroyed())) {
            return;
        }
        loadRoute();
    }

    /**
     * Same guarded reload as HomeRefreshEvent.
     */
    public void onEventMainThread(HomeReloadEvent event) {
        if (isDetached() || (isPageDestroyed())) {
            return;
        }
        loadRoute();
    }

    /**
     * 切换门店后（门店弹窗、切换门店页、登录）按新门店重置首页
     */
    public void onEventMainThread(ChangeStoreEvent event) {
        onEventMainThread(new HomeResetEvent());
    }

    /**
     * Reloads only the category, using the current field scope.
     */
    public void onEventMainThread(PurchaseCategoryRefreshEvent event) {
        viewModel.loadPurchaseCategory(businessScope);
    }

    /**
     * 滑动到首页采购清单（页面 homePurchase，清单是列表最后的 footer）
     */
    public void onEventMainThread(CategoryJumpEvent event) {
        if (adapter != null) {
            adapter.scrollToItem(adapter.getItemCount() - 1);
        }
    }

    public void onEventMainThread(ScrollEnableEvent event) {
        // Lifts any scroll stop set by the lock logic until the next scroll pass.
        layoutManager.setScrollEnabled(true);
    }

    /**
     * A null event counts as locked.
     */
    public void onEventMainThread(BannerScrollEvent event) {
        if (event != null) {
            isScrollLocked = !event.isScrollable();
        } else {
            isScrollLocked = true;
        }
    }

    public void onEventMainThread(RecommendScrollEvent event) {
        // Locks scrolling when the recommend area reports it is not scrollable.
        isScrollLocked = !event.isScrollable();
    }

    public final void setRefreshing(boolean refresh) {
        if (null != refreshLayout) {
            // Guarded because refresh can finish before views are bound.
            refreshLayout.setRefreshing(refresh);
        }
    }

    /**
     * Applies the page's gradient colors and background image to the list.
     */
    public final void applyStyle(HomeData data) {
        if (data != null) {
            StyleInfo styleInfo = new StyleInfo();
            styleInfo.setBgColorStart(data.getBgColorStart());
            styleInfo.setBgColorEnd(data.getBgColorEnd());
            styleInfo.setBgImg(data.getBgImg());
            StyleUtil.INSTANCE.setStyle(recyclerView, styleInfo);
        }
    }

    public final void hideNetworkError() {
        // State 0 is the normal view and state 1 the no-network view, matching showNetworkError.
        if (networkStatLayout.getStat() != 0) {
            networkStatLayout.setStat(0);
        }
    }

    public final void showNetworkError(String msg) {
        // Stops the refresh spinner first so a failed pull does not stay spinning.
        setRefreshing(false);
        networkStatLayout.setStat(1);
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    /**
     * Precondition: cms is non-null. Floors and their listeners, popup and float window are
     * replaced only when page data is non-empty. The header items are always added, so the adapter
     * update always runs on a non-empty list.
     */
    public final void bindHomeData(HomeData cms) {
        cmsGoodsIndex = 0;
        if (items == null) {
            items = new ArrayList<>();
        }
        if (items.size() > 0) {
            items.clear();
        }
        CmsDataItem cmsDataItems = null;

        if (cms.getPageData() != null && cms.getPageData().size() > 0) {
            cmsDataItems = CmsDataUtils.getInstance().createHomeItems(cms.getPageData(),
                    getContext(), this);

            items = cmsDataItems.getList();

            for (AdapterItem2 item : items) {
                if (item instanceof BannerItem) {
                    ((BannerItem) item).setOnBannerItemClickListener(this);
                } else if (item instanceof IconRcFlexibleItem) {
                    ((IconRcFlexibleItem) item).setOnIconItemClickListener(this);
                } else if (item instanceof IconSingleLineItem) {
                    ((IconSingleLineItem) item).setOnIconItemClickListener(this);
                } else if (item instanceof MarketGoodsFlexibleItem) {
                    ((MarketGoodsFlexibleItem) item).setMarketItemClickListener(this);
                } else if (item instanceof ChannelCombinationItem) {
                    ((ChannelCombinationItem) item).setMarketItemClickListener(this);
                } else if (item instanceof CombinationItem) {
                    ((CombinationItem) item).setMarketItemClickListener(this);
                    ((CombinationItem) item).setBannerListener(this);
                    ((CombinationItem) item).setSeckillInterface(new HomeFloorCallback(this, item));
                } else if (item instanceof ImageItemNXN) {
                    ((ImageItemNXN) item).setOnImageItemClickListener(this);
                } else if (item instanceof ImageItem1_2) {
                    ((ImageItem1_2) item).setOnImageItemClickListener(this);
                } else if (item instanceof ImageItem1_1_2) {
                    ((ImageItem1_1_2) item).setOnImageItemClickListener(this);
                } else if (item instanceof GoodsListItem3XN) {
                    // Consumes CMS goods in order, which needs at least as many goods entries as
                    // GoodsListItem3XN floors.
                    JsonObject ssu = cmsDataItems.getCmsGoods().get(cmsGoodsIndex);
                    cmsGoodsIndex++;
                    HomeCmsGoodsInfo homeCmsGoodsInfo = ServiceFactory.getGson().fromJson(ssu, HomeCmsGoodsInfo.class);
                    HomeCmsGoodsView homeCmsGoodView = new HomeCmsGoodsView(getContext(), this, homeCmsGoodsInfo);
                    ((GoodsListItem3XN) item).setGoodsView(homeCmsGoodView);
                } else if (item instanceof SeckillFlexibleSdkItem) {
                    ((SeckillFlexibleSdkItem) item).setInfSeckillFlexibleItem(new HomeFloorCallback(this, item));
                } else if (item instanceof SeckillFlexibleNewItem) {
                    ((SeckillFlexibleNewItem) item).setInfSeckillFlexibleItem(new HomeFloorCallback(this, item));
                } else if (item instanceof NotificationFlexibleSdkItem) {
                    ((NotificationFlexibleSdkItem) item).setIntfNotification(new HomeFloorCallback(this, item));
                } else if (item instanceof DeliveryLocationFlexibleSdkItem) {
                    ((DeliveryLocationFlexibleSdkItem) item).setInfDeliveryLocation(new HomeFloorCallback(this, item));
                }
            }

            // The popup is only stored here and shown later, after the privacy version check.
            cmsDialog = cmsDataItems.getCmsDialog();
            showFloatWindow(cmsDataItems.getCmsFloatWindow());
        }
        addHeaderItems(cms);
        if (adapter != null) {
            if (items != null && items.size() > 0) {
                adapter.updateDataSet(items);
            }
        }
        // isClosedUpdate defaults to true. The stored version parses to 0 when empty or not a
        // number. The result returns through onPrivacyVersionLoaded or onPrivacyError.
        if (MainApp.getInstance().getUserSp().isClosedUpdate().get(true)) {
            int currentVersion = 0;
            try {
                if (!TextUtils.isEmpty(MainApp.getInstance().getUserSp().privacyDialogVer().get())) {
                    currentVersion = Integer.valueOf(MainApp.getInstance().getUserSp().privacyDialogVer().get());
                }
            } catch (Exception e) {
            }

            presenter.loadPrivacyPolicyVersion(new PrivacyPolicyCurVersionParam(currentVersion));
        }
    }
}

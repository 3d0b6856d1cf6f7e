/*
 * Defines what shared product-list logic needs from a page: lifecycle calls, event tracking,
 * titles, messages and page identity. Its default methods are built only from getActivity and
 * getPresenter, so a null Activity turns loading into a no-op and marks the page destroyed, and a
 * null PageInfo disables the referrer and tracker. Nested types carry per-page launch arguments,
 * lifecycle stage names, the catalog of page types and an implementation that does nothing.
 */
package com.telbevik.keycustomer;

import android.app.Activity;

import com.telbevik.keycustomer.net.params.AnalysisParams;
import com.telbevik.keycustomer.ui.mcwebview.WebViewActivity;

import java.io.Serializable;

/**
 * Contract a product-list page exposes to shared logic: lifecycle calls, event tracking, page
 * identity and user messages.
 */
public interface BaseParams<PageParams extends BaseParams.ActivityArgsHolder> extends BasePageView {
    Activity getActivity();

    void pause();

    void resume();

    void trackEvent(String action, String target);

    boolean isPageVisible();

    void setTitle2(String title);

    void showMessage(String message);

    @Override
    PageInfo getPresenter();

    String getPageName();

    String getPageSpm();

    void start();

    void stop();

    void destroy();

    /**
     * 来源标记，随 Intent 的 "analysisReferrer" 传给下一个页面
     */
    default String getAnalysisReferrer() {
        // Defaults to the page name, so a page whose name is null passes a null referrer unless it
        // overrides this.
        return getPageName();
    }

    /**
     * 来源标记记到本页面的埋点信息上（之后的事件带上它）
     */
    default void setSource(String source) {
        // With no PageInfo the source is dropped; otherwise it overwrites any earlier referrer.
        PageInfo pageInfo = getPresenter();
        if (pageInfo != null) {
            pageInfo.referrer = source;
        }
    }

    /**
     * PageRouter 从本页面打开了一个新页面
     */
    default void onStartNewPage() {
    }

    /**
     * PageRouter 从本页面切到了主页面的某个 tab
     */
    default void onSwitchToTab() {
    }

    /**
     * 页面的加载框：BaseActivity、BaseFragment2 各有自己的；其他页面交给所在的 BaseActivity
     */
    default void showLoading() {
        Activity activity = getActivity();
        // Only a BaseActivity host has a loader; any other host, or a null Activity, makes this a
        // no-op because instanceof is false for null.
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).showLoading();
        }
    }

    /**
     * Uses the same host check as showLoading, so a hide without a BaseActivity host is ignored
     * too.
     */
    default void hideLoading() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).hideLoading();
        }
    }

    /**
     * 页面跳转时用来启动下一个页面的 context
     */
    default android.content.Context getPageContext() {
        return getActivity();
    }

    /**
     * 页面所在的 Activity（弹窗、跳转以它为宿主）
     */
    default Activity getPageActivity() {
        return getActivity();
    }

    /**
     * 列表条目上报用的页面埋点：页面的 PageInfo 即是 PopTracker 时直接用，否则按同一页面 id、地址建一个
     */
    default PopTracker getTracker() {
        PageInfo info = getPresenter();
        // A null PageInfo gives a null tracker, and a PageInfo that already is a PopTracker is
        // returned as is, so events share its state.
        if (info == null || info instanceof PopTracker) {
            return (PopTracker) info;
        }
        // Otherwise each call builds a new PopTracker copying id, URL, autoTrack, name and
        // referrer; later changes to that tracker's fields do not reach the PageInfo.
        PopTracker tracker = new PopTracker(info.pageId, info.pageUrl, info.autoTrack);
        tracker.pageName = info.pageName;
        tracker.referrer = info.referrer;
        return tracker;
    }

    /**
     * 列表商品图的加载器，跟随页面的生命周期
     */
    default com.bumptech.glide.RequestManager getImageLoader() {
        // Binding Glide to the Activity ties image requests to that Activity's lifecycle.
        return com.bumptech.glide.Glide.with(getActivity());
    }

    /**
     * 单列（无图）列表模式：此模式下商品条目不加载缩略图；页面默认是带图的列表
     */
    default boolean isSingleColumnMode() {
        return false;
    }

    /**
     * 页面已销毁（或已不在 Activity 上）时为 true，异步结果到达时据此丢弃
     */
    default boolean isPageDestroyed() {
        // A null Activity counts as destroyed, so results that arrive after the page has lost its
        // host are discarded as well.
        Activity activity = getActivity();
        return activity == null || activity.isDestroyed();
    }

    /**
     * Serializable, so every non-null field must be serializable too, or writing the holder fails
     * at runtime.
     */
    class ActivityArgsHolder implements Serializable {
        private AnalysisParams.AnalysisParam h5_context;
        private String spm;

        /**
         * Only spm is set here; h5_context stays null until setH5_context is called.
         */
        public ActivityArgsHolder(String spm) {
            this.spm = spm;
        }

        public AnalysisParams.AnalysisParam getH5_context() {
            return this.h5_context;
        }

        public String getSpm() {
            return this.spm;
        }

        public void setH5_context(AnalysisParams.AnalysisParam h5_context) {
            this.h5_context = h5_context;
        }

        public void setSpm(String spm) {
            this.spm = spm;
        }
    }

    /**
     * Lifecycle stages, named after the matching interface methods.
     */
    enum LifecycleEvent {
        start,
        resume,
        pause,
        stop,
        destroy
    }

    /**
     * des holds a readable description of each page. Enum constants are single shared instances,
     * so a pageParam set on a constant is seen by every caller using that constant.
     */
    public enum PageType {
        login("登录"), goodsDetail("商品详情"), goodsListFragment("全部菜品"), accountManage("账户管理"), externalUrl("使用外部浏览器打开HTML页面"), orderDetail("订单详情"), internalUrl("在APP内打开HTML页面"), homeFragment("首页"),
        mineFragment("我的"), orderList("订单列表"), feedback("在线客服"), serviceCenter("服务中心"), shoppingCartFragment("购物车"), search("搜索"), dial("拨打电话"),
        homePurchase("滑动到首页采购清单"), createOrderSuccess("下单成功页面"), OrderLogistics("物流信息"), settleGoodsList("结算商品列表"), shoppingCart("购物车独立页"), orderSettlement("订单结算页"),
        createReconciliation("发起对账"), checkReconciliation("查看对账"), reconciliationRecords("对账记录"), goodsAggregation("商品聚合"), storeDetails("门店详情"), storeInvite("邀请人员加入门店"), storeEdit("编辑门店人员信息"),
        storeDeliveryTime("门店收货时间修改"), selectStore("选择门店"), changeStore("切换门店"), checkNet("切换环境"), addGoodsReceiver("新建联系人"),
        onlineSalesFindGoods("网销探索——寻品"), addStore("新客户入驻"), addStoreGuide("新客户入驻引导"),
        storeDeliveryAddr("门店收货地址修改"), storeAddrCitySelect("收货地址修改及搜索已开通城市页"), storePoiAddrSearch("收货POI地址搜索页"), storeAddrCitySearch("收货地址搜索已开通城市"),
        storeDeliveryManage("收货人员管理页"), storeBusinessLicense("门店营业执照上传页"), storeFacadePhotos("门店照片");
        
        /**
         * Starts null for every constant, and nothing here resets it after it is assigned.
         */
        public ActivityArgsHolder pageParam;
        public String des;

        PageType(String des2) {
            this.des = des2;
        }
    }

    /**
     * Inert implementation: getters return null or false and every callback does nothing, so
     * callers must cope with a null Activity, presenter, name and spm.
     */
    public class AddArrivedNoticeEvent implements BaseParams<WebViewActivity.WebViewParams> {
        /**
         * Always null, so the default helpers see no host: showLoading and hideLoading do nothing
         * and isPageDestroyed returns true.
         */
        @Override
        public Activity getActivity() {
            return null;
        }

        @Override
        public PageInfo getPresenter() {
            // A null presenter makes getTracker return null and makes setSource drop its value.
            return null;
        }

        @Override
        public String getPageName() {
            // getAnalysisReferrer is inherited unchanged, so it returns null as well.
            return null;
        }

        @Override
        public String getPageSpm() {
            return null;
        }

        @Override
        public boolean isPageVisible() {
            return false;
        }

        @Override
        public void pause() {
        }

        @Override
        public void resume() {
        }

        @Override
        public void start() {
        }

        @Override
        public void stop() {
        }

        @Override
        public void destroy() {
        }

        @Override
        public void setTitle2(String title) {
        }

        @Override
        public void showMessage(String message) {
        }

        /**
         * The parameter names differ from the interface's action and target, but the call is
         * ignored either way.
         */
        @Override
        public void trackEvent(String spm, String jsonStr) {
        }
    }
}

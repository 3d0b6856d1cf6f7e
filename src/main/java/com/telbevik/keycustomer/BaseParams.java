package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.Context;

import java.io.Serializable;

/**
 * 页面（Activity）对外的能力：生命周期状态、加载框、提示、埋点信息，以及页面参数与页面类型
 */
public interface BaseParams<PageParams extends BaseParams.ActivityArgsHolder> {

    void trackEvent(String actName, String description);

    PageInfo getPresenter();

    Activity getActivity();

    boolean isPageVisible();

    void showMessage(String text);

    void resume();

    void pause();

    void start();

    void stop();

    void destroy();

    void setTitle2(String title);

    String getPageName();

    String getPageSpm();

    /**
     * 来源标记，随 Intent 的 "analysisReferrer" 传给下一个页面
     */
    default String getAnalysisReferrer() {
        return getPageName();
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
     * 页面跳转时用来启动下一个页面的 context
     */
    default Context getPageContext() {
        return getActivity();
    }

    /**
     * 页面所在的 Activity（弹窗、跳转以它为宿主）
     */
    default Activity getPageActivity() {
        return getActivity();
    }

    /**
     * 页面已销毁（或已不在 Activity 上）时为 true，异步结果到达时据此丢弃
     */
    default boolean isPageDestroyed() {
        Activity activity = getActivity();
        return activity == null || activity.isDestroyed();
    }

    /**
     * 页面跳转参数，随 Intent 的 "pageParams" 传给目标页面
     */
    class ActivityArgsHolder implements Serializable {
        public String spm;

        public ActivityArgsHolder() {
        }

        public ActivityArgsHolder(String spm) {
            this.spm = spm;
        }

        public String getSpm() {
            return spm;
        }

        public void setSpm(String spm) {
            this.spm = spm;
        }
    }

    enum LifecycleEvent {
        create, start, resume, pause, stop, destroy
    }

    /**
     * PageRouter 能打开的页面；pageParam 是下一次打开时带的参数
     */
    enum PageType {
        login("登录"),
        goodsDetail("商品详情"),
        goodsListFragment("分类"),
        accountManage("账号管理"),
        externalUrl("外部链接"),
        orderDetail("订单详情"),
        internalUrl("内部网页"),
        homeFragment("首页"),
        mineFragment("我的"),
        dial("拨打电话"),
        createOrderSuccess("下单成功"),
        settleGoodsList("结算商品清单"),
        shoppingCartFragment("购物车"),
        orderSettlement("订单结算"),
        OrderLogistics("物流信息"),
        goodsAggregation("商品聚合"),
        orderList("订单列表"),
        feedback("意见反馈"),
        homePurchase("常购清单"),
        serviceCenter("服务中心"),
        shoppingCart("购物车页"),
        search("搜索");

        public final String des;
        public ActivityArgsHolder pageParam;

        PageType(String des) {
            this.des = des;
        }
    }
}

/*
 * Serves one home-page CMS floor of any of three kinds (flash sale, notification, delivery
 * location) by implementing all three callback interfaces. Tracking goes through track, which
 * copies the labels into TrackParams and sends them through TrackHelper.clickEvent from the
 * fragment's view with the given type. Floors that need fresh data go through loadFloor, which
 * requests the whole home page again and hands back the entry whose id matches. The flash-sale and
 * delivery handlers then parse that JSON into their bean types. Several handlers cast item to a
 * concrete floor type, so the item passed in must match the callbacks it triggers.
 */
package com.telbevik.keycustomer;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telbevik.android.cms.bean.DeliveryLocationBean;
import com.telbevik.android.cms.bean.NotificationItemBean;
import com.telbevik.android.cms.bean.SeckillFlexibleItemBean;
import com.telbevik.android.cms.callback.SeckillDealCallback;
import com.telbevik.android.cms.callback.SeckillFlexibleItemInface;
import com.telbevik.android.cms.item.CombinationItem;
import com.telbevik.android.cms.item.DeliveryLocationFlexibleSdkItem;
import com.telbevik.android.cms.item.NotificationFlexibleSdkItem;
import com.telbevik.android.cms.item.NotificationSdkItem;
import com.telbevik.android.cms.item.SeckillFlexibleNewItem;
import com.telbevik.android.cms.item.SeckillFlexibleSdkItem;
import com.telbevik.android.cms.utils.GsonUtil;
import com.telbevik.keycustomer.net.params.GetRouteParam;
import com.telbevik.keycustomer.net.params.MarkMessageParam;
import com.telbevik.keycustomer.net.result.MarkMessageResult;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.phone.IKeyCustomerPhone;
import com.telbevik.keycustomer.ui.home.entity.HomeDataResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页 CMS 楼层（秒杀、消息通知、配送位置）的回调，HomeFragment 绑定楼层时每个楼层建一个：
 * 跳转走应用的路由，点击、曝光走埋点，楼层要新数据时重新取首页数据，把同 id 的楼层交回给它。
 */
public class HomeFloorCallback implements SeckillFlexibleItemInface, NotificationFlexibleSdkItem.IntfNotification,
        DeliveryLocationFlexibleSdkItem.InfDeliveryLocation {

    /**
     * Supplies the view for tracking, the activity for navigation and dialling, and the page
     * state, list and adapter for reloads and removal.
     */
    private final HomeFragment fragment;
    /**
     * The floor this callback belongs to; the floor-specific handlers type-check it or cast it.
     */
    private final AdapterItem2 item;

    public HomeFloorCallback(HomeFragment fragment, AdapterItem2 item) {
        this.fragment = fragment;
        this.item = item;
    }

    /** 楼层要的数据：首页数据里 id 相同的楼层（没有时为 null） */
    private interface FloorListener {
        void onFloor(JsonObject floor);
    }

    /**
     * Delivers only on a successful answer. On a failed request or an error answer the listener is
     * never called, so the caller keeps its current data.
     */
    private void loadFloor(String id, FloorListener listener) {
        GetRouteParam param = new GetRouteParam();
        param.setVersion(Const.VERSION);
        MallApiService service = ServiceLocator.get(ServiceFactory.class).create(MallApiService.class);
        // The full home page for the current version is fetched, though only one floor of it is
        // used.
        RequestHelper.request(service.getHomePageInfo(param), new RequestCallback2<HomeDataResult>() {
            @Override
            public void onRequestOk(HomeDataResult result) {
                // 出错的答复不动楼层
                if (result == null || result.getRet() != 1 || result.getData() == null || result.getData().getPageData() == null) {
                    return;
                }
                // If several entries share the id, the last one wins, because the loop does not
                // stop at the first match.
                JsonObject floor = null;
                for (JsonElement e : result.getData().getPageData()) {
                    if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                        floor = e.getAsJsonObject();
                    }
                }
                // Null here means the page loaded but no floor carries this id.
                listener.onFloor(floor);
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
            }
        });
    }

    private void track(int type, String spm, Map<String, Object> params) {
        TrackParams trackParams = new TrackParams();
        trackParams.putAll(params);
        TrackHelper.clickEvent(fragment.getView()).setType(type).setSpm(spm).setParams(trackParams).send();
    }

    // ---- 秒杀 ----

    /** 秒杀开始/结束前：让楼层按它的目标时间来要下一场的数据（getdatabymodulecode） */
    @Override
    public void delayedSeckillEventd() {
        // Floors of any other type ignore the call.
        if (item instanceof SeckillFlexibleSdkItem) {
            ((SeckillFlexibleSdkItem) item).refresh();
        } else if (item instanceof SeckillFlexibleNewItem) {
            ((SeckillFlexibleNewItem) item).refresh();
        } else if (item instanceof CombinationItem) {
            ((CombinationItem) item).refreshSeckill();
        }
    }

    @Override
    public void newClickEventBuilder(int position, String moduleCode, Map<String, Object> labels, SeckillFlexibleItemBean item) {
        track(PageInfo.TYPE_CLICK, moduleCode, labels);
    }

    @Override
    public void newExposureEventBuilder(int position, String gb_code, Map<String, Object> params) {
        // Exposure uses the same click-event sender; only the type passed differs.
        track(PageInfo.TYPE_EXPOSE, gb_code, params);
    }

    /** 本场已过、又没有下一场的数据：重新加载首页 */
    @Override
    public void refreshHomePageEvent() {
        if (!fragment.isPageDestroyed()) {
            fragment.loadRoute();
        }
    }

    /** 楼层里没有加购按钮，不会调到 */
    @Override
    public void addCart(View view, SeckillFlexibleItemBean.DataBeanXX.DataBeanX sskuBean) {
    }

    /** 按楼层的链接跳转，params（如秒杀商品的 kill_select_ssu）作为链接参数带上 */
    @Override
    public void cmsStartPage(String hostContentContent, String title, HashMap<String, String> params) {
        // A null params map is passed on as null rather than as an empty JSON object; otherwise
        // the map becomes a JSON object with one key per entry.
        ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrlAndJson(title,
                hostContentContent, params == null ? null : JsonMapper.gson.toJson(params), fragment.getActivity());
    }

    /** 秒杀楼层的下一场：首页数据里的同一楼层，交给楼层的 nextBean（倒计时结束时换上） */
    @Override
    public void getdatabymodulecode(long time, String moudle) {
        // The time argument is not used; the module code serves as the floor id to look up, and a
        // missing floor leaves the current session in place.
        loadFloor(moudle, floor -> {
            if (floor != null) {
                SeckillFlexibleItemBean bean = GsonUtil.toObject(floor, SeckillFlexibleItemBean.class);
                // The id is set from the module code after parsing, so the bean carries the id the
                // floor asked with. The item must implement SeckillDealCallback, or the cast below
                // throws.
                bean.setId(moudle);
                ((SeckillDealCallback) item).nextBean(bean);
            }
        });
    }

    /** 楼层不调用 */
    @Override
    public void showHotGoodsInfo(SeckillFlexibleItemBean.DataBeanXX.DataBeanX sskuBean) {
    }

    @Override
    public void uploadClick(String gb_code, String gb_module_code, String gb_event_code) {
        // Only gb_code reaches the tracker, as the spm; the module and event codes are dropped and
        // no labels are passed.
        track(PageInfo.TYPE_CLICK, gb_code, null);
    }

    // ---- 消息通知 ----

    /** 通知栏没有条目了：把这个楼层从首页列表去掉（绑定中调来，排到绑定之后） */
    @Override
    public void postNotificationRemoveEvent() {
        // The index is looked up when the posted task runs, not when the call is made, so it
        // reflects any list changes made during the current bind.
        fragment.recyclerView.post(() -> fragment.adapter.removeItem(fragment.adapter.getCurrentItems().indexOf(item)));
    }

    @Override
    public void newClickEventBuilder(int pagename, String id, Map<String, Object> map, NotificationItemBean notificationItemBean) {
        track(PageInfo.TYPE_CLICK, id, map);
    }

    /** 用户关掉的一条：在服务端标记已读，成功后它离开通知栏 */
    @Override
    public void readMsg(String id, NotificationSdkItem notificationSdkItem) {
        MessageApi api = ServiceLocator.get(ServiceFactory.class).create(MessageApi.class);
        // The floor always hears back: true only for a non-null answer with ret 1, false for any
        // other answer or a failed request.
        RequestHelper.request(api.markMessage(new MarkMessageParam(id)), new RequestCallback2<MarkMessageResult>() {
            @Override
            public void onRequestOk(MarkMessageResult result) {
                ((NotificationFlexibleSdkItem) item).readMsg(result != null && result.getRet() == 1, notificationSdkItem);
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                ((NotificationFlexibleSdkItem) item).readMsg(false, notificationSdkItem);
            }
        });
    }

    // ---- 配送位置 ----

    /** 点配送员：走应用的拨号（先确认） */
    @Override
    public void onPhone(String phone) {
        ServiceLocator.get(IKeyCustomerPhone.class).tel(fragment.getActivity(), phone);
    }

    /** 每 30 秒（计时线程）：页面已关闭就停下；否则取首页数据里的这个楼层，按它更新配送员（楼层没了就收起） */
    @Override
    public void updateLocation() {
        // The cast means this callback must belong to a delivery-location floor.
        DeliveryLocationFlexibleSdkItem delivery = (DeliveryLocationFlexibleSdkItem) item;
        // Checking first stops the periodic updates once the page is gone, instead of requesting
        // data for it.
        if (fragment.isPageDestroyed()) {
            delivery.onStop();
            return;
        }
        // A failed request calls nothing, so the last position stays; a loaded page without this
        // floor passes null.
        loadFloor(delivery.deliver.getId(), floor -> delivery.updateLocation(
                floor == null ? null : GsonUtil.toObject(floor, DeliveryLocationBean.class).getData()));
    }
}

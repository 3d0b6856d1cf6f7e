/*
 * Backs the order settlement page. Each public call sends one OrderSettlementService request
 * through request() and posts the result to its own LiveData, while loadingData tracks progress. A
 * full settlement fills settleData. Partial refreshes go to settleUpdateData; their parameters
 * come from the page's current address, coupons and pay ways, with the chosen SettleAction
 * overriding its own part. Failures never reach the page as exceptions; they arrive as result
 * objects carrying an error message.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.domain.Error;
import com.telbevik.keycustomer.domain.PaySsuItem;
import com.telbevik.keycustomer.net.params.OrderIdParam;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.order.settlement.api.OrderSettlementService;
import com.telbevik.keycustomer.ui.order.settlement.bean.AccessAppResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckStandResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.CreateOrderParam;
import com.telbevik.keycustomer.ui.order.settlement.bean.OrderResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.SelectedGoodsPayWay;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleParam;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettlePartParams;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.SnapshotIdResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算页的数据：整页结算、局部刷新（地址/优惠券/支付方式/配送时间）、下单权限、提交订单、收银台、刷新购物车快照
 */
public class SettlementViewModel extends ViewModel {

    /**
     * 局部刷新的动作；value 即请求里的 refresh_type。各常量是共用实例，字段由调用方在提交前写入
     */
    public enum SettleAction {
        /**
         * action_coupon, for example, is sent as refresh type 2.
         */
        action_address(1),
        action_coupon(2),
        action_payment_select(3),
        action_goods(4);

        public final int value;
        /**
         * Nothing clears these fields, so a field not written before a call still holds the
         * previous caller's value.
         */
        public String couponIds;
        public String addressId;
        public String groupKey;
        public String selected_delivery_date;
        public String selected_delivery_times;
        public String selected_delivery_type_key;

        SettleAction(int value) {
            this.value = value;
        }
    }

    /**
     * One flag for all requests: it is set true at each start and false when any request finishes.
     */
    public final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    public final MutableLiveData<SettleResult> settleData = new MutableLiveData<>();
    public final MutableLiveData<SettleResult> settleUpdateData = new MutableLiveData<>();
    public final MutableLiveData<AccessAppResult> accessData = new MutableLiveData<>();
    public final MutableLiveData<SnapshotIdResult> snapshotData = new MutableLiveData<>();
    public final MutableLiveData<OrderResult> orderData = new MutableLiveData<>();
    public final MutableLiveData<CheckStandResult> checkStandData = new MutableLiveData<>();

    /**
     * Resolved once per view model from the default ServiceFactory binding. If none is bound,
     * ServiceLocator.get returns null and construction throws.
     */
    public final OrderSettlementService service = ServiceLocator.get(ServiceFactory.class).create(OrderSettlementService.class);

    /**
     * 优惠券id以逗号相连，空id不加
     */
    public static String appendCouponId(String couponIds, String couponId) {
        // ("5", "7") gives "5,7"; ("", "7") gives "7"; (null, "") gives an empty string. The
        // result is never null.
        if (TextUtils.isEmpty(couponId)) {
            return couponIds == null ? "" : couponIds;
        }
        if (TextUtils.isEmpty(couponIds)) {
            return couponId;
        }
        return couponIds + "," + couponId;
    }

    /**
     * 整页结算
     */
    public void loadSettlement(String cartSnapshotId, String tradeMode, List<PaySsuItem> ssuList) {
        request(service.getSettleAll(new SettleParam(cartSnapshotId, tradeMode, ssuList)), settleData, new SettleResult());
    }

    /**
     * 局部刷新：动作带来的值优先，其余沿用页面当前的地址、优惠券和各组支付方式
     */
    public void updateSettlement(SettleAction action, SettleResult.Address address, String couponIds, int billingType,
                                 SettleResult.GoodsPayWays goodsPayWays, String cartSnapshotId, String tradeMode) {
        String addressId = address == null ? null : address.getAddress_id();
        // An address action uses action.addressId even when it is null, replacing the page's
        // address.
        if (action == SettleAction.action_address) {
            addressId = action.addressId;
        }
        // Example: action_coupon with couponIds "11,12" sends those coupons with the page's
        // address id. The delivery fields stay null because only action_goods sets them.
        // action_payment_select changes nothing but the refresh type.
        String coupons = action == SettleAction.action_coupon ? action.couponIds : couponIds;
        String groupKey = null;
        String date = null;
        String times = null;
        String typeKey = null;
        if (action == SettleAction.action_goods) {
            groupKey = action.groupKey;
            date = action.selected_delivery_date;
            times = action.selected_delivery_times;
            typeKey = action.selected_delivery_type_key;
        }
        // action must not be null, since its value is read here. Pay ways always come from
        // goodsPayWays, whatever the action.
        SettlePartParams params = new SettlePartParams(addressId, cartSnapshotId, billingType, coupons, action.value,
                tradeMode, groupKey, date, times, typeKey, selectedPayWays(goodsPayWays));
        request(service.getSettlePart(params), settleUpdateData, new SettleResult());
    }

    /**
     * 每组商品取被选中（is_default == 1）的支付方式
     */
    public static List<SelectedGoodsPayWay> selectedPayWays(SettleResult.GoodsPayWays goodsPayWays) {
        if (goodsPayWays == null || goodsPayWays.getItems() == null) {
            // Returns null rather than an empty list when there are no groups. A group with
            // nothing selected adds no entry.
            return null;
        }
        List<SelectedGoodsPayWay> list = new ArrayList<>();
        for (SettleResult.GoodsPayWaysItemInfo item : goodsPayWays.getItems()) {
            if (item.getPay_ways() == null) {
                continue;
            }
            for (SettleResult.PayWay payWay : item.getPay_ways()) {
                if (payWay.getIs_default() == 1) {
                    SelectedGoodsPayWay selected = new SelectedGoodsPayWay();
                    selected.setGoods_pay_way_id(item.getGoods_pay_way_id());
                    selected.setPay_way_val(payWay.getValue());
                    list.add(selected);
                    // Only the first selected pay way of each group is kept.
                    break;
                }
            }
        }
        return list;
    }

    public void checkAccess() {
        request(service.accessApp(), accessData, new AccessAppResult());
    }

    public void createOrder(CreateOrderParam param) {
        request(service.createOrder(param), orderData, new OrderResult());
    }

    public void requestCheckStand(OrderIdParam param) {
        request(service.checkStand(param), checkStandData, new CheckStandResult());
    }

    /**
     * 重新检查购物车，得到新的快照
     */
    public void refreshSnapshot() {
        request(service.checkCartData(), snapshotData, new SnapshotIdResult());
    }

    /**
     * 请求期间 loadingData 为 true；失败时交给页面一个 ret 为 0、带失败原因的结果
     */
    private <T extends BaseResult> void request(ApiCall<T> call, final MutableLiveData<T> target, final T failure) {
        // LiveData.setValue is allowed only on the main thread, so request and both callbacks must
        // run there.
        loadingData.setValue(true);
        RequestHelper.request(call, new RequestCallback2<T>() {
            @Override
            public void onRequestOk(T result) {
                loadingData.setValue(false);
                // A successful call with a null body is still reported as a failure with the
                // default message.
                target.setValue(result != null ? result : fail(failure, "请求失败"));
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                loadingData.setValue(false);
                // The throwable's message becomes the error text: "timeout" gives error code -1
                // with msg "timeout". A null throwable or empty message falls back to the default
                // text.
                target.setValue(fail(failure, throwable == null || TextUtils.isEmpty(throwable.getMessage()) ? "请求失败" : throwable.getMessage()));
            }
        });
    }

    /**
     * Writes into the new object each public method passes in, so failure results are never shared
     * between requests.
     */
    private static <T extends BaseResult> T fail(T result, String msg) {
        Error error = new Error();
        error.setCode(-1);
        error.setMsg(msg);
        result.setRet(0);
        result.setError(error);
        return result;
    }
}

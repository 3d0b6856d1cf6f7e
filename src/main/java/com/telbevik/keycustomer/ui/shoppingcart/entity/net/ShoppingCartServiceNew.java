/*
 * Cart endpoints declared as ApiCall factories. The list call and every edit call (clear, choose,
 * modify, setStatus) return a BaseResult of ShoppingCartListResponse. choose, modify and setStatus
 * share the SSUList wrapper and differ only in its element type. The check, arrival-notice and
 * banner calls each return their own types.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity.net;

import com.telbevik.keycustomer.ApiCall;
import com.telbevik.keycustomer.POST;
import com.telbevik.keycustomer.Body;
import com.telbevik.keycustomer.domain.Error;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.SnapshotIdResult;
import com.telbevik.keycustomer.ui.shoppingcart.entity.CmsResult;
import com.telbevik.keycustomer.ui.shoppingcart.entity.ShoppingCartListResponse;

import java.util.Map;

/**
 * 购物车接口：每个修改接口都返回修改后的整个购物车
 */
public interface ShoppingCartServiceNew {
    @POST("mall_trade/api/cart/list")
    ApiCall<BaseResult<ShoppingCartListResponse>> getList();

    /**
     * 清理购物车（type 2：失效商品）
     */
    @POST("mall_trade/api/cart/clear")
    ApiCall<BaseResult<ShoppingCartListResponse>> clear(@Body ClearShoppingCartParam param);

    /**
     * 为商品选择参与的活动
     */
    @POST("mall_trade/api/cart/choose")
    ApiCall<BaseResult<ShoppingCartListResponse>> choose(@Body ShoppingCartParam.SSUList<ShoppingCartParam.ChooseActivity> param);

    /**
     * 修改数量，num 为 0 即删除
     */
    @POST("mall_trade/api/cart/modify")
    ApiCall<BaseResult<ShoppingCartListResponse>> modify(@Body ShoppingCartParam.SSUList<ShoppingCartParam.SSUModify> param);

    /**
     * 勾选 / 取消勾选
     */
    @POST("mall_trade/api/cart/status")
    ApiCall<BaseResult<ShoppingCartListResponse>> setStatus(@Body ShoppingCartParam.SSUList<ShoppingCartParam.SSUStatus> param);

    /**
     * 检查购物车，生成结算用的快照
     */
    @POST("mall_trade/api/cart/check")
    ApiCall<SnapshotIdResult> getCheck();

    /**
     * 到货提醒订阅：{ssu_id}
     */
    @POST("mall_trade/api/cart/arrival-notice")
    ApiCall<BaseResult<Error>> notifyGoodsArrival(@Body Map<String, String> params);

    /**
     * 运营位 banner
     */
    @POST("mall_trade/api/cart/banner")
    ApiCall<BaseResult<CmsResult>> getCmsBanner(@Body CmsParams params);
}

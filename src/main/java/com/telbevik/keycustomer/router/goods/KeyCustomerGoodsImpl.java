/*
 * Opens goods pages through the router. Each method builds a RouterRequest from the lazily fetched
 * application Context and a goods path, attaches its arguments with put, then navigates. Both
 * detail variants target the same detail path and differ only in which extra key they set.
 */
package com.telbevik.keycustomer.router.goods;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.telbevik.keycustomer.RouterNavigator;
import com.telbevik.keycustomer.RouterRequest;
import com.telbevik.keycustomer.router.MCRouterPath;

public final class KeyCustomerGoodsImpl implements IKeyCustomerGoods {

    private final Lazy appContext$delegate = LazyKt.lazy(KeyCustomerGoodsImpl$appContext$2.INSTANCE);

    @Override
    public void goodsAggregation() {
        RouterRequest request = RouterNavigator.request(getAppContext(), MCRouterPath.Companion.createRouterUri("://goods/aggregation"));
        request.navigate();
    }

    @Override
    public void goodsDetail(String cid, String skuId) {
        // Without a price, this overload delegates with the literal "1". For example,
        // goodsDetail(c, s) sends cid=c, skuId=s and price=1.
        goodsDetail(cid, skuId, "1");
    }

    @Override
    public void goodsDetail(String cid, String skuId, String price) {
        RouterRequest request = RouterNavigator.request(getAppContext(), MCRouterPath.Companion.createRouterUri("://goods/detail"));
        request.put("cid", cid);
        request.put("skuId", skuId);
        request.put("price", price);
        request.navigate();
    }

    @Override
    public void goodsDetailWithListType(String cid, String skuId, String listType) {
        // Uses the same path as goodsDetail but sets listType and no price key.
        RouterRequest request = RouterNavigator.request(getAppContext(), MCRouterPath.Companion.createRouterUri("://goods/detail"));
        request.put("cid", cid);
        request.put("skuId", skuId);
        request.put("listType", listType);
        request.navigate();
    }

    @Override
    public void onlineSalesFindGoods(String searchKeyword) {
        // The search keyword goes under the searchKeyword key.
        RouterRequest request = RouterNavigator.request(getAppContext(), MCRouterPath.Companion.createRouterUri("://goods/online/sales/find"));
        request.put("searchKeyword", searchKeyword);
        request.navigate();
    }

    private final Context getAppContext() {
        return (Context) this.appContext$delegate.getValue();
    }
}

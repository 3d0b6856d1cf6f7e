/*
 * Opens the order selection, order product list, feedback, about-us and service center pages. Each
 * builds a router URI from MCRouterPath and navigates with the Context looked up from
 * ServiceLocator. The two list routes also attach a string id and an int type as extras; the other
 * three send nothing.
 */
package com.telbevik.keycustomer.router.user;

import android.content.Context;

import com.telbevik.keycustomer.RouterNavigator;
import com.telbevik.keycustomer.RouterRequest;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.router.MCRouterPath;

/**
 * 订单选择、订单商品列表与客服相关页面。
 * SelectOrderActivity / ProductListActivity 读取 "orderId"（字符串）和 "type"（整数）。
 */
public final class KeyCustomerUserImpl implements IKeyCustomerUser {

    @Override
    public void selectOrder(String type, Integer status) {
        RouterRequest request = RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri(MCRouterPath.inspectOrderList));
        request.putString("orderId", type);
        request.putInt("type", status == null ? 0 : status);
        request.navigate();
    }

    @Override
    public void productList(String productId, Integer productType) {
        RouterRequest request = RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri(MCRouterPath.inspectProductList));
        request.putString("orderId", productId);
        request.putInt("type", productType == null ? 0 : productType);
        request.navigate();
    }

    @Override
    public void feedback() {
        RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri(MCRouterPath.feedback)).navigate();
    }

    @Override
    public void aboutUs() {
        RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri(MCRouterPath.aboutUs)).navigate();
    }

    @Override
    public void serviceCenter() {
        RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri(MCRouterPath.serviceCenter)).navigate();
    }

    /**
     * Looked up on every call rather than kept in a field.
     */
    private Context getAppContext() {
        return ServiceLocator.get(Context.class);
    }
}

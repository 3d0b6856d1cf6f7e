/*
 * Handles a tap on the title of the personal center order card by looking up IKeyCustomerOrder
 * through ServiceLocator and opening the order list with an empty argument.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.router.order.IKeyCustomerOrder;

/**
 * 我的页面订单卡片的动作：点标题看全部订单
 */
public final class PersonalCenterActions {

    private PersonalCenterActions() {
    }

    public static void onTitleClick() {
        ServiceLocator.getService(IKeyCustomerOrder.class).orderList("");
    }
}

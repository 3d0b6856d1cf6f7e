/*
 * Holds fixed menu groups, each a list of labelled ActionTarget entries that pair display text
 * with one of the singleton Context actions in this package. The groups are built as static
 * fields, then a static initializer appends them all to allItems, which getAllItems exposes. Java
 * runs static initializers in textual order, so every group already exists when the merge runs.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;
import java.util.List;

public final class KeyCustomerMenu {//所有菜单的数据存放类，并将所有菜单数据展示tab全部合并
    public static final KeyCustomerMenu INSTANCE = new KeyCustomerMenu();
    /**
     * Groups of one entry use ListUtils.singletonList, and larger groups use
     * CollectionsHelper.listOf over an array.
     */
    public static final List<TestActionItem.ActionTarget> loginItems = ListUtils.singletonList(
            new TestActionItem.ActionTarget("登录 默认", LoginAction.INSTANCE)
    );
    public static final List<TestActionItem.ActionTarget> mainTabItems = CollectionsHelper.listOf(new TestActionItem.ActionTarget[]{
            new TestActionItem.ActionTarget("首页", HomeAction.INSTANCE),
            new TestActionItem.ActionTarget("全部菜品", CategoryAction.INSTANCE),
            new TestActionItem.ActionTarget("全部菜品带参数", CategoryWithArgsAction.INSTANCE),
            new TestActionItem.ActionTarget("购物车", ShoppingCartAction.INSTANCE),
            new TestActionItem.ActionTarget("我的", MineAction.INSTANCE)
    });
    public static final List<TestActionItem.ActionTarget> accountItems = CollectionsHelper.listOf(new TestActionItem.ActionTarget[]{
            new TestActionItem.ActionTarget("账号管理", AccountManageAction.INSTANCE),
            new TestActionItem.ActionTarget("服务中心", ServiceCenterAction.INSTANCE),
            new TestActionItem.ActionTarget("在线客服", FeedbackAction.INSTANCE)
    });
    public static final List<TestActionItem.ActionTarget> cartSecondPageItems = ListUtils.singletonList(
            new TestActionItem.ActionTarget("购物车二级页", ShoppingCartSecondPageAction.INSTANCE)
    );
    public static final List<TestActionItem.ActionTarget> searchItems = CollectionsHelper.listOf(new TestActionItem.ActionTarget[]{
            new TestActionItem.ActionTarget("搜索", SearchAction.INSTANCE),
            new TestActionItem.ActionTarget("关键字 搜索", SearchKeywordAction.INSTANCE)
    });
    /**
     * Eight entries: five call orderList with different status strings, and the other three call
     * orderDetail, orderSuccess and logisticsInfo with the same fixed id.
     */
    public static final List<TestActionItem.ActionTarget> orderItems = CollectionsHelper.listOf(new TestActionItem.ActionTarget[]{
            new TestActionItem.ActionTarget("订单列表all", OrderAllAction.INSTANCE),
            new TestActionItem.ActionTarget("订单列表unpaid", OrderUnpaidAction.INSTANCE),
            new TestActionItem.ActionTarget("订单列表unsend", OrderUnsendAction.INSTANCE),
            new TestActionItem.ActionTarget("订单列表unreceive", OrderUnreceiveAction.INSTANCE),
            new TestActionItem.ActionTarget("订单列表received", OrderReceivedAction.INSTANCE),
            new TestActionItem.ActionTarget("订单详情", OrderDetailAction.INSTANCE),
            new TestActionItem.ActionTarget("下单成功页", OrderSuccessAction.INSTANCE),
            new TestActionItem.ActionTarget("物流信息", LogisticsInfoAction.INSTANCE)
    });

    public static final List<TestActionItem.ActionTarget> demandItems = ListUtils.singletonList(
            new TestActionItem.ActionTarget("提交新品需求", DemandAction.INSTANCE)
    );

    public static final List<TestActionItem.ActionTarget> goodsDetailItems = ListUtils.singletonList(
            new TestActionItem.ActionTarget("商品详情 444 555 true", GoodsDetailAction.INSTANCE)
    );
    /**
     * These three entries are appended first, so they lead allItems at indices 0 to 2.
     */
    public static final List<TestActionItem.ActionTarget> contactItems = CollectionsHelper.listOf(new TestActionItem.ActionTarget[]{
            new TestActionItem.ActionTarget("电话 13000000000", PhoneAction.INSTANCE),
            new TestActionItem.ActionTarget("电话 old 13000000000", PhoneOldAction.INSTANCE),
            new TestActionItem.ActionTarget("微信小程序", WeChatMiniProgramAction.INSTANCE)
    });

    /**
     * Unlike the other groups this is a mutable ArrayList, because the static block below fills it
     * after construction. Callers of getAllItems receive this same list, so a change made through
     * it is seen by every reader.
     */
    public static final List<TestActionItem.ActionTarget> allItems = new ArrayList<TestActionItem.ActionTarget>();

    /**
     * Instance accessor for the static list, reached through INSTANCE. It returns the shared list
     * itself.
     */
    public final List<TestActionItem.ActionTarget> getAllItems() {
        return allItems;
    }

    static {
        // The order of these calls fixes the order in allItems: 3 contact, 1 goods detail, 1
        // demand, 1 login, 5 main tab, 3 account, 1 cart, 2 search and 8 order entries give 25
        // items. For example, indices 6 to 10 hold the main tab group and 17 to 24 the order
        // group.
        allItems.addAll(contactItems);
        allItems.addAll(goodsDetailItems);
        allItems.addAll(demandItems);
        allItems.addAll(loginItems);
        allItems.addAll(mainTabItems);
        allItems.addAll(accountItems);
        allItems.addAll(cartSecondPageItems);
        allItems.addAll(searchItems);
        allItems.addAll(orderItems);
    }
}

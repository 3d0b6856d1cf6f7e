/*
 * Registers the app's URI routes with the router's annotation handler in one static call. Each
 * entry pairs a host and a path with either a fully qualified activity class name or a handler
 * object, always with an empty first argument and false as the last. If RouterNavigator supplies
 * no UriAnnotationHandler, the method returns without registering anything, so it has to run when
 * that service is available.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.router.PageSobot;
import com.telbevik.keycustomer.router.TelHandler;

public class RouteRegistrar {
    public static void registerRoutes() {
        // The handler is looked up on each call; a null result skips every registration silently.
        UriAnnotationHandler annotationHandler = RouterNavigator.getService(UriAnnotationHandler.class);
        if (annotationHandler != null) {
            // Targets are plain strings, so renaming or moving an activity class is not caught by
            // the compiler and the matching string here must be changed by hand.
            annotationHandler.addAnnotation("", "order", "/detail", "com.telbevik.keycustomer.ui.order.detail.OrderDetailActivity", false);
            annotationHandler.addAnnotation("", "order", "/goodslist", "com.telbevik.keycustomer.ui.order.settlement.goods.list.SettleGoodsListActivity", false);
            annotationHandler.addAnnotation("", "order", "/addreceiver", "com.telbevik.keycustomer.ui.order.settlement.AddGoodsReceiverActivity", false);
            annotationHandler.addAnnotation("", "order", "/choosecoupon", "com.telbevik.keycustomer.ui.order.settlement.choose.coupon.ChooseCouponActivity", false);
            // Paths are stored exactly as written: the store entries have no leading slash while
            // most order entries do, so keep the exact form when editing, since whether "detail"
            // and "/detail" match the same URI is decided by the handler.
            annotationHandler.addAnnotation("", "store", "change", "com.telbevik.keycustomer.ui.store.change.ChangeStoreActivity", false);
            // Same word as the "/detail" paths of the order and goods hosts, but a distinct entry
            // because the host differs.
            annotationHandler.addAnnotation("", "store", "detail", "com.telbevik.keycustomer.ui.store.detail.StoreDetailsActivity", false);
            annotationHandler.addAnnotation("", "store", "add", "com.telbevik.keycustomer.ui.store.add.AddStoreActivity", false);
            // A separate entry from "add" above; each host and path pair appears only once in this
            // method.
            annotationHandler.addAnnotation("", "store", "add/guide", "com.telbevik.keycustomer.ui.store.add.AddStoreGuideActivity", false);
            annotationHandler.addAnnotation("", "store", "addr/city/search", "com.telbevik.keycustomer.ui.store.delivery.address.StoreAddrCitySearchActivity", false);
            annotationHandler.addAnnotation("", "store", "addr/city/select", "com.telbevik.keycustomer.ui.store.delivery.address.StoreAddrCitySelectActivity", false);
            annotationHandler.addAnnotation("", "store", "delivery/addr", "com.telbevik.keycustomer.ui.store.delivery.address.StoreDeliveryAddrActivity", false);
            annotationHandler.addAnnotation("", "store", "poi/addr/search", "com.telbevik.keycustomer.ui.store.delivery.address.StorePoiAddrSearchActivity", false);
            annotationHandler.addAnnotation("", "store", "delivery/time", "com.telbevik.keycustomer.ui.store.delivery.time.StoreDeliveryTimeActivity", false);
            // Registered under host "order" although the target lives in the store delivery
            // package; the host string, not the package, places it.
            annotationHandler.addAnnotation("", "order", "/receiver", "com.telbevik.keycustomer.ui.store.delivery.manage.GoodsReceiverManagerActivity", false);
            annotationHandler.addAnnotation("", "store", "edit/staff", "com.telbevik.keycustomer.ui.store.edit.StoreEditStaffActivity", false);
            annotationHandler.addAnnotation("", "store", "business/license", "com.telbevik.keycustomer.ui.store.certification.license.StoreBusinessLicenseActivity", false);
            annotationHandler.addAnnotation("", "store", "facade/photos", "com.telbevik.keycustomer.ui.store.certification.storeimage.FacadePhotosActivity", false);
            annotationHandler.addAnnotation("", "store", "invite", "com.telbevik.keycustomer.ui.store.invite.StoreInviteActivity", false);
            annotationHandler.addAnnotation("", "store", "select", "com.telbevik.keycustomer.ui.store.select.SelectStoreActivity", false);
            // Agreement routes: multi-segment paths such as "all/related/orders" are single path
            // strings, not nested registrations.
            annotationHandler.addAnnotation("", "agreement", "management", "com.telbevik.keycustomer.ui.agreement.management.AgreementManagementActivity", false);
            annotationHandler.addAnnotation("", "agreement", "all/goods", "com.telbevik.keycustomer.ui.agreement.all.goods.AllAgreementGoodsActivity", false);
            annotationHandler.addAnnotation("", "agreement", "all/related/orders", "com.telbevik.keycustomer.ui.agreement.all.related.orders.AllRelatedOrdersActivity", false);
            annotationHandler.addAnnotation("", "agreement", "purchase/quantity", "com.telbevik.keycustomer.ui.agreement.purchase.quantity.PurchaseQuantityActivity", false);
            annotationHandler.addAnnotation("", "account", "/set", "com.telbevik.keycustomer.ui.mine.common.tools.AccountManagerActivity", false);
            annotationHandler.addAnnotation("", "user", "service", "com.telbevik.keycustomer.ui.mine.common.tools.ServiceCenterActivity", false);
            annotationHandler.addAnnotation("", "account", "/privacy/management", "com.telbevik.keycustomer.ui.mine.settings.privacy.PrivacyManagementActivity", false);
            // Host "account" also carries the login route, next to the account settings and
            // privacy entries.
            annotationHandler.addAnnotation("", "account", "/login", "com.telbevik.keycustomer.ui.login.LoginTmpActivity", false);
            annotationHandler.addAnnotation("", "goods", "online/sales/find", "com.telbevik.keycustomer.ui.online.sales.find.goods.OnlineSalesFindGoodsActivity", false);
            // Inspection routes target classes in the activity package rather than the ui
            // packages.
            annotationHandler.addAnnotation("", "inspect", "orderList", "com.telbevik.keycustomer.activity.SelectOrderActivity", false);
            annotationHandler.addAnnotation("", "inspect", "productList", "com.telbevik.keycustomer.activity.ProductListActivity", false);
            // Handler objects instead of class names: one PageSobot here and one TelHandler below
            // are created per call of this method.
            annotationHandler.addAnnotation("", "user", "/sobot", new PageSobot(), false);
            annotationHandler.addAnnotation("", "tel", "/", new TelHandler(), false);
            // The shopping cart uses its own host with the root path "/".
            annotationHandler.addAnnotation("", "newShopcart", "/", "com.telbevik.keycustomer.ui.shoppingcart.ShoppingCartActivity", false);
            // Reconciliation routes sit under host "order" beside the order list, logistics,
            // settlement and success pages below.
            annotationHandler.addAnnotation("", "order", "check/reconciliation", "com.telbevik.keycustomer.ui.order.reconciliation.CheckReconciliationActivity", false);
            annotationHandler.addAnnotation("", "order", "reconciliation/records", "com.telbevik.keycustomer.ui.order.reconciliation.ReconciliationRecordsActivity", false);
            annotationHandler.addAnnotation("", "order", "create/reconciliation", "com.telbevik.keycustomer.ui.order.reconciliation.CreateReconciliationActivity", false);
            annotationHandler.addAnnotation("", "order", "/index", "com.telbevik.keycustomer.ui.order.list.MyOrderListNewActivity", false);
            annotationHandler.addAnnotation("", "order", "/logistics", "com.telbevik.keycustomer.ui.order.logistics.LogisticsInfoActivity", false);
            annotationHandler.addAnnotation("", "order", "/settlement", "com.telbevik.keycustomer.ui.order.settlement.OrderSettlementNewActivity", false);
            annotationHandler.addAnnotation("", "order", "/success", "com.telbevik.keycustomer.ui.order.settlement.MakeOrderSuccessActivity", false);
            // The about-us page starts with the "service" path of host "user", yet is its own
            // entry alongside "service".
            annotationHandler.addAnnotation("", "user", "service/about/us", "com.telbevik.keycustomer.ui.mine.common.tools.AboutUsActivity", false);
            annotationHandler.addAnnotation("", "goods", "search", "com.telbevik.keycustomer.ui.search.SearchActivity", false);
            annotationHandler.addAnnotation("", "account", "check/net", "com.telbevik.keycustomer.ui.checknet.CheckNetActivity", false);
            annotationHandler.addAnnotation("", "goods", "aggregation", "com.telbevik.keycustomer.ui.goodsaggregation.GoodsAggregationActivity", false);
            // Goods detail, like the other entries, is registered only while the handler exists;
            // there is no fallback branch when registration is skipped.
            annotationHandler.addAnnotation("", "goods", "/detail", "com.telbevik.keycustomer.ui.goodsdetail.view.GoodsDetailNewActivity", false);
        }
    }
}

/*
 * Holds router path constants for app pages and builds mall-scheme uris from them. Every path
 * except telOld is stored without a scheme. Companion.createRouterUri joins a path to the scheme,
 * and both the static createRouterUri and getRouterUri use it. getRouterUri also maps a fixed set
 * of integer page codes to their uris. The class keeps no mutable state; all fields are constants.
 */
package com.telbevik.keycustomer.router;

public final class MCRouterPath {
    /**
     * Companion holds the uri-building logic, and the static createRouterUri forwards to it.
     */
    public static final Companion Companion = new Companion();
    public static final String aboutUs = "://user/service/about/us";
    public static final String accountManager = "://account/set";
    public static final String addReceiver = "://order/addreceiver";
    public static final String addStore = "://store/add";
    public static final String addStoreGuide = "://store/add/guide";
    public static final String agreementManagement = "://agreement/management";
    public static final String allAgreementGoods = "://agreement/all/goods";
    public static final String allRelatedOrders = "://agreement/all/related/orders";
    /**
     * A trailing slash, as here and in home, mine and both cart paths, gives the uri the non-empty
     * path /, so joinPathIfPathIsNull leaves it alone.
     */
    public static final String category = "://market/";
    public static final String changeStore = "://store/change";
    public static final String checkNet = "://account/check/net";
    public static final String checkReconciliation = "://order/check/reconciliation";
    public static final String chooseCoupon = "://order/choosecoupon";
    public static final String createReconciliation = "://order/create/reconciliation";
    public static final String feedback = "://user/sobot";
    public static final String goodsAggregation = "://goods/aggregation";
    public static final String goodsDetail = "://goods/detail";
    public static final String home = "://index/";
    public static final String inspectOrderList = "://inspect/orderList";
    public static final String inspectProductList = "://inspect/productList";
    public static final String loginByPassportSdk = "://account/login";
    public static final String logisticsInfo = "://order/logistics";
    public static final String mine = "://profile/";
    public static final String onlineSalesFindGoods = "://goods/online/sales/find";
    public static final String orderDetail = "://order/detail";
    public static final String orderList = "://order/index";
    public static final String orderReceiver = "://order/receiver";
    public static final String orderSettlement = "://order/settlement";
    public static final String orderSuccess = "://order/success";
    public static final String purchaseQuantity = "://agreement/purchase/quantity";
    public static final String reconciliationRecords = "://order/reconciliation/records";
    /**
     * Same text that createRouterUri prefixes as a literal; changing this constant does not change
     * the prefix that method adds.
     */
    public static final String scheme = "mall";
    public static final String search = "://goods/search";
    public static final String selectStore = "://store/select";
    public static final String serviceCenter = "://user/service";
    public static final String settlementGoodsList = "://order/goodslist";
    public static final String shoppingCart = "://newShopcart/";
    public static final String shoppingCartFragment = "://shopcart/";
    public static final String storeAddrCitySearch = "://store/addr/city/search";
    public static final String storeAddrCitySelect = "://store/addr/city/select";
    public static final String storeBusinessLicense = "://store/business/license";
    public static final String storeDeliveryAddr = "://store/delivery/addr";
    public static final String storeDeliveryTime = "://store/delivery/time";
    public static final String storeDetails = "://store/detail";
    public static final String storeEditStaff = "://store/edit/staff";
    public static final String storeFacadePhotos = "://store/facade/photos";
    public static final String storeInvite = "://store/invite";
    public static final String storePoiAddrSearch = "://store/poi/addr/search";
    /**
     * Ends at phone= so that a number can be appended directly; the key matches the phone query
     * parameter that TelHandler reads.
     */
    public static final String tel = "://tel/?phone=";
    public static final String telOld = "tel://";

    /**
     * Static entry point so that Java callers need not go through the Companion field.
     */
    public static String createRouterUri(String path) {
        return Companion.createRouterUri(path);
    }

    public static final class Companion {
        /**
         * Private, so the Companion field above is the only instance.
         */
        private Companion() {
        }

        /**
         * Plain concatenation with no separator or validation: the path must already start with
         * ://, and a null path yields mallnull.
         */
        public final String createRouterUri(String path) {
            String uri = "mall" + path;
            return uri;
        }

        // maps a numeric page type to its router uri, empty when unknown
        public final String getRouterUri(int type) {
            switch (type) {
                case 1:
                    return createRouterUri(loginByPassportSdk);
                case 3:
                    return createRouterUri(goodsDetail);
                case 4:
                    return createRouterUri(category);
                case 6:
                    return createRouterUri(accountManager);
                case 8:
                    return createRouterUri(orderDetail);
                case 10:
                    return createRouterUri(home);
                case 11:
                    return createRouterUri(mine);
                case 13:
                    return createRouterUri(orderList);
                case 15:
                    return createRouterUri(feedback);
                case 17:
                    return createRouterUri(serviceCenter);
                case 18:
                    return createRouterUri(shoppingCart);
                case 19:
                    return createRouterUri(search);
                case 29:
                    return createRouterUri(orderSuccess);
                case 31:
                    return createRouterUri(settlementGoodsList);
                case 33:
                    return createRouterUri(shoppingCartFragment);
                case 35:
                    return createRouterUri(orderSettlement);
                case 44:
                    return createRouterUri(logisticsInfo);
                case 46:
                    return createRouterUri(goodsAggregation);
                // Returns an empty string, never null, so callers should test for emptiness rather
                // than null.
                default:
                    return "";
            }
        }

    }

}

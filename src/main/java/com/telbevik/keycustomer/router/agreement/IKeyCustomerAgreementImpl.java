/*
 * Opens agreement pages through the router. Each method builds a RouterRequest from the lazily
 * fetched application Context and an agreement path, adds its string arguments with put, then
 * navigates. The Context is fetched on the first call and reused after that.
 */
package com.telbevik.keycustomer.router.agreement;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.telbevik.keycustomer.RouterNavigator;
import com.telbevik.keycustomer.RouterRequest;
import com.telbevik.keycustomer.router.MCRouterPath;

public final class IKeyCustomerAgreementImpl implements IKeyCustomerAgreement {

    /**
     * Nothing is fetched when the object is constructed; the lookup happens on the first
     * navigation.
     */
    private final Lazy appContext$delegate = LazyKt.lazy(IKeyCustomerAgreementImpl$appContext$2.INSTANCE);

    @Override
    public void agreementManagement() {
        RouterRequest request = RouterNavigator.request(getAppContext(), MCRouterPath.Companion.createRouterUri("://agreement/management"));
        request.navigate();
    }

    @Override
    public void allAgreementGoods(String agreementNum) {
        RouterRequest request = RouterNavigator.request(getAppContext(), MCRouterPath.Companion.createRouterUri("://agreement/all/goods"));
        // Every put comes before navigate, so the arguments are in the request when it is sent.
        request.put("agreementNum", agreementNum);
        request.navigate();
    }

    @Override
    public void allRelatedOrders(String agreementNum) {
        RouterRequest request = RouterNavigator.request(getAppContext(), MCRouterPath.Companion.createRouterUri("://agreement/all/related/orders"));
        request.put("agreementNum", agreementNum);
        request.navigate();
    }

    @Override
    public void purchaseQuantity(String skuId, String agreementNum) {
        RouterRequest request = RouterNavigator.request(getAppContext(), MCRouterPath.Companion.createRouterUri("://agreement/purchase/quantity"));
        // The only method that attaches two arguments: the skuId and agreementNum keys both go on
        // the same request.
        request.put("skuId", skuId);
        request.put("agreementNum", agreementNum);
        request.navigate();
    }

    private final Context getAppContext() {
        return (Context) this.appContext$delegate.getValue();
    }
}

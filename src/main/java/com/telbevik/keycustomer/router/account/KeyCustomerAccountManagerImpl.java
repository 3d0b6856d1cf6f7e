/*
 * Turns each account action into router navigation. Each method builds a RouterRequest from the
 * application Context and a path, then calls navigate. The Context is looked up through the lazy
 * delegate on the first call and reused after that.
 */
package com.telbevik.keycustomer.router.account;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.telbevik.keycustomer.RouterNavigator;
import com.telbevik.keycustomer.RouterRequest;
import com.telbevik.keycustomer.router.MCRouterPath;

public final class KeyCustomerAccountManagerImpl implements IKeyCustomerAccountManager {

    /**
     * Kotlin's default lazy is synchronized, so the lookup runs at most once. If it throws, the
     * next access tries again.
     */
    private final Lazy appContext$delegate = LazyKt.lazy(KeyCustomerAccountManagerImpl$appContext$2.INSTANCE);

    @Override
    public void checkNet() {
        RouterRequest request = RouterNavigator.request(getAppContext(), MCRouterPath.Companion.createRouterUri("://account/check/net"));
        request.navigate();
    }

    @Override
    public void accountManage() {
        RouterRequest request = RouterNavigator.request(getAppContext(), MCRouterPath.Companion.createRouterUri("://account/set"));
        request.navigate();
    }

    @Override
    public void privacyManagement() {
        // Unlike the other two methods, this one passes a literal path with the mall scheme
        // instead of building it through createRouterUri.
        RouterNavigator.request(getAppContext(), "mall://account/privacy/management").navigate();
    }

    private final Context getAppContext() {
        return (Context) this.appContext$delegate.getValue();
    }
}

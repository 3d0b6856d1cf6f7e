/*
 * Opens the app's main pages. Each method turns a fixed path into a router URI with MCRouterPath
 * and navigates to it through RouterNavigator. Every call uses one application Context, which is
 * looked up from ServiceLocator on first use and then reused.
 */
package com.telbevik.keycustomer.router.main;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.telbevik.keycustomer.RouterNavigator;
import com.telbevik.keycustomer.router.MCRouterPath;

public final class KeyCustomerMainImpl implements IKeyCustomerMain {

    /**
     * Kotlin's lazy runs the lookup once under a lock and caches the result. If the lookup throws,
     * nothing is cached, so the next navigation tries again.
     */
    private final Lazy appContext$delegate = LazyKt.lazy(KeyCustomerMainImpl$appContext$2.INSTANCE);

    private Context getAppContext() {
        return (Context) appContext$delegate.getValue();
    }

    public KeyCustomerMainImpl() {

    }

    @Override
    public void home() {
        RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://index/")).navigate();
    }

    @Override
    public void category() {
        RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://market/")).navigate();
    }

    @Override
    public void category(String class1, String class2) {
        Intrinsics.checkParameterIsNotNull(class1, "class1");
        Intrinsics.checkParameterIsNotNull(class2, "class2");
        // Query values are appended as given, with no encoding. For example, category("a", "b")
        // navigates to the market URI followed by ?class1=a&class2=b, so callers must pass text
        // that is valid inside a query string.
        RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://market/")+"?class1="+class1+"&"+"class2="+class2).navigate();
    }

    @Override
    public void shoppingart() {
        RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://shopcart/")).navigate();
    }

    @Override
    public void mine() {
        RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://profile/")).navigate();
    }

}

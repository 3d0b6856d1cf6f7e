/*
 * Opens the login page through the router. Before navigating, it checks the stored login flag. If
 * the user is already logged in, it posts a sticky ClassChangeEvent and a RefreshUserEvent on
 * EventBus. The Context comes from a lazy delegate that fetches it on first use.
 */
package com.telbevik.keycustomer.router.login;

import android.content.Context;

import com.telbevik.keycustomer.ClassChangeEvent;
import com.telbevik.keycustomer.EventBus;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.RefreshUserEvent;
import com.telbevik.keycustomer.RouterNavigator;
import com.telbevik.keycustomer.RouterRequest;
import com.telbevik.keycustomer.router.MCRouterPath;

public final class KeyCustomerLoginImpl implements IKeyCustomerLogin {

    private final Lazy appContext$delegate = LazyKt.lazy(KeyCustomerLoginImpl$appContext$2.INSTANCE);

    @Override
    public void login() {
        Boolean bool = MainApp.getInstance().getUserPrefs().isLogined().get();
        // The two events go out only when the flag reads true; in both cases the code then
        // navigates to the login page.
        if (bool.booleanValue()) {
            ClassChangeEvent classChangeEvent = new ClassChangeEvent();
            EventBus.postSticky(classChangeEvent);
            EventBus.post(new RefreshUserEvent());
        }
        // Runs whether or not the user is logged in, after any events have been posted.
        RouterRequest request = RouterNavigator.request(getAppContext(), MCRouterPath.Companion.createRouterUri("://account/login"));
        request.navigate();
    }

    private final Context getAppContext() {
        return (Context) this.appContext$delegate.getValue();
    }
}

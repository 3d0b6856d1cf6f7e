/*
 * Opens the search page through the router, using the Context held by ServiceLocator; the keyword
 * overload adds the search term as an extra before navigating.
 */
package com.telbevik.keycustomer.router.search;

import android.content.Context;

import com.telbevik.keycustomer.RouterNavigator;
import com.telbevik.keycustomer.RouterRequest;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.router.MCRouterPath;

public final class KeyCustomerSearchImpl implements IKeyCustomerSearch {

    @Override
    public void search() {
        RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri(MCRouterPath.search)).navigate();
    }

    @Override
    public void search(String keyWord) {
        // The request is built first so the extra can be added; navigate has to come after
        // putString, or the keyword is not sent.
        RouterRequest request = RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri(MCRouterPath.search));
        // SearchActivity 通过 MCRouterInjector.getString(intent, "keyWord") 读取
        request.putString("keyWord", keyWord);
        request.navigate();
    }

    /**
     * Uses whatever Context ServiceLocator holds instead of an Activity, so callers need no
     * Activity at hand.
     */
    private Context getAppContext() {
        return ServiceLocator.get(Context.class);
    }
}

/*
 * Handles a routed URI request by opening the main tab activity. It builds an Intent for the
 * activity class that MainTabProvider reports, sets the request URI as the Intent data, copies any
 * Bundle extras, starts the activity and reports code 200 to the callback. Both the provider and
 * the request's Context must be present.
 */
package com.telbevik.keycustomer.router.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.telbevik.keycustomer.MainTabProvider;
import com.telbevik.keycustomer.McUriCallback;
import com.telbevik.keycustomer.McUriHandler;
import com.telbevik.keycustomer.McUriRequest;
import com.telbevik.keycustomer.ServiceLocator;

public final class PageMainTab extends McUriHandler {
    @Override
    public boolean shouldHandle(McUriRequest mcUriRequest) {
        Intrinsics.checkParameterIsNotNull(mcUriRequest, "mcUriRequest");
        // Returning true unconditionally means this handler accepts every request routed to it.
        return true;
    }

    @Override
    public void handleInternal(McUriRequest mcUriRequest, McUriCallback mcUriCallback) {
        Intrinsics.checkParameterIsNotNull(mcUriRequest, "mcUriRequest");
        Intrinsics.checkParameterIsNotNull(mcUriCallback, "mcUriCallback");
        Context ctx = mcUriRequest.getContext();
        Intrinsics.checkExpressionValueIsNotNull(ctx, "mcUriRequest.context");
        MainTabProvider mainTabProvider = ServiceLocator.get(MainTabProvider.class);
        if (mainTabProvider != null) {
            Class<?> mainTabActivityClass = mainTabProvider.getActivityClass();
            Intent intent = new Intent(ctx, mainTabActivityClass);
            intent.setData(mcUriRequest.getUri());
            Bundle extras = mcUriRequest.getExtra(Bundle.class, "com.telbevik.android.sdk.router.activity.intent_extra");
            if (extras != null) {
                intent.putExtras(extras);
            }
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity Context, such as the application Context.
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            ctx.startActivity(intent);
            // The success code is sent only after startActivity returns. When the provider is
            // missing, the code below throws and the callback is never called.
            mcUriCallback.onResult(200);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}

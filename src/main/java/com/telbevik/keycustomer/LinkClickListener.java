/*
 * Click handler that opens its stored link in an ACTION_VIEW intent, but only when its context is
 * an Activity.
 */
package com.telbevik.keycustomer;
import kotlin.Metadata;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

@Metadata
public final class LinkClickListener implements View.OnClickListener {
    public final String link;
    public final Context context;

    @Override
    public final void onClick(View view) {
        String url = this.link;
        // A null link makes the click do nothing.
        if (url != null) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                Context context2 = this.context;
                // Starting the intent needs an Activity here; any other context is set to null, so
                // the click is silently dropped.
                if (!(context2 instanceof Activity)) {
                    context2 = null;
                }
                Activity activity = (Activity) context2;
                if (activity != null) {
                    activity.startActivity(intent);
                    Unit unit = Unit.INSTANCE;
                }
            } catch (Exception e) {
                // Any exception while parsing or launching, such as no app handling the URI, is
                // caught and turned into a toast instead of a crash.
                DialogHelper.showToastText("页面未找到");
                Unit unit2 = Unit.INSTANCE;
            }
        }
    }

    public LinkClickListener(String link, Context context) {
        this.link = link;
        this.context = context;
    }
}

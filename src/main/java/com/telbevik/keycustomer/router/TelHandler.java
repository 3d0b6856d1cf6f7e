/*
 * Shows a confirmation dialog for the number in the request uri's phone query parameter and, on
 * confirm, opens the system dialer with it. The flow matches PageSobot except for where the number
 * comes from. A context that is not an Activity, or a missing parameter, completes with code 400.
 * Otherwise the handler completes with 200 as soon as the dialog is shown, whatever the user then
 * picks.
 */
package com.telbevik.keycustomer.router;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.telbevik.keycustomer.DialogButton;
import com.telbevik.keycustomer.DialogHelper;
import com.telbevik.keycustomer.BaseBuilder;
import com.telbevik.keycustomer.LogUtils;
import com.telbevik.keycustomer.AlertDialogBuilder;
import com.telbevik.keycustomer.McUriCallback;
import com.telbevik.keycustomer.McUriHandler;
import com.telbevik.keycustomer.McUriRequest;

public final class TelHandler extends McUriHandler {
    @Override
    public boolean shouldHandle(McUriRequest mcUriRequest) {
        // Claims every request it is asked about; no check on scheme or path happens here.
        return true;
    }

    @Override
    public void handleInternal(McUriRequest mcUriRequest, McUriCallback mcUriCallback) {
        Context context = mcUriRequest.getContext();
        // An Activity is needed because both the dialog and the dialer intent are started from
        // this context.
        if (!(context instanceof Activity)) {
            LogUtils.debug("拨打电话路由 context必须传activity");
            mcUriCallback.complete(400);
            return;
        }
        // Null only when the uri has no phone parameter at all; an empty phone= value passes and
        // shows a blank number.
        String queryParameter = mcUriRequest.getUri().getQueryParameter("phone");
        if (queryParameter == null) {
            LogUtils.debug("TelHandler never here！没有号码");
            mcUriCallback.complete(400);
            return;
        }
        AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.newBuilder(context);
        BaseBuilder title = DialogHelper.createAccentStyle(context);
        title.setText("确认拨打电话号码");
        builder.setTitle(title);
        BaseBuilder message = DialogHelper.createMessageStyle(context);
        message.setText(String.valueOf(queryParameter));
        builder.setMessage(message);
        BaseBuilder cancel = DialogHelper.createHighlightButton();
        cancel.setText("取消");
        builder.addButton((DialogButton) cancel);
        BaseBuilder dialItem = DialogHelper.createHighlightButton();
        dialItem.setText("拨打");
        DialogButton dial = (DialogButton) dialItem;
        // On confirm, the number is parsed as tel: followed by the raw value. ACTION_DIAL only
        // fills in the dialer and does not place the call.
        dial.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("tel:" + queryParameter);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.DIAL");
                intent.setData(uri);
                context.startActivity(intent);
            }
        });
        builder.addButton(dial);
        builder.show();
        // Reported right after show, so 200 means the dialog appeared, not that the number was
        // dialed.
        mcUriCallback.complete(200);
    }
}

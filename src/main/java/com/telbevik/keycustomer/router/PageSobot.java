/*
 * Routes any request to a confirmation dialog for the service phone number, ignoring the request
 * uri itself. The handler first checks the context and then the number, completing with code 400
 * if either check fails. Otherwise it builds a titled dialog with cancel and dial buttons, shows
 * it, and completes with 200 at once, before the user chooses.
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
import com.telbevik.keycustomer.UrlMap;

/**
 * Handles every request it gets, showing a dial confirmation for the number held in UrlMap.servicePhone.
 */
public final class PageSobot extends McUriHandler {
    @Override
    public boolean shouldHandle(McUriRequest mcUriRequest) {
        return true;
    }

    @Override
    public void handleInternal(McUriRequest mcUriRequest, McUriCallback mcUriCallback) {
        Context context = mcUriRequest.getContext();
        // An Activity is required because the dialog is built on this context and the dial button
        // starts an activity from it.
        if (!(context instanceof Activity)) {
            LogUtils.debug("拨打电话路由 context必须传activity");
            mcUriCallback.complete(400);
            return;
        }
        String phone = UrlMap.servicePhone;
        // Only null is rejected; an empty number still shows the dialog and dials tel: with
        // nothing after it.
        if (phone == null) {
            LogUtils.debug("TelHandler never here！没有号码");
            mcUriCallback.complete(400);
            return;
        }
        // The dialog gets a title, the number as its message, and two highlight-style buttons
        // added in order: cancel, then dial.
        AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.newBuilder(context);
        BaseBuilder title = DialogHelper.createAccentStyle(context);
        title.setText("确认拨打电话号码");
        builder.setTitle(title);
        BaseBuilder message = DialogHelper.createMessageStyle(context);
        message.setText(String.valueOf(phone));
        builder.setMessage(message);
        BaseBuilder cancel = DialogHelper.createHighlightButton();
        cancel.setText("取消");
        // The builders from createHighlightButton are cast to DialogButton; a builder of another
        // type would fail here with ClassCastException.
        builder.addButton((DialogButton) cancel);
        BaseBuilder dialItem = DialogHelper.createHighlightButton();
        dialItem.setText("拨打");
        DialogButton dial = (DialogButton) dialItem;
        // The listener captures phone and context. ACTION_DIAL only opens the dialer with the
        // number filled in and does not place the call itself.
        dial.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("tel:" + phone);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.DIAL");
                intent.setData(uri);
                context.startActivity(intent);
            }
        });
        builder.addButton(dial);
        builder.show();
        // Completion is reported right after show, so 200 means the dialog appeared, not that a
        // call was dialed.
        mcUriCallback.complete(200);
    }
}

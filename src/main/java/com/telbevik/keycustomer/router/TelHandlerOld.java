/*
 * Asks the user to confirm a phone number in a dialog and, on confirmation, opens the system
 * dialer with that number. The number is taken from the request URI's host. A context that is not
 * an Activity, or a URI with no host, ends the request with result 400 and shows nothing.
 * Otherwise the dialog is shown and 200 is reported at once, before the user presses any button,
 * so 200 means the prompt appeared, not that the dialer opened.
 */
package com.telbevik.keycustomer.router;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.telbevik.keycustomer.AlertDialogBuilder;
import com.telbevik.keycustomer.BaseBuilder;
import com.telbevik.keycustomer.DialogButton;
import com.telbevik.keycustomer.DialogHelper;
import com.telbevik.keycustomer.Logger2;
import com.telbevik.keycustomer.McUriCallback;
import com.telbevik.keycustomer.McUriHandler;
import com.telbevik.keycustomer.McUriRequest;

public final class TelHandlerOld extends McUriHandler {
    @Override
    public boolean shouldHandle(McUriRequest mcUriRequest) {
        // Accepts every request, so all checks are left to handleInternal.
        return true;
    }

    @Override
    public void handleInternal(McUriRequest mcUriRequest, McUriCallback mcUriCallback) {
        final Context context = mcUriRequest.getContext();
        // The same context builds the dialog and later starts the dialer activity, so it must be
        // an Activity.
        if (! ( context instanceof Activity )) {
            Logger2.d("拨打电话路由 context必须传activity");
            mcUriCallback.onResult(400);
            return;
        }
        // For example, a URI whose host is 10086 gives the dialog message 10086 and the dial URI
        // tel:10086.
        final String host = mcUriRequest.getUri().getHost();
        if (host == null) {
            Logger2.d("TelHandler never here！没有号码");
            mcUriCallback.onResult(400);
            return;
        }
        // 确认拨打电话号码
        AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.builder(context);
        BaseBuilder dialogAccentStyle = DialogHelper.createAccentStyle(context);
        dialogAccentStyle.setText("确认拨打电话号码");
        builder.setTitle(dialogAccentStyle);
        BaseBuilder dialogMessageStyle = DialogHelper.createMessageStyle(context);
        dialogMessageStyle.setText(String.valueOf(host));
        builder.setMessage(dialogMessageStyle);
        BaseBuilder dialogHighlightButtonStyle = DialogHelper.createHighlightButton();
        dialogHighlightButtonStyle.setText("取消");
        builder.addButton((DialogButton) dialogHighlightButtonStyle);
        BaseBuilder publicHighlightButtonStyle = DialogHelper.createHighlightButton();
        publicHighlightButtonStyle.setText("拨打");
        DialogButton comfirmButton = (DialogButton) publicHighlightButtonStyle;
        comfirmButton.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Uri uri = Uri.parse("tel:" + host);
                Intent intent = new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call there.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(uri);
                context.startActivity(intent);
            }
        });
        builder.addButton(comfirmButton);
        builder.show();
        // Reported right after show, without waiting for the user's choice.
        mcUriCallback.onResult(200);
    }
}

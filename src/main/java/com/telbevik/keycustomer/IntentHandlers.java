/*
 * Holds DEFAULT, the stock IntentHandler that copies the request's Bundle field into the intent,
 * starts the Activity and maps the outcome to 200, 404 or 403. Launch failures are caught here, so
 * callers see only a code, and for 404 also an error message put on the request.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentHandlers {
    /**
     * 带上请求的extras启动Activity；非Activity的context加 FLAG_ACTIVITY_NEW_TASK。
     */
    public static final IntentHandler DEFAULT = new IntentHandler() {
        @Override
        public int handle(McUriRequest request, Intent intent) {
            Context context = request.getContext();
            Bundle extras = request.getExtra(Bundle.class, FIELD_INTENT_EXTRA);
            if (extras != null) {
                intent.putExtras(extras);
            }
            Integer requestCode = request.getExtra(Integer.class, FIELD_REQUEST_CODE);
            try {
                // startActivityForResult is used only when a request code is given and the context
                // is an Activity; otherwise any request code is ignored.
                if (requestCode != null && context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    // Starting an Activity from a non-Activity context such as the application
                    // context needs a new task, hence the flag.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
                return 200;
            } catch (ActivityNotFoundException e) {
                Logger5.error(e);
                request.putField(McUriRequest.FIELD_ERROR_MSG, "找不到页面: " + intent.getComponent());
                return 404;
            } catch (SecurityException e) {
                Logger5.error(e);
                return 403;
            }
        }
    };
}

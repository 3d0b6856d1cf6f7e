/*
 * Base for handlers that receive a boolean result with a Context, and receive events.
 */
package com.telbevik.keycustomer;

import android.content.Context;

public abstract class ResultHandler {
    public abstract void handleResult(Context context, Boolean result);

    public abstract void onEvent(ResultEvents.Event event);

}

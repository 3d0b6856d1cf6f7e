/*
 * A routing request whose extras live in a Bundle stored as a field under
 * IntentHandler.FIELD_INTENT_EXTRA; every put method creates that Bundle on first use, writes into
 * it and returns this for chaining. requestCode stores FIELD_REQUEST_CODE, and navigate and start
 * both pass the request to RouterNavigator.navigate.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 由 {@link RouterNavigator#build} 得到的跳转请求：put 的值作为 Intent extras 带给目标页面，
 * navigate()/start() 交给根Handler处理。
 */
public class RouterRequest extends McUriRequest {

    public RouterRequest(Context context, String url) {
        super(context, url);
    }

    public final Bundle getExtras() {
        // The Bundle is created once and stored as a field, so later calls get the same instance.
        Bundle extras = getExtra(Bundle.class, IntentHandler.FIELD_INTENT_EXTRA);
        if (extras == null) {
            extras = new Bundle();
            putField(IntentHandler.FIELD_INTENT_EXTRA, extras);
        }
        return extras;
    }

    /**
     * Chooses the Bundle method from the value's runtime class, checked in this order; for
     * example, a Bundle value goes to putBundle before the Parcelable check is reached, even
     * though Bundle is itself Parcelable.
     */
    public RouterRequest put(String key, Object value) {
        Bundle extras = getExtras();
        if (value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof Bundle) {
            extras.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable || value == null) {
            extras.putSerializable(key, (Serializable) value);
        } else {
            extras.putString(key, String.valueOf(value));
        }
        return this;
    }

    public RouterRequest putString(String key, String value) {
        getExtras().putString(key, value);
        return this;
    }

    public RouterRequest withString(String key, String value) {
        return putString(key, value);
    }

    public RouterRequest putInt(String key, int value) {
        getExtras().putInt(key, value);
        return this;
    }

    public RouterRequest putBoolean(String key, boolean value) {
        getExtras().putBoolean(key, value);
        return this;
    }

    public RouterRequest putSerializable(String key, Serializable value) {
        getExtras().putSerializable(key, value);
        return this;
    }

    /**
     * 以 startActivityForResult 打开，context 须是 Activity
     */
    public RouterRequest requestCode(int requestCode) {
        putField(IntentHandler.FIELD_REQUEST_CODE, requestCode);
        return this;
    }

    public void navigate() {
        RouterNavigator.navigate(this);
    }

    public void start() {
        navigate();
    }
}

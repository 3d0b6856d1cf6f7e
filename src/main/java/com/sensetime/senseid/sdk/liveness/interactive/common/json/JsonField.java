/*
 * Holds one key/value pair whose value is fetched once from a ContentGetter at construction, and
 * renders it as a JSON member without the surrounding braces.
 */
package com.sensetime.senseid.sdk.liveness.interactive.common.json;

import android.content.Context;

/**
 * JSON字段
 */
public final class JsonField<T> {

    public final String key;
    public final T value;

    public JsonField(Context context, String key, ContentGetter<T> contentGetter) {
        this.key = key;
        this.value = contentGetter.getContent(context);
    }

    @Override
    public final String toString() {
        // Example: key "os" with value 7 gives "os":7, with the String "x" gives "os":"x", and
        // with a null value gives "os":"" rather than null.
        final StringBuilder jf = new StringBuilder();
        jf.append('"').append(key).append('"');
        jf.append(':');
        if (value != null) {
            if (value instanceof String) {
                jf.append('"').append(value).append('"');

            } else
                jf.append(value);
        } else {
            jf.append("\"\"");
        }
        return jf.toString();
    }
}

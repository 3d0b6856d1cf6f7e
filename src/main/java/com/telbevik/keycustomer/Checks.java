/*
 * requireNonNull hands back its argument after Objects.requireNonNull throws with the given text
 * on null; findCachedResponse turns a null lookup into LookupFailedException carrying the key.
 */
package com.telbevik.keycustomer;

import java.util.Objects;

public class Checks {
    public static <T> T requireNonNull(T t, String text) {
        Objects.requireNonNull(t, text);
        return t;
    }

    public static CachedResponse findCachedResponse(String key) {
        CachedResponse cachedResponse =  CachedResponse.lookup(key);
        if (cachedResponse == null) {
            throw new LookupFailedException(key);
        }
        return cachedResponse;
    }

}

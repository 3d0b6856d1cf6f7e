/*
 * Holds HTTP header names mapped to lists of LazyHeaderFactory producers, and turns them into a
 * flat name-to-value map only when first asked. getHeaders builds that map once, using
 * double-checked locking on a volatile field. For each name it joins the produced values with
 * commas and drops names whose joined value is empty. Equality and hash depend only on the factory
 * map, never on the resolved cache. Builder supplies a default map that holds a User-Agent header
 * taken from the http.agent system property when that property is non-empty.
 */
package com.telbevik.keycustomer;

import com.bumptech.glide.load.model.LazyHeaderFactory;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements HeaderProvider {
    public final Map<String, List<LazyHeaderFactory>> headers;
    /**
     * Null until the first getHeaders call. Being volatile, a thread that sees it non-null also
     * sees the fully built map.
     */
    public volatile Map<String, String> resolvedHeaders;

    public LazyHeaders(Map<String, List<LazyHeaderFactory>> headers) {
        // Only the outer map is wrapped read-only; the lists it holds are used as passed.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        if (resolvedHeaders == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building the map twice.
            synchronized (this) {
                if (resolvedHeaders == null) {
                    resolvedHeaders = Collections.unmodifiableMap(buildHeaders());
                }
            }
        }
        return resolvedHeaders;
    }

    public final String joinValues(List<LazyHeaderFactory> factories) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = factories.size(); i < size; i++) {
            LazyHeaderFactory factory = factories.get(i);
            String value = factory.buildHeader();
            // Null or empty values from a factory are skipped. For example, values "a", "", "b"
            // give "a," at the first step, nothing at the second and "a,b" at the last.
            if (!TextUtils.isEmpty(value)) {
                sb.append(value);
                if (i != factories.size() - 1) {
                    sb.append(',');
                }
            }
        }
        return sb.toString();
    }

    public final Map<String, String> buildHeaders() {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, List<LazyHeaderFactory>> entry : headers.entrySet()) {
            String values = joinValues(entry.getValue());
            // A name whose factories produced nothing is left out of the result rather than mapped
            // to an empty string.
            if (!TextUtils.isEmpty(values)) {
                result.put(entry.getKey(), values);
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    @Override
    public String toString() {
        return "LazyHeaders{"
                + "headers=" + headers
                + '}';
    }


    public static final class StringHeader implements LazyHeaderFactory {
        public final String value;

        public StringHeader(String value) {
            this.value = value;
        }

        @Override
        public String buildHeader() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof StringHeader) {
                StringHeader other = (StringHeader) o;
                return value.equals(other.value);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "StringHeaderFactory{"
                    + "value='" + value + '\''
                    + '}';
        }
    }


    public static final class Builder {
        /**
         * Declared above the static block so it is already set when the block reads it. It is read
         * once when Builder is first loaded, so later changes to http.agent are not seen.
         */
        public static final String DEFAULT_USER_AGENT = getSystemUserAgent();
        public static final Map<String, List<LazyHeaderFactory>> DEFAULT_HEADERS;

        static {
            Map<String, List<LazyHeaderFactory>> temp =
                    new HashMap<>(2);
            if (!TextUtils.isEmpty(DEFAULT_USER_AGENT)) {
                temp.put(
                        "User-Agent", Collections.<LazyHeaderFactory>singletonList(new StringHeader(DEFAULT_USER_AGENT)));
            }
            DEFAULT_HEADERS = Collections.unmodifiableMap(temp);
        }

        /**
         * Starts as the shared read-only default map; build passes whatever map this field holds
         * to LazyHeaders.
         */
        public Map<String, List<LazyHeaderFactory>> headers = DEFAULT_HEADERS;

        public Builder() {
        }

        public static String getSystemUserAgent() {
            String property = System.getProperty("http.agent");
            // Null or empty property values are returned unchanged; any other value goes through
            // the filter.
            return TextUtils.isEmpty(property) ? property : filterHeaderValue(property);
        }

        // Replaces control and non-ASCII characters (except tab) with '?'
        private static String filterHeaderValue(String headerValue) {
            if (TextUtils.isEmpty(headerValue)) {
                return headerValue;
            }
            final int length = headerValue.length();
            StringBuilder sb = new StringBuilder(headerValue.length());
            for (int i = 0; i < length; i++) {
                int c = headerValue.charAt(i);
                if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                    sb.append('?');
                } else {
                    sb.append((char) c);
                }
            }
            return sb.toString();
        }

        public LazyHeaders build() {
            return new LazyHeaders(headers);
        }
    }

}

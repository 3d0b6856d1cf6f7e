/*
 * Supplies a header map; DEFAULT comes from a LazyHeaders builder with nothing added.
 */
package com.telbevik.keycustomer;

import java.util.Map;

public interface HeaderProvider {
    HeaderProvider DEFAULT = new LazyHeaders.Builder().build();

    Map<String, String> getHeaders();
}

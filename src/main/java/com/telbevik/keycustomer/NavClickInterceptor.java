/*
 * Single-method predicate over a clicked view and its page path.
 */
package com.telbevik.keycustomer;

import android.view.View;

public interface NavClickInterceptor {

    boolean accept(View view, String pagePath);
}

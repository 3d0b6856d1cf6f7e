/*
 * Builds an ExtendedHandler from a Context and a ComponentConfig.
 */
package com.telbevik.keycustomer;

import android.content.Context;

public interface ComponentFactory {
    ExtendedHandler create(Context context, ComponentConfig config);

}

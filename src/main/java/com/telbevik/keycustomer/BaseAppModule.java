/*
 * Module base that reports itself enabled and registers no components unless a subclass overrides
 * registerComponents.
 */
package com.telbevik.keycustomer;

import android.content.Context;

public abstract class BaseAppModule extends BaseModule implements ModuleRegistrar {
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void registerComponents(Context context, ComponentRegistry registry) {
    }
}

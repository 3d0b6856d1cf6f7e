/*
 * Declares creating a view factory object from a context and options.
 */
package com.telbevik.keycustomer;

import android.content.Context;

public interface ViewFactory {
    ViewFactoryImpl createView(Context context, ViewFactoryImpl.ViewFactoryOptions builderData);
}

/*
 * Abstract hook that receives an application Context to initialize with.
 */
package com.telbevik.keycustomer;

import android.content.Context;

public abstract class ContextInitializer {

  public abstract void initialize(Context appContext);

}

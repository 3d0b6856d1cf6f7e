/*
 * Callback interface that receives the new activation state as a boolean.
 */
package com.telbevik.keycustomer;

public interface ActivationListener {
  void onActivationChanged(boolean active);
}

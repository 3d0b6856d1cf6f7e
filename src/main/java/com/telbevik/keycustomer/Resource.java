/*
 * Wraps a value of type Z with its class, byte size and recycle hook.
 */
package com.telbevik.keycustomer;

public interface Resource<Z> {
  Class<Z> getResourceClass();

  Z get();

  int getSize();

  void recycle();
}

/*
 * Declares a request's lifecycle: start, clear, recycle, and state queries.
 */
package com.telbevik.keycustomer;

public interface Request3 {
  void start();

  void clear();

  boolean isEquivalentTo(Request3 other);

  boolean isComplete();

  boolean isCancelled();

  boolean isResourceSet();

  boolean isRunning();

  boolean isFailed();

  void recycle();
}

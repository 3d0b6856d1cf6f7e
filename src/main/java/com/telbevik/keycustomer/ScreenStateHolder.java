package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenStateHolder {

  public final ScreenState state;

  public ScreenStateHolder(ScreenState state) {
    // Rejects a null state at construction, so state is never null.
    Intrinsics.checkNotNullParameter(state, "state");
    this.state = state;
  }
}

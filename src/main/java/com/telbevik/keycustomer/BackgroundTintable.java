package com.telbevik.keycustomer;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** Interface for views which want to support background tinting. */
public interface BackgroundTintable {
  /**
   * The Support prefix keeps these apart from View's own background tint methods.
   */
  void setSupportBackgroundTintList(ColorStateList tint);

  ColorStateList getSupportBackgroundTintList();

  void setSupportBackgroundTintMode(PorterDuff.Mode tintMode);

  PorterDuff.Mode getSupportBackgroundTintMode();
}

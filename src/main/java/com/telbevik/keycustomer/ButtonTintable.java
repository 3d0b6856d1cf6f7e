package com.telbevik.keycustomer;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** Interface for button views which want to support tinting */
public interface ButtonTintable {
  /**
   * The Support prefix keeps these apart from CompoundButton's own button tint methods.
   */
  void setSupportButtonTintList(ColorStateList tint);

  ColorStateList getSupportButtonTintList();

  void setSupportButtonTintMode(PorterDuff.Mode tintMode);
}

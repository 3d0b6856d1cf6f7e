/*
 * Radio button that can tint itself from theme colours. The constructor applies an explicit
 * buttonTint attribute and records the useMaterialThemeColors flag. The theme tint is applied
 * later, when the view is attached or when setUseMaterialThemeColors(true) is called. The theme
 * tint list is built on first use and cached in materialThemeTintList.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class MaterialRadioButton extends BaseRadioButton {
   public static final int DEFAULT_STYLE = Styles.Widget_MaterialComponents_CompoundButton_RadioButton;
   /**
    * Each row is a state set, and the ColorStateList tries the rows in order; they line up with
    * the colors array built in getMaterialThemeColorsTintList.
    */
   public static final int[][] ENABLED_STATES = new int[][]{new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
   public ColorStateList materialThemeTintList;
   public boolean useMaterialThemeColors;

   public MaterialRadioButton(Context context, AttributeSet attrs) {
      this(context, attrs, Attrs.radioButtonStyle);
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      // The list is built only on the first call; every later call returns the cached list.
      if (this.materialThemeTintList == null) {
         int attr = Attrs.colorControlActivated;
         int colorControlActivated = ThemeColorUtils.resolveColor(this, attr);
         attr = Attrs.colorOnSurface;
         int colorOnSurface = ThemeColorUtils.resolveColor(this, attr);
         attr = Attrs.colorSurface;
         int colorSurface = ThemeColorUtils.resolveColor(this, attr);
         int[][] states = ENABLED_STATES;
         // One tint per state, each layered over the surface colour
         int[] colors = new int[states.length];
         // Row 0 uses colorControlActivated at full strength; rows 1 to 3 use colorOnSurface at
         // 0.54 or 0.38. Each colour is layered over colorSurface.
         colors[0] = ThemeColorUtils.layerColors(colorSurface, colorControlActivated, 1.0F);
         colors[1] = ThemeColorUtils.layerColors(colorSurface, colorOnSurface, 0.54F);
         colors[2] = ThemeColorUtils.layerColors(colorSurface, colorOnSurface, 0.38F);
         colors[3] = ThemeColorUtils.layerColors(colorSurface, colorOnSurface, 0.38F);
         this.materialThemeTintList = new ColorStateList(states, colors);
      }

      return this.materialThemeTintList;
   }

   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // A tint that is already set, such as a buttonTint applied in the constructor, stops the
      // theme tint from being applied on attach.
      if (this.useMaterialThemeColors && ButtonTintHelper.getButtonTintList(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      if (useMaterialThemeColors) {
         ButtonTintHelper.setButtonTintList(this, this.getMaterialThemeColorsTintList());
      } else {
         // Passing false clears the tint to null; it does not restore an earlier buttonTint.
         ButtonTintHelper.setButtonTintList(this, (ColorStateList)null);
      }

   }

   public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
      // The context gets a theme overlay before super runs, and getContext() then returns that
      // wrapped context, which is used to read the attributes.
      super(ThemeOverlayUtils.createThemedContext(context, attrs, defStyleAttr, DEFAULT_STYLE), attrs, defStyleAttr);
      Context themedContext = this.getContext();
      TypedArray array = StyledAttributesHelper.obtainStyledAttributes(themedContext, attrs, Styleables.MaterialRadioButton, defStyleAttr, DEFAULT_STYLE);
      int buttonTintIndex = Styleables.MaterialRadioButton_buttonTint;
      if (array.hasValue(buttonTintIndex)) {
         ColorStateList buttonTint = TypedArrayHelper.getColorStateList(themedContext, array, buttonTintIndex);
         ButtonTintHelper.setButtonTintList(this, buttonTint);
      }

      this.useMaterialThemeColors = array.getBoolean(Styleables.MaterialRadioButton_useMaterialThemeColors, false);
      // The TypedArray is recycled once both attributes are read, so it must not be used after
      // this.
      array.recycle();
   }
}

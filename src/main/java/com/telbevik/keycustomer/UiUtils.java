/*
 * Static view helpers: dp/px conversion, color and dimension lookup through the application
 * context, lenient color parsing, and rounded-rectangle drawables. These feed buildLabelView,
 * which wraps a styled TextView in a padded LinearLayout. bindAmount shows or hides a label and
 * value pair together.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UiUtils {
    public static int dpToPx(Context context, int dp) {
        // The cast truncates, so 3 dp at density 2.625 (7.875 px) becomes 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getAppColor(int colorId) {
        return MainApp.getInstance().getApplicationContext().getResources().getColor(colorId);
    }

    public static int parseColorOrDefault(String color, int defaultColor) {
        // Any failure, such as a null, empty or malformed string, falls back to defaultColor.
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    public static int parseColorResource(String color, int colorId) {
        // The fallback color resource is resolved even when parsing succeeds.
        return parseColorOrDefault(color, getAppColor(colorId));
    }

    public static int getAppDimensionPixelSize(int dimenId) {
        return MainApp.getInstance().getApplicationContext().getResources().getDimensionPixelSize(dimenId);
    }

    public static GradientDrawable createRoundRectDrawable(int borderColor, int bgColor, int cornerRadius, int borderWidth) {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(cornerRadius);
        gd.setStroke(borderWidth, borderColor);//内边框大小（环线宽度），颜色
        gd.setColor(bgColor);
        return gd;
    }

    public static View buildDefaultLabelView(Context context, int tvMarginTop, int innerLayoutPadding, int layoutParamsMarginRight, int tvPadding, String
            txt, int tvTxtColor, int tvTextSize, int tvBorderColor, int tvBackGroundColor, int tvBorderRadious, int tvBorderWidth) {
        // Same as buildLabelView with font padding included.
        return buildLabelView(context, tvMarginTop, innerLayoutPadding, layoutParamsMarginRight, tvPadding, txt, tvTxtColor, tvTextSize, tvBorderColor, tvBackGroundColor, tvBorderRadious, tvBorderWidth, true);
    }

    public static View buildLabelView(Context context, int tvMarginTop, int innerLayoutPadding, int layoutParamsMarginRight, int tvPadding, String
            txt, int tvTxtColor, int tvTextSize, int tvBorderColor, int tvBackGroundColor, int tvBorderRadious, int tvBorderWidth, boolean isFontPadding) {
        LinearLayout innerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams innerLayoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        innerLayoutParams.rightMargin = layoutParamsMarginRight;
        innerLayout.setLayoutParams(innerLayoutParams);
        // Padding goes only on the right and bottom edges.
        innerLayout.setPadding(0, 0, innerLayoutPadding, innerLayoutPadding);

        TextView mTextView = new TextView(context);
        // The TextView's fixed height comes from tvMarginTop; its width wraps the text.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                tvMarginTop);
        mTextView.setLayoutParams(layoutParams);
        mTextView.setGravity(Gravity.CENTER_VERTICAL);
        mTextView.setPadding(tvPadding, 0, tvPadding, 0);
        mTextView.setText(txt);
        mTextView.setTextColor(tvTxtColor);
        mTextView.setIncludeFontPadding(isFontPadding);
        // tvTextSize is pixels, converted to dp and applied in DIP units, so rounding can shift it
        // slightly. For example, 30 px at density 2.75 becomes 11 dp, which is about 30.25 px.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pxToDp(context, tvTextSize));

        mTextView.setBackgroundDrawable(UiUtils.createRoundRectDrawable(tvBorderColor, tvBackGroundColor, tvBorderRadious, tvBorderWidth));

        innerLayout.addView(mTextView);
        return innerLayout;
    }

    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest integer: 30/2.75 ≈ 10.91 gives 11.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getColor(int colorId) {
        return getAppColor(colorId);
    }

    /**
     * 数量行：有数量时显示标签与数量，没有时两者都隐藏
     */
    public static void bindAmount(TextView label, TextView value, String amount) {
        // A null or empty amount hides both views. The text is still set, so a later non-empty
        // call shows current content.
        int visibility = android.text.TextUtils.isEmpty(amount) ? View.GONE : View.VISIBLE;
        label.setVisibility(visibility);
        value.setVisibility(visibility);
        value.setText(amount);
    }
}

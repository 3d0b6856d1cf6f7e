/*
 * Applies a module's spacing and background to a container view, converting style values through
 * ArithUtils.exactOperationD with the window width and 750. Callers pass a module code. An empty
 * code or "common_scroller" selects a reduced mode: only top and bottom margins are set and the
 * background is left alone. Any other code gets padding, all four margins and either an image or
 * gradient background.
 */
package com.telbevik.android.cms.utils

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.telbevik.android.cms.bean.StyleInfo

object StyleUtil {

    /**
     * 背景
     */
    private fun setBackgroundImage(imageView: View, picUrl: String) {
        // Loads the URL into the view's background via GlideUtils, with no request options.
        GlideUtils.showThumbnailPicAsDrawable(imageView.context, imageView, picUrl, null)
    }

    /**
     * Generates a two-argument overload for Java callers, with code defaulting to null, which
     * takes the reduced branch.
     */
    @JvmOverloads
    @SuppressLint("WrongConstant")
    fun setStyle(viewGroup: View, style: StyleInfo, code: String? = null) {
        // Reduced branch: horizontal margins are always forced to zero and padding is not touched.
        if (TextUtils.isEmpty(code) || code == "common_scroller") {
            if (style.mt > 0 || style.mb > 0) {
                if (viewGroup.layoutParams is ViewGroup.MarginLayoutParams) {
                    val marginLayoutParams = viewGroup.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.leftMargin = 0
                    marginLayoutParams.rightMargin = 0
                    marginLayoutParams.topMargin = ArithUtils.exactOperationD(UIUtils.getWindowsWidth(viewGroup.context), style.mt, 750)
                    marginLayoutParams.bottomMargin = ArithUtils.exactOperationD(UIUtils.getWindowsWidth(viewGroup.context), style.mb, 750)
                    viewGroup.layoutParams = marginLayoutParams
                }
            } else {
                // When neither vertical margin is positive, every margin is reset to zero. This
                // matters for reused views, which may still carry earlier values.
                if (viewGroup.layoutParams is ViewGroup.MarginLayoutParams) {
                    val marginLayoutParams = viewGroup.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.leftMargin = 0
                    marginLayoutParams.rightMargin = 0
                    marginLayoutParams.topMargin = 0
                    marginLayoutParams.bottomMargin = 0
                    viewGroup.layoutParams = marginLayoutParams
                }
            }
        } else {
            // ps serves as both left and right padding. A CardView takes content padding instead
            // of view padding, so the padding sits inside the card.
            if (style.pt > 0 || style.ps > 0 || style.pb > 0) {
                if (viewGroup is CardView) {
                    viewGroup.setContentPadding(ArithUtils.exactOperationD(UIUtils.getWindowsWidth(viewGroup.context), style.ps, 750), ArithUtils.exactOperationD(UIUtils.getWindowsWidth(viewGroup.context), style.pt, 750), ArithUtils.exactOperationD(UIUtils.getWindowsWidth(viewGroup.context), style.ps, 750), ArithUtils.exactOperationD(UIUtils.getWindowsWidth(viewGroup.context), style.pb, 750))

                } else {
                    viewGroup.setPadding(ArithUtils.exactOperationD(UIUtils.getWindowsWidth(viewGroup.context), style.ps, 750), ArithUtils.exactOperationD(UIUtils.getWindowsWidth(viewGroup.context), style.pt, 750), ArithUtils.exactOperationD(UIUtils.getWindowsWidth(viewGroup.context), style.ps, 750), ArithUtils.exactOperationD(UIUtils.getWindowsWidth(viewGroup.context), style.pb, 750))
                }
            } else {
                // Clears padding left over from a previous style when no padding value is
                // positive.
                viewGroup.setPadding(0, 0, 0, 0)
            }
            // Margins are only written when the layout params support them; other params leave the
            // margins unchanged.
            if (style.mt > 0 || style.ms > 0 || style.mb > 0) {
                if (viewGroup.layoutParams is ViewGroup.MarginLayoutParams) {
                    val marginLayoutParams = viewGroup.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.leftMargin = ArithUtils.exactOperationD(UIUtils.getWindowsWidth(viewGroup.context), style.ms, 750).toInt()
                    marginLayoutParams.rightMargin = ArithUtils.exactOperationD(UIUtils.getWindowsWidth(viewGroup.context), style.ms, 750).toInt()
                    marginLayoutParams.topMargin = ArithUtils.exactOperationD(UIUtils.getWindowsWidth(viewGroup.context), style.mt, 750).toInt()
                    marginLayoutParams.bottomMargin = ArithUtils.exactOperationD(UIUtils.getWindowsWidth(viewGroup.context), style.mb, 750).toInt()
                    viewGroup.layoutParams = marginLayoutParams
                }
            } else {
                if (viewGroup.layoutParams is ViewGroup.MarginLayoutParams) {
                    val marginLayoutParams = viewGroup.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.leftMargin = 0
                    marginLayoutParams.rightMargin = 0
                    marginLayoutParams.topMargin = 0
                    marginLayoutParams.bottomMargin = 0
                    viewGroup.layoutParams = marginLayoutParams
                }
            }
        }
        // Same condition as the full branch above, so backgrounds are applied only to modules with
        // a real code.
        if (!TextUtils.isEmpty(code) && code != "common_scroller") {
            //模块 背景
            if (style.bgImg != null && !TextUtils.isEmpty(style.bgImg?.imgUrl)) {
                setBackgroundImage(viewGroup, style.bgImg!!.imgUrl)
            } else if (!TextUtils.isEmpty(style.bgColorStart) && !TextUtils.isEmpty(style.bgColorEnd)) {
                // Both color strings are converted by UIUtils.getBackGroundColor and blended from
                // top to bottom.
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(UIUtils.getBackGroundColor(style.bgColorStart), UIUtils.getBackGroundColor(style.bgColorEnd)))
                gradientDrawable.shape = GradientDrawable.RECTANGLE
                gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                // br is used as-is for the corner radius, without the width scaling applied to
                // padding and margins.
                gradientDrawable.cornerRadius = style.br.toFloat()
                viewGroup.background = gradientDrawable
            }
        }
    }
}

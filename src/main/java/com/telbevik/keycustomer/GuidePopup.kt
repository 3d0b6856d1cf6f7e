/*
 * A full-screen, focusable cart guide overlay whose content view is inflated from
 * popup_cart_guide. Both the overlay and its OK button dismiss it. Callers get the top placeholder
 * view through either getter.
 */
package com.telbevik.keycustomer

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * 购物车引导蒙层：全屏半透明，顶部留出状态栏高度的占位，点“我知道了”或蒙层关闭
 */
class GuidePopup(context: Context?) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.popup_cart_guide, null),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT,
    true
) {
    init {
        // The background drawable fills the space behind the overlay with a fixed translucent
        // color.
        setBackgroundDrawable(ColorDrawable(0x99000000.toInt()))
        // Any click on the overlay that no child consumes closes it.
        contentView.setOnClickListener { dismiss() }
        contentView.findViewById<View>(R.id.cart_guide_ok)!!.setOnClickListener { dismiss() }
    }

    /**
     * The !! throws if the layout has no cart_guide_placeholder.
     */
    fun getPlaceholderView(): View = contentView.findViewById(R.id.cart_guide_placeholder)!!

    /** 分类页的叫法：同一个顶部占位 */
    fun getLayoutView(): View = getPlaceholderView()
}

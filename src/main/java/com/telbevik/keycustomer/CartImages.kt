/*
 * Loads url into imageView with Glide, tied to the view's context, using one drawable for both the
 * loading and the error state.
 */
package com.telbevik.keycustomer

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 购物车条目的商品图：加载前和失败时显示占位图
 */
object CartImages {
    @JvmStatic
    fun load(imageView: ImageView, url: String?, placeholder: Drawable) {
        Glide.with(imageView.context).load(url)
            .apply(RequestOptions().placeholder(placeholder).error(placeholder))
            .into(imageView)
    }
}

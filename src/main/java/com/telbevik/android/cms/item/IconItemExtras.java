/*
 * Holds the callback interface for icon items: one method reports a click with its position, and
 * one reports an exposure, each with the template code.
 */
package com.telbevik.android.cms.item;

import android.view.View;

import com.telbevik.android.cms.bean.CategoryItemInfo;

public final class IconItemExtras {

    public interface  OnIconItemClickListener {
        void onIconItemClickListener(View itemView, int position, CategoryItemInfo.ItemInfo itemBean, String templateCode);
        void onIconItemExposedListener(CategoryItemInfo.ItemInfo itemBean, String templateCode);
    }
}

/*
 * Declares the callback ImageItem1x1 uses for image taps and for exposure after binding, each
 * given the view, position, entry and id.
 */
package com.telbevik.android.cms.item;

import android.view.View;

import com.telbevik.android.cms.bean.ImageItemInfo;

public final class ImageItemExtras {

    public interface OnImageItemClickListener {
        void onImageItemClickListener(View view, int pos, ImageItemInfo.ItemInfo itemInfo, String id);

        void onImageItemExposureListener(View view, int pos, ImageItemInfo.ItemInfo itemInfo, String id);
    }
}

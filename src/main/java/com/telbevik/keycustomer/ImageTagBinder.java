package com.telbevik.keycustomer;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.domain.GoodsBaseInfo;

/**
 * 商品名称旁的店铺标签：有店铺简称时显示，否则隐藏
 */
public class ImageTagBinder {

    public static void bindTag(TextView tagView, GoodsBaseInfo<?> info) {
        if (tagView == null) {
            return;
        }
        String tag = info == null ? null : info.getPop_short_name();
        if (TextUtils.isEmpty(tag)) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setText(tag);
            tagView.setVisibility(View.VISIBLE);
        }
    }
}

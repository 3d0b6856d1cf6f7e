/*
 * Title row that reuses HomeTitleItemView and switches its title to the default bold typeface.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 常购清单顶部的 F0 标题行（加粗）
 */
public class F0TitleItemView extends HomeTitleItemView {
    public F0TitleItemView(Context context) {
        super(context);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}

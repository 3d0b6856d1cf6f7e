/*
 * HomeTitleItemView variant that only recolors its title text.
 */
package com.telbevik.keycustomer;

import android.content.Context;

/**
 * 常购清单里的 F0 类型说明行（灰字）
 */
public class F0TypeItemView extends HomeTitleItemView {
    public F0TypeItemView(Context context) {
        super(context);
        titleView.setTextColor(0xFF999999);
    }
}

/*
 * Reuses the goods sheet popup with a title and a single line; null content becomes an empty line,
 * and host is only stored.
 */
package com.telbevik.keycustomer;

import android.app.Activity;

/**
 * 说明弹层：标题与一段说明文字
 */
public class RemindPopup extends GoodsSheetPopup {
    public final BaseParams host;

    public RemindPopup(Activity activity, BaseParams host, String title, String content) {
        super(activity, title);
        this.host = host;
        addLine(content == null ? "" : content);
    }
}

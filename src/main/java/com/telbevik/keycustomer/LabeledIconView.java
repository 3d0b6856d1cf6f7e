/*
 * Plain View holding public text, icon and icon-size fields, with no drawing or layout logic.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class LabeledIconView extends View {

    public CharSequence text;
    public int iconSize;
    public Drawable icon;

    public LabeledIconView(Context context) {
        super(context);
    }
}

/*
 * Base for cursor adapters that create each list row and each drop-down row by inflating a layout
 * resource; subclasses still supply bindView to fill the rows from the cursor.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class InflatingCursorAdapter extends CursorAdapter {
    public int layoutResId;
    public int dropDownLayoutResId;
    public LayoutInflater inflater;

    @Deprecated
    public InflatingCursorAdapter(Context context, int view, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        this.layoutResId = view;
        this.dropDownLayoutResId = view;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return this.inflater.inflate(this.layoutResId, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return this.inflater.inflate(this.dropDownLayoutResId, parent, false);
    }
}

/*
 * Shows one photo-taking requirement as a row: the constructor inflates the item layout into this
 * LinearLayout and puts the given text into its text view.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 拍照示例页的一条拍摄要求
 */
public class RequirementItemView extends LinearLayout {

    public RequirementItemView(Context context, String requirement) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.key_customer_item_requirement, this, true);
        ((TextView) findViewById(R.id.tvRequirement)).setText(requirement);
    }
}

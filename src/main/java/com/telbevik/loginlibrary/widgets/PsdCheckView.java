/*
 * Row of an icon and a text that shows one password rule and whether it is met. The constructor
 * inflates the layout into this view and binds both children, so setRuleName and setEnable work
 * only after construction.
 */
package com.telbevik.loginlibrary.widgets;

import com.telbevik.keycustomer.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import com.telbevik.keycustomer.ViewIds2;

public class PsdCheckView extends LinearLayout {
    public Context context;
    public ImageView ruleIcon;
    public TextView ruleText;

    public PsdCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    public final void bindViews(View inflate) {
        ruleIcon = inflate.findViewById(ViewIds2.iv_psd_check_rule);
        ruleText = inflate.findViewById(ViewIds2.tv_psd_check_rule);
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.mc_login_layout_psd_check_view, this);
        bindViews(layout);
    }

    /**
     * A met rule shows the check icon with color p_color_0DAF52, an unmet one the uncheck icon
     * with p_color_8c8c8c; every call sets both the icon and the text color.
     */
    public void setEnable(boolean isRight) {
        ruleIcon.setImageDrawable(isRight ? getResources().getDrawable(R.drawable.icon_check) : getResources().getDrawable(R.drawable.icon_uncheck));
        ruleText.setTextColor(isRight ? getResources().getColor(R.color.p_color_0DAF52) : getResources().getColor(R.color.p_color_8c8c8c));
    }

    public void setRuleName(String name) {
        ruleText.setText(name);
    }
}

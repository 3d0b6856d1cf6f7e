/*
 * Horizontal row that shows up to two navigation buttons built from NavButton data, with a divider
 * drawable between them. Each button view stores its NavButton as a view tag. One shared click
 * listener reads that tag back and forwards the view and its NavButton to the callback set through
 * setCallback.
 */
package com.telbevik.android.sdk.jsbridge.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telbevik.android.sdk.jsbridge.ui.bean.NavButton;
import com.telbevik.keycustomer.DrawableIds;
import com.telbevik.keycustomer.NavButtonView;
import com.telbevik.keycustomer.NavClickHandler;
import com.telbevik.keycustomer.ResourceIds2;

import java.util.Collections;
import java.util.List;

public class HeaderButtonViewGroup extends LinearLayout {

    private NavClickHandler.NavButtonClickListener callback;

    /**
     * One listener serves every button, so the tag is the only link from a view back to its data.
     * Clicks are ignored when no callback is set or when the view carries no NavButton tag.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callback == null) {
                return;
            }
            NavButton navButton = (NavButton) v.getTag(ResourceIds2.id_mc_jsbridge_ui_webview_header_button_tag);
            if (navButton == null) {
                return;
            }
            callback.onNavButtonClick(v, navButton);
        }
    };

    public HeaderButtonViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);

        Resources rt = context.getResources();
        Drawable drawable = rt.getDrawable(DrawableIds.mc_jsbridge_ui_shape_button_divider_10dp);
        setDividerDrawable(drawable);
        // SHOW_DIVIDER_MIDDLE draws dividers only between children, so a single button gets no
        // divider.
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public void setCallback(NavClickHandler.NavButtonClickListener callback) {
        this.callback = callback;
    }

    /**
     * Shows the buttons in the order given, left to right.
     */
    public void setButtons(List<NavButton> navButtons) {
        populateButtons(navButtons, false);
    }

    /**
     * Existing buttons are always removed first, so a null list leaves the row empty. With reverse
     * set, Collections.reverse reorders the caller's own list: [A, B, C] becomes [C, B, A], and C
     * and B are shown.
     */
    public void populateButtons(List<NavButton> navButtons, boolean reverse) {
        removeAllViews();

        if (navButtons == null) {
            return;
        }

        if (reverse) {
            Collections.reverse(navButtons);
        }

        // At most two buttons are shown
        int size = Math.min(navButtons.size(), 2);
        Context context = getContext();
        for (int i = 0; i < size; i++) {
            LinearLayout.LayoutParams lp = new LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            NavButton navButton = navButtons.get(i);
            // Button views are built with the application context, not the view's own context.
            NavButtonView navButtonView = new NavButtonView(context.getApplicationContext());
            // This tag is what the shared click listener reads to find which NavButton was tapped.
            navButtonView.setTag(ResourceIds2.id_mc_jsbridge_ui_webview_header_button_tag, navButton);
            navButtonView.setOnClickListener(clickListener);
            navButtonView.bind(navButton);
            navButtonView.setBackgroundResource(DrawableIds.mc_jsbridge_ui_shape_button_bg);
            addView(navButtonView, lp);
        }
    }
}

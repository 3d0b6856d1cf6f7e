/*
 * Clickable span that, when tapped, posts its own Style into a shared holder, so an observer
 * learns which styled part was clicked. It draws its text without the default underline.
 */
package com.telbevik.android.cms.callback;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telbevik.android.cms.bean.HomeNotificationBean;
import com.telbevik.keycustomer.LiveDataHolder;

public class MClickSpan extends ClickableSpan {

    private final HomeNotificationBean.Style style;
    /**
     * StyleStringImpl.create passes the parent group's clickData here.
     */
    private final LiveDataHolder<HomeNotificationBean.Style> clickData;

    public MClickSpan(HomeNotificationBean.Style style, LiveDataHolder<HomeNotificationBean.Style> clickData) {
        this.style = style;
        this.clickData = clickData;
    }

    @Override
    public void onClick(View widget) {
        clickData.setValue(style);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);/**去掉下划线**/
    }
}

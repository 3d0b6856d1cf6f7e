/*
 * Wraps a StyleStringGroup built by create and forwards every call to it. The only addition is
 * attach, which adds another group as a trailing piece of this group's text. The attached group is
 * started and stopped together with the wrapper. It contributes whatever text it last published
 * each time this group's pieces are assembled.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.telbevik.android.cms.bean.HomeNotificationBean;
import com.telbevik.android.cms.callback.StyleString;
import com.telbevik.android.cms.callback.StyleStringGroup;
import com.telbevik.android.cms.callback.StyleStringGroupImpl;

import java.util.Map;

/**
 * 带样式（含倒计时）的文字组：由模板 "{{key}}" 拆分而成，文字与点击数据都来自内部的 StyleStringGroupImpl，
 * attach 的组的文字接在其后
 */
public class StyleStringGroupImpl2 implements StyleStringGroup2 {
    private final StyleStringGroup group;

    /**
     * The constructor is private, so instances only come from create.
     */
    private StyleStringGroupImpl2(StyleStringGroup group) {
        this.group = group;
    }

    /**
     * 与 StyleStringGroupImpl.createParent 相同的拆分规则；nowTime 为当前秒数，倒计时以它为起点
     */
    public static StyleStringGroup2 create(Context context, Map<String, String> contentStyleMap, Map<String, HomeNotificationBean.Style> contentStyleDetailMap, String text, long nowTime) {
        return new StyleStringGroupImpl2(StyleStringGroupImpl.createParent(context, contentStyleMap, contentStyleDetailMap, text, nowTime));
    }

    @Override
    public void attach(final StyleStringGroup attachGroup) {
        // 接上的组自己发布文字；这里只在拼接时追加它当前的文字，并随本组启停
        group.add(new StyleString() {
            @Override
            public void onActive() {
                attachGroup.onActive();
            }

            @Override
            public void onInactive() {
                attachGroup.onInactive();
            }

            @Override
            public void part(SpannableStringBuilder ssb) {
                // Until the attached group has published something, the value is null and nothing
                // is appended.
                CharSequence text = attachGroup.liveData().getValue();
                if (text != null) {
                    ssb.append(text);
                }
            }
        });
    }

    @Override
    public void add(StyleString styleString) {
        group.add(styleString);
    }

    @Override
    public LiveDataHolder<CharSequence> liveData() {
        return group.liveData();
    }

    @Override
    public LiveDataHolder<HomeNotificationBean.Style> clickData() {
        return group.clickData();
    }

    /**
     * Activation also reaches any attached group, through the piece that attach added.
     */
    @Override
    public void onActive() {
        group.onActive();
    }

    @Override
    public void onInactive() {
        group.onInactive();
    }

    @Override
    public void part(SpannableStringBuilder ssb) {
        group.part(ssb);
    }
}

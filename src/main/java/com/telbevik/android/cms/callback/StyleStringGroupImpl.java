/*
 * Splits a template with {{name}} placeholders into plain and styled child pieces and renders them
 * as one text. part clears a builder, lets each child append in order, then publishes the builder
 * through liveData. The liveData holder's active and inactive callbacks fan out to every child, so
 * countdown pieces tick only while the text is observed.
 */
package com.telbevik.android.cms.callback;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.telbevik.android.cms.bean.HomeNotificationBean;
import com.telbevik.keycustomer.LiveDataHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StyleStringGroupImpl implements StyleStringGroup {
    private final LiveDataHolder<CharSequence> liveData = new LiveDataHolder<CharSequence>() {

        @Override
        public void onActive() {
            StyleStringGroupImpl.this.onActive();
        }

        @Override
        public void onInactive() {
            StyleStringGroupImpl.this.onInactive();
        }
    };
    private final LiveDataHolder<HomeNotificationBean.Style> clickData = new LiveDataHolder<>();

    public List<StyleString> children = new ArrayList<>();

    @Override
    public void add(StyleString styleString) {
        children.add(styleString);
    }

    @Override
    public LiveDataHolder<HomeNotificationBean.Style> clickData() {
        return clickData;
    }

    @Override
    public LiveDataHolder<CharSequence> liveData() {
        return liveData;
    }

    @Override
    public void onActive() {
        for (StyleString styleString : children) {
            styleString.onActive();
        }
    }

    @Override
    public void onInactive() {
        for (StyleString styleString : children) {
            styleString.onInactive();
        }
    }

    @Override
    public void part(SpannableStringBuilder ssb) {
        // The same builder comes back on every countdown tick; without clearing, each render would
        // append after the previous one.
        ssb.clear();
        for (StyleString styleString : children) {
            styleString.part(ssb);
        }
        liveData.setValue(ssb);
    }

    public static StyleStringGroup createParent(Context context, Map<String, String> contentStyleMap, Map<String, HomeNotificationBean.Style> contentStyleDetailMap, String text, long nowTime) {
        StyleStringGroup styleStringGroup = new StyleStringGroupImpl();
        // With no style map, the whole template, braces included, becomes one plain piece.
        if (contentStyleMap == null) {
            styleStringGroup.add(new StyleStringImpl(text));
            return styleStringGroup;
        }

        int length = text.length();
        int start = 0;
        int end = 0;
        // For "Ends in {{t}} now": head 8 adds "Ends in ", end 11 gives the name "t", and end
        // becomes 13. The next search then fails, and " now" is added after the loop.
        while (true) {
            int head = text.indexOf("{{", end);
            if (head == -1) break;
            if (head > end) {
                styleStringGroup.add(new StyleStringImpl(text.substring(end, head)));
            }
            end = text.indexOf("}}", head);
            if (end == -1) {
                // 未闭合的占位符：剩余文字已原样加入
                styleStringGroup.add(new StyleStringImpl(text.substring(head, length)));
                return styleStringGroup;
            }
            // An empty {{}} adds nothing; a name found in neither map yields an empty, unstyled
            // piece.
            if (head + 2 < end) {
                String s = text.substring(head + 2, end);
                styleStringGroup.add(StyleStringImpl.create(context, styleStringGroup, contentStyleMap.get(s), contentStyleDetailMap.get(s), nowTime));
            }
            end += 2;
            start = end;
        }

        // start stays 0 only when no {{ was found, so the template is used whole.
        if (start == 0) {
            styleStringGroup.add(new StyleStringImpl(text));
        } else if (end < length) {
            styleStringGroup.add(new StyleStringImpl(text.substring(end, length)));
        }
        return styleStringGroup;
    }
}

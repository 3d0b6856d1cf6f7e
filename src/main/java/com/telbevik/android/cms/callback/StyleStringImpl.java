/*
 * One piece of the template text. part appends the prefix, then the key (converted, cut to limit,
 * or skipped when hidden), then the suffix, and sets every span over that whole range. create
 * builds a piece from a HomeNotificationBean.Style: bold, color and size become spans. Type 2 adds
 * a click span, type 3 formats the key as a date, and type 4 wraps the piece in a CountDownTimerSS
 * that drives its key.
 */
package com.telbevik.android.cms.callback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.telbevik.android.cms.bean.HomeNotificationBean;
import com.telbevik.android.cms.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class StyleStringImpl implements StyleString {

    private String key;
    private Object[] spans;
    private String prefix;
    private String suffix;
    private int limit;
    private boolean hide;
    private StyleConverter<String, String> converter;

    public StyleStringImpl(String key) {
        setKey(key);
    }

    @Override
    public void onActive() {

    }

    @Override
    public void onInactive() {

    }

    @Override
    public void part(SpannableStringBuilder ssb) {
        // Taken before the prefix, so the spans cover the prefix and suffix as well as the key.
        int start = ssb.length();
        if (!TextUtils.isEmpty(prefix)) {
            ssb.append(prefix);
        }

        // Hiding drops only the key; the prefix and suffix still show.
        if (!hide) {
            String key = this.key;
            if (converter != null) {
                // Converted at every render, so the key keeps its raw value, such as epoch
                // seconds.
                key = converter.convert(key);
            }
            // The cut applies to the converted text: limit 5 and "abcdefgh" give "abcde..."; a
            // limit of 0 means no cut.
            if (limit > 0 && key.length() > limit) {
                ssb.append(key.substring(0, limit));
                ssb.append("...");
            } else {
                ssb.append(key);
            }
        }
        if (!TextUtils.isEmpty(suffix)) {
            ssb.append(suffix);
        }
        int end = ssb.length();

        // Null for pieces made by the constructor, or by create without a style; these render
        // unstyled.
        if (spans == null) {
            return;
        }
        for (int i = 0, j = spans.length; i < j; i++) {
            ssb.setSpan(spans[i], start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static StyleString create(Context context, StyleStringGroup parent, String key, HomeNotificationBean.Style style, long nowTime) {
        // A failed name lookup becomes empty text, since part calls key.length().
        if (null == key) {
            key = "";
        }
        StyleStringImpl styleString = new StyleStringImpl(key);
        if (style == null) {
            return styleString;
        }

        styleString.prefix = style.prefix;
        styleString.suffix = style.suffix;
        styleString.limit = style.limit;
        styleString.hide = style.hide;

        List<Object> spans = new ArrayList<>();

        // Only type 4 replaces what is returned. The countdown wrapper still renders this piece,
        // so its spans style the countdown text.
        StyleString finalString = styleString;
        parseSpans(style, spans, context);
        switch (style.type) {
            case 4: // 倒计时
                // Each converter gets the remaining milliseconds. countDownType 2 and 3 pick other
                // formats, and any other value picks the default one.
                if (style.countDownType == 2) {
                    finalString = new CountDownTimerSS(new StyleConverter<Long, String>() {
                        @Override
                        public String convert(Long parameter) {
                            return UIUtils.calculateTime2(parameter);
                        }
                    }, parent, styleString, nowTime);
                } else if (style.countDownType == 3) {
                    finalString = new CountDownTimerSS(new StyleConverter<Long, String>() {
                        @Override
                        public String convert(Long parameter) {
                            return UIUtils.calculateTime3(parameter);
                        }
                    }, parent, styleString, nowTime);
                } else {
                    finalString = new CountDownTimerSS(new StyleConverter<Long, String>() {
                        @Override
                        public String convert(Long parameter) {
                            return UIUtils.calculateTime(parameter);
                        }
                    }, parent, styleString, nowTime);
                }
                break;
            case 2: // 点击
                spans.add(new MClickSpan(style, parent.clickData()));
                break;
            case 3:// 日期格式化
                // style.app is the date pattern; the key is read as epoch seconds.
                styleString.converter = new DateFormatConverter(style.app);
                break;
            default:
                break;
        }
        // Built after the switch, so a type 2 click span joins the parsed style spans.
        styleString.spans = spans.toArray();

        return finalString;
    }

    private static void parseSpans(HomeNotificationBean.Style style, List<Object> spans, Context context) {
        if (style == null) {
            return;
        }
        // Any nonzero value means bold.
        if (style.bold != 0) {
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spans.add(styleSpan);
        }

        if (!TextUtils.isEmpty(style.color)) {
            try {
                // An unparseable color throws and is skipped, leaving the other spans in place.
                int color = Color.parseColor(style.color);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                spans.add(colorSpan);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (style.size > 0) {
            // true marks the size from UIUtils.changeSize as dip units.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(UIUtils.changeSize(style.size, context), true);
            spans.add(absoluteSizeSpan);
        }
    }

    /**
     * CountDownTimerSS writes each tick's text through this.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

}

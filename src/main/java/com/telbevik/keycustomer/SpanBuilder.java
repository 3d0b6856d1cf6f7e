/*
 * Builds styled text. append records where the newest piece starts, and setTypeface styles from
 * there to the current end, so it must follow the append it targets. sizeColorSpan is a separate
 * one-shot helper for a single range.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * 拼接带样式的文字：append 一段，再 setTypeface 给刚加的这一段设字体样式
 */
public class SpanBuilder {
    public final Context context;
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    public int lastStart;

    public SpanBuilder(Context context) {
        this.context = context;
    }

    /**
     * 把 [start, end) 这段缩放 sizeRatio 倍并着色
     */
    public static CharSequence sizeColorSpan(String text, int start, int end, float sizeRatio, int color) {
        SpannableString span = new SpannableString(text);
        // An empty or out-of-range span returns the text unstyled; for example, start 2 and end 2
        // applies nothing.
        if (start >= 0 && start < end && end <= text.length()) {
            span.setSpan(new RelativeSizeSpan(sizeRatio), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public SpanBuilder append(CharSequence text) {
        lastStart = builder.length();
        builder.append(text);
        return this;
    }

    public SpanBuilder setTypeface(Typeface typeface) {
        // Skipped when the last append added nothing; for example, append("") followed by
        // setTypeface adds no span.
        if (lastStart < builder.length()) {
            // Only the typeface's style int is applied, not its family.
            builder.setSpan(new StyleSpan(typeface.getStyle()), lastStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CharSequence build() {
        // Returns the live builder, so later appends also change the returned text.
        return builder;
    }
}

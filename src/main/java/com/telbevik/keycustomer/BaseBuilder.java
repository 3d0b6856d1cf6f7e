/*
 * Holds text styling for one dialog text element behind fluent setters. The setters return the
 * subclass type through self(), so chained calls keep the concrete builder. A value of zero means
 * unset for color, size, max lines and spacing. Nothing takes effect until initView copies the
 * settings onto a TextView and keeps its context.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 弹框里一段文字（标题、正文、按钮）的样式：文字、颜色、字号、字体样式、对齐、行数、行距、背景和 id。
 * initView 把这些设置到 TextView 上。
 */
public class BaseBuilder<T extends BaseBuilder> {

    /** 对齐方式：0 靠左，1 居中，2 靠右 */
    public static final int ALIGN_START = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_END = 2;

    public Context context;
    public CharSequence text;
    /**
     * 0 means unset, so fully transparent black can't be chosen through this field.
     */
    public int textColor;
    /**
     * Color resource id; when it is non-zero it wins over textColor in initView.
     */
    public int textColorRes;
    /** 字号（sp），0 表示不设置 */
    public float textSize;
    public int textStyle = Typeface.NORMAL;
    public int alignment = ALIGN_CENTER;
    /**
     * false makes initView switch the view to a single line.
     */
    public boolean multiLine = true;
    /**
     * 0 leaves the view's line limit as it is; a positive value also adds an end ellipsis.
     */
    public int maxLines;
    /**
     * Line spacing multiplier; 0 or less keeps the view's default.
     */
    public float lineSpacing;
    /** 点击回调里的 which */
    public int id;
    public int backgroundColor;
    /**
     * Tells an explicit color apart from the default 0, so even a 0 color is applied once it has
     * been set.
     */
    public boolean hasBackgroundColor;

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setText(CharSequence text) {
        this.text = text;
        return self();
    }

    public T setTextColor(int textColor) {
        this.textColor = textColor;
        // Clears the resource id, which would otherwise take priority over this color.
        this.textColorRes = 0;
        return self();
    }

    public T setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
        return self();
    }

    public T setTextSize(float textSize) {
        this.textSize = textSize;
        return self();
    }

    public T setTextStyle(int textStyle) {
        this.textStyle = textStyle;
        return self();
    }

    /**
     * Alias of setTextStyle.
     */
    public T setStyle(int textStyle) {
        return setTextStyle(textStyle);
    }

    public T setAlignment(int alignment) {
        this.alignment = alignment;
        return self();
    }

    public T setMultiLine(boolean multiLine) {
        this.multiLine = multiLine;
        return self();
    }

    public T setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return self();
    }

    public T setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return self();
    }

    public T setId(int id) {
        this.id = id;
        return self();
    }

    public T setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.hasBackgroundColor = true;
        return self();
    }

    /**
     * True for null or empty text.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(text);
    }

    /** 把样式设置到 textView 上 */
    public void initView(TextView textView) {
        // The context is kept for the resource color lookup below.
        this.context = textView.getContext();
        textView.setText(text);
        if (textColorRes != 0) {
            textView.setTextColor(ContextCompat.getColor(context, textColorRes));
        } else if (textColor != 0) {
            textView.setTextColor(textColor);
        }
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        textView.setTypeface(Typeface.defaultFromStyle(textStyle));
        // Any value other than ALIGN_START or ALIGN_END, including unknown ones, centers the text
        // both ways.
        switch (alignment) {
            case ALIGN_START:
                textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case ALIGN_END:
                textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            default:
                textView.setGravity(Gravity.CENTER);
                break;
        }
        textView.setSingleLine(!multiLine);
        if (maxLines > 0) {
            textView.setMaxLines(maxLines);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (lineSpacing > 0) {
            // No extra pixels, with lineSpacing used as the multiplier.
            textView.setLineSpacing(0, lineSpacing);
        }
        applyBackground(textView);
    }

    /**
     * The background is touched only when setBackgroundColor has been called.
     */
    public void applyBackground(TextView textView) {
        if (hasBackgroundColor) {
            textView.setBackgroundColor(backgroundColor);
        }
    }
}

/*
 * Renders an HTML string into a TextView with legacy HTML parsing and makes the links in it
 * respond to taps.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * 在 TextView 中显示带链接的 HTML 文本，链接可点击
 */
public final class HtmlTextUtil {
    private HtmlTextUtil() {
    }

    public static void setHtmlText(Context context, String html, TextView textView) {
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        // Without this movement method, link spans would still be drawn but taps would not follow
        // them.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

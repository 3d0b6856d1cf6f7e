/*
 * Text view that shows glyphs from an icon font: both constructors end in initFont, which sets the
 * typeface from FontLoader and turns off the extra font padding.
 */
package com.telbevik.uikit.iconfont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telbevik.keycustomer.FontIds;
import com.telbevik.keycustomer.FontLoader;

public class IconFontView extends AppCompatTextView {

    public IconFontView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void initFont() {
        setTypeface(FontLoader.getFont(getContext(), FontIds.iconfont));
        // 设置不包含字体内边距
        setIncludeFontPadding(false);
    }

    /**
     * The two-argument constructor passes 0 here, meaning no default style attribute.
     */
    public IconFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }
}

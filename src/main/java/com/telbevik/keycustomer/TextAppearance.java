/*
 * Reads a text appearance style once in the constructor into final fields, then applies size,
 * color, shadow and typeface to a TextPaint. The typeface is cached in font, and fontResolved
 * records that no further loading will happen. getFont() fills only a fallback, getFont(Context)
 * loads the font resource synchronously, and loadFontAsync requests it through ResourcesCallback
 * and reports to a FontLoadCallback. applyMeasureState picks the synchronous or asynchronous path
 * from TextAppearanceConfig, and applyDrawState adds color and shadow on top.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

public class TextAppearance {
    public Typeface font;
    public boolean fontResolved = false;
    public final float textSize;
    public final ColorStateList textColor;
    public final int textStyle;
    public final int typeface;
    public final int fontFamilyResourceId;
    public final String fontFamily;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    /**
     * Attributes are read from styleResId with these defaults: size 0, style 0, typeface 1, and
     * shadow offsets and radius 0. The TypedArray is recycled at the end, so every read must
     * happen before that.
     */
    public TextAppearance(Context context, int styleResId) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, Styleables.TextAppearance);
        this.textSize = obtainStyledAttributes.getDimension(Styleables.TextAppearance_android_textSize, 0.0f);
        this.textColor = TypedArrayHelper.getColorStateList(context, obtainStyledAttributes, Styleables.TextAppearance_android_textColor);
        TypedArrayHelper.getColorStateList(context, obtainStyledAttributes, Styleables.TextAppearance_android_textColorHint);
        TypedArrayHelper.getColorStateList(context, obtainStyledAttributes, Styleables.TextAppearance_android_textColorLink);
        this.textStyle = obtainStyledAttributes.getInt(Styleables.TextAppearance_android_textStyle, 0);
        this.typeface = obtainStyledAttributes.getInt(Styleables.TextAppearance_android_typeface, 1);
        // The index that getIndexWithValue picks from the two fontFamily attributes supplies both
        // the resource id, 0 when absent, and the family string.
        int fontFamilyIndex = TypedArrayHelper.getIndexWithValue(obtainStyledAttributes, Styleables.TextAppearance_fontFamily, Styleables.TextAppearance_android_fontFamily);
        this.fontFamilyResourceId = obtainStyledAttributes.getResourceId(fontFamilyIndex, 0);
        this.fontFamily = obtainStyledAttributes.getString(fontFamilyIndex);
        obtainStyledAttributes.getBoolean(Styleables.TextAppearance_textAllCaps, false);
        this.shadowColor = TypedArrayHelper.getColorStateList(context, obtainStyledAttributes, Styleables.TextAppearance_android_shadowColor);
        this.shadowDx = obtainStyledAttributes.getFloat(Styleables.TextAppearance_android_shadowDx, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(Styleables.TextAppearance_android_shadowDy, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(Styleables.TextAppearance_android_shadowRadius, 0.0f);
        obtainStyledAttributes.recycle();
    }

    /**
     * Fills font only while it is still null, first from the family name and then from the
     * typeface value. Example: typeface 2 with textStyle 1 gives a bold serif, and any value other
     * than 1, 2 or 3 gives DEFAULT. It never sets fontResolved, so a later resource load can still
     * replace the fallback.
     */
    public final void ensureFallbackFont() {
        Typeface create;
        if (this.font == null) {
            String str = this.fontFamily;
            if (str != null) {
                this.font = Typeface.create(str, this.textStyle);
            }
        }
        if (this.font == null) {
            int i = this.typeface;
            if (i == 1) {
                create = Typeface.SANS_SERIF;
            } else if (i == 2) {
                create = Typeface.SERIF;
            } else if (i != 3) {
                create = Typeface.DEFAULT;
            } else {
                create = Typeface.MONOSPACE;
            }
            this.font = Typeface.create(create, this.textStyle);
        }
    }

    /**
     * Fallback only; it never reads the font resource.
     */
    public Typeface getFont() {
        ensureFallbackFont();
        return this.font;
    }

    /**
     * Loads the font resource once. After that, fontResolved makes every call return the cached
     * font, even when loading failed and the fallback was used. Restricted contexts skip loading.
     * A loaded typeface is restyled with textStyle, and a null from the loader leaves font null
     * for the fallback to refill.
     */
    public Typeface getFont(Context context) {
        if (this.fontResolved) {
            return this.font;
        }
        if (!context.isRestricted()) {
            // Missing or unsupported font resources are ignored and leave font to the fallback;
            // any other exception is logged.
            try {
                Typeface loaded = ResourcesCallback.getFont(context, this.fontFamilyResourceId);
                this.font = loaded;
                if (loaded != null) {
                    this.font = Typeface.create(loaded, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        ensureFallbackFont();
        // Set after the fallback, so later calls return font without trying the resource again.
        this.fontResolved = true;
        return this.font;
    }

    /**
     * The paint gets the fallback typeface at once so it is usable right away, then the loaded
     * typeface again when the callback fires, before the caller's callback is forwarded.
     */
    public void loadFontAsync(Context context, final TextPaint textPaint, final FontLoadCallback fontLoadCallback) {
        applyTypeface(textPaint, getFont());
        loadFontAsync(context, new FontLoadCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
                TextAppearance.this.applyTypeface(textPaint, typeface);
                fontLoadCallback.onFontRetrieved(typeface, fontResolvedSynchronously);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                fontLoadCallback.onFontRetrievalFailed(reason);
            }
        });
    }

    /**
     * In synchronous mode the font is resolved now; otherwise only the fallback is installed. A
     * resource id of 0 means there is no font resource, so the font counts as resolved and the
     * callback fires at once with true. Otherwise requestFont is asked: success restyles the
     * typeface and reports false, and failure passes on its reason. Each outcome sets
     * fontResolved.
     */
    public void loadFontAsync(Context context, final FontLoadCallback fontLoadCallback) {
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            getFont(context);
        } else {
            ensureFallbackFont();
        }
        int i = this.fontFamilyResourceId;
        if (i == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            fontLoadCallback.onFontRetrieved(this.font, true);
            return;
        }
        try {
            ResourcesCallback.requestFont(context, i, new ResourcesCallback.ResourcesCallbackResult() {
                @Override
                public void onFailed(int reason) {
                    TextAppearance.this.fontResolved = true;
                    fontLoadCallback.onFontRetrievalFailed(reason);
                }

                @Override
                public void onLoaded(Typeface typeface) {
                    TextAppearance textAppearance = TextAppearance.this;
                    textAppearance.font = Typeface.create(typeface, textAppearance.textStyle);
                    TextAppearance.this.fontResolved = true;
                    fontLoadCallback.onFontRetrieved(TextAppearance.this.font, false);
                }
            }, null);
        } catch (Resources.NotFoundException unused) {
            // A missing resource reports reason 1 and any other exception reports -3; both mark
            // the font resolved so the fallback stays.
            this.fontResolved = true;
            fontLoadCallback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontResolved = true;
            fontLoadCallback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * Measure state is applied first so typeface and size are set. The text color is then chosen
     * for the paint's drawableState, with -16777216 when no color list exists. The shadow color is
     * 0 when none was given, and a radius of 0 makes setShadowLayer remove the shadow layer.
     */
    public void applyDrawState(Context context, TextPaint textPaint, FontLoadCallback fontLoadCallback) {
        int colorForState;
        applyMeasureState(context, textPaint, fontLoadCallback);
        ColorStateList colorStateList = this.textColor;
        if (colorStateList != null) {
            colorForState = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        } else {
            colorForState = -16777216;
        }
        textPaint.setColor(colorForState);
        float radius = this.shadowRadius;
        float dx = this.shadowDx;
        float dy = this.shadowDy;
        ColorStateList colorStateList2 = this.shadowColor;
        textPaint.setShadowLayer(radius, dx, dy, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    /**
     * In synchronous mode the resolved font is applied directly; otherwise the paint gets the
     * fallback now and the loaded font later through loadFontAsync.
     */
    public void applyMeasureState(Context context, TextPaint textPaint, FontLoadCallback fontLoadCallback) {
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            applyTypeface(textPaint, getFont(context));
        } else {
            loadFontAsync(context, textPaint, fontLoadCallback);
        }
    }

    public void applyTypeface(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        int i = this.textStyle;
        // Styles the typeface itself lacks are faked on the paint.
        int style = (~typeface.getStyle()) & i;
        // Example: textStyle 3 (bold and italic) on a typeface whose style is 1 (bold) gives ~1 &
        // 3 = 2, so only italic is faked, with a -0.25 skew, and fake bold stays off.
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
    }
}

/*
 * Wraps a TypedArray of styled attributes together with its Context. Colour-state-list, drawable
 * and font attributes that name a resource are resolved through helper classes rather than by the
 * TypedArray alone. Instances come from the obtain factories, each of which calls the matching
 * obtainStyledAttributes overload. The other getters forward directly to the TypedArray. The
 * caller must call recycle when finished and must not use the wrapper afterwards.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public class TypedArrayWrapper {

    public final Context context;
    public final TypedArray typedArray;
    /**
     * Scratch value created on the first getFont call and reused after that; nothing else in this
     * class uses it.
     */
    public TypedValue typedValue;

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static TypedArrayWrapper obtain(Context context, int resId, int[] attrs) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(resId, attrs));
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet attributeSet, int[] attrs) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attributeSet, attrs));
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes));
    }

    public boolean getBoolean(int index, boolean defValue) {
        return this.typedArray.getBoolean(index, defValue);
    }

    public int getColor(int index, int defValue) {
        return this.typedArray.getColor(index, defValue);
    }

    /**
     * When the attribute names a resource, the helper's result is preferred. If the id is 0 or the
     * helper returns null, the TypedArray's own value is returned instead.
     */
    public ColorStateList getColorStateList(int index) {
        ColorStateList colorStateList;
        if (this.typedArray.hasValue(index)) {
            int resourceId = this.typedArray.getResourceId(index, 0);
            if (resourceId != 0 && (colorStateList = ColorStateListResolver.getColorStateList(this.context, resourceId)) != null) {
                return colorStateList;
            }
            return this.typedArray.getColorStateList(index);
        }
        return this.typedArray.getColorStateList(index);
    }

    public float getDimension(int index, float defValue) {
        return this.typedArray.getDimension(index, defValue);
    }

    public int getDimensionPixelOffset(int index, int defValue) {
        return this.typedArray.getDimensionPixelOffset(index, defValue);
    }

    public int getDimensionPixelSize(int index, int defValue) {
        return this.typedArray.getDimensionPixelSize(index, defValue);
    }

    /**
     * A value with a non-zero resource id is always resolved by the helper, even if the helper
     * returns null. Only a value without a resource id falls through to the TypedArray.
     */
    public Drawable getDrawable(int index) {
        if (this.typedArray.hasValue(index)) {
            int resourceId = this.typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return ColorStateListResolver.getDrawable(this.context, resourceId);
            }
            return this.typedArray.getDrawable(index);
        }
        return this.typedArray.getDrawable(index);
    }

    /**
     * Returns null for any attribute that is absent or does not name a resource, so inline values
     * are never converted. The true argument is passed through to the drawable cache.
     */
    public Drawable getVectorDrawable(int index) {
        if (this.typedArray.hasValue(index)) {
            int resourceId = this.typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return DrawableCache.get().getDrawable(this.context, resourceId, true);
            }
            return null;
        }
        return null;
    }

    public float getFloat(int index, float defValue) {
        return this.typedArray.getFloat(index, defValue);
    }

    /**
     * Returns null without creating the TypedValue when the attribute has no resource id. The
     * style and the callback are passed through unchanged to the font lookup.
     */
    public Typeface getFont(int index, int style, ResourcesCallback.ResourcesCallbackResult resourcesCallbackResult) {
        int resourceId = this.typedArray.getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        // The TypedValue is created lazily and reused for later font lookups
        if (this.typedValue == null) {
            this.typedValue = new TypedValue();
        }
        return ResourcesCallback.getFont(this.context, resourceId, this.typedValue, style, resourcesCallbackResult);
    }

    public int getInt(int index, int defValue) {
        return this.typedArray.getInt(index, defValue);
    }

    public int getInteger(int index, int defValue) {
        return this.typedArray.getInteger(index, defValue);
    }

    public int getLayoutDimension(int index, int defValue) {
        return this.typedArray.getLayoutDimension(index, defValue);
    }

    public int getResourceId(int index, int defValue) {
        return this.typedArray.getResourceId(index, defValue);
    }

    public String getString(int index) {
        return this.typedArray.getString(index);
    }

    public CharSequence getText(int index) {
        return this.typedArray.getText(index);
    }

    public CharSequence[] getTextArray(int index) {
        return this.typedArray.getTextArray(index);
    }

    public TypedArray getTypedArray() {
        return this.typedArray;
    }

    public boolean hasValue(int index) {
        return this.typedArray.hasValue(index);
    }

    /**
     * After this call the wrapped array must not be read again, because every getter here forwards
     * to it.
     */
    public void recycle() {
        this.typedArray.recycle();
    }
}

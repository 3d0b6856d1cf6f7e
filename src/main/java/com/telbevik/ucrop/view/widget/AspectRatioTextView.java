/*
 * Displays one aspect-ratio option as a label and draws a filled dot while the view is selected;
 * the label is the title when set, or "x:y" otherwise. The ratio fields are filled either from XML
 * attributes in the constructor through readAttributes, or from an AspectRatio through
 * setAspectRatio. Both paths recompute ratio and refresh the label. applyColor shares one color
 * between the dot paint and the selected text state, and getSwappableRatio can flip the
 * orientation in place.
 */
package com.telbevik.ucrop.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.telbevik.keycustomer.AspectRatio;
import com.telbevik.keycustomer.AspectRatioTextViewStyleable;
import com.telbevik.keycustomer.ColorUtils;
import com.telbevik.keycustomer.UcropColorRes;
import com.telbevik.keycustomer.UcropDimenRes;

import java.util.Locale;

public class AspectRatioTextView extends AppCompatTextView {

    /**
     * Reused by onDraw to receive the canvas clip rectangle, so no Rect is allocated on each
     * frame.
     */
    public final Rect clipBounds = new Rect();

    /**
     * Dot diameter in pixels, read from a dimension resource.
     */
    public int dotSize;

    public Paint paint;

    public String title;

    public float ratioX, ratioY;

    /**
     * Holds ratioX / ratioY, or 0 when either side is 0; swapRatio leaves a 0 ratio untouched.
     */
    public float ratio;

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a = context.obtainStyledAttributes(attrs, AspectRatioTextViewStyleable.ucrop_AspectRatioTextView);
        readAttributes(a);
    }

    public final void applyColor(int color) {
        if (paint != null) {
            paint.setColor(color);
        }
        // The selected state gets the given color, and other states use the second entry, the
        // widget color.
        final ColorStateList stateList = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {0}},
                new int[]{color,
                        ColorUtils.getColor(getContext(), UcropColorRes.ucrop_color_widget)
                });
        setTextColor(stateList);
    }

    /**
     * Each call with true flips the orientation again: 16:9 becomes 9:16, and a second call
     * returns it to 16:9 (about 1.778).
     */
    public float getSwappableRatio(boolean isChangeRatio) {
        if (isChangeRatio) {
            swapRatio();
            updateText();
        }
        return ratio;
    }

    /**
     * Order matters: the ratios are read before updateText formats them, and paint is created
     * before applyColor colors it. The array is recycled at the end, so it cannot be read after
     * this call.
     */
    public final void readAttributes(TypedArray attributes) {
        setGravity(Gravity.CENTER_HORIZONTAL);

        title = attributes.getString(AspectRatioTextViewStyleable.ucrop_AspectRatioTextView_ucrop_artv_ratio_title);
        ratioX = attributes.getFloat(AspectRatioTextViewStyleable.ucrop_AspectRatioTextView_ucrop_artv_ratio_x, 0);
        ratioY = attributes.getFloat(AspectRatioTextViewStyleable.ucrop_AspectRatioTextView_ucrop_artv_ratio_y, 0);

        if (ratioX != 0 && ratioY != 0) {
            ratio = ratioX / ratioY;
        } else {
            ratio = 0;
        }

        dotSize = getContext().getResources()
                              .getDimensionPixelSize(UcropDimenRes.ucrop_size_dot_scale_text_view);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        updateText();

        applyColor(getResources().getColor(UcropColorRes.ucrop_color_widget_active));

        attributes.recycle();
    }

    public final void updateText() {
        if (!TextUtils.isEmpty(title)) {
            setText(title);
        } else {
            // Locale.US keeps the digits ASCII; values are truncated, so a ratioX of 4.5 shows as
            // "4".
            setText(String.format(Locale.US, "%d:%d", (int) ratioX, (int) ratioY));
        }
    }

    /**
     * Exchanges the two sides and recomputes ratio as the new x over the new y: 16 and 9 become 9
     * and 16, with ratio 0.5625.
     */
    public final void swapRatio() {
        if (ratio != 0) {
            float temp = ratioX;
            ratio = ratioX = ratioY;
            ratioY = temp;
            ratio = ratioX / temp;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dot is drawn only in the selected state, horizontally centered with radius dotSize /
        // 2, and placed 1.5 dotSize above cy.
        if (isSelected()) {
            canvas.getClipBounds(clipBounds);
            final float cx = (clipBounds.right - clipBounds.left) / 2f;
            final float cy = clipBounds.bottom - clipBounds.top / 2f;
            canvas.drawCircle(cx, cy - 1.5f * (float) dotSize, dotSize / 2f, paint);
        }
    }

    public void setActiveColor(int activeColor) {
        applyColor(activeColor);
        // invalidate redraws the dot with the new paint color.
        invalidate();
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        title = aspectRatio.getTitle();
        ratioX = aspectRatio.getRatioX();
        ratioY = aspectRatio.getRatioY();

        if (ratioX != 0 && ratioY != 0) {
            ratio = ratioX / ratioY;
        } else {
            ratio = 0;
        }
        updateText();
    }
}

/*
 * Draws three pulsing filled circles as a refresh footer. The constructor reads the spinner style
 * and any XML colors. onStartAnimator records a start time and switches to the animating color,
 * and dispatchDraw then redraws itself every frame, sizing each ball from the elapsed time.
 * onFinish stops that loop and restores the normal color.
 */
package com.telbevik.keycustomer;

import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class BallPulseFooter extends BaseFooter implements BackPressInterceptor {

    //<editor-fold desc="属性字段">
    public Paint paint;

    public int normalColor = 0xffeeeeee;
    public int animatingColor = 0xffe75946;
    public long animationStartTime = 0;
    public boolean animating = false;
    public TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * These flags turn true when a color goes through its setter, including from XML, so
     * setPrimaryColors will not overwrite that color.
     */
    public boolean normalColorSet;
    public boolean animatingColorSet;

    //<editor-fold desc="初始化">
    public BallPulseFooter(@NonNull Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.setMinimumHeight(DensityUtils.dp2px(60.0F));

        @SuppressLint("CustomViewStyleable") TypedArray ta = context.obtainStyledAttributes(attrs, RefreshStyleable.BallPulseFooter);

        paint = new Paint();
        // The paint starts white, not normalColor, and takes normalColor only after
        // setNormalColor, setPrimaryColors or onFinish runs.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        modeSpec = ModeSpec.MODES[ta.getInt(RefreshStyleable.BallPulseFooter_srlClassicsSpinnerStyle, ModeSpec.MODE_DEFAULT.value)];

        if (ta.hasValue(RefreshStyleable.BallPulseFooter_srlNormalColor)) {
            setNormalColor(ta.getColor(RefreshStyleable.BallPulseFooter_srlNormalColor, 0));
        }

        if (ta.hasValue(RefreshStyleable.BallPulseFooter_srlAnimatingColor)) {
            setAnimatingColor(ta.getColor(RefreshStyleable.BallPulseFooter_srlAnimatingColor, 0));
        }
        ta.recycle();

        spacing = DensityUtils.dp2px(4);
    }

    //<editor-fold desc="设置颜色">
    public BallPulseFooter setNormalColor(int color) {
        this.normalColor = color;
        normalColorSet = true;
        // Only the color for the current state reaches the paint; the other is stored and applied
        // at the next state change.
        if (!animating) {
            paint.setColor(normalColor);
        }
        return this;
    }

    public BallPulseFooter setAnimatingColor(int color) {
        this.animatingColor = color;
        animatingColorSet = true;
        if (animating) {
            paint.setColor(animatingColor);
        }
        return this;
    }

    //<editor-fold desc="生命周期">
    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // The animating color is taken only when at least two colors are given: {A, B} gives
        // animating A and normal B. A single color A gives a normal color from
        // ColorUtils2.blendOver with A. Each flag is reset afterward so theme colors never count
        // as explicit.
        if (!animatingColorSet && colors.length > 1) {
            setAnimatingColor(colors[0]);
            animatingColorSet = false;
        }
        if (!normalColorSet) {
            if (colors.length > 1) {
                setNormalColor(colors[1]);
            } else if (colors.length > 0) {
                setNormalColor(ColorUtils2.blendOver(0x99ffffff, colors[0]));
            }
            normalColorSet = false;
        }
    }

    @Override
    public void onStartAnimator(@NonNull ComponentConfig refreshComponent, int height, int maxDragHeight) {
        // Repeated start calls return here, so the start time and pulse phase are not reset
        // mid-animation.
        if (animating) {
            return;
        }
        invalidate();
        animating = true;
        animationStartTime = System.currentTimeMillis();
        paint.setColor(animatingColor);
    }

    @Override
    public int onFinish(@NonNull ComponentConfig component, boolean success) {
        animating = false;
        animationStartTime = 0;
        paint.setColor(normalColor);
        return 0;
    }

    //<editor-fold desc="Draw">
    public float spacing;

    @SuppressLint("DrawAllocation")
    @Override
    public void dispatchDraw(Canvas canvas) {
        final int w = getWidth();
        final int h = getHeight();
        float c = Math.min(w, h);
        // Three diameters plus two gaps span the smaller side. For example, w=300, h=60 and
        // spacing=4 give radius (60-8)/6 ≈ 8.67 and a first center of 150-21.33 = 128.67. The
        // centers then fall at 128.67, 150 and 171.33, so the middle ball is centered.
        float radius = (c - spacing * 2) / 6;
        float x = w / 2f - (radius * 2 + spacing);
        float y = h / 2f;
        float scaleFloat = 0.7f;

        long time = System.currentTimeMillis();

        int duration = 750;
        for (int i = 0; i < 3; i++) {
            long offset = 120;
            // Each ball lags by 120 ms times (index+1) and repeats every 750 ms. Until its lag
            // passes, percent stays 0 and the ball is drawn at full size.
            long threadTime = time - animationStartTime - (offset * (i + 1));

            float percent = threadTime > 0 ? (threadTime % duration) * 1f / duration : 0;
            float scale = interpolator.getInterpolation(percent);

            canvas.save();
            canvas.translate(x + radius * 2 * i + spacing * i, y);

            // An interpolated s below 0.5 shrinks the ball from 1.0 to 0.3, and above 0.5 grows it
            // back to 1.0. For example, s=0.25 and s=0.75 both give 0.65.
            if (scale < 0.5) {
                scale = 1 - scale * 2 * scaleFloat;
                canvas.scale(scale, scale);
            } else {
                scale = (scale * 2 * scaleFloat) - 0.4f;
                canvas.scale(scale, scale);
            }

            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }

        super.dispatchDraw(canvas);

        // Requesting another frame keeps the animation running. Once onFinish clears animating,
        // the last frame stays until something else redraws.
        if (animating) {
            invalidate();
        }
    }

}

/*
 * Shared helpers for goods lists. They read resources through the application instance, turn
 * server color strings into colors, build tag views with rounded backgrounds, and load goods
 * images with promotion badge images stacked on top. Badge loading is tied to each ImageView
 * through CURRENT_TAG_LAYERS: every load replaces the view's layer list, and callbacks from an
 * older load find a different list and do nothing.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 商品列表共用的视图工具：按应用 Context 取尺寸、颜色、文字和布局，解析服务端下发的颜色，
 * 生成促销标签视图与圆角背景，加载商品图（叠加促销角标图）。
 * m / l / j / v 是 getDimen / parseColor / getColor(int) / createTagView 的短名。
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** 每个 ImageView 当前对应的角标图层列表，只在主线程读写 */
    private static final Map<ImageView, List<Drawable>> CURRENT_TAG_LAYERS = new WeakHashMap<>();

    /**
     * Every helper here resolves resources through the application instance, so no Activity is
     * needed.
     */
    private static Context app() {
        return MainApp.getInstance();
    }

    /** 尺寸资源的像素值 */
    public static int getDimen(int dimenRes) {
        // The size is rounded to whole pixels and is at least 1 for any non-zero size.
        return app().getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimensionPixelSize(int dimenRes) {
        return getDimen(dimenRes);
    }

    /** 颜色资源的颜色值 */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(app(), colorRes);
    }

    /** 解析服务端颜色（如 "#FF6F14"），为空或无法解析时用默认颜色资源 */
    public static int parseColor(String color, int defaultColorRes) {
        if (!TextUtils.isEmpty(color)) {
            try {
                // The string is trimmed first so that spaces around a server value are accepted.
                // Forms such as #RRGGBB and #AARRGGBB work, as do the color names Color.parseColor
                // knows.
                return Color.parseColor(color.trim());
            } catch (IllegalArgumentException e) {
                // 格式不对，用默认颜色
            }
        }
        // The fallback is always read as a color resource id, unlike ViewUtils2.parseColor, which
        // also accepts a ready color value.
        return getColor(defaultColorRes);
    }

    public static int getColor(String color, int defaultColorRes) {
        return parseColor(color, defaultColorRes);
    }

    public static String getString(int stringRes) {
        return app().getString(stringRes);
    }

    public static View inflate(int layoutRes) {
        // The view is inflated with no parent, so the root's layout_ attributes take no effect
        // until it is added with its own params.
        return LayoutInflater.from(app()).inflate(layoutRes, null, false);
    }

    /** 圆角矩形背景：填充色、描边色、圆角半径、描边宽度（像素） */
    public static GradientDrawable createRoundDrawable(int fillColor, int strokeColor, int radius, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        // A width of 0 or less draws no border, and strokeColor is then ignored.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    public static GradientDrawable createRoundRectDrawable(int fillColor, int strokeColor, int radius, int strokeWidth) {
        return createRoundDrawable(fillColor, strokeColor, radius, strokeWidth);
    }

    /**
     * 促销标签：固定高度、左右内边距、与下一个标签的间距，文字颜色与字号（像素），
     * 描边色、底色、圆角与描边宽度。
     */
    public static TextView createTagView(Context context, int height, int horizontalPadding, int spacing, String text,
                                         int textColor, int textSize, int frameColor, int bgColor, int radius,
                                         int strokeWidth) {
        TextView tagView = new TextView(context);
        // The width wraps the text and the height is fixed. The spacing becomes a right margin.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        params.rightMargin = spacing;
        tagView.setLayoutParams(params);
        tagView.setGravity(Gravity.CENTER);
        // Dropping the font padding keeps the text centred in the fixed height.
        tagView.setIncludeFontPadding(false);
        tagView.setSingleLine(true);
        tagView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        tagView.setText(text);
        tagView.setTextColor(textColor);
        // The size is in pixels, not sp, so callers pass values that are already converted.
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tagView.setBackground(createRoundDrawable(bgColor, frameColor, radius, strokeWidth));
        return tagView;
    }

    /** 文字内容（如字号 span）变了之后重新测量布局 */
    public static void relayout(TextView textView) {
        // Measuring with UNSPECIFIED lets the view take its natural size before layout is
        // requested again.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.requestLayout();
        textView.invalidate();
    }

    /** 在页面的生命周期内加载商品图，并叠加促销角标图 */
    public static void loadImage(Activity activity, ImageView imageView, String url, List<String> tagPics) {
        // Glide.with(activity) ties the loads to the Activity, so they stop along with it.
        loadGoodsImage(Glide.with(activity), imageView, url, tagPics);
    }

    /** 商品图加载到 imageView；已到的角标图叠成前景盖在商品图上（无角标时清掉旧前景） */
    public static void loadGoodsImage(RequestManager imageLoader, final ImageView imageView, String url, List<String> tagPics) {
        // The main image request replaces any earlier request on this view.
        imageLoader.load(url).into(imageView);
        // The old foreground and layer list are dropped first, so a reused view does not keep
        // badges from its previous item.
        imageView.setForeground(null);
        CURRENT_TAG_LAYERS.remove(imageView);
        if (tagPics == null || tagPics.isEmpty()) {
            return;
        }
        final List<Drawable> layers = new ArrayList<>();
        // This list marks this load. A later call replaces it, so late callbacks from this load
        // fail the identity check.
        CURRENT_TAG_LAYERS.put(imageView, layers);
        for (String tagPic : tagPics) {
            // Each badge loads on its own, so badges are stacked in the order they arrive, not in
            // list order.
            imageLoader.load(tagPic).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The check is by identity: after a later loadGoodsImage on the same view,
                    // even one with no badges, this stale result is dropped.
                    if (CURRENT_TAG_LAYERS.get(imageView) != layers) {
                        return;
                    }
                    layers.add(resource);
                    // A new LayerDrawable is built from all badges so far every time. With three
                    // badges the foreground is built three times, and the last one holds all three
                    // layers.
                    imageView.setForeground(new LayerDrawable(layers.toArray(new Drawable[0])));
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // This empties the list shared by every badge target of this load, so badges
                    // that arrive afterwards start a new stack.
                    layers.clear();
                }
            });
        }
    }
}

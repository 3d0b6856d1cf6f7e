/*
 * Static UI helpers. Most of them hand off to ViewUtils for resources, images and rounded
 * backgrounds, and the rest add tag styles, badge counts, a fast-click guard and file reading and
 * writing. Many methods are aliases of one another and differ only in name. The only shared state
 * is lastClickTime, which isFastClick uses for every caller, so one guard covers all the buttons
 * that call it.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.telbevik.keycustomer.view.widget.BadgeView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 界面通用工具：尺寸/颜色/文字资源、屏幕尺寸、dp 换算、服务端颜色解析、标签视图与背景、
 * 角标数字、图片加载、防连点，以及应用私有目录下的配置文件读写。
 */
public final class ViewUtils2 {

    /** 两次点击间隔小于此值（毫秒）算连点 */
    private static final long FAST_CLICK_INTERVAL = 500;

    /** 上次点击的时间 */
    private static long lastClickTime;

    private ViewUtils2() {
    }

    /**
     * This is the same application-instance lookup that ViewUtils uses.
     */
    private static Context app() {
        return MainApp.getInstance();
    }

    // ---------------- 资源 ----------------

    public static int getDimen(int dimenRes) {
        // Gives the rounded pixel size through ViewUtils, and the four methods below are aliases
        // of it.
        return ViewUtils.getDimen(dimenRes);
    }

    public static int getDimenPx(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int getDimensionPx(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int getDimensionPixel(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int getDimensionPixelSize(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int getDimension(int dimenRes) {
        // Unlike getDimen, the float size is truncated, so 10.8 px gives 10 here while getDimen
        // gives 11.
        return (int) app().getResources().getDimension(dimenRes);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(app(), colorRes);
    }

    public static String getString(int stringRes) {
        return ViewUtils.getString(stringRes);
    }

    public static View inflate(int layoutRes) {
        return ViewUtils.inflate(layoutRes);
    }

    // ---------------- 屏幕与换算 ----------------

    public static int getScreenWidth() {
        return app().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return app().getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        DisplayMetrics metrics = app().getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel, so 10 dp at density 2.75 is
        // 27.5 and becomes 28. Negative values move toward zero instead, so -1 dp at 2.75 gives
        // -2.
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    // ---------------- 颜色 ----------------

    /**
     * 解析服务端颜色串；为空或解析失败时用 fallback。fallback 可以是颜色资源 id（R.color.x），
     * 也可以是已取好的颜色值。
     */
    public static int parseColor(String color, int fallback) {
        if (!TextUtils.isEmpty(color)) {
            try {
                // The trimming and accepted formats are the same as in ViewUtils.parseColor.
                return Color.parseColor(color.trim());
            } catch (IllegalArgumentException e) {
                // 格式不对，用 fallback
            }
        }
        // Color.WHITE has a top byte of 0xff and Color.TRANSPARENT is 0, so both fail isResourceId
        // and are returned as they are. An id such as 0x7f060012 is looked up as a color resource.
        return isResourceId(fallback) ? getColor(fallback) : fallback;
    }

    /** 解析服务端颜色串；为空或解析失败时取颜色资源 */
    public static int parseColorRes(String color, int fallbackColorRes) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color.trim());
            } catch (IllegalArgumentException e) {
                // 格式不对，用默认颜色资源
            }
        }
        // Here the fallback is always treated as a resource id.
        return getColor(fallbackColorRes);
    }

    public static int getColorOrDefault(String color, int fallbackColorRes) {
        return parseColorRes(color, fallbackColorRes);
    }

    /** 资源 id 形如 0xPPTTEEEE：包号为应用(0x7f)或系统(0x01)，类型号不为 0 */
    private static boolean isResourceId(int value) {
        // The unsigned shift makes the top byte read as 0–255. For 0x7f060012 the package is 0x7f
        // and the type byte is 0x06, so it counts as an id.
        int pkg = value >>> 24;
        return (pkg == 0x7f || pkg == 0x01) && ((value >> 16) & 0xff) != 0;
    }

    // ---------------- 标签 ----------------

    public static GradientDrawable createShapeDrawable(int fillColor, int strokeColor, int radius, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        // A width of 0 or less gives no border.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    /** 标签背景：描边色、底色、圆角、描边宽度 */
    public static GradientDrawable createTagBackground(int frameColor, int bgColor, int radius, int strokeWidth) {
        // The argument order differs from createShapeDrawable: the frame comes first here, and the
        // fill comes first there.
        return createShapeDrawable(bgColor, frameColor, radius, strokeWidth);
    }

    /**
     * 促销标签：高度、左右内边距、与下一个标签的间距（像素），文字、文字颜色、字号（像素），
     * 描边色、底色、圆角与描边宽度。
     */
    public static TextView createTagView(Context context, int height, int horizontalPadding, int spacing, String text,
                                         int textColor, int textSize, int frameColor, int bgColor, int radius,
                                         int strokeWidth) {
        // Uses equal left and right padding and no left margin.
        return createTagView(context, height, horizontalPadding, horizontalPadding, spacing, text, textColor, textSize,
                frameColor, bgColor, radius, strokeWidth, 0);
    }

    /** 同上，左右内边距分开给，最后一个参数是左外边距 */
    public static TextView createTagView(Context context, int height, int paddingLeft, int paddingRight, int spacing,
                                         String text, int textColor, int textSize, int frameColor, int bgColor,
                                         int radius, int strokeWidth, int marginLeft) {
        TextView tagView = new TextView(context);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        // marginLeft and spacing become the left and right margins.
        params.leftMargin = marginLeft;
        params.rightMargin = spacing;
        tagView.setLayoutParams(params);
        tagView.setGravity(Gravity.CENTER);
        tagView.setIncludeFontPadding(false);
        tagView.setSingleLine(true);
        tagView.setPadding(paddingLeft, 0, paddingRight, 0);
        tagView.setText(text);
        tagView.setTextColor(textColor);
        // The size is in pixels, like the dimensions passed in.
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tagView.setBackground(createTagBackground(frameColor, bgColor, radius, strokeWidth));
        return tagView;
    }

    /** 可选中的筛选词标签：选中时橙色描边橙字，未选中时灰底深色字 */
    public static TextView createTagView(Context context, String text) {
        TextView tagView = new TextView(context);
        // The tag is 28 dp tall. Half of that is the corner radius below, so the ends are fully
        // round.
        int height = dp2px(28);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        params.rightMargin = dp2px(8);
        tagView.setLayoutParams(params);
        tagView.setGravity(Gravity.CENTER);
        tagView.setSingleLine(true);
        tagView.setPadding(dp2px(12), 0, dp2px(12), 0);
        // Unlike the other tag builders, this size is in sp, so it follows the user's font scale.
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagView.setText(text);
        int selectedColor = Color.parseColor("#FF6F14");
        int normalColor = Color.parseColor("#333333");
        // The selected state is listed first because the first matching state wins. The empty set
        // matches every other state.
        tagView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{selectedColor, normalColor}));
        // Uses the same order as the text colors: selected first, then the catch-all.
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected},
                createShapeDrawable(Color.parseColor("#FFF3EB"), selectedColor, height / 2, dp2px(1)));
        // The stroke width is 0, so the stroke color 0 is never drawn.
        background.addState(new int[0], createShapeDrawable(Color.parseColor("#F5F5F5"), 0, height / 2, 0));
        tagView.setBackground(background);
        return tagView;
    }

    /** 标题前的小标签：底色、文字、文字颜色 */
    public static TextView createTitleTag(Context context, String bgColor, String text, String textColor) {
        TextView tagView = new TextView(context);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The tag has only a right margin, and its size wraps the text.
        params.rightMargin = dp2px(4);
        tagView.setLayoutParams(params);
        // The radius is 2 dp and no frame color is given, so the border equals the fill and is not
        // drawn.
        applyTagStyle(tagView, bgColor, 2, null, text, textColor);
        return tagView;
    }

    /** 按服务端给的底色、圆角（dp）、描边色、文字和文字颜色设置一个标签 */
    public static void applyTagStyle(TextView tagView, String bgColor, int cornerRadiusDp, String frameColor, String text,
                                     String textColor) {
        tagView.setGravity(Gravity.CENTER);
        tagView.setIncludeFontPadding(false);
        tagView.setSingleLine(true);
        tagView.setPadding(dp2px(3), dp2px(1), dp2px(3), dp2px(1));
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tagView.setText(text);
        // A missing or bad text color gives white, and a missing or bad background gives
        // transparent.
        tagView.setTextColor(parseColor(textColor, Color.WHITE));
        int bg = parseColor(bgColor, Color.TRANSPARENT);
        // The frame starts as the fill color, which later means no stroke.
        int frame = bg;
        if (!TextUtils.isEmpty(frameColor)) {
            try {
                frame = Color.parseColor(frameColor.trim());
            } catch (IllegalArgumentException e) {
                // 格式不对，用底色
            }
        }
        // A 1 px stroke is drawn only when a valid frame color differs from the fill. A frame
        // equal to the fill, for example both #FF0000, draws none. The radius arrives in dp and is
        // converted here.
        tagView.setBackground(createShapeDrawable(bg, frame, dp2px(cornerRadiusDp), frame == bg ? 0 : 1));
    }

    // ---------------- 角标 ----------------

    /** 数量大于 0 显示角标（超过 99 显示 99+），否则隐藏 */
    public static void setBadgeNum(BadgeView badgeView, int num) {
        // A null badge view is ignored, so callers need not check for it.
        if (badgeView == null) {
            return;
        }
        if (num > 0) {
            // For example, 5 shows "5" and 120 shows "99+". Zero or a negative number hides the
            // badge.
            badgeView.setText(num > 99 ? "99+" : String.valueOf(num));
            badgeView.show();
        } else {
            badgeView.hide();
        }
    }

    public static void setBadgeCount(BadgeView badgeView, int count) {
        setBadgeNum(badgeView, count);
    }

    // ---------------- 图片 ----------------

    /** 加载图片；有角标图时叠在上面（见 ViewUtils.loadGoodsImage） */
    public static void loadImage(Context context, ImageView imageView, String url, List<String> tagPics) {
        // Glide.with(context) ties the requests to the context's lifecycle when it has one, and
        // the badge layering is the same as in ViewUtils.loadGoodsImage.
        ViewUtils.loadGoodsImage(Glide.with(context), imageView, url, tagPics);
    }

    public static void loadProductImage(Context context, ImageView imageView, String url, List<String> tagPics) {
        loadImage(context, imageView, url, tagPics);
    }

    // ---------------- 防连点 ----------------

    /** 距上次点击不到 500ms 返回 true；否则记下这次点击时间并返回 false */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is not affected by changes to the wall clock. A blocked click does not
        // update lastClickTime, so the window runs from the last accepted click. Clicks at t,
        // t+300 and t+600 ms give false, true, false.
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    // ---------------- 文件 ----------------

    /** 应用私有目录下 dir/name 的路径（目录不存在时建出来） */
    public static String getFilePath(String dir, String name) {
        File folder = new File(app().getFilesDir(), dir);
        // Missing parent directories are created as well, and the path is returned whether or not
        // creation succeeded.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, name).getAbsolutePath();
    }

    /** 日志配置文件的路径 */
    public static String getConfigFilePath() {
        // Resolves to the app files directory /Android/log_config_file, creating the Android
        // folder if needed.
        return getFilePath("Android", "log_config_file");
    }

    public static void writeFile(String path, String text) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // Parent folders are created before the write. An existing file is overwritten, not
            // appended to.
            parent.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            // The text is always written as UTF-8, whatever charset readFile is later given.
            out.write(text.getBytes("UTF-8"));
        } finally {
            // The stream is closed even when the write throws, and the exception still reaches the
            // caller.
            out.close();
        }
    }

    /** 按给定编码读出整个文件；文件不存在时返回空串 */
    public static String readFile(String charset, String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            // A missing file reads as an empty string, so callers cannot tell it apart from an
            // empty file.
            return "";
        }
        // An unknown charset name throws UnsupportedEncodingException, which is an IOException.
        return readStream(new FileInputStream(file), charset);
    }

    /** 按给定编码读出 assets 下的文本文件 */
    public static String readAssetText(String charset, String assetName) {
        try {
            // Read failures, including a missing asset, are logged and give an empty string rather
            // than an exception.
            return readStream(app().getAssets().open(assetName), charset);
        } catch (IOException e) {
            Logger2.e(e);
            return "";
        }
    }

    /**
     * The whole stream is read into memory and then decoded once, so multi-byte characters split
     * across buffers still decode correctly. The stream is closed here in every case, so callers
     * hand over ownership of it.
     */
    private static String readStream(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), charset);
        } finally {
            in.close();
        }
    }
}

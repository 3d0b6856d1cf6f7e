/*
 * Static helpers for Android views. They cover colour parsing with fallbacks, dp and screen-width
 * scaling, decimal arithmetic on BigDecimal strings, countdown text, gradient or image backgrounds
 * from StyleInfo, and enlarged touch areas. exactOperationD multiplies through getMultiplication
 * and then divides through divisionPre and getDivisionPre. The clock formatters pad their fields
 * through singleToDouble. The only shared state is the screen width cached by getWindowsWidth.
 * Views and contexts are used without null checks except where a guard is shown.
 */
package com.telbevik.android.cms.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevik.android.cms.bean.StyleInfo;
import com.telbevik.android.cms.view.GlideRoundTransform;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class UIUtils {
    public static final String tag = "TelbeVik_SystemInfo";

    /**
     * Screen width in pixels, filled by the first getWindowsWidth call. A value of 0 means it has
     * not been read yet.
     */
    private static int width;

    /**
     * Divides as float, so a zero b does not throw. The result is formatted in the default locale
     * with at most two fraction digits and no grouping: 1 and 3 give "0.33", 5 and 2 give "2.5",
     * and 10000 and 1 give "10000".
     */
    public static String getPartAll(int a,int b) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后2位
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(false);  // 关闭 , 分隔
        float partAll = (float) a/ b;
        return numberFormat.format(partAll);
    }
    public static int getColor( int colorId ,Context context) {
        return context.getResources().getColor(colorId);
    }
    public static  int getColorWithRes( String color , int res ,Context context) {
        return getColor(color, getColor(res, context)) ;
    }
    /**
     * Any exception while parsing, such as one for an unrecognised string, returns def instead.
     */
    public static int getColor( String color , int def ) {
        int colorStyle=0;
        try {
            colorStyle = Color.parseColor(color);
        }catch (Exception e) {
            colorStyle = def;
        }
        return colorStyle;
    }

    /**
     * Acts only when the layout params support margins; otherwise nothing changes. The bottom
     * margin is left as it was, and requestLayout applies the new values.
     */
    public static void setMargins(View view, int top, int left, int right) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ViewGroup.MarginLayoutParams uLayoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
            uLayoutParams.leftMargin = left;
            uLayoutParams.rightMargin = right;
            uLayoutParams.topMargin = top;
            view.requestLayout();
        }
    }

    public  static TextView setTextTypeface(Context context, TextView view){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        view.setTypeface(mTypeface);
        return view;
    }

    /**
     * Truncates toward zero rather than rounding, so 1.5dp at density 2.5 gives 3 pixels, not 4.
     */
    public static int dp2px(Context context, float dp) {
        Float densityDpi = Float.valueOf(context.getResources().getDisplayMetrics().density);
        int result = (int) (dp * densityDpi);
        return result;
    }
    public static int dp2px(Context context,int dp){
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp*density);
    }
     /**
      * Divides to five decimals, rounding half up, then keeps only the integer part of the string:
      * "7" over "2" gives "3.50000" and so 3. Because rounding at the fifth decimal comes first, a
      * quotient of 2.999999 becomes "3.00000" and returns 3.
      */
     public static int divisionPre(String v1, String v2) {
        String s = UIUtils.getDivisionPre(v1, v2, 5);
        int changeToInt = 0;
        if (s.matches("[0-9]+\\.[0-9]+")) {
            String[] str = s.split("\\.");
            changeToInt = Integer.parseInt(str[0]);
        } else {
            changeToInt = Integer.parseInt(s);
        }
        return changeToInt;
    }
    /**
     * Pads 0 to 9 with a leading zero so clock fields stay two digits: 7 appends "07" and 12
     * appends "12".
     */
    public static void singleToDouble(StringBuilder stringBuilder, int time) {
        if (time > 9) {
            stringBuilder.append(time);
        } else {
            stringBuilder.append(0);
            stringBuilder.append(time);
        }
    }

    /**
     * Going through Double.toString makes BigDecimal multiply the decimal form of resource.
     * intValue then drops the fraction, so 2.5 and 3 give 7.5, returned as 7.
     */
    public static int getDistance(double resource, int count) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(resource));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(count));
        return bigDecimal1.multiply(bigDecimal2).intValue();
    }
    public static String getNotNullString(String value) {
        return value == null ? "" : value;
    }
    /**
     * Hours are not wrapped at 24, and leftover milliseconds are dropped. For example, 3,725,000
     * ms is 3725 s, which gives "01:02:05".
     */
    public static String calculateTime(long time) {

        long time_second = time / 1000L;
        long hours;
        long minutes;
        long second;
        StringBuilder stringBuilder = new StringBuilder();
        hours = time_second / 3600;
        singleToDouble(stringBuilder, (int) hours);
        stringBuilder.append(":");
        minutes = (int) (time_second / 60) % 60;
        singleToDouble(stringBuilder, (int) minutes);
        stringBuilder.append(":");
        second = (int) time_second % 60;
        singleToDouble(stringBuilder, (int) second);
        return stringBuilder.toString();
    }
    /**
     * Drops the hours field when it is zero: 125,000 ms gives "02:05", while 3,725,000 ms still
     * gives "01:02:05".
     */
    public static String calculateTime3(long time) {
        long time_second = time / 1000L;
        long hours;
        long minutes;
        long second;
        StringBuilder stringBuilder = new StringBuilder();
        hours = time_second / 3600;
        // 有小时
        if (hours>0L){
            singleToDouble(stringBuilder, (int) hours);
            stringBuilder.append(":");
        }
        minutes = (int) (time_second / 60) % 60;
        singleToDouble(stringBuilder, (int) minutes);
        stringBuilder.append(":");
        second = (int) time_second % 60;
        singleToDouble(stringBuilder, (int) second);
        return stringBuilder.toString();
    }

    /**
     * Leading zero units are left out, but a zero unit is written once a larger unit has appeared.
     * For example, 90,061,000 ms gives "01天01小时01分01秒", 86,400,000 ms gives "01天00小时00分0秒",
     * 3,600,000 ms gives "01小时00分0秒", and 5,000 ms gives "05秒". A zero seconds field is written as
     * the single digit "0秒".
     */
    public static String calculateTime2(long time) {
        long time_second = time / 1000L;
        long day;
        long hours;
        long minutes;
        long second;
        StringBuilder stringBuilder = new StringBuilder();
        boolean dText = true;
        boolean dHoursText = true;
        day = time_second / (24 * 3600);
        if (day > 0L) {
            singleToDouble(stringBuilder, (int) day);
            stringBuilder.append("天");
            dText = false;
        }
        hours = (time_second / 3600) % 24;
        if (hours > 0L) {
            singleToDouble(stringBuilder, (int) hours);
            stringBuilder.append("小时");
            dHoursText = false;
        } else {
            if (!dText) {
                stringBuilder.append("00小时");
            }
            // With no hours, a "00分" is needed only if days were written, so dHoursText copies
            // whether days were absent.
            dHoursText = dText;
        }
        minutes = (int) (time_second / 60) % 60;
        if (minutes > 0L) {
            singleToDouble(stringBuilder, (int) minutes);
            stringBuilder.append("分");
        } else if (!dHoursText) {
            stringBuilder.append("00分");
        }
        second = (int) time_second % 60;
        if (second > 0L) {
            singleToDouble(stringBuilder, (int) second);
            stringBuilder.append("秒");
        } else {
            stringBuilder.append("0秒");
        }
        return stringBuilder.toString();
    }

    /**
     * Computes a times b over maxCountScreen with the fraction dropped: 1080, 24 and 750 give
     * 25920 / 750 = 34.56, returned as 34. A maxCountScreen of 0 makes the BigDecimal division
     * throw ArithmeticException.
     */
    public static int exactOperationD(int a,int b,int maxCountScreen){
        String multiplication = getMultiplication(String.valueOf(a), String.valueOf(b));
        int divisionPre = divisionPre(multiplication, String.valueOf(maxCountScreen));
        return divisionPre;
    }
    /**
     * Scales a size from a 375-wide design to the real pixel width, then divides by density. On a
     * 1080-pixel screen at density 3, size 10 becomes 10 × 2.88 / 3 = 9.6, truncated to 9.
     */
    public static int changeSize(int size, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float wRatio = displayMetrics.widthPixels / 375f;
        return (int) (size * wRatio / displayMetrics.density);
    }

    public static int getDimens(int dimens ,Context context){
        return context.getResources().getDimensionPixelSize(dimens) ;
    }

    public static Drawable getDrawable(int drawableId, Context context) {
         return context.getResources().getDrawable(drawableId);
    }
    public static int getColor( Context context, int colorId) {
        int color ;
        color = context.getResources().getColor(colorId);
        return color;
    }

    /**
     * Returns 0, a fully transparent colour, for null, empty or blank input and for strings that
     * fail to parse. Only the parse failure is logged.
     */
    public static int getBackGroundColor(String backGroundColor) {
        if (TextUtils.isEmpty(backGroundColor) || backGroundColor.trim().length() == 0) {
            return 0;
        }
        int color = 0;
        try {
            color = Color.parseColor(backGroundColor);
        } catch (Exception e) {
            MyLog.e("颜色解析失败:color:" + backGroundColor + "\n" + e);
        }
        return color;
    }
    /**
     * Blank input or a parse failure falls back to def. def itself is parsed outside any catch, so
     * an invalid def throws.
     */
    public static int getColor( String color , String def ) {
        int colorStyle ;
        if (TextUtils.isEmpty(color) || color.trim().length() == 0) {
            colorStyle = Color.parseColor(def);
            return colorStyle;
        }
        try {
            colorStyle = Color.parseColor(color);
        } catch (Exception e) {
            MyLog.d("颜色解析失败:color:" + color + "\n" + e);
            colorStyle = Color.parseColor(def);
        }
        return colorStyle;
    }


    /**
     * @param v1 被除数
     * @param v2 除数
     * @param scale 保留小数点位数
     */
    public static String getDivisionPre(String v1, String v2, int scale){
        // Inputs must be decimal strings that BigDecimal accepts, and a zero divisor throws
        // ArithmeticException.
        if(scale<0){
            throw new IllegalArgumentException(
                    "控制除不尽情况下的精确值必须大于0");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // A fixed scale keeps trailing zeros: "1" over "3" at scale 5 gives "0.33333", and "2"
        // over "3" gives "0.66667".
        return b1.divide(b2, scale,BigDecimal.ROUND_HALF_UP).toString();
    }
    /**
     * The scale of the product is the sum of the input scales, so "1.5" times "2" gives "3.0".
     */
    public static String getMultiplication(String v1, String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).toString();
    }

    /**
     * 设置CMS默认背景
     * @param view 设置的View
     * @param backGroundColorStart 背景色初始值
     * @param backGroundColorEnd 背景色结束值
     * @param br 圆角大小
     */
    @SuppressLint("WrongConstant")
    public static void setCMSDefaultBackGround(View view, String backGroundColorStart, String backGroundColorEnd, int br) {
        // 创建一个包含渐变色数组
        int[] colors = new int[] {getBackGroundColor(backGroundColorStart), getBackGroundColor(backGroundColorEnd)};

        // 创建GradientDrawable对象，并设置渐变颜色
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);

        // 设置渐变的形状
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        // 设置渐变类型
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        //设置圆角半径
        gradientDrawable.setCornerRadius(br);

        // A blank or unparseable start or end colour becomes 0 through getBackGroundColor, so that
        // end of the gradient is transparent.
        if (view!=null)
            view.setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Reads the alpha byte of the parsed ARGB value and returns true only when it is 0.
     * "#00FFFFFF" counts as transparent, "#FFFFFF" has alpha 255 and does not, and an unparseable
     * string also gives false.
     */
    public static boolean isTransparentColor(String colorString) {
        boolean result = false;
        int transparent = 0;
        try {
            int colorInt = Color.parseColor(colorString);
            int color = colorInt;
            transparent = (color >> 24) & 0xff;
            float alphaValue = transparent / 255.0f;
            if(alphaValue == 0 ){
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 设置CMS默认背景透明背景圆角
     * @param view 设置的View
     * @param br 圆角大小
     */
    @SuppressLint("WrongConstant")
    public static void setCMSDefaultRadius(View view, int br) {
        // 创建GradientDrawable对象
        GradientDrawable mDrawable = new GradientDrawable();

        // 设置渐变的形状
        mDrawable.setShape(GradientDrawable.RECTANGLE);

        // 设置渐变类型
        mDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        //设置圆角半径
        mDrawable.setCornerRadius(br);

        if (view!=null)
            view.setBackground(mDrawable);
    }

    /**
     * 设置CMS默认背景透明背景圆角
     * @param view 设置的View
     * @param br 圆角大小
     * @param mColor 背景色
     */
    @SuppressLint("WrongConstant")
    public static void setCMSDefaultRadiusColor(View view, int br, int mColor) {
        // 创建GradientDrawable对象
        GradientDrawable mDrawable = new GradientDrawable();

        // 设置渐变的形状
        mDrawable.setShape(GradientDrawable.RECTANGLE);

        // 设置渐变类型
        mDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        //设置圆角半径
        mDrawable.setCornerRadius(br);

        mDrawable.setColor(mColor);

        if (view!=null)
            view.setBackground(mDrawable);
    }

    /**
     * 1.设置容器背景
     * 2.设置背景图片
     */
    @SuppressLint("WrongConstant")
    public static void setHomeRootLayoutBackground(Context activity, StyleInfo mStyleInfo, View view, ImageView imgView) {
        // A missing style clears the container to transparent and hides the image view, and no
        // listener is added.
        if (mStyleInfo == null) {
            view.setBackgroundColor(Color.TRANSPARENT);
            imgView.setVisibility(View.GONE);
            return;
        }
        // Waits for the container's layout so its height is known, then sizes the image view to
        // full width and that height. The image view must already have layout params.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = view.getHeight();
                imgView.setLayoutParams(layoutParams);
                imgView.requestLayout();
                // Removing the listener after the first pass keeps later layouts from resizing the
                // image again.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // 开启图片
        imgView.setVisibility(View.VISIBLE);
        // A background image URL takes priority and is loaded through GlideUtils with a rounded
        // transform. Otherwise a top-to-bottom gradient from the style's start and end colours
        // becomes the image view's background.
        if (mStyleInfo.getBgImg()!=null&&!TextUtils.isEmpty(mStyleInfo.getBgImg().getImgUrl())){
            // The corner radius comes from the screen width, the style's br and 750 through
            // ArithUtils.exactOperationD. The gradient branch below uses the same value.
            RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(activity,ArithUtils.exactOperationD(UIUtils.getWindowsWidth(activity), mStyleInfo.getBr(),750)));
            GlideUtils.showThumbnailPicBitmap(activity,imgView,mStyleInfo.getBgImg().getImgUrl(),options);
        }else{
            // 创建一个包含渐变色数组
            int[] colors = new int[] {getBackGroundColor(mStyleInfo.getBgColorStart()), getBackGroundColor(mStyleInfo.getBgColorEnd())};

            // 创建GradientDrawable对象，并设置渐变颜色
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);

            // 设置渐变的形状
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);

            // 设置渐变类型
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

            //设置圆角半径
            gradientDrawable.setCornerRadius(ArithUtils.exactOperationD(UIUtils.getWindowsWidth(activity), mStyleInfo.getBr(),750));

            imgView.setBackgroundDrawable(gradientDrawable);
        }
    }


    /**
     * A null style makes only the image view transparent. Neither branch applies rounding, and no
     * layout listener is added.
     */
    public static void setHomeRootLayoutImg(StyleInfo mStyleInfo, ImageView imgView, Context activity) {
        if (mStyleInfo == null) {
            imgView.setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        if (mStyleInfo.getBgImg() == null || TextUtils.isEmpty(mStyleInfo.getBgImg().getImgUrl())){
            // 创建一个包含渐变色数组
            int[] colors = new int[] {getBackGroundColor(mStyleInfo.getBgColorStart()), getBackGroundColor(mStyleInfo.getBgColorEnd())};

            // 创建GradientDrawable对象，并设置渐变颜色
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);

            imgView.setBackgroundDrawable(gradientDrawable);
        }else{
            GlideUtils.showThumbnailPic(activity,imgView, mStyleInfo.getBgImg().getImgUrl());
        }

    }


    /**
     * 获取屏幕宽度
     */
    public static int getWindowsWidth(Context context) {
        // The width read on the first call is returned to every later caller, whatever context
        // they pass.
        if(width==0){
            width =context.getResources().getDisplayMetrics().widthPixels;
        }
        return width;
    }

    /**
     * 获取屏幕高度
     */
    public static int getWindowsHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 将dip值转换为px浮点值
     */
    public static float dip2pxFloat(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 for rounding but still returns a float, so the caller must cast. 10dip at
        // density 2.625 gives 26.75, which casts to 26.
        return dip * scale + 0.5f;
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     */
    public static int dpToPx(Resources resources, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * 扩大点击热区
     */
    public static void expandTouchArea(final View view) {
        // Expands by 20 raw pixels on each side, with no dp conversion, so a 100 × 40 hit rect
        // becomes 140 × 80.
        expandTouchArea(view, 20);
    }
    /**
     * 扩大点击热区
     */
    public static void expandTouchArea(final View view, final int expandTouchwidth) {
        // The view must already have a parent that is itself a View, or the cast or the post call
        // fails.
        final View parent = (View) view.getParent();
        // The bounds are read when the posted task runs on the parent's thread, not at call time.
        // A parent holds one TouchDelegate, so the last call for any child of that parent replaces
        // earlier ones.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect r = new Rect();
                view.getHitRect(r); // 原始热区范围
                r.top -= expandTouchwidth;
                r.bottom += expandTouchwidth;
                r.left -= expandTouchwidth;
                r.right += expandTouchwidth;
                parent.setTouchDelegate(new TouchDelegate(r, view));
            }
        });
    }
}

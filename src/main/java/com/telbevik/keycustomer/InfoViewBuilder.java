/*
 * Builds a poster view inside a FrameLayout. One call fills the frame with a stretched remote
 * image; the other overlays text and image boxes described by a MainBean. Each InfoBean gives a
 * position and size in the coordinates of the original image (imgWidth by imgHeight). These are
 * mapped through ViewScaleUtil.scale onto the frame's available size before a view is created and
 * added with top-left margins. Because FrameLayout draws later children above earlier ones,
 * calling addImageFromUrl first keeps the background under the overlays.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevik.keycustomer.domain.InfoBean;
import com.telbevik.keycustomer.domain.MainBean;
import com.telbevik.keycustomer.domain.TextKeyValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 组装信息
 */

public class InfoViewBuilder {


    /**
     * Adds an ImageView filling the frame, stretched with FIT_XY regardless of aspect ratio, and
     * loads pUrl into it through ImageLoader2 bound to MainApp's instance rather than mContext.
     */
    public static void addImageFromUrl(Context mContext, FrameLayout mWrapperFrame, String pUrl) {

        ImageView img = new ImageView(mContext);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        img.setLayoutParams(lp);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        mWrapperFrame.addView(img);
        ImageLoader2.with(MainApp.getInstance())
                .load(pUrl)
                .into(img);
    }

    /**
     * maxWidth and maxHeight are the frame's outer size; padding is subtracted to get the area the
     * image coordinates are mapped onto.
     */
    public static void addInfoViews(Context mContext, FrameLayout mWrapperFrame, MainBean mainBean, int maxWidth, int maxHeight) {
        List<InfoBean> infoBeanList = mainBean.getInfo();
        // With no info entries there is nothing to overlay, so the frame is left untouched.
        if (infoBeanList == null || infoBeanList.size() <= 0) {
            return;
        }
        int imgOriginalWidth = mainBean.getImgWidth();
        int imgOriginalHeight = mainBean.getImgHeight();

        // For example, maxWidth 1080 with 20 px padding on each side leaves a wrapperWidth of 1040
        // for positioning.
        int wrapperWidth = maxWidth - mWrapperFrame.getPaddingLeft() - mWrapperFrame.getPaddingRight();
        int wrapperHeight = maxHeight - mWrapperFrame.getPaddingTop() - mWrapperFrame.getPaddingBottom();


        // The original image size is a divisor for the scale calls below, so a missing or zero
        // size stops all overlays.
        if (imgOriginalWidth <= 0 || imgOriginalHeight <= 0) {
            return;
        }

        for (InfoBean bean : infoBeanList) {
            // Entries with no positive width or height are skipped; the bean width is also passed
            // as the last scale argument in the size calculations.
            if (bean.getWidth() <= 0 || bean.getHeight() <= 0) {
                continue;
            }
            // x is scaled against the width pair and y against the height pair (wrapper extent,
            // original image extent) to give the top-left margins.
            int marginLeft = ViewScaleUtil.scale(bean.getX(), wrapperWidth, imgOriginalWidth);
            int marginTop = ViewScaleUtil.scale(bean.getY(), wrapperHeight, imgOriginalHeight);

            // A switch on a null String throws NullPointerException, so source_type must be set;
            // types other than "1" and "2" add no view.
            switch (bean.getSource_type()) {
                case "1"://文字类型
                    TextView tv = new TextView(mContext);
                    // Box width is taken against wrapperWidth, while the font size and height
                    // below start from the same formula applied to maxWidth, which still includes
                    // padding.
                    int w = ViewScaleUtil.scale(wrapperWidth, bean.getWidth(),imgOriginalWidth);

                    // The bean's font size is scaled by the box width from maxWidth relative to
                    // the bean's own width, so text follows the box's scaling.
                    int size = ViewScaleUtil.scale(
                            ViewScaleUtil.scale(maxWidth, bean.getWidth(),imgOriginalWidth),
                            bean.getSize(),
                            bean.getWidth()
                    );
                    int h = ViewScaleUtil.scale(
                            ViewScaleUtil.scale(maxWidth, bean.getWidth(),imgOriginalWidth),
                            bean.getHeight(),
                            bean.getWidth());

                    FrameLayout.LayoutParams lpTv = new FrameLayout.LayoutParams(w, h);
                    lpTv.setMargins(marginLeft, marginTop, 0, 0);

                    tv.setLayoutParams(lpTv);
                    // Pixel units are used because the value is already a scaled screen size, not
                    // sp.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    // A color string that Color.parseColor cannot parse is logged and shown in a
                    // toast, and the text keeps its default color.
                    try {
                        if (!TextUtils.isEmpty(bean.getColor())) {
                            tv.setTextColor(Color.parseColor(bean.getColor()));
                        }
                    } catch (Exception e) {
                        LogUtil.error(e);
                        ToastUtils.showToastText("非法数据返回：" + bean.getColor());
                    }
                    tv.setLines(1);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setText(bean.getSource_local_value());

                    // Any bold value except "0", including null, turns on fake bold.
                    if (!"0".equals(bean.getBold())) {
                        //加粗
                        tv.getPaint().setFakeBoldText(true);
                    }

                    //根据文本调整背景大小（可能会超出）
                    float textWidth = getTextWidth(tv);
                    // Measured after size and bold are applied, so it reflects the final paint.
                    // For example, a 120 px box with text measuring 150.7 px becomes 150 px wide;
                    // the box never shrinks.
                    if (textWidth > w) {
                        lpTv.width = (int) textWidth;
                    }
                    // Height comes from font metrics only, so it depends on text size, not on
                    // which characters are shown.
                    float textHeight = getTextHeight(tv);
                    if (textHeight > h) {
                        lpTv.height = (int) textHeight;
                    }

                    //特殊文本字号设置
                    if (bean.getVariable_value() != null && bean.getVariable_value().size() > 0) {
                        // The segments replace the earlier text: their texts are joined in order
                        // and each gets its own size span. The box was already sized from
                        // source_local_value above, and a relayout is requested after. For
                        // example, segments "¥" and "99" give "¥99" with spans 0–1 and 1–3.
                        List<TextKeyValue> textFrontList = bean.getVariable_value();
                        String fullText = "";
                        for (TextKeyValue item : textFrontList) {
                            fullText += item.getText();
                        }
                        SpannableStringBuilder spannable = new SpannableStringBuilder();
                        spannable.append(fullText);
                        for (TextKeyValue item : textFrontList) {
                            // indexOf finds the first occurrence, so a segment whose text also
                            // appears earlier is sized at that earlier position; two "9" segments
                            // both mark index 0 of "99".
                            int startIndex = fullText.indexOf(item.getText());
                            if (startIndex < 0) {
                                return;
                            }
                            int endIndex = startIndex + item.getText().length();
                            // The segment font is scaled by w, the wrapperWidth-based box width,
                            // relative to the bean width; AbsoluteSizeSpan(int) takes pixels.
                            int scale_h = ViewScaleUtil.scale(w, item.getFont(),bean.getWidth());
                            spannable.setSpan(new AbsoluteSizeSpan(scale_h), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tv.setText(spannable);
                        ViewUtils.relayout(tv);
                    }

                    // Unknown align values keep the TextView's default gravity; a null align
                    // throws just as a null type does.
                    switch (bean.getAlign()) {
                        case "left":
                            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                            break;
                        case "center":
                            tv.setGravity(Gravity.CENTER);
                            break;
                        case "right":
                            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                            break;
                    }

                    mWrapperFrame.addView(tv);
                    break;
                case "2"://图片类型
                    ImageView img = new ImageView(mContext);
                    int w_img = ViewScaleUtil.scale(wrapperWidth, bean.getWidth(), imgOriginalWidth);
                    // Height follows the text path's maxWidth-based formula, plus one extra pixel.
                    int h_img = ViewScaleUtil.scale(ViewScaleUtil.scale(maxWidth, bean.getWidth(),imgOriginalWidth), bean.getHeight(), bean.getWidth()) + 1;


                    FrameLayout.LayoutParams lpImg = new FrameLayout.LayoutParams(w_img, h_img);
                    lpImg.setMargins(marginLeft, marginTop, 0, 0);


                    img.setLayoutParams(lpImg);
                    img.setScaleType(ImageView.ScaleType.FIT_XY);

                    mWrapperFrame.addView(img);
                    // The image is stretched to the scaled box by FIT_XY and loaded from
                    // source_local_value.
                    ImageLoader2.with(MainApp.getInstance())
                            .load(bean.getSource_local_value())
                            .into(img);
                    break;
            }
        }
    }

    /**
     * Returns descent minus ascent of the current paint. Ascent is negative, so ascent -28 and
     * descent 7 give 35; null text gives 0.
     */
    public static float getTextHeight(TextView tv) {
        if (tv.getText() == null) {
            return 0;
        }
        Paint.FontMetrics fontMetrics = tv.getPaint().getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }

    /**
     * Measures the whole text with the TextView's paint, which does not apply spans, so the text
     * size must be set first; null text gives 0.
     */
    public static float getTextWidth(TextView tv) {
        CharSequence text = tv.getText();
        if (text == null) {
            return 0;
        }
        Paint pt = tv.getPaint();
        return pt.measureText(text, 0, text.length());
    }

    /**
     * 按比例换算尺寸
     * @return 第一项为 dataWidth * dataNum / scal，第二项为第一项 * fixedWidth / dataWidth
     */
    public static List<Integer> computeScaledPair(int dataNum, int dataWidth, int fixedWidth, int scal) {

        // Works on decimal strings through ViewScaleUtil, passing 0 as the last divide argument,
        // then parseInt, which throws if divide returns anything but a plain integer string. For
        // example, dataWidth 300, dataNum 50 and scal 750 give 20, and 20 × fixedWidth 600 / 300
        // gives 40, so the list is [20, 40].
        List<Integer> result = new ArrayList<Integer>();

        String scalSize =ViewScaleUtil.divide( ViewScaleUtil.multiply( String.valueOf(dataWidth), String.valueOf(dataNum)),String.valueOf(scal),0);
        String presetSize=ViewScaleUtil.divide(ViewScaleUtil.multiply(scalSize,String.valueOf(fixedWidth)),String.valueOf(dataWidth),0);

        result.add(Integer.parseInt(scalSize));
        result.add(Integer.parseInt(presetSize));
        return result;
    }
}

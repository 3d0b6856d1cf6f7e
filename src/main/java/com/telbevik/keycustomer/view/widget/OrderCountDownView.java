/*
 * Text button for a verification-code countdown. startCountDown replaces any running
 * CountDownTimer. On each tick the view shows the remaining seconds through stringFormat,
 * highlights part of the text and turns clicks off; onFinish shows finishContent in green and
 * turns clicks back on. Each state change is reported to an optional CountDownStateListener.
 * totalTime and countDownInterval are read only when a timer is created, so changes to them apply
 * from the next startCountDown.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.ImgVerifyDialog;

public class OrderCountDownView extends AppCompatTextView {

    /**
     * 初始态文字
     */
    public String initContent = "获取验证码";
    /**
     * 倒计时结束后的文字
     */
    public String finishContent = "重新获取";
    /**
     * 倒计时计时器
     */
    public CountDownTimer countDownTimer;
    /**
     * 总的时间，单位ms
     */
    public int totalTime = 60 * 1000;
    /**
     * 计时器时间间隔
     */
    public int countDownInterval = 1000;
    /**
     * 格式
     */
    public String stringFormat = "重新获取 (%sS)";
    /**
     * 文字高亮
     */
    public ForegroundColorSpan highlightSpan=new ForegroundColorSpan(getResources().getColor(R.color.color_CCCCCC));

    /**
     * Optional highlight range within the formatted tick text. It is used only when 0 ≤ spanStart
     * ≤ spanEnd ≤ text length; otherwise the last three characters are highlighted.
     */
    public int spanStart=-1;
    public int spanEnd=-1;

    public CountDownStateListener countDownListener;

    public OrderCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before any listener can be set, so onReset is not called here.
        setInitContent(initContent);
    }

    public void startCountDown() {
        // Cancelling first keeps a single timer running, so two timers never overwrite each
        // other's text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownView = this;
        countDownTimer = new CountDownTimer(totalTime, countDownInterval) {
            @Override
            public void onFinish() {
                countDownView.setText(finishContent);
                countDownView.setTextColor(getResources().getColor(R.color.color_15BB5C));
                countDownView.setClickable(true);
                if (countDownListener != null) {
                    countDownListener.onFinish2();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished > 0) {
                    // Whole seconds, truncated; e.g. 59 999 ms left shows 59.
                    long second = millisUntilFinished / 1000;
                    SpannableString format = new SpannableString(String.format(stringFormat, second));
                    // With the default format, 59 s gives the 10-character text "重新获取 (59S)", and
                    // the default range 7–10 covers "9S)".
                    int start=format.length()-3;
                    int end=format.length();
                    if (spanEnd<= format.length()&&spanStart>=0&&spanStart<=spanEnd){
                        start=spanStart;
                        end=spanEnd;
                    }
                    // SPAN_EXCLUSIVE_INCLUSIVE lets the span grow with text inserted at its end.
                    format.setSpan(highlightSpan,start,end,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    countDownView.setText(format);
                    countDownView.setTextColor(getResources().getColor(R.color.color_CCCCCC));
                    // Clicks stay off while counting and come back on only in onFinish.
                    countDownView.setClickable(false);
                    if (countDownListener != null) {
                        countDownListener.onTick2(second);
                    }

                }
            }
        };
        countDownTimer.start();
    }

    public void setCountDownInterval(int countDownInterval) {
        this.countDownInterval = countDownInterval;
    }

    public void setFinishContent(String finalContent) {
        finishContent = finalContent;
    }

    /**
     * Sets the visible text and fires onReset; it does not cancel a running timer.
     */
    public void setInitContent(String InitContent) {
        setText(InitContent);
        if (countDownListener != null) {
            countDownListener.onReset();
        }
    }

    public void setOnCountDownStateChangedListener(CountDownStateListener listener) {
        countDownListener = listener;
    }

    public void setStringFormat(String stringFormat) {
        this.stringFormat = stringFormat;
    }

    /**
     * Milliseconds; takes effect at the next startCountDown.
     */
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * onTick2 gets the same truncated seconds shown on screen; onFinish2 fires after the finish
     * text is set.
     */
    public interface CountDownStateListener {

                void onReset();

                void onFinish2();

                void onTick2(long second);
    }

    /**
     * Set to this in startCountDown, and the timer callbacks update the view through it.
     */
    public OrderCountDownView countDownView;

    public void setOnClickListener(ImgVerifyDialog imgVerifyDialog){

    }


}

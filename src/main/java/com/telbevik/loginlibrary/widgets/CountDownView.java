/*
 * A text view that counts down after startCountDown. It runs a CountDownTimer that rewrites the
 * text on each tick with stringFormat and a highlighted span, and keeps the view unclickable until
 * the count ends. It then shows finishContent and makes the view clickable again. Settings are
 * plain fields read when the timer is built, so changes apply on the next start. An optional
 * CountDownListener receives init, tick and finish callbacks.
 */
package com.telbevik.loginlibrary.widgets;

import com.telbevik.keycustomer.R;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.ColorRes;

public class CountDownView extends AppCompatTextView {

    public CountDownTimer timer;
    public CountDownListener listener;
    //未初始化倒计时时的显示内容
    public String initContent = "获取验证码";
    //倒计时完成后显示的内容
    public String finishContent = "重新获取";
    //倒计时时间
    public int totalTime = 60 * 1000;
    public int countDownInterval = 1000;
    //拼接显示的文字
    public String stringFormat = "%sS 后重发";
    //倒计时未完成，要高亮显示的文本
    public ForegroundColorSpan highlightSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_light_dark));
    /**
     * -1 means no range is set; onTick then highlights the last three characters.
     */
    public int highlightStart = -1, highlightEnd = -1;
    public CountDownView countDownView;

    //高亮显示文本,startIndex<= highlightText<endIndex
    public void setHighlightRange(int start, int end) {
        highlightStart = start;
        highlightEnd = end;
    }

    public interface CountDownListener {
        void onInit();

        void onTick(long second);

        void onFinish();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before any listener can be set, so onInit is not fired from here.
        setInitContent(initContent);
    }

    //开始倒计时
    public void startCountDown() {

        // Cancelling the old timer first keeps two timers from writing the text at once after a
        // restart.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        countDownView = this;
        timer = new CountDownTimer(totalTime, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished > 0) {
                    // Integer division truncates, so 59,400 ms left shows 59.
                    long second = millisUntilFinished / 1000; //剩余秒数
                    SpannableString spannableString = new SpannableString(String.format(stringFormat, second));
                    // The default range is the last three characters: "59S 后重发" has seven, so
                    // indices 4 to 7 are highlighted.
                    int start = spannableString.length() - 3;
                    int end = spannableString.length();
                    // A custom range is used only if start is non-negative and end fits the text.
                    // Shorter text such as "9S 后重发" can push a range out, which falls back to the
                    // default.
                    if (highlightEnd <= spannableString.length() && highlightStart >= 0) {
                        start = highlightStart;
                        end = highlightEnd;
                    }
                    spannableString.setSpan(highlightSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    countDownView.setText(spannableString);
                    // Clicks are ignored until onFinish re-enables them.
                    countDownView.setClickable(false);
                    if (null != listener) {
                        listener.onTick(second);
                    }
                }

            }


            @Override
            public void onFinish() {
                countDownView.setText(finishContent);
                countDownView.setClickable(true);
                if (null != listener) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void setCountDownInterval(int countDownInterval) {
        this.countDownInterval = countDownInterval;
    }

    //设置倒计时完成后显示的内容
    public void setFinishContent(String finishContent) {
        this.finishContent = finishContent;
    }

    //设置未初始化时显示的内容
    public void setInitContent(String content) {
        this.setText(content);
        if (null != listener) {
            listener.onInit();
        }
    }

    //设置监听
    public void setOnCountDownStateChangedListener(CountDownListener listener) {
        this.listener = listener;
    }

    //倒计时未完成时显示的文本
    public void setStringFormat(String style) {
        this.stringFormat = style;
    }

    //倒计时总时间
    public void setTotalTime(int totalTime) {
        // Read only when startCountDown builds a timer; a running count keeps its old total.
        this.totalTime = totalTime;
    }

}

/*
 * Shows a flash-sale countdown as hours, minutes and seconds, and tells a listener when it reaches
 * zero. A caller passes the remaining seconds to start2. start2 adds bufferSeconds, starts a
 * CountDownTimer that ticks once per second, and makes the view visible. Each tick splits the
 * remaining time into two-digit fields, and onFinish calls reloadSelectedSsu on the stored
 * listener. reset hides the view, drops the listener and cancels the running timer.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.OnKillFinishListener;
import com.telbevik.keycustomer.R;

/**
 *  抢购倒计时
 */
public class SecondsKillTimerTaskView extends FrameLayout {
    public TextView hourText, hourText2, minuteText, secondText, tipText;
    public CountDownTimer countDownTimer;
    public OnKillFinishListener finishListener;
    // 缓冲时间（秒），计入倒计时总时长
    public long bufferSeconds = 1;

    public SecondsKillTimerTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * onFinish reads finishListener when it fires, so nulling it here stops any later callback
     * from reaching the previous caller.
     */
    public void reset() {
        setVisibility(GONE);
        finishListener = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void initViews() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.seconds_kill_timer_task_view, this, true);
        hourText = v.findViewById(R.id.tv_hour);
        hourText2 = v.findViewById(R.id.tv_hour2);
        minuteText = v.findViewById(R.id.tv_minute);
        secondText = v.findViewById(R.id.tv_second);


        LinearLayout hourLayout = v.findViewById(R.id.layout_seconds_kill_timer_hour);
        tipText = v.findViewById(R.id.tv_timer_tip);

    }

    /**
     * 设置倒计时
     *
     * @param moreLeftSeconds 剩余秒数
     */
    public void start2(String hourText, long moreLeftSeconds, OnKillFinishListener whenFinish, String time_msg) {
        // The parameter shadows the field: this text goes to tv_hour, while the running hour count
        // is written to hourText2.
        this.hourText.setText(hourText);
        if (!TextUtils.isEmpty(time_msg)) {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(time_msg);
        } else {
            tipText.setVisibility(View.GONE);
        }
        // With the default buffer of 1, 59 remaining seconds become a 60 000 ms timer.
        long seconds = moreLeftSeconds + bufferSeconds;

        this.finishListener = whenFinish;
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining milliseconds are truncated to whole seconds, so 3 661 999 ms becomes 3
                // 661 s and is shown as 01, 01 and 01. Hours are not capped at 24.
                millisUntilFinished = millisUntilFinished / 1000;
                hourText2.setText(formatTime(millisUntilFinished / 3600));
                minuteText.setText(formatTime(millisUntilFinished / 60 % 60));
                secondText.setText(formatTime(millisUntilFinished % 60));
            }

            @Override
            public void onFinish() {
                // With a null listener, as after reset, the countdown just stops on its last tick.
                if (finishListener != null) {
                    finishListener.reloadSelectedSsu();
                }
            }
        };
        countDownTimer.start();
        setVisibility(VISIBLE);
    }

    /**
     * Pads single digits only: 7 gives "07", 10 gives "10" and 125 gives "125".
     */
    public final String formatTime(long time) {
        if (time > 9) {
            return time + "";
        } else return "0" + time;
    }
}

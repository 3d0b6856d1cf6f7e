/*
 * Turns one StyleStringImpl piece into a live countdown. The piece's key, an end time in seconds,
 * becomes a remaining duration, and a CountDownTimer rewrites the key every second and re-renders
 * the parent group. The parent's onActive and onInactive start and cancel the timer.
 */
package com.telbevik.android.cms.callback;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;

import com.telbevik.android.cms.utils.MyLog;

/**
 * 倒计时
 */
public class CountDownTimerSS implements StyleString {

    private StyleConverter<Long, String> converter;
    private CountDownTimer timer;

    private StyleStringGroup parent;
    private StyleStringImpl styleStringImpl;
    private long time;
    /**
     * Moment on the elapsedRealtime clock at which the countdown ends, fixed when the first timer
     * starts.
     */
    private long endAt;
    public static final String COUNT_DOWN_END = "COUNT_DOWN_END";

    public CountDownTimerSS(StyleConverter<Long, String> converter, StyleStringGroup parent, StyleStringImpl styleStringImpl, long nowTime) {
        this.converter = converter;
        this.parent = parent;
        this.styleStringImpl = styleStringImpl;

        try {
            long endTime = Long.parseLong(styleStringImpl.getKey());
            // Both values are seconds, scaled to milliseconds: end 1000 and now 940 give 60000. A
            // non-numeric key leaves time at 0 and keeps the key as it was.
            time = (endTime - nowTime) * 1000L;
            MyLog.d("CountDownTimerSS nowTime = " + nowTime + ",endTime = " + endTime + ",time=" + time);
            // Cleared so the piece shows nothing before the first tick.
            styleStringImpl.setKey("");
        } catch (NumberFormatException expt) {
            expt.printStackTrace();
        }
    }

    @Override
    public void onActive() {
        if (timer == null) {
            // Renders the parent into a new builder; that render reaches part here and starts the
            // timer.
            parent.part(new SpannableStringBuilder());
        }
    }

    @Override
    public void onInactive() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void part(final SpannableStringBuilder ssb) {
        styleStringImpl.part(ssb);
        // Ticks re-render the parent, which calls back here; this check stops those renders from
        // starting a second timer.
        if (timer == null) {
            // A timer started again after onInactive counts down to the same end moment, so the
            // time spent inactive is not shown again.
            if (endAt == 0) {
                endAt = SystemClock.elapsedRealtime() + time;
            }
            // An end moment already passed gives zero or less, and CountDownTimer then finishes at
            // once.
            timer = new CountDownTimer(endAt - SystemClock.elapsedRealtime(), 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    styleStringImpl.setKey(converter.convert(millisUntilFinished));
                    parent.part(ssb);
                }

                @Override
                public void onFinish() {
                    MyLog.d("CountDownTimerSS onFinish !!!!");
                    styleStringImpl.setKey(converter.convert(0L));
                    parent.part(ssb);
                    // Sent after the zero text, so observers of the text holder get this marker
                    // last.
                    parent.liveData().setValue(COUNT_DOWN_END);
                }
            };
            timer.start();
        }
    }
}

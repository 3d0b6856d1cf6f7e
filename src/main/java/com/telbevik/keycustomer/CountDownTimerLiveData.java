/*
 * Turns a rich-text item whose text is an end time into a live countdown. The constructor takes
 * the gap to the current time, treats it as seconds, stores it as milliseconds and blanks the
 * text. The first part call appends the item and starts a one-second CountDownTimer that rewrites
 * the text through the formatter and passes the builder to the host on each tick. When it ends it
 * shows zero and posts COUNT_DOWN_END. onInactive cancels the timer, and the next activation
 * resumes from the stored remaining value.
 */
package com.telbevik.keycustomer;

import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;

public class CountDownTimerLiveData implements RichTextPart {

    public ValueConverter<Long, String> formatter;
    public CountDownTimer timer;
    public RichTextHost target;
    public long remaining;
    public RichTextItem display;

    public CountDownTimerLiveData(ValueConverter<Long, String> formatter, RichTextHost target, RichTextItem display,
                                  long nowTimeMilles) {
        this.formatter = formatter;
        this.target = target;
        this.display = display;
        try {
            long time = Long.parseLong(display.getText());
            // Example: end 1000 and now 940 give 60000 ms.
            remaining = (time - nowTimeMilles) * 1000;
            Logger2.log("CountDownTimerSS nowTime = " + nowTimeMilles
                    + ",endTime = " + time + ",time=" + remaining);
            display.setText("");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActive() {
        if (timer == null) {
            target.part(new SpannableStringBuilder());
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
    public void part(SpannableStringBuilder next) {
        display.part(next);
        if (timer == null) {
            (timer = new CountDownTimer(remaining, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Saved so a restart after onInactive continues from here.
                    remaining = millisUntilFinished;
                    display.setText(formatter.convert(millisUntilFinished));
                    target.part(next);
                }

                @Override
                public void onFinish() {
                    Logger2.log("CountDownTimerSS onFinish !!!!");
                    display.setText(formatter.convert(0L));
                    target.part(next);
                    target.liveData().setValue("COUNT_DOWN_END");
                }
            }).start();
        }
    }
}

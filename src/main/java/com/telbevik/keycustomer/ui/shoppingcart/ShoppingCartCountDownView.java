/*
 * Shows a minutes-and-seconds countdown driven by a CountDown record and a caller-supplied current
 * time, using two TimerMar timers whose callbacks come back to this view. bindCountDown stops any
 * running timers and picks one of three states: inside the window it starts the count timer and
 * expands the view; before the window it hides the view and starts a wait timer; after the window
 * it keeps the view hidden. The callbacks tell the timers apart by the flag prefix each was
 * started with. When the wait timer ends it starts the count timer, and when the count timer ends
 * the view collapses and hides.
 */
package com.telbevik.keycustomer.ui.shoppingcart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telbevik.android.cms.utils.titme.TimerMar;
import com.telbevik.android.cms.utils.titme.callback.TimerCallback;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ViewUtils;
import com.telbevik.keycustomer.net.result.CountDown;

public class ShoppingCartCountDownView extends FrameLayout implements TimerCallback {
    /**
     * Each new timer is assigned only after the previous one has been stopped and nulled, either
     * by stopTimers or by the inline stop in endTimerCallback.
     */
    public TimerMar countTimer;
    public TimerMar waitTimer;
    public TextView tvTitle;
    public TextView tvMinutes;
    public TextView tvSeconds;
    public CountDown countDown;
    /**
     * Holds the time passed to bindCountDown, in the same seconds unit as the CountDown
     * timestamps; it is also appended to each timer flag.
     */
    public long currentTime;

    public ShoppingCartCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoppingCartCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_count_down, this, true);
        tvTitle = contentView.findViewById(R.id.tv_count_down_title);
        tvMinutes = contentView.findViewById(R.id.tv_count_down_minutes);
        tvSeconds = contentView.findViewById(R.id.tv_count_down_seconds);
    }

    public void stopTimers() {
        if (countTimer != null) {
            countTimer.stopTimer();
            countTimer = null;
        }
        if (waitTimer != null) {
            waitTimer.stopTimer();
            waitTimer = null;
        }
    }

    public void bindCountDown(long currentTime, CountDown countDown) {
        this.countDown = countDown;
        this.currentTime = currentTime;

        // Stopping first means a rebind cancels ticks from the previous CountDown; a null
        // countDown only stops the timers and leaves the title and visibility as they were.
        stopTimers();

        if (countDown != null) {
            // Markup in the text is rendered, and a null or empty text shows as an empty title.
            CharSequence title = TextUtils.isEmpty(countDown.getText()) ? "" : Html.fromHtml(countDown.getText());
            tvTitle.setText(title);

            // Both bounds are exclusive: with start 100 and end 700, current 400 is running,
            // current 100 falls to the waiting branch with a zero wait, and current 700 counts as
            // ended.
            if (currentTime > countDown.getStart_timestamp() &&
                    currentTime < countDown.getTimestamp()) {
                // 倒计时进行中
                if (countDown.getIs_show() == 1) {
                    // The remaining seconds are multiplied by 1000: current 400 and end 700 give
                    // 300 s, passed as 300000.
                    long intervalSeconds = countDown.getTimestamp() - currentTime;
                    countTimer = new TimerMar(1000L, intervalSeconds * 1000L);
                    countTimer.startCountDown("flag_count_started" + currentTime, 1, 0L, this);

                    // The expand animation starts only if the view was not already visible, so a
                    // rebind during a running countdown keeps the current height; when is_show is
                    // not 1 this branch changes nothing.
                    clearAnimation();
                    if (getVisibility() != VISIBLE) {
                        setVisibility(VISIBLE);
                        animateExpand();
                    }
                }
            } else if (currentTime < countDown.getTimestamp()) {
                // 等待开始
                setVisibility(GONE);
                // With current 40 and start 100 the wait is 60 s; the view stays gone until
                // endTimerCallback receives the waiting flag.
                long intervalSeconds = countDown.getStart_timestamp() - currentTime;
                waitTimer = new TimerMar(1000L, intervalSeconds * 1000L);
                waitTimer.startCountDown("flag_count_waiting" + currentTime, 1, 0L, this);

            } else {
                // 倒计时已结束
                setVisibility(GONE);
            }
        }
    }

    /**
     * Writes each animated value into the layout height, so it relies on the parent having already
     * set layout params.
     */
    private void onHeightAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = animatedValue;
        setLayoutParams(lp);
    }

    /**
     * Expand and collapse share this 500 ms integer animator, running from start to end pixels.
     */
    public final ValueAnimator createHeightAnimator(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(500L);
        animator.addUpdateListener(this::onHeightAnimationUpdate);
        return animator;
    }

    public void animateExpand() {
        int collapsedHeight = 0;
        int expandHeight = ViewUtils.getDimensionPixelSize(R.dimen.height_count_down);
        ValueAnimator animator = createHeightAnimator(collapsedHeight, expandHeight);
        animator.start();
    }

    public void animateCollapse() {
        int collapsedHeight = ViewUtils.getDimensionPixelSize(R.dimen.height_count_down);
        int expandHeight = 0;
        ValueAnimator animator = createHeightAnimator(collapsedHeight, expandHeight);
        animator.start();
    }

    /**
     * Pads single digits: 5 becomes "05", while 10 stays "10".
     */
    public final String formatTwoDigits(long value) {
        return value > 9 ? "" + value : "0" + value;
    }

    @Override
    public void refTimeCallback(String flag, int msg, long hours, long minutes, long seconds) {
        // Only count-timer ticks update the digits; wait-timer ticks are ignored, and the hours
        // value is never displayed.
        if (flag.startsWith("flag_count_started")) {
            tvMinutes.setText(formatTwoDigits(minutes));
            tvSeconds.setText(formatTwoDigits(seconds));
        }
    }

    @Override
    public void endTimerCallback(String flag) {
        if (flag.startsWith("flag_count_waiting")) {
            // If is_show is not 1 the wait ends quietly and the view stays gone.
            if (countDown != null && countDown.getIs_show() == 1) {
                // Starts from the full window length because the wait ended at the start time:
                // start 100 and end 700 give 600 s.
                long intervalSeconds = countDown.getTimestamp() - countDown.getStart_timestamp();
                if (countTimer != null) {
                    countTimer.stopTimer();
                    countTimer = null;
                }
                countTimer = new TimerMar(1000L, intervalSeconds * 1000L);
                countTimer.startCountDown("flag_count_started" + currentTime, 1, 0L, this);

                if (getVisibility() != VISIBLE) {
                    setVisibility(VISIBLE);
                    animateExpand();
                }
            }
        } else if (flag.startsWith("flag_count_started")) {
            // The finished count timer is dropped here, so a later stopTimers has nothing left to
            // stop for it.
            if (countTimer != null) {
                countTimer.stopTimer();
                countTimer = null;
            }

            animateCollapse();
            setVisibility(GONE);
        }
    }
}

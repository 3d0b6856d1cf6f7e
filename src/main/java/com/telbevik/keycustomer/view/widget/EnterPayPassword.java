/*
 * Six-digit PIN entry panel: it inflates a layout with six dot images and a keypad, and turns each
 * keypad tap into a digit stored in a fixed six-slot buffer. After each digit or backspace it
 * redraws the dots so the first digitCount show a filled circle. Digit, backspace, close,
 * outside-area and forget-link taps all go through onClick, which reports them to an optional
 * PayPasswordListener. When the sixth digit arrives, the listener receives the whole digit string,
 * and reset hides the panel and zeroes the count.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telbevik.keycustomer.R;

public class EnterPayPassword extends FrameLayout implements View.OnClickListener {

    /**
     * Callbacks the panel raises; isCloseBlocked is asked only when the outside close area is
     * tapped, and returning true keeps the panel showing.
     */
    public interface PayPasswordListener {
        void onForgetPassword();

        void onClose();

        void onPasswordComplete(String password);

        void onKeyPressed(int key);

        boolean isCloseBlocked();
    }

    public PayPasswordListener listener;

    public ImageView dot0, dot1, dot2, dot3, dot4, dot5;
    public ImageView[] dots;
    /**
     * Entered digits in order; only the first digitCount entries count, so later slots may hold
     * stale values that getPassword and refreshDots ignore.
     */
    public int[] digits = new int[6];
    /**
     * Number of digits entered, 0 to 6; backspace lowers it and onClick clamps it back to 0 if it
     * goes negative.
     */
    public int digitCount;
    public boolean showing;

    public EnterPayPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Input past six digits is ignored, and onPasswordComplete fires once per fill, when the count
     * reaches six; digits 1,2,3,4,5,6 give "123456".
     */
    public final void addDigit(int digit) {
        if (digitCount < 6) {
            digits[digitCount++] = digit;
            refreshDots();
            if (digitCount == 6 && listener != null) {
                listener.onPasswordComplete(getPassword());
            }
        }
    }

    public void reset() {
        showing = false;
        digitCount = 0;
        setVisibility(View.GONE);
    }

    public final void init() {
        inflateViews();
        // The array is built only after inflateViews has assigned the dot fields; refreshDots
        // indexes it, so it must come after.
        dots = new ImageView[]{dot0, dot1, dot2, dot3, dot4, dot5};
        refreshDots();
    }

    public final void inflateViews() {
        final View root = LayoutInflater.from(getContext()).inflate(R.layout.view_enter_pay_password, this, true);
        dot0 = root.findViewById(R.id.iv_0);
        dot1 = root.findViewById(R.id.iv_1);
        dot2 = root.findViewById(R.id.iv_2);
        dot3 = root.findViewById(R.id.iv_3);
        dot4 = root.findViewById(R.id.iv_4);
        dot5 = root.findViewById(R.id.iv_5);

        root.findViewById(R.id.tv_forget_pay).setOnClickListener(this);
        root.findViewById(R.id.tv_1).setOnClickListener(this);
        root.findViewById(R.id.tv_2).setOnClickListener(this);
        root.findViewById(R.id.tv_3).setOnClickListener(this);
        root.findViewById(R.id.tv_4).setOnClickListener(this);
        root.findViewById(R.id.tv_5).setOnClickListener(this);
        root.findViewById(R.id.tv_6).setOnClickListener(this);
        root.findViewById(R.id.tv_7).setOnClickListener(this);
        root.findViewById(R.id.tv_8).setOnClickListener(this);
        root.findViewById(R.id.tv_9).setOnClickListener(this);
        root.findViewById(R.id.tv_0).setOnClickListener(this);
        root.findViewById(R.id.tv_backspace).setOnClickListener(this);
        root.findViewById(R.id.btn_close).setOnClickListener(this);
        root.findViewById(R.id.flCloseArea).setOnClickListener(this);
    }

    public boolean isShowing() {
        return showing;
    }

    public final void refreshDots() {
        for (int i = 0; i < dots.length; i++) {
            // Slot i is filled when i < digitCount; with digitCount 2, dots 0 and 1 show the
            // circle and dots 2 to 5 are cleared.
            if (i + 1 > digitCount)
                dots[i].setImageDrawable(null);
            else
                dots[i].setImageResource(R.drawable.circle_pay_password);
        }
    }

    public String getPassword() {
        String password = "";
        for (int i = 0; i < digits.length; i++) {
            if (i + 1 > digitCount)
                continue;
            // Each int is appended as its decimal character, so the result has one character per
            // entered digit.
            password += digits[i];
        }
        return password;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_forget_pay) {
            if (listener != null)
                listener.onForgetPassword();
            return;
        }
        if (v.getId() == R.id.btn_close) {
            if (listener != null)
                listener.onClose();
            return;
        }
        if (v.getId() == R.id.flCloseArea) {
            // the listener may keep the panel open
            if (listener != null && !listener.isCloseBlocked()) {
                reset();
            }
            return;
        }
        // Key stays -1 for backspace and any unmatched view, so the listener receives -1 for those
        // and no digit is added.
        int key = -1;
        switch (v.getId()) {
            case R.id.tv_0:
                key = 0;
                break;

            case R.id.tv_1:
                key = 1;
                break;

            case R.id.tv_2:
                key = 2;
                break;

            case R.id.tv_3:
                key = 3;
                break;

            case R.id.tv_4:
                key = 4;
                break;

            case R.id.tv_5:
                key = 5;
                break;

            case R.id.tv_6:
                key = 6;
                break;

            case R.id.tv_7:
                key = 7;
                break;

            case R.id.tv_8:
                key = 8;
                break;

            case R.id.tv_9:
                key = 9;
                break;

            case R.id.tv_backspace:
                // Backspace only lowers the count without clearing the slot; the old digit is then
                // excluded by the digitCount checks.
                digitCount--;
                break;
        }
        // The listener hears every keypad tap before the digit is applied, so onKeyPressed runs
        // before any onPasswordComplete for the same tap.
        if (listener != null)
            listener.onKeyPressed(key);

        if (key >= 0) {
            addDigit(key);
        } else {
            // Backspace on an empty entry takes the count to -1, which is set back to 0 here
            // without redrawing the dots.
            if (digitCount < 0)
                digitCount = 0;
            else
                refreshDots();
        }
    }

    public void setOnEnterPayPasswordListener(PayPasswordListener listener) {
        this.listener = listener;
    }

}

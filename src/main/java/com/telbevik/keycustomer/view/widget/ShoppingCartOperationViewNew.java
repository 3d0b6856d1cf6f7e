/*
 * Cart quantity stepper with bounds checking and a veto hook. onFinishInflate inflates the
 * children once and hides minus, number and plus until the first updateView. Taps on minus and
 * plus, and a value confirmed in the number picker, all go through changeNum. The new value must
 * lie within minNum..maxNum, otherwise the OutOfBoundListener hears about the crossed bound. The
 * NumberChangeListener must then return true before updateView shows the value and stores it as
 * currentNum. Child views are looked up through a per-instance id cache.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telbevik.keycustomer.NumberPickerDialog;
import com.telbevik.keycustomer.R;

import java.util.HashMap;

/**
 * 购物车数量加减控件
 */
public final class ShoppingCartOperationViewNew extends FrameLayout {
    /**
     * Default veto listener: it refuses every change, so taps have no effect until a real listener
     * is set.
     */
    public static final NumberChangeListener NO_OP_LISTENER = new NumberChangeListener() {
        @Override
        public boolean shouldChangeNumber(int oldNum, int newNumber) {
            return false;
        }
    };
    public boolean initialized;
    public NumberChangeListener numberChangeListener = NO_OP_LISTENER;
    public OutOfBoundListener outOfBoundListener;
    public int minNum = 1;
    public int maxNum = 999;
    /**
     * -1 means no number has been shown yet; a plus tap then asks for 0, which fails the default
     * minNum of 1.
     */
    public int currentNum = -1;

    /**
     * Example with minNum 1: a minus tap at 1 asks for 0, so onOutOfBound(1, 0) fires and false is
     * returned. The listener gets the bound that was crossed, not the current number.
     */
    public final boolean checkBounds(int number) {
        if (number < minNum) {
            OutOfBoundListener listener = this.outOfBoundListener;
            if (listener != null) {
                listener.onOutOfBound(this.minNum, number);
            }
            return false;
        } else if (number > maxNum) {
            OutOfBoundListener listener = this.outOfBoundListener;
            if (listener != null) {
                listener.onOutOfBound(this.maxNum, number);
            }
            return false;
        } else return true;
    }

    public final int getMaxNum() {
        return this.maxNum;
    }

    public final int getMinNum() {
        return this.minNum;
    }

    public final NumberChangeListener getOnNumberChangeListener() {
        return this.numberChangeListener;
    }

    public final OutOfBoundListener getOnOutOfBoundListener() {
        return this.outOfBoundListener;
    }

    public final void onMinusClick(View clicked) {
        changeNum(this.currentNum, this.currentNum - 1);
    }

    /**
     * The bound check runs first, so the change listener never sees an out-of-range value; the
     * view updates only when both checks pass.
     */
    public final void changeNum(int oldNum, int newNum) {
        if (this.checkBounds(newNum) && this.numberChangeListener.shouldChangeNumber(oldNum, newNum)) {
            this.updateView(newNum);
        }
    }

    public final void onNumberClick(View clicked) {

        // A picked value takes the same path as a tap, and the dialog is dismissed whether or not
        // the change was accepted.
        NumberPickerDialog.NumberInputListener<Object> listener = new NumberPickerDialog.NumberInputListener<Object>() {
            @Override
            public void onConfirm(NumberPickerDialog dialog, Object payload, int newNum) {
                changeNum(currentNum, newNum);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelClick() {
            }
        };
        Context context = this.getContext();
        // The picker starts from the current number and is shown anchored to this view.
        NumberPickerDialog dialog2 = new NumberPickerDialog<>(context, listener, 0,
                this.currentNum);
        dialog2.showAtLocation(this, 0, 0, 0);
    }

    public final void onPlusClick(View clicked) {
        changeNum(this.currentNum, this.currentNum + 1);
    }

    // 恢复默认的上下限并清空当前数量
    public final void reset() {
        minNum = 1;
        setMaxNum(999);
        // The view itself is not redrawn, so the shown number stays until the next updateView.
        currentNum = -1;
    }

    /**
     * Shows the number without any bound or listener check, so callers can set a starting value
     * directly. Plus is marked selected when the number is at or above maxNum, for example 999
     * with the default maximum.
     */
    public final boolean updateView(int number) {
        ImageButton button = (ImageButton) findCachedView(R.id.plus);
        button.setSelected(number >= this.maxNum);
        currentNum = number;
        TextView numberView = (TextView) findCachedView(R.id.number);
        numberView.setText(String.valueOf(number));
        ImageButton minus = (ImageButton) findCachedView(R.id.minus);
        minus.setVisibility(View.VISIBLE);
        numberView.setVisibility(View.VISIBLE);
        ImageButton plus = (ImageButton) findCachedView(R.id.plus);
        plus.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second onFinishInflate call from inflating the layout again. A view
        // built only in code never gets this call from the framework, so its children would not
        // exist.
        if (!this.initialized) {
            this.initialized = true;
            View.inflate(this.getContext(), R.layout.v_shopping_cart_operation, this);
            ImageButton minus = (ImageButton) findCachedView(R.id.minus);
            minus.setVisibility(View.INVISIBLE);
            TextView numberView = (TextView) findCachedView(R.id.number);
            numberView.setVisibility(View.INVISIBLE);
            ImageButton plus = (ImageButton) findCachedView(R.id.plus);
            plus.setVisibility(View.INVISIBLE);
            ((ImageButton) (this.findCachedView(R.id.minus))).setOnClickListener(this::onMinusClick);
            ((TextView) (this.findCachedView(R.id.number))).setOnClickListener(this::onNumberClick);
            ((ImageButton) (this.findCachedView(R.id.plus))).setOnClickListener(this::onPlusClick);
        }

        super.onFinishInflate();
    }

    public final void setBottomTips(String tips) {
        TextView bottomTipsTextView = (TextView) findCachedView(R.id.bottomTips);
        bottomTipsTextView.setText(tips);
    }

    /**
     * This only turns the selected state on; raising the limit leaves it set until the next
     * updateView recomputes it.
     */
    public final void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        if (this.currentNum >= maxNum) {
            ((ImageButton) (this.findCachedView(R.id.plus))).setSelected(true);
        }
    }

    public final void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public final void setOnNumberChangeListener(NumberChangeListener listener) {
        numberChangeListener = listener;
    }

    public final void setOnOutOfBoundListener(OutOfBoundListener listener) {
        outOfBoundListener = listener;
    }

    public interface NumberChangeListener {
        boolean shouldChangeNumber(int oldNumber, int newNumber);
    }

    public interface OutOfBoundListener {
        void onOutOfBound(int boundNumber, int newNumber);
    }

    public ShoppingCartOperationViewNew(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public HashMap viewCache;

    /**
     * Lazily creates the map and remembers each found view by id. A lookup that finds nothing is
     * repeated on the next call, because a null entry reads as a miss.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}

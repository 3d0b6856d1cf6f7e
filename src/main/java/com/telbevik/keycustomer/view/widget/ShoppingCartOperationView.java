/*
 * Draws a minus button, a count and a plus button for a shopping-cart item, and forwards each tap
 * to one OnShoppingCartOperationClickListener. Callers push state in: setNum stores and shows the
 * count and switches the controls between the empty, normal and upper-limit looks, while
 * setAddEnabled records the limit and picks the plus icon. useAlternateLayout swaps in a second
 * layout and sets a flag that each icon and background choice consults, so it has to run before
 * the state setters for the matching resources to appear. The view never changes the count itself;
 * the listener decides what a tap does.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevik.android.cms.R;

public class ShoppingCartOperationView extends FrameLayout implements View.OnClickListener {

    public interface OnShoppingCartOperationClickListener {
        void onPlusClick(View v);

        void onMinusClick(View v);

        void onNumberClick(View v);
    }

    public TextView numText;
    public ImageView minusButton;
    public ImageView plusButton;
    public OnShoppingCartOperationClickListener clickListener;
    public View background;
    public View leftDivider;
    public View rightDivider;
    // 是否达到上限数量
    public boolean upperLimit;
    public int num;
    /**
     * Holds the inverse of the last setAddEnabled argument; while it is true, setNum also
     * refreshes the plus icon. It starts false.
     */
    public boolean canAdd;
    /**
     * Set by useAlternateLayout; it selects between the two sets of drawables in the icon and
     * background updates.
     */
    public boolean alternateLayout = false;

    public ShoppingCartOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.add_to_shoppingcart_button, this, true);
        background = v.findViewById(R.id.btn_add_to_shoppingcart_background);
        numText = v.findViewById(R.id.tv_shopping_cart_operation_number);
        minusButton = v.findViewById(R.id.btn_shopping_cart_operation_minus);
        leftDivider = v.findViewById(R.id.v_shopping_cart_operation_left_divider);
        rightDivider = v.findViewById(R.id.v_shopping_cart_operation_right_divider);
        plusButton = v.findViewById(R.id.btn_shopping_cart_operation_plus);

        numText.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id; without a listener a tap does nothing.
        switch (v.getId()) {
            case R.id.btn_shopping_cart_operation_minus:
                if (clickListener != null) {
                    clickListener.onMinusClick(v);
                }
                break;
            case R.id.btn_shopping_cart_operation_plus:
                if (clickListener != null) {
                    clickListener.onPlusClick(v);
                }
                break;
            case R.id.tv_shopping_cart_operation_number:
                if (clickListener != null) {
                    clickListener.onNumberClick(v);
                }
                break;
        }

    }

    /**
     * 设置当前购物车数量
     */
    public void setNum(int num) {
        // The count is written even when it is zero, although updateButtons then makes the text
        // view invisible.
        this.numText.setText(num + "");
        this.num = num;
        boolean thereIsNoNum = (num == 0);
        updateButtons(thereIsNoNum);
        if (canAdd) {
            updatePlusIcon();
        }
    }

    /**
     * 是否响应 + 点击事件
     */
    public void setAddEnabled(boolean canAdd) {
        // The argument is stored inverted. True marks the upper limit, shows the full or disabled
        // plus icon and stops setNum from refreshing it. False clears the limit and restores the
        // normal icon for the current num.
        this.canAdd = !canAdd;
        // The limit reaches the minus button, the count and the background only on the next
        // setNum, which calls updateButtons.
        setUpperLimit(canAdd);
        if (canAdd) {
            if (alternateLayout) {
                plusButton.setImageResource(R.drawable.ic_full_add);
            } else {
                plusButton.setImageResource(R.drawable.plus_dis);
            }
        } else {
            updatePlusIcon();
        }
    }

    /**
     * Removes the default children, inflates the sub-button layout and rebinds every view field.
     * The new views get their own lambdas, so onClick no longer handles them.
     */
    public void useAlternateLayout() {
        alternateLayout = true;
        removeAllViews();
        View v = LayoutInflater.from(getContext()).inflate(
                R.layout.add_to_shoppingcart_sub_button, this, true);
        background = v.findViewById(R.id.btn_add_to_shoppingcart_background);
        numText = v.findViewById(R.id.tv_shopping_cart_operation_number);
        minusButton = v.findViewById(R.id.btn_shopping_cart_operation_minus);
        plusButton = v.findViewById(R.id.btn_shopping_cart_operation_plus);
        leftDivider = v.findViewById(R.id.v_shopping_cart_operation_left_divider);
        rightDivider = v.findViewById(R.id.v_shopping_cart_operation_right_divider);
        minusButton.setOnClickListener(v12 -> {
            if (clickListener != null) {
                clickListener.onMinusClick(v12);
            }
        });
        plusButton.setOnClickListener(v12 -> {
            if (clickListener != null) {
                clickListener.onPlusClick(v12);
            }
            plusButton.getVisibility();
        });
        numText.setOnClickListener(v12 -> {
            if (clickListener != null) {
                clickListener.onNumberClick(v12);
            }
        });
    }

    /**
     * Chooses the plus icon from num alone: the regular icon above zero, the empty-cart icon at
     * zero or below, each in the variant for the current layout.
     */
    public final void updatePlusIcon() {
        if (num > 0) {//有商品(num)的显示+
            if (alternateLayout) {
                plusButton.setImageResource(R.drawable.plus);
            } else {
                plusButton.setImageResource(R.drawable.plus_black);
            }
        } else {//没商品(num==0)的显示+
            if (alternateLayout) {
                plusButton.setImageResource(R.drawable.ic_empty_add);
            } else {
                plusButton.setImageResource(R.drawable.plus_enable);
            }
        }

    }

    /**
     * The upper limit is checked first, so a view at its limit with num 0 still shows the minus
     * button and the count.
     */
    public final void updateButtons(boolean thereIsNoNum) {

        if (upperLimit) {//到上限
            minusButton.setVisibility(View.VISIBLE);
            numText.setVisibility(View.VISIBLE);
            leftDivider.setVisibility(View.VISIBLE);
            rightDivider.setVisibility(View.VISIBLE);
            background.setBackgroundResource(R.drawable.add_to_shoppingcart_background_black);
        } else if (thereIsNoNum) {//到下限  0个
            minusButton.setVisibility(View.INVISIBLE);
            numText.setVisibility(View.INVISIBLE);
            background.setBackgroundDrawable(null);
            leftDivider.setVisibility(View.INVISIBLE);
            rightDivider.setVisibility(View.INVISIBLE);
            if (alternateLayout) {
                plusButton.setImageResource(R.drawable.ic_empty_add);
            } else {
                plusButton.setImageResource(R.drawable.plus_enable);
            }
        } else {//正常情况
            minusButton.setVisibility(View.VISIBLE);
            numText.setVisibility(View.VISIBLE);
            leftDivider.setVisibility(View.VISIBLE);
            rightDivider.setVisibility(View.VISIBLE);
            if (alternateLayout) {
                background.setBackgroundResource(R.drawable.add_to_shoppingcart_background_black);
                plusButton.setImageResource(R.drawable.plus);
            } else {
                background.setBackgroundResource(R.drawable.add_to_shoppingcart_background);
            }
        }
    }

    public void setUpperLimit(boolean upperLimit) {
        this.upperLimit = upperLimit;
    }

    public void setOnShoppingCartOperationClickListener(OnShoppingCartOperationClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

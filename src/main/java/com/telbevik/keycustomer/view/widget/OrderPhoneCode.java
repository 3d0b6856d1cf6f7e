/*
 * Four-box verification code input. A single OrderXEditText takes each keystroke: the text watcher
 * clears it and appends the first typed character to phoneCodes, up to four, and the delete-key
 * listener removes the last one. Every change goes through refreshDigits, which copies the
 * characters into the four digit views, moves the green border to the next empty box and tells
 * OnInputListener whether the code is complete. init has to bind the views before the listeners,
 * because the listeners are attached to inputEdit.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.DensityUtils2;
import com.telbevik.keycustomer.ColorUtils;
import com.telbevik.keycustomer.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机验证码输入框
 *
 */
public class OrderPhoneCode extends RelativeLayout {

    public Context context;
    /**
     * 已输入的验证码字符
     */
    public List<String> phoneCodes = new ArrayList<>(4);
    public TextView digitView1;
    public TextView digitView2;
    public TextView digitView3;
    public TextView digitView4;
    /**
     * Only receives keystrokes; it is emptied after each one, and the typed characters live in
     * phoneCodes.
     */
    public OrderXEditText inputEdit;

    /**
     * 输入监听
     */
    public OnInputListener inputListener;

    public InputMethodManager inputMethodManager;

    public View boxView1;
    public View boxView2;
    public View boxView3;
    public View boxView4;


    public OrderPhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 监听输入事件
     */
    public final void bindListeners() {
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field runs this watcher again with empty text, which the length
                // check skips.
                if (s != null && s.length() > 0) {
                    inputEdit.setText("");
                    // 只接受单字节字符，字节数与字符数不同则忽略
                    if (s.toString().getBytes().length != s.toString().length()) {
                        return;
                    }

                    // 添加输入框的文本
                    if (phoneCodes.size() < 4) {
                        // Only the first character of a multi-character change is kept; e.g.
                        // pasting "1234" stores "1", and the rest goes with the cleared field.
                        // Once four are stored, further input is dropped.
                        phoneCodes.add(s.toString().length() > 1 ? s.toString().substring(0, 1) : s.toString());
                        refreshDigits();
                    }
                }
            }
        });

        // 删除 EditText 需要监听删除按键
        inputEdit.setDelKeyEventListener(new OrderXEditText.OnDelKeyEventListener() {
            @Override
            public void onDelKeyDown() {
                Logger2.logTag("telbevik", "initEvent: ======>监听验证码删除按键");
                // Delete on an empty code does nothing.
                if (phoneCodes.size() > 0) {
                    phoneCodes.remove(phoneCodes.size() - 1);
                    refreshDigits();
                }
            }
        });

    }

    /**
     * 获取输入法服务，加载布局并绑定视图与监听
     */
    public final void init() {
        // Used by showKeyboard, which checks it for null.
        inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // attachToRoot true adds the layout's views as children of this RelativeLayout.
        View root = LayoutInflater.from(context).inflate(R.layout.view_order_phone_code, this, true);
        bindViews(root);
        bindListeners();
    }


    /**
     * 清空所有输入
     */
    public void clear() {
        // Also repaints the boxes and reports onInputIncomplete to any listener.
        phoneCodes.clear();
        refreshDigits();

    }

    /**
     * 获取验证码
     *
     * @return phoneCode
     */
    public String getPhoneCode() {
        // Joins the stored characters in order; an empty list gives an empty string.
        StringBuilder code = new StringBuilder();
        for (String r : phoneCodes) {
            code.append(r);
        }
        return code.toString();
    }

    /**
     * 绑定View
     */
    public final void bindViews(View root) {
        digitView1 = root.findViewById(R.id.digit_view1);
        digitView2 = root.findViewById(R.id.digit_view2);
        digitView3 = root.findViewById(R.id.digit_view3);
        digitView4 = root.findViewById(R.id.digit_view4);
        inputEdit = root.findViewById(R.id.input_edit);
        // The caps-characters flag asks the keyboard for capitals; setNormalInputType drops it.
        inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        boxView1 = root.findViewById(R.id.view1);
        boxView2 = root.findViewById(R.id.view2);
        boxView3 = root.findViewById(R.id.view3);
        boxView4 = root.findViewById(R.id.view4);
        updateBoxBorders();
    }


    public final void setBoxBorder(View boxView, int colorCode) {
        GradientDrawable gradientDrawable;
        // A new drawable is fetched and mutated for each box, so changing the stroke on one does
        // not recolour the others.
        gradientDrawable = (GradientDrawable) ColorUtils.getDrawable(context, R.drawable.order_phone_code_box).mutate();
        gradientDrawable.setStroke(DensityUtils2.dpToPx(context, 1f), colorCode);
        boxView.setBackground(gradientDrawable);
    }

    /**
     * Greys all four boxes, then makes the box for the next character green: size 0 → box 1, 1 →
     * box 2, 2 → box 3, and 3 or 4 → box 4, so box 4 stays green once the code is full.
     */
    public final void updateBoxBorders() {
        String grayColorString = "#CCCCCC";
        String greenColorString = "#0DAF52";

        int grayColorNumber = android.graphics.Color.parseColor(grayColorString);
        int greenColorNumber = android.graphics.Color.parseColor(greenColorString);

        setBoxBorder(boxView1, grayColorNumber);
        setBoxBorder(boxView2, grayColorNumber);
        setBoxBorder(boxView3, grayColorNumber);
        setBoxBorder(boxView4, grayColorNumber);

        if(phoneCodes.size() == 0) {
            setBoxBorder(boxView1, greenColorNumber);
        }

        if(phoneCodes.size() == 1) {
            setBoxBorder(boxView2, greenColorNumber);
        }

        if(phoneCodes.size() == 2) {
            setBoxBorder(boxView3, greenColorNumber);
        }

        if(phoneCodes.size() >= 3) {
            setBoxBorder(boxView4, greenColorNumber);
        }
    }

    /**
     * 切换为普通文本输入类型
     */
    public void setNormalInputType() {
        inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * 根据验证码更新显示位
     */
    public final void refreshDigits() {
        String digit1 = "";
        String digit2 = "";
        String digit3 = "";
        String digit4 = "";
        // Slots past the stored count get empty text, so a deletion blanks its box.
        if (phoneCodes.size() >= 1) {
            digit1 = phoneCodes.get(0);
        }
        if (phoneCodes.size() >= 2) {
            digit2 = phoneCodes.get(1);
        }
        if (phoneCodes.size() >= 3) {
            digit3 = phoneCodes.get(2);
        }
        if (phoneCodes.size() >= 4) {
            digit4 = phoneCodes.get(3);
        }
        digitView1.setText(digit1);
        digitView2.setText(digit2);
        digitView3.setText(digit3);
        digitView4.setText(digit4);
        // Borders and the listener are refreshed after every add, delete or clear.
        updateBoxBorders();
        notifyInputListener();
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        if (inputMethodManager != null && inputEdit != null) {
            inputEdit.requestFocus();
            // The keyboard is requested 200 ms after focus is requested, through the view's
            // message queue, not in the same call.
            inputEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputMethodManager.showSoftInput(inputEdit, 0);
                }
            }, 200);
        }
    }

    public void setOnInputListener(OnInputListener listener) {
        inputListener = listener;
    }

    /**
     * 回调当前输入状态
     */
    public final void notifyInputListener() {
        if (inputListener == null) {
            return;
        }
        // Complete only at exactly four characters; any other count, including zero after clear,
        // is reported as incomplete.
        if (phoneCodes.size() == 4) {
            inputListener.onInputComplete(getPhoneCode());
        } else {
            inputListener.onInputIncomplete();
        }
    }

    /**
     * 相应输入回调
     */
    public interface OnInputListener {
        /**
         * Receives the four characters joined in order.
         */
        void onInputComplete(String verificationCode);

        void onInputIncomplete();
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
    }

    public interface OnTextChangedListener{}
}

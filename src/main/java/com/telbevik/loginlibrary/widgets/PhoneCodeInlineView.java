/*
 * Single-field code entry with a clear button. The text watcher shows the button only while the
 * field holds text and reports each change to the listener, and losing focus hides the button. The
 * constructor inflates the layout into this view, binds the field and the button, then attaches
 * the listeners and starts with the button hidden.
 */
package com.telbevik.loginlibrary.widgets;

import com.telbevik.keycustomer.R;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import com.telbevik.keycustomer.ViewIds2;

public class PhoneCodeInlineView extends RelativeLayout {

    public interface InlineCodeListener {
        void onSuccess(String code);
        void onIncomplete();
    }


    public Context context;
    public EditText editText;
    public LinearLayout clearButton;
    public InlineCodeListener inputListener;

    public PhoneCodeInlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 更新清除按钮的可见性
     */
    private void updateClearVisibility(View v, boolean hasFocus) {
        if (!hasFocus) {
            clearButton.setVisibility(View.GONE);
        }

        if (hasFocus) {
            if (editText.getText().toString().length() > 0) {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 清除输入框内容
     */
    private void clearText(View v) {
        // Emptying the field runs the text watcher, which hides the button and reports
        // onIncomplete.
        editText.setText("");
    }

    /**
     * onIncomplete is sent on every change, and onSuccess follows only when the text is exactly
     * four characters long. For example, "1234" gives both calls in that order, while "12345"
     * gives only onIncomplete.
     */
    public final void notifyInput() {
        if (inputListener == null) return;
        inputListener.onIncomplete();
        if (editText.getText().toString().length() == 4) {
            inputListener.onSuccess(getPhoneCode());
        }
    }

    public final void bindListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editText.getText().toString().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
                notifyInput();
            }
        });

        editText.setOnFocusChangeListener((v, hasFocus) -> updateClearVisibility(v, hasFocus));

        clearButton.setOnClickListener(v -> clearText(v));

        // Hidden at the start because the field begins empty and the watcher has not run yet.
        clearButton.setVisibility(View.GONE);
    }


    public final void bindViews(View inflate) {
        editText = inflate.findViewById(ViewIds2.et_code);
        clearButton = inflate.findViewById(ViewIds2.btn_clear);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getPhoneCode() {
        return editText.getText().toString();
    }

    public final void initView() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.mc_login_layout_phone_code_inline, this);
        bindViews(layout);
        bindListeners();
    }

    public void setOnInputListener(InlineCodeListener inputListener) {
        this.inputListener = inputListener;
    }
}

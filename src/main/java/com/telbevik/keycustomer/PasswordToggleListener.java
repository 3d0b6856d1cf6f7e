/*
 * Click listener that flips an EditText between masked and plain text and keeps the toggle view's
 * selected state and label in step with it.
 */
package com.telbevik.keycustomer;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 密码显示/隐藏切换：点击后切换输入框的明文与密文显示，按钮处于选中状态表示明文
 */
public class PasswordToggleListener implements View.OnClickListener {
    public final View toggle;
    public final EditText editText;

    public PasswordToggleListener(View toggle, EditText editText) {
        this.toggle = toggle;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Masked text means the click reveals it; any other transformation, including none, is
        // treated as plain and gets masked.
        boolean showPlain = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(showPlain ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        toggle.setSelected(showPlain);
        if (toggle instanceof TextView) {
            ((TextView) toggle).setText(showPlain ? R.string.mc_login_hide_password : R.string.mc_login_show_password);
        }
        // Swapping the transformation can move the cursor, so it is put back after the last
        // character.
        editText.setSelection(editText.getText().length());
    }
}

/*
 * A composite input field that inflates a layout holding an EditText, a clear button and a
 * show/hide button, and keeps the buttons' visibility in step with text and focus.
 * ClearButtonTextWatcher shows the clear button while focused text is non-empty.
 * ClearButtonFocusListener hides it on blur and reapplies showHideEnabled, and onClick empties the
 * field. formatPhoneNumber spaces digits as 3-4-4 in place, and getText returns the text with
 * spaces removed.
 */
package com.telbevik.loginlibrary.widgets;

import com.telbevik.keycustomer.R;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import com.telbevik.keycustomer.PasswordToggleListener;
import com.telbevik.keycustomer.ViewIds2;

public class MCEditText extends LinearLayout implements View.OnClickListener {
    public static final String TAG = MCEditText.class.getSimpleName();

    public class ClearButtonTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only a focused field shows its clear button; text set while unfocused leaves it
            // hidden until focus returns.
            if (editText.hasFocus()) {
                clearButton.setVisibility(editText.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }


    public class ClearButtonFocusListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.getId() == ViewIds2.edit_text) {
                // On blur the clear button hides but keeps its space (INVISIBLE), while the
                // show/hide button follows showHideEnabled.
                if (!hasFocus) {
                    clearButton.setVisibility(View.INVISIBLE);
                    if (showHideEnabled) {
                        showHideButton.setVisibility(View.VISIBLE);
                    } else {
                        showHideButton.setVisibility(View.GONE);
                    }
                }
                // Gaining focus with empty text changes nothing; the text watcher shows the clear
                // button once typing starts.
                if (hasFocus && editText.getText().toString().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                    if (showHideEnabled) {
                        showHideButton.setVisibility(View.VISIBLE);
                    } else {
                        showHideButton.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    public EditText editText;
    public ImageView clearButton;
    public ImageView showHideButton;
    public boolean showHideEnabled;
    public Context context;

    /**
     * The public methods use the child views bound in inflateLayout, so they need this constructor
     * to have run.
     */
    public MCEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        inflateLayout();
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    public final void bindViews(View view) {
        editText = view.findViewById(ViewIds2.edit_text);
        clearButton = view.findViewById(ViewIds2.btn_clear);
        showHideButton = view.findViewById(ViewIds2.pbShowHide);

        editText.addTextChangedListener(new ClearButtonTextWatcher());
        editText.setOnFocusChangeListener(new ClearButtonFocusListener());
        clearButton.setOnClickListener(this);
        clearButton.setVisibility(INVISIBLE);
        showHideButton.setOnClickListener(new PasswordToggleListener(showHideButton, editText));
    }

    public void formatPhoneNumber(CharSequence s, int start) {
        try {
            if (s == null || s.length() == 0) {
                return;
            }
            StringBuilder stringBuilder = new StringBuilder(s.toString());
            // A trailing space is appended only when start is 0 and the text has 3 or 8
            // characters, so "138" becomes "138 ".
            if (start == 0 && (stringBuilder.length() == 3 || stringBuilder.length() == 8)) {
                stringBuilder.append(' ');
            }
            // Handles a character typed at the end of "138" when no space was appended: in "1381",
            // a space is inserted before the last character, giving "138 1".
            if (stringBuilder.length() == 4 || stringBuilder.length() == 9) {
                if (stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                    stringBuilder.insert(stringBuilder.length() - 1, ' ');
                }
            }
            // Repairs spaces inside longer text. For example, a pasted "13812345678" gets a space
            // at index 3 and then at index 8, giving "138 1234 5678".
            if (stringBuilder.length() > 3 && stringBuilder.charAt(3) != ' ') {
                stringBuilder.insert(3, ' ');
            }
            if (stringBuilder.length() > 8 && stringBuilder.charAt(8) != ' ') {
                stringBuilder.insert(8, ' ');
            }
            String newString = stringBuilder.toString();
            // setText runs the field's text watchers again. If a watcher calls this method,
            // writing only when the string changed stops the re-entered call from rewriting
            // without end. The cursor is then moved to the end.
            if (!newString.equals(s.toString())) {
                getEditText().setText(newString);
                getEditText().setSelection(newString.length());
            }
        } catch (Exception e) {
            Log.e(TAG, "-> " + e);
        }

    }


    public EditText getEditText() {
        return editText;
    }


    public String getText() {
        // Spaces are removed, so "138 1234 5678" returns "13812345678"; getTextWithBlank keeps
        // them.
        return editText.getText().toString().replace(" ", "");
    }

    public String getTextWithBlank() {
        return editText.getText().toString();
    }

    public final void inflateLayout() {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.mc_login_layout_mc_edittext, this);
        bindViews(view);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds2.btn_clear) {
            // Emptying the text runs ClearButtonTextWatcher, which hides the clear button again
            // while the field has focus.
            editText.setText("");
        }
    }

    public void setHint(int hintId) {
        editText.setHint(hintId);
    }

    public void setHintDesc(String hint) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Autofill hints exist only from API 26, so older devices get just the visible hint;
            // the same string serves both.
            editText.setAutofillHints(hint);
        }
        editText.setHint(hint);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setMaxLength(int length) {
        // Replaces every existing filter with this one. When formatPhoneNumber is used, the limit
        // counts its spaces too.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(filters);
    }

    public void setPbShowHide(boolean show) {
        // Stored so the focus listener reapplies the same visibility on each focus change.
        this.showHideEnabled = show;
        showHideButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setText(String text) {
        editText.setText(text);
    }

}

/*
 * End-icon delegate that, on reset, removes the end icon's click listener, drawable and content
 * description from the TextInputLayout.
 */
package com.telbevik.keycustomer;

import com.google.android.material.textfield.TextInputLayout;

public class  TextInputEndIconHelper extends EndIconDelegate {

    public TextInputEndIconHelper(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void resetEndIcon() {
        textInputLayout.setEndIconOnClickListener(null);
        textInputLayout.setEndIconDrawable(null);
        textInputLayout.setEndIconContentDescription(null);
    }
}

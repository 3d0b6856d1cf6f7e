/*
 * Builds the change-password screen: old and new password fields, four rule indicators and a
 * confirm button, with the checks and the submission left to a ChangePsdPresenter. Every text
 * change in either field runs PsdTextWatcher, which asks the presenter for each rule result and
 * pushes it into the matching PsdCheckView and the button style. The presenter reads the entered
 * values back through getOldPassword and getNewPassword, and can set the button's enabled flag
 * through setConfirmEnabled. onCreateView must run before any of these callbacks, because it
 * assigns the presenter and every view field.
 */
package com.telbevik.keycustomer;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telbevik.loginlibrary.widgets.MCEditText;
import com.telbevik.loginlibrary.widgets.PsdCheckView;

public class ChangePsdFragment extends BaseFragment implements View.OnClickListener, PsdView {

    public ChangePsdPresenter presenter;

    public MCEditText newPsdEditText;
    public MCEditText oldPsdEditText;
    public TextView confirmButton;
    public PsdCheckView noBlankRule;
    public PsdCheckView lengthRule;
    public PsdCheckView letterNumRule;
    public PsdCheckView notEqualRule;

    public static ChangePsdFragment newInstance() {
        return new ChangePsdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.mc_login_activity_change_psd, container, false);
        // The cast requires the hosting activity to implement ActivityCallback; any other host
        // fails here with a ClassCastException.
        presenter = new ChangePsdPresenterImpl(getActivity(), this, (ActivityCallback)getActivity());

        oldPsdEditText = root.findViewById(R.id.et_old_psd);
        // Both fields are capped at 20 characters, so the presenter's length check never sees
        // longer input.
        oldPsdEditText.setMaxLength(20);
        oldPsdEditText.setHint(R.string.input_first_time);
        oldPsdEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        oldPsdEditText.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPsdEditText = root.findViewById(R.id.et_new_psd);
        newPsdEditText.setMaxLength(20);
        newPsdEditText.setHint(R.string.input_second_time);
        newPsdEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPsdEditText.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmButton = root.findViewById(R.id.tv_confirm_update_psd);
        TextView showPwdBtnOld = root.findViewById(R.id.tv_show_old_psd);
        TextView showPwdBtnNew = root.findViewById(R.id.tv_show_new_psd);

        noBlankRule = root.findViewById(R.id.rule_no_blank);
        noBlankRule.setRuleName(getResources().getString(R.string.not_contain_blank));
        lengthRule = root.findViewById(R.id.rule_length);
        lengthRule.setRuleName(getResources().getString(R.string.length_rules));
        letterNumRule = root.findViewById(R.id.rule_letter_and_num);
        letterNumRule.setRuleName(getResources().getString(R.string.contain_letter_and_num));
        notEqualRule = root.findViewById(R.id.rule_two_psd_not_equally);
        notEqualRule.setRuleName(getResources().getString(R.string.two_psd_is_equally));

        // Each field gets its own watcher, but every watcher re-runs all rules over both fields,
        // so editing either one refreshes every indicator.
        oldPsdEditText.addTextWatcher(new PsdTextWatcher());
        newPsdEditText.addTextWatcher(new PsdTextWatcher());

        confirmButton.setOnClickListener(this);
        // The button starts in the not-ready style; only the watcher's later calls restyle it.
        ButtonUtil.applyStyle(getActivity(),false,confirmButton);
        showPwdBtnOld.setOnClickListener(new PasswordToggleListener(showPwdBtnOld, oldPsdEditText.getEditText()));
        showPwdBtnNew.setOnClickListener(new PasswordToggleListener(showPwdBtnNew, newPsdEditText.getEditText()));

        // Tapping the empty background hides the keyboard and drops focus from both fields.
        root.findViewById(R.id.container_change_psd).setOnClickListener(v -> hideKeyboard(v));

        Tracker.getInstance().reportCodeSource(2, -1);
        return root;
    }

    /**
     * 隐藏输入键盘
     */
    public final void hideKeyboard(View view) {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Focus is cleared on both fields because the caller may not know which one held it.
        oldPsdEditText.getEditText().clearFocus();
        newPsdEditText.getEditText().clearFocus();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==  R.id.tv_confirm_update_psd) {
            Tracker.getInstance().reportCodeSourceEntry(2, -1);
            hideKeyboard(confirmButton);
            String ticket = TicketStore.getString(getActivity(), "ticket");
            // Only whether a ticket exists is logged, never its value.
            LogUtils.log("==============>Ticket: " + (ticket == null ? null : "***"));
            // A missing ticket is passed on as null; handling it is left to the presenter.
            presenter.changePassword(ticket);
        }
    }

    public class PsdTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each presenter check reads both passwords back through getOldPassword and
            // getNewPassword, so the results always match the current field contents.
            setNoBlankRuleEnabled(presenter.checkNoBlank());
            setLengthRuleEnabled(presenter.checkLength());
            setLetterNumRuleEnabled(presenter.checkLetterAndNum());
            setNotEqualRuleEnabled(presenter.checkNotEqual());
            // This only restyles the button through ButtonUtil; the view's enabled flag is set
            // separately through setConfirmEnabled.
            setConfirmButtonState(presenter.isAllValid());
        }
    }

    @Override
    public String getOldPassword() {
        return oldPsdEditText.getTextWithBlank();
    }

    public void setNoBlankRuleEnabled(boolean enable) {
        noBlankRule.setEnable(enable);
    }

    public void setLengthRuleEnabled(boolean enable) {
        lengthRule.setEnable(enable);
    }

    public void setLetterNumRuleEnabled(boolean enable) {
        letterNumRule.setEnable(enable);
    }

    public void setNotEqualRuleEnabled(boolean enable) {
        notEqualRule.setEnable(enable);
    }

    @Override
    public void setConfirmEnabled(boolean enable) {
        confirmButton.setEnabled(enable);
    }

    public void setConfirmButtonState(boolean enabled) {
        ButtonUtil.applyStyle(getActivity(),enabled,confirmButton);
    }

    @Override
    public String getNewPassword() {
        return newPsdEditText.getTextWithBlank();
    }

}

/*
 * Password-setting screen. onCreateView inflates the layout, creates a RegisterPresenter with this
 * fragment as its view, configures the masked password field and the three rule indicators, and
 * wires the click handlers. After each edit the watcher asks the presenter for the not-empty,
 * length and letter-and-number checks, lights the matching indicators, and restyles the confirm
 * button from the combined validity. Confirm reports a tracking event and asks the presenter to
 * register with the ticket. The not-set button and the header's right button report a click and
 * route back.
 */
package com.telbevik.keycustomer;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import android.content.Context;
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

import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.telbevik.loginlibrary.widgets.PsdCheckView;

public class SetPasswordFragment extends BaseFragment implements View.OnClickListener, SetPasswordView {

    /**
     * Assigned in onCreateView before any listener that calls it is attached.
     */
    public RegisterContract presenter;
    /**
     * Read from the arguments in onCreateView; stays null when the fragment has no arguments.
     */
    public String ticket;
    public TextView tvConfirm;
    public MCEditText etPsd;
    public PsdCheckView psdNoBlank;
    public PsdCheckView psdLength;
    public PsdCheckView psdLetterAndNum;

    public static SetPasswordFragment newInstance(Bundle bundle) {
        // Requires a non-null bundle holding a ticket entry; otherwise it logs and returns null,
        // so callers must handle a null fragment.
        Object ticket = bundle == null ? null : bundle.getSerializable("ticket");
        if (bundle == null || ticket == null) {
            LogUtils.log("未传入ticket");
            return null;
        }
        SetPasswordFragment fragment = new SetPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setLengthRuleEnabled(boolean enabled) {
        psdLength.setEnable(enabled);
    }

    public void setLetterNumRuleEnabled(boolean enabled) {
        psdLetterAndNum.setEnable(enabled);
    }

    public void setNoBlankRuleEnabled(boolean enabled) {
        psdNoBlank.setEnable(enabled);
    }

    public void setConfirmButtonState(boolean isValid) {
        // Changes only the confirm button's style; its enabled flag is set separately through
        // setConfirmEnabled.
        ButtonUtil.applyStyle(getActivity(), isValid, tvConfirm);
    }

    @Override
    public String getPassword() {
        return etPsd.getTextWithBlank();
    }

    @Override
    public void setConfirmEnabled(boolean enable) {
        tvConfirm.setEnabled(enable);
    }


    @Override
    public boolean onBackPressed() {
        goBack();
        return true;
    }

    @Override
    public void goBack() {
        Router.getInstance().back(getActivity());
    }

    public final void hideKeyboard(View v) {
        // Skips when detached, because the input method service is taken from the activity.
        if (getActivity() == null) {
            return;
        }
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        etPsd.getEditText().clearFocus();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Hides the keyboard first, for both buttons routed here.
        hideKeyboard(v);
        if (id == ViewIds2.tv_confirm_set_psd) {


            Tracker.getInstance().reportCodeSourceEntry(1, 10);

            // The ticket is the only argument passed; the password is not handed over at this
            // point.
            presenter.register(ticket);

        } else if (id == ViewIds2.tv_not_set) {

            Tracker.getInstance().reportCodeSourceClick();

            goBack();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.mc_login_activity_set_psd, container, false);

        // The hosting activity must implement ActivityCallback, or this cast throws
        // ClassCastException.
        presenter = new RegisterPresenter(getActivity(), this, (ActivityCallback) getActivity());

        etPsd = root.findViewById(ViewIds2.et_psd);
        etPsd.setPbShowHide(true);
        etPsd.setHintDesc("8～16位数字、字母或符号组合");
        etPsd.setMaxLength(20);
        // Sets the password variation on the field, and the transformation method on the inner
        // EditText masks the shown characters.
        etPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPsd.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());

        tvConfirm = root.findViewById(ViewIds2.tv_confirm_set_psd);
        TextView tvShowPsd = root.findViewById(ViewIds2.tv_show_psd);
        TextView tvNotSet = root.findViewById(ViewIds2.tv_not_set);
        View containerView = root.findViewById(ViewIds2.container_set_psd);

        psdNoBlank = root.findViewById(ViewIds2.rule_no_blank);
        psdNoBlank.setRuleName(getResources().getString(R.string.not_contain_blank));

        psdLength = root.findViewById(ViewIds2.rule_length);
        psdLength.setRuleName(getResources().getString(R.string.set_psd_length_rules));

        psdLetterAndNum = root.findViewById(ViewIds2.rule_letter_and_num);
        psdLetterAndNum.setRuleName(getResources().getString(R.string.contain_letter_and_num));

        etPsd.addTextWatcher(new PasswordTextWatcher());

        tvConfirm.setOnClickListener(this);
        // Starts in the invalid style; only the text watcher changes it afterwards.
        ButtonUtil.applyStyle(getActivity(), false, tvConfirm);
        tvNotSet.setOnClickListener(this);

        PasswordToggleListener psdToggleListener = new PasswordToggleListener(tvShowPsd, etPsd.getEditText());
        tvShowPsd.setOnClickListener(psdToggleListener);

        // Tapping the background container hides the keyboard and clears the field's focus.
        containerView.setOnClickListener((v -> hideKeyboard(v)));

        if (getArguments() != null) {
            ticket = getArguments().getString("ticket");
        }

        // Reports screen entry with the same codes, 1 and 10, that the confirm click reports.
        Tracker.getInstance().reportCodeSource(1, 10);

        // Only under LoginActivity is the header's right button shown with the not-set label and
        // given the same report-and-back handling as the not-set button.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).headerBar.setShowRight(true);
            ((LoginActivity) getActivity()).headerBar.setRightText("暂不设置");
            ((LoginActivity) getActivity()).headerBar.setOnClickRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Tracker.getInstance().reportCodeSourceClick();

                    goBack();
                }
            });

        }

        return root;
    }


    public class PasswordTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each indicator reflects one presenter check, and the confirm style follows the
            // combined isValid result, so all four update on every edit.
            setNoBlankRuleEnabled(presenter.isNotEmpty());
            setLengthRuleEnabled(presenter.isLengthValid());
            setLetterNumRuleEnabled(presenter.isFormatValid());

            setConfirmButtonState(presenter.isValid());
        }
    }
}

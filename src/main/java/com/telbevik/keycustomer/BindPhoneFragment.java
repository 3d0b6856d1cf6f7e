/*
 * Phone-binding screen used after a third-party login. The "type" argument picks whether the
 * "authcode" argument is kept as authCodeType1 or authCodeType2, and each code request passes the
 * matching one to PhonePresenter. The presenter validates input and sends requests, and it calls
 * back through the BindPhoneView methods to read the phone number and code, enable the bind button
 * and start the countdown. Text changes in the phone and code fields re-query the presenter so the
 * button state and link colours stay in step.
 */
package com.telbevik.keycustomer;
import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telbevik.loginlibrary.widgets.CountDownView;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.telbevik.loginlibrary.widgets.PhoneCodeInlineView;

public class BindPhoneFragment extends BaseFragment implements View.OnClickListener, BindPhoneView {

    public MCEditText phoneEditText;
    public PhoneCodeInlineView codeView;
    public TextView getCodeButton;
    public TextView bindButton;
    public CountDownView countDownView;
    public PhonePresenter presenter;
    public ActivityCallback dialogHost;
    public InputMethodManager inputMethodManager;
    public String authCodeType1, authCodeType2;
    public TextView voiceVerifyView;
    public PresenterHolder presenterHolder;
    public int loginType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.mc_login_activity_bind_phone, container, false);
        // The host activity must implement ActivityCallback; it is used for dialogs and request
        // notifications.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        dialogHost = (ActivityCallback) getActivity();
        presenter = new PhonePresenterImpl(getActivity(), this, dialogHost);
        if (getArguments() != null) {
            loginType = getArguments().getInt("type");
            // Only types 1 and 2 store the code; with any other type both stay null, and the
            // code-request branches in onClick do nothing.
            if (loginType == 1) {
                authCodeType1 = getArguments().getString("authcode");
            } else if (loginType == 2) {
                authCodeType2 = getArguments().getString("authcode");
            }
        }
        getCodeButton = root.findViewById(ViewIds2.tv_get_vertify_code);
        bindButton = root.findViewById(ViewIds2.bn_bind_phone);
        phoneEditText = root.findViewById(ViewIds2.et_phone);
        // Numeric input limited to 13 characters; afterTextChanged treats that same length as a
        // complete number.
        phoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneEditText.setMaxLength(13);
        phoneEditText.setFocusable(true);
        phoneEditText.setFocusableInTouchMode(true);
        codeView = root.findViewById(ViewIds2.et_vertify_code);
        countDownView = root.findViewById(ViewIds2.tv_time_tips);
        voiceVerifyView = root.findViewById(ViewIds2.tv_voice_verify);
        countDownView.setVisibility(View.GONE);
        // Total countdown of 60 * 1000 = 60000; the view stays hidden until showCountDown.
        countDownView.setTotalTime(60 * 1000);
        countDownView.setOnClickListener(this);
        countDownView.setTextColor(AppConstants.warnColor);
        // The bind button starts styled as disabled and is restyled as presenter state changes.
        ButtonUtil.applyStyle(getActivity(), false, bindButton);
        bindButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        voiceVerifyView.setOnClickListener(this);
        phoneEditText.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Formatting is redone on every edit, and the before count is passed in,
                // presumably so deletions can be handled.
                phoneEditText.formatPhoneNumber(charSequence, before);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateCodeTextColors(presenter.isPhoneComplete());
                updateBindButton(presenter.isBindEnabled());
                // When the number reaches 13 characters, focus moves to the code field and the
                // keyboard is shown 200 ms later, after the focus change rather than at the same
                // moment.
                if (editable.toString().length() == 13) {
                    phoneEditText.getEditText().clearFocus();
                    codeView.getEditText().requestFocus();
                    new Handler().postDelayed(this::showKeyboard, 200);
                }
            }

            private void showKeyboard() {
                inputMethodManager.showSoftInput(codeView.getEditText(), InputMethodManager.SHOW_IMPLICIT);
            }
        });
        codeView.setOnInputListener(new PhoneCodeInlineView.InlineCodeListener() {

            @Override
            public void onSuccess(String codeResult) {

            }

            // A partial code can disable the bind button again.
            @Override
            public void onIncomplete() {
                updateBindButton(presenter.isBindEnabled());
            }
        });
        // Runs after every view and listener is set, so presenter callbacks find the views ready.
        presenter.init();
        // Tapping the background dismisses the keyboard.
        root.findViewById(ViewIds2.container_bind_phone).setOnClickListener(v -> {
            hideKeyboard(v);
        });

        Tracker.getInstance().reportSecondaryShow();

        return root;
    }

    /**
     * Both "type" and "authcode" are required; without them an error is logged and null is
     * returned, so callers must check the result.
     */
    public static BindPhoneFragment newInstance(Bundle args) {
        if (args != null && args.containsKey("type") && args.containsKey("authcode")) {
            BindPhoneFragment fragment = new BindPhoneFragment();
            fragment.setArguments(args);
            return fragment;
        }
        LogUtils.error("未传入第三方登录类型和授权码");
        return null;
    }

    @Override
    public void showPhoneFormatError() {
        ToastUtils.show("手机号格式不正确");
    }

    @Override
    public void setBindEnabled(boolean enabled) {
        bindButton.setEnabled(enabled);
    }

    @Override
    public String getPhoneNumber() {
        return phoneEditText.getText();
    }

    /**
     * Runs when the voice dialog is confirmed; it requests with "1", unlike the "0" used for text
     * codes.
     */
    private void onVoiceVerifyConfirmed(View dialog) {
        Tracker.getInstance().reportEntryBanner(8);
        if (loginType == 1) {
            presenter.requestCode("", "1", "", authCodeType1);
        } else if (loginType == 2) {
            presenter.requestCode("", "1", "", authCodeType2);
        }
    }

    /**
     * Uses the window token of the tapped view, then clears focus from both fields so neither
     * takes the keyboard back.
     */
    public final void hideKeyboard(View v) {
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        codeView.getEditText().clearFocus();
        phoneEditText.getEditText().clearFocus();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Every click hides the keyboard first, including clicks on the bind button.
        hideKeyboard(view);
        if (id == ViewIds2.bn_bind_phone) {
            Tracker.getInstance().reportEntryOrder(8);
            presenter.bindPhone(loginType);
        } else if (id == ViewIds2.tv_get_vertify_code) {
            if (!presenter.checkPhone()) return;
            Tracker.getInstance().reportEntryList(8);
            if (loginType == 1) {
                presenter.requestCode("", "0", "", authCodeType1);
            } else if (loginType == 2) {
                presenter.requestCode("", "0", "", authCodeType2);
            }
        } else if (id == ViewIds2.tv_time_tips) {
            if (!presenter.checkPhone()) return;
            Tracker.getInstance().reportEntryList(8);
            if (loginType == 1) {
                presenter.requestCode("", "0", "", authCodeType1);
            } else if (loginType == 2) {
                presenter.requestCode("", "0", "", authCodeType2);
            }
        } else if (id == ViewIds2.tv_voice_verify) {
            if (!presenter.checkPhone()) return;
            dialogHost.showDialog(getResources().getString(R.string.dialog_title_voice_verify)
                    , getResources().getString(R.string.dialog_content_voice_verify)
                    , getResources().getString(R.string.confirm)
                    , getResources().getString(R.string.cancel)
                    , v -> onVoiceVerifyConfirmed(v)
                    , AppConstants.warnColor);
        }
    }

    @Override
    public String getPhoneCode() {
        return codeView.getPhoneCode();
    }

    @Override
    public void onRequestCode() {
        dialogHost.onRequestCode();
    }

    public void updateBindButton(boolean enable) {
        ButtonUtil.applyStyle(getActivity(), enable, bindButton);
    }

    /**
     * Both links use the warning colour when the phone is complete and the placeholder colour
     * otherwise.
     */
    public void updateCodeTextColors(boolean enable) {
        voiceVerifyView.setTextColor(enable ? AppConstants.warnColor : getResources().getColor(R.color.phone_code_placeholder));
        getCodeButton.setTextColor(enable ? AppConstants.warnColor : getResources().getColor(R.color.phone_code_placeholder));
    }

    /**
     * No-op while no holder has been set.
     */
    @Override
    public void onPresenterReady() {
        if (presenterHolder == null) return;
        presenterHolder.refresh();
    }

    @Override
    public void setPhoneNumber(String phone) {
        phoneEditText.setText(phone);
    }

    /**
     * Hides the get-code button behind the countdown; since the countdown view is clickable, it
     * can request again.
     */
    @Override
    public void showCountDown() {
        getCodeButton.setVisibility(View.GONE);
        countDownView.setVisibility(View.VISIBLE);
        countDownView.startCountDown();
    }

    @Override
    public String getAuthCodeType2() {
        return authCodeType2;
    }

    @Override
    public String getAuthCodeType1() {
        return authCodeType1;
    }
}

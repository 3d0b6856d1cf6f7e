/*
 * Builds the phone-and-password login screen and serves as the LoginView of a
 * OneKeyLoginPresenter. The presenter reads the fields through getPhone and getPassword and writes
 * back through setPhone and setLoginEnabled. onCreateView reads the optional phone and isDowngrade
 * arguments, creates the presenter, configures both fields and routes clicks to onClick. After
 * every edit, the text watchers ask the presenter whether the input is valid and restyle the login
 * button. onClick first closes the keyboard, then opens the SMS page, logs in under a throttle, or
 * routes the forgot-password flow.
 */
package com.telbevik.keycustomer;
import androidx.annotation.LayoutRes;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.widgets.MCEditText;

import java.util.List;
import java.util.Objects;

public class PasswordLoginFragment extends BaseFragment implements View.OnClickListener, LoginView {

    /**
     * Set in onCreateView by casting the activity. An activity that does not implement
     * ActivityCallback makes that cast throw.
     */
    public ActivityCallback host;
    public OneKeyLoginPresenter presenter;
    public MCEditText btnLoginFragmentPhone;
    public MCEditText btnLoginFragmentPassword;
    public TextView tv_psd_login;

    /**
     * Time of the last accepted login click, in milliseconds. Starting at 0 lets the first click
     * through.
     */
    public long lastLoginClickTime = 0L;

    // 在键盘输入手机号完成后，自动弹起密码键盘
    public InputMethodManager imm;

    /**
     * Stays empty when there is no phone argument, which makes onCreateView ask the presenter for
     * the saved number instead.
     */
    public String phone = "";

    public static PasswordLoginFragment newInstance(Bundle args) {
        PasswordLoginFragment fragment = new PasswordLoginFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public class PasswordWatcher implements TextWatcher {
        public void afterTextChanged(Editable s) {
            updateLoginButton(presenter.isInputValid());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    public class PhoneWatcher extends PasswordWatcher {
        private void showPasswordKeyboard() {
            imm.showSoftInput(btnLoginFragmentPassword.getEditText(), InputMethodManager.SHOW_IMPLICIT);
        }

        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // 13 matches the max length set on the phone field, so this runs when the field is
            // full.
            if (s.toString().length() == 13) {
                btnLoginFragmentPhone.getEditText().clearFocus();
                btnLoginFragmentPassword.getEditText().requestFocus();
                // The keyboard is shown 200 ms later, on the current thread's looper, after focus
                // has already moved to the password field.
                new Handler().postDelayed(
                        this::showPasswordKeyboard, 200);
            }
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Replaces the empty base version, so the text is reformatted on every change. before
            // is the number of characters replaced.
            btnLoginFragmentPhone.formatPhoneNumber(s, before);
        }
    }

    /**
     * Also used as the container's click listener, so a tap on the background closes the keyboard
     * and removes focus from both fields.
     */
    public final void hideKeyboardAndClearFocus(View view) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        btnLoginFragmentPassword.getEditText().clearFocus();
        btnLoginFragmentPhone.getEditText().clearFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        host = (ActivityCallback) getActivity();
        imm = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);

        boolean isDowngrade = false;
        if (getArguments() != null) {
            // A missing phone key gives null, which the TextUtils.isEmpty check below treats the
            // same as an empty string.
            phone = (String) getArguments().get("phone");
            isDowngrade = getArguments().getBoolean("isDowngrade");
        }
        presenter = new OneKeyLoginPresenter(getActivity(), this, host, isDowngrade);
        View rootView = inflater.inflate(R.layout.mc_login_activity_psd_login, container, false);
        btnLoginFragmentPhone = rootView.findViewById(ViewIds2.et_phone);
        btnLoginFragmentPhone.setHintDesc("请输入手机号");
        btnLoginFragmentPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        btnLoginFragmentPhone.setMaxLength(13);
        btnLoginFragmentPhone.setFocusable(true);
        btnLoginFragmentPhone.setFocusableInTouchMode(true);

        btnLoginFragmentPassword = rootView.findViewById(ViewIds2.et_psd);
        btnLoginFragmentPassword.setPbShowHide(true);
        btnLoginFragmentPassword.setHintDesc("请输入密码");
        btnLoginFragmentPassword.setMaxLength(20);
        btnLoginFragmentPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Masks the typed characters. tvShow later gets a PasswordToggleListener bound to this
        // same edit text.
        btnLoginFragmentPassword.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());

        TextView tvSmsLogin = rootView.findViewById(ViewIds2.tvSmsLogin);
        // The SMS entry is hidden unless type 8 is supported. onClick passes the same 8 when it
        // opens the SMS page.
        boolean loginTypeSupported = AppConstants.isLoginTypeSupported(8);
        tvSmsLogin.setVisibility(loginTypeSupported ? View.VISIBLE : View.GONE);
        tv_psd_login = rootView.findViewById(ViewIds2.tv_psd_login);
        TextView tvShow = rootView.findViewById(ViewIds2.tvShow);
        TextView tv_forget_psd = rootView.findViewById(ViewIds2.tv_forget_psd);
        tvSmsLogin.setOnClickListener(this);
        tv_psd_login.setOnClickListener(this);
        // The button starts in the disabled style until a watcher reports valid input.
        updateLoginButton(false);
        tv_forget_psd.setOnClickListener(this);
        tvShow.setOnClickListener(new PasswordToggleListener(tvShow, btnLoginFragmentPassword.getEditText()));
        // The phone watcher is attached before a passed phone is set, so that number goes through
        // formatting and the button check. A 13-character number also moves focus to the password
        // field.
        btnLoginFragmentPhone.addTextWatcher(new PhoneWatcher());
        if (TextUtils.isEmpty(phone)) {
            presenter.restoreSavedPhone();
        } else {
            String phoneToSet = phone;
            btnLoginFragmentPhone.setText(phoneToSet);
        }
        btnLoginFragmentPassword.addTextWatcher(new PasswordWatcher());
        rootView.findViewById(ViewIds2.container_psd_login)
                .setOnClickListener(this::hideKeyboardAndClearFocus);
        Tracker.getInstance().reportPageEnter(3);
        return rootView;
    }

    public void updateLoginButton(boolean enable) {
        // Only restyles the button. Its enabled state is changed separately, through
        // setLoginEnabled.
        ButtonUtil.applyStyle(getActivity(), enable, tv_psd_login);
    }


    public void onClick(View v) {
        int viewId = v.getId();
        // Runs for every clicked view before the branch, so the keyboard closes even when the
        // click does nothing else.
        hideKeyboardAndClearFocus(v);
        if (viewId == ViewIds2.tvSmsLogin) {
            Tracker.getInstance().reportEntryCart();
            LoginActivity.showWithLastLogin(getActivity(), 8, new PageParams().add("phone", btnLoginFragmentPhone.getTextWithBlank()), false);
        } else if (viewId == ViewIds2.tv_psd_login) {
            // The choice is reported as 1 or 2 before the check below, so clicks stopped by the
            // agreement toast are reported too.
            Tracker.getInstance().reportChoiceEntryWithIndex(3, AppConstants.autoLogin ? 1 : 2);
            if (!AppConstants.autoLogin) {
                ToastUtils.show("请阅读并勾选相关协议");
                return;
            }
            // Allows one login per 1500 ms, and the stamp is taken after login returns. For
            // example, clicks at 10000, 11000 and 11600 ms log in at 10000, skip at 11000 (gap
            // 1000) and log in at 11600 (gap about 1600).
            if (System.currentTimeMillis() - lastLoginClickTime > 1500) {
                presenter.login();
                lastLoginClickTime = System.currentTimeMillis();
            }
        } else if (viewId == ViewIds2.tv_forget_psd) {
            // With no allowed flags, or with flag 2 among them, the launcher gets auth type 3 and
            // the phone. Otherwise page 12 opens with the phone.
            List<Integer> flag = FlagSelector.getAllowedFlagsFiltered();
            if (flag == null || flag.size() <= 0) {
                //没有登录方式
                Tracker.getInstance().reportEntryPromo();
                OneLoginReqBean req = new OneLoginReqBean();
                req.setAuthType(3);
                req.setPhoneNum(btnLoginFragmentPhone.getTextWithBlank());

                LoginLauncher.launch(getActivity(), req);
            } else if (flag.contains(2)) {
                Tracker.getInstance().reportEntryPromo();
                OneLoginReqBean req = new OneLoginReqBean();
                req.setAuthType(3);
                req.setPhoneNum(btnLoginFragmentPhone.getTextWithBlank());
                LoginLauncher.launch(getActivity(), req);
            } else {
                LoginActivity.showWithLastLogin(getActivity(), 12, new PageParams().add("phone", btnLoginFragmentPhone.getTextWithBlank()), false);
            }
        }
    }

    @Override
    public String getPhone() {
        // The presenter reads the phone through getText, while the navigation in onClick passes
        // getTextWithBlank.
        return btnLoginFragmentPhone.getText();

    }

    @Override
    public String getPassword() {
        return btnLoginFragmentPassword.getText();
    }


    @Override
    public void setPhone(String phone) {
        btnLoginFragmentPhone.setText(phone);
    }


    @Override
    public void setLoginEnabled(boolean enabled) {
        tv_psd_login.setEnabled(enabled);
    }
}

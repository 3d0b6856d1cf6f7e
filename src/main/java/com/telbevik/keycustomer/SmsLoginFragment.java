/*
 * Runs an SMS-code login screen that collects a phone number and a verification code. It hands the
 * work to SmsLoginPresenterImpl, which calls back through the SmsLoginView methods here.
 * onCreateView inflates the layout and runs initView, which sets the views, the input manager, the
 * presenter and the host cast to LoginHost; initView must finish before any click or presenter
 * callback. Clicks are routed through onClick by view id. Sending a code and voice verification
 * check the phone through the presenter first, and login and the code-page shortcut also require
 * AppConstants.autoLogin.
 */
package com.telbevik.keycustomer;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.widgets.CountDownView;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.telbevik.loginlibrary.widgets.PhoneCodeInlineView;

import java.util.List;
import java.util.Objects;

/**
 * 短信验证码登录界面
 */
public class SmsLoginFragment extends BaseLoginFragment implements View.OnClickListener, SmsLoginView {
    /**
     * Created in initView and null until then.
     */
    public SmsLoginPresenterImpl presenter; // MVP 逻辑处理类
    /**
     * Assigned nowhere in this class; finishPage returns without action while it is null.
     */
    public LoginTaskHandler taskHandler;
    public TextView identifyCodeButton;
    public MCEditText phoneInput;
    public PhoneCodeInlineView codeInput;
    public CountDownView countDownView;
    public TextView loginButton;
    public TextView sendCodeButton;
    public TextView voiceVerifyButton;
    public InputMethodManager inputMethodManager;
    /**
     * Set in initView by casting the activity, so a host that is not a LoginHost throws
     * ClassCastException there.
     */
    public LoginHost listener;

    /**
     * A null bundle leaves the arguments unset, so initView falls back to no preset phone and
     * isDowngrade false.
     */
    public static SmsLoginFragment newInstance(Bundle args) {
        SmsLoginFragment fragment = new SmsLoginFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onPhoneFormatError() {
        ToastUtils.show("手机号格式不正确");
    }

    @Override
    public void setLoginEnabled(boolean enabled) {
        loginButton.setEnabled(enabled);
    }

    @Override
    public String getPhone() {
        return phoneInput.getText();
    }

    /**
     * Uses the tapped view's window token. inputMethodManager and both inputs must already be set
     * by initView.
     */
    public final void hideKeyboard(View v) {
        // 隐藏软件盘
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // 隐藏光标
        codeInput.getEditText().clearFocus();
        phoneInput.getEditText().clearFocus();
    }

    public final void initIdentifyCodeView(View view) {
        identifyCodeButton = view.findViewById(ViewIds2.getIdentifyCode);
    }


    //确认后请求语音验证码
    private void onVoiceVerifyConfirm(View v) {
        Tracker.getInstance().reportEntryBanner(4);
        // Passes "1" as the second argument, unlike the "0" passed from the send-code and
        // countdown clicks.
        presenter.sendVerifyCode("", "1", "", "");
    }

    private void onIdentifyCodeClick(View view) {
        // The agreement check comes first, so an unaccepted agreement shows a toast without
        // checking the phone. After that, the presenter's phone check must pass before page 13
        // opens with the current phone.
        if (!AppConstants.autoLogin) {
            ToastUtils.show("请阅读并勾选相关协议");
            return;
        }
        if (!presenter.checkPhone()) {
            return;
        }
        LoginActivity.startPage(getActivity(), 13, new PageParams().add("phone", phoneInput.getText())
                        .add("title", "输入短信验证码")
                        .add("keyFlag", "Identify")
                , false);
    }

    /**
     * Called last in initView, after identifyCodeButton has been found.
     */
    public final void bindClickListeners() {
        identifyCodeButton.setOnClickListener(view -> onIdentifyCodeClick(view));
    }


    public void updateLoginButtonState(boolean enabled) {
        ButtonUtil.applyStyle(getActivity(), enabled, loginButton);
    }

    public final void initView(View view) {
        listener = (LoginHost) getActivity();

        // 初始化获取短信信息按钮
        initIdentifyCodeView(view);

        // 初始化输入管理器
        Activity activity = getActivity();
        Objects.requireNonNull(activity);
        // requireNonNull makes a detached fragment fail here, not later at the system-service
        // lookup.
        inputMethodManager = (InputMethodManager) activity.getSystemService(getActivity().INPUT_METHOD_SERVICE);

        String phone = null;
        boolean isDowngrade = false;

        // Without arguments, phone stays null and isDowngrade stays false.
        if (getArguments() != null) {
            phone = (String) getArguments().get("phone");
            isDowngrade = getArguments().getBoolean("isDowngrade");
        }

        // Built after the host cast, because the presenter needs the listener.
        presenter = new SmsLoginPresenterImpl(getActivity(), this, listener, isDowngrade);

        TextView passwordLogin = view.findViewById(ViewIds2.tv_login_with_psd);
        // A non-empty filtered flag list alone decides whether the password link shows: it must
        // contain 4. Otherwise AppConstants.isLoginTypeSupported(4) decides. For example, a list
        // of [1, 2] hides the link even when type 4 is supported.
        List<Integer> list=FlagSelector.getAllowedFlagsFiltered();
        if(list!=null&&list.size()>0){
            passwordLogin.setVisibility(list.contains(4)?View.VISIBLE:View.GONE);
        }else{
            passwordLogin.setVisibility(AppConstants.isLoginTypeSupported(4) ? View.VISIBLE : View.GONE);
        }
        loginButton = view.findViewById(ViewIds2.tv_login);
        sendCodeButton = view.findViewById(ViewIds2.tv_get_vertify_code);
        countDownView = view.findViewById(ViewIds2.tv_time_tips);
        voiceVerifyButton = view.findViewById(ViewIds2.tv_voice_verify);
        phoneInput = view.findViewById(ViewIds2.et_phone);

        phoneInput.setHintDesc("请输入手机号");
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The limit applies to the displayed text, which may contain spaces; afterTextChanged
        // strips spaces before validating.
        phoneInput.setMaxLength(13);
        phoneInput.setFocusable(true);
        phoneInput.setFocusableInTouchMode(true);
        codeInput = view.findViewById(ViewIds2.et_vertify_code);
        voiceVerifyButton.setOnClickListener(this);
        passwordLogin.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        // The code-page shortcut starts disabled and is enabled only by the phone watcher below
        // once the number validates.
        setViewEnabledState(false, identifyCodeButton);
        ButtonUtil.applyStyle(getActivity(), false, loginButton);

        sendCodeButton.setOnClickListener(this);
        countDownView.setVisibility(View.GONE);

        // The countdown runs 60 × 1000 = 60 000 ms. The view stays hidden until onCodeSent shows
        // and starts it.
        countDownView.setTotalTime(60 * 1000);
        countDownView.setOnClickListener(this);
        countDownView.setTextColor(AppConstants.warnColor);

        //设置手机号输入监听器
        phoneInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int index, int lengthBefore, int lengthAfter) {
                phoneInput.formatPhoneNumber(charSequence, lengthBefore);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The shortcut is enabled only for text of at least 11 characters that passes
                // PhoneValidator after spaces are removed. For example, "123 4567 8901" is 13
                // characters long and is checked as "12345678901".
                if (editable != null && !TextUtils.isEmpty(editable.toString()) && editable.toString().length() >= 11 && PhoneValidator.isValidPhone
                        (editable.toString().replace(" ",""))) {
                    setViewEnabledState(true, identifyCodeButton);
                } else {
                    setViewEnabledState(false, identifyCodeButton);

                }
            }
        });

        // The watcher is attached before this point, so a preset number set here also updates the
        // shortcut's enabled state.
        if (TextUtils.isEmpty(phone)) {
            presenter.fillDefaultPhone();
        } else {
            phoneInput.setText(phone);
        }
        codeInput.setOnInputListener(new PhoneCodeInlineView.InlineCodeListener() {
            @Override
            public void onSuccess(String code) {
            }

            @Override
            public void onIncomplete() {
                // onSuccess is empty. The login button style is refreshed from
                // presenter.canLogin() when the code becomes incomplete.
                updateLoginButtonState(presenter.canLogin());
            }
        });

        // Tapping the background container hides the keyboard and clears focus from both inputs.
        view.findViewById(ViewIds2.container_sms_login).setOnClickListener(view12 -> hideKeyboard(view12));

        Tracker.getInstance().reportPageEnter(4);
        bindClickListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mc_login_activity_sms_login, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Every click first hides the keyboard, whichever view was tapped.
        hideKeyboard(view);

        if (id == ViewIds2.tv_login) {
            // The tracker records 1 or 2 from the agreement flag before the check, so refused
            // login attempts are still reported.
            Tracker.getInstance().reportChoiceEntryWithIndex(4,AppConstants.autoLogin?1:2);
            if (!AppConstants.autoLogin) {
                ToastUtils.show("请阅读并勾选相关协议");
                return;
            }
            presenter.login();
        } else if (id == ViewIds2.tv_get_vertify_code) {
            Tracker.getInstance().reportEntryList(4);
            if (!presenter.checkPhone()) {
                return;
            }
            presenter.sendVerifyCode("", "0", "", "");
        } else if (id == ViewIds2.tv_time_tips) {
            // The countdown checks the phone before reporting, while the send-code branch above
            // reports first. Both then request a code with "0".
            if (!presenter.checkPhone()) {
                return;
            }
            Tracker.getInstance().reportEntryList(4);
            presenter.sendVerifyCode("", "0", "", "");
        } else if (id == ViewIds2.tv_login_with_psd) {//跳转密码页
            Tracker.getInstance().reportEntryShop();
            // Passes the phone with its spaces through getTextWithBlank, while the code-page
            // shortcut passes getText.
            LoginActivity.startPage(getActivity(), 4, new PageParams().add("phone", phoneInput.getTextWithBlank()), false);
        } else if (id == ViewIds2.tv_voice_verify) {
            if (!presenter.checkPhone())return;
            // The host builds the confirm dialog, and the click listener passed here runs
            // onVoiceVerifyConfirm.
            listener.showConfirmDialog(getResources().getString(R.string.dialog_title_voice_verify),
                    getResources().getString(R.string.dialog_content_voice_verify),
                    getResources().getString(R.string.confirm),
                    getResources().getString(R.string.cancel),
                    view1 -> onVoiceVerifyConfirm(view1),AppConstants.warnColor);
        }
    }

    @Override
    public String getPhoneCode() {
        return codeInput.getPhoneCode();
    }


    @Override
    public void onCodeSent() {
        // 验证码发送成功，切换为倒计时显示
        sendCodeButton.setVisibility(View.GONE);
        // The countdown view is itself clickable, and onClick routes its taps to another code
        // request.
        countDownView.setVisibility(View.VISIBLE);
        countDownView.startCountDown();
    }


    @Override
    public void finishPage() {
        if (taskHandler == null) {
            return;
        }
        taskHandler.finishTask();
    }

    @Override
    public void goBack() {
        listener.back();
    }


    @Override
    public void setPhone(String phoneString) {
        phoneInput.setText(phoneString);
    }


    /**
     * Applies the shared enabled or disabled button style to any text view.
     */
    public final void setViewEnabledState(boolean enable, TextView v) {
        ButtonUtil.applyStyle(getActivity(), enable, v);
    }

}

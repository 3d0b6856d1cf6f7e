/*
 * Runs the auth-account login used for binding. onCreateView reads the arguments, inflates the
 * layout, and calls initViews, bindListeners and initTitleBar in that order, since the listeners
 * need the found views and initTitleBar creates the authModel that doLogin uses. A login-button
 * click checks both trimmed fields and calls doLogin, whose response reaches handleLoginResult. A
 * captcha response re-runs doLogin with the token; any other response shows a message and calls
 * onFinish, which hands authResult to the listener found in the static CALLBACKS registry by the
 * id passed in the arguments.
 */
package com.telbevik.keycustomer;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.loginlibrary.bean.AuthResultBean;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.widgets.MCEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * auth账号登录绑定页面
 */

public class AuthLoginFragment extends BaseFragment implements View.OnClickListener {
    public MCEditText accountInput;
    public MCEditText passwordInput;
    public RelativeLayout containerLayout;

    public String keyFlag;
    public TextView loginButton;
    public AuthManager authModel;
    public TextView showPasswordView;

    /**
     * Next id handed out by registerListener; it is shared by all instances and incremented after
     * each registration.
     */
    public static int nextCallbackId = 0;
    /**
     * Registry from id to listener, shared across instances so a listener can be found from an id
     * placed in the fragment arguments under AUTH_LISTENER.
     */
    public static final Map<Integer, AuthResultListener> CALLBACKS = new HashMap<>();
    public AuthResultListener resultListener;
    /**
     * Set only when the login response has ret 0; otherwise it keeps its earlier value (null on a
     * fresh fragment), and that value is what onFinish reports.
     */
    public AuthResultBean authResult;
    public Context context;

    /**
     * A null bundle leaves the fragment without arguments, so onCreateView reads no keyFlag and
     * finds no listener.
     */
    public static AuthLoginFragment newInstance(Bundle args) {
        AuthLoginFragment fragment = new AuthLoginFragment();

        if (null != args) {
            fragment.setArguments(args);
        }

        return fragment;
    }

    public interface AuthResultListener {
        void onAuthResult(AuthResultBean bean);
    }

    /**
     * Stores the listener under the current id and returns that id before incrementing: the first
     * call returns 0 and the next returns 1. The returned id is what callers pass as the
     * AUTH_LISTENER argument.
     */
    public static int registerListener(AuthResultListener listener) {
        Preconditions2.assertNotNull(listener);
        CALLBACKS.put(nextCallbackId, listener);
        return nextCallbackId++;
    }

    @Override
    public void onFinish() {
        // The listener is told before the superclass finishes; with no listener the report is
        // skipped.
        if (resultListener != null) {
            resultListener.onAuthResult(authResult);
        }
        super.onFinish();
    }

    @Override
    public boolean onBackPressed() {
        // Back press always reports the current result and is consumed by returning true.
        onFinish();
        return true;
    }


    public final void doLogin(String captchaVal) {
        // captchaVal is null on the first attempt from onClick and is the captcha token on a
        // retry. authModel and context must already be set by initTitleBar and onAttach, and the
        // response comes back through handleLoginResult.
        String ticket = TicketStore.getString("ticket");
        authModel.loginByPassword(context, ticket, captchaVal, accountInput.getText(), passwordInput.getText(), this::handleLoginResult);
    }

    public final void hideKeyboardAndClearFocus(View v) {
        // Uses the manager obtained in onCreateView, so this only works once the view has been
        // created.
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        accountInput.getEditText().clearFocus();
        passwordInput.getEditText().clearFocus();
    }

    public final void initViews(View root) {
        containerLayout = root.findViewById(ViewIds2.containerAuthLogin);
        accountInput = root.findViewById(ViewIds2.etAuthAccount);
        accountInput.setHintDesc(getResources().getString(R.string.login_by_auth_enter));
        accountInput.setInputType(InputType.TYPE_CLASS_TEXT);
        //设置获取焦点
        accountInput.setFocusable(true);
        accountInput.setFocusableInTouchMode(true);

        passwordInput = root.findViewById(ViewIds2.etAuthPassword);
        passwordInput.setPbShowHide(true);
        passwordInput.setHintDesc(getResources().getString(R.string.login_by_input_password));
        passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The transformation method masks the typed password from the start.
        passwordInput.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());

        loginButton = root.findViewById(ViewIds2.tvAuthLogin);
        showPasswordView = root.findViewById(ViewIds2.tvShow);
    }

    public final void handleLoginResult(BaseResponse<AuthResultBean> data) {
        // Ret 10130 asks for a captcha. The dialog's token is fed back into doLogin, and the
        // method returns early without onFinish, so the page stays open for the retry.
        if (null != data && data.getRet() == 10130) {
            new CaptchaDialog2(context, token -> doLogin(token))
                    .show();
            return;
        }
        // The remaining cases all end in onFinish. Ret 0 stores the data, ret 20000 shows a dialog
        // with the error text, any other response with an error shows it as a toast, and a null
        // response or an empty error shows a generic message.
        if (null != data && data.getRet() == 0) {
            ToastUtils.show("auth绑定成功");
            authResult = data.getData();
        } else if (null != data && data.getRet() == 20000) {
            AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.create(context);
            builder.setMessage(data.getError() + "");
            DialogButton button = DensityUtils3.createPositiveButton(context);
            button.setText("知道了");
            button.setOnClickListener((dialog, which) -> {
            });
            builder.addButton(button);
            builder.show();
        } else if (null != data && !TextUtils.isEmpty(data.getError())) {
            ToastUtils.show(data.getError());
        } else {
            ToastUtils.show("服务开小差了，请稍后再试");
        }
        onFinish();
    }

    public final void initTitleBar() {
        // authModel is created here rather than in initViews, so doLogin must not run before
        // initTitleBar.
        authModel = AuthManager.Companion.getInstance();
        ButtonUtil.applyStyle(getActivity(), false, loginButton);
        // Header changes apply only when the host is a LoginActivity. Binding hides the right
        // button and shows a back image; register shows a right-side skip text whose click asks
        // for confirmation; any other keyFlag leaves the header as it is.
        if (!TextUtils.isEmpty(keyFlag) && keyFlag.equals("binding")) {
            if (context instanceof LoginActivity) {
                ((LoginActivity) context).headerBar.setShowRight(false);
                ((LoginActivity) context).headerBar.setLeftImage(R.drawable.passport_img_back);
            }
        } else if (!TextUtils.isEmpty(keyFlag) && keyFlag.equals("register")) {
            if (context instanceof LoginActivity) {
                ((LoginActivity) context).headerBar.setShowRight(true);
                ((LoginActivity) context).headerBar.setRightText("跳过");
                ((LoginActivity) context).headerBar.setOnClickRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.create(context);
                        builder.setMessage("不绑定auth账号可能导致部分功能无法使用，可以登录后到个人中心-设置中绑定");
                        DialogButton btnContinue = DensityUtils3.createPositiveButton(context);
                        btnContinue.setText("仍要登录");
                        btnContinue.setOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Continuing without binding finishes with whatever authResult
                                // holds, normally null.
                                onFinish();
                            }
                        });
                        builder.addButton(btnContinue);
                        DialogButton btnCancel = DensityUtils3.createNegativeButton(context);
                        btnCancel.setText("返回绑定");
                        // Cancel has no action, which leaves the user on the binding page.
                        btnCancel.setOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.addButton(btnCancel);
                        builder.show();
                    }
                });
            }
        }
    }

    /**
     * 账号密码均不为空即可登陆
     */
    public boolean isInputValid() {
        // Whitespace-only input counts as empty: an account of three spaces trims to length 0, so
        // the method returns false.
        String account = accountInput.getText().trim();
        String password = passwordInput.getText().trim();
        return account.length() > 0 && password.length() > 0;
    }

    /**
     * Needs the views from initViews; calling it earlier would hit null fields.
     */
    public final void bindListeners() {
        //添加触屏事件，用于隐藏键盘
        containerLayout.setOnClickListener(v -> hideKeyboardAndClearFocus(v));
        //输入框事件监听
        accountInput.addTextWatcher(new LoginInputWatcher());
        // The account field uses LoginInputWatcher and the password field uses the base watcher;
        // both update the button after every edit.
        passwordInput.addTextWatcher(new LoginTextWatcher());

        // 密码显示/隐藏切换
        showPasswordView.setOnClickListener(new PasswordToggleListener(
                showPasswordView, passwordInput.getEditText()));

        loginButton.setOnClickListener(this);
    }

    public final void setLoginButtonState(boolean valid) {
        // Only restyles the button; its click listener stays set, which is why onClick repeats the
        // emptiness checks.
        ButtonUtil.applyStyle(getActivity(), valid, loginButton);
    }

    /**
     * 登录输入框事件监听类
     */
    public class LoginTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            setLoginButtonState(isInputValid());
        }
    }

    public class LoginInputWatcher extends LoginTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // The super call already applied this state, so each account edit sets the same style
            // twice.
            setLoginButtonState(isInputValid());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the dialogs, the captcha and the login call; it is null until the fragment is
        // attached.
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        View view = v;
        int id = view.getId();
        // The keyboard is hidden on every click, before the id is checked.
        hideKeyboardAndClearFocus(view);

        // Proceeds only when ViewUtils2.isFastClick() does not hold. Empty trimmed fields are reported
        // one at a time, account first.
        if (id == ViewIds2.tvAuthLogin && !ViewUtils2.isFastClick()) {
            if (TextUtils.isEmpty(accountInput.getText().trim())) {
                ToastUtils.show("用户名不能为空");
                return;
            }
            if (TextUtils.isEmpty(passwordInput.getText().trim())) {
                ToastUtils.show("密码不能为空");
                return;
            }
            // No captcha yet; a captcha request comes back through handleLoginResult.
            doLogin(null);
        }
    }

    public InputMethodManager inputMethodManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws NullPointerException if the fragment has no activity at this point.
        inputMethodManager = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != getArguments()) {
            boolean isDowngrade = getArguments().getBoolean("isDowngrade");
            keyFlag = getArguments().getString("keyFlag");
            boolean is_skip = getArguments().getBoolean("is_skip");
            // Without the key the id defaults to -1, and an id with no entry yields null, so
            // onFinish reports to no one.
            int listenerKey = getArguments().getInt("AUTH_LISTENER", -1);
            resultListener = CALLBACKS.get(listenerKey);
        }
        View root = inflater.inflate(R.layout.mc_login_activity_auth_login, container, false);
        initViews(root);
        bindListeners();
        initTitleBar();

        return root;
    }
}

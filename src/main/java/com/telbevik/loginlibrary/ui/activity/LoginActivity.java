/*
 * Hosts all login pages as fragments in one container and lets any code switch pages through
 * static methods, which reach the live instance through a weak static reference. open either swaps
 * the fragment in the running activity or starts a new activity carrying the page number and the
 * params as a Bundle; page -1 closes the screen instead. Back presses go first to the current
 * BaseFragment, then pop pages opened with push, and finally close the activity and notify
 * OneLoginManager. The LoginHost methods give fragments loading, dialog and back support.
 */
package com.telbevik.loginlibrary.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telbevik.keycustomer.BaseFragment;
import com.telbevik.keycustomer.LoadingDialog;
import com.telbevik.keycustomer.LoginHost;
import com.telbevik.keycustomer.OneLoginManager;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.TicketStore;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.widgets.HeaderBar;

import java.lang.ref.WeakReference;

/**
 * 登录模块的宿主页：按页面编号显示对应的登录页面
 * <ul>
 * <li>2 一键登录，4 / 14 密码登录，8 短信验证码登录，13 短信验证，7 / 11 微信 / 支付宝授权后绑定手机号，
 * 12 修改（找回）密码，15 设置密码，16 支付宝登录，122 三方账号授权登录</li>
 * <li>-1 关闭登录页</li>
 * </ul>
 * show / showWithLastLogin 切换当前页面，startPage 在当前页面之上打开新页面（返回时回到原页面）。
 */
public class LoginActivity extends AppCompatActivity implements LoginHost {
    public static final String EXTRA_PAGE = "page";
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_PUSH = "push";

    /**
     * A weak reference, so the static field never keeps a destroyed activity alive; onCreate sets
     * it and onDestroy clears it.
     */
    private static WeakReference<LoginActivity> instance;

    public HeaderBar headerBar;
    /**
     * -1 until the first page is shown. It is set as soon as a transaction is queued, before that
     * transaction commits.
     */
    private int fragmentType = -1;
    private LoadingDialog loadingDialog;

    /**
     * 页面编号对应的页面类
     */
    static String pageClass(int page) {
        // Unknown numbers fall to the default, so for example pageClass(99) returns the password
        // login page, as 4 and 14 do; 7 and 11 share the bind page. The fragment factory
        // instantiates these names, so each class needs a no-argument constructor.
        switch (page) {
            case 2:
                return "com.telbevik.keycustomer.OneLoginFragment";
            case 7:
            case 11:
                return "com.telbevik.keycustomer.BindPhoneFragment";
            case 8:
                return "com.telbevik.keycustomer.SmsLoginFragment";
            case 12:
                return "com.telbevik.keycustomer.ChangePsdFragment";
            case 13:
                return "com.telbevik.keycustomer.SmsVerifyFragment";
            case 15:
                return "com.telbevik.keycustomer.SetPasswordFragment";
            case 16:
                return "com.telbevik.keycustomer.ZfbLoginFragment";
            case 122:
                return "com.telbevik.keycustomer.AuthLoginFragment";
            case 4:
            case 14:
            default:
                return "com.telbevik.keycustomer.PasswordLoginFragment";
        }
    }

    public static void show(Context context, int page, PageParams params) {
        open(context, page, params, false);
    }

    /**
     * useLastLogin 为 true 时打开用户上次使用的登录方式（没有记录时用 page）
     */
    public static void showWithLastLogin(Context context, int page, PageParams params, boolean useLastLogin) {
        int target = page;
        if (useLastLogin) {
            // -1 means no stored login type. For example, page 8 with a stored 2 opens the
            // one-click page instead.
            int last = TicketStore.getInt(context, "lastLoginType", -1);
            if (last != -1) {
                target = last;
            }
        }
        open(context, target, params, false);
    }

    public static void startPage(Context context, int page, PageParams params, boolean useLastLogin) {
        // This always pushes, so back returns to the page below instead of closing.
        open(context, page, params, true);
    }

    private static void open(Context context, int page, PageParams params, boolean push) {
        LoginActivity current = instance != null ? instance.get() : null;
        // -1 is handled first, so it never starts an activity and is harmless when no instance
        // exists.
        if (page == -1) {
            closeInstance();
            return;
        }
        // A finishing activity would drop the new fragment, so a fresh activity is started
        // instead.
        if (current != null && !current.isFinishing()) {
            current.showPage(page, params, push);
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // The push flag is not carried into the intent, so the first page of a new activity never
        // gets a back-stack entry.
        intent.putExtra(EXTRA_PAGE, page);
        if (params != null) {
            intent.putExtra(EXTRA_PARAMS, params.toBundle());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void closeInstance() {
        LoginActivity current = instance != null ? instance.get() : null;
        if (current != null) {
            current.finish();
        }
        instance = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = new WeakReference<>(this);
        setContentView(R.layout.mc_login_activity_login);
        headerBar = findViewById(R.id.headerBar);
        // After recreation the FragmentManager restores the shown page itself, so showing again
        // would replace it with a fresh copy. In that case fragmentType stays -1.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getBundleExtra(EXTRA_PARAMS);
            // Page 4, password login, is used when the intent carries no page.
            showFragment(getIntent().getIntExtra(EXTRA_PAGE, 4), args, false);
        }
    }

    public final void showPage(int page, PageParams params, boolean push) {
        showFragment(page, params != null ? params.toBundle() : null, push);
    }

    private void showFragment(int page, Bundle args, boolean push) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.getFragmentFactory().instantiate(getClassLoader(), pageClass(page));
        // args may be null when no params were given.
        fragment.setArguments(args);
        fragmentType = page;
        if (push) {
            // The back-stack entry is named by the page number. popBackStack in onBackPressed
            // undoes this replace and brings back the previous page.
            fm.beginTransaction().replace(R.id.fl_container, fragment).addToBackStack(String.valueOf(page)).commit();
        } else {
            fm.beginTransaction().replace(R.id.fl_container, fragment).commit();
        }
    }

    public int getFragmentType() {
        return fragmentType;
    }

    public Fragment getCurrentFragment() {
        // Commits are asynchronous, so pending transactions are run first; otherwise a page just
        // shown would not yet be found in the container.
        getSupportFragmentManager().executePendingTransactions();
        return getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // Created once and reused for every later showLoading call.
            loadingDialog = new LoadingDialog(this);
        }
        // The dialog is not shown over an activity that is already finishing.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRequestCode() {
        // A finished code request only hides the loading dialog here.
        hideLoading();
    }

    @Override
    public void showDialog(String title, String content, String confirm, String cancel, View.OnClickListener onConfirm, int confirmColor) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancel, null)
                .setPositiveButton(confirm, (d, which) -> onConfirm.onClick(null))
                .show();
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Buttons exist only after show(); a confirmColor of 0 keeps the theme colour.
        if (positive != null && confirmColor != 0) {
            positive.setTextColor(confirmColor);
        }
    }

    @Override
    public void showConfirmDialog(String title, String content, String confirm, String cancel, View.OnClickListener onConfirm, int confirmColor) {
        // This behaves the same as showDialog.
        showDialog(title, content, confirm, cancel, onConfirm, confirmColor);
    }

    @Override
    public void back() {
        // Routing through onBackPressed gives fragments the same fragment, back-stack and close
        // order as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Fragment current = getCurrentFragment();
        // A BaseFragment returning true has handled the back press itself, so nothing else
        // happens.
        if (current instanceof BaseFragment && ((BaseFragment) current).onBackPressed()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        closePage();
    }

    /**
     * 关闭登录页：通知宿主 App 登录被取消
     */
    public void closePage() {
        // The host app is notified before finish, while this activity still exists.
        OneLoginManager.getInstance().notifyClose();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before the window goes away, so it is not left attached
        // to a destroyed activity.
        hideLoading();
        if (instance != null && instance.get() == this) {
            instance = null;
        }
        super.onDestroy();
    }
}

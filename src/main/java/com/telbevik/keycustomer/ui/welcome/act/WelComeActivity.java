/*
 * A launch screen that hosts presenter-driven fragments in one container and forwards view, retry
 * and message callbacks to a WelcomePresenter. onCreate first runs a signature check and may show
 * an alert and finish, then builds the presenter. If the stored guidePageVersion is below 130 it
 * shows a guide dialog; otherwise onStart calls presenter.init(). On the guide path, init comes
 * instead from the dialog's cancel listener or from the result of permission request code 1.
 */
package com.telbevik.keycustomer.ui.welcome.act;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.efs.sdk.launch.LaunchManager;
import com.telbevik.keycustomer.AppManager;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.ConfirmDialog;
import com.telbevik.keycustomer.DialogHelper;
import com.telbevik.keycustomer.DialogUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.telbevik.keycustomer.GuideDialog;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.MessageListener;
import com.telbevik.keycustomer.OnExitCallback;
import com.telbevik.keycustomer.OnStartCallback;
import com.telbevik.keycustomer.PermissionRationale;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.RetryListener;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.WelcomePresenter;
import com.telbevik.keycustomer.WelcomePresenterImpl;
import com.telbevik.keycustomer.WelcomeView;
import com.telbevik.keycustomer.domain.MainBean;
import com.telbevik.keycustomer.mcsignature.MCSignUtils;

import static com.telbevik.keycustomer.Logger3.logger;

public class WelComeActivity extends BaseActivity implements WelcomeView, RetryListener, MessageListener {

    /**
     * The single container that showFragment and removeFragment both look up and change, so the
     * screen shows at most the one fragment they put there.
     */
    public int containerId = R.id.main_content;

    public WelcomePresenter presenter;

    public GuideDialog guidePopup = null;

    public ConfirmDialog dialog = null;

    @Override
    public void showMessage(String message, MainBean bean) {
        presenter.showMessage(message);
    }

    @Override
    public void showFragment(Fragment fragment) {
        FragmentManager ft = getSupportFragmentManager();
        Fragment old = ft.findFragmentById(containerId);
        // Uses add when the container is empty and replace otherwise, so a second call swaps the
        // fragment instead of stacking another on top.
        if (old == null) {
            FragmentTransaction trans = ft.beginTransaction();
            trans.add(containerId, fragment);
            trans.commit();
        } else {
            FragmentTransaction trans = ft.beginTransaction();
            trans.replace(containerId, fragment);
            trans.commit();
        }
    }

    @Override
    public void refresh() {
        presenter.reload();
    }

    @Override
    public void hideAdView() {
        removeFragment();
    }

    @Override
    public void onBannerFinish(int reason, MainBean bean) {
        presenter.skip();
    }

    @Override
    public void onDetailClick(String appUrl, MainBean bean) {
        presenter.openAppUrl(appUrl);
    }

    @Override
    public void removeFragment() {
        FragmentManager ft = getSupportFragmentManager();
        Fragment old = ft.findFragmentById(containerId);
        // When the container is empty this does nothing and commits no transaction.
        if (old != null) {
            FragmentTransaction trans = ft.beginTransaction();
            trans.remove(old);
            trans.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Traced before super.onCreate so that the recorded timing also covers the base class
        // setup.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.white, R.color.white, true);
        setContentView(R.layout.activity_welcome);
        boolean signResult = MCSignUtils.checkSha1(getApplicationContext());
        logger.info("签名验证结果是：" + signResult);
        // When MCSignUtils.checkSha1 returns false, an alert is shown and the activity finishes.
        if (!signResult) {
            DialogUtils.showAlert(this, "检测到您的app非优选正版，请去应用市场下载使用正版app");
            finish();
        }
        // finish() does not return from onCreate, so the presenter is still built on the
        // failed-check path and onDestroy always has one to call.
        presenter = new WelcomePresenterImpl(this, this);

        // Below version 130 the guide dialog runs first, and onStart skips presenter.init() until
        // the dialog or the permission result calls it.
        if (MainApp.getInstance().getUserSp().guidePageVersion().get() < 130) {
            showGuideDialog();
        }
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Handles the answer only when both arrays have the same length. If the first
                // permission is granted, mcReadPhone is stored false. If a rationale should be
                // shown, it is stored true. Otherwise the user chose not to be asked again, and
                // only a toast is shown.
                if (permissions.length == grantResults.length) {
                    // 获取话机权限2个步骤：1.是否授权。2.是否勾选"不再提示"按钮
                    if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                        //授权获得设备信息
                        MainApp.getInstance().getUserSp().mcReadPhone().set(false);
                    }else if (permissions.length > 0 && PermissionRationale.shouldShowRationale(this, permissions[0])){
                        MainApp.getInstance().getUserSp().mcReadPhone().set(true);
                    }else {//授权时选择不再提示
                        DialogHelper.showToastText("您没有读取设备信息权限，请在设置中打开授权");
                    }
                    // Reached whatever the user chose, so a refused permission never blocks
                    // startup.
                    presenter.init();
                    break;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        super.onStart();
        // Uses the same threshold as onCreate, so at 130 or more init runs on every start,
        // including after returning from the background.
        if (MainApp.getInstance().getUserSp().guidePageVersion().get() >= 130) {
            presenter.init();
        }
    }

    @Override
    public void onRetry(int retryCode, MainBean bean) {
        // init runs before retry, so the presenter is set up again before the retry is made.
        presenter.init();
        presenter.retry();
    }

    /**
     * Any earlier guide or confirm dialog is dismissed first, so repeated calls leave only one
     * guide on screen.
     */
    public final void showGuideDialog() {
        if (guidePopup != null) {
            guidePopup.dismiss();
        }

        if (dialog != null) {
            dialog.dismiss();
        }
        guidePopup = new GuideDialog(WelComeActivity.this);

        guidePopup.create();


        // Confirming opens a ConfirmDialog. Its start callback shows the guide again, and its exit
        // callback ends the whole app through AppManager.
        guidePopup.setConfirmListener(view -> {
            dialog = new ConfirmDialog(WelComeActivity.this, new OnStartCallback() {
                @Override
                public void onStart() {
                    if (guidePopup != null) {
                        guidePopup.show();
                    }
                }
            }, new OnExitCallback() {
                @Override
                public void onExit() {
                    AppManager.getInstance().exitApp();
                }
            });
            dialog.show();
        });
        // Cancelling runs the app's async init before presenter.init(), so that setup is started
        // before the presenter's own.
        guidePopup.setCancelListener(view -> {
            MainApp.getInstance().initAsync();
            presenter.init();
        });
        guidePopup.show();

    }

    @Override
    public void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }


    @Override
    public void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);

        super.onStop();
    }
}

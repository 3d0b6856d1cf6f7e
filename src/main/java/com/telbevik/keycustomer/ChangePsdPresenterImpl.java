/*
 * The three format checks all read psdView.getOldPassword(); checkNotEqual returns true when that
 * text equals getNewPassword(). isAllValid runs the checks in order and stops at the first
 * failure. changePassword submits only when all pass, disabling the confirm button and showing
 * loading until onChangeResult undoes both.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telbevik.loginlibrary.bean.RegisterResultBean;

/**
 * 修改密码：新密码不含空格、长度 8～16 位、同时包含字母和数字、两次输入一致，全部满足才可提交
 */
public class ChangePsdPresenterImpl implements ChangePsdPresenter {
    public static final int MIN_LENGTH = 8;
    public static final int MAX_LENGTH = 16;

    public Context context;
    public PsdView psdView;
    public ActivityCallback callback;

    public ChangePsdPresenterImpl(Context context, PsdView view, ActivityCallback callback) {
        this.context = context;
        this.psdView = view;
        this.callback = callback;
    }

    @Override
    public boolean checkNoBlank() {
        String psd = psdView.getOldPassword();
        // Any whitespace, as in "abc 12345", fails, and so does an empty or null field.
        return !TextUtils.isEmpty(psd) && !psd.matches(".*\\s.*");
    }

    @Override
    public boolean checkLength() {
        String psd = psdView.getOldPassword();
        // Length is counted in chars: "abc12345" (8) passes, and 17 chars fail.
        return psd != null && psd.length() >= MIN_LENGTH && psd.length() <= MAX_LENGTH;
    }

    @Override
    public boolean checkLetterAndNum() {
        String psd = psdView.getOldPassword();
        return psd != null && psd.matches(".*[A-Za-z].*") && psd.matches(".*[0-9].*");
    }

    @Override
    public boolean checkNotEqual() {
        String first = psdView.getOldPassword();
        return !TextUtils.isEmpty(first) && first.equals(psdView.getNewPassword());
    }

    @Override
    public boolean isAllValid() {
        return checkNoBlank() && checkLength() && checkLetterAndNum() && checkNotEqual();
    }

    @Override
    public void changePassword(String ticket) {
        if (!isAllValid()) {
            // A failing check with matching entries means a format problem; otherwise the entries
            // differ, so a mismatch is reported even if the format is also wrong.
            ToastUtils.show(checkNotEqual() ? "密码格式不正确" : "两次输入的密码不一致");
            return;
        }
        psdView.setConfirmEnabled(false);
        callback.showLoading();
        AuthApiClient.setPassword(psdView.getNewPassword(), ticket, this::onChangeResult);
    }

    public void onChangeResult(BaseResponse<RegisterResultBean> result) {
        psdView.setConfirmEnabled(true);
        callback.hideLoading();
        // Only ret 0 counts as success, and the page then closes through onBackPressed when
        // context is an Activity. Any other or null result just restores the button and hides
        // loading.
        if (result != null && result.getRet() == 0) {
            ToastUtils.show("密码修改成功");
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        }
    }
}

/*
 * Reacts to upgrade events by writing the isClosedUpdate user preference and by calling
 * AppManager.release. The Context passed to the constructor is not stored. closing, marking closed
 * and a no-update status set the flag to true. An update being available sets it to false.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import com.telbevik.android.upgrade.UpgradeInfo;
import com.telbevik.keycustomer.prefs.UserSp;

public final class UpgradeHandler implements UpgradeListener {


    public UpgradeHandler(Context context) {
    }


    @Override
    public void markUpdateClosed() {
        MainApp.getInstance().getUserPrefs().isClosedUpdate().set(Boolean.TRUE);
    }


    @Override
    public void onWifiChanged(boolean isWifiConnected) {
        if (isWifiConnected) {
            // Release happens only when Wi-Fi becomes connected, never on disconnect.
            AppManager.getInstance().release();
        }
    }


    @Override
    public void onUpdateStatus(boolean isUpdate, boolean isTip) {
        // The flag is stored as the inverse of isUpdate. The toast shows only when no update
        // exists and a tip was requested.
        MainApp.getInstance().getUserPrefs().isClosedUpdate().set(!isUpdate);
        if (!isUpdate && isTip) {
            ToastUtils.showToastText("当前已是最新版本");
        }
    }


    @Override
    public void onClose() {
        MainApp.getInstance().getUserPrefs().isClosedUpdate().set(Boolean.TRUE);
    }

    @Override
    public void onUpdateIgnored() {

    }

    @Override
    public void startUpdate() {
        AppManager.getInstance().release();
    }

    @Override
    public void resumeUpdate(boolean isManual) {
        // Automatic resumes do nothing; only a manual resume releases.
        if (isManual) AppManager.getInstance().release();
    }

    @Override
    public DownloadProgressDialog createUpgradeDialog(UpgradeInfo info, UpgradeClickListener upgradeClickInterface) {
        return null;
    }
}

/*
 * Abstract dialog for showing download progress, built with the shared alert dialog style.
 * Subclasses decide how dismissibility, progress updates and the success or failure outcome are
 * shown.
 */
package com.telbevik.keycustomer;

import android.app.Dialog;
import android.content.Context;

/**
 * Progress dialog base class
 */
public abstract class DownloadProgressDialog extends Dialog {

    public DownloadProgressDialog(Context mContext) {
        super(mContext, DialogStyles.AlertDialogStyle);
    }

    public abstract void setDismissible(boolean bool);

    public abstract void updateProgress(int progress);

    public abstract void setShowProgress(boolean bool);

    /**
     * 下载完成；强制升级时弹框保持打开
     */
    public abstract void onDownloadSuccess(boolean force);

    /**
     * Failure counterpart to onDownloadSuccess; the force flag lets implementations handle a
     * forced upgrade separately.
     */
    public abstract void onDownloadFailed(boolean force);
}

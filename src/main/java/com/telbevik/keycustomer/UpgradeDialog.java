/*
 * Shows an upgrade prompt built from UpgradeInfo and reports each button press to an
 * UpgradeClickListener, which starts the download. The download side then drives the dialog
 * through updateProgress, onDownloadSuccess and onDownloadFailed. The progress row and the close
 * button are found only in onCreate, so the setters leave those views alone until then. When the
 * upgrade is forced, back, an outside touch and the close button cannot dismiss the dialog.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telbevik.android.upgrade.UpgradeInfo;

/**
 * 升级弹框：显示新版本说明，“立即更新”开始下载并显示进度；强制升级（type "0"）时没有关闭按钮
 */
public class UpgradeDialog extends DownloadProgressDialog {
    private final UpgradeInfo info;
    private final UpgradeClickListener listener;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView updateButton;
    private TextView closeButton;

    public UpgradeDialog(Context context, UpgradeInfo info, UpgradeClickListener listener) {
        super(context);
        this.info = info;
        this.listener = listener;
    }

    /**
     * Any other type, including null, counts as an optional upgrade.
     */
    private boolean isForce() {
        return "0".equals(info.getType());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_dialog_upgrade);
        ((TextView) findViewById(R.id.upgrade_title)).setText(info.getTitle() == null
                ? getContext().getString(R.string.mine_upgrade_title, info.getVersion() == null ? "" : info.getVersion())
                : info.getTitle());
        ((TextView) findViewById(R.id.upgrade_content)).setText(info.getContent());
        progressBar = findViewById(R.id.upgrade_progress);
        progressText = findViewById(R.id.upgrade_progress_text);
        updateButton = findViewById(R.id.upgrade_start);
        closeButton = findViewById(R.id.upgrade_close);
        // The progress row starts hidden, and only the update button shows it.
        setShowProgress(false);
        // This runs after closeButton is assigned, so it also sets the close button's visibility.
        setDismissible(!isForce());
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowProgress(true);
                // The button is disabled so repeated taps cannot start a second download, and
                // onDownloadFailed enables it again.
                updateButton.setEnabled(false);
                listener.startDownload(info);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is told, so the listener sees it
                // already closed.
                dismiss();
                listener.onUpgradeStop(info);
            }
        });
    }

    @Override
    public void setDismissible(boolean bool) {
        setCancelable(bool);
        setCanceledOnTouchOutside(bool);
        // Before onCreate only the cancel flags are set, and onCreate then applies the visibility
        // through its own call.
        if (closeButton != null) {
            closeButton.setVisibility(bool ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateProgress(int progress) {
        // Nothing happens until onCreate has found the views, and progressText is assumed present
        // whenever progressBar is.
        if (progressBar != null) {
            progressBar.setProgress(progress);
            // For example, 42 shows as "42%". The value is not clamped to 0–100 here.
            progressText.setText(progress + "%");
        }
    }

    @Override
    public void setShowProgress(boolean bool) {
        if (progressBar != null) {
            progressBar.setVisibility(bool ? View.VISIBLE : View.GONE);
            progressText.setVisibility(bool ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDownloadSuccess(boolean force) {
        // The bar is filled, and a forced upgrade keeps the dialog on screen at 100%.
        updateProgress(100);
        if (!force) {
            dismiss();
        }
    }

    @Override
    public void onDownloadFailed(boolean force) {
        // The dialog goes back to its first state, with the button now labelled retry. The same
        // click listener starts the download again.
        setShowProgress(false);
        updateButton.setEnabled(true);
        updateButton.setText(R.string.mine_upgrade_retry);
    }
}

/*
 * DialogFragment that builds an AlertDialog from a HomePromote: the tag becomes the title and the
 * message the body. There is always a close button, plus a go button when the promotion has a URL;
 * that button opens the URL through the router service. Every dismissal, whatever its cause, is
 * reported to an optional listener.
 */
package com.telbevik.keycustomer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.ui.home.entity.HomePromote;

/**
 * 首页钱包卡片里升级入口的说明：活动标签为标题，活动说明为内容；活动有地址时可“去看看”。
 */
@SuppressWarnings("deprecation")
public class PromoteDialog extends DialogFragment {
    private static final String KEY_PROMOTE = "promote";

    public BaseParams page;
    public PromoteDialogListener listener;

    public interface PromoteDialogListener {
        void onDismiss();
    }

    /**
     * The promotion travels in the arguments bundle, which the framework restores when the
     * fragment is recreated. page and listener are plain fields and must be set again after
     * recreation.
     */
    public static PromoteDialog newInstance(HomePromote promote) {
        PromoteDialog dialog = new PromoteDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_PROMOTE, promote);
        dialog.setArguments(args);
        return dialog;
    }

    public void setPage(BaseParams page) {
        this.page = page;
    }

    public void setListener(PromoteDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final HomePromote promote = (HomePromote) getArguments().getSerializable(KEY_PROMOTE);
        // The close button has a null listener, because AlertDialog buttons already dismiss the
        // dialog when clicked.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(promote.getTag())
                .setMessage(promote.getMsg())
                .setNegativeButton(R.string.home_promote_close, null);
        // An empty or null URL leaves out the go button, so the user can only close the dialog.
        if (!TextUtils.isEmpty(promote.getUrl())) {
            builder.setPositiveButton(R.string.home_promote_go, (dialog, which) ->
                    ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrl(promote.getUrl()));
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }
}

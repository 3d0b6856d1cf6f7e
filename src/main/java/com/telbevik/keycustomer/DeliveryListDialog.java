/*
 * Bottom sheet that offers a paper or an electronic delivery list. Each option passes its type
 * code to select, which informs the listener and then closes the sheet; cancel only closes it. The
 * listener is kept in a plain field. After the system recreates the fragment the field is null, so
 * a choice only dismisses the sheet until the listener is set again.
 */
package com.telbevik.keycustomer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 选择配送单类型：1 纸质配送单，2 电子配送单
 */
public class DeliveryListDialog extends BottomSheetDialogFragment {

    public interface OnSelectListener {
        void onSelect(int selectType);
    }

    public OnSelectListener onSelectListener;

    public static DeliveryListDialog newInstance() {
        return new DeliveryListDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        View contentView = View.inflate(getContext(), R.layout.dialog_delivery_list, null);
        contentView.findViewById(R.id.delivery_list_paper).setOnClickListener(v -> select(1));
        contentView.findViewById(R.id.delivery_list_electronic).setOnClickListener(v -> select(2));
        contentView.findViewById(R.id.delivery_list_cancel).setOnClickListener(v -> dismissDialog());
        dialog.setContentView(contentView);
        return dialog;
    }

    public final void select(int selectType) {
        if (onSelectListener != null) {
            onSelectListener.onSelect(selectType);
        }
        // Dismisses even when there is no listener, so a choice always closes the sheet.
        dismissDialog();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void dismissDialog() {
        // isAdded skips fragments that were never shown or are already removed. Allowing state
        // loss lets the sheet close after onSaveInstanceState instead of throwing.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}

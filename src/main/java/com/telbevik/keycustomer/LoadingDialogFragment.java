/*
 * Hosts a LoadingDialog without its message line, built fresh each time the fragment creates its
 * dialog; requireContext throws if the fragment is not attached.
 */
package com.telbevik.keycustomer;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * 加载对话框
 */
public class LoadingDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new LoadingDialog(requireContext());
    }
}

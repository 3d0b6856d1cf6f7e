/*
 * Dismisses a bottom-sheet dialog by sliding the sheet to the hidden state and finishing the
 * fragment dismissal once the sheet reports that it is hidden. dismiss() tries that route first
 * and falls back to a plain dismissal when the dialog is not this package's BottomSheetDialog, the
 * sheet is not hideable, or dismissWithAnimation is off. animateOnDismiss is set before hiding and
 * chooses how dismissInternal finishes.
 */
package com.telbevik.keycustomer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SlideBottomSheetDialogFragment extends BaseAppCompatDialogFragment {

    /**
     * Set by hideBottomSheet; true makes dismissInternal use dismissAllowingStateLoss, false a
     * plain dismiss.
     */
    public boolean animateOnDismiss;

    // Dismisses the fragment once the sheet has reached the hidden state
    public class BottomSheetHiddenCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissInternal();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    }


    @Override
    public void dismiss() {
        if (!tryHideBottomSheet(false)) {
            super.dismiss();
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), getTheme());
    }

    /**
     * Calls the superclass methods, not the overridden dismiss(), so finishing never re-enters
     * tryHideBottomSheet.
     */
    public final void dismissInternal() {
        if (animateOnDismiss) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    public final void hideBottomSheet(
            BottomSheetBehavior<?> behavior, boolean animate) {
        animateOnDismiss = animate;
        if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            dismissInternal();
        } else {
            if (getDialog() instanceof BottomSheetDialog) {
                ((BottomSheetDialog) getDialog()).removeDefaultCallback();
            }
            // The callback is an inner class so it can call dismissInternal on this fragment once
            // setState finishes the hide.
            behavior.addBottomSheetCallback(new BottomSheetHiddenCallback());
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public final boolean tryHideBottomSheet(boolean animate) {
        Dialog dialog = this.getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            if (behavior.isHideable() && bottomSheetDialog.getDismissWithAnimation()) {
                hideBottomSheet(behavior, animate);
                return true;
            }
        }
        return false;
    }
}

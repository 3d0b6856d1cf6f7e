/*
 * Shows one centered long toast at a time using a custom layout, cancelling the previous toast
 * first; the last toast is held only weakly.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastUtils2 {
    /**
     * Held weakly, so once the toast has been collected, cancelLastToast does nothing.
     */
    public static WeakReference<Toast> lastToast;

    public static void cancelLastToast() {
        if (lastToast != null) {
            Toast toast = lastToast.get();
            if (toast != null) {
                toast.cancel();
            }
        }

    }

    public static void showToast(Context context, String tips) {
        cancelLastToast();
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View root = LayoutInflater.from(context).inflate(R.layout.common_silent_toast_view, (ViewGroup) null);
        TextView textView = root.findViewById(R.id.txt_toast_message);
        textView.setText(tips);
        toast.setView(root);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
        // Recorded after show so that the next showToast call can cancel this toast.
        lastToast = new WeakReference<>(toast);
    }
}

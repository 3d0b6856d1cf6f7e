/*
 * Drives the quantity keypad dialog by calling its key listener directly and checks the text and
 * toasts it produces, then the quantity it passes to the confirm callback.
 */
package com.telbevik.keycustomer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 数量键盘（job 1、3 共用）：最多 6 位，不以 0 开头，删除去掉最后一位，确定把数量交给调用方
 */
@RunWith(RobolectricTestRunner.class)
public class NumberPickerDialogTest {

    @Test
    public void keypadLimitsAndConfirm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> confirmed = new ArrayList<>();
        // The listener only records confirmed quantities; cancel does nothing here.
        NumberPickerDialog<String> dialog = new NumberPickerDialog<>(activity, new NumberPickerDialog.NumberInputListener<String>() {
            @Override
            public void onConfirm(NumberPickerDialog window, String data, int number) {
                confirmed.add(number);
            }

            @Override
            public void onCancelClick() {
            }
        }, "400001", 0);

        // The keys are pressed through the adapter's listener with a null view, so no key views
        // need to be laid out.
        dialog.keyAdapter.listener.onKeyClick(null, 10); // "0"
        dialog.keyAdapter.listener.onKeyClick(null, 4);  // "5" replaces the lone 0
        // Trace: after "5", the first five "1" keys bring the input to 6 digits, "511111"; the
        // sixth key is refused and shows the limit toast.
        for (int i = 0; i < 6; i++) {
            dialog.keyAdapter.listener.onKeyClick(null, 0); // "1"
        }
        assertEquals("511111", dialog.inputView.getText().toString());
        assertEquals("最多输入6位数", ShadowToast.getTextOfLatestToast());

        // Delete drops the last digit, "51111", and confirm hands 51111 to onConfirm.
        dialog.deleteButton.performClick();
        assertEquals("51111", dialog.inputView.getText().toString());
        dialog.confirmButton.performClick();
        assertEquals("[51111]", confirmed.toString());
    }
}

/*
 * Keeps a delete press on an empty field from being lost: while the field is empty and a listener
 * is set, OnDelKeyEventListener.onDelKeyDown is called and the key is consumed. Soft keyboards
 * reach that check through the InputConnection wrapper made in onCreateInputConnection, and
 * hardware keys reach it through onKeyDown. In every other case editing falls through to
 * AppCompatEditText.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入用的输入框：内容为空时删除键也能被监听到（软键盘与硬键盘两种途径）
 */
public class OrderXEditText extends AppCompatEditText {

    /**
     * Null until set. While it is null, every delete behaves as in a plain EditText.
     */
    public OnDelKeyEventListener delKeyEventListener;

    public OrderXEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelKeyEventListener(OnDelKeyEventListener listener) {
        this.delKeyEventListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        if (target == null) {
            return null;
        }
        // The wrapper is created mutable and forwards every call it does not override to the
        // connection built by the superclass.
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                // Only the DOWN half of DEL is caught, so one press calls the listener once. The
                // matching UP goes on to super.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                        && delKeyEventListener != null && OrderXEditText.this.length() == 0) {
                    delKeyEventListener.onDelKeyDown();
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Soft keyboards often delete by calling deleteSurroundingText(1, 0) instead of
                // sending a key. Rewriting that call as a DEL down/up pair routes it through
                // sendKeyEvent above, so an empty field still reports the press. A non-empty field
                // deletes as before.
                if (beforeLength == 1 && afterLength == 0) {
                    return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                            && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware-keyboard path, with the same conditions as sendKeyEvent.
        if (keyCode == KeyEvent.KEYCODE_DEL && delKeyEventListener != null && length() == 0) {
            delKeyEventListener.onDelKeyDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface OnDelKeyEventListener {
        void onDelKeyDown();
    }
}

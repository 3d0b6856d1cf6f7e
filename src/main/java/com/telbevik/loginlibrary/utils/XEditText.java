/*
 * Turns a soft keyboard's one-character backspace into DEL key events and, when a
 * DelKeyEventListener is set, hands each DEL key-down to it instead of deleting text.
 * onCreateInputConnection wraps the connection, deleteSurroundingText converts the delete into key
 * events, and sendKeyEvent intercepts the key-down.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 监听键盘删除事件
 */
public class XEditText extends AppCompatEditText {
    /**
     * 删除键监听
     */
    public DelKeyEventListener onDelKeyEventListener;

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * 包装输入连接以拦截删除事件
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The wrapper is created mutable, so InputConnectionWrapper.setTarget may swap the wrapped
        // connection later.
        return new DelInputConnection(super.onCreateInputConnection(outAttrs), true);
    }


    /**
     * 定义删除按钮的接口
     */
    public interface DelKeyEventListener {
        public void onDelKeyPressed();
    }

    public void setDelKeyEventListener(DelKeyEventListener listener) {
        this.onDelKeyEventListener = listener;
    }

    /**
     * 监听输入法中的删除事件
     */
    public class DelInputConnection extends InputConnectionWrapper {
        public DelInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }


        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            //删除单个字符时转换为删除键的按下和抬起事件
            if (beforeLength == 1 && afterLength == 0) {

                // The down event is sent first and the up event second. Because of &&, the up
                // event is skipped if the down returns false. With a listener set, the down is
                // consumed and returns true, and the up reaches the target.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            // Any other pair, such as (2, 0) or (0, 1), passes straight through and never reaches
            // the listener.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        /**
         * 重写sendKeyEvent，捕获删除按钮的点击事件
         * 当onDelKeyEventListener不为空时，消费了该事件
         */
        @Override
        public boolean sendKeyEvent(KeyEvent event) {

            // Only the key-down fires the listener, so one press is reported once; key-up and
            // other keys go to the target.
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (onDelKeyEventListener != null) {
                    onDelKeyEventListener.onDelKeyPressed();
                    // The event is consumed, so the target never sees the DEL and the text stays
                    // unchanged unless the listener edits it.
                    return true;
                }
            }
            return super.sendKeyEvent(event);
        }
    }

}

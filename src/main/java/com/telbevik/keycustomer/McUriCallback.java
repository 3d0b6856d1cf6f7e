/*
 * Callback with two basic notifications; every default method forwards to onFinished or
 * onIndexChanged, so implementors only need to supply those two.
 */
package com.telbevik.keycustomer;

public interface McUriCallback {
    void onFinished();

    void onIndexChanged(int topMcIndex);

    /**
     * 交给下一个处理者，同 {@link #onFinished()}
     */
    default void onNext() {
        onFinished();
    }

    /**
     * 处理结束，resultCode 同 {@link #onIndexChanged(int)}
     */
    default void onComplete(int resultCode) {
        onIndexChanged(resultCode);
    }

    default void onResult(int resultCode) {
        onIndexChanged(resultCode);
    }

    default void complete(int resultCode) {
        onIndexChanged(resultCode);
    }
}

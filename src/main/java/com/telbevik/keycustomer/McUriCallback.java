package com.telbevik.keycustomer;

public interface McUriCallback {
    void onFinished();

    /**
     * Receives the new top index each time it changes.
     */
    void onIndexChanged(int topMcIndex);
}

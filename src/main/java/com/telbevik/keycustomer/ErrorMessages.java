/*
 * Fetches the network error text from the application's string resources.
 */
package com.telbevik.keycustomer;

/**
 * 通用错误提示文案
 */
public class ErrorMessages {

    public static String getNetworkErrorMessage() {
        return MainApp.getInstance().getString(R.string.network_error);
    }
}

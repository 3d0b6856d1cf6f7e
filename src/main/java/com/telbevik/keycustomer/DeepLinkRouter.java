/*
 * Maps the host of an intent's data URI to one of four tab names, and returns "index" for a null
 * intent, missing data, a missing host or any other host.
 */
package com.telbevik.keycustomer;

import android.content.Intent;
import android.net.Uri;

public class DeepLinkRouter {

    public static String resolveTab(Intent intent) {
        if (intent == null) return "index";
        Uri uri = intent.getData();
        if (uri == null) return "index";
        String host = uri.getHost();
        if (host == null) return "index";
        // The switch compares the whole host string exactly, so anything other than the four
        // listed names, including one that differs only in letter case, falls to default.
        switch (host) {
            case "index":
                return "index";
            case "market":
                return "market";
            case "profile":
                return "profile";
            case "shopcart":
                return "shopcart";
            default:
                return "index";
        }
    }
}

/*
 * Builds a user agent string for HTTP requests and starts phone calls after the user confirms. On
 * API 17 and above, getUserAgent prefers the WebView default user agent and falls back to the
 * http.agent system property if that throws. On older versions it escapes the system property to
 * printable ASCII. showCallDialog asks for confirmation, and its positive button passes the number
 * to callPhone, which starts a VIEW intent with a tel: URI.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;

public final class PhoneUtil {
    public static final PhoneUtil INSTANCE = new PhoneUtil();

    public PhoneUtil() {
    }

    public final String getUserAgent() {
        String userAgent;
        // WebSettings.getDefaultUserAgent exists only from API 17 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                String defaultUserAgent = WebSettings.getDefaultUserAgent(MainApp.getInstance());
                Intrinsics.checkExpressionValueIsNotNull(defaultUserAgent, "WebSettings.getDefaultUs…nt(MainApp.getInstance())");
                return defaultUserAgent;
            } catch (Exception e) {
                LogUtil.debug("OkHttp", "WebSettings exception then System.getProperty");
                // String.valueOf turns a missing property into the text "null" rather than
                // returning null.
                return String.valueOf(System.getProperty("http.agent"));
            }
        } else {
            LogUtil.debug("OkHttp", "System.getProperty");
            String property = System.getProperty("http.agent");
            // A null or empty property yields an empty user agent.
            if ((property != null ? property.length() : 0) > 0) {
                StringBuilder sb = new StringBuilder();
                int i = 0;
                int length = property.length();
                while (i < length) {
                    Character ch = null;
                    if (property != null) {
                        ch = Character.valueOf(property.charAt(i));
                    }
                    if (ch != null) {
                        // Printable ASCII is kept as is, anything else is written as a \\u escape
                        if (ch.charValue() > 31 && ch.charValue() < 127) {
                            sb.append(ch.charValue());
                        } else {
                            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                            String format = String.format("\\u%04x", Arrays.copyOf(new Object[]{Integer.valueOf(ch.charValue())}, 1));
                            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                            sb.append(format);
                        }
                    }
                    i++;
                }
                userAgent = sb.toString();
                Intrinsics.checkExpressionValueIsNotNull(userAgent, "sb.toString()");
            } else {
                userAgent = "";
            }
            return userAgent;
        }
    }

    public final void showCallDialog(final Context context, final String phone) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        // The message asks the user, in Chinese, to confirm dialling the number; the two buttons
        // are cancel and dial.
        alertBuilder.setMessage("确认拨打电话号码" + phone + "？");
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Cancelling only dismisses the dialog, so no intent is started.
                dialogInterface.cancel();
            }
        });
        alertBuilder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                // The call is reached only through this positive button, by way of the shared
                // INSTANCE.
                PhoneUtil.INSTANCE.callPhone(context, phone);
            }
        });
        alertBuilder.show();
    }

    public final void callPhone(Context context, String phone) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intent intent = new Intent();
        // Hands the tel: URI to whichever activity handles VIEW for it.
        intent.setAction("android.intent.action.VIEW");
        // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, where startActivity
        // would otherwise throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}

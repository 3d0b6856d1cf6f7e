/*
 * Static helpers for dp-to-pixel conversion and for app and device facts read from PackageManager,
 * Build, Settings, ConnectivityManager, TelephonyManager and WifiManager. Several methods are
 * aliases: dp2px and dpToPx call dip2px, and getAppVersionName and getAppVersion call
 * getVersionName. Most lookups return an empty string, NONE or Build.UNKNOWN instead of null when
 * a service or value is missing. getChannel and getMacAddress use MainApp.getInstance() as their
 * Context.
 */
package com.telbevik.keycustomer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * dp 换算，以及应用与设备信息（版本、渠道、设备标识、网络、运营商、Wi-Fi），供 H5 公共参数和页面展示用。
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest int: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28. Negative values are cut toward zero instead: -1
        // dp at density 2.75 is -2.75, plus 0.5 gives -2.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /** 应用名（清单里的 label） */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    /** 版本名，取不到时返回 "" */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName may be unset in the manifest, so null also maps to an empty string.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersionName(Context context) {
        return getVersionName(context);
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        // Joins manufacturer and model with a space, so a model name that already starts with the
        // maker repeats it.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** 设备标识：ANDROID_ID，取不到时返回 "" */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /** 安装包渠道 */
    public static String getChannel() {
        return ChannelUtils.getChannel(MainApp.getInstance());
    }

    /** 网络类型：WIFI、移动网络子类型名（如 LTE）或 NONE */
    @SuppressLint("MissingPermission")
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return "NONE";
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is still connecting counts as present, so a link that can't carry traffic
        // yet may be reported.
        if (info == null || !info.isConnectedOrConnecting()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Mobile networks report the system's subtype name as given, not a fixed word.
            return info.getSubtypeName();
        }
        // Connected networks of other types, such as Ethernet, also give NONE.
        return "NONE";
    }

    /** 运营商名称，取不到时返回 "" */
    public static String getOperator(Context context) {
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (phone == null) {
            return "";
        }
        String name = phone.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** 序列号；没有读取权限时返回 Build.UNKNOWN */
    @SuppressLint("MissingPermission")
    public static String getSerialNumber(Context context) {
        try {
            // Without the required permission this throws SecurityException, which maps to
            // Build.UNKNOWN. The context argument is not used.
            return Build.getSerial();
        } catch (SecurityException e) {
            return Build.UNKNOWN;
        }
    }

    public static String getMacAddress() {
        return MacAddressUtil.getMacAddress(MainApp.getInstance());
    }

    /** 当前 Wi-Fi 的 SSID（去掉引号），未连接 Wi-Fi 时返回 "" */
    @SuppressLint("MissingPermission")
    public static String getWifiSsid(Context context) {
        WifiInfo info = wifiInfo(context);
        String ssid = info == null ? null : info.getSSID();
        // WifiManager reports UNKNOWN_SSID when not connected or when location access is missing,
        // and both cases give an empty string.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // The system wraps an SSID in double quotes when it decodes as UTF-8. Every quote is
        // removed, including any inside the name, so "MyWifi" with quotes becomes MyWifi.
        return ssid.replace("\"", "");
    }

    /** 当前 Wi-Fi 的 BSSID，未连接 Wi-Fi 时返回 "" */
    @SuppressLint("MissingPermission")
    public static String getWifiBssid(Context context) {
        WifiInfo info = wifiInfo(context);
        String bssid = info == null ? null : info.getBSSID();
        return bssid == null ? "" : bssid;
    }

    private static WifiInfo wifiInfo(Context context) {
        // Uses the application context, so WifiManager never holds on to an activity.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi == null ? null : wifi.getConnectionInfo();
    }
}

/*
 * Looks up the wlan0 hardware address using one of three methods chosen by Android SDK level and
 * caches the result in a static field. The string "02:00:00:00:00:00" marks the address as not yet
 * known: getMacAddress looks it up again only while the cache holds that string, and the helpers
 * return it when their source is unavailable.
 */
package com.telbevik.keycustomer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Mac地址获取的工具类
 */
public class MacAddressUtil {

    /**
     * Starts as the placeholder, so the first getMacAddress call performs a lookup.
     */
    public static String macAddress = "02:00:00:00:00:00";


    /**
     * Returns the first line of the sysfs address file unchanged, or null if the file is empty; an
     * IOException returns the placeholder. Both readers are closed in finally, and a failed close
     * is only logged.
     */
    public static String readMacFromSysFile() {
        String macSerial = null;
        String line = "";
        FileReader fr = null;
        BufferedReader in = null;
        try {
            fr = new FileReader(new File("/sys/class/net/wlan0/address"));
            in = new BufferedReader(fr);
            line = in.readLine();
            macSerial = line;
        } catch (IOException e) {
            macSerial = "02:00:00:00:00:00";
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return macSerial;
    }

    /**
     * Below M it asks WifiManager, from M up to but not including N it reads sysfs, and from N
     * onward it scans network interfaces. Whatever the helper returns is cached, including null or
     * an empty string. Since those differ from the placeholder, later calls do not retry. An
     * exception leaves the cache unchanged.
     */
    public static String getMacAddress(Context context) {
        if ("02:00:00:00:00:00".equals(macAddress)) {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    macAddress = getMacFromWifiManager(context);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    macAddress = readMacFromSysFile();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    macAddress = getMacFromNetworkInterface();
                }
            } catch (Exception e) {
                //ignore
            }
        }
        return macAddress;
    }

    /**
     * Only the interface named wlan0, in any case, is used. Its bytes become upper-case hex pairs
     * joined by colons, so {0x0A, 0xB1} gives "0A:B1". A null hardware address returns an empty
     * string; a missing wlan0 or any exception returns the placeholder.
     */
    public static String getMacFromNetworkInterface() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // to prevent the other network interface.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res = new StringBuilder();
                for (byte b : macBytes) {
                    res.append(String.format("%02X:", b));
                }

                // Removes the trailing colon that the per-byte format leaves.
                if (res.length() > 0) {
                    res.deleteCharAt(res.length() - 1);
                }
                return res.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 使用 wifimanager 的方式获取 wifi mac 地址
     * <p>
     * 需要使用 context 和 permission android.permission.ACCESS_WIFI_STATE.
     * 由于获取 wifiinfo 的时候可能返回 null, 因此这个方法可能获取不到.
     *
     * @param context {@link Context}
     * @return mac 地址 {@link String}
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMacFromWifiManager(Context context) {
        if (context == null) {
            return "02:00:00:00:00:00";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().
            getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "02:00:00:00:00:00";
        }
        String macId = null;
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null WifiInfo, including one left null after a caught exception, returns null, unlike
        // the placeholder returned when the context or manager is missing.
        if (wifiInfo == null) {
            return null;
        } else {
            macId = wifiInfo.getMacAddress();
        }
        if (StringUtils.isNotEmpty(macId)) {
            macId = macId.toUpperCase(Locale.ENGLISH);
        }
        return macId;
    }


}

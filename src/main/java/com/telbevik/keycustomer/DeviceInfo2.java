/*
 * Reads device, hardware, network, telephony and settings state from Android system services,
 * Settings tables, /proc and /sys files, and returns each value as a string, number or flag. The
 * methods share no state and can be called in any order. Most of them catch exceptions, log them
 * through ExceptionLogger and return a fallback such as "", "-1", 0, "N/A", "NONE", false or
 * "02:00:00:00:00:00" instead of throwing. getMacAddress picks one of three MAC readers by SDK
 * level, getHardware delegates to getCpuInfoField, and the external storage size methods check
 * isExternalStorageMounted first. getTargetSdkVersion, getScreenHeight, getScreenWidth,
 * isScreenOn, isExternalStorageMounted and getBootTimeMillis have no catch, so their exceptions
 * reach the caller.
 */
package com.telbevik.keycustomer;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 获取设备相关信息.
 */
public class DeviceInfo2 {

  /**
   * Fills an ActivityManager.MemoryInfo and formats totalMem with Formatter.formatFileSize into a
   * readable size string; returns "-1" when the service is missing or any call throws.
   */
  public static String getTotalMemory(Context context) {
    try {
      ActivityManager am = (ActivityManager) context.getSystemService("activity");
      if (am != null) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return Formatter.formatFileSize(context, info.totalMem);
      } else {
        return "-1";
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
      return "-1";
    }
  }


  /**
   * Works like getTotalMemory but reports availMem, the memory the system currently counts as
   * available.
   */
  public static String getAvailableMemory(Context context) {
    try {
      ActivityManager am = (ActivityManager) context.getSystemService("activity");
      if (am != null) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return Formatter.formatFileSize(context, info.availMem);
      } else {
        return "-1";
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
      return "-1";
    }
  }

  /**
   * The getInt overload without a default throws when the setting is absent; that exception is
   * logged and the method returns 0.
   */
  public static int getScreenBrightness(Context context) {
    try {
      return Settings.System.getInt(context.getContentResolver(), "screen_brightness");
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return 0;
  }

  public static int getTargetSdkVersion(Context context) {
    return context.getApplicationInfo().targetSdkVersion;
  }

  /**
   * Gives the non-daylight name of the default zone; the second argument 0 is the TimeZone.SHORT
   * style.
   */
  public static String getTimeZoneName() {
    try {
      return TimeZone.getDefault().getDisplayName(false, 0);
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return "";
  }

  /**
   * A null BSSID from WifiInfo is passed through unchanged, while an exception resets the result
   * to "".
   */
  public static String getWifiBssid(Context context) {
    String ssid = "";
    try {
      WifiManager wifi = (WifiManager) context.getSystemService("wifi");
      if (wifi != null) {
        WifiInfo info = wifi.getConnectionInfo();
        if (info != null) {
          ssid = info.getBSSID();
        }
      }
    } catch (Exception e) {
      ssid = "";
      ExceptionLogger.log(e);
    }
    return ssid;
  }

  public static String getWifiIpAddress(Context context) {
    try {
      WifiManager wifi = (WifiManager) context.getSystemService("wifi");
      if (wifi != null) {
        WifiInfo info = wifi.getConnectionInfo();
        if (info != null) {
          return Formatter.formatIpAddress(info.getIpAddress());
        }
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return "";
  }

  public static String getProxyAddress() {
    try {
      String proxys = null;
      String proxyPort = System.getProperty("http.proxyHost");
      proxys = System.getProperty("http.proxyPort");
      int port = Integer.parseInt(proxys != null ? proxys : "-1");
      if (!TextUtils.isEmpty(proxyPort) && port != -1) {
        return proxyPort + ":" + proxys;
      }
      return "";
    } catch (Exception e) {
      ExceptionLogger.log(e);
      return "";
    }
  }

  /**
   * The SSID is reported wrapped in double quotes when it is a UTF-8 name, so every quote is
   * stripped, turning "\"HomeNet\"" into "HomeNet". When info is null the result stays "".
   */
  public static String getWifiSsid(Context context) {
    String ssid = "";
    try {
      WifiManager wifi = (WifiManager) context.getSystemService("wifi");
      if (wifi != null) {
        WifiInfo info = wifi.getConnectionInfo();
        if (info != null) {
          ssid = info.getSSID();
        }
        if (!TextUtils.isEmpty(ssid) && ssid.contains("\"")) {
          ssid = ssid.replaceAll("\"", "");
        }
      }
    } catch (Exception e) {
      ssid = "";
      ExceptionLogger.log(e);
    }
    return ssid;
  }

  /**
   * Reports whether mock locations look usable. Up to API 22 it reads the mock_location secure
   * setting and any nonzero value gives true. On later levels it registers a test "gps" provider,
   * copying the real provider's properties when one exists, enables it, sets its status and
   * removes it. A SecurityException from these calls means the app may not mock locations and
   * gives false; any other exception is logged and also gives false.
   */
  public static boolean enableTestGpsProvider(Context context) {
    try {
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
        if (Settings.Secure.getInt(context.getContentResolver(), "mock_location", 0) == 0) {
          return false;
        }
      } else {
        try {
          LocationManager lm = (LocationManager) context.getSystemService("location");
          LocationProvider provider = lm.getProvider("gps");
          if (provider != null) {
            lm.addTestProvider(provider.getName(), provider.requiresNetwork(), provider.requiresSatellite(), provider.requiresCell(), provider.hasMonetaryCost(), provider.supportsAltitude(), provider.supportsSpeed(), provider.supportsBearing(), provider.getPowerRequirement(), provider.getAccuracy());
          } else {
            lm.addTestProvider("gps", true, true, false, false, true, true, true, 3, 1);
          }
          lm.setTestProviderEnabled("gps", true);
          lm.setTestProviderStatus("gps", 2, null, System.currentTimeMillis());
          lm.removeTestProvider("gps");
        } catch (SecurityException e) {
          return false;
        }
      }
      return true;
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return false;
  }

  /**
   * Only the exact value 1 counts as enabled; without a default the call throws when the setting
   * is absent, and that case is logged and gives false.
   */
  public static boolean isAccessibilityEnabled(Context context) {
    try {
      if (Settings.Secure.getInt(context.getContentResolver(), "accessibility_enabled") == 1) {
        return true;
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return false;
  }

  /**
   * Passing a default of 0 makes an absent setting read as disabled instead of throwing.
   */
  public static boolean isAdbEnabled(Context context) {
    try {
      if (Settings.Secure.getInt(context.getContentResolver(), "adb_enabled", 0) == 1) {
        return true;
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return false;
  }

  /**
   * Throws and catches its own exception only to get the current call stack and scan each frame
   * for the named hook-framework classes. Because && binds tighter than ||, a frame whose method
   * is named handleHookedMethod matches whatever its class is.
   */
  public static boolean isXposedInstalled() {
    try {
      throw new Exception("check xposed install");
    } catch (Exception e) {
      for (StackTraceElement stackTraceElement : e.getStackTrace()) {
        if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge") && stackTraceElement.getMethodName().equals("main") || stackTraceElement.getMethodName().equals("handleHookedMethod")) {
          return true;
        } else {
          if (stackTraceElement.getClassName().equals("com.taobao.android.dexposed.DexposedBridge") && stackTraceElement.getMethodName().equals("main") || stackTraceElement.getMethodName().equals("handleHookedMethod")) {
            return true;
          }
        }
      }
      return false;
    }
  }


  /**
   * Compares against the "mounted" state string, so a read-only mount ("mounted_ro") gives false.
   */
  public static boolean isExternalStorageMounted() {
    return "mounted".equals(Environment.getExternalStorageState());
  }

  public static String getAndroidId(Context context) {
    try {
      return Settings.Secure.getString(context.getContentResolver(), "android_id");
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return "";
  }

  /**
   * From API 21 it reads BATTERY_PROPERTY_CAPACITY directly. Older levels register a null receiver
   * to get the sticky BATTERY_CHANGED intent and compute level * 100 / scale, for example 45 * 100
   * / 50 = 90. A null intent or a scale of 0 throws, and that is logged and gives 0.
   */
  public static int getBatteryLevel(Context cxt) {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        BatteryManager mBatteryManager = (BatteryManager) cxt.getSystemService("batterymanager");
        if (mBatteryManager == null) {
          return 0;
        }
        // The capacity property is already a percentage.
        return mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
      } else {
        int level;
        Intent batteryInfoIntent = new ContextWrapper(cxt).registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        level = batteryInfoIntent.getIntExtra("level", -1);
        return (level * 100) / batteryInfoIntent.getIntExtra("scale", -1);
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return 0;
  }

  /**
   * Subtracting the time since boot, deep sleep included, from the wall clock gives the boot
   * instant in epoch milliseconds; for example now 1,000,000 with elapsed 400,000 gives 600,000.
   * The result shifts if the user changes the clock.
   */
  public static long getBootTimeMillis() {
    return System.currentTimeMillis() - SystemClock.elapsedRealtime();
  }

  /**
   * Returns "" unless fine location permission is granted and the API level is 17 or higher. If
   * getAllCellInfo returns null, toString throws, and the method logs it and returns "".
   */
  public static String getCellInfo(Context context) {
    String cellInfo = "";
    try {
      if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
          cellInfo = telephonyManager.getAllCellInfo().toString();
        }
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return cellInfo;
  }

  /**
   * Reads the country code of the configuration's primary locale, for example "US".
   */
  public static String getCountry(Context context) {
    try {
      return context.getResources().getConfiguration().locale.getCountry();
    } catch (Exception e) {
      ExceptionLogger.log(e);
      return "";
    }
  }

  /**
   * Counts the entries whose whole name is "cpu" followed by digits, so cpu0 to cpu7 give 8 while
   * cpufreq and cpuidle are skipped. Any failure, including a null listing, gives 1 and is not
   * logged.
   */
  public static int getCpuCoreCount() {
    int count;
    try {

      File cpuDir = new File("/sys/devices/system/cpu/");
      FileFilter cpuFilter = new FileFilter() {
        @Override
        public boolean accept(File file) {
          return Pattern.matches("cpu[0-9]+", file.getName());
        }
      };
      count = cpuDir.listFiles(cpuFilter).length;
    } catch (Exception e) {
      count = 1;
    }
    return count;
  }

  /**
   * Scans /proc/cpuinfo for the first line that contains key anywhere and returns the text between
   * its first and second colon, untrimmed, so "Hardware\t: XYZ" gives " XYZ". A matching line
   * without a colon makes the index throw, which is logged and ends the scan with "".
   */
  public static String getCpuInfoField(String key) {
    try {
      FileReader fileReader = new FileReader("/proc/cpuinfo");
      BufferedReader reader = new BufferedReader(fileReader);
      while (true) {
        String line = reader.readLine();
        if (line == null) {
          break;
        }
        if (line.contains(key)) {
          try {
            return line.split(":")[1];
          } catch (Exception e) {
            ExceptionLogger.log(e);
            break;
          }
        }
      }
      reader.close();
      return "";
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return "";
  }

  public static String getHardware() {
    return getCpuInfoField("Hardware");
  }


  /**
   * Returns the raw first line of cpu0's current scaling frequency, which cpufreq reports in kHz;
   * it returns "N/A" if the file cannot be read.
   */
  public static String getCpuCurFreq() {
    try {
      FileReader fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
      BufferedReader br = new BufferedReader(fr);
      return br.readLine().trim();
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return "N/A";
  }

  /**
   * From API 29 it returns two empty strings without querying. Below that it needs
   * READ_PHONE_STATE: from API 26 it reads the IMEI for slots 0 and 1, and earlier only
   * getDeviceId fills the first entry. Slot 0 is kept in a local and stored only after slot 1
   * succeeds, so a failure on slot 1 leaves both entries empty.
   */
  @SuppressLint("MissingPermission")
  public static String[] getImeiList(Context context) {
    String deviceId1 = "";
    String deviceId2 = "";
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      return new String[]{deviceId1, deviceId2};
    } else {
      try {
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
          TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService("phone");
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String imei0 = TelephonyMgr.getImei(0);
            deviceId2 = TelephonyMgr.getImei(1);
            deviceId1 = imei0;
          } else {
            deviceId1 = TelephonyMgr.getDeviceId();
          }
        }
      } catch (Exception e) {
        deviceId2 = "";
        ExceptionLogger.log(e);
      }
      return new String[]{deviceId1, deviceId2};
    }
  }

  /**
   * Returns "" from API 29 or when READ_PHONE_STATE is not granted; otherwise it returns whatever
   * getSubscriberId gives.
   */
  public static String getSubscriberId2(Context context) {
    String subscriberId = "";
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      return subscriberId;
    } else {
      try {
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
          TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService("phone");
          subscriberId = TelephonyMgr.getSubscriberId();
        }
      } catch (Exception e) {
        subscriberId = "";
        ExceptionLogger.log(e);
      }
      return subscriberId;
    }
  }

  /**
   * Joins the labels of all installed input methods, each followed by ", ", so two methods give
   * "A, B, " and an empty list gives "".
   */
  public static String getInputMethodNames(Context context) {
    String inputMethodNames = "";
    try {
      InputMethodManager imm = (InputMethodManager) context.getSystemService("input_method");
      StringBuilder builder = new StringBuilder();
      Iterator iterator = imm.getInputMethodList().iterator();
      while (iterator.hasNext()) {
        InputMethodInfo info = (InputMethodInfo) iterator.next();
        builder.append(info.loadLabel(context.getPackageManager()) + ", ");
      }
      inputMethodNames = builder.toString();
      return inputMethodNames;
    } catch (Exception e) {
      inputMethodNames = "";
      ExceptionLogger.log(e);
      return inputMethodNames;
    }
  }

  /**
   * Reads the language code of the configuration's primary locale, for example "en".
   */
  public static String getLanguage(Context context) {
    try {
      return context.getResources().getConfiguration().locale.getLanguage();
    } catch (Exception e) {
      ExceptionLogger.log(e);
      return "";
    }
  }

  /**
   * Picks a reader by SDK level: WifiInfo below API 23, the wlan0 sysfs file on API 23, and the
   * network interface list from API 24.
   */
  public static String getMacAddress(Context context) {
    try {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return getWifiMacAddress(context);
      } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        return getWlan0MacFromFile();
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        return getWlan0MacFromInterface();
      }

      return "02:00:00:00:00:00";

    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return "02:00:00:00:00:00";
  }

  /**
   * Upper-cases with Locale.ENGLISH so the result does not depend on the default locale; an empty
   * or null MAC is returned as it is.
   */
  public static String getWifiMacAddress(Context context) {
    if (context == null) {
      return "02:00:00:00:00:00";
    } else {
      try {
        String mac = "";
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        if (wifi == null) {
          return "02:00:00:00:00:00";
        } else {
          WifiInfo info = wifi.getConnectionInfo();
          if (info == null) {
            return "02:00:00:00:00:00";
          } else {
            mac = info.getMacAddress();
            if (!TextUtils.isEmpty(mac)) {
              mac = mac.toUpperCase(Locale.ENGLISH);
            }

            return mac;
          }
        }
      } catch (Exception e) {
        ExceptionLogger.log(e);
        return "02:00:00:00:00:00";
      }
    }
  }

  /**
   * Returns the first line of the kernel's wlan0 address file as written, in lowercase and
   * separated by colons.
   */
  public static String getWlan0MacFromFile() {
    try {
      BufferedReader br = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")));
      return br.readLine();
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return "02:00:00:00:00:00";
  }

  /**
   * Matches the wlan0 interface without regard to case. Each byte is written as two lowercase hex
   * digits plus a colon, and the trailing colon is then dropped; %02x treats a Byte as unsigned,
   * so (byte) 0xbc gives "bc". An interface with no hardware address falls through to the loop's
   * next entry.
   */
  public static String getWlan0MacFromInterface() {
    try {
      List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
      Iterator iterator = interfaces.iterator();
      while (iterator.hasNext()) {
        NetworkInterface intf = (NetworkInterface) iterator.next();
        if (intf.getName().equalsIgnoreCase("wlan0")) {
          byte[] mac = intf.getHardwareAddress();
          if (mac != null && mac.length > 0) {
            StringBuilder buf = new StringBuilder();
            byte[] macBytes = mac;
            int length = mac.length;
            for (int i = 0; i < length; ++i) {
              byte aMac = macBytes[i];
              buf.append(String.format("%02x:", aMac));
            }
            return buf.substring(0, buf.length() - 1);
          }
        }
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return "02:00:00:00:00:00";
  }

  /**
   * Runs cat as a child process to read cpu0's maximum frequency, collecting its output in 24-byte
   * chunks and trimming it; any failure gives "N/A".
   */
  public static String getMaxCpuFreq() {
    String result = "";
    try {
      String[] cmd = new String[]{"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
      ProcessBuilder process = new ProcessBuilder(cmd);
      InputStream in = process.start().getInputStream();
      byte[] buffer = new byte[24];

      while (in.read(buffer) != -1) {
        result = result + new String(buffer);
      }
      in.close();
    } catch (Exception e) {
      ExceptionLogger.log(e);
      return "N/A";
    }
    return result.trim();
  }

  /**
   * Same process as getMaxCpuFreq, reading cpu0's minimum frequency file instead.
   */
  public static String getMinCpuFreq() {
    String result = "";
    try {
      String[] cmd = new String[]{"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"};
      ProcessBuilder process = new ProcessBuilder(cmd);
      InputStream in = process.start().getInputStream();
      byte[] buffer = new byte[24];

      while (in.read(buffer) != -1) {
        result = result + new String(buffer);
      }
      in.close();
    } catch (Exception e) {
      ExceptionLogger.log(e);
      return "N/A";
    }
    return result.trim();
  }

  /**
   * A connected mobile network returns its subtype name, for example "LTE", and a connected Wi-Fi
   * network returns "WIFI". A missing service, an unavailable network or a network that is
   * available but not connecting gives "NONE".
   */
  public static String getNetworkType(Context context) {
    try {
      ConnectivityManager con = (ConnectivityManager) context.getSystemService("connectivity");
      if (con == null) {
        return "NONE";
      }
      NetworkInfo activeNetInfo = con.getActiveNetworkInfo();
      if (activeNetInfo != null && activeNetInfo.isAvailable()) {
        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
          int type = activeNetInfo.getType();
          // Other connected types fall through to "NONE".
          if (type == ConnectivityManager.TYPE_MOBILE) {
            return activeNetInfo.getSubtypeName();
          }
          if (type == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
          }
        }
      } else {
        return "NONE";
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return "NONE";
  }

  /**
   * Free bytes are available blocks times block size, so 1,000,000 blocks of 4096 bytes give
   * 4,096,000,000 bytes before formatting. The long getters are used from API 18, and older levels
   * widen the int getters; storage that is not mounted gives "-1".
   */
  public static String getExternalAvailableSize(Context context) {
    long availableCount = 0L;
    long blockSize = 0L;
    try {
      if (isExternalStorageMounted()) {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
          availableCount = stat.getAvailableBlocksLong();
          blockSize = stat.getBlockSizeLong();
        } else {
          availableCount = (long) stat.getAvailableBlocks();
          blockSize = (long) stat.getBlockSize();
        }
        return Formatter.formatFileSize(context, availableCount * blockSize);
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return "-1";
  }

  /**
   * Total bytes are block count times block size, using the same API 18 split as
   * getExternalAvailableSize; storage that is not mounted gives "-1".
   */
  public static String getExternalTotalSize(Context context) {
    long blockCount = 0L;
    long blockSize = 0L;
    try {
      if (isExternalStorageMounted()) {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
          blockSize = stat.getBlockSizeLong();
          blockCount = stat.getBlockCountLong();
        } else {
          blockSize = (long) stat.getBlockSize();
          blockCount = (long) stat.getBlockCount();
        }
        return Formatter.formatFileSize(context, blockSize * blockCount);
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return "-1";
  }

  /**
   * Reports the current display metrics in pixels, so the value changes with screen rotation.
   */
  public static int getScreenHeight(Context context) {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    return dm.heightPixels;
  }

  /**
   * A missing PowerManager is reported as false; there is no catch here.
   */
  public static boolean isScreenOn(Context context) {
    PowerManager pm = (PowerManager) context.getSystemService("power");
    if (pm != null) {
      return pm.isScreenOn();
    }
    return false;
  }

  public static int getScreenWidth(Context context) {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    return dm.widthPixels;
  }

  /**
   * Returns the SIM operator code as MCC followed by MNC digits, "" when the telephony service is
   * missing, and the logged fallback "" on exceptions.
   */
  public static String getSimOperator(Context context) {
    String result = "";

    try {
      TelephonyManager phone = (TelephonyManager) context.getSystemService("phone");
      if (phone == null) {
        return "";
      }
      result = phone.getSimOperator();
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return result;
  }
}

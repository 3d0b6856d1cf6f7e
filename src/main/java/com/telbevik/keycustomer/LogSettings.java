/*
 * Stores encrypted text files, loads and saves a JSON config map through them, and switches debug
 * logging on a tap gesture. writeEncrypted and readDecrypted wrap CryptoUtils and file I/O,
 * logging failures and returning false or an empty string; the config and systems-support helpers
 * build on them. The tap state lives in static fields shared across calls.
 */
package com.telbevik.keycustomer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.text.TextUtils;

import com.telbevik.android.cms.R;

import java.util.Map;

public class LogSettings {


    /**
     * Taps counted in rhythm so far and the time of the last one, kept between calls of
     * toggleLogEnabled.
     */
    public static int tapCount;
    public static long lastTapTime;

    public static boolean writeEncrypted(String key, String text, String path) {
        try {
            byte[] bytes = text.getBytes();
            text = new String(bytes, "UTF-8");
            String encryptText = CryptoUtils.encrypt(text, key);
            ViewUtils2.writeFile(path, encryptText);
            return true;
        } catch (Exception e) {
            Logger2.e(e);
            return false;
        }
    }

    public static String readDecrypted(String key, String path) {
        try {
            return CryptoUtils.decrypt(ViewUtils2.readFile("UTF-8", path), key);
        } catch (Exception e) {
            Logger2.e(e);
        }
        return "";
    }

    /**
     * After a pause the first tap resets the count to 0, and five more taps each 150 to 850 ms
     * apart bring it to 5, turning logging on with full HTTP body logging. Every other call turns
     * logging off and clears the stored time, so a single tap while logging is on turns it off.
     */
    public static void toggleLogEnabled() {
        //需要六次以内的点击，且点击间隔大于150ms小于850ms
        if (!Logger2.isLogEnabled() && tapCount < 5) {
            long now = System.currentTimeMillis();
            if (now - lastTapTime > 150 && now - lastTapTime < 850) {
                lastTapTime = now;
                tapCount++;
            } else {
                tapCount = 0;
                lastTapTime = now;
            }
        }
        if (tapCount == 5) {
            MainApp.getInstance().getUserSp().logEnableTime().set(System.currentTimeMillis());
            Logger2.setLogEnabled(true);
            HttpClientHolder.getInstance().getLoggingInterceptor().setLevel(LoggingInterceptor.Level.BODY);
            DialogHelper.showToast(Logger2.isLogEnabled() + "");
            Logger2.d(DensityUtils.getAppName(MainApp.getInstance()) + " Log " + (Logger2.isLogEnabled() ? "Enabled" : "Disabled") + "! ");
            tapCount = 0;
        } else {
            Logger2.setLogEnabled(false);
            HttpClientHolder.getInstance().getLoggingInterceptor().setLevel(LoggingInterceptor.Level.NONE);
            MainApp.getInstance().getUserSp().logEnableTime().set(0L);
        }
    }



    public static int getDefaultDimen() {
        return ViewUtils2.getDimensionPixelSize(R.dimen.mc15dp);
    }


    /**
     * Returns null when reading, decrypting or parsing throws; a failed read reaches Gson as an
     * empty string.
     */
    public static Map<String, Map<String, String>> loadConfigMap() {
        try {
            String config = LogSettings.readDecrypted(KeyProvider.getInstance().getConfigKey(), ViewUtils2.getConfigFilePath());
            return new Gson().fromJson(config, new TypeToken<Map<String, Map<String, String>>>() {
            }.getType());
        } catch (Exception e) {
            Logger2.e(e);
        }

        return null;
    }

    public static void saveConfigMap(Map<String, Map<String, String>> map) {
        // A null map is saved as the literal text "Error".
        String text = "Error";
        if (map != null) {
            Gson gson = new Gson();
            text = gson.toJson(map, new TypeToken<Map<String, Map<String, String>>>() {
            }.getType());
        }
        LogSettings.writeEncrypted(KeyProvider.getInstance().getConfigKey(), text, ViewUtils2.getConfigFilePath());
    }


    /**
     * A missing or unreadable file reads as empty, so the default is written and returned; later
     * calls return the stored text.
     */
    public static String resolveSystemsSupport(String def) {
        String systemsSupportPath = ViewUtils2.getFilePath("Android", "systems_support_file");
        String systemsSupport = LogSettings.readDecrypted(KeyProvider.getInstance().getKey(), systemsSupportPath);
        if (TextUtils.isEmpty(systemsSupport)) {
            LogSettings.writeEncrypted(KeyProvider.getInstance().getKey(), def, systemsSupportPath);
        } else {
            def = systemsSupport;
        }
        return def;
    }
}

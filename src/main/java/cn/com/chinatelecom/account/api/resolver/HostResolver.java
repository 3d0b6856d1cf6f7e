/*
 * Resolves host names to IP address strings and keeps one cached address with an absolute expiry
 * time. getCachedAddress returns the cached value only before expireTime and only if
 * AddressValidator accepts it; setCachedAddress and setExpireTime set both values. resolve records
 * the retry count on the ReportManager session and logs failures there instead of throwing.
 * prefetch starts a PrefetchTask only when neither this class nor HostCache holds an address.
 */
package cn.com.chinatelecom.account.api.resolver;

import android.content.Context;

import cn.com.chinatelecom.account.api.report.AddressValidator;
import cn.com.chinatelecom.account.api.report.HostCache;
import cn.com.chinatelecom.account.api.report.ReportManager;
import cn.com.chinatelecom.account.api.task.PrefetchTask;

import java.net.InetAddress;

public class HostResolver {
    /**
     * 30 minutes in milliseconds (1800000 / 60000 = 30), read through getCacheDuration.
     */
    private static long cacheDuration = 1800000L;
    /**
     * Absolute epoch milliseconds, compared with System.currentTimeMillis; it is 0 until set, so
     * the cache starts expired.
     */
    private static long expireTime;
    private static String cachedAddress;

    public static long setExpireTime(long now) {
        expireTime = now;
        return now;
    }

    public static synchronized String getCachedAddress() {
        return System.currentTimeMillis() >= expireTime ? null : (!AddressValidator.isValid(cachedAddress) ? null : cachedAddress);
    }

    public static String setCachedAddress(String address) {
        cachedAddress = address;
        return address;
    }

    public static String resolve(String hostname, String sessionId, int retryCount) {
        return lookup(hostname, sessionId, retryCount);
    }

    public static void prefetch(Context context) {
        if (cachedAddress == null && HostCache.get() == null) {
            PrefetchRequest request = new PrefetchRequest(context);
            PrefetchTask task = new PrefetchTask();
            task.execute(request);
        }

    }

    public static long getCacheDuration() {
        return cacheDuration;
    }

    private static String lookup(String hostname, String sessionId, int retryCount) {
        try {
            ReportManager.getSession(sessionId).setRetryCount(retryCount);
            InetAddress address = InetAddress.getByName(hostname);
            return address.getHostAddress();
        } catch (Exception e) {
            // Returns null on failure; the logged message carries a prefix that tells a first
            // attempt (retryCount 0) from a retry.
            String prefix = retryCount == 0 ? "first exception: " : "retry exception: ";
            prefix = prefix + e.getMessage();
            ReportManager.getSession(sessionId).appendLog(prefix);
            return null;
        }
    }
}

/*
 * Builds Android Typeface objects through a provider chosen once by SDK level, and caches those
 * created from resources under a string key. The static initializer picks currentImpl before any
 * method runs, and the creation methods delegate to it. createFromFontFamilyResult and
 * createFromResourcesXml store each non-null result, so getCachedTypeface can return it later for
 * the same resources, id and style. Below SDK 21, weight styling tries the provider's family entry
 * for the base typeface before falling back to the platform call.
 */
package com.telbevik.keycustomer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

@SuppressLint("NewApi")
public class TypefaceCompat {

    public static TypefaceProvider currentImpl;
    public final static LruCache2<String, Typeface> typefaceCache;

    static {
        // Levels are checked newest first, so each device gets the highest matching provider; on
        // SDK 24 or 25 the Api24 provider is used only when isUsable reports true, otherwise the
        // Api21 one.
        if (Build.VERSION.SDK_INT >= 29) {
            currentImpl = new TypefaceProviderApi29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            currentImpl = new TypefaceProviderApi28();
        } else if (Build.VERSION.SDK_INT >= 26) {
            currentImpl = new TypefaceProviderApi26();
        } else if (Build.VERSION.SDK_INT >= 24
                && TypefaceProviderApi24.isUsable()) {
            currentImpl = new TypefaceProviderApi24();
        } else if (Build.VERSION.SDK_INT >= 21) {
            currentImpl = new TypefaceProviderApi21();
        } else {
            currentImpl = new TypefaceProvider();
        }
        typefaceCache = new LruCache2<>(16);
    }

    public static Typeface createWeightStyle(Context context, Typeface base,
                                             int weight) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        if (Build.VERSION.SDK_INT >= 21) {
            return Typeface.create(base, weight);
        }
        Typeface typeface = createFromTypefaceRedirect(context, base, weight);
        return typeface != null
                ? typeface
                : Typeface.create(base, weight);
    }

    public static Typeface createFromFontInfo(Context context,
                                              CancellationSignal cancellationSignal,
                                              yf.f[] fonts, int style) {
        return currentImpl.createFromFontInfo(context, cancellationSignal, fonts, style);
    }

    public static Typeface createFromFontFamilyResult(Context context, qe.a entry,
                                                      Resources resources, int id, int style, ResourcesCallback.ResourcesCallbackResult callback,
                                                      Handler handler, boolean isBlockingFetch) {
        Typeface typeface;
        if (entry instanceof qe.d) {
            qe.d providerEntry = (qe.d) entry;
            // Trace: with isBlockingFetch true, the fetch blocks only when providerEntry.a()
            // returns 0 and uses providerEntry.c() as timeout; with it false, it blocks exactly
            // when no callback was given, and the timeout is -1.
            boolean isBlockingFetch2 = isBlockingFetch
                    ? providerEntry.a() == 0 : callback == null;
            int timeout = isBlockingFetch
                    ? providerEntry.c() : -1;
            typeface = yf.g(context, providerEntry.b(),
                    callback, handler, isBlockingFetch2, timeout, style);
        } else {
            typeface = currentImpl.createFromFamilyEntry(context,
                    (qe.b) entry, resources, style);
            // In this branch the callback is notified here, with -3 reported when the provider
            // returns null; the other branch hands the callback to yf.g instead.
            if (callback != null) {
                if (typeface != null) {
                    callback.deliverTypeface(typeface, handler);
                } else {
                    callback.deliverFailure(-3, handler);
                }
            }
        }
        // Only a non-null typeface is cached, keyed by resources, id and style.
        if (typeface != null) {
            typefaceCache.put(createResourceUid(resources, id, style), typeface);
        }
        return typeface;
    }

    public static Typeface createFromResourcesXml(Context context, Resources resources,
                                                  int id, String path, int style) {
        Typeface typeface = currentImpl.createFromResourcesFontFile(
                context, resources, id, path, style);
        if (typeface != null) {
            String uid = createResourceUid(resources, id, style);
            typefaceCache.put(uid, typeface);
        }
        return typeface;
    }

    public static String createResourceUid(Resources resources, int id, int style) {
        // Example: package "com.example", id 42 and style 1 give the key "com.example-42-1"; the
        // same id with another style is a separate entry.
        return resources.getResourcePackageName(id)
                + "-"
                + id
                + "-"
                + style;
    }

    public static Typeface getCachedTypeface(Resources resources,
                                             int id, int style) {
        return typefaceCache.get(createResourceUid(
                resources, id, style));
    }

    public static Typeface createFromTypefaceRedirect(Context context,
                                                      Typeface base, int weight) {
        TypefaceProvider impl = TypefaceCompat.currentImpl;
        qe.b result
                = impl.findFamilyEntry(base);
        // A null here makes createWeightStyle fall back to Typeface.create(base, weight).
        if (result == null) {
            return null;
        }
        return impl.createFromFamilyEntry(context, result, context.getResources(), weight);
    }

}

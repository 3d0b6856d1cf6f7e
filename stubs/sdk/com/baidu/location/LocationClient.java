/*
 * Stand-in for the Baidu Location SDK, which can't be had (no registry serves it): the locator. There is no positioning here: start() reports, on the main thread, the
 * position a test has set with setTestLocation, or else a fix of type TypeServerError ("unavailable").
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static volatile BDLocation testLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Context context;
    private LocationClientOption locOption = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    /** The position the next start() reports (null: "unavailable"). For tests. */
    public static void setTestLocation(BDLocation location) {
        testLocation = location;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption option) {
        this.locOption = option;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Reports one fix and no more, since the scan span is never read. This is unlike the Baidu
     * client, which repeats fixes at the scan span when it is 1000 ms or more.
     */
    public void start() {
        started = true;
        report();
    }

    public void restart() {
        start();
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        report();
        return 0;
    }

    private void report() {
        final BDLocation fix = testLocation != null ? testLocation : new BDLocation();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener l : listeners) {
                    l.onReceiveLocation(fix);
                }
            }
        });
    }
}

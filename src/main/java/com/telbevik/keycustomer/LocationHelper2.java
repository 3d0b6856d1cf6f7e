/*
 * Runs one-shot Baidu location requests shared by many callers. requestLocation adds the listener
 * to a static set and, if no request is running, builds a single LocationClient with its callback
 * and options on first use, then starts it only when fine-location permission is granted. The
 * callback stops the client, clears the flag, saves a successful fix to LocationStore and tells
 * each pending listener the result or a failure before emptying the set. All shared state is
 * changed under the LocationHelper2 class lock.
 */
package com.telbevik.keycustomer;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.HashSet;
import java.util.Set;

/**
 * 百度定位工具类
 *
 */
public class LocationHelper2 {

    /**
     * True from the start of a request until its result arrives or permission is found missing;
     * while it is set, new callers only join the listener set.
     */
    public static boolean locating;
    public static LocationClient client;
    public static Set<LocationListener> listeners = new HashSet<>();

    public static LocationClient getClient() {
        return client;
    }

    /**
     * Returns its argument so the callback can set the flag in one call.
     */
    public static boolean setLocating(final boolean locating) {
        LocationHelper2.locating = locating;
        return locating;
    }

    public static Set getListeners() {
        return listeners;
    }

    public static void requestLocation(final LocationListener listener) {
        synchronized (LocationHelper2.class) {
            listeners.add(listener);
            // A request already in flight will answer this listener too, so joining the set is
            // enough.
            if (locating) {
                return;
            }
            locating = true;
            // Client, callback and options are created once and reused by later requests.
            if (client == null) {
                client = new LocationClient(MainApp.getInstance());
                client.registerLocationListener(new BDLocationListener() {
                    // 收到一次结果后停止定位，通知并清空全部监听者
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        synchronized (LocationHelper2.class) {
                            // Stopping and resetting the flag first lets the next requestLocation
                            // start a fresh request.
                            getClient().stop();
                            setLocating(false);
                            // Only GPS, network and offline fixes count as success; a null
                            // location or any other type makes every listener fail.
                            if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                                    && location.getLocType() != BDLocation.TypeNetWorkLocation
                                    && location.getLocType() != BDLocation.TypeOffLineLocation)) {
                                Set<LocationListener> listeners = getListeners();
                                for (LocationListener listener1 : listeners) {
                                    listener1.locationFail();
                                }
                            } else {
                                Logger2.d("BDLocation city = "+location.getCityCode()+"----"+location.getLongitude()+"----"+location.getLatitude()+"----"+location.getCity()+" - "+location.getDistrict()+" - "+location.getStreet());
                                LocationEvent event = new LocationEvent(location.getLatitude(), location.getLongitude());
                                LocationStore.saveLocation(event);
                                Set<LocationListener> listeners = getListeners();
                                for (LocationListener listener1 : listeners) {
                                    listener1.locationCallback(event);
                                }
                            }
                            // Clearing after notification means each listener hears about one
                            // result and must request again for another.
                            getListeners().clear();
                        }
                    }
                });
                LocationClientOption option = new LocationClientOption();
                // Coordinates come back in Baidu's bd09ll latitude/longitude system, and those
                // values go into LocationEvent and LocationStore.
                option.setCoorType("bd09ll");
                // Scan span 0 requests a single location rather than periodic updates.
                option.setScanSpan(0);
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                option.setIsNeedAddress(false);
                option.setOpenGps(true);
                option.setProdName("通过GPS定位我当前的位置");
                client.setLocOption(option);
            }
            if (PermissionUtils.hasPermission(MainApp.getInstance(), "android.permission.ACCESS_FINE_LOCATION")) {
                client.start();
            } else {
                locating = false;
                // Without permission the client is not started. The set is copied and cleared
                // before the failure calls, so a listener that calls requestLocation from
                // locationFail joins an empty set rather than the one being iterated.
                Set<LocationListener> pending = new HashSet<>(listeners);
                listeners.clear();
                for (LocationListener listener1 : pending) {
                    listener1.locationFail();
                }
            }
        }
    }

    public interface LocationListener {
        void locationFail();

        void locationCallback(LocationEvent event);
    }
}

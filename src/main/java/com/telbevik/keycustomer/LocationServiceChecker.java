/*
 * Reports whether location can be used: true if the GPS or network provider is enabled or the
 * device has no GPS hardware, otherwise whether the GPS provider is enabled.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import java.util.List;

public class LocationServiceChecker implements ConditionChecker {

    public Context context;

    public LocationServiceChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean test() {
        LocationManager manager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are listed, and GPS or network among them is enough to pass.
        List<String> providers = manager.getProviders(true);
        boolean containsGps = providers.contains(LocationManager.GPS_PROVIDER);
        boolean containsNetwork = providers.contains(LocationManager.NETWORK_PROVIDER);
        if (containsGps || containsNetwork) {
            return true;
        }
        // A device without GPS passes here even when no provider is enabled.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)) {
            return true;
        }
        // Reached only on GPS-capable devices where neither provider was listed as enabled.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}

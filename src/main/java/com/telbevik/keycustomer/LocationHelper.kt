/*
 * Reports whether device location is on, counting it as enabled when either the GPS provider or
 * the network provider is enabled.
 */
package com.telbevik.keycustomer

import android.content.Context

object LocationHelper {

    /**
     * 检查手机定位是否开启
     * @param context 上下文
     * @return true: 定位已开启, false: 定位未开启
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)
        // GPS being off with network on, or the reverse, still returns true.
        return gpsEnabled || networkEnabled
    }
}

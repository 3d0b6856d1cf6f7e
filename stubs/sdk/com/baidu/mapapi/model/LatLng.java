/* Stand-in for the Baidu Map SDK, which can't be had (no registry serves it): a latitude / longitude pair. */
package com.baidu.mapapi.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Rough distance in metres (equirectangular), used to rank the stand-in's places by nearness. */
    public double distanceTo(LatLng other) {
        double x = Math.toRadians(other.longitude - longitude) * Math.cos(Math.toRadians((latitude + other.latitude) / 2));
        double y = Math.toRadians(other.latitude - latitude);
        return Math.sqrt(x * x + y * y) * 6371000d;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}

/*
 * Event that carries a latitude and longitude. toString gives text such as LocationEvent{lat=1.5,
 * lng=2.0}.
 */
package com.telbevik.keycustomer;

public class LocationEvent extends BaseEvent{
    public double latitude;
    public double longitude;

    public LocationEvent(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "LocationEvent{" +
                "lat=" + latitude +
                ", lng=" + longitude +
                '}';
    }
}

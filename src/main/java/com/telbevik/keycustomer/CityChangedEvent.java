/*
 * Immutable holder of one city name; city() and getCityName() return the same field, which is not
 * checked for null.
 */
package com.telbevik.keycustomer;

/**
 * 选择 / 搜索城市后发出，收货地址页与搜索地址页切到该城市
 */
public class CityChangedEvent {
    public final String cityName;

    public CityChangedEvent(String cityName) {
        this.cityName = cityName;
    }

    public String city() {
        return cityName;
    }

    public String getCityName() {
        return cityName;
    }
}

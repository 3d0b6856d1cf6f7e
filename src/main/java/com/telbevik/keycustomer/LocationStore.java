/*
 * Writes an event's latitude and longitude into the user preferences as text made by
 * String.valueOf, overwriting the previous values.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.prefs.UserSp;

/**
 * 保存最近一次定位结果（经纬度以字符串存入用户配置，H5 的 getBaseInfo 读取）
 */
public class LocationStore {

    public static void saveLocation(LocationEvent event) {
        UserSp userSp = MainApp.getInstance().getUserSp();
        userSp.getLatitude().set(String.valueOf(event.getLatitude()));
        userSp.getLongitude().set(String.valueOf(event.getLongitude()));
    }
}

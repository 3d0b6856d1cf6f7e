/*
 * Request body for saving the daily receive window. The two strings are sent as receive_start_time
 * and receive_end_time, are fixed at construction, and are not checked for format or order.
 */
package com.telbevik.keycustomer.ui.store.detail.entity.net;

import com.telbevik.keycustomer.JsonFieldName;

/**
 * 修改门店每日收货时间段
 */
public class StoreDeliveryTimeSaveParam {
    @JsonFieldName("receive_start_time")
    private String startTime;

    @JsonFieldName("receive_end_time")
    private String endTime;

    public StoreDeliveryTimeSaveParam(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}

/*
 * Two-level payload; data and vip_status may be null, so check node and data before reading the
 * status.
 */
package com.telbevik.keycustomer.domain;

/**
 * H5 refreshNotification 的参数：node 为 "Member" 时 data.vip_status 是新的会员状态
 */
public class MemberCallbackBean {
    private String node;
    private Data data;

    public String getNode() {
        return node;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String vip_status;

        public String getVip_status() {
            return vip_status;
        }
    }
}

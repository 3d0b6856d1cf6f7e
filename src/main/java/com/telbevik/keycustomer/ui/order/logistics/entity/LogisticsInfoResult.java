/*
 * Logistics tracking response: a list of trace entries from "order_trace" and order-level details
 * from "order_info", with deliverer and coordinate data nested inside. Several field names differ
 * from their keys, so read the annotation for the real source.
 */
package com.telbevik.keycustomer.ui.order.logistics.entity;

import com.telbevik.keycustomer.JsonFieldName;

import java.util.List;

public class LogisticsInfoResult {
    @JsonFieldName("order_trace")
    public List<LogisticsInfo> list;
    @JsonFieldName("order_info")
    public OrderInfo orderInfo;

    public static class LogisticsInfo {
        /**
         * Holds the "datetime" value, and title below holds the "note" text, despite the field
         * names.
         */
        @JsonFieldName("datetime")
        public String description;
        @JsonFieldName("show_afs")
        public boolean showAfs;
        @JsonFieldName("show_deliverer")
        public boolean showDeliverer;
        @JsonFieldName("note")
        public String title;
    }

    public static class OrderInfo {
        /**
         * Holds "status_name", while title further down holds "delivery_time".
         */
        @JsonFieldName("status_name")
        public String description;
        @JsonFieldName("order_trace_status")
        public String orderTraceStatus;
        /**
         * The key is spelled "logistics_campany" here; the string must match the response key
         * exactly for this field to be filled.
         */
        @JsonFieldName("logistics_campany")
        public String logisticsCompany;
        @JsonFieldName("logistics_company_point")
        public String logisticsCompanyPoint;
        @JsonFieldName("show_map")
        public boolean showMap;
        @JsonFieldName("show_map_point")
        public String showMapPoint;
        @JsonFieldName("delivery_time")
        public String title;
        public Deliverer deliverer;
        @JsonFieldName("afs_url")
        public String afsUrl;

        public Location position;
    }

    public static class Deliverer {
        @JsonFieldName("deliverer_name")
        public String delivererName;
        @JsonFieldName("deliverer_phone")
        public String delivererNumber;
        @JsonFieldName("deliverer_plate_number")
        public String delivererCarNumber;
    }

    /**
     * Coordinates for the deliverer, the warehouse and the company as doubles, which stay 0.0 when
     * unset; distance is kept as text.
     */
    public static class Location {
        public double deliverer_lng;
        public double deliverer_lat;
        public double warehouse_lng;
        public double warehouse_lat;
        public double company_lng;
        public double company_lat;
        public String distance;
    }
}

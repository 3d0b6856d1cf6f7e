/*
 * Holds an order's delivery and tracking details: channel, deliverer, phone, times, latest
 * tracking entry and express numbers. Only the two Int counts default to 0, so every nullable
 * field must be passed explicitly.
 */
package com.telbevik.keycustomer.domain

data class OrderTrackingInfo(var delivery_channel: String?,
                             var deliverer: String?,
                             var delivery_phone: String?,
                             var delivery_time: String?,
                             var last_tracking: String?,
                             var last_tracking_time: String?,
                             var express_num: Int = 0,
                             var to_express_list: Int = 0,
                             var express_no_list: List<String>?
)

/*
 * Pairs activity, unique, SSU and SKU ids and a name with one recommended SSUBean; no field has a
 * default.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity

data class RecommendBean(var big_activity_id: String,
                         var unique_id:String,
                         var ssu_id:String,
                         var sku_id: String,
                         var name: String,var recommend_ssu:SSUBean)

/*
 * Models one shopping-cart entry as a plain data holder, with its reminder info, activities and
 * packages attached, and child entries nested as further SSUBean lists so that a combo item forms
 * a tree.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity

import com.telbevik.keycustomer.domain.PromotionRemindInfo
import com.telbevik.keycustomer.domain.PurchasePriceRemindInfo
import com.telbevik.keycustomer.domain.StatusRemindInfo

/**
 * Only unique_id, ssu_id, status and num have no default, so every caller must supply them. Prices
 * and amounts are stored as strings, not numbers. Because this is a data class, equals and
 * hashCode cover every field, including the var ones, so changing num or status in place also
 * changes the hash.
 */
data class SSUBean(
    val unique_id: String,
    val ssu_id: String,
    val sku_id: String? = null,
    val big_activity_id: String? = null,//大活动id，有值表示为大活动
    var img_url: String? = null,//商品主图地址
    var name: String? = null,//商品名称
    var bi_name: String? = null,//商品goods_name
    var status: Int,//商品状态
    var num: Int,//数量
    val discount_amount: String? = null,//促销减购时的折扣价
    var sale_price: String? = null,//商品销售金额
    var format: String? = null,//单位
    var origin_price: String? = null,//商品原价
    var unit_price_desc: String? = null,//单价所需文本
    val suits_ssu_list: List<SSUBean>? = null,//组合购的子商品
    var purchase_price_remind_info: PurchasePriceRemindInfo? = null,//采购价提醒信息
    var promotion_remind_info: PromotionRemindInfo? = null,//促销提醒信息
    var status_remind_info: StatusRemindInfo? = null,//可购买状态提醒信息
    var packages: List<CartListResult.PackageInfo>? = null,//子组合数组
    var purchase_price_ssu_list: List<SSUBean>? = null,//采购价时的商品列表
    var activity_list: List<ActivityBean>? = null,//参与活动列表
    var total_amount: String? = null,
    var total_amount_desc: String? = null,
    val activity_type: Int = 0,//是否大活动商品
    val suits_detail_list: List<SSUBean>? = null,//购买组合内子商品
    var message: CartListResult.MessageInfo? = null,//购物车通知数据
    var list_type: String? = null
)

/*
 * Holds a unique id and three optional remind infos (status, promotion, purchase price), each read
 * from the snake_case JSON key named in its annotation. IGoodsCommonInfo's snake_case accessors
 * read and write the matching camel-case properties, so a change made through either name is seen
 * through the other. The unique id has only an overridden getter.
 */
package com.telbevik.keycustomer.ui.category.entity.bean

import androidx.annotation.Keep
import com.telbevik.keycustomer.JsonFieldName
import com.telbevik.keycustomer.domain.IGoodsCommonInfo
import com.telbevik.keycustomer.domain.PromotionRemindInfo
import com.telbevik.keycustomer.domain.PurchasePriceRemindInfo
import com.telbevik.keycustomer.domain.StatusRemindInfo

@Keep
data class GoodsCommonInfo(@JsonFieldName("unique_id")
                      var uniqueId: String,
                      @JsonFieldName("status_remind_info")
                      var statusRemindInfo: StatusRemindInfo?,
                      @JsonFieldName("promotion_remind_info")
                      var promotionRemindInfo: PromotionRemindInfo?,
                      @JsonFieldName("purchase_price_remind_info")
                      var purchasePriceRemindInfo: PurchasePriceRemindInfo?) : IGoodsCommonInfo {

    // Interface accessors delegate to the camel-case properties
    override fun getUnique_id(): String = uniqueId

    override fun getStatus_remind_info(): StatusRemindInfo? = statusRemindInfo

    /**
     * Null is accepted and clears the stored status info, so both accessors then return null.
     */
    override fun setStatus_remind_info(value: StatusRemindInfo?) {
        statusRemindInfo = value
    }

    override fun getPromotion_remind_info(): PromotionRemindInfo? = promotionRemindInfo

    override fun setPromotion_remind_info(value: PromotionRemindInfo?) {
        promotionRemindInfo = value
    }

    override fun getPurchase_price_remind_info(): PurchasePriceRemindInfo? = purchasePriceRemindInfo

    override fun setPurchase_price_remind_info(value: PurchasePriceRemindInfo?) {
        purchasePriceRemindInfo = value
    }
}

/*
 * Holds an order's money figures as the detail view receives them: total, amount paid at checkout,
 * freight, and the settling of a weight difference by an extra payment or a refund, along with the
 * debt and refund status codes and a button label. Amounts are kept as strings exactly as
 * supplied, so nothing here does arithmetic or formatting. The class is Serializable, so any field
 * type added later must be serializable too.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;

/**
 * 订单金额：合计、实付、运费，以及称重差异的补交/退还
 */
public class OrderDetailAmountInfo implements Serializable {
    // 合计
    private String total_amount;
    // 下单实付
    private String calculate_order_amount;
    // 运费
    private String freight_fee;
    // 重量差异：1 需补交，-1 应退还
    private int diff_type;
    // 实际调整金额，负数为退还
    private String reality_adjust_goods_amount;
    // 退还金额
    private String back_goods_amount;
    // 补交金额
    private String debt_amount;
    // 还需补交
    private String wait_debt_amount;
    // 补交状态：0 待补交，8 已还清
    private int debtStatus;
    // 退款状态：28 退款成功
    private int refundStatus;
    // 退货明细按钮文字
    private String is_link_back_goods;

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getCalculate_order_amount() {
        return calculate_order_amount;
    }

    public void setCalculate_order_amount(String calculate_order_amount) {
        this.calculate_order_amount = calculate_order_amount;
    }

    public String getFreight_fee() {
        return freight_fee;
    }

    public void setFreight_fee(String freight_fee) {
        this.freight_fee = freight_fee;
    }

    /**
     * Returns the stored value unchanged; a fresh instance reports 0, which is neither the 1 nor
     * the -1 case, so a caller that tests only those two values falls through for it.
     */
    public int getDiff_type() {
        return diff_type;
    }

    public void setDiff_type(int diff_type) {
        this.diff_type = diff_type;
    }

    /**
     * Amounts are plain strings and the sign of this one carries meaning, so any parsing of it has
     * to keep a leading minus.
     */
    public String getReality_adjust_goods_amount() {
        return reality_adjust_goods_amount;
    }

    public void setReality_adjust_goods_amount(String reality_adjust_goods_amount) {
        this.reality_adjust_goods_amount = reality_adjust_goods_amount;
    }

    public String getBack_goods_amount() {
        return back_goods_amount;
    }

    public void setBack_goods_amount(String back_goods_amount) {
        this.back_goods_amount = back_goods_amount;
    }

    public String getDebt_amount() {
        return debt_amount;
    }

    public void setDebt_amount(String debt_amount) {
        this.debt_amount = debt_amount;
    }

    public String getWait_debt_amount() {
        return wait_debt_amount;
    }

    public void setWait_debt_amount(String wait_debt_amount) {
        this.wait_debt_amount = wait_debt_amount;
    }

    /**
     * Both status codes start at 0 on a fresh instance, and for debtStatus 0 is the same as the
     * documented pending value, so an unset status reads as still waiting for payment.
     */
    public int getDebtStatus() {
        return debtStatus;
    }

    public void setDebtStatus(int debtStatus) {
        this.debtStatus = debtStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getIs_link_back_goods() {
        return is_link_back_goods;
    }

    public void setIs_link_back_goods(String is_link_back_goods) {
        this.is_link_back_goods = is_link_back_goods;
    }
}

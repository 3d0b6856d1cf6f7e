/*
 * Fills the sheet popup with one text line per coupon, built as the name, then two spaces and the
 * value, then the condition and the expiry each on a new line. Empty parts are left out, so a
 * coupon with a value and a condition but no expiry becomes "name  value\ncondition". A null or
 * empty list shows only the empty-state line.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.text.TextUtils;

import com.telbevik.keycustomer.net.result.GoodsDetailResult;

import java.util.List;

/**
 * 商品可用优惠券列表：券名、面额、使用条件与有效期
 */
public class CouponListPopup extends GoodsSheetPopup {
    public final BaseParams host;

    public CouponListPopup(Activity activity, BaseParams host, List<GoodsDetailResult.CouponTemp> coupons, OnDismissListener dismissListener) {
        super(activity, activity.getString(R.string.goods_coupon_title));
        this.host = host;
        setOnDismissListener(dismissListener);
        if (coupons == null || coupons.isEmpty()) {
            addLine(activity.getString(R.string.goods_coupon_empty));
            return;
        }
        for (GoodsDetailResult.CouponTemp coupon : coupons) {
            StringBuilder line = new StringBuilder();
            line.append(coupon.getCoupon_name());
            if (!TextUtils.isEmpty(coupon.getValue())) {
                line.append("  ").append(coupon.getValue());
            }
            if (!TextUtils.isEmpty(coupon.getCondition_detail())) {
                line.append("\n").append(coupon.getCondition_detail());
            }
            if (!TextUtils.isEmpty(coupon.getExpire_str())) {
                line.append("\n").append(coupon.getExpire_str());
            }
            addLine(line);
        }
    }
}

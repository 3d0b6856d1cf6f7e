/*
 * Response model for the coupon list request. The base result wraps a Data payload that splits
 * coupons into an available list and an unavailable list, and each list stays null until its
 * setter runs.
 */
package com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity;

import com.telbevik.keycustomer.net.result.BaseResult;

import java.util.List;

public class AvailableCouponsResult extends BaseResult<AvailableCouponsResult.Data> {

    public static class Data {
        private List<NewCoupon> available;
        private List<NewCoupon> unavailable;

        public List<NewCoupon> getAvailable() {
            return available;
        }

        public List<NewCoupon> getUnavailable() {
            return unavailable;
        }

        public void setAvailable(List<NewCoupon> available) {
            this.available = available;
        }

        public void setUnavailable(List<NewCoupon> unavailable) {
            this.unavailable = unavailable;
        }
    }
}

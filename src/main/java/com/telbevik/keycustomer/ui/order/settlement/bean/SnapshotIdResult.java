/*
 * Result of checkCartData: BaseResult wraps Data, which carries an error message object, a
 * PayWayBean list and an array of PackageDepositItem warnings, each a color and text pair.
 */
package com.telbevik.keycustomer.ui.order.settlement.bean;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.domain.PayWayBean;
import com.telbevik.keycustomer.net.result.BaseResult;

import java.util.List;

@Keep
public class SnapshotIdResult extends BaseResult<SnapshotIdResult.Data> {

    public static class Data {
        /**
         * Fully qualified to use the domain Error class rather than java.lang.Error.
         */
        private com.telbevik.keycustomer.domain.Error message;
        private List<PayWayBean> pay_way_list;

        /**
         * An array rather than a List; null when not set.
         */
        private PackageDepositItem[] warnings;

        public com.telbevik.keycustomer.domain.Error getMessage() {
            return message;
        }

        public List<PayWayBean> getPay_way_list() {
            return pay_way_list;
        }

        public PackageDepositItem[] getWarnings() {
            return warnings;
        }

        public void setMessage(com.telbevik.keycustomer.domain.Error message) {
            this.message = message;
        }

        public void setPay_way_list(List<PayWayBean> pay_way_list) {
            this.pay_way_list = pay_way_list;
        }

        public void setWarnings(PackageDepositItem[] warnings) {
            this.warnings = warnings;
        }

        @Override
        public String toString() {
            // Builds the string from message and pay_way_list only, each wrapped in single quotes.
            return "Data{" +
                    "message='" + message + '\'' +
                    ", pay_way_list='" + pay_way_list + '\'' +
                    '}';
        }
    }

    public static class PackageDepositItem {
        public String color;
        public String text;
    }
}

/*
 * Response type whose Data payload holds an order_id String and a pay_amount double.
 */
package com.telbevik.keycustomer.net.result;

public class CreateOrderResult extends BaseResult<CreateOrderResult.Data> {

    public static class Data {
        private String order_id;
        /**
         * Held as a double, so sums built from it can pick up binary rounding error, as 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double pay_amount;

        public String getOrder_id() {
            return order_id;
        }

        public double getPay_amount() {
            return pay_amount;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPay_amount(double pay_amount) {
            this.pay_amount = pay_amount;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "order_id='" + order_id + '\'' +
                    ", pay_amount=" + pay_amount +
                    '}';
        }
    }
}

/*
 * Response to a cancel-eligibility check, read before the confirm dialog is shown.
 */
package com.telbevik.keycustomer.net.result;

/**
 * 取消订单前的可取消状态：ret == 1 时可取消，data.msg 是取消确认框的提示文案，data.order_id 是要取消的订单
 */
public class OrderCancelableStateResult extends BaseResult<OrderCancelableStateResult.Data> {

    public static class Data {
        private String msg;
        private String order_id;

        /**
         * The accessors are named getOrderId and setOrderId, while the field keeps its underscore
         * name order_id.
         */
        public String getOrderId() {
            return order_id;
        }

        public void setOrderId(String orderId) {
            this.order_id = orderId;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}

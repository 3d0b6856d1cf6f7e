/*
 * Response type whose Data payload reports an integer has_repeat flag, two message lines, a
 * sku_ids string, a freight message and an OderDetailScoreInfo object; plain getters and setters
 * store and return these fields unchanged.
 */
package com.telbevik.keycustomer.net.result;

import com.telbevik.keycustomer.domain.OderDetailScoreInfo;

public class HasRepeatOrderResult extends BaseResult<HasRepeatOrderResult.Data> {

    public static class Data {

        /**
         * An int rather than a boolean, so it reads 0 until set and callers test it against
         * specific values.
         */
        private int has_repeat;
        /**
         * The two message rows are separate fields, each null until set.
         */
        private String msg_row1;
        private String msg_row2;
        /**
         * A single String rather than a list; any splitting into separate ids is left to the
         * caller.
         */
        private String sku_ids;
        private String freight_msg;
        /**
         * Not included in toString, so log output from that method shows no score details.
         */
        private OderDetailScoreInfo user_score_info;

        public String getFreight_msg() {
            return freight_msg;
        }

        public int getHas_repeat() {
            return has_repeat;
        }

        public String getMsg_row1() {
            return msg_row1;
        }

        public String getMsg_row2() {
            return msg_row2;
        }

        public String getSku_ids() {
            return sku_ids;
        }

        public OderDetailScoreInfo getUser_score_info() {
            return user_score_info;
        }

        public void setFreight_msg(String freight_msg) {
            this.freight_msg = freight_msg;
        }

        public void setHas_repeat(int has_repeat) {
            this.has_repeat = has_repeat;
        }

        public void setMsg_row1(String msg_row1) {
            this.msg_row1 = msg_row1;
        }

        public void setMsg_row2(String msg_row2) {
            this.msg_row2 = msg_row2;
        }

        public void setSku_ids(String sku_ids) {
            this.sku_ids = sku_ids;
        }

        public void setUser_score_info(OderDetailScoreInfo user_score_info) {
            this.user_score_info = user_score_info;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "has_repeat=" + has_repeat +
                    ", msg_row1='" + msg_row1 + '\'' +
                    ", msg_row2='" + msg_row2 + '\'' +
                    ", sku_ids='" + sku_ids + '\'' +
                    ", freight_msg='" + freight_msg + '\'' +
                    '}';
        }
    }
}

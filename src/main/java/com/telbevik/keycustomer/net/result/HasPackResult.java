/*
 * Response that says whether packaging is waiting to be returned; has_pack is an int flag that is
 * 0 when absent, and msg may be null.
 */
package com.telbevik.keycustomer.net.result;

/**
 * 是否有待退的包装物（周转箱等）；有时 msg 是提示文案
 */
public class HasPackResult extends BaseResult<HasPackResult.Data> {

    public static class Data {
        private int has_pack;
        private String msg;

        public int getHas_pack() {
            return has_pack;
        }

        public String getMsg() {
            return msg;
        }
    }
}

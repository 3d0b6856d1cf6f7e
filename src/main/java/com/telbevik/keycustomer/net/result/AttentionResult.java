/*
 * Response to a follow or unfollow request; data carries the status the server kept and a message
 * to show, and success depends on ret as in BaseResult.
 */
package com.telbevik.keycustomer.net.result;

/**
 * 关注结果：服务端保存后的关注状态与提示语
 */
public class AttentionResult extends BaseResult<AttentionResult.Data> {

    public static class Data {
        private int status;
        private String tips;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}

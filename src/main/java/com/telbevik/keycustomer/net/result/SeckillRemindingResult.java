/*
 * Response to setting a flash-sale reminder; data holds one message string, null if absent, and
 * success depends on ret as in BaseResult.
 */
package com.telbevik.keycustomer.net.result;

/**
 * 秒杀开抢提醒的设置结果：data.msg 为提示语
 */
public class SeckillRemindingResult extends BaseResult<SeckillRemindingResult.Data> {

    public static class Data {
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}

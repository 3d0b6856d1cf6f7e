/*
 * Response whose data carries a single invite URL string, null if the payload leaves it out.
 */
package com.telbevik.keycustomer.net.result;

/**
 * 邀请链接：data.url 生成二维码
 */
public class MineGetInviteCodeResponse extends BaseResult<MineGetInviteCodeResponse.Data> {

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

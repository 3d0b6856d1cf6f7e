/*
 * Request body that names a message by msg_id. The constructor fixes platform and appkey_version
 * to "1". Only msg_id has accessors, so the two fixed values cannot be changed afterwards.
 */
package com.telbevik.keycustomer.net.params;

import com.telbevik.keycustomer.JsonFieldName;

public class MarkMessageParam {
    @JsonFieldName("msg_id")
    private String msg_id;
    @JsonFieldName("platform")
    private String platform;
    @JsonFieldName("appkey_version")
    private String appkey_version;

    public MarkMessageParam(String msg_id) {
        this.msg_id = msg_id;
        platform = "1";
        appkey_version = "1";
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}

package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.params.MarkMessageParam;
import com.telbevik.keycustomer.net.result.MarkMessageResult;

/**
 * 推送消息
 */
public interface MessageApi {
    /**
     * 标记一条推送消息为已读
     */
    @POST("api/mallkeyaccount/messageApi/markMessage")
    ApiCall<MarkMessageResult> markMessage(@Body MarkMessageParam param);
}

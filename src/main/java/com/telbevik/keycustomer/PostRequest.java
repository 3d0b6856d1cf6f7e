/*
 * Request fixed to POST: postRequest hands its map, callback, encryption flag and extra string
 * unchanged to BaseRequest.send.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import java.util.Map;

public class PostRequest extends BaseRequest {

    public PostRequest(String url, Context context) {
        super(url,context);
    }

    public void postRequest(Map<String, String> map, ResponseCallback responseCallback, Boolean isEncrypt, String s) {
        super.send(HttpMethod.POST,map, responseCallback, isEncrypt, s);
    }

}

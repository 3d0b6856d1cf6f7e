/*
 * Plain public fields for a gateway request; device_type starts at 1, and every other field is
 * left for the caller to fill.
 */
package com.telbevik.loginlibrary.bean;

/**
 * passport 网关请求体：接口名、业务参数 JSON、时间戳与签名
 */
public class RequestBean {
    public String app_key;
    public String device_json;
    public int device_type = 1;
    public String method;
    public String param_json;
    public long timestamp;
    public String sign;
}

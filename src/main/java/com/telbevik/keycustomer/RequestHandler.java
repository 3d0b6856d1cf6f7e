package com.telbevik.keycustomer;

/**
 * 可替换 RequestHelper 默认执行方式的请求处理器
 */
public interface RequestHandler {
    <T> void handle(ApiCall<T> call, RequestCallback2 callback);
}

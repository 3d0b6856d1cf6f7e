package com.telbevik.keycustomer;

/**
 * 商品列表、详情页里的埋点参数，即 {@link TrackParams}
 */
public class EventParams extends TrackParams {
}

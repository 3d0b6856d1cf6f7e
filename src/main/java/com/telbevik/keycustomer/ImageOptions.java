package com.telbevik.keycustomer;

import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载选项（占位图、错误图、变换等），即 Glide 的 RequestOptions。
 */
public class ImageOptions extends RequestOptions {
}

package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.result.BaseResult;

/**
 * 只看 ret / error 的通用返回
 */
public class CommonResponse extends BaseResult<Object> {
}

package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.result.BaseResult;

/**
 * 退出登录等只返回结果文本的接口（成功时 data 为 "success"）
 */
public class CompanyChangeResult extends BaseResult<String> {
}

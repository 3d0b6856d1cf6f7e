package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.result.BaseResult;

/**
 * 退出登录（dmall/api/login/logout）的返回，成功时 data 为 "success"
 */
public final class CompanyChangeResult extends BaseResult<String> {
}

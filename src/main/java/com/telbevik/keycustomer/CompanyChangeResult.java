package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.result.BaseResult;

/**
<<<<<<< HEAD
 * 退出登录等只返回结果文本的接口（成功时 data 为 "success"）
 */
public class CompanyChangeResult extends BaseResult<String> {
=======
 * 退出登录（dmall/api/login/logout）的返回，成功时 data 为 "success"
 */
public final class CompanyChangeResult extends BaseResult<String> {
>>>>>>> store
}

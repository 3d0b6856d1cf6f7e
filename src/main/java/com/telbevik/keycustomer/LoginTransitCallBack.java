/*
 * Each outcome carries its own payload: success gets a ChangeCompanyResult, transit gets an int
 * status and an Error.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.domain.Error;

/**
 * 票据登录商城的结果：成功，或转到门店状态页（status 见 StoreStatus.STATUS）
 */
public interface LoginTransitCallBack {
    void onLoginSuccess(ChangeCompanyResult result);

    void onLoginTransit(int status, Error error);
}

/*
 * Declares the single login entry point that callers use to open the login page.
 */
package com.telbevik.keycustomer.router.login;

public interface IKeyCustomerLogin {
    /**
     * 登录
     */
    void login();
}

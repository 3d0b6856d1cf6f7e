/*
 * Response type whose payload is a LoginDataResult from the domain package.
 */
package com.telbevik.keycustomer.net.result;

import com.telbevik.keycustomer.domain.LoginDataResult;

public class LoginResultResponse extends BaseResult<LoginDataResult> {
}

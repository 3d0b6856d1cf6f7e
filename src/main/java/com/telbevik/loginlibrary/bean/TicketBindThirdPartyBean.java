/*
 * A Serializable holder for is_bind, kept as a string and exposed only through a getter.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

/**
 * 通过票据绑定三方账号的结果
 */
public class TicketBindThirdPartyBean implements Serializable {
    private String is_bind;

    public String getIs_bind() {
        return is_bind;
    }
}

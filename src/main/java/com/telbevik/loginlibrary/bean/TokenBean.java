/*
 * A single public token field; unlike most beans here, it is not Serializable.
 */
package com.telbevik.loginlibrary.bean;

/**
 * 运营商取号结果
 */
public class TokenBean {
    public String token;
}

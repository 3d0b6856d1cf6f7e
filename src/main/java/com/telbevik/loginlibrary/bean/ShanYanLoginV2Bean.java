/*
 * A Serializable pair of public token and app_id fields with no behaviour.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

/**
 * 闪验一键登录取号结果，提交给 passport 换取登录票据
 */
public class ShanYanLoginV2Bean implements Serializable {
    public String token;
    public String app_id;
}

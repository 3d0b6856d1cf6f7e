/*
 * Holds one agreement's display title and url as public fields. It is Serializable, so it can be
 * placed in page arguments.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

/**
 * 登录页展示的协议：标题和地址
 */
public class AgreementBean implements Serializable {
    public String title;
    public String url;
}

package com.telbevik.android.cms.config;

/**
 * @description: 变量
 */
public class ConstantValues {

    /**
     * 货币符号
     */
    public static final String YUAN = "¥";
}

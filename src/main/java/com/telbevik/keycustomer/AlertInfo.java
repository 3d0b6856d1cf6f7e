package com.telbevik.keycustomer;

/**
 * 弹框标题、正文的文字样式。
 */
public class AlertInfo extends BaseBuilder<AlertInfo> {
}

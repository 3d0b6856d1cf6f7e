package com.telbevik.keycustomer.domain;

import java.io.Serializable;

/**
 * 下单后的积分信息（重复订单检查的结果里带回；页面不读它的字段）
 */
public class OderDetailScoreInfo implements Serializable {
}

package com.telbevik.keycustomer;

/**
 * 首页采购品类需要重新加载
 */
public class PurchaseCategoryRefreshEvent {
}

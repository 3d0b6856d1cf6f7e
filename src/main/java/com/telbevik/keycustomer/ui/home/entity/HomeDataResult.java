package com.telbevik.keycustomer.ui.home.entity;

import com.telbevik.keycustomer.net.result.BaseResult;

/**
 * 首页
 */
public class HomeDataResult extends BaseResult<HomeData> {
}

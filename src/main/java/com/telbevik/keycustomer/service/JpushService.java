package com.telbevik.keycustomer.service;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送专用的Service
 */
public class JpushService extends JCommonService {

}

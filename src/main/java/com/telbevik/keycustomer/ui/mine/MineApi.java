/*
 * Declares the personal center POST. MineFragment creates it through ServiceFactory and runs the
 * ApiCall with RequestHelper each time the tab is shown.
 */
package com.telbevik.keycustomer.ui.mine;

import com.telbevik.keycustomer.ApiCall;
import com.telbevik.keycustomer.POST;
import com.telbevik.keycustomer.net.result.PersonalcenterResult;

/**
 * 个人中心（我的）页面的数据接口
 */
public interface MineApi {
    @POST("api/mallkeyaccount/personalCenterApi/getPersonalCenter")
    ApiCall<PersonalcenterResult> getPersonalCenter();
}

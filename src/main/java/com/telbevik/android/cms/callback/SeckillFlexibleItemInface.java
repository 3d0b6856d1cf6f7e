/*
 * Operations a flash-sale item asks its host to perform. These cover reporting the end of the
 * sale, sending click, exposure and label tracking events keyed by position and module codes, and
 * refreshing. They also cover adding a SKU to the cart, opening a page with parameters and loading
 * one module's data.
 */
package com.telbevik.android.cms.callback;

import android.view.View;

import com.telbevik.android.cms.bean.SeckillFlexibleItemBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :  秒杀item 需要的方法
 */
public interface SeckillFlexibleItemInface {
    /**
     * 秒杀时间结束事件
     */
    void delayedSeckillEventd();

    /**
     * 新埋点-点击商品事件
     */
    void newClickEventBuilder(int position, String moduleCode, Map<String, Object> labels, SeckillFlexibleItemBean item);

    /**
     * 新的曝光事件
     * @param position
     * @param gb_code
     * @param params
     */
    void newExposureEventBuilder(int position ,String gb_code, Map<String, Object> params);

    /**
     * 下拉刷新方法
     */
    void refreshHomePageEvent();

    /**
     * 点击加入购物车
     * @param view
     * @param sskuBean
     */
    void addCart(View view, SeckillFlexibleItemBean.DataBeanXX.DataBeanX sskuBean);

    /**
     * 跳转页面
     */
    void cmsStartPage(String hostContentContent, String title, HashMap<String, String> params);

    /**
     * 获取指定模块数据
     * @param moudle
     */
    void getdatabymodulecode(long time, String moudle);

    /**
     * Takes the same SKU bean type that addCart receives.
     */
    void showHotGoodsInfo(SeckillFlexibleItemBean.DataBeanXX.DataBeanX sskuBean);

    /** 上传标签点击 */
    void uploadClick(String gb_code, String gb_module_code, String gb_event_code);
}

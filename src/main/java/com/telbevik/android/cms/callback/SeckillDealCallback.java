/*
 * Callback handed the next SeckillFlexibleItemBean to deal with.
 */
package com.telbevik.android.cms.callback;

import com.telbevik.android.cms.bean.SeckillFlexibleItemBean;

/**
 * Description :  限时秒杀处理方案
 */
public interface SeckillDealCallback {

    void nextBean(SeckillFlexibleItemBean seckillFlexibleItemBean);
}

/*
 * Plain holder with getters and setters for the banner, flash-sale and marketing-goods parts of
 * one floor. Nothing links the three fields, and readers must null-check each getter because any
 * part can be absent.
 */
package com.telbevik.android.cms.bean;

/**
 * 组合楼层：轮播图、秒杀和营销商品三个子模块，缺少的部分为 null。
 */
public class CombinationBean {
    private BannerItemInfo bannerItemInfo;
    private SeckillFlexibleItemBean seckillFlexibleBean;
    private MarketGoodsBean marketGoodsBean;

    public BannerItemInfo getBannerItemInfo() {
        return bannerItemInfo;
    }

    public void setBannerItemInfo(BannerItemInfo bannerItemInfo) {
        this.bannerItemInfo = bannerItemInfo;
    }

    public SeckillFlexibleItemBean getSeckillFlexibleBean() {
        return seckillFlexibleBean;
    }

    public void setSeckillFlexibleBean(SeckillFlexibleItemBean seckillFlexibleBean) {
        this.seckillFlexibleBean = seckillFlexibleBean;
    }

    public MarketGoodsBean getMarketGoodsBean() {
        return marketGoodsBean;
    }

    public void setMarketGoodsBean(MarketGoodsBean marketGoodsBean) {
        this.marketGoodsBean = marketGoodsBean;
    }
}

/*
 * Bundles everything one parse of the home page yields so it can be handed over as a single
 * object. Each part has its own setter and may be left null. cmsIdList and feedTabBean have
 * setters but no getters, so they cannot be read back through this class.
 */
package com.telbevik.android.cms.bean;

import com.google.gson.JsonObject;
import com.telbevik.android.cms.item.CmsDialog;
import com.telbevik.android.cms.item.CmsFloatWindow;
import com.telbevik.keycustomer.AdapterItem2;

import java.util.List;

/**
 * CmsDataUtils 解析出的首页数据：列表项、每项对应的 CMS id、商品楼层原始数据、弹窗、浮窗和锚点。
 */
public class CmsDataItem {
    private List<AdapterItem2> list;
    private List<String> cmsIdList;
    /**
     * Goods floors are kept as untyped Gson JsonObjects rather than beans, so readers pick fields
     * by key themselves.
     */
    private List<JsonObject> cmsGoods;
    private CmsDialog cmsDialog;
    private CmsFloatWindow cmsFloatWindow;
    private FeedTabBean feedTabBean;

    public List<AdapterItem2> getList() {
        return list;
    }

    public void setList(List<AdapterItem2> list) {
        this.list = list;
    }

    public void setCmsIdList(List<String> cmsIdList) {
        this.cmsIdList = cmsIdList;
    }

    public List<JsonObject> getCmsGoods() {
        return cmsGoods;
    }

    public void setCmsGoods(List<JsonObject> cmsGoods) {
        this.cmsGoods = cmsGoods;
    }

    public CmsDialog getCmsDialog() {
        return cmsDialog;
    }

    public void setCmsDialog(CmsDialog cmsDialog) {
        this.cmsDialog = cmsDialog;
    }

    public CmsFloatWindow getCmsFloatWindow() {
        return cmsFloatWindow;
    }

    public void setCmsFloatWindow(CmsFloatWindow cmsFloatWindow) {
        this.cmsFloatWindow = cmsFloatWindow;
    }

    public void setFeedTabBean(FeedTabBean feedTabBean) {
        this.feedTabBean = feedTabBean;
    }
}

/*
 * Carries a purchase-cart promotion list as a BaseResult typed on Data. Data holds a PromotionInfo
 * header with an icon and a title, an int modePadding, and a list of ssu entries. Those entries
 * reuse the SsuListBean type nested in SearchKeyWordResult.SkuListBean, so they share their shape
 * with search results.
 */
package com.telbevik.keycustomer.net.result;

import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

import java.io.Serializable;
import java.util.List;

/**
 * 采购车促销商品列表
 */

public class PurchasePromotionResult extends BaseResult<PurchasePromotionResult.Data> {

    /**
     * Header for the promotion list, holding only an icon string and a title string.
     */
    public static class PromotionInfo implements Serializable {
        private String icon;
        private String title;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class Data implements Serializable {
        private PromotionInfo ui_info;
        private int modePadding;
        /**
         * Typed as the search result's nested SsuListBean, so any change to that class changes
         * these entries too.
         */
        private List<SearchKeyWordResult.SkuListBean.SsuListBean> ssu_list;

        public int getModePadding() {
            return modePadding;
        }

        public List<SearchKeyWordResult.SkuListBean.SsuListBean> getSsu_list() {
            return ssu_list;
        }

        public PromotionInfo getUi_info() {
            return ui_info;
        }

        public void setModePadding(int modePadding) {
            this.modePadding = modePadding;
        }

        public void setSsu_list(List<SearchKeyWordResult.SkuListBean.SsuListBean> ssu_list) {
            this.ssu_list = ssu_list;
        }

        public void setUi_info(PromotionInfo ui_info) {
            this.ui_info = ui_info;
        }
    }
}

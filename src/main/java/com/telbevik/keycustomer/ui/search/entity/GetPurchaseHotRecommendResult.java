/*
 * Holds the parsed hot-recommend search response: a BaseResult whose payload type is Data. Data
 * carries a list of hot words, one default word and a list of SKU images. Field names follow
 * snake_case keys, and @JsonFieldName names the key on each field in Data, HotWord and
 * DefaultWord. HotWord and DefaultWord share ad_position, ad_info_id, ad_tag, word and app_url.
 * HotWord adds a company code and text and background colors.
 */
package com.telbevik.keycustomer.ui.search.entity;

import com.telbevik.keycustomer.JsonFieldName;
import com.telbevik.keycustomer.net.result.BaseResult;

import java.util.List;

public class GetPurchaseHotRecommendResult extends BaseResult<GetPurchaseHotRecommendResult.Data> {


    /**
     * Plain holder with no defaults applied, so any of the three fields may be null until set. The
     * getters return the stored references as they are.
     */
    public static class Data{

        @JsonFieldName(value = "hot_word")
        private List<HotWord> hot_word;

        @JsonFieldName(value = "default_word")

        private DefaultWord default_word;

        @JsonFieldName(value = "sku_list")
        private List<SkuList> sku_list;

        public DefaultWord getDefault_word() {
            return default_word;
        }

        public List<HotWord> getHot_word() {
            return hot_word;
        }

        public List<SkuList> getSku_list() {
            return sku_list;
        }

        public void setDefault_word(DefaultWord default_word) {
            this.default_word = default_word;
        }

        public void setHot_word(List<HotWord> hot_word) {
            this.hot_word = hot_word;
        }

        public void setSku_list(List<SkuList> sku_list) {
            this.sku_list = sku_list;
        }

        /**
         * sku_list is left out of this text, so logged output shows only the hot words and the
         * default word.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "hot_word=" + hot_word +
                    ", default_word=" + default_word +
                    '}';
        }

        /**
         * One entry of hot_word. Colors are kept as the raw strings received and are not parsed or
         * checked here, so a view applying them must handle null or malformed values itself.
         */
        public static class HotWord{


            @JsonFieldName(value = "company_code")
            private Integer company_code;

            public void setCompany_code(Integer company_code) {
                this.company_code = company_code;
            }

            @JsonFieldName(value = "ad_position")
            private String ad_position;

            @JsonFieldName(value = "ad_info_id")
            private String ad_info_id;

            @JsonFieldName(value = "ad_tag")
            private String ad_tag;

            @JsonFieldName(value = "word")
            private String word;

            @JsonFieldName(value = "app_url")
            private String app_url;

            @JsonFieldName(value = "text_color")
            private String text_color;

            public String getText_color() {
                return text_color;
            }

            public void setText_color(String text_color) {
                this.text_color = text_color;
            }

            @JsonFieldName(value = "background_color")
            private String background_color;

            public void setBackground_color(String background_color) {
                this.background_color = background_color;
            }

            public String getBackground_color() {
                return background_color;
            }

            public String getAd_position() {
                return ad_position;
            }

            public void setAd_position(String ad_position) {
                this.ad_position = ad_position;
            }

            public String getAd_info_id() {
                return ad_info_id;
            }

            public void setAd_info_id(String ad_info_id) {
                this.ad_info_id = ad_info_id;
            }

            public String getAd_tag() {
                return ad_tag;
            }

            public void setAd_tag(String ad_tag) {
                this.ad_tag = ad_tag;
            }

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public String getApp_url() {
                return app_url;
            }

            public void setApp_url(String app_url) {
                this.app_url = app_url;
            }

            /**
             * Replaces a null company code with 0 and stores it, so this getter never returns null
             * and its first call can change the field. For example, a hot word read without
             * company_code returns 0, and a later setCompany_code still overrides that.
             */
            public Integer getCompany_code() {
                if(company_code==null){
                    company_code =0;
                }
                return company_code;
            }

            @Override
            public String toString() {
                // company_code and both colors are not part of this text.
                return "HotWord{" +
                        "ad_position='" + ad_position + '\'' +
                        ", ad_info_id='" + ad_info_id + '\'' +
                        ", ad_tag='" + ad_tag + '\'' +
                        ", word='" + word + '\'' +
                        ", app_url='" + app_url + '\'' +
                        '}';
            }
        }


        /**
         * The single default_word entry, with the same five keyed fields as HotWord but no company
         * code or colors.
         */
        public static class DefaultWord{

            @JsonFieldName(value = "ad_position")
            private String ad_position;

            @JsonFieldName(value = "ad_info_id")
            private String ad_info_id;

            @JsonFieldName(value = "ad_tag")
            private String ad_tag;

            @JsonFieldName(value = "word")
            private String word;

            @JsonFieldName(value = "app_url")
            private String app_url;

            public String getAd_position() {
                return ad_position;
            }

            public void setAd_position(String ad_position) {
                this.ad_position = ad_position;
            }

            public String getAd_info_id() {
                return ad_info_id;
            }

            public void setAd_info_id(String ad_info_id) {
                this.ad_info_id = ad_info_id;
            }

            public String getAd_tag() {
                return ad_tag;
            }

            public void setAd_tag(String ad_tag) {
                this.ad_tag = ad_tag;
            }

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public String getApp_url() {
                return app_url;
            }

            public void setApp_url(String app_url) {
                this.app_url = app_url;
            }

            @Override
            public String toString() {
                return "DefaultWord{" +
                        "ad_position='" + ad_position + '\'' +
                        ", ad_info_id='" + ad_info_id + '\'' +
                        ", ad_tag='" + ad_tag + '\'' +
                        ", word='" + word + '\'' +
                        ", app_url='" + app_url + '\'' +
                        '}';
            }
        }


        public static class SkuList{
            private String sku_img;

            public String getSku_img() {
                return sku_img;
            }

            public void setSku_img(String sku_img) {
                this.sku_img = sku_img;
            }


        }






    }



}

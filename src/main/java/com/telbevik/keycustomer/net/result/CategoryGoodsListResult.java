/*
 * Response type whose payload is a list of SkuInfo goods entries; AllGoodsListResult reuses the
 * same SkuInfo type for its rows. Each SkuInfo holds display text, prices kept as Strings,
 * promotion data, SsuInfo items both as a list and as one single item, and appointment data in the
 * nested AppointInfoBean. SsuInfo adds an int tag to the fields it inherits from
 * GoodsBaseInfo<ComboInfo>. Getters return fields as stored and setters assign their argument as
 * given, with no validation or copying.
 */
package com.telbevik.keycustomer.net.result;

import com.telbevik.keycustomer.domain.ComboInfo;
import com.telbevik.keycustomer.domain.GoodsBaseInfo;
import com.telbevik.keycustomer.domain.PromotionRemindInfo;
import com.telbevik.keycustomer.domain.PromotionTag;
import com.telbevik.keycustomer.ui.category.entity.bean.PackageGoodsResult;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryGoodsListResult extends BaseResult<List<CategoryGoodsListResult.SkuInfo>> {
    /**
     * Only tag is declared here; every other field comes from GoodsBaseInfo, parameterised with
     * ComboInfo.
     */
    public static class SsuInfo extends GoodsBaseInfo<ComboInfo> {
        /**
         * An int that reads 0 until set; nothing in this class gives its values a meaning.
         */
        private int tag;

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        /**
         * Prints only the tag, so inherited GoodsBaseInfo fields do not appear in the output.
         */
        @Override
        public String toString() {
            return "SsuInfo{" +
                    ", tag=" + tag +
                    '}';
        }
    }


    /**
     * One goods entry; ssu_list and the single ssuIfo are independent fields, so setting one
     * neither fills nor changes the other.
     */
    public static class SkuInfo {
        /**
         * The identifier is a String, so comparisons must use equals rather than ==.
         */
        private String sku_id;
        private String name;
        private String alias_name;
        private String img_url;
        private String sku_unit;
        /**
         * Price bounds are Strings holding whatever text the source supplied; any arithmetic or
         * comparison needs parsing first, and a null or non-numeric value fails to parse.
         */
        private String min_price;
        private String max_price;
        /**
         * promote_tag_pics holds Strings and promote_type holds boxed Integers; both are null
         * until set, and their getters hand back the list itself.
         */
        private List<String> promote_tag_pics;
        private List<Integer> promote_type;
        private List<SsuInfo> ssu_list;
        /**
         * pop_type reads 0 until set; pop_short_name beside it is a separate String, and nothing
         * here links the two.
         */
        private int pop_type;
        private String pop_short_name;
        /**
         * Set by the one-argument constructor; the no-argument constructor leaves it null.
         */
        private SsuInfo ssuIfo;
        /**
         * tag and promote_tag are both ints that default to 0 and are set independently.
         */
        private int tag;
        private int promote_tag;
        /**
         * Declared beside min_weight_price, max_weight_price and weight_price_unit, but no code
         * here links the flag to those fields, so callers decide when to read them.
         */
        private int is_show_weight_unit_price;
        private String min_weight_price;
        private String max_weight_price;
        private String weight_price_unit;
        /**
         * price_shield is an int and shield_text is a String; this class never derives one from
         * the other.
         */
        private int price_shield;
        private String shield_text;
        /**
         * Declared as ArrayList rather than List, so setPromote_type_arr accepts only ArrayList
         * instances and cannot take an Arrays.asList or List.of result.
         */
        private ArrayList<PromotionRemindInfo.GoodsListPromote> promote_type_arr;
        /**
         * tags_list holds PromotionTag objects and is kept apart from promote_type_arr; both are
         * null until set.
         */
        private List<PromotionTag> tags_list;
        /**
         * Typed as SearchKeyWordResult.TrialInfo, so this goods type depends on a nested class of
         * the search result.
         */
        private SearchKeyWordResult.TrialInfo trail_info;
        /**
         * A String like the other prices.
         */
        private String discount_price;
        private SearchKeyWordResult.ReplaceInfo replace_info;
        /**
         * labels is a List of Strings while goods_labels below is a String array; the two are
         * independent fields.
         */
        private List<String> labels;
        /**
         * Holds the AppointInfoBean declared below; null until set.
         */
        private AppointInfoBean appoint_info;
        private PackageGoodsResult packageGoodsResult;
        /**
         * An array, not a List; toString prints it with Arrays.toString so its elements show
         * instead of an identity hash.
         */
        private String[] goods_labels;
        private String sku_all_format;
        /**
         * CmsBanner is a type from this same package and is also the payload type of
         * CmsDriverOperationResult.
         */
        private CmsBanner cmsBanner;
        private String  expect_arrived_remind;

        /**
         * Wraps one SsuInfo and leaves every other field at its default: null for references and 0
         * for ints.
         */
        public SkuInfo(SsuInfo ssuInfo) {
            ssuIfo = ssuInfo;
        }

        /**
         * Declared explicitly because defining the one-argument constructor removes Java's
         * implicit no-argument constructor.
         */
        public SkuInfo() {
        }

        public String getAlias_name() {
            return alias_name;
        }

        public AppointInfoBean getAppoint_info() {
            return appoint_info;
        }

        public CmsBanner getCmsBanner() {
            return cmsBanner;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getExpect_arrived_remind() {
            return expect_arrived_remind;
        }

        /**
         * Returns the stored array itself, so writing into it changes this SkuInfo.
         */
        public String[] getGoods_labels() {
            return goods_labels;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getIs_show_weight_unit_price() {
            return is_show_weight_unit_price;
        }

        public List<String> getLabels() {
            return labels;
        }

        public String getMax_price() {
            return max_price;
        }

        public String getMax_weight_price() {
            return max_weight_price;
        }

        public String getMin_price() {
            return min_price;
        }

        public String getMin_weight_price() {
            return min_weight_price;
        }

        public String getName() {
            return name;
        }

        public PackageGoodsResult getPackageGoodsResult() {
            return packageGoodsResult;
        }

        public String getPop_short_name() {
            return pop_short_name;
        }

        public int getPop_type() {
            return pop_type;
        }

        public int getPrice_shield() {
            return price_shield;
        }

        public int getPromote_tag() {
            return promote_tag;
        }

        public List<String> getPromote_tag_pics() {
            return promote_tag_pics;
        }

        public List<Integer> getPromote_type() {
            return promote_type;
        }

        /**
         * Returns the ArrayList itself; adding to it changes this object's promotion list.
         */
        public ArrayList<PromotionRemindInfo.GoodsListPromote> getPromote_type_arr() {
            return promote_type_arr;
        }

        public SearchKeyWordResult.ReplaceInfo getReplace_info() {
            return replace_info;
        }

        public String getShield_text() {
            return shield_text;
        }

        public String getSku_all_format() {
            return sku_all_format;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getSku_unit() {
            return sku_unit;
        }

        public SsuInfo getSsuIfo() {
            return ssuIfo;
        }

        public List<SsuInfo> getSsu_list() {
            return ssu_list;
        }

        public int getTag() {
            return tag;
        }

        public List<PromotionTag> getTags_list() {
            return tags_list;
        }

        public SearchKeyWordResult.TrialInfo getTrail_info() {
            return trail_info;
        }

        public String getWeight_price_unit() {
            return weight_price_unit;
        }

        public void setAlias_name(String alias_name) {
            this.alias_name = alias_name;
        }

        public void setAppoint_info(AppointInfoBean appoint_info) {
            this.appoint_info = appoint_info;
        }

        public void setCmsBanner(CmsBanner cmsBanner) {
            this.cmsBanner = cmsBanner;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public void setExpect_arrived_remind(String expect_arrived_remind) {
            this.expect_arrived_remind = expect_arrived_remind;
        }

        public void setGoods_labels(String[] goods_labels) {
            this.goods_labels = goods_labels;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setIs_show_weight_unit_price(int is_show_weight_unit_price) {
            this.is_show_weight_unit_price = is_show_weight_unit_price;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public void setMax_weight_price(String max_weight_price) {
            this.max_weight_price = max_weight_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public void setMin_weight_price(String min_weight_price) {
            this.min_weight_price = min_weight_price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageGoodsResult(PackageGoodsResult packageGoodsResult) {
            this.packageGoodsResult = packageGoodsResult;
        }

        public void setPop_short_name(String pop_short_name) {
            this.pop_short_name = pop_short_name;
        }

        public void setPop_type(int pop_type) {
            this.pop_type = pop_type;
        }

        public void setPrice_shield(int price_shield) {
            this.price_shield = price_shield;
        }

        public void setPromote_tag(int promote_tag) {
            this.promote_tag = promote_tag;
        }

        public void setPromote_tag_pics(List<String> promote_tag_pics) {
            this.promote_tag_pics = promote_tag_pics;
        }

        public void setPromote_type(List<Integer> promote_type) {
            this.promote_type = promote_type;
        }

        public void setPromote_type_arr(ArrayList<PromotionRemindInfo.GoodsListPromote> promote_type_arr) {
            this.promote_type_arr = promote_type_arr;
        }

        public void setReplace_info(SearchKeyWordResult.ReplaceInfo replace_info) {
            this.replace_info = replace_info;
        }

        public void setShield_text(String shield_text) {
            this.shield_text = shield_text;
        }

        public void setSku_all_format(String sku_all_format) {
            this.sku_all_format = sku_all_format;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public void setSku_unit(String sku_unit) {
            this.sku_unit = sku_unit;
        }

        public void setSsuIfo(SsuInfo ssuIfo) {
            this.ssuIfo = ssuIfo;
        }

        public void setSsu_list(List<SsuInfo> ssu_list) {
            this.ssu_list = ssu_list;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setTags_list(List<PromotionTag> tags_list) {
            this.tags_list = tags_list;
        }

        public void setTrail_info(SearchKeyWordResult.TrialInfo trail_info) {
            this.trail_info = trail_info;
        }

        public void setWeight_price_unit(String weight_price_unit) {
            this.weight_price_unit = weight_price_unit;
        }

        /**
         * Prints most fields for logging but leaves out discount_price, replace_info,
         * appoint_info, packageGoodsResult, sku_all_format and cmsBanner, so those values never
         * show in this output; a new field appears here only if it is added by hand.
         */
        @Override
        public String toString() {
            return "SkuInfo{" +
                    "sku_id='" + sku_id + '\'' +
                    ", name='" + name + '\'' +
                    ", alias_name='" + alias_name + '\'' +
                    ", img_url='" + img_url + '\'' +
                    ", sku_unit='" + sku_unit + '\'' +
                    ", min_price='" + min_price + '\'' +
                    ", max_price='" + max_price + '\'' +
                    ", promote_tag_pics=" + promote_tag_pics +
                    ", promote_type=" + promote_type +
                    ", ssu_list=" + ssu_list +
                    ", pop_type=" + pop_type +
                    ", pop_short_name='" + pop_short_name + '\'' +
                    ", ssuIfo=" + ssuIfo +
                    ", tag=" + tag +
                    ", promote_tag=" + promote_tag +
                    ", is_show_weight_unit_price=" + is_show_weight_unit_price +
                    ", min_weight_price='" + min_weight_price + '\'' +
                    ", max_weight_price='" + max_weight_price + '\'' +
                    ", weight_price_unit='" + weight_price_unit + '\'' +
                    ", price_shield=" + price_shield +
                    ", shield_text='" + shield_text + '\'' +
                    ", promote_type_arr=" + promote_type_arr +
                    ", tags_list=" + tags_list +
                    ", trail_info=" + trail_info +
                    ", labels=" + labels +
                    ", goods_labels=" + Arrays.toString(goods_labels) +
                    ", expect_arrived_remind='" + expect_arrived_remind + '\'' +
                    '}';
        }

        /**
         * Nested under SkuInfo and referenced by its appoint_info field; it has two String fields
         * and three int counts, each int reading 0 until set.
         */
        public static class AppointInfoBean {
            private String appoint_no;
            private String sku_format;
            /**
             * appoint_num, appoint_stock and surplus_stock are separate ints; no method here
             * computes one from the others or keeps them consistent.
             */
            private int appoint_num;
            private int appoint_stock;
            private int surplus_stock;

            public String getAppoint_no() {
                return appoint_no;
            }

            public int getAppoint_num() {
                return appoint_num;
            }

            public int getAppoint_stock() {
                return appoint_stock;
            }

            public String getSku_format() {
                return sku_format;
            }

            public int getSurplus_stock() {
                return surplus_stock;
            }

            public void setAppoint_no(String appoint_no) {
                this.appoint_no = appoint_no;
            }

            public void setAppoint_num(int appoint_num) {
                this.appoint_num = appoint_num;
            }

            public void setAppoint_stock(int appoint_stock) {
                this.appoint_stock = appoint_stock;
            }

            public void setSku_format(String sku_format) {
                this.sku_format = sku_format;
            }

            public void setSurplus_stock(int surplus_stock) {
                this.surplus_stock = surplus_stock;
            }
        }
    }
}

/*
 * Holds the parsed result of a keyword product search. The top level carries the product rows, a
 * page-end flag, a no-result notice and related word and id lists. Each SkuListBean row nests its
 * own SSU entries (SsuListBean over Combo), appointment, trial and replacement details. Most
 * fields carry a @JsonFieldName key naming the response field they map to. Numeric flags arrive as
 * ints and are turned into booleans only by isLastPage and isRecommend, which test for exactly 1.
 * The ReplaceInfo getters turn a null into 0 and store it back.
 */
package com.telbevik.keycustomer.ui.search.entity;

import com.telbevik.keycustomer.JsonFieldName;
import com.telbevik.keycustomer.domain.GoodsBaseInfo;
import com.telbevik.keycustomer.domain.PromotionTag;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.shoppingcart.entity.CartListResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Response root; it passes itself as the type argument of BaseResult, and holds no logic beyond
 * the boolean helpers and getters and setters.
 */
public class SearchKeyWordResult extends BaseResult<SearchKeyWordResult> {

    @Deprecated
    private AccuratePromptBean accuratePrompt;
    /**
     * Top-level list of structured extension ids, using the same ExtensionIdsBean type as
     * SkuListBean.extension_ssu_ids.
     */
    @JsonFieldName("extension_ids")
    private List<ExtensionIdsBean> extension_ids;
    /**
     * Has a getter but no setter, so code outside the mapping can only read it.
     */
    @JsonFieldName("generic_words")
    private List<GenericWord> generic_words;
    @JsonFieldName("no_sku_notice")
    private String no_sku_notice;
    /**
     * Current product rows. They share the element type of the deprecated sku_list, so code
     * reading one list does not see entries placed in the other.
     */
    @JsonFieldName("rows")
    private List<SkuListBean> rows;
    /**
     * Deprecated row list; same element type as rows but read through its own key and getter.
     */
    @Deprecated
    @JsonFieldName("sku_list")
    private List<SkuListBean> sku_list;
    /**
     * Deprecated total; stays 0 when the response leaves it out, because it is a primitive int.
     */
    @Deprecated
    @JsonFieldName("total_count")
    private int total_count;
    /**
     * Raw page-end flag; read it through isLastPage rather than comparing the int directly.
     */
    @JsonFieldName("is_last_page")
    private int is_last_page;
    /**
     * 本次获取数据是否仅是清空
     */
    public boolean justClear = false;


    public AccuratePromptBean getAccuratePrompt() {
        return accuratePrompt;
    }

    public List<ExtensionIdsBean> getExtension_ids() {
        return extension_ids;
    }

    public List<GenericWord> getGeneric_words() {
        return generic_words;
    }

    public String getNo_sku_notice() {
        return no_sku_notice;
    }

    public List<SkuListBean> getRows() {
        return rows;
    }

    public List<SkuListBean> getSku_list() {
        return sku_list;
    }

    public int getTotal_count() {
        return total_count;
    }

    /**
     * Only the value 1 counts as the last page, e.g. 1 gives true, while 0, 2 or a missing key
     * (int default 0) all give false, so paging goes on.
     */
    public boolean isLastPage() {
        return is_last_page == 1;
    }

    public void setAccuratePrompt(AccuratePromptBean accuratePrompt) {
        this.accuratePrompt = accuratePrompt;
    }

    public void setExtension_ids(List<ExtensionIdsBean> extension_ids) {
        this.extension_ids = extension_ids;
    }

    public void setNo_sku_notice(String no_sku_notice) {
        this.no_sku_notice = no_sku_notice;
    }

    public void setRows(List<SkuListBean> rows) {
        this.rows = rows;
    }

    public void setSku_list(List<SkuListBean> sku_list) {
        this.sku_list = sku_list;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * Accurate-match prompt pair; accurateFlag is an Integer, so it can be null when absent
     * instead of defaulting to 0.
     */
    public static class AccuratePromptBean {
        @JsonFieldName("accurateFlag")
        private Integer accurateFlag;
        @JsonFieldName("accurateMsg")
        private String accurateMsg;

        public Integer getAccurateFlag() {
            return accurateFlag;
        }

        public String getAccurateMsg() {
            return accurateMsg;
        }

        public void setAccurateFlag(Integer accurateFlag) {
            this.accurateFlag = accurateFlag;
        }

        public void setAccurateMsg(String accurateMsg) {
            this.accurateMsg = accurateMsg;
        }

        /**
         * Quotes both values, including the numeric flag, so a null flag prints as 'null'.
         */
        @Override
        public String toString() {
            return "AccuratePromptBean{" +
                    "accurateFlag='" + accurateFlag + '\'' +
                    ", accurateMsg='" + accurateMsg + '\'' +
                    '}';
        }
    }

    /**
     * Structured extension id with a sku id, a unique id and a list of integer types; Serializable
     * so it can travel inside a SkuListBean.
     */
    public static class ExtensionIdsBean implements Serializable {
        @JsonFieldName("sku_id")
        private String sku_id;
        @JsonFieldName("unique_id")
        private String unique_id;
        @JsonFieldName("type")
        private List<Integer> type;

        public String getSku_id() {
            return sku_id;
        }

        public List<Integer> getType() {
            return type;
        }

        public String getUnique_id() {
            return unique_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public void setType(List<Integer> type) {
            this.type = type;
        }

        public void setUnique_id(String unique_id) {
            this.unique_id = unique_id;
        }
    }

    /**
     * Single generic word; there is no setter, so its name is set only through the mapping.
     */
    public static class GenericWord {
        @JsonFieldName("generic_name")
        private String generic_name;

        public String getGeneric_name() {
            return generic_name;
        }
    }

    /**
     * One product row in the search result. It is Serializable, and several of its nested detail
     * types (AppointInfoBean, TrialInfo, ReplaceInfo, ExtensionIdsBean) are too.
     */
    public static class SkuListBean implements Serializable {

        @JsonFieldName("bi_id")
        private String bi_id;
        @JsonFieldName("bi_name")
        private String bi_name;
        @JsonFieldName("img_url")
        private String img_url;
        /**
         * Kept as a raw int with no boolean helper, so callers decide which values mean effective.
         */
        @JsonFieldName("is_effective")
        private int is_effective;
        @JsonFieldName("labels")
        private List<String> labels;
        @JsonFieldName("name")
        private String name;
        @JsonFieldName("sku_id")
        private String sku_id;
        /**
         * Physical count is kept as a String, so any arithmetic needs parsing first.
         */
        @JsonFieldName("sku_physical_count")
        private String sku_physical_count;
        /**
         * Stays 0 when the response has no timestamp.
         */
        @JsonFieldName("timestamp")
        private long timestamp;
        @JsonFieldName("favoritestatus")
        private int favoritestatus;
        /**
         * Plain string ids under the same key name as the root's extension_ids, which instead
         * holds ExtensionIdsBean objects; the two shapes are not interchangeable.
         */
        @JsonFieldName("extension_ids")
        private List<String> extension_ids;
        /**
         * Structured counterpart of extension_ids for this row.
         */
        @JsonFieldName("extension_ssu_ids")
        private List<ExtensionIdsBean> extension_ssu_ids;
        @JsonFieldName("promote_tag_pics")
        private List<String> promote_tag_pics;
        // 后台返回的活动，slogan等标签
        @JsonFieldName("tags_list")
        private List<PromotionTag> tagsList;
        @JsonFieldName("tag")
        private String tag;
        @JsonFieldName("alias_name")
        private String alias_name;
        private AppointInfoBean appoint_info;

        //商品试用信息,
        @JsonFieldName("trail_info")
        private TrialInfo trail_info;

        /**
         * Replacement details; its getters turn absent numeric values into 0.
         */
        @JsonFieldName("replace_info")
        private ReplaceInfo replace_info;

        /**
         * SSU entries of this product, each an SsuListBean built on GoodsBaseInfo with Combo.
         */
        @JsonFieldName("ssu_list")
        private List<SsuListBean> ssu_list;






        /**
         * One SSU of a product. It extends GoodsBaseInfo parameterised with Combo, so the fields
         * shown here add to whatever the base class defines.
         */
        public static class SsuListBean extends GoodsBaseInfo<Combo> {
            @JsonFieldName("ssu_fp")
            private String ssu_fp;
            /**
             * Deposit as a double; it is 0.0 when absent.
             */
            @JsonFieldName("deposit")
            private double deposit;
            @JsonFieldName("hotIds")
            private List<Integer> hotIds;
            /**
             * The is_explosive_goods, is_most_buy and is_minimum_price flags are kept as raw ints
             * with no boolean helper.
             */
            @JsonFieldName("is_explosive_goods")
            private int is_explosive_goods;
            @JsonFieldName("is_most_buy")
            private int is_most_buy;
            @JsonFieldName("is_minimum_price")
            private int is_minimum_price;
            /**
             * String-to-string map passed through unchanged.
             */
            @JsonFieldName("spm")
            private Map<String, String> spm;
            @JsonFieldName("ad_position")
            private String ad_position;
            @JsonFieldName("ad_info_id")
            private String ad_info_id;
            /**
             * Separate from the enclosing SkuListBean.tag; each level keeps its own tag value.
             */
            @JsonFieldName("tag")
            private String tag;
            @JsonFieldName("ad_tag")
            private String ad_tag;
            @JsonFieldName("ssb_desc")
            private String ssb_desc;

            @JsonFieldName("title_tags_list")
            private List<PromotionTag> title_tags_list;

            public String getSsu_fp() {
                return ssu_fp;
            }

            public double getDeposit() {
                return deposit;
            }

            public List<Integer> getHotIds() {
                return hotIds;
            }

            public int getIs_explosive_goods() {
                return is_explosive_goods;
            }

            public int getIs_most_buy() {
                return is_most_buy;
            }

            public int getIs_minimum_price() {
                return is_minimum_price;
            }

            public Map<String, String> getSpm() {
                return spm;
            }

            public String getAd_position() {
                return ad_position;
            }

            public String getAd_info_id() {
                return ad_info_id;
            }

            public void setSsu_fp(String ssu_fp) {
                this.ssu_fp = ssu_fp;
            }

            public void setDeposit(double deposit) {
                this.deposit = deposit;
            }

            public void setHotIds(List<Integer> hotIds) {
                this.hotIds = hotIds;
            }

            public void setIs_explosive_goods(int is_explosive_goods) {
                this.is_explosive_goods = is_explosive_goods;
            }

            public void setIs_most_buy(int is_most_buy) {
                this.is_most_buy = is_most_buy;
            }

            public void setIs_minimum_price(int is_minimum_price) {
                this.is_minimum_price = is_minimum_price;
            }

            public void setSpm(Map<String, String> spm) {
                this.spm = spm;
            }

            public void setAd_position(String ad_position) {
                this.ad_position = ad_position;
            }

            public void setAd_info_id(String ad_info_id) {
                this.ad_info_id = ad_info_id;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getAd_tag() {
                return ad_tag;
            }

            public void setAd_tag(String ad_tag) {
                this.ad_tag = ad_tag;
            }

            public String getSsb_desc() {
                return ssb_desc;
            }

            /**
             * Returns this so calls can be chained, unlike most setters here, which return void.
             */
            public SsuListBean setSsb_desc(String ssb_desc) {
                this.ssb_desc = ssb_desc;
                return this;
            }

            public List<PromotionTag> getTitle_tags_list() {
                return title_tags_list;
            }

            public void setTitle_tags_list(List<PromotionTag> title_tags_list) {
                this.title_tags_list = title_tags_list;
            }

            /**
             * Prints only fields declared in this class and leaves out title_tags_list and the
             * base class's fields.
             */
            @Override
            public String toString() {
                return "SsuListBean{" +
                        "ssu_fp='" + ssu_fp + '\'' +
                        ", deposit=" + deposit +
                        ", hotIds=" + hotIds +
                        ", tag='" + tag + '\'' +
                        ", is_explosive_goods=" + is_explosive_goods +
                        ", is_most_buy=" + is_most_buy +
                        ", is_minimum_price=" + is_minimum_price +
                        ", spm=" + spm +
                        ", ad_position='" + ad_position + '\'' +
                        ", ad_info_id='" + ad_info_id + '\'' +
                        ", ad_tag='" + ad_tag + '\'' +
                        ", ssb_desc='" + ssb_desc + '\'' +
                        '}';
            }
        }


        /**
         * Combo details. Prices and counts are Strings, so totals need parsing first. Most
         * accessors are final, but getDeposit_info, getPackages and their setters can still be
         * overridden.
         */
        public static class Combo implements Serializable{
            @JsonFieldName("deposit_info")
            private String deposit_info;
            @JsonFieldName("img_url")
            private String img_url;
            @JsonFieldName("name")
            private String name;
            @JsonFieldName("num")
            private String num;
            @JsonFieldName("original_price")
            private String original_price;
            /**
             * Reuses the cart's PackageInfo type for the items inside the combo.
             */
            @JsonFieldName("packages")
            private List<CartListResult.PackageInfo> packages;
            @JsonFieldName("sku_id")
            private String sku_id;
            @JsonFieldName("ssu_format")
            private String ssu_format;
            @JsonFieldName("ssu_id")
            private String ssu_id;
            @JsonFieldName("total_price")
            private String total_price;

            public String getDeposit_info() {
                return deposit_info;
            }

            public final String getImg_url() {
                return img_url;
            }

            public final String getName() {
                return name;
            }

            public final String getNum() {
                return num;
            }

            public final String getOriginal_price() {
                return original_price;
            }

            public List<CartListResult.PackageInfo> getPackages() {
                return packages;
            }

            public final String getSku_id() {
                return sku_id;
            }

            public final String getSsu_format() {
                return ssu_format;
            }

            public final String getSsu_id() {
                return ssu_id;
            }

            public final String getTotal_price() {
                return total_price;
            }

            public void setDeposit_info(String deposit_info) {
                this.deposit_info = deposit_info;
            }

            public final void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public final void setName(String name) {
                this.name = name;
            }

            public final void setNum(String num) {
                this.num = num;
            }

            public final void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            /**
             * Returns this so calls can be chained.
             */
            public Combo setPackages(List<CartListResult.PackageInfo> packages) {
                this.packages = packages;
                return this;
            }

            public final void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public final void setSsu_format(String ssu_format) {
                this.ssu_format = ssu_format;
            }

            public final void setSsu_id(String ssu_id) {
                this.ssu_id = ssu_id;
            }

            public final void setTotal_price(String total_price) {
                this.total_price = total_price;
            }
        }

        /**
         * Wraps a single message string with a getter and a setter.
         */
        public static class BuyGift {
            @JsonFieldName("message")
            private String message;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getFavoritestatus() {
            return favoritestatus;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getBi_id() {
            return bi_id;
        }

        public void setBi_id(String bi_id) {
            this.bi_id = bi_id;
        }

        public String getAlias_name() {
            return alias_name;
        }

        public AppointInfoBean getAppoint_info() {
            return appoint_info;
        }

        public void setAlias_name(String alias_name) {
            this.alias_name = alias_name;
        }

        public void setAppoint_info(AppointInfoBean appoint_info) {
            this.appoint_info = appoint_info;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getBi_name() {
            return bi_name;
        }

        public void setBi_name(String bi_name) {
            this.bi_name = bi_name;
        }

        public List<String> getPromote_tag_pics() {
            return promote_tag_pics;
        }

        public void setPromote_tag_pics(List<String> promote_tag_pics) {
            this.promote_tag_pics = promote_tag_pics;
        }

        public void setFavoritestatus(int favoritestatus) {
            this.favoritestatus = favoritestatus;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public List<String> getExtension_ids() {
            return extension_ids;
        }

        public void setExtension_ids(List<String> extension_ids) {
            this.extension_ids = extension_ids;
        }

        public List<ExtensionIdsBean> getExtension_ssu_ids() {
            return extension_ssu_ids;
        }

        public void setExtension_ssu_ids(List<ExtensionIdsBean> extension_ssu_ids) {
            this.extension_ssu_ids = extension_ssu_ids;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSku_physical_count() {
            return sku_physical_count;
        }

        public int getIs_effective() {
            return is_effective;
        }

        /**
         * Null-safe recommend check: a missing trail_info gives false without a
         * NullPointerException; is_recommend must be exactly 1, e.g. 1 gives true, 0 or 2 give
         * false.
         */
        public boolean isRecommend() {
            return trail_info != null && trail_info.getIs_recommend() == 1;
        }

        public List<String> getLabels() {
            return labels;
        }

        public TrialInfo getTrail_info() {
            return trail_info;
        }

        /**
         * Returns this so calls can be chained.
         */
        public SkuListBean setTrail_info(TrialInfo trail_info) {
            this.trail_info = trail_info;
            return this;
        }

        /**
         * Returns this so calls can be chained.
         */
        public SkuListBean setLabels(List<String> labels) {
            this.labels = labels;
            return this;
        }


        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setIs_effective(int is_effective) {
            this.is_effective = is_effective;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSku_physical_count(String sku_physical_count) {
            this.sku_physical_count = sku_physical_count;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Appointment details. The stock and count fields are ints that default to 0 when absent,
         * and nothing here checks how appoint_stock, surplus_stock and appoint_num relate.
         */
        public static class AppointInfoBean implements Serializable {
            @JsonFieldName("appoint_no")
            private String appoint_no;
            @JsonFieldName("sku_format")
            private String sku_format;
            @JsonFieldName("appoint_stock")
            private int appoint_stock;
            @JsonFieldName("surplus_stock")
            private int surplus_stock;
            @JsonFieldName("appoint_num")
            private int appoint_num;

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


        public List<PromotionTag> getTagsList() {
            return tagsList;
        }

        public void setTagsList(List<PromotionTag> tagsList) {
            this.tagsList = tagsList;
        }

        public ReplaceInfo getReplace_info() {
            return replace_info;
        }

        public void setReplace_info(ReplaceInfo replace_info) {
            this.replace_info = replace_info;
        }

        public List<SsuListBean> getSsu_list() {
            return ssu_list;
        }

        public void setSsu_list(List<SsuListBean> ssu_list) {
            this.ssu_list = ssu_list;
        }
    }

    /**
     * Trial details read by SkuListBean.isRecommend; both setters return this for chaining.
     */
    public static class TrialInfo implements Serializable{
        @JsonFieldName("is_recommend")
        private int is_recommend;
        @JsonFieldName("recommend_text")
        private String recommend_text;

        public int getIs_recommend() {
            return is_recommend;
        }

        public String getRecommend_text() {
            return recommend_text;
        }

        public TrialInfo setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
            return this;
        }

        public TrialInfo setRecommend_text(String recommend_text) {
            this.recommend_text = recommend_text;
            return this;
        }
    }
    /**
     * Replacement details with nullable Integer fields, so a missing value can be told apart from
     * 0 until a getter runs.
     */
    public static class ReplaceInfo implements Serializable{
        @JsonFieldName("is_replace")
        private Integer is_replace;
        @JsonFieldName("replace_remind")
        private String replace_remind;
        @JsonFieldName("replace_sku_id")
        private Integer replace_sku_id;

        /**
         * Reading the flag changes state: a null is replaced by 0 and stored, so later reads
         * return 0 and the field is no longer null. After setIs_replace(null), the next read gives
         * 0 again.
         */
        public Integer getIs_replace() {
            if (is_replace == null){
                is_replace = 0;
            }
            return is_replace;
        }

        public String getReplace_remind() {
            return replace_remind;
        }

        /**
         * Same null-to-0 rule as getIs_replace, stored back into the field, so an absent id and a
         * real id of 0 look the same to callers.
         */
        public Integer getReplace_sku_id() {
            if (replace_sku_id == null){
                replace_sku_id = 0;
            }
            return replace_sku_id;
        }

        public void setIs_replace(Integer is_replace) {
            this.is_replace = is_replace;
        }

        public void setReplace_remind(String replace_remind) {
            this.replace_remind = replace_remind;
        }

        public void setReplace_sku_id(Integer replace_sku_id) {
            this.replace_sku_id = replace_sku_id;
        }
    }
}

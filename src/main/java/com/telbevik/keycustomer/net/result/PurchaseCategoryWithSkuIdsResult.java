/*
 * Models a purchase-cart category response as a BaseResult typed on Data. Data nests first-level
 * categories (Class1ListBean), and each of those holds second-level categories
 * (CategoryWithSkuIdsInfo) that carry sku ids. On first request CategoryWithSkuIdsInfo turns its
 * sku_ids into per-sku JsonNode objects and then into SkuInfo entries, caching both lists in its
 * own fields. Both getters return null while sku_ids and the caches are null; once built, the
 * cached lists no longer follow later changes to sku_ids. Around the tree sit a loading config,
 * tips, a title, a gray flag and two company-guide blocks, all plain data with accessors.
 */
package com.telbevik.keycustomer.net.result;

import com.telbevik.keycustomer.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 采购车商品列表
 */

public class PurchaseCategoryWithSkuIdsResult extends BaseResult<PurchaseCategoryWithSkuIdsResult.Data> implements Serializable {
    /**
     * Loading settings sent with the list. The class only stores these long and int values and
     * does not interpret the time values or their units.
     */
    public static class PurchaseConfig implements Serializable {

        private long cache_time;
        private long current_time;
        private long end_time;
        private long force_update;
        private int load_interval;
        private int load_size;
        private long start_time;

        public long getCache_time() {
            return cache_time;
        }

        public void setCache_time(long cache_time) {
            this.cache_time = cache_time;
        }

        public long getCurrent_time() {
            return current_time;
        }

        public void setCurrent_time(long current_time) {
            this.current_time = current_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public long getForce_update() {
            return force_update;
        }

        public void setForce_update(long force_update) {
            this.force_update = force_update;
        }

        public int getLoad_interval() {
            return load_interval;
        }

        public void setLoad_interval(int load_interval) {
            this.load_interval = load_interval;
        }

        public int getLoad_size() {
            return load_size;
        }

        public void setLoad_size(int load_size) {
            this.load_size = load_size;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }
    }

    /**
     * Holds a single is_recommend int, and its setter returns this so calls can be chained. The
     * recommend flag on SkuInfo is derived separately, from a trail_info node, not from this
     * class.
     */
    public static class RecommendInfo implements Serializable {
        private int is_recommend;

        public int getIs_recommend() {
            return is_recommend;
        }

        public RecommendInfo setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
            return this;
        }
    }

    /**
     * One sku in a category, built by CategoryWithSkuIdsInfo.getSku_list_infos. sku_id is copied
     * from the node, rawData keeps that same node object, and recommend is set from its
     * trail_info; the setters return this for chaining.
     */
    public static class SkuInfo implements Serializable {
        private String sku_id;
        private JsonNode rawData;
        private boolean recommend;

        public JsonNode getRawData() {
            return rawData;
        }

        public String getSku_id() {
            return sku_id;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public SkuInfo setRawData(JsonNode rawData) {
            this.rawData = rawData;
            return this;
        }

        public SkuInfo setRecommend(boolean recommend) {
            this.recommend = recommend;
            return this;
        }

        public SkuInfo setSku_id(String sku_id) {
            this.sku_id = sku_id;
            return this;
        }
    }

    /**
     * A second-level category. Unlike the other nested types it is an inner class, so each
     * instance is bound to an enclosing PurchaseCategoryWithSkuIdsResult and can only be
     * constructed through one. Serializing it writes that enclosing object as well.
     */
    public class CategoryWithSkuIdsInfo implements Serializable {
        /**
         * Public list of InventorySkuInfoBean kept next to the sku data; no method in this class
         * reads or fills it.
         */
        public List<InventorySkuInfoBean> skuInfos;

        //JsonField:
        private String id;
        private String name;
        private String icon_url;
        private List<Object> sku_list;
        private List<String> sku_ids;
        /**
         * sku_list_copy and sku_list_infos double as caches: their getters fill them once and
         * return the same lists on every later call.
         */
        private List<JsonNode> sku_list_copy;
        private List<SkuInfo> sku_list_infos;

        /**
         * Key under which each generated node stores its id, and from which getSku_list_infos
         * reads that id back.
         */
        private static final String KEY_SKU_ID = "sku_id";

        public String getIcon_url() {
            return icon_url;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getSku_ids() {
            return sku_ids;
        }

        public List<Object> getSku_list() {
            return sku_list;
        }

        /**
         * Builds the node list lazily from sku_ids, one JsonNode per id in the same order, and
         * keeps it for later calls. With sku_ids ["a","b"] and no cached list it yields two nodes
         * holding sku_id a and b, while an empty id list gives an empty list. With both fields
         * null it returns null and builds nothing, so a later call after setSku_ids can still
         * build; once built, only setSku_list_copy replaces the cache.
         */
        public List<JsonNode> getSku_list_copy() {
            if (sku_list_copy == null && sku_ids != null) {
                sku_list_copy = new ArrayList<>();
                for (String skuId : sku_ids) {
                    JsonNode jsonNode = new JsonNode();
                    // The node is added before its id is put; the list holds the same object, so
                    // the put is still seen through the list.
                    sku_list_copy.add(jsonNode);
                    jsonNode.put(KEY_SKU_ID, skuId);
                }
            }
            return sku_list_copy;
        }

        /**
         * Derives one SkuInfo per node, calling getSku_list_copy first so that nodes are generated
         * from sku_ids when no copy was set. For the two nodes from the example above it gives two
         * SkuInfo entries with ids a and b. Like the copy, the result is cached and returned
         * unchanged later, and stays null while both the copy and sku_ids are null.
         */
        public List<SkuInfo> getSku_list_infos() {
            if (sku_list_infos == null && getSku_list_copy() != null) {
                sku_list_infos = new ArrayList<>();
                // The loop reads the field directly because the getSku_list_copy call in the
                // condition has just made sure it is non-null.
                for (JsonNode node : sku_list_copy) {
                    SkuInfo skuInfo = new SkuInfo();
                    sku_list_infos.add(skuInfo);
                    skuInfo.setRawData(node);
                    skuInfo.setSku_id(node.get(KEY_SKU_ID).asString());

                    //是否推荐
                    JsonNode trail_info = node.getObject("trail_info");
                    // An sku counts as recommended only when trail_info exists and its
                    // is_recommend is exactly 1. A trail_info of {is_recommend: 1} gives true; 0
                    // or a missing trail_info gives false.
                    skuInfo.setRecommend(trail_info != null && trail_info.get("is_recommend").asInt() == 1);
                }
            }
            return sku_list_infos;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The setters for sku_ids and sku_list_infos return this for chaining; the other setters
         * in this class return void.
         */
        public CategoryWithSkuIdsInfo setSku_ids(List<String> sku_ids) {
            this.sku_ids = sku_ids;
            return this;
        }

        public void setSku_list(List<Object> sku_list) {
            this.sku_list = sku_list;
        }

        /**
         * Replacing the node list does not reset sku_list_infos; if that list was already built,
         * getSku_list_infos keeps returning it.
         */
        public void setSku_list_copy(List<JsonNode> sku_list_copy) {
            this.sku_list_copy = sku_list_copy;
        }

        public CategoryWithSkuIdsInfo setSku_list_infos(List<SkuInfo> sku_list_infos) {
            this.sku_list_infos = sku_list_infos;
            return this;
        }
    }

    /**
     * One reason entry with display text and an id; both setters return this for chaining.
     */
    public static class RecommendUselessDesc implements Serializable {
        private String text;
        private String r_id;

        public String getR_id() {
            return r_id;
        }

        public String getText() {
            return text;
        }

        public RecommendUselessDesc setR_id(String r_id) {
            this.r_id = r_id;
            return this;
        }

        public RecommendUselessDesc setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * Text block for the company-type guide: head and bottom text, a modify URL with its text, a
     * picture string, and a list of RecommendUselessDesc reason entries.
     */
    public static class TypeCompanyGuide implements Serializable {

        private String bottom_text;
        private String modify_url;
        private String management_modify_text;
        private String head_text;
        private String companyPic;

        public String getCompanyPic() {
            return companyPic;
        }

        public void setCompanyPic(String companyPic) {
            this.companyPic = companyPic;
        }

        private List<RecommendUselessDesc> no_need_reasons;

        public String getBottom_text() {
            return bottom_text;
        }

        public String getHead_text() {
            return head_text;
        }

        public String getManagement_modify_text() {
            return management_modify_text;
        }

        public String getModify_url() {
            return modify_url;
        }

        public List<RecommendUselessDesc> getNo_need_reasons() {
            return no_need_reasons;
        }

        public void setBottom_text(String bottom_text) {
            this.bottom_text = bottom_text;
        }

        public void setHead_text(String head_text) {
            this.head_text = head_text;
        }

        public void setManagement_modify_text(String management_modify_text) {
            this.management_modify_text = management_modify_text;
        }

        public void setModify_url(String modify_url) {
            this.modify_url = modify_url;
        }

        public void setNo_need_reasons(List<RecommendUselessDesc> no_need_reasons) {
            this.no_need_reasons = no_need_reasons;
        }

    }

    /**
     * First-level category: an int id, a name, an int type, and its second-level categories in
     * class2_list.
     */
    public static class Class1ListBean implements Serializable {

        private int id;
        private String name;
        private int type;
        private List<CategoryWithSkuIdsInfo> class2_list;

        public List<CategoryWithSkuIdsInfo> getClass2_list() {
            return class2_list;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setClass2_list(List<CategoryWithSkuIdsInfo> class2_list) {
            this.class2_list = class2_list;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Top of the payload: the config, the tips text, the category tree in class1_list, the list
     * title, an int detailed_list_gray and two guide blocks.
     */
    public static class Data implements Serializable {

        private PurchaseConfig config;
        private String tips;
        //列表
        private List<Class1ListBean> class1_list;

        //title
        private String list_title;

        public PurchaseConfig getConfig() {
            return config;
        }

        public String getTips() {
            return tips;
        }

        public List<Class1ListBean> getClass1_list() {
            return class1_list;
        }

        public void setClass1_list(List<Class1ListBean> class1_list) {
            this.class1_list = class1_list;
        }

        public void setConfig(PurchaseConfig config) {
            this.config = config;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        private int detailed_list_gray;

        public int getDetailed_list_gray() {
            return detailed_list_gray;
        }

        public void setDetailed_list_gray(int detailed_list_gray) {
            this.detailed_list_gray = detailed_list_gray;
        }

        public String getList_title() {
            return list_title;
        }

        public void setList_title(String list_title) {
            this.list_title = list_title;
        }

        private TypeCompanyGuide type_company_guide;
        /**
         * Unlike type_company_guide, this guide reuses the TagInfo type nested in
         * PersonalcenterResult.Data, so its shape follows that class.
         */
        private PersonalcenterResult.Data.TagInfo normal_company_guide;

        public TypeCompanyGuide getType_company_guide() {
            return type_company_guide;
        }

        public void setType_company_guide(TypeCompanyGuide type_company_guide) {
            this.type_company_guide = type_company_guide;
        }

        public PersonalcenterResult.Data.TagInfo getNormal_company_guide() {
            return normal_company_guide;
        }

        public void setNormal_company_guide(PersonalcenterResult.Data.TagInfo normal_company_guide) {
            this.normal_company_guide = normal_company_guide;
        }
    }
}

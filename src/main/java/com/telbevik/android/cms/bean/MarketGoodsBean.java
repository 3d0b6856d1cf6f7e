/*
 * Holds a mutable object tree for one goods module, with no logic of its own. The top object
 * carries action, code, id, style and type, plus a list of groups. Each group carries its own
 * action, a MetaInfoBean and a list of goods items, and each item carries text prices, category
 * ids, reminder objects and tracking holders. Data moves only through setters that fill fields and
 * getters that hand them back; no method computes, validates, copies or links one field to
 * another. No class declares a constructor and every nested class is static, so any level can be
 * built alone with new and filled in any order.
 */
package com.telbevik.android.cms.bean;

import com.telbevik.keycustomer.JsonFieldName;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree and the only non-nested type in this file. It links to its groups only through
 * the data list, and nothing ties a group back to its parent, so code that needs the parent's
 * code, id or type while walking groups must carry it along itself.
 */
public class MarketGoodsBean {
    /**
     * ActionBean is also used for each group's action in DataBeanXX; the two fields are separate
     * references, and nothing here copies one into the other or falls back from group to module.
     */
    private ActionBean action;
    private String code;
    private String id;
    /**
     * Like action, this is a type from elsewhere held by reference; the field stays null until
     * setStyle is called, and getStyle then returns that same object.
     */
    private StyleInfo style;
    private String type;
    /**
     * The only link from the module to its groups. It stays null until setData is called, so a
     * caller must treat null and an empty list alike as no groups before iterating.
     */
    private List<DataBeanXX> data;

    /**
     * Each getter and setter in these classes reads or writes exactly one field and nothing else,
     * so no call order matters, and calling a setter twice simply keeps the last value.
     */
    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public StyleInfo getStyle() {
        return style;
    }

    public void setStyle(StyleInfo style) {
        this.style = style;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, not a copy, so adding, removing or reordering through the
     * returned list changes what every other holder of this bean sees.
     */
    public List<DataBeanXX> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than copying it; later changes the caller makes to
     * that list show through getData, and passing null clears the groups.
     */
    public void setData(List<DataBeanXX> data) {
        this.data = data;
    }

    /**
     * One group inside a module, pairing a MetaInfoBean with the goods items that belong to it.
     * Its own data list holds DataBeanX items, not DataBeanXX, so the three data fields along the
     * path module to group to item each have a different element type despite sharing a name.
     */
    public static class DataBeanXX {
        private ActionBean action;
        /**
         * Snake_case field with matching getMeta_info and setMeta_info, so the bean property name
         * equals the field name; renaming the field without the accessors, or the reverse, breaks
         * that match.
         */
        private MetaInfoBean meta_info;
        /**
         * Null until set, like every object field here. An item has no reference back to its
         * group, so code that needs the group's meta_info for an item must look it up while
         * iterating the group.
         */
        private List<DataBeanX> data;

        public ActionBean getAction() {
            return action;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public MetaInfoBean getMeta_info() {
            return meta_info;
        }

        public void setMeta_info(MetaInfoBean meta_info) {
            this.meta_info = meta_info;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * Descriptive data for one group: text fields, several ints and a TickerInfoBean. Its
         * status field is separate from each item's status and from the status reminder data
         * below, and no code here keeps them in step.
         */
        public static class MetaInfoBean {
            private String desc;
            /**
             * An int with no unit stated in this code. It reads 0 both when never set and when set
             * to 0, so callers cannot tell a missing end time from a zero one; start_time behaves
             * the same way.
             */
            private int end_time;
            /**
             * Plain int, 0 when unset; nothing here checks it against any item or other group, so
             * two groups may carry the same value.
             */
            private int group_id;
            private String msg;
            private String name;
            private int start_time;
            /**
             * Separate from DataBeanX.status and StatusRemindInfoBean.goods_status; a value set
             * here does not flow to items, and 0 stands both for unset and for an explicit zero.
             */
            private int status;
            /**
             * Holds a TickerInfoBean, a different type from the TickerInfoBeanX on each goods
             * item, so code written against one cannot take the other.
             */
            private TickerInfoBean tickerInfo;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getEnd_time() {
                return end_time;
            }

            public void setEnd_time(int end_time) {
                this.end_time = end_time;
            }

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStart_time() {
                return start_time;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public TickerInfoBean getTickerInfo() {
                return tickerInfo;
            }

            public void setTickerInfo(TickerInfoBean tickerInfo) {
                this.tickerInfo = tickerInfo;
            }

            /**
             * Group-level tracking holder with one click entry and an untyped list. Its item-level
             * counterpart, TickerInfoBeanX, has four entries instead.
             */
            public static class TickerInfoBean {
                private ClickBean click;
                /**
                 * The element type is left open with a wildcard, so a reader gets Object elements
                 * and must check each element's type before casting. Only null may be added
                 * through a List<?> reference.
                 */
                private List<?> data;

                public ClickBean getClick() {
                    return click;
                }

                public void setClick(ClickBean click) {
                    this.click = click;
                }

                public List<?> getData() {
                    return data;
                }

                /**
                 * Accepts a list of any element type and keeps the reference as given, so the
                 * stored list may be a caller's typed list that the caller still changes.
                 */
                public void setData(List<?> data) {
                    this.data = data;
                }

                /**
                 * Pairs a text spm value with a structured SpmJsonBean. The two are stored
                 * independently and nothing here derives one from the other, so a caller that
                 * updates one must update the other itself.
                 */
                public static class ClickBean {
                    private String spm;
                    private SpmJsonBean spmJson;

                    public String getSpm() {
                        return spm;
                    }

                    public void setSpm(String spm) {
                        this.spm = spm;
                    }

                    public SpmJsonBean getSpmJson() {
                        return spmJson;
                    }

                    public void setSpmJson(SpmJsonBean spmJson) {
                        this.spmJson = spmJson;
                    }

                    /**
                     * Same six fields as SpmJsonBeanX, SpmJsonBeanXX and SpmJsonBeanXXX further
                     * down, yet they are four unrelated types. An instance of one cannot be
                     * assigned to another, and a field added to one is not added to the rest.
                     */
                    public static class SpmJsonBean {
                        /**
                         * The id and position fields here are ints, so each reads 0 when never
                         * set, the same as a real 0.
                         */
                        private int cms_id;
                        private int cms_item_id;
                        private int cms_item_pos;
                        /**
                         * The only String among the six fields, so it is null rather than 0 when
                         * unset; every other field in this class is an int.
                         */
                        private String cms_module_element_code;
                        private int cms_module_id;
                        private int cms_page_module_id;

                        public int getCms_id() {
                            return cms_id;
                        }

                        public void setCms_id(int cms_id) {
                            this.cms_id = cms_id;
                        }

                        public int getCms_item_id() {
                            return cms_item_id;
                        }

                        public void setCms_item_id(int cms_item_id) {
                            this.cms_item_id = cms_item_id;
                        }

                        public int getCms_item_pos() {
                            return cms_item_pos;
                        }

                        public void setCms_item_pos(int cms_item_pos) {
                            this.cms_item_pos = cms_item_pos;
                        }

                        public String getCms_module_element_code() {
                            return cms_module_element_code;
                        }

                        public void setCms_module_element_code(String cms_module_element_code) {
                            this.cms_module_element_code = cms_module_element_code;
                        }

                        public int getCms_module_id() {
                            return cms_module_id;
                        }

                        public void setCms_module_id(int cms_module_id) {
                            this.cms_module_id = cms_module_id;
                        }

                        public int getCms_page_module_id() {
                            return cms_page_module_id;
                        }

                        public void setCms_page_module_id(int cms_page_module_id) {
                            this.cms_page_module_id = cms_page_module_id;
                        }
                    }
                }
            }
        }

        /**
         * One goods item: naming, pricing, category, promotion and status data, plus an item-level
         * ticker. Most amounts and many flags are Strings while counts and some codes are ints, so
         * the declared type of each field decides whether an unset value reads as null or 0.
         */
        public static class DataBeanX {
            /**
             * Int fields in this class, activity_id among them, hold 0 until set, so a zero cannot
             * show whether the source lacked the value.
             */
            private int activity_id;
            private int activity_type;
            /**
             * ad_info_id and ad_position are Strings here, and ad_position is also kept separately
             * in TickerInfoBeanX.DataBean; the two copies are not synchronized.
             */
            private String ad_info_id;
            private String ad_position;
            private String ad_tag;
            private String alias_name;
            /**
             * Item-level count. StatusRemindInfoBean has its own available_amount int, and setting
             * one leaves the other unchanged.
             */
            private int available_amount;
            private String bi_id;
            private String bi_name;
            /**
             * Ratio kept as text; arithmetic on it needs parsing, with null and non-numeric text
             * handled by the caller.
             */
            private String compensate_ratio;
            private String deposit_info;
            private String format_info;
            /**
             * Also present as StatusRemindInfoBean.goods_status and close to status below; the
             * three ints are independent fields.
             */
            private int goods_status;
            private String img_url;
            /**
             * A yes/no-looking name held as a String, while is_show_weight_unit_price below is an
             * int, so checks on these flags must follow each field's declared type.
             */
            private String is_merchant_price;
            private String is_online;
            /**
             * Int flag-like field: 0 when unset, and any other int value is accepted since the
             * setter does no range check.
             */
            private int is_show_weight_unit_price;
            private String name;
            /**
             * Price amounts in this class, from original_price through weight_unit_price, are
             * Strings. Any sum or comparison must first parse them, and must deal with null, empty
             * or non-numeric text, since nothing here checks the format.
             */
            private String original_price;
            private String original_price_include_package;
            private String original_unit_price;
            /**
             * Kept apart from original_price and total_price; the variants that include the
             * package are stored as their own fields, not computed from this one.
             */
            private String package_price;
            private String pop_short_name;
            /**
             * Int with no check; price_shield and shield_text are separate fields, so setting one
             * does not set the other.
             */
            private int price_shield;
            private String price_type;
            private String price_unit;
            /**
             * Three levels of category, each an id and a name held as Strings; nothing checks that
             * a name matches its id or that the levels nest.
             */
            private String product_class1_id;
            private String product_class1_name;
            private String product_class2_id;
            private String product_class2_name;
            private String product_class3_id;
            private String product_class3_name;
            /**
             * promote_et_str and promote_st_str are text, not numbers, unlike MetaInfoBean's int
             * start_time and end_time; nothing here parses or compares them.
             */
            private String promote_et_str;
            private String promote_st_str;
            /**
             * Int tag; promote_type below is a list of ints. The two are independent, and neither
             * is derived from the other.
             */
            private int promote_tag;
            /**
             * Null until set; callers reading promotion counts or tag lists must check this object
             * for null first.
             */
            private PromotionRemindInfoBean promotion_remind_info;
            /**
             * Declared as Object, so the stored value can be of any type; a reader must check its
             * runtime type before casting.
             */
            private Object purchase_price_remind_info;
            private String sale_c1_id;
            private String sale_c2_id;
            private String sbu_name;
            private String sell_brand;
            private String shield_text;
            /**
             * sku_id is a String here, but TickerInfoBeanX.DataBean.sku_id is an int, so matching
             * an item against its ticker data needs a conversion, and that fails on text that is
             * not a number.
             */
            private String sku_id;
            private String sku_name;
            private String ssb_desc;
            private String ssu_format;
            /**
             * ssu_id is an int both here and in TickerInfoBeanX.DataBean, though the copies are
             * still separate fields set on their own.
             */
            private int ssu_id;
            /**
             * Plain int, 0 when unset; nothing checks it against the item's index in its group's
             * data list.
             */
            private int ssu_pos;
            private int status;
            /**
             * Null until set; holds a second goods_status and available_amount alongside text
             * reminders.
             */
            private StatusRemindInfoBean status_remind_info;
            private String tag;
            /**
             * Holds a TickerInfoBeanX, not the group-level TickerInfoBean, with four tracking
             * entries instead of one.
             */
            private TickerInfoBeanX tickerInfo;
            private String total_format;
            private String total_price;
            private String total_price_include_package;
            /**
             * Stored as given; nothing here enforces that it differs between items in the same or
             * other groups.
             */
            private String unique_id;
            private String unit_price;
            private String weight_original_unit_price;
            private String weight_price_unit;
            private String weight_unit_price;
            /**
             * Same type as PromotionRemindInfoBean.promote_type but a separate list reference
             * unless a caller passes the same one to both setters.
             */
            private List<Integer> promote_type;

            public int getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(int activity_id) {
                this.activity_id = activity_id;
            }

            public int getActivity_type() {
                return activity_type;
            }

            public void setActivity_type(int activity_type) {
                this.activity_type = activity_type;
            }

            public String getAd_info_id() {
                return ad_info_id;
            }

            public void setAd_info_id(String ad_info_id) {
                this.ad_info_id = ad_info_id;
            }

            public String getAd_position() {
                return ad_position;
            }

            public void setAd_position(String ad_position) {
                this.ad_position = ad_position;
            }

            public String getAd_tag() {
                return ad_tag;
            }

            public void setAd_tag(String ad_tag) {
                this.ad_tag = ad_tag;
            }

            public String getAlias_name() {
                return alias_name;
            }

            public void setAlias_name(String alias_name) {
                this.alias_name = alias_name;
            }

            public int getAvailable_amount() {
                return available_amount;
            }

            public void setAvailable_amount(int available_amount) {
                this.available_amount = available_amount;
            }

            public String getBi_id() {
                return bi_id;
            }

            public void setBi_id(String bi_id) {
                this.bi_id = bi_id;
            }

            public String getBi_name() {
                return bi_name;
            }

            public void setBi_name(String bi_name) {
                this.bi_name = bi_name;
            }

            public String getCompensate_ratio() {
                return compensate_ratio;
            }

            public void setCompensate_ratio(String compensate_ratio) {
                this.compensate_ratio = compensate_ratio;
            }

            public String getDeposit_info() {
                return deposit_info;
            }

            public void setDeposit_info(String deposit_info) {
                this.deposit_info = deposit_info;
            }

            public String getFormat_info() {
                return format_info;
            }

            public void setFormat_info(String format_info) {
                this.format_info = format_info;
            }

            public int getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(int goods_status) {
                this.goods_status = goods_status;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getIs_merchant_price() {
                return is_merchant_price;
            }

            public void setIs_merchant_price(String is_merchant_price) {
                this.is_merchant_price = is_merchant_price;
            }

            public String getIs_online() {
                return is_online;
            }

            public void setIs_online(String is_online) {
                this.is_online = is_online;
            }

            public int getIs_show_weight_unit_price() {
                return is_show_weight_unit_price;
            }

            public void setIs_show_weight_unit_price(int is_show_weight_unit_price) {
                this.is_show_weight_unit_price = is_show_weight_unit_price;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getOriginal_price_include_package() {
                return original_price_include_package;
            }

            public void setOriginal_price_include_package(String original_price_include_package) {
                this.original_price_include_package = original_price_include_package;
            }

            public String getOriginal_unit_price() {
                return original_unit_price;
            }

            public void setOriginal_unit_price(String original_unit_price) {
                this.original_unit_price = original_unit_price;
            }

            public String getPackage_price() {
                return package_price;
            }

            public void setPackage_price(String package_price) {
                this.package_price = package_price;
            }

            public String getPop_short_name() {
                return pop_short_name;
            }

            public void setPop_short_name(String pop_short_name) {
                this.pop_short_name = pop_short_name;
            }

            public int getPrice_shield() {
                return price_shield;
            }

            public void setPrice_shield(int price_shield) {
                this.price_shield = price_shield;
            }

            public String getPrice_type() {
                return price_type;
            }

            public void setPrice_type(String price_type) {
                this.price_type = price_type;
            }

            public String getPrice_unit() {
                return price_unit;
            }

            public void setPrice_unit(String price_unit) {
                this.price_unit = price_unit;
            }

            public String getProduct_class1_id() {
                return product_class1_id;
            }

            public void setProduct_class1_id(String product_class1_id) {
                this.product_class1_id = product_class1_id;
            }

            public String getProduct_class1_name() {
                return product_class1_name;
            }

            public void setProduct_class1_name(String product_class1_name) {
                this.product_class1_name = product_class1_name;
            }

            public String getProduct_class2_id() {
                return product_class2_id;
            }

            public void setProduct_class2_id(String product_class2_id) {
                this.product_class2_id = product_class2_id;
            }

            public String getProduct_class2_name() {
                return product_class2_name;
            }

            public void setProduct_class2_name(String product_class2_name) {
                this.product_class2_name = product_class2_name;
            }

            public String getProduct_class3_id() {
                return product_class3_id;
            }

            public void setProduct_class3_id(String product_class3_id) {
                this.product_class3_id = product_class3_id;
            }

            public String getProduct_class3_name() {
                return product_class3_name;
            }

            public void setProduct_class3_name(String product_class3_name) {
                this.product_class3_name = product_class3_name;
            }

            public String getPromote_et_str() {
                return promote_et_str;
            }

            public void setPromote_et_str(String promote_et_str) {
                this.promote_et_str = promote_et_str;
            }

            public String getPromote_st_str() {
                return promote_st_str;
            }

            public void setPromote_st_str(String promote_st_str) {
                this.promote_st_str = promote_st_str;
            }

            public int getPromote_tag() {
                return promote_tag;
            }

            public void setPromote_tag(int promote_tag) {
                this.promote_tag = promote_tag;
            }

            public PromotionRemindInfoBean getPromotion_remind_info() {
                return promotion_remind_info;
            }

            public void setPromotion_remind_info(PromotionRemindInfoBean promotion_remind_info) {
                this.promotion_remind_info = promotion_remind_info;
            }

            /**
             * Returns the stored Object as is; no cast or conversion happens here.
             */
            public Object getPurchase_price_remind_info() {
                return purchase_price_remind_info;
            }

            public void setPurchase_price_remind_info(Object purchase_price_remind_info) {
                this.purchase_price_remind_info = purchase_price_remind_info;
            }

            public String getSale_c1_id() {
                return sale_c1_id;
            }

            public void setSale_c1_id(String sale_c1_id) {
                this.sale_c1_id = sale_c1_id;
            }

            public String getSale_c2_id() {
                return sale_c2_id;
            }

            public void setSale_c2_id(String sale_c2_id) {
                this.sale_c2_id = sale_c2_id;
            }

            public String getSbu_name() {
                return sbu_name;
            }

            public void setSbu_name(String sbu_name) {
                this.sbu_name = sbu_name;
            }

            public String getSell_brand() {
                return sell_brand;
            }

            public void setSell_brand(String sell_brand) {
                this.sell_brand = sell_brand;
            }

            public String getShield_text() {
                return shield_text;
            }

            public void setShield_text(String shield_text) {
                this.shield_text = shield_text;
            }

            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public String getSsb_desc() {
                return ssb_desc;
            }

            public void setSsb_desc(String ssb_desc) {
                this.ssb_desc = ssb_desc;
            }

            public String getSsu_format() {
                return ssu_format;
            }

            public void setSsu_format(String ssu_format) {
                this.ssu_format = ssu_format;
            }

            public int getSsu_id() {
                return ssu_id;
            }

            public void setSsu_id(int ssu_id) {
                this.ssu_id = ssu_id;
            }

            public int getSsu_pos() {
                return ssu_pos;
            }

            public void setSsu_pos(int ssu_pos) {
                this.ssu_pos = ssu_pos;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public StatusRemindInfoBean getStatus_remind_info() {
                return status_remind_info;
            }

            public void setStatus_remind_info(StatusRemindInfoBean status_remind_info) {
                this.status_remind_info = status_remind_info;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public TickerInfoBeanX getTickerInfo() {
                return tickerInfo;
            }

            public void setTickerInfo(TickerInfoBeanX tickerInfo) {
                this.tickerInfo = tickerInfo;
            }

            public String getTotal_format() {
                return total_format;
            }

            public void setTotal_format(String total_format) {
                this.total_format = total_format;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getTotal_price_include_package() {
                return total_price_include_package;
            }

            public void setTotal_price_include_package(String total_price_include_package) {
                this.total_price_include_package = total_price_include_package;
            }

            public String getUnique_id() {
                return unique_id;
            }

            public void setUnique_id(String unique_id) {
                this.unique_id = unique_id;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }

            public String getWeight_original_unit_price() {
                return weight_original_unit_price;
            }

            public void setWeight_original_unit_price(String weight_original_unit_price) {
                this.weight_original_unit_price = weight_original_unit_price;
            }

            public String getWeight_price_unit() {
                return weight_price_unit;
            }

            public void setWeight_price_unit(String weight_price_unit) {
                this.weight_price_unit = weight_price_unit;
            }

            public String getWeight_unit_price() {
                return weight_unit_price;
            }

            public void setWeight_unit_price(String weight_unit_price) {
                this.weight_unit_price = weight_unit_price;
            }

            /**
             * Returns the live list or null; changes made through it alter this item's data
             * directly.
             */
            public List<Integer> getPromote_type() {
                return promote_type;
            }

            public void setPromote_type(List<Integer> promote_type) {
                this.promote_type = promote_type;
            }

            /**
             * Promotion details for one item: a count, a list of int codes and two lists of Tag.
             * Both tag lists use the same Tag type, but they are separate lists.
             */
            public static class PromotionRemindInfoBean {
                /**
                 * 0 when unset, so a zero count and a missing count read the same.
                 */
                private int promotion_goods_num;
                private List<Integer> promote_type;
                /**
                 * save_money_tag and tags_list hold the same Tag type, so one Tag object could sit
                 * in both lists; nothing here prevents or copies that.
                 */
                private List<Tag> save_money_tag;
                private List<Tag> tags_list;

                public int getPromotion_goods_num() {
                    return promotion_goods_num;
                }

                public void setPromotion_goods_num(int promotion_goods_num) {
                    this.promotion_goods_num = promotion_goods_num;
                }

                public List<Integer> getPromote_type() {
                    return promote_type;
                }

                public void setPromote_type(List<Integer> promote_type) {
                    this.promote_type = promote_type;
                }

                public List<Tag> getSave_money_tag() {
                    return save_money_tag;
                }

                public void setSave_money_tag(List<Tag> save_money_tag) {
                    this.save_money_tag = save_money_tag;
                }

                public List<Tag> getTags_list() {
                    return tags_list;
                }

                public void setTags_list(List<Tag> tags_list) {
                    this.tags_list = tags_list;
                }

            }

            /**
             * The only type in this file that implements Serializable, and the only one with
             * public fields and no accessors; its fields are read and written directly. Because it
             * is a static nested class, serializing a Tag does not also serialize an enclosing
             * object.
             */
            public static class Tag implements Serializable {
                /**
                 * Each field carries a JsonFieldName value in snake_case while the field itself is
                 * camelCase; no other nested class in this file is annotated this way.
                 */
                @JsonFieldName("background_color")
                public String backgroundColor; // 背景颜色
                /**
                 * An int, so it reads 0 when unset, while the colour and text fields are Strings
                 * that stay null.
                 */
                @JsonFieldName("corner_radius")
                public int cornerRadius; //圆角
                @JsonFieldName("frame_color")
                public String frameColor; // 边框颜色
                @JsonFieldName("tag")
                public String tag; // 文案
                @JsonFieldName("text_color")
                public String textColor; // 文字颜色
            }

            /**
             * Per-item status text and counts. Its available_amount and goods_status duplicate
             * fields of the same name on DataBeanX, and no code here keeps the two sets in step.
             */
            public static class StatusRemindInfoBean {
                /**
                 * Int with no range check; 0 when unset.
                 */
                private int arrived_notice_status;
                private int available_amount;
                private int goods_status;
                /**
                 * no_buy_time_remind and no_buy_time_show are separate strings; neither is built
                 * from the other or from any time field.
                 */
                private String no_buy_time_remind;
                private String no_buy_time_show;
                /**
                 * Text only; the int available_amount above is not turned into this text anywhere
                 * here.
                 */
                private String out_available_amount_remind;
                private String status_show_name;
                private String stock_remind;

                public int getArrived_notice_status() {
                    return arrived_notice_status;
                }

                public void setArrived_notice_status(int arrived_notice_status) {
                    this.arrived_notice_status = arrived_notice_status;
                }

                public int getAvailable_amount() {
                    return available_amount;
                }

                public void setAvailable_amount(int available_amount) {
                    this.available_amount = available_amount;
                }

                public int getGoods_status() {
                    return goods_status;
                }

                public void setGoods_status(int goods_status) {
                    this.goods_status = goods_status;
                }

                public String getNo_buy_time_remind() {
                    return no_buy_time_remind;
                }

                public void setNo_buy_time_remind(String no_buy_time_remind) {
                    this.no_buy_time_remind = no_buy_time_remind;
                }

                public String getNo_buy_time_show() {
                    return no_buy_time_show;
                }

                public void setNo_buy_time_show(String no_buy_time_show) {
                    this.no_buy_time_show = no_buy_time_show;
                }

                public String getOut_available_amount_remind() {
                    return out_available_amount_remind;
                }

                public void setOut_available_amount_remind(String out_available_amount_remind) {
                    this.out_available_amount_remind = out_available_amount_remind;
                }

                public String getStatus_show_name() {
                    return status_show_name;
                }

                public void setStatus_show_name(String status_show_name) {
                    this.status_show_name = status_show_name;
                }

                public String getStock_remind() {
                    return stock_remind;
                }

                public void setStock_remind(String stock_remind) {
                    this.stock_remind = stock_remind;
                }
            }

            /**
             * Item-level tracking holder with three spm holders (addcart, goods, subcart) and one
             * plain id holder. Each spm holder has its own near-identical SpmJson class, so they
             * cannot share instances or helper code typed to one class.
             */
            public static class TickerInfoBeanX {
                private AddcartBean addcart;
                /**
                 * Unlike every other data field in this file, this one is a single object, not a
                 * list.
                 */
                private DataBean data;
                private GoodsBean goods;
                private SubcartBean subcart;

                public AddcartBean getAddcart() {
                    return addcart;
                }

                public void setAddcart(AddcartBean addcart) {
                    this.addcart = addcart;
                }

                public DataBean getData() {
                    return data;
                }

                public void setData(DataBean data) {
                    this.data = data;
                }

                public GoodsBean getGoods() {
                    return goods;
                }

                public void setGoods(GoodsBean goods) {
                    this.goods = goods;
                }

                public SubcartBean getSubcart() {
                    return subcart;
                }

                public void setSubcart(SubcartBean subcart) {
                    this.subcart = subcart;
                }

                /**
                 * Text spm plus an SpmJsonBeanXX, stored independently; a caller changing one must
                 * also change the other.
                 */
                public static class AddcartBean {
                    private String spm;
                    private SpmJsonBeanXX spmJson;

                    public String getSpm() {
                        return spm;
                    }

                    public void setSpm(String spm) {
                        this.spm = spm;
                    }

                    public SpmJsonBeanXX getSpmJson() {
                        return spmJson;
                    }

                    public void setSpmJson(SpmJsonBeanXX spmJson) {
                        this.spmJson = spmJson;
                    }

                    /**
                     * Same six fields as SpmJsonBean, SpmJsonBeanX and SpmJsonBeanXXX but a
                     * distinct type; changes here do not carry over to those classes.
                     */
                    public static class SpmJsonBeanXX {
                        private int cms_id;
                        private int cms_item_id;
                        private int cms_item_pos;
                        private String cms_module_element_code;
                        private int cms_module_id;
                        private int cms_page_module_id;

                        public int getCms_id() {
                            return cms_id;
                        }

                        public void setCms_id(int cms_id) {
                            this.cms_id = cms_id;
                        }

                        public int getCms_item_id() {
                            return cms_item_id;
                        }

                        public void setCms_item_id(int cms_item_id) {
                            this.cms_item_id = cms_item_id;
                        }

                        public int getCms_item_pos() {
                            return cms_item_pos;
                        }

                        public void setCms_item_pos(int cms_item_pos) {
                            this.cms_item_pos = cms_item_pos;
                        }

                        public String getCms_module_element_code() {
                            return cms_module_element_code;
                        }

                        public void setCms_module_element_code(String cms_module_element_code) {
                            this.cms_module_element_code = cms_module_element_code;
                        }

                        public int getCms_module_id() {
                            return cms_module_id;
                        }

                        public void setCms_module_id(int cms_module_id) {
                            this.cms_module_id = cms_module_id;
                        }

                        public int getCms_page_module_id() {
                            return cms_page_module_id;
                        }

                        public void setCms_page_module_id(int cms_page_module_id) {
                            this.cms_page_module_id = cms_page_module_id;
                        }
                    }
                }

                /**
                 * Ids for the ticker: ad_position as text and sku_id and ssu_id as ints. These
                 * duplicate fields of the same name on DataBeanX but are set apart from them.
                 */
                public static class DataBean {
                    private String ad_position;
                    /**
                     * An int here but a String on DataBeanX; a DataBeanX sku_id that is not
                     * numeric cannot be stored here without a failed parse.
                     */
                    private int sku_id;
                    private int ssu_id;

                    public String getAd_position() {
                        return ad_position;
                    }

                    public void setAd_position(String ad_position) {
                        this.ad_position = ad_position;
                    }

                    public int getSku_id() {
                        return sku_id;
                    }

                    public void setSku_id(int sku_id) {
                        this.sku_id = sku_id;
                    }

                    public int getSsu_id() {
                        return ssu_id;
                    }

                    public void setSsu_id(int ssu_id) {
                        this.ssu_id = ssu_id;
                    }
                }

                /**
                 * Text spm plus an SpmJsonBeanX; the same shape as AddcartBean and SubcartBean,
                 * but with its own nested type.
                 */
                public static class GoodsBean {
                    private String spm;
                    private SpmJsonBeanX spmJson;

                    public String getSpm() {
                        return spm;
                    }

                    public void setSpm(String spm) {
                        this.spm = spm;
                    }

                    public SpmJsonBeanX getSpmJson() {
                        return spmJson;
                    }

                    public void setSpmJson(SpmJsonBeanX spmJson) {
                        this.spmJson = spmJson;
                    }

                    /**
                     * Identical fields to the other SpmJson classes; because the types differ,
                     * code that fills one must be repeated or adapted for each.
                     */
                    public static class SpmJsonBeanX {
                        private int cms_id;
                        private int cms_item_id;
                        private int cms_item_pos;
                        private String cms_module_element_code;
                        private int cms_module_id;
                        private int cms_page_module_id;

                        public int getCms_id() {
                            return cms_id;
                        }

                        public void setCms_id(int cms_id) {
                            this.cms_id = cms_id;
                        }

                        public int getCms_item_id() {
                            return cms_item_id;
                        }

                        public void setCms_item_id(int cms_item_id) {
                            this.cms_item_id = cms_item_id;
                        }

                        public int getCms_item_pos() {
                            return cms_item_pos;
                        }

                        public void setCms_item_pos(int cms_item_pos) {
                            this.cms_item_pos = cms_item_pos;
                        }

                        public String getCms_module_element_code() {
                            return cms_module_element_code;
                        }

                        public void setCms_module_element_code(String cms_module_element_code) {
                            this.cms_module_element_code = cms_module_element_code;
                        }

                        public int getCms_module_id() {
                            return cms_module_id;
                        }

                        public void setCms_module_id(int cms_module_id) {
                            this.cms_module_id = cms_module_id;
                        }

                        public int getCms_page_module_id() {
                            return cms_page_module_id;
                        }

                        public void setCms_page_module_id(int cms_page_module_id) {
                            this.cms_page_module_id = cms_page_module_id;
                        }
                    }
                }

                /**
                 * Text spm plus an SpmJsonBeanXXX, held apart from the addcart and goods entries
                 * of the same ticker.
                 */
                public static class SubcartBean {
                    private String spm;
                    private SpmJsonBeanXXX spmJson;

                    public String getSpm() {
                        return spm;
                    }

                    public void setSpm(String spm) {
                        this.spm = spm;
                    }

                    public SpmJsonBeanXXX getSpmJson() {
                        return spmJson;
                    }

                    public void setSpmJson(SpmJsonBeanXXX spmJson) {
                        this.spmJson = spmJson;
                    }

                    /**
                     * The fourth copy of the six tracking fields; as with the others, the ints
                     * read 0 and the element code reads null until set.
                     */
                    public static class SpmJsonBeanXXX {
                        private int cms_id;
                        private int cms_item_id;
                        private int cms_item_pos;
                        private String cms_module_element_code;
                        private int cms_module_id;
                        private int cms_page_module_id;

                        public int getCms_id() {
                            return cms_id;
                        }

                        public void setCms_id(int cms_id) {
                            this.cms_id = cms_id;
                        }

                        public int getCms_item_id() {
                            return cms_item_id;
                        }

                        public void setCms_item_id(int cms_item_id) {
                            this.cms_item_id = cms_item_id;
                        }

                        public int getCms_item_pos() {
                            return cms_item_pos;
                        }

                        public void setCms_item_pos(int cms_item_pos) {
                            this.cms_item_pos = cms_item_pos;
                        }

                        public String getCms_module_element_code() {
                            return cms_module_element_code;
                        }

                        public void setCms_module_element_code(String cms_module_element_code) {
                            this.cms_module_element_code = cms_module_element_code;
                        }

                        public int getCms_module_id() {
                            return cms_module_id;
                        }

                        public void setCms_module_id(int cms_module_id) {
                            this.cms_module_id = cms_module_id;
                        }

                        public int getCms_page_module_id() {
                            return cms_page_module_id;
                        }

                        public void setCms_page_module_id(int cms_page_module_id) {
                            this.cms_page_module_id = cms_page_module_id;
                        }
                    }
                }
            }
        }
    }
}

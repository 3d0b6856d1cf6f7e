/*
 * Models a goods list response: a BaseResult typed with a list of RecentlyGoods, plus a separate
 * recentlyGoodsBean list of its own. Each RecentlyGoods describes one SKU with ids, names, an
 * image, a list of SsuListBean units and a ReplaceInfoBean. Each SsuListBean carries prices,
 * stock, status texts and title tags. Nearly every value, prices and counts included, is kept as a
 * raw string; a few are Object so that any JSON shape fits, and a few are int. Keys named class
 * map onto classX through @JsonFieldName, because class is a Java keyword.
 */
package com.telbevik.keycustomer.ui.search.entity;

import com.telbevik.keycustomer.JsonFieldName;
import com.telbevik.keycustomer.net.result.BaseResult;

import java.util.List;

/**
 * The generic argument fixes the payload type that BaseResult holds. The recentlyGoodsBean field
 * below is a second, independent list, and nothing in this class copies between the two.
 */
public class RecentlyGoodsBean extends BaseResult<List<RecentlyGoodsBean.RecentlyGoods>> {

    private List<RecentlyGoods> recentlyGoodsBean;

    /**
     * Returns the stored list reference itself, so changes a caller makes through it change this
     * object. The setter likewise keeps the list it is given.
     */
    public List<RecentlyGoods> getRecentlyGoodsBean() {
        return recentlyGoodsBean;
    }

    public void setRecentlyGoodsBean(List<RecentlyGoods> recentlyGoodsBean) {
        this.recentlyGoodsBean = recentlyGoodsBean;
    }

    /**
     * One good: sku_id and bi_id, three name fields (name, alias_name, bi_name), img_url, the
     * units in ssu_list and replacement info. No field has a default, so each reference stays null
     * until the parser or a setter fills it.
     */
    public static class RecentlyGoods {

        /**
         * is_effective and favoritestatus are strings, so callers compare them as text, not as
         * booleans or numbers, and must allow for null.
         */
        private String is_effective;
        private String sku_id;
        private String bi_id;
        private String img_url;
        private String alias_name;
        private String name;
        private String bi_name;
        private String favoritestatus;
        /**
         * Both lists stay null, not empty, until set, so callers must check for null before
         * iterating.
         */
        private List<String> extension_ids;
        private List<SsuListBean> ssu_list;
        private ReplaceInfoBean replace_info;

        /**
         * class is reserved in Java, so the key is mapped onto classX through the annotation. The
         * same pattern repeats in every nested bean below.
         */
        @JsonFieldName(value = "class")
        private String classX;
        /**
         * These three are declared as Object so that any JSON type fits; a reader must test the
         * runtime type before casting, and null is possible.
         */
        private Object sku_name;
        private Object sku_level_name;
        private Object sku_physical_count;

        public ReplaceInfoBean getReplace_info() {
            return replace_info;
        }

        public void setReplace_info(ReplaceInfoBean replace_info) {
            this.replace_info = replace_info;
        }

        public String getIs_effective() {
            return is_effective;
        }

        public void setIs_effective(String is_effective) {
            this.is_effective = is_effective;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getBi_id() {
            return bi_id;
        }

        public void setBi_id(String bi_id) {
            this.bi_id = bi_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getAlias_name() {
            return alias_name;
        }

        public void setAlias_name(String alias_name) {
            this.alias_name = alias_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBi_name() {
            return bi_name;
        }

        public void setBi_name(String bi_name) {
            this.bi_name = bi_name;
        }

        public String getFavoritestatus() {
            return favoritestatus;
        }

        public void setFavoritestatus(String favoritestatus) {
            this.favoritestatus = favoritestatus;
        }

        /**
         * Returns the stored list itself; each element is one SsuListBean belonging to this good.
         */
        public List<SsuListBean> getSsu_list() {
            return ssu_list;
        }

        public void setSsu_list(List<SsuListBean> ssu_list) {
            this.ssu_list = ssu_list;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public Object getSku_name() {
            return sku_name;
        }

        public void setSku_name(Object sku_name) {
            this.sku_name = sku_name;
        }

        public Object getSku_level_name() {
            return sku_level_name;
        }

        public void setSku_level_name(Object sku_level_name) {
            this.sku_level_name = sku_level_name;
        }

        public Object getSku_physical_count() {
            return sku_physical_count;
        }

        public void setSku_physical_count(Object sku_physical_count) {
            this.sku_physical_count = sku_physical_count;
        }

        public List<String> getExtension_ids() {
            return extension_ids;
        }

        public void setExtension_ids(List<String> extension_ids) {
            this.extension_ids = extension_ids;
        }

        /**
         * One SSU of the good, holding its own sku_id alongside ssu_id, unique_id and pop_id.
         * Every price here is text, so arithmetic or comparison needs parsing first, and an empty
         * or non-numeric string would make that parse fail.
         */
        public static class SsuListBean {
            private String ssu_id;
            private String sku_id;
            private String unique_id;
            private String pop_id;
            private String pop_type;
            private String img_url;
            private String stock_num;
            /**
             * Prices come in plain and package-inclusive pairs (original_price and
             * original_price_include_package, total_price and total_price_include_package). Unit
             * prices come in plain and weight-based variants. Each is stored on its own; no getter
             * derives one value from another.
             */
            private String original_price;
            private String expect_arrived_time;
            private String tag;
            private String price_unit;
            private String unit_price;
            private String is_received;
            /**
             * name is Object here, unlike the String name fields on RecentlyGoods, so it may hold
             * a non-string value and needs a type check before use.
             */
            private Object name;
            private String total_price;
            private String price_type;
            private String status;
            private String is_minimum_price;
            private String big_activity_id;
            private String activity_type;
            private String package_price;
            private String ssu_fp;
            private String original_price_include_package;
            private String original_unit_price;
            private String total_price_include_package;
            private String total_format;
            private String deposit_info; // 定金
            private String deposit_rejected_days; // 拒收天数
            /**
             * goods_status is Object here, while StatusRemindInfoBean has its own String
             * goods_status. They are separate fields, and nothing keeps them in step.
             */
            private Object goods_status;
            /**
             * The weight_ fields form a second price set beside unit_price, original_unit_price
             * and price_unit, stored as text like the rest.
             */
            private String weight_unit_price;
            private String weight_original_unit_price;
            private String weight_price_unit;
            /**
             * The only int field in this bean. Unless it is set, it keeps Java's default of 0, so
             * an absent value cannot be told apart from an explicit 0.
             */
            private int is_show_weight_unit_price;

            @JsonFieldName(value = "class")
            private String classX;
            /**
             * Three nested beans, each null until set, so callers must check before reading their
             * fields.
             */
            private PromotionRemindInfoBean promotion_remind_info;
            private StatusRemindInfoBean status_remind_info;
            private List<TitleTagsListBean> title_tags_list;

            public String getSsu_id() {
                return ssu_id;
            }

            public void setSsu_id(String ssu_id) {
                this.ssu_id = ssu_id;
            }

            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public String getUnique_id() {
                return unique_id;
            }

            public void setUnique_id(String unique_id) {
                this.unique_id = unique_id;
            }

            public String getPop_id() {
                return pop_id;
            }

            public void setPop_id(String pop_id) {
                this.pop_id = pop_id;
            }

            public String getPop_type() {
                return pop_type;
            }

            public void setPop_type(String pop_type) {
                this.pop_type = pop_type;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getStock_num() {
                return stock_num;
            }

            public void setStock_num(String stock_num) {
                this.stock_num = stock_num;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getExpect_arrived_time() {
                return expect_arrived_time;
            }

            public void setExpect_arrived_time(String expect_arrived_time) {
                this.expect_arrived_time = expect_arrived_time;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getPrice_unit() {
                return price_unit;
            }

            public void setPrice_unit(String price_unit) {
                this.price_unit = price_unit;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }

            public String getIs_received() {
                return is_received;
            }

            public void setIs_received(String is_received) {
                this.is_received = is_received;
            }

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getPrice_type() {
                return price_type;
            }

            public void setPrice_type(String price_type) {
                this.price_type = price_type;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIs_minimum_price() {
                return is_minimum_price;
            }

            public void setIs_minimum_price(String is_minimum_price) {
                this.is_minimum_price = is_minimum_price;
            }

            public String getBig_activity_id() {
                return big_activity_id;
            }

            public void setBig_activity_id(String big_activity_id) {
                this.big_activity_id = big_activity_id;
            }

            public String getActivity_type() {
                return activity_type;
            }

            public void setActivity_type(String activity_type) {
                this.activity_type = activity_type;
            }

            public String getPackage_price() {
                return package_price;
            }

            public void setPackage_price(String package_price) {
                this.package_price = package_price;
            }

            public String getSsu_fp() {
                return ssu_fp;
            }

            public void setSsu_fp(String ssu_fp) {
                this.ssu_fp = ssu_fp;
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

            public String getTotal_price_include_package() {
                return total_price_include_package;
            }

            public void setTotal_price_include_package(String total_price_include_package) {
                this.total_price_include_package = total_price_include_package;
            }

            public String getTotal_format() {
                return total_format;
            }

            public void setTotal_format(String total_format) {
                this.total_format = total_format;
            }

            public String getDeposit_info() {
                return deposit_info;
            }

            public void setDeposit_info(String deposit_info) {
                this.deposit_info = deposit_info;
            }

            public String getDeposit_rejected_days() {
                return deposit_rejected_days;
            }

            public void setDeposit_rejected_days(String deposit_rejected_days) {
                this.deposit_rejected_days = deposit_rejected_days;
            }

            public Object getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(Object goods_status) {
                this.goods_status = goods_status;
            }

            public String getWeight_unit_price() {
                return weight_unit_price;
            }

            public void setWeight_unit_price(String weight_unit_price) {
                this.weight_unit_price = weight_unit_price;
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

            public int getIs_show_weight_unit_price() {
                return is_show_weight_unit_price;
            }

            public void setIs_show_weight_unit_price(int is_show_weight_unit_price) {
                this.is_show_weight_unit_price = is_show_weight_unit_price;
            }

            public String getClassX() {
                return classX;
            }

            public void setClassX(String classX) {
                this.classX = classX;
            }

            public PromotionRemindInfoBean getPromotion_remind_info() {
                return promotion_remind_info;
            }

            public void setPromotion_remind_info(PromotionRemindInfoBean promotion_remind_info) {
                this.promotion_remind_info = promotion_remind_info;
            }

            public StatusRemindInfoBean getStatus_remind_info() {
                return status_remind_info;
            }

            public void setStatus_remind_info(StatusRemindInfoBean status_remind_info) {
                this.status_remind_info = status_remind_info;
            }

            /**
             * Returns the stored list itself; it is null, not empty, when no tags were set.
             */
            public List<TitleTagsListBean> getTitle_tags_list() {
                return title_tags_list;
            }

            public void setTitle_tags_list(List<TitleTagsListBean> title_tags_list) {
                this.title_tags_list = title_tags_list;
            }

            /**
             * Carries only its classX value.
             */
            public static class PromotionRemindInfoBean {
                @JsonFieldName(value = "class")
                private String classX;

                public String getClassX() {
                    return classX;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }
            }

            /**
             * Status texts and amounts for one SSU, all strings except arrived_notice_status. That
             * field is Object and must be type-checked before use.
             */
            public static class StatusRemindInfoBean {
                private String no_buy_time_remind;
                private String no_buy_time_show;
                private String stock_remind;
                private String out_available_amount_remind;

                /**
                 * available_amount is text like stock_num on the SSU, so comparing it with a
                 * quantity needs parsing, and null must be allowed for.
                 */
                private String available_amount;
                private String goods_status;

                private Object arrived_notice_status;
                private String status_show_name;
                @JsonFieldName(value = "class")
                private String classX;

                public String getAvailable_amount() {
                    return available_amount;
                }

                public void setAvailable_amount(String available_amount) {
                    this.available_amount = available_amount;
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

                public String getStock_remind() {
                    return stock_remind;
                }

                public void setStock_remind(String stock_remind) {
                    this.stock_remind = stock_remind;
                }

                public String getOut_available_amount_remind() {
                    return out_available_amount_remind;
                }

                public void setOut_available_amount_remind(String out_available_amount_remind) {
                    this.out_available_amount_remind = out_available_amount_remind;
                }

                public String getGoods_status() {
                    return goods_status;
                }

                public void setGoods_status(String goods_status) {
                    this.goods_status = goods_status;
                }

                public Object getArrived_notice_status() {
                    return arrived_notice_status;
                }

                public void setArrived_notice_status(Object arrived_notice_status) {
                    this.arrived_notice_status = arrived_notice_status;
                }

                public String getStatus_show_name() {
                    return status_show_name;
                }

                public void setStatus_show_name(String status_show_name) {
                    this.status_show_name = status_show_name;
                }

                public String getClassX() {
                    return classX;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }
            }

            /**
             * One title tag with its styling. The colors and corner_radius are raw strings, so a
             * view applying them must parse them and decide how to treat a null or malformed
             * value.
             */
            public static class TitleTagsListBean {
                private String tag;
                private String tag_type;
                private String text_color;
                private String background_color;
                private String corner_radius;
                private String frame_color;
                @JsonFieldName(value = "class")
                private String classX;

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public String getTag_type() {
                    return tag_type;
                }

                public void setTag_type(String tag_type) {
                    this.tag_type = tag_type;
                }

                public String getText_color() {
                    return text_color;
                }

                public void setText_color(String text_color) {
                    this.text_color = text_color;
                }

                public String getBackground_color() {
                    return background_color;
                }

                public void setBackground_color(String background_color) {
                    this.background_color = background_color;
                }

                public String getCorner_radius() {
                    return corner_radius;
                }

                public void setCorner_radius(String corner_radius) {
                    this.corner_radius = corner_radius;
                }

                public String getFrame_color() {
                    return frame_color;
                }

                public void setFrame_color(String frame_color) {
                    this.frame_color = frame_color;
                }

                public String getClassX() {
                    return classX;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }
            }


        }
        /**
         * Nested in RecentlyGoods, not in SsuListBean. is_replace is an int, so it reads 0 until
         * set, and callers test it as a number.
         */
        public static class ReplaceInfoBean {


            @JsonFieldName(value = "class")
            private String classX;
            private int is_replace;

            public String getClassX() {
                return classX;
            }

            public void setClassX(String classX) {
                this.classX = classX;
            }

            public int getIs_replace() {
                return is_replace;
            }

            public void setIs_replace(int is_replace) {
                this.is_replace = is_replace;
            }
        }
    }
}

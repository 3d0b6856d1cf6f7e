/*
 * Stores one record as a tree of mutable objects: the outer object keeps an action, a style block,
 * identifying strings and a list of groups, and each group pairs a meta-info block with a list of
 * item records that hold their own sub-records. Every class only stores values through setters and
 * returns them through getters, with no checks, copying or links between fields, so references
 * read null and numbers read 0 until set. Several nested classes repeat the same fields under
 * different type names, and some keys recur at several levels as independent copies. Calls may
 * come in any order; the last setter call on a field wins.
 */
package com.telbevik.android.cms.bean;

import com.telbevik.keycustomer.JsonFieldName;

import java.util.List;

/**
 * Root of the tree. Every nested type below is static, so instances of it can be built and filled
 * without an enclosing SeckillFlexibleItemBean. No class here overrides equals or hashCode, so two
 * objects with equal field values are still unequal under equals.
 */
public class SeckillFlexibleItemBean {

    /**
     * Null until setAction runs; getAction returns this same object, so changes made through it
     * are seen by every other holder of the reference.
     */
    private ActionBean action;
    /**
     * code and id are independent strings; nothing checks that either is set, non-empty or unique.
     */
    private String code;
    private String id;
    private StyleBean style;
    /**
     * A String here, while ActionBean.type is an int and StyleBean.type is another String; the
     * three are separate fields, and setting one leaves the others as they were.
     */
    private String type;
    /**
     * Holds the groups; setData stores the caller's list itself and getData returns it, so adding
     * to or removing from either side changes what this bean holds.
     */
    private List<DataBeanXX> data;

    public ActionBean getAction() {
        return action;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    /**
     * Null when no style was set, so any read of a style value through getStyle() needs a null
     * check first.
     */
    public StyleBean getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns null, not an empty list, when setData was never called or was given null, so loops
     * over the result need a null check first.
     */
    public List<DataBeanXX> getData() {
        return data;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStyle(StyleBean style) {
        this.style = style;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * No copy is taken: a later change to the passed list shows up in getData, and passing null
     * clears the field.
     */
    public void setData(List<DataBeanXX> data) {
        this.data = data;
    }

    /**
     * Pairs a payload string with an int type; nothing here checks that the payload suits the
     * type.
     */
    public static class ActionBean {

        private String payload;
        /**
         * An unset type reads 0, the int default, so a 0 read back can't tell an unset action from
         * one whose type was set to 0.
         */
        private int type;

        public String getPayload() {
            return payload;
        }

        public int getType() {
            return type;
        }

        public void setPayload(String payload) {
            this.payload = payload;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Groups style values: three nested objects, ten strings and eight ints. Only br and
     * shadowColor carry the JsonFieldName annotation; the other fields have none.
     */
    public static class StyleBean {

        /**
         * Null until set; AttachImg1Bean and BgImgBean hold the same four fields but are separate
         * types, so a value of one can't be stored in the other's field.
         */
        private AttachImg1Bean attachImg1;
        /**
         * bgColorStart and bgColorEnd are stored as given; nothing checks their format or that
         * both are set together.
         */
        private String bgColorEnd;
        private String bgColorStart;
        private BgImgBean bgImg;
        /**
         * The annotation value equals the field name, so the annotated name and the Java name
         * agree; renaming the field leaves that value unchanged unless it is edited as well.
         */
        @JsonFieldName(value = "br")
        private int br;
        private String cornerBgColor;
        private String cornerFontColor;
        private String countdown_text;
        /**
         * Kept as a String rather than a number, so any timing use needs the caller to parse it; a
         * null or non-numeric value is stored unchanged and only fails where it is parsed.
         */
        private String countdown_time;
        /**
         * is holds an int while isDetail below holds a String; they are separate fields, and
         * setting one leaves the other untouched.
         */
        private int is;
        private String isDetail;
        /**
         * mb, ms, mt and pb, ps, pt are plain ints with no range check; negative values are stored
         * as given, and unset ones read 0.
         */
        private int mb;
        private int ms;
        private int mt;
        private OtherBean other;
        private int pb;
        private int ps;
        private int pt;
        /**
         * Second annotated field; as with br, its annotation value matches the field name exactly.
         */
        @JsonFieldName(value = "shadowColor")
        private String shadowColor;
        private String textColor;
        private String type;

        /**
         * Returns null when no image block was set, so a chained call such as
         * getAttachImg1().getImg_url() throws NullPointerException in that case.
         */
        public AttachImg1Bean getAttachImg1() {
            return attachImg1;
        }

        public String getBgColorEnd() {
            return bgColorEnd;
        }

        public String getBgColorStart() {
            return bgColorStart;
        }

        /**
         * Null when unset, the same as getAttachImg1, so chained reads need the same guard.
         */
        public BgImgBean getBgImg() {
            return bgImg;
        }

        /**
         * Returns 0 both when br was never set and when it was set to 0.
         */
        public int getBr() {
            return br;
        }

        public String getCornerBgColor() {
            return cornerBgColor;
        }

        public String getCornerFontColor() {
            return cornerFontColor;
        }

        /**
         * Getter and setter names keep the field's underscore, as getCountdown_text and
         * setCountdown_text, so callers must use that exact spelling.
         */
        public String getCountdown_text() {
            return countdown_text;
        }

        public String getCountdown_time() {
            return countdown_time;
        }

        /**
         * Returns 0 when is was never set.
         */
        public int getIs() {
            return is;
        }

        public String getIsDetail() {
            return isDetail;
        }

        public int getMb() {
            return mb;
        }

        public int getMs() {
            return ms;
        }

        public int getMt() {
            return mt;
        }

        /**
         * Returns the shared OtherBean reference; edits through it change this style block too.
         */
        public OtherBean getOther() {
            return other;
        }

        public int getPb() {
            return pb;
        }

        public int getPs() {
            return ps;
        }

        public int getPt() {
            return pt;
        }

        public String getShadowColor() {
            return shadowColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getType() {
            return type;
        }

        /**
         * Stores the given reference without copying; passing null clears the image block.
         */
        public void setAttachImg1(AttachImg1Bean attachImg1) {
            this.attachImg1 = attachImg1;
        }

        public void setBgColorEnd(String bgColorEnd) {
            this.bgColorEnd = bgColorEnd;
        }

        public void setBgColorStart(String bgColorStart) {
            this.bgColorStart = bgColorStart;
        }

        public void setBgImg(BgImgBean bgImg) {
            this.bgImg = bgImg;
        }

        public void setBr(int br) {
            this.br = br;
        }

        public void setCornerBgColor(String cornerBgColor) {
            this.cornerBgColor = cornerBgColor;
        }

        public void setCornerFontColor(String cornerFontColor) {
            this.cornerFontColor = cornerFontColor;
        }

        public void setCountdown_text(String countdown_text) {
            this.countdown_text = countdown_text;
        }

        public void setCountdown_time(String countdown_time) {
            this.countdown_time = countdown_time;
        }

        public void setIs(int is) {
            this.is = is;
        }

        public void setIsDetail(String isDetail) {
            this.isDetail = isDetail;
        }

        public void setMb(int mb) {
            this.mb = mb;
        }

        public void setMs(int ms) {
            this.ms = ms;
        }

        public void setMt(int mt) {
            this.mt = mt;
        }

        public void setOther(OtherBean other) {
            this.other = other;
        }

        public void setPb(int pb) {
            this.pb = pb;
        }

        public void setPs(int ps) {
            this.ps = ps;
        }

        public void setPt(int pt) {
            this.pt = pt;
        }

        public void setShadowColor(String shadowColor) {
            this.shadowColor = shadowColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Image descriptor with two int sizes, an int type and a URL string; its fields match
         * BgImgBean one for one, so moving a value between the two means copying all four fields.
         */
        public static class AttachImg1Bean {

            /**
             * Sizes are ints with no check for being positive; an unset size reads 0, so a ratio
             * such as width / height needs a guard, since 300 / 0 throws ArithmeticException in
             * int division.
             */
            private int height;
            private int img_type;
            /**
             * Stored as given; nothing checks that the string is a well-formed URL or non-empty.
             */
            private String img_url;
            private int width;

            public int getHeight() {
                return height;
            }

            public int getImg_type() {
                return img_type;
            }

            public String getImg_url() {
                return img_url;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setImg_type(int img_type) {
                this.img_type = img_type;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        /**
         * Same four fields as AttachImg1Bean, under a separate type used only by StyleBean.bgImg.
         */
        public static class BgImgBean {

            private int height;
            private int img_type;
            private String img_url;
            private int width;

            public int getHeight() {
                return height;
            }

            public int getImg_type() {
                return img_type;
            }

            public String getImg_url() {
                return img_url;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setImg_type(int img_type) {
                this.img_type = img_type;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        /**
         * Extra style values: three strings and four ints, all independent of each other.
         */
        public static class OtherBean {

            /**
             * ad_position also appears in DataBeanX and TickerInfoBeanX.DataBean; the three are
             * independent copies, and setting one updates none of the others.
             */
            private String ad_position;
            private String chutDownText;
            private String promoteSeckillText;
            /**
             * saleBeginTime and saleEndTime are 32-bit signed ints, so neither can hold a value
             * above 2147483647, and nothing here checks that the begin value is not after the end
             * value.
             */
            private int saleBeginTime;
            private int saleEndTime;
            private int seckill_type;
            /**
             * Also an int, with the same range limit and the same 0 for unset.
             */
            private int timeStamp;

            public String getAd_position() {
                return ad_position;
            }

            public String getChutDownText() {
                return chutDownText;
            }

            public String getPromoteSeckillText() {
                return promoteSeckillText;
            }

            /**
             * Returns the raw int; no conversion to any time type happens here.
             */
            public int getSaleBeginTime() {
                return saleBeginTime;
            }

            public int getSaleEndTime() {
                return saleEndTime;
            }

            public int getSeckill_type() {
                return seckill_type;
            }

            public int getTimeStamp() {
                return timeStamp;
            }

            public void setAd_position(String ad_position) {
                this.ad_position = ad_position;
            }

            public void setChutDownText(String chutDownText) {
                this.chutDownText = chutDownText;
            }

            public void setPromoteSeckillText(String promoteSeckillText) {
                this.promoteSeckillText = promoteSeckillText;
            }

            public void setSaleBeginTime(int saleBeginTime) {
                this.saleBeginTime = saleBeginTime;
            }

            public void setSaleEndTime(int saleEndTime) {
                this.saleEndTime = saleEndTime;
            }

            public void setSeckill_type(int seckill_type) {
                this.seckill_type = seckill_type;
            }

            public void setTimeStamp(int timeStamp) {
                this.timeStamp = timeStamp;
            }
        }
    }

    /**
     * One group: a meta-info block plus the item records that belong to it. Reaching the first
     * item of the first group goes outer.getData().get(0).getData().get(0), which throws if either
     * list is null or empty.
     */
    public static class DataBeanXX {

        private MetaInfoBean meta_info;
        /**
         * Same field name as the outer data but a different element type: each element here is a
         * DataBeanX item record, not a group.
         */
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        /**
         * Null when no meta block was set; the item list is held separately and may still be
         * present.
         */
        public MetaInfoBean getMeta_info() {
            return meta_info;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public void setMeta_info(MetaInfoBean meta_info) {
            this.meta_info = meta_info;
        }

        /**
         * Describes a group with two strings, four ints and a tickerInfo block.
         */
        public static class MetaInfoBean {

            private String desc;
            /**
             * start_time and end_time are ints, so the same 32-bit range applies and nothing
             * checks their order; an unset pair reads 0 and 0.
             */
            private int end_time;
            private int group_id;
            private String name;
            private int start_time;
            /**
             * Separate from DataBeanX.status; a group status and an item status can differ, since
             * nothing copies one to the other.
             */
            private int status;
            /**
             * Uses TickerInfoBean, a different type from the TickerInfoBeanX that item records
             * carry, so code handling both needs two versions.
             */
            private TickerInfoBean tickerInfo;

            public String getDesc() {
                return desc;
            }

            public int getEnd_time() {
                return end_time;
            }

            public int getGroup_id() {
                return group_id;
            }

            public String getName() {
                return name;
            }

            public int getStart_time() {
                return start_time;
            }

            public int getStatus() {
                return status;
            }

            public TickerInfoBean getTickerInfo() {
                return tickerInfo;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setEnd_time(int end_time) {
                this.end_time = end_time;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTickerInfo(TickerInfoBean tickerInfo) {
                this.tickerInfo = tickerInfo;
            }

            /**
             * Holds a click record and an untyped list, both null until set.
             */
            public static class TickerInfoBean {

                private ClickBean click;
                /**
                 * Declared List<?>, so callers can read its elements only as Object and must check
                 * each one's type before casting.
                 */
                private List<?> data;

                public ClickBean getClick() {
                    return click;
                }

                /**
                 * Returns the stored list as List<?>; through this type the compiler allows adding
                 * nothing but null.
                 */
                public List<?> getData() {
                    return data;
                }

                public void setClick(ClickBean click) {
                    this.click = click;
                }

                /**
                 * Accepts a list of any element type, so what getData returns depends wholly on
                 * what was passed here.
                 */
                public void setData(List<?> data) {
                    this.data = data;
                }

                /**
                 * Pairs an spm string with an spmJson record; they are set separately, and nothing
                 * keeps the string in step with the record's fields.
                 */
                public static class ClickBean {

                    private String spm;
                    private SpmJsonBean spmJson;

                    public String getSpm() {
                        return spm;
                    }

                    public SpmJsonBean getSpmJson() {
                        return spmJson;
                    }

                    public void setSpm(String spm) {
                        this.spm = spm;
                    }

                    public void setSpmJson(SpmJsonBean spmJson) {
                        this.spmJson = spmJson;
                    }

                    /**
                     * Six fields, five ints and one string; SpmJsonBeanX, SpmJsonBeanXX and
                     * SpmJsonBeanXXX declare the same six, yet each is its own type, so a helper
                     * written for one won't accept the others.
                     */
                    public static class SpmJsonBean {

                        private int cms_id;
                        private int cms_item_id;
                        private int cms_item_pos;
                        /**
                         * The only String among the six fields; the rest are ints that read 0 when
                         * unset.
                         */
                        private String cms_module_element_code;
                        private int cms_module_id;
                        private int cms_page_module_id;

                        public int getCms_id() {
                            return cms_id;
                        }

                        public int getCms_item_id() {
                            return cms_item_id;
                        }

                        public int getCms_item_pos() {
                            return cms_item_pos;
                        }

                        public String getCms_module_element_code() {
                            return cms_module_element_code;
                        }

                        public int getCms_module_id() {
                            return cms_module_id;
                        }

                        public int getCms_page_module_id() {
                            return cms_page_module_id;
                        }

                        public void setCms_id(int cms_id) {
                            this.cms_id = cms_id;
                        }

                        public void setCms_item_id(int cms_item_id) {
                            this.cms_item_id = cms_item_id;
                        }

                        public void setCms_item_pos(int cms_item_pos) {
                            this.cms_item_pos = cms_item_pos;
                        }

                        public void setCms_module_element_code(String cms_module_element_code) {
                            this.cms_module_element_code = cms_module_element_code;
                        }

                        public void setCms_module_id(int cms_module_id) {
                            this.cms_module_id = cms_module_id;
                        }

                        public void setCms_page_module_id(int cms_page_module_id) {
                            this.cms_page_module_id = cms_page_module_id;
                        }
                    }
                }
            }
        }

        /**
         * One item record: mostly strings, some ints, one Object, one Integer list and three
         * nested blocks. Prices, ids and flags are strings, so any arithmetic or numeric
         * comparison on them needs parsing by the caller.
         */
        public static class DataBeanX {

            /**
             * activity_id and activity_type are ints and read 0 when unset.
             */
            private int activity_id;
            private int activity_type;
            private String ad_info_id;
            private String ad_position;
            private String ad_tag;
            private String alias_name;
            /**
             * StatusRemindInfoBean has its own available_amount; the two are not linked, so they
             * can hold different numbers for the same item.
             */
            private int available_amount;
            private String bi_id;
            private String bi_name;
            private String compensate_ratio;
            private String deposit_info;
            private String format_info;
            /**
             * Same split as available_amount: StatusRemindInfoBean.goods_status is a separate
             * copy.
             */
            private int goods_status;
            private String img_url;
            /**
             * is_merchant_price and is_online are strings, not booleans, so a test must compare
             * string values, and a null value fails any method called on it.
             */
            private String is_merchant_price;
            private String is_online;
            private String name;
            /**
             * Prices are kept as strings; joining "12.50" + "3.00" gives the text "12.503.00"
             * instead of a sum, so convert first, for instance with BigDecimal.
             */
            private String original_price;
            private String original_price_include_package;
            private String original_unit_price;
            private String package_price;
            private String pop_short_name;
            private String price_type;
            private String price_unit;
            /**
             * Class ids are strings here, while group_id in MetaInfoBean is an int.
             */
            private String product_class1_id;
            private String product_class1_name;
            private String product_class2_id;
            private String product_class2_name;
            private String product_class3_id;
            private String product_class3_name;
            /**
             * promote_st_str and promote_et_str hold text, unlike the int time fields elsewhere;
             * no parsing happens here.
             */
            private String promote_et_str;
            private String promote_st_str;
            private int promote_tag;
            private PromotionRemindInfoBean promotion_remind_info;
            /**
             * Typed Object, so any value can be stored; readers must test its type with instanceof
             * before casting, or the cast throws ClassCastException.
             */
            private Object purchase_price_remind_info;
            private String sale_c1_id;
            private String sale_c2_id;
            private String sbu_name;
            private String sell_brand;
            /**
             * A String here but an int in TickerInfoBeanX.DataBean: the string "1001" and the int
             * 1001 match only after Integer.parseInt or String.valueOf, and parseInt throws
             * NumberFormatException on non-numeric text.
             */
            private String sku_id;
            private String sku_name;
            private String ssb_desc;
            private String ssu_format;
            /**
             * An int here and in TickerInfoBeanX.DataBean, so those two can be compared directly.
             */
            private int ssu_id;
            private int ssu_pos;
            /**
             * status and goods_status are two separate ints; nothing here derives one from the
             * other.
             */
            private int status;
            private StatusRemindInfoBean status_remind_info;
            private String tag;
            /**
             * Item-level ticker block of type TickerInfoBeanX, which holds four sub-records rather
             * than the click and list of the group's TickerInfoBean.
             */
            private TickerInfoBeanX tickerInfo;
            private String total_format;
            private String total_price;
            private String total_price_include_package;
            private String unique_id;
            private String unit_price;
            private String weight_original_unit_price;
            private String weight_price_unit;
            private String weight_unit_price;
            /**
             * Elements are Integer, so a null element is possible; unboxing it to int throws
             * NullPointerException. PromotionRemindInfoBean has its own promote_type list, not
             * tied to this one.
             */
            private List<Integer> promote_type;

            public int getActivity_id() {
                return activity_id;
            }

            public int getActivity_type() {
                return activity_type;
            }

            public String getAd_info_id() {
                return ad_info_id;
            }

            public String getAd_position() {
                return ad_position;
            }

            public String getAd_tag() {
                return ad_tag;
            }

            public String getAlias_name() {
                return alias_name;
            }

            public int getAvailable_amount() {
                return available_amount;
            }

            public String getBi_id() {
                return bi_id;
            }

            public String getBi_name() {
                return bi_name;
            }

            public String getCompensate_ratio() {
                return compensate_ratio;
            }

            public String getDeposit_info() {
                return deposit_info;
            }

            public String getFormat_info() {
                return format_info;
            }

            public int getGoods_status() {
                return goods_status;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getIs_merchant_price() {
                return is_merchant_price;
            }

            public String getIs_online() {
                return is_online;
            }

            public String getName() {
                return name;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getOriginal_price_include_package() {
                return original_price_include_package;
            }

            public String getOriginal_unit_price() {
                return original_unit_price;
            }

            public String getPackage_price() {
                return package_price;
            }

            public String getPop_short_name() {
                return pop_short_name;
            }

            public String getPrice_type() {
                return price_type;
            }

            public String getPrice_unit() {
                return price_unit;
            }

            public String getProduct_class1_id() {
                return product_class1_id;
            }

            public String getProduct_class1_name() {
                return product_class1_name;
            }

            public String getProduct_class2_id() {
                return product_class2_id;
            }

            public String getProduct_class2_name() {
                return product_class2_name;
            }

            public String getProduct_class3_id() {
                return product_class3_id;
            }

            public String getProduct_class3_name() {
                return product_class3_name;
            }

            public String getPromote_et_str() {
                return promote_et_str;
            }

            public String getPromote_st_str() {
                return promote_st_str;
            }

            public int getPromote_tag() {
                return promote_tag;
            }

            public PromotionRemindInfoBean getPromotion_remind_info() {
                return promotion_remind_info;
            }

            /**
             * Returns the stored Object as is, or null when unset.
             */
            public Object getPurchase_price_remind_info() {
                return purchase_price_remind_info;
            }

            public String getSale_c1_id() {
                return sale_c1_id;
            }

            public String getSale_c2_id() {
                return sale_c2_id;
            }

            public String getSbu_name() {
                return sbu_name;
            }

            public String getSell_brand() {
                return sell_brand;
            }

            /**
             * Returns the string form of the id; DataBean holds an int sku_id.
             */
            public String getSku_id() {
                return sku_id;
            }

            public String getSku_name() {
                return sku_name;
            }

            public String getSsb_desc() {
                return ssb_desc;
            }

            public String getSsu_format() {
                return ssu_format;
            }

            public int getSsu_id() {
                return ssu_id;
            }

            public int getSsu_pos() {
                return ssu_pos;
            }

            public int getStatus() {
                return status;
            }

            public StatusRemindInfoBean getStatus_remind_info() {
                return status_remind_info;
            }

            public String getTag() {
                return tag;
            }

            public TickerInfoBeanX getTickerInfo() {
                return tickerInfo;
            }

            public String getTotal_format() {
                return total_format;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getTotal_price_include_package() {
                return total_price_include_package;
            }

            public String getUnique_id() {
                return unique_id;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public String getWeight_original_unit_price() {
                return weight_original_unit_price;
            }

            public String getWeight_price_unit() {
                return weight_price_unit;
            }

            public String getWeight_unit_price() {
                return weight_unit_price;
            }

            /**
             * Returns the stored list itself, so changes through the result alter this record.
             */
            public List<Integer> getPromote_type() {
                return promote_type;
            }

            public void setActivity_id(int activity_id) {
                this.activity_id = activity_id;
            }

            public void setActivity_type(int activity_type) {
                this.activity_type = activity_type;
            }

            public void setAd_info_id(String ad_info_id) {
                this.ad_info_id = ad_info_id;
            }

            public void setAd_position(String ad_position) {
                this.ad_position = ad_position;
            }

            public void setAd_tag(String ad_tag) {
                this.ad_tag = ad_tag;
            }

            public void setAlias_name(String alias_name) {
                this.alias_name = alias_name;
            }

            public void setAvailable_amount(int available_amount) {
                this.available_amount = available_amount;
            }

            public void setBi_id(String bi_id) {
                this.bi_id = bi_id;
            }

            public void setBi_name(String bi_name) {
                this.bi_name = bi_name;
            }

            public void setCompensate_ratio(String compensate_ratio) {
                this.compensate_ratio = compensate_ratio;
            }

            public void setDeposit_info(String deposit_info) {
                this.deposit_info = deposit_info;
            }

            public void setFormat_info(String format_info) {
                this.format_info = format_info;
            }

            public void setGoods_status(int goods_status) {
                this.goods_status = goods_status;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setIs_merchant_price(String is_merchant_price) {
                this.is_merchant_price = is_merchant_price;
            }

            public void setIs_online(String is_online) {
                this.is_online = is_online;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public void setOriginal_price_include_package(String original_price_include_package) {
                this.original_price_include_package = original_price_include_package;
            }

            public void setOriginal_unit_price(String original_unit_price) {
                this.original_unit_price = original_unit_price;
            }

            public void setPackage_price(String package_price) {
                this.package_price = package_price;
            }

            public void setPop_short_name(String pop_short_name) {
                this.pop_short_name = pop_short_name;
            }

            public void setPrice_type(String price_type) {
                this.price_type = price_type;
            }

            public void setPrice_unit(String price_unit) {
                this.price_unit = price_unit;
            }

            public void setProduct_class1_id(String product_class1_id) {
                this.product_class1_id = product_class1_id;
            }

            public void setProduct_class1_name(String product_class1_name) {
                this.product_class1_name = product_class1_name;
            }

            public void setProduct_class2_id(String product_class2_id) {
                this.product_class2_id = product_class2_id;
            }

            public void setProduct_class2_name(String product_class2_name) {
                this.product_class2_name = product_class2_name;
            }

            public void setProduct_class3_id(String product_class3_id) {
                this.product_class3_id = product_class3_id;
            }

            public void setProduct_class3_name(String product_class3_name) {
                this.product_class3_name = product_class3_name;
            }

            public void setPromote_et_str(String promote_et_str) {
                this.promote_et_str = promote_et_str;
            }

            public void setPromote_st_str(String promote_st_str) {
                this.promote_st_str = promote_st_str;
            }

            public void setPromote_tag(int promote_tag) {
                this.promote_tag = promote_tag;
            }

            public void setPromotion_remind_info(PromotionRemindInfoBean promotion_remind_info) {
                this.promotion_remind_info = promotion_remind_info;
            }

            /**
             * Any object is accepted; no type check happens on the way in.
             */
            public void setPurchase_price_remind_info(Object purchase_price_remind_info) {
                this.purchase_price_remind_info = purchase_price_remind_info;
            }

            public void setSale_c1_id(String sale_c1_id) {
                this.sale_c1_id = sale_c1_id;
            }

            public void setSale_c2_id(String sale_c2_id) {
                this.sale_c2_id = sale_c2_id;
            }

            public void setSbu_name(String sbu_name) {
                this.sbu_name = sbu_name;
            }

            public void setSell_brand(String sell_brand) {
                this.sell_brand = sell_brand;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public void setSsb_desc(String ssb_desc) {
                this.ssb_desc = ssb_desc;
            }

            public void setSsu_format(String ssu_format) {
                this.ssu_format = ssu_format;
            }

            public void setSsu_id(int ssu_id) {
                this.ssu_id = ssu_id;
            }

            public void setSsu_pos(int ssu_pos) {
                this.ssu_pos = ssu_pos;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatus_remind_info(StatusRemindInfoBean status_remind_info) {
                this.status_remind_info = status_remind_info;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTickerInfo(TickerInfoBeanX tickerInfo) {
                this.tickerInfo = tickerInfo;
            }

            public void setTotal_format(String total_format) {
                this.total_format = total_format;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public void setTotal_price_include_package(String total_price_include_package) {
                this.total_price_include_package = total_price_include_package;
            }

            public void setUnique_id(String unique_id) {
                this.unique_id = unique_id;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }

            public void setWeight_original_unit_price(String weight_original_unit_price) {
                this.weight_original_unit_price = weight_original_unit_price;
            }

            public void setWeight_price_unit(String weight_price_unit) {
                this.weight_price_unit = weight_price_unit;
            }

            public void setWeight_unit_price(String weight_unit_price) {
                this.weight_unit_price = weight_unit_price;
            }

            /**
             * Keeps the passed list without copying; null clears it.
             */
            public void setPromote_type(List<Integer> promote_type) {
                this.promote_type = promote_type;
            }

            /**
             * Pairs a count with an Integer list; the count is not checked against the list size.
             */
            public static class PromotionRemindInfoBean {

                /**
                 * Reads 0 when unset; a negative value is stored as given.
                 */
                private int promotion_goods_num;
                private List<Integer> promote_type;

                public int getPromotion_goods_num() {
                    return promotion_goods_num;
                }

                public List<Integer> getPromote_type() {
                    return promote_type;
                }

                public void setPromotion_goods_num(int promotion_goods_num) {
                    this.promotion_goods_num = promotion_goods_num;
                }

                public void setPromote_type(List<Integer> promote_type) {
                    this.promote_type = promote_type;
                }
            }

            /**
             * Status block with three ints and five strings; its available_amount and goods_status
             * share names with DataBeanX fields without being linked to them.
             */
            public static class StatusRemindInfoBean {

                /**
                 * Int that reads 0 when unset, so 0 can't mark a missing value.
                 */
                private int arrived_notice_status;
                private int available_amount;
                private int goods_status;
                /**
                 * The remaining strings are stored as given, with no length or format checks.
                 */
                private String no_buy_time_remind;
                private String no_buy_time_show;
                private String out_available_amount_remind;
                private String status_show_name;
                private String stock_remind;

                public int getArrived_notice_status() {
                    return arrived_notice_status;
                }

                public int getAvailable_amount() {
                    return available_amount;
                }

                public int getGoods_status() {
                    return goods_status;
                }

                public String getNo_buy_time_remind() {
                    return no_buy_time_remind;
                }

                public String getNo_buy_time_show() {
                    return no_buy_time_show;
                }

                public String getOut_available_amount_remind() {
                    return out_available_amount_remind;
                }

                public String getStatus_show_name() {
                    return status_show_name;
                }

                public String getStock_remind() {
                    return stock_remind;
                }

                public void setArrived_notice_status(int arrived_notice_status) {
                    this.arrived_notice_status = arrived_notice_status;
                }

                public void setAvailable_amount(int available_amount) {
                    this.available_amount = available_amount;
                }

                public void setGoods_status(int goods_status) {
                    this.goods_status = goods_status;
                }

                public void setNo_buy_time_remind(String no_buy_time_remind) {
                    this.no_buy_time_remind = no_buy_time_remind;
                }

                public void setNo_buy_time_show(String no_buy_time_show) {
                    this.no_buy_time_show = no_buy_time_show;
                }

                public void setOut_available_amount_remind(String out_available_amount_remind) {
                    this.out_available_amount_remind = out_available_amount_remind;
                }

                public void setStatus_show_name(String status_show_name) {
                    this.status_show_name = status_show_name;
                }

                public void setStock_remind(String stock_remind) {
                    this.stock_remind = stock_remind;
                }
            }

            /**
             * Groups four sub-records: addcart, data, goods and subcart. Three of them share the
             * spm plus spmJson layout, each with its own SpmJson type, while data holds ids
             * instead.
             */
            public static class TickerInfoBeanX {

                /**
                 * Each of the four is null until set; reading addcart.getSpmJson().getCms_id()
                 * needs both levels non-null.
                 */
                private AddcartBean addcart;
                private DataBean data;
                private GoodsBean goods;
                private SubcartBean subcart;

                public AddcartBean getAddcart() {
                    return addcart;
                }

                /**
                 * Returns a single DataBean, not a list, unlike the data getters at the other
                 * levels of the tree.
                 */
                public DataBean getData() {
                    return data;
                }

                public GoodsBean getGoods() {
                    return goods;
                }

                public SubcartBean getSubcart() {
                    return subcart;
                }

                public void setAddcart(AddcartBean addcart) {
                    this.addcart = addcart;
                }

                public void setData(DataBean data) {
                    this.data = data;
                }

                public void setGoods(GoodsBean goods) {
                    this.goods = goods;
                }

                public void setSubcart(SubcartBean subcart) {
                    this.subcart = subcart;
                }

                /**
                 * spm string plus a SpmJsonBeanXX record; same layout as GoodsBean and
                 * SubcartBean.
                 */
                public static class AddcartBean {

                    private String spm;
                    private SpmJsonBeanXX spmJson;

                    public String getSpm() {
                        return spm;
                    }

                    public SpmJsonBeanXX getSpmJson() {
                        return spmJson;
                    }

                    public void setSpm(String spm) {
                        this.spm = spm;
                    }

                    public void setSpmJson(SpmJsonBeanXX spmJson) {
                        this.spmJson = spmJson;
                    }

                    /**
                     * Same six fields as SpmJsonBean under a separate type; copying across the
                     * types means setting each field.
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

                        public int getCms_item_id() {
                            return cms_item_id;
                        }

                        public int getCms_item_pos() {
                            return cms_item_pos;
                        }

                        public String getCms_module_element_code() {
                            return cms_module_element_code;
                        }

                        public int getCms_module_id() {
                            return cms_module_id;
                        }

                        public int getCms_page_module_id() {
                            return cms_page_module_id;
                        }

                        public void setCms_id(int cms_id) {
                            this.cms_id = cms_id;
                        }

                        public void setCms_item_id(int cms_item_id) {
                            this.cms_item_id = cms_item_id;
                        }

                        public void setCms_item_pos(int cms_item_pos) {
                            this.cms_item_pos = cms_item_pos;
                        }

                        public void setCms_module_element_code(String cms_module_element_code) {
                            this.cms_module_element_code = cms_module_element_code;
                        }

                        public void setCms_module_id(int cms_module_id) {
                            this.cms_module_id = cms_module_id;
                        }

                        public void setCms_page_module_id(int cms_page_module_id) {
                            this.cms_page_module_id = cms_page_module_id;
                        }
                    }
                }

                /**
                 * Holds an ad position string and two int ids; sku_id here is an int while
                 * DataBeanX.sku_id is a String.
                 */
                public static class DataBean {

                    private String ad_position;
                    /**
                     * Int ids read 0 when unset, so 0 can't mark a missing sku_id or ssu_id.
                     */
                    private int sku_id;
                    private int ssu_id;

                    public String getAd_position() {
                        return ad_position;
                    }

                    /**
                     * Returns an int; compare it with DataBeanX.getSku_id() only after converting
                     * one side.
                     */
                    public int getSku_id() {
                        return sku_id;
                    }

                    public int getSsu_id() {
                        return ssu_id;
                    }

                    public void setAd_position(String ad_position) {
                        this.ad_position = ad_position;
                    }

                    public void setSku_id(int sku_id) {
                        this.sku_id = sku_id;
                    }

                    public void setSsu_id(int ssu_id) {
                        this.ssu_id = ssu_id;
                    }
                }

                /**
                 * spm string plus a SpmJsonBeanX record.
                 */
                public static class GoodsBean {

                    private String spm;
                    private SpmJsonBeanX spmJson;

                    public String getSpm() {
                        return spm;
                    }

                    public SpmJsonBeanX getSpmJson() {
                        return spmJson;
                    }

                    public void setSpm(String spm) {
                        this.spm = spm;
                    }

                    public void setSpmJson(SpmJsonBeanX spmJson) {
                        this.spmJson = spmJson;
                    }

                    /**
                     * Third copy of the six-field layout; a change to the field list in one copy
                     * leaves the others as they were.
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

                        public int getCms_item_id() {
                            return cms_item_id;
                        }

                        public int getCms_item_pos() {
                            return cms_item_pos;
                        }

                        public String getCms_module_element_code() {
                            return cms_module_element_code;
                        }

                        public int getCms_module_id() {
                            return cms_module_id;
                        }

                        public int getCms_page_module_id() {
                            return cms_page_module_id;
                        }

                        public void setCms_id(int cms_id) {
                            this.cms_id = cms_id;
                        }

                        public void setCms_item_id(int cms_item_id) {
                            this.cms_item_id = cms_item_id;
                        }

                        public void setCms_item_pos(int cms_item_pos) {
                            this.cms_item_pos = cms_item_pos;
                        }

                        public void setCms_module_element_code(String cms_module_element_code) {
                            this.cms_module_element_code = cms_module_element_code;
                        }

                        public void setCms_module_id(int cms_module_id) {
                            this.cms_module_id = cms_module_id;
                        }

                        public void setCms_page_module_id(int cms_page_module_id) {
                            this.cms_page_module_id = cms_page_module_id;
                        }
                    }
                }

                /**
                 * spm string plus a SpmJsonBeanXXX record.
                 */
                public static class SubcartBean {

                    private String spm;
                    private SpmJsonBeanXXX spmJson;

                    public String getSpm() {
                        return spm;
                    }

                    public SpmJsonBeanXXX getSpmJson() {
                        return spmJson;
                    }

                    public void setSpm(String spm) {
                        this.spm = spm;
                    }

                    public void setSpmJson(SpmJsonBeanXXX spmJson) {
                        this.spmJson = spmJson;
                    }

                    /**
                     * Fourth copy of the six-field layout, used only by SubcartBean.spmJson.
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

                        public int getCms_item_id() {
                            return cms_item_id;
                        }

                        public int getCms_item_pos() {
                            return cms_item_pos;
                        }

                        public String getCms_module_element_code() {
                            return cms_module_element_code;
                        }

                        public int getCms_module_id() {
                            return cms_module_id;
                        }

                        public int getCms_page_module_id() {
                            return cms_page_module_id;
                        }

                        public void setCms_id(int cms_id) {
                            this.cms_id = cms_id;
                        }

                        public void setCms_item_id(int cms_item_id) {
                            this.cms_item_id = cms_item_id;
                        }

                        public void setCms_item_pos(int cms_item_pos) {
                            this.cms_item_pos = cms_item_pos;
                        }

                        public void setCms_module_element_code(String cms_module_element_code) {
                            this.cms_module_element_code = cms_module_element_code;
                        }

                        public void setCms_module_id(int cms_module_id) {
                            this.cms_module_id = cms_module_id;
                        }

                        /**
                         * Like every setter here, it stores the value and returns void, so setter
                         * calls can't be chained.
                         */
                        public void setCms_page_module_id(int cms_page_module_id) {
                            this.cms_page_module_id = cms_page_module_id;
                        }
                    }
                }
            }
        }
    }
}

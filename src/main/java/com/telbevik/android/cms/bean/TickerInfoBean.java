/*
 * Holds one ticker's tracking and payload values as a plain mutable bean: six references to nested
 * holders, each with a getter and setter and no other logic. Five of them (addcart, click, close,
 * goods, subcart) share one shape, a spm string plus a spmJson object of six cms fields, while
 * data carries identifiers for an activity, ad, coupon, message, order and item. Nothing is
 * validated, copied or computed, so any part never set stays null (or 0 for ints) and callers must
 * check before dereferencing.
 */
package com.telbevik.android.cms.bean;

/**
 * Each holder declares its own nested spmJson type even though the fields match, so a
 * ClickBean.SpmJsonBean cannot be passed to AddCartBean.setSpmJson; converting between them means
 * copying the six fields by hand.
 */
public class TickerInfoBean {

    /**
     * Every reference field starts null and stays null until its setter runs, so a bean filled
     * only in part has null holders rather than empty ones.
     */
    private AddCartBean addcart;
    private ClickBean click;
    private CloseBean close;
    /**
     * The only holder whose shape differs from the spm/spmJson pair; see DataBean.
     */
    private DataBean data;
    private GoodsBean goods;
    private SubCartBean subcart;

    /**
     * Getters return the stored reference itself, so changing the returned holder changes this
     * bean too.
     */
    public AddCartBean getAddcart() {
        return addcart;
    }

    public ClickBean getClick() {
        return click;
    }

    public CloseBean getClose() {
        return close;
    }

    public DataBean getData() {
        return data;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public SubCartBean getSubcart() {
        return subcart;
    }

    /**
     * Setters overwrite without checks and accept null, which clears the holder.
     */
    public void setAddcart(AddCartBean addcart) {
        this.addcart = addcart;
    }

    public void setClick(ClickBean click) {
        this.click = click;
    }

    public void setClose(CloseBean close) {
        this.close = close;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public void setSubcart(SubCartBean subcart) {
        this.subcart = subcart;
    }

    /**
     * Pairs a spm string with its structured spmJson form; the two are set independently, so
     * nothing keeps them consistent with each other.
     */
    public static class AddCartBean {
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
         * Five of the six fields are ints, which read 0 when never set, so an unset id cannot be
         * told apart from a real 0.
         */
        public static class SpmJsonBean {
            private int cms_id;
            private int cms_item_id;
            private int cms_item_pos;
            /**
             * The only String in this shape, so it reads null rather than 0 when unset.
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

            /**
             * No range check: negative or zero values are stored as given.
             */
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
     * Same spm/spmJson pair as AddCartBean, but with its own nested type.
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
         * Separate type from AddCartBean.SpmJsonBean despite identical fields.
         */
        public static class SpmJsonBean {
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
     * Same spm/spmJson pair, but its nested type is named SpmJsonBeanX, so code written against
     * the other holders' SpmJsonBean will not compile here.
     */
    public static class CloseBean {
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
         * Field-for-field the same as the other spmJson types: five ints defaulting to 0 and one
         * String defaulting to null.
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
     * Mixes String and int identifiers: coupon_id, msg_model_id, sku_id and ssu_id are ints that
     * read 0 when unset, while the other nine are Strings that read null.
     */
    public static class DataBean {
        private String activity_id;
        private String ad_info_id;
        private String ad_position;
        private String ad_tag;
        /**
         * As an int it holds at most 2147483647; a larger id cannot be stored here.
         */
        private int coupon_id;
        /**
         * Kept as free text; no format is checked.
         */
        private String driver_phone;
        private String msg_id;
        /**
         * Int, unlike msg_id, which is a String.
         */
        private int msg_model_id;
        private String msg_system_sign;
        private String order_id;
        /**
         * sku_id and ssu_id are both ints, so each is limited to the int range and reads 0 when
         * absent.
         */
        private int sku_id;
        private int ssu_id;
        /**
         * Stored as an opaque String; nothing here parses or checks it as a time.
         */
        private String time_quantum;

        public String getActivity_id() {
            return activity_id;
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

        public int getCoupon_id() {
            return coupon_id;
        }

        public String getDriver_phone() {
            return driver_phone;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public int getMsg_model_id() {
            return msg_model_id;
        }

        public String getMsg_system_sign() {
            return msg_system_sign;
        }

        public String getOrder_id() {
            return order_id;
        }

        public int getSku_id() {
            return sku_id;
        }

        public int getSsu_id() {
            return ssu_id;
        }

        public String getTime_quantum() {
            return time_quantum;
        }

        /**
         * Like every setter here, this stores the argument as is, with no trimming or null check.
         */
        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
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

        /**
         * Takes an int, so a caller holding a wider value must narrow it before calling.
         */
        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setDriver_phone(String driver_phone) {
            this.driver_phone = driver_phone;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setMsg_model_id(int msg_model_id) {
            this.msg_model_id = msg_model_id;
        }

        public void setMsg_system_sign(String msg_system_sign) {
            this.msg_system_sign = msg_system_sign;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public void setSsu_id(int ssu_id) {
            this.ssu_id = ssu_id;
        }

        public void setTime_quantum(String time_quantum) {
            this.time_quantum = time_quantum;
        }
    }

    /**
     * Another spm/spmJson pair with its own nested type.
     */
    public static class GoodsBean {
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
         * Fields and defaults match the other spmJson types.
         */
        public static class SpmJsonBean {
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
     * Last of the spm/spmJson holders, again with its own nested type.
     */
    public static class SubCartBean {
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
         * Same six fields; each setter below stores its value directly, with no validation.
         */
        public static class SpmJsonBean {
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
                // Stores the value as is; 0 here looks the same as never having been set.
                this.cms_page_module_id = cms_page_module_id;
            }
        }
    }
}

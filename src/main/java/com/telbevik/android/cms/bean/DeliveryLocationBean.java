/*
 * Holds one module of delivery data as plain fields: identifying strings, a style block with
 * colours, a background image and six int settings, and a list of entries. Each entry groups a
 * DeliverBean (name, phone, plate number, order id, coordinates, distance, time), a ticker record
 * with click and order data, and two coordinate holders. Every class here only stores and returns
 * values, with no validation, copying or derived state. Callers build it with the implicit no-arg
 * constructor, fill it through setters and read it back through getters. Nested classes are
 * static, so each can be built without an enclosing instance.
 */
package com.telbevik.android.cms.bean;

import java.util.List;

/**
 * 配送员信息再跟进页面
 */
public class DeliveryLocationBean {

    private String         code;
    private String         id;
    /**
     * style is null until setStyle runs; nothing here supplies a default style.
     */
    private StyleBean      style;
    private String         type;
    private List<DataBeanX> data;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public StyleBean getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * bean's entries.
     */
    public List<DataBeanX> getData() {
        return data;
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
     * Keeps the passed reference without copying, so later changes the caller makes to that list
     * show up here; passing null leaves the bean with no entries at all, which differs from an
     * empty list.
     */
    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * The String fields hold values exactly as given, with no parsing or checking of colours. The
     * six int fields read 0 until set, because an int cannot be null, so a stored 0 cannot be told
     * apart from a value that was never supplied.
     */
    public static class StyleBean {

        public String getBgColorEnd() {
            return bgColorEnd;
        }

        public String getBgColorStart() {
            return bgColorStart;
        }

        public BgImgBean getBgImg() {
            return bgImg;
        }

        public String getDescription() {
            return description;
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

        public int getPb() {
            return pb;
        }

        public int getPs() {
            return ps;
        }

        public int getPt() {
            return pt;
        }

        private String bgColorEnd;
        private String bgColorStart;
        private BgImgBean bgImg;
        private String description;
        /**
         * mb, ms, mt, pb, ps and pt are plain ints with no range check; negative or very large
         * values are stored as given.
         */
        private int mb;
        private int ms;
        private int mt;
        private int pb;
        private int ps;
        private int pt;

        public void setBgColorEnd(String bgColorEnd) {
            this.bgColorEnd = bgColorEnd;
        }

        public void setBgColorStart(String bgColorStart) {
            this.bgColorStart = bgColorStart;
        }

        public void setBgImg(BgImgBean bgImg) {
            this.bgImg = bgImg;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public void setPb(int pb) {
            this.pb = pb;
        }

        public void setPs(int ps) {
            this.ps = ps;
        }

        public void setPt(int pt) {
            this.pt = pt;
        }

        /**
         * Keeps the URL as a String beside int height, width and img_type, all three defaulting to
         * 0; nothing checks the sizes against the image at img_url.
         */
        public static class BgImgBean {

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

            private int    height;
            private int    img_type;
            private String img_url;
            private int    width;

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
    }

    /**
     * One element of data; each of its four parts is a separate object that stays null until set.
     * For example, getDeliver().getLat() throws NullPointerException when deliver was never set,
     * so readers should check each part before use.
     */
    public static class DataBeanX {

        private DeliverBean    deliver;
        private TickerInfoBean tickerInfo;
        private UserBean       user;
        private WarehouseBean  warehouse;

        public DeliverBean getDeliver() {
            return deliver;
        }

        public TickerInfoBean getTickerInfo() {
            return tickerInfo;
        }

        public UserBean getUser() {
            return user;
        }

        public WarehouseBean getWarehouse() {
            return warehouse;
        }

        public void setDeliver(DeliverBean deliver) {
            this.deliver = deliver;
        }

        public void setTickerInfo(TickerInfoBean tickerInfo) {
            this.tickerInfo = tickerInfo;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setWarehouse(WarehouseBean warehouse) {
            this.warehouse = warehouse;
        }

        /**
         * distance and time are kept as Strings, so any arithmetic or ordering on them needs
         * parsing by the caller. lat and lng are ints, so only whole numbers fit and a coordinate
         * such as 31.23 cannot be held exactly.
         */
        public static class DeliverBean {

            public String getDistance() {
                return distance;
            }

            public String getId() {
                return id;
            }

            public int getLat() {
                return lat;
            }

            public int getLng() {
                return lng;
            }

            public String getName() {
                return name;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getPhone() {
                return phone;
            }

            public String getPlate_number() {
                return plate_number;
            }

            public String getTime() {
                return time;
            }

            private String distance;
            private String id;
            private int    lat;
            private int    lng;
            private String name;
            private String order_id;
            private String phone;
            private String plate_number;
            private String time;

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Takes an int, so a caller holding a double must cast it, and the cast drops the
             * fraction: 31.9 becomes 31.
             */
            public void setLat(int lat) {
                this.lat = lat;
            }

            public void setLng(int lng) {
                this.lng = lng;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPlate_number(String plate_number) {
                this.plate_number = plate_number;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * Groups a ClickBean and a DataBean, both null until set, so calling getClick().getSpm()
         * on a fresh instance throws NullPointerException.
         */
        public static class TickerInfoBean {

            public ClickBean getClick() {
                return click;
            }

            public DataBean getData() {
                return data;
            }

            private ClickBean click;
            private DataBean  data;

            public void setClick(ClickBean click) {
                this.click = click;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            /**
             * spm is a plain String and spmJson a separate object; nothing here keeps the two
             * consistent, and either may be null.
             */
            public static class ClickBean {

                public String getSpm() {
                    return spm;
                }

                public SpmJsonBean getSpmJson() {
                    return spmJson;
                }

                private String   spm;
                private SpmJsonBean spmJson;

                public void setSpm(String spm) {
                    this.spm = spm;
                }

                public void setSpmJson(SpmJsonBean spmJson) {
                    this.spmJson = spmJson;
                }

                /**
                 * Five of the six fields are ints that read 0 until set; cms_module_element_code
                 * is the only String and reads null until set.
                 */
                public static class SpmJsonBean {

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

                    private int    cms_id;
                    private int    cms_item_id;
                    private int    cms_item_pos;
                    private String cms_module_element_code;
                    private int    cms_module_id;
                    private int    cms_page_module_id;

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
             * This order_id is independent of DeliverBean.order_id, and nothing keeps the two
             * equal within one entry.
             */
            public static class DataBean {

                public String getDriver_phone() {
                    return driver_phone;
                }

                public String getOrder_id() {
                    return order_id;
                }

                private String driver_phone;
                private String order_id;

                public void setDriver_phone(String driver_phone) {
                    this.driver_phone = driver_phone;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }
            }
        }

        /**
         * Same lat/lng shape as WarehouseBean but a distinct type, so one cannot be passed where
         * the other is expected; both coordinates are whole-number ints that default to 0.
         */
        public static class UserBean {

            public int getLat() {
                return lat;
            }

            public int getLng() {
                return lng;
            }

            private int lat;
            private int lng;

            public void setLat(int lat) {
                this.lat = lat;
            }

            public void setLng(int lng) {
                this.lng = lng;
            }
        }

        /**
         * Coordinates are ints defaulting to 0, so an unset warehouse reads as 0, 0 rather than
         * failing.
         */
        public static class WarehouseBean {

            public int getLat() {
                return lat;
            }

            public int getLng() {
                return lng;
            }

            private int lat;
            private int lng;

            public void setLat(int lat) {
                this.lat = lat;
            }

            public void setLng(int lng) {
                this.lng = lng;
            }
        }
    }
}

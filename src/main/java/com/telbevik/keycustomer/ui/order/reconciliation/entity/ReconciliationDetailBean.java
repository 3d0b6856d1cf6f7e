/*
 * Holds one reconciliation detail as plain nested data. ReconciliationDetailBean wraps an
 * OrderInfoBean, which carries return fields, two flags, a GoodsInfoBean of SkuBean entries that
 * each hold an SsuBean list, and a list of ApprovalListBean. Every class only stores values
 * through getters and setters and prints them in toString; none of them validates, copies or
 * derives anything. Amounts, counts and prices are kept as Strings, so any arithmetic needs
 * parsing by the caller, and lists and nested objects stay null until they are set.
 */
package com.telbevik.keycustomer.ui.order.reconciliation.entity;

import java.util.List;

/**
 * Top-level holder with a single nested object; getOrder_info returns null until the field is
 * filled.
 */
public class ReconciliationDetailBean {

    /**
     * The underscore name is kept as it stands and repeated in the accessor names.
     */
    private OrderInfoBean order_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    /**
     * Prints order_info through OrderInfoBean.toString, so the whole tree appears in one string; a
     * null child prints as null.
     */
    @Override
    public String toString() {
        return "ReconciliationDetailBean{" +
                "order_info=" + order_info +
                '}';
    }

    /**
     * Static nested, so it can be created without an instance of the outer bean.
     */
    public static class OrderInfoBean {

        /**
         * Both return fields are Strings, and nothing here checks that return_amount is numeric.
         */
        private String return_id;
        private String return_amount;
        /**
         * Primitive booleans default to false when never set, so a missing value reads the same as
         * an explicit false.
         */
        private boolean cancel_flag;
        private boolean amount_flag;
        private GoodsInfoBean goods_info;
        /**
         * The list is stored and returned by reference, so changes made through the getter show up
         * in this bean.
         */
        private List<ApprovalListBean> approval_list;

        public String getReturn_id() {
            return return_id;
        }

        public void setReturn_id(String return_id) {
            this.return_id = return_id;
        }

        public String getReturn_amount() {
            return return_amount;
        }

        public void setReturn_amount(String return_amount) {
            this.return_amount = return_amount;
        }

        /**
         * Boolean getters use the is prefix, matching the primitive boolean fields.
         */
        public boolean isCancel_flag() {
            return cancel_flag;
        }

        public void setCancel_flag(boolean cancel_flag) {
            this.cancel_flag = cancel_flag;
        }

        public boolean isAmount_flag() {
            return amount_flag;
        }

        public void setAmount_flag(boolean amount_flag) {
            this.amount_flag = amount_flag;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public List<ApprovalListBean> getApproval_list() {
            return approval_list;
        }

        public void setApproval_list(List<ApprovalListBean> approval_list) {
            this.approval_list = approval_list;
        }

        /**
         * Strings are printed inside single quotes, while the flags, the child bean and the list
         * are printed without quotes. The list uses its own toString, which calls
         * ApprovalListBean.toString for each entry.
         */
        @Override
        public String toString() {
            return "OrderInfoBean{" +
                    "return_id='" + return_id + '\'' +
                    ", return_amount='" + return_amount + '\'' +
                    ", cancel_flag=" + cancel_flag +
                    ", amount_flag=" + amount_flag +
                    ", goods_info=" + goods_info +
                    ", approval_list=" + approval_list +
                    '}';
        }

        /**
         * Wrapper whose only content is the sku list.
         */
        public static class GoodsInfoBean {
            /**
             * Null until set, so callers that iterate it must check for null first.
             */
            private List<SkuBean> sku;

            public List<SkuBean> getSku() {
                return sku;
            }

            public void setSku(List<SkuBean> sku) {
                this.sku = sku;
            }

            @Override
            public String toString() {
                return "GoodsInfoBean{" +
                        "sku=" + sku +
                        '}';
            }

            /**
             * One entry of the sku list; it owns its own ssu list, which gives two levels of lists
             * under goods_info.
             */
            public static class SkuBean {

                private String id;
                private String img;
                private String name;
                /**
                 * All four counts are Strings, so comparing them as numbers needs parsing, and
                 * nothing here keeps the totals consistent with the per-entry values.
                 */
                private String total_received_num;
                private String total_real_num;
                private String price_unit;
                private String received_num;
                private String real_num;
                /**
                 * The only int in SkuBean; it defaults to 0 when never set.
                 */
                private int goods_type;
                /**
                 * vendor_id and vendor_name also appear in SsuBean. Each copy is stored
                 * separately, and nothing keeps the two in step.
                 */
                private String vendor_id;
                private String vendor_name;
                /**
                 * Stored by reference, like every list in these beans.
                 */
                private List<SsuBean> ssu;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTotal_received_num() {
                    return total_received_num;
                }

                public void setTotal_received_num(String total_received_num) {
                    this.total_received_num = total_received_num;
                }

                public String getTotal_real_num() {
                    return total_real_num;
                }

                public void setTotal_real_num(String total_real_num) {
                    this.total_real_num = total_real_num;
                }

                public String getPrice_unit() {
                    return price_unit;
                }

                public void setPrice_unit(String price_unit) {
                    this.price_unit = price_unit;
                }

                public String getReceived_num() {
                    return received_num;
                }

                public void setReceived_num(String received_num) {
                    this.received_num = received_num;
                }

                public String getReal_num() {
                    return real_num;
                }

                public void setReal_num(String real_num) {
                    this.real_num = real_num;
                }

                public int getGoods_type() {
                    return goods_type;
                }

                public void setGoods_type(int goods_type) {
                    this.goods_type = goods_type;
                }

                public String getVendor_id() {
                    return vendor_id;
                }

                public void setVendor_id(String vendor_id) {
                    this.vendor_id = vendor_id;
                }

                public String getVendor_name() {
                    return vendor_name;
                }

                public void setVendor_name(String vendor_name) {
                    this.vendor_name = vendor_name;
                }

                public List<SsuBean> getSsu() {
                    return ssu;
                }

                public void setSsu(List<SsuBean> ssu) {
                    this.ssu = ssu;
                }

                /**
                 * The output nests each SsuBean.toString through the list, so the string grows
                 * with the number of ssu entries.
                 */
                @Override
                public String toString() {
                    return "SkuBean{" +
                            "id='" + id + '\'' +
                            ", img='" + img + '\'' +
                            ", name='" + name + '\'' +
                            ", total_received_num='" + total_received_num + '\'' +
                            ", total_real_num='" + total_real_num + '\'' +
                            ", price_unit='" + price_unit + '\'' +
                            ", received_num='" + received_num + '\'' +
                            ", real_num='" + real_num + '\'' +
                            ", goods_type=" + goods_type +
                            ", vendor_id='" + vendor_id + '\'' +
                            ", vendor_name='" + vendor_name + '\'' +
                            ", ssu=" + ssu +
                            '}';
                }

                /**
                 * Deepest level of the tree; it holds only String fields.
                 */
                public static class SsuBean {

                    private String oi_id;
                    private String ssu_id;
                    /**
                     * unit_price and num are both Strings, so a value such as unit_price times num
                     * has to be worked out by the caller after parsing.
                     */
                    private String unit_price;
                    private String format;
                    private String num;
                    /**
                     * Stored as given; no set of allowed values is checked here.
                     */
                    private String price_type;
                    private String name;
                    private String vendor_id;
                    private String vendor_name;

                    public String getOi_id() {
                        return oi_id;
                    }

                    public void setOi_id(String oi_id) {
                        this.oi_id = oi_id;
                    }

                    public String getSsu_id() {
                        return ssu_id;
                    }

                    public void setSsu_id(String ssu_id) {
                        this.ssu_id = ssu_id;
                    }

                    public String getUnit_price() {
                        return unit_price;
                    }

                    public void setUnit_price(String unit_price) {
                        this.unit_price = unit_price;
                    }

                    public String getFormat() {
                        return format;
                    }

                    public void setFormat(String format) {
                        this.format = format;
                    }

                    public String getNum() {
                        return num;
                    }

                    public void setNum(String num) {
                        this.num = num;
                    }

                    public String getPrice_type() {
                        return price_type;
                    }

                    public void setPrice_type(String price_type) {
                        this.price_type = price_type;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getVendor_id() {
                        return vendor_id;
                    }

                    public void setVendor_id(String vendor_id) {
                        this.vendor_id = vendor_id;
                    }

                    public String getVendor_name() {
                        return vendor_name;
                    }

                    public void setVendor_name(String vendor_name) {
                        this.vendor_name = vendor_name;
                    }

                    /**
                     * Every field is a String, so every value is quoted, and a null field prints
                     * as 'null' inside the quotes.
                     */
                    @Override
                    public String toString() {
                        return "SsuBean{" +
                                "oi_id='" + oi_id + '\'' +
                                ", ssu_id='" + ssu_id + '\'' +
                                ", unit_price='" + unit_price + '\'' +
                                ", format='" + format + '\'' +
                                ", num='" + num + '\'' +
                                ", price_type='" + price_type + '\'' +
                                ", name='" + name + '\'' +
                                ", vendor_id='" + vendor_id + '\'' +
                                ", vendor_name='" + vendor_name + '\'' +
                                '}';
                    }
                }
            }
        }

        /**
         * One approval entry. status and status_str are separate Strings, cancel_status is an int,
         * and nothing links the three.
         */
        public static class ApprovalListBean {

            private String apply_time_str;
            /**
             * Defaults to 0 when unset, so an explicit 0 cannot be told apart from a missing
             * value.
             */
            private int cancel_status;
            private String status;
            private String description;
            private String status_str;

            public String getApply_time_str() {
                return apply_time_str;
            }

            public void setApply_time_str(String apply_time_str) {
                this.apply_time_str = apply_time_str;
            }

            public int getCancel_status() {
                return cancel_status;
            }

            public void setCancel_status(int cancel_status) {
                this.cancel_status = cancel_status;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getStatus_str() {
                return status_str;
            }

            public void setStatus_str(String status_str) {
                this.status_str = status_str;
            }

            /**
             * Uses the same format as the other toString methods, with quoted Strings and an
             * unquoted int.
             */
            @Override
            public String toString() {
                return "ApprovalListBean{" +
                        "apply_time_str='" + apply_time_str + '\'' +
                        ", cancel_status=" + cancel_status +
                        ", status='" + status + '\'' +
                        ", description='" + description + '\'' +
                        ", status_str='" + status_str + '\'' +
                        '}';
            }
        }
    }

}

/*
 * Holds the store detail response: store and location fields, the review states of the license and
 * storefront photo, the staff list, and pending edits with their review state in verify_fields.
 * Every class here implements Serializable, so the whole tree, nested members included, can go
 * through Java serialization. A nested type added without Serializable would make that fail with
 * NotSerializableException. The fields have only getters.
 */
package com.telbevik.keycustomer.ui.store.detail.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 门店详情（dmall/api/company/detail）：门店信息、人员、待审核的收货地址与收货时间、证照状态
 */
public class StoreDetailsBean implements Serializable {
    private String store_id;
    private String store_name;
    private String group_name;
    private String address;
    private String poi_name;
    private String poi_address;
    /**
     * Coordinates are kept as strings, so they must be parsed before any arithmetic or map
     * placement.
     */
    private String poi_lat;
    private String poi_lng;
    private String current_store_pic;
    //营业执照状态：0 未上传，1 审核中，2 已通过，3 未通过
    private int license_status;
    //门脸照状态：0 未上传，1 审核中，2 已通过，3 未通过
    private int store_pic_status;
    //预计送达时间说明
    private String expect_period;
    /**
     * Not initialized here, so it stays null unless filled from the response; check it before
     * iterating.
     */
    private List<MembersBean> members;
    private VerifyFieldsBean verify_fields;

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getAddress() {
        return address;
    }

    public String getPoi_name() {
        return poi_name;
    }

    public String getPoi_address() {
        return poi_address;
    }

    public String getPoi_lat() {
        return poi_lat;
    }

    public String getPoi_lng() {
        return poi_lng;
    }

    public String getCurrent_store_pic() {
        return current_store_pic;
    }

    public int getLicense_status() {
        return license_status;
    }

    public int getStore_pic_status() {
        return store_pic_status;
    }

    public String getExpect_period() {
        return expect_period;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    public VerifyFieldsBean getVerify_fields() {
        return verify_fields;
    }

    /**
     * 门店人员
     */
    public static class MembersBean implements Serializable {
        /**
         * An int here, while the request classes take member ids as long; widening int to long
         * loses nothing.
         */
        private int id;
        private String name;
        private String phone;
        //1 管理员
        private int is_admin;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getIs_admin() {
            return is_admin;
        }
    }

    /**
     * 需要审核的字段：收货地址、收货开始 / 结束时间
     */
    public static class VerifyFieldsBean implements Serializable {
        private AddressBean address;
        private ReceiveStartTimeBean receive_start_time;
        /**
         * The end time reuses the start-time type because both carry the same status, reason and
         * value fields.
         */
        private ReceiveStartTimeBean receive_end_time;

        public AddressBean getAddress() {
            return address;
        }

        public ReceiveStartTimeBean getReceive_start_time() {
            return receive_start_time;
        }

        public ReceiveStartTimeBean getReceive_end_time() {
            return receive_end_time;
        }

        /**
         * 收货地址的审核状态（status：0 无修改，1 审核中，2 通过，3 未通过）
         */
        public static class AddressBean implements Serializable {
            /**
             * Status is a String here but an int in ReceiveStartTimeBean, so compare it with "1"
             * here and with 1 there; the same applies when switching on it.
             */
            private String status;
            private String reason;
            private String db_value;
            private String modify_value;

            public String getStatus() {
                return status;
            }

            public String getReason() {
                return reason;
            }

            public String getDb_value() {
                return db_value;
            }

            public String getModify_value() {
                return modify_value;
            }
        }

        /**
         * 收货时间的审核状态（status 为 1 时 modify_value 是审核中的新值）
         */
        public static class ReceiveStartTimeBean implements Serializable {
            private int status;
            private String reason;
            private String db_value;
            private String modify_value;

            public int getStatus() {
                return status;
            }

            public String getReason() {
                return reason;
            }

            public String getDb_value() {
                return db_value;
            }

            public String getModify_value() {
                return modify_value;
            }
        }
    }
}

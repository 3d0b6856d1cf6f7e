/*
 * Read model for a store's business license. Name, registration number and picture are FieldBean
 * entries, while the expiry type and date have their own beans because their values are an int and
 * a long. Every entry carries its own status, so each field can be reviewed separately.
 */
package com.telbevik.keycustomer.ui.store.certification.license.entity;

/**
 * 营业执照（审核状态 status：1 审核中，2 已通过，3 未通过）
 */
public class StoreBusinessLicenseBean {
    private FieldBean license_pic;
    private FieldBean license_name;
    private FieldBean reg_num;
    private ExpireTypeBean expire_type;
    private ExpireDateBean expire_date;

    public FieldBean getLicense_pic() {
        return license_pic;
    }

    public FieldBean getLicense_name() {
        return license_name;
    }

    public FieldBean getReg_num() {
        return reg_num;
    }

    public ExpireTypeBean getExpire_type() {
        return expire_type;
    }

    public ExpireDateBean getExpire_date() {
        return expire_date;
    }

    /**
     * A string-valued license field, paired with its status and a reason string.
     */
    public static class FieldBean {
        private int status;
        private String reason;
        private String db_value;

        public int getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public String getDb_value() {
            return db_value;
        }
    }

    /**
     * 有效期类型：1 有期限，2 永久
     */
    public static class ExpireTypeBean {
        private int status;
        private int db_value;

        public int getStatus() {
            return status;
        }

        public int getDb_value() {
            return db_value;
        }
    }

    /**
     * 营业执照过期时间（毫秒）
     */
    public static class ExpireDateBean {
        private int status;
        private long db_value;

        public int getStatus() {
            return status;
        }

        public long getDb_value() {
            return db_value;
        }
    }
}

/*
 * Holds a login response: a user block with session values, a company block, a wx_info object and
 * several loose values such as a redirect link, a user state and a password-reset marker. The
 * outer class and both nested beans are plain fields with getters and setters, and they do no
 * checks. The two nested classes are static, so they can be created without an outer instance.
 * toString on the outer class calls the nested toString methods to produce one line of debug text.
 */
package com.telbevik.keycustomer.domain;

public class LoginDataResult {

    @Override
    public String toString() {
        return "LoginDataResult{" +
                "USER_INFO=" + USER_INFO +
                ", COMPANY_INFO=" + COMPANY_INFO +
                ", MC_GRAY='" + MC_GRAY + '\'' +
                ", REDIRECT_URL='" + REDIRECT_URL + '\'' +
                '}';
    }

    /**
     * Each block is null until its setter runs; getters return the stored object itself, so
     * changes made through it affect this result.
     */
    private USERINFOBean USER_INFO;
    private COMPANYINFOBean COMPANY_INFO;
    private String MC_GRAY;
    private String IS_NULL_PASSWORD; // 是否需要重置密码
    private String REDIRECT_URL;
    /**
     * Plain int, so it reads 0 when never set.
     */
    private int user_state;

    public COMPANYINFOBean getCOMPANY_INFO() {
        return COMPANY_INFO;
    }

    public String getIS_NULL_PASSWORD() {
        return IS_NULL_PASSWORD;
    }

    public String getMC_GRAY() {
        return MC_GRAY;
    }

    public String getREDIRECT_URL() {
        return REDIRECT_URL;
    }

    public USERINFOBean getUSER_INFO() {
        return USER_INFO;
    }

    public int getUser_state() {
        return user_state;
    }

    /**
     * wx_info is declared below this getter; field order does not affect access inside methods.
     */
    public WechatUserInfo getWx_info() {
        return wx_info;
    }

    private WechatUserInfo wx_info;

    public void setCOMPANY_INFO(COMPANYINFOBean COMPANY_INFO) {
        this.COMPANY_INFO = COMPANY_INFO;
    }

    public void setIS_NULL_PASSWORD(String IS_NULL_PASSWORD) {
        this.IS_NULL_PASSWORD = IS_NULL_PASSWORD;
    }

    public void setMC_GRAY(String MC_GRAY) {
        this.MC_GRAY = MC_GRAY;
    }

    public void setREDIRECT_URL(String REDIRECT_URL) {
        this.REDIRECT_URL = REDIRECT_URL;
    }

    public void setUSER_INFO(USERINFOBean USER_INFO) {
        this.USER_INFO = USER_INFO;
    }

    /**
     * Returns this, like setWx_info, so the two can be chained; the other setters return void.
     */
    public LoginDataResult setUser_state(int user_state) {
        this.user_state = user_state;
        return this;
    }

    public LoginDataResult setWx_info(WechatUserInfo wx_info) {
        this.wx_info = wx_info;
        return this;
    }

    /**
     * Holds the user block's session values as strings; time is kept as text, not parsed.
     */
    public static class USERINFOBean {

        private String tickets;
        private String passport_id;
        private String phone;
        private String time;
        private String token;

        /**
         * Not printed by toString below, unlike the other five fields.
         */
        private String business_scope;

        public String getBusiness_scope() {
            return business_scope;
        }

        public String getPassport_id() {
            return passport_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getTickets() {
            return tickets;
        }

        public String getTime() {
            return time;
        }

        public String getToken() {
            return token;
        }

        public void setBusiness_scope(String business_scope) {
            this.business_scope = business_scope;
        }

        public void setPassport_id(String passport_id) {
            this.passport_id = passport_id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setTickets(String tickets) {
            this.tickets = tickets;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @Override
        public String toString() {
            return "USERINFOBean{" +
                    "tickets='" + tickets + '\'' +
                    ", passport_id='" + passport_id + '\'' +
                    ", phone='" + phone + '\'' +
                    ", time='" + time + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }
    }

    /**
     * Carries the same company fields as CompanyInfo except passport_id, phone, level_info and
     * user_name, and adds sale_area_id, which CompanyInfo lacks; nothing here copies values
     * between the two.
     */
    public static class COMPANYINFOBean {

        private String address;
        private String company_id;
        private String city_id;
        private String city_name;
        private String company_name;
        private String status;
        private String sale_area_id;
        private String expect_period;
        /**
         * Boxed, so null means no value was set; unboxing a null throws NullPointerException.
         */
        private Integer vip_status;
        private String current_store_pic;

        public String getAddress() {
            return address;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCurrent_store_pic() {
            return current_store_pic;
        }

        public String getExpect_period() {
            return expect_period;
        }

        public String getSale_area_id() {
            return sale_area_id;
        }

        public String getStatus() {
            return status;
        }

        public Integer getVip_status() {
            return vip_status;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setCurrent_store_pic(String current_store_pic) {
            this.current_store_pic = current_store_pic;
        }

        public void setExpect_period(String expect_period) {
            this.expect_period = expect_period;
        }

        public void setSale_area_id(String sale_area_id) {
            this.sale_area_id = sale_area_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVip_status(Integer vip_status) {
            this.vip_status = vip_status;
        }

        @Override
        public String toString() {
            return "COMPANYINFOBean{" +
                    "address='" + address + '\'' +
                    ", company_id='" + company_id + '\'' +
                    ", city_id='" + city_id + '\'' +
                    ", city_name='" + city_name + '\'' +
                    ", company_name='" + company_name + '\'' +
                    ", status='" + status + '\'' +
                    ", sale_area_id='" + sale_area_id + '\'' +
                    ", expect_period='" + expect_period + '\'' +
                    ", vip_status=" + vip_status +
                    ", current_store_pic='" + current_store_pic + '\'' +
                    '}';
        }
    }
}

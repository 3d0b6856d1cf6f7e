/*
 * Carries one company's profile as plain mutable fields: address, city, ids, status, contact
 * phone, VIP status, a membership level object and a store picture link. Values arrive through the
 * no-argument constructor plus setters, or through the eleven-argument constructor. They are read
 * back through matching getters, and nothing is validated or derived. toString builds a one-line
 * debug text from the fields.
 */
package com.telbevik.keycustomer.domain;

import com.telbevik.keycustomer.net.result.CompanyMsgResponse;

public class CompanyInfo {
    private String address;
    private String city_id;
    private String city_name;
    private String company_id;
    private String company_name;
    private String expect_period;
    private String status;
    private String passport_id;
    private String phone;
    /**
     * Boxed Integer, so it stays null when no value was set, unlike an int that would read as 0;
     * unboxing a null here throws NullPointerException.
     */
    private Integer vip_status;
    /**
     * Typed as a class nested in the network response, so this domain object depends on
     * CompanyMsgResponse.
     */
    private CompanyMsgResponse.DataBean.LevelInfoBean level_info;//会员等级信息

    private String current_store_pic;//当前门店经营图片连接

    /**
     * Leaves every field null; values are filled in later through the setters.
     */
    public CompanyInfo() {
    }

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

    public CompanyMsgResponse.DataBean.LevelInfoBean getLevel_info() {
        return level_info;
    }

    public String getPassport_id() {
        return passport_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    /**
     * user_name is declared further down, below the setters; inside methods Java allows a field to
     * be used before its declaration.
     */
    public String getUser_name() {
        return user_name;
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

    public void setLevel_info(CompanyMsgResponse.DataBean.LevelInfoBean level_info) {
        this.level_info = level_info;
    }

    public void setPassport_id(String passport_id) {
        this.passport_id = passport_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVip_status(Integer vip_status) {
        this.vip_status = vip_status;
    }

    /**
     * Set only through setUser_name: neither constructor assigns it, and toString does not print
     * it.
     */
    private String user_name;

    @Override
    public String toString() {
        // Null fields print as the text null, and the order here differs from the field order,
        // with city_id near the end.
        return "CompanyInfo{" +
                "address='" + address + '\'' +
                ", city_name='" + city_name + '\'' +
                ", company_id='" + company_id + '\'' +
                ", company_name='" + company_name + '\'' +
                ", expect_period='" + expect_period + '\'' +
                ", status='" + status + '\'' +
                ", passport_id='" + passport_id + '\'' +
                ", phone='" + phone + '\'' +
                ", city_id='" + city_id + '\'' +
                ", vip_status=" + vip_status +
                ", level_info=" + level_info +
                ", current_store_pic='" + current_store_pic + '\'' +
                '}';
    }

    /**
     * Assigns eleven fields; level_info and user_name are not parameters and stay null until their
     * setters run.
     */
    public CompanyInfo(String address, String city_id
            , String city_name, String company_id, String company_name, String expect_period,
                       String status, String passport_id, String phone, Integer vip_status, String current_store_pic) {
        this.address = address;
        this.city_id = city_id;
        this.city_name = city_name;
        this.company_id = company_id;
        this.company_name = company_name;
        this.expect_period = expect_period;
        this.status = status;
        this.passport_id = passport_id;
        this.phone = phone;
        this.vip_status = vip_status;
        this.current_store_pic = current_store_pic;
    }
}

/*
 * Holds one store member's record as returned by StoreDetailsService.getStoreStaffInfo: ids tying
 * the member to a company, group, superior and account, plus contact, naming, status and role
 * values and the c_t and u_t ints. It is a plain mutable bean with an implicit no-argument
 * constructor and a getter and setter for every field, and it has no logic of its own.
 */
package com.telbevik.keycustomer.ui.store.detail.entity;

/**
 * Unlike the request params in the net package, no field carries a JSON name annotation, and
 * nothing is validated: every setter stores its argument as given.
 */
public class StoreStaffBean {
    //公司Id
    private int corp_id;
    //成员Id
    private int id;
    //所属部门Id
    private int p_group_id;
    //上级Id
    private int p_passport_id;
    //手机号
    private String phone;
    //账号Id
    private int passport_id;
    //成员名称
    private String member_name;
    //成员标签
    private String member_tag;
    //成员状态
    private int member_status;
    // 是否删除
    private int is_deleted;
    // 成员角色
    private int role_id;
    private int c_t;
    private int u_t;

    public int getCorp_id() {
        return corp_id;
    }

    public int getId() {
        return id;
    }

    public int getP_group_id() {
        return p_group_id;
    }

    public int getP_passport_id() {
        return p_passport_id;
    }

    public String getPhone() {
        return phone;
    }

    public int getPassport_id() {
        return passport_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_tag() {
        return member_tag;
    }

    /**
     * member_status, is_deleted and role_id are raw ints; no range or meaning is enforced here, so
     * callers must interpret the codes themselves.
     */
    public int getMember_status() {
        return member_status;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public int getRole_id() {
        return role_id;
    }

    public int getC_t() {
        return c_t;
    }

    public int getU_t() {
        return u_t;
    }


    public void setCorp_id(int corp_id) {
        this.corp_id = corp_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setP_group_id(int p_group_id) {
        this.p_group_id = p_group_id;
    }

    public void setP_passport_id(int p_passport_id) {
        this.p_passport_id = p_passport_id;
    }

    /**
     * phone, member_name and member_tag start unset and the setters accept null, so readers of
     * these getters must allow for null.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassport_id(int passport_id) {
        this.passport_id = passport_id;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setMember_tag(String member_tag) {
        this.member_tag = member_tag;
    }

    public void setMember_status(int member_status) {
        this.member_status = member_status;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public void setC_t(int c_t) {
        this.c_t = c_t;
    }

    public void setU_t(int u_t) {
        this.u_t = u_t;
    }
}

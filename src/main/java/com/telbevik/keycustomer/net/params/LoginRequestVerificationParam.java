/*
 * Request body for a login by phone and auth code, or by a wx_code alone, with optional openid and
 * isTriple values. There are three constructors: phone and auth code, wx_code only, and phone and
 * auth code plus openid and isTriple. Each of them sets registration_id to an empty string. The
 * wx_code, openid and isTriple setters return this, so they can be chained after construction. The
 * other setters return void.
 */
package com.telbevik.keycustomer.net.params;

import com.telbevik.keycustomer.JsonFieldName;

public class LoginRequestVerificationParam {
    @JsonFieldName("phone")
    private String phone;
    @JsonFieldName("auth_code")
    private String auth_code;
    @JsonFieldName("registration_id")
    private String registration_id;
    @JsonFieldName("openid")
    private String openid;

    @JsonFieldName("isTriple")
    private int isTriple;

    @JsonFieldName("wx_code")
    private String wx_code;

    /**
     * Returns this so that calls can be chained, for example new
     * LoginRequestVerificationParam(phone, code).setOpenid(id).setIsTriple(1).
     */
    public LoginRequestVerificationParam setWx_code(String wx_code) {
        this.wx_code = wx_code;
        return this;
    }

    public LoginRequestVerificationParam setOpenid(String openid) {
        this.openid = openid;
        return this;
    }
    
    public LoginRequestVerificationParam setIsTriple(int isTriple) {
        this.isTriple = isTriple;
        return this;
    }

    public LoginRequestVerificationParam(String phone, String auth_code) {
        this.phone = phone;
        this.auth_code = auth_code;
        // registration_id has no initializer, so without this line it would stay null.
        registration_id = "";
    }
    
    public LoginRequestVerificationParam(String wx_code) {
        this.wx_code = wx_code;
        // On this path phone, auth_code and openid stay null and isTriple stays 0.
        registration_id = "";
    }

    public LoginRequestVerificationParam(String phone, String auth_code, String openid, int isTriple) {
        // Delegating here means phone, auth_code and the empty registration_id are set exactly as
        // in the two-argument form.
        this(phone, auth_code);
        this.openid = openid;
        this.isTriple = isTriple;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public int getIsTriple() {
        return isTriple;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegistration_id() {
        return registration_id;
    }

    public String getWx_code() {
        return wx_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }

    @Override
    public String toString() {
        // Prints only phone, auth_code and registration_id; openid, isTriple and wx_code do not
        // appear in the output.
        return "LoginRequestVerificationParam{" +
                "phone='" + phone + '\'' +
                ", auth_code='" + auth_code + '\'' +
                ", registration_id='" + registration_id + '\'' +
                '}';
    }

}

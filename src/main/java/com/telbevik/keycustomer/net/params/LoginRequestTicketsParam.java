/*
 * Request body for a ticket-based login that carries the ticket, a registration id and an
 * sdk_login value under their annotated keys. The constructor takes the ticket and sdk_login and
 * resets registration_id to an empty string. Afterwards only setRegistration_id can give
 * registration_id another value.
 */
package com.telbevik.keycustomer.net.params;

import com.telbevik.keycustomer.JsonFieldName;

public class LoginRequestTicketsParam {
    @JsonFieldName("tickets")
    private String tickets;

    @JsonFieldName("registration_id")
    private String registration_id = "";
    /**
     * 组件化登录
     */
    @JsonFieldName("sdk_login")
    private String sdk_login = "";

    public LoginRequestTicketsParam(String tickets, String sdk_login){
        this.tickets = tickets;
        // This repeats the field initializer, so registration_id stays empty rather than null
        // unless a caller later passes null to its setter.
        this.registration_id = "";
        this.sdk_login = sdk_login;
    }

    public String getRegistration_id() {
        return registration_id;
    }

    public String getSdk_login() {
        return sdk_login;
    }

    public String getTickets() {
        return tickets;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }

    public void setSdk_login(String sdk_login) {
        this.sdk_login = sdk_login;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    @Override
    public String toString() {
        // Prints all three fields, the ticket value included.
        return "LoginRequestTicketsParam{" +
                "tickets='" + tickets + '\'' +
                ", registration_id='" + registration_id + '\'' +
                ", sdk_login='" + sdk_login + '\'' +
                '}';
    }
}

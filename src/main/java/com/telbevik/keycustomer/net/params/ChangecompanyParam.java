/*
 * Request body whose @SerializedName keys match the field names, which fixes the JSON keys even if
 * the Java fields are renamed. The three-argument constructor leaves currentseckilltime at 0 and
 * template_id null, and the five-argument one fills all five fields.
 */
package com.telbevik.keycustomer.net.params;

import com.google.gson.annotations.SerializedName;

public class ChangecompanyParam {

    @SerializedName("company_id")
    private String company_id;

    @SerializedName("currentseckilltime")
    private long currentseckilltime;

    @SerializedName("is_login")
    private String is_login;

    @SerializedName("template_id")
    private String template_id;

    @SerializedName("tickets")
    private String tickets;

    /**
     * The arguments come as tickets, is_login, company_id, so callers pass the ticket string first
     * and the company id last.
     */
    public ChangecompanyParam(String tickets, String is_login, String company_id) {
        this.tickets = tickets;
        this.company_id = company_id;
        this.is_login = is_login;
    }

    public String getCompany_id() {
        return company_id;
    }

    public long getCurrentseckilltime() {
        return currentseckilltime;
    }

    public String getIs_login() {
        return is_login;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public String getTickets() {
        return tickets;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCurrentseckilltime(long currentseckilltime) {
        this.currentseckilltime = currentseckilltime;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    /**
     * Takes currentseckilltime first as a long, then the same three strings in the order of the
     * shorter constructor, with template_id added last.
     */
    public ChangecompanyParam(long currentseckilltime, String tickets, String is_login, String company_id, String template_id) {
        this.currentseckilltime = currentseckilltime;
        this.tickets = tickets;
        this.company_id = company_id;
        this.is_login = is_login;
        this.template_id = template_id;
    }
}

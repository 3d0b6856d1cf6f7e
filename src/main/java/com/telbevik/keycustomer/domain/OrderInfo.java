/*
 * Holds a single group phone string. Its JsonFieldName annotation repeats the field name, so both
 * names match.
 */
package com.telbevik.keycustomer.domain;

import com.telbevik.keycustomer.JsonFieldName;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    @JsonFieldName("group_phone")
    private String group_phone;

    public String getGroup_phone() {
        return group_phone;
    }

    public void setGroup_phone(String group_phone) {
        this.group_phone = group_phone;
    }
}

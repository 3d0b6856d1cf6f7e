/*
 * A serializable city id and name, exposed through getters only; nothing in the class sets either
 * field.
 */
package com.telbevik.keycustomer.ui.store.delivery.address.entity;

import java.io.Serializable;

/**
 * 已开通配送的城市
 */
public class StoreOpenedCityBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

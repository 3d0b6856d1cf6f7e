/*
 * Public-field holder for a list type, an int type and sku ids, with no key annotations.
 */
package com.telbevik.keycustomer.net.params;

import java.util.List;

public class InventoryGetSkuByIdsRequestNew {

    public String listType;
    public int type;
    public List<Object> sku_ids;

}

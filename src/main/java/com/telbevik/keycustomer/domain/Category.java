/*
 * Serializable category record with plain getters and setters. Every field, including type, is a
 * string, so a check such as type "1" must use string equality.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;

/**
 * 销售分类（一级/二级）：id、名称、上级分类 id 与列表类型（"1" 为组合商品）
 */
public class Category implements Serializable {
    private String id;
    private String name;
    /**
     * Field names are part of the Java serialized form, so renaming this field breaks reading
     * copies stored earlier.
     */
    private String parent_id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

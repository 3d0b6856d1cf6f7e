/*
 * Request body for following or unfollowing an item in the frequent-purchase list, with plain
 * getters and setters.
 */
package com.telbevik.keycustomer.net.params;

/**
 * 常购清单关注/取消关注：status 1 关注、0 取消，id 为 sku_id，class1Code 为一级分类 id
 */
public class AttentionParam {
    /**
     * A new instance has status 0, the unfollow value, so following an item needs an explicit
     * setStatus(1).
     */
    private int status;
    private String id;
    private String class1Code;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClass1Code() {
        return class1Code;
    }

    public void setClass1Code(String class1Code) {
        this.class1Code = class1Code;
    }
}

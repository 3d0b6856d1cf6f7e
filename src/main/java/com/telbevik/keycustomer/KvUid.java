/*
 * Keeps the current user's uid in one shared instance; the field is volatile, so a uid set on one
 * thread is seen by reads on other threads.
 */
package com.telbevik.keycustomer;

/**
 * 当前登录用户的 uid 缓存（退出登录时清空）
 */
public final class KvUid {
    private static final KvUid INSTANCE = new KvUid();

    private volatile String uid;

    private KvUid() {
    }

    public static KvUid getInstance() {
        return INSTANCE;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

/*
 * Immutable description of one runtime permission to request: its request code, its permission
 * string, and the title and message used to explain a denial. title() and message() return the
 * public fields.
 */
package com.telbevik.keycustomer;

/**
 * 一项要申请的运行时权限：请求码、权限名，以及被拒后说明用的标题和文字
 */
public final class PermissionMeta {

    public final int requestCode;
    public final String permission;
    public final String title;
    public final String message;

    public PermissionMeta(int requestCode, String permission, String title, String message) {
        this.requestCode = requestCode;
        this.permission = permission;
        this.title = title;
        this.message = message;
    }

    public String title() {
        return title;
    }

    public String message() {
        return message;
    }
}

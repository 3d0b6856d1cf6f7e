package com.telbevik.keycustomer;

/**
 * PermissionChecker 申请权限的结果
 */
public interface PermissionCallback {

    /** 全部权限已授予 */
    void onGranted();

    /** 该权限被拒（下次还可再申请） */
    void onDenied(PermissionMeta permissionMeta);

    /** 该权限被拒且不再询问：只能去系统设置里打开 */
    void onNeverAskAgain(PermissionMeta permissionMeta);
}

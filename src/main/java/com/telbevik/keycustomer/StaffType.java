/*
 * Three cell kinds; every staff cell is exactly one of them.
 */
package com.telbevik.keycustomer;

/**
 * 门店人员列表中一格的类型：添加人员、管理员、普通人员
 */
public enum StaffType {
    STAFF_ADD,
    STAFF_ADMIN,
    STAFF_NORMAL
}

/*
 * Request body naming the member whose details are fetched; the id is sent under member_id and
 * fixed at construction.
 */
package com.telbevik.keycustomer.ui.store.detail.entity.net;

import com.telbevik.keycustomer.JsonFieldName;

/**
 * 查询成员详情的成员
 */
public class StoreStaffParam {
    @JsonFieldName("member_id")
    private long memberId;

    public StoreStaffParam(long memberId) {
        this.memberId = memberId;
    }

    public long getMemberId() {
        return memberId;
    }
}

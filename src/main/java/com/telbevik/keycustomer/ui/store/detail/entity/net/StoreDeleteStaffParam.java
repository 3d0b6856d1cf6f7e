/*
 * Request body for removing one member. The id given to the constructor is sent under the key
 * member_id and cannot change afterwards.
 */
package com.telbevik.keycustomer.ui.store.detail.entity.net;

import com.telbevik.keycustomer.JsonFieldName;

/**
 * 删除门店成员
 */
public class StoreDeleteStaffParam {
    //成员账号ID
    @JsonFieldName("member_id")
    private long memberId;

    public StoreDeleteStaffParam(long memberId) {
        this.memberId = memberId;
    }

    public long getMemberId() {
        return memberId;
    }
}

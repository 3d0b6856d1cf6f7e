/*
 * Carries the request body for renaming a store member, sent by
 * StoreDetailsService.submitStoreEditStaffInfo; the constructor sets all three values and the
 * setters allow changing them afterwards.
 */
package com.telbevik.keycustomer.ui.store.detail.entity.net;

import com.telbevik.keycustomer.JsonFieldName;

public class StoreEditStaffParam {
    //成员账号ID
    @JsonFieldName("member_id")
    private long memberId;

    /**
     * JsonFieldName maps these camelCase fields to the snake_case keys member_id, member_name and
     * store_id; the ids are long, wider than the int ids in StoreStaffBean.
     */
    @JsonFieldName("member_name")
    //成员账号名称
    private String memberName;
    @JsonFieldName("store_id")
    //成员账号门店id
    private long storeId;

    public StoreEditStaffParam(long memberId, String memberName, long storeId) {
        this.memberId = memberId;
        this.memberName = memberName;
        this.storeId = storeId;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public long getStoreId() {
        return storeId;
    }


    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }
}

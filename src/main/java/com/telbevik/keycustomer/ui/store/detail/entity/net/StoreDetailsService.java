/*
 * Declares the store-detail endpoints as an interface of methods that return ApiCall, each sent as
 * an HTTP POST to the annotated path with its payload wrapped in BaseResult. Requests that need
 * input pass a param object as the @Body, while the store detail and receive-time reads send no
 * body.
 */
package com.telbevik.keycustomer.ui.store.detail.entity.net;

import com.telbevik.keycustomer.ApiCall;
import com.telbevik.keycustomer.POST;
import com.telbevik.keycustomer.Body;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreDeliveryTimeBean;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreDeliveryTimeSaveBean;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreDetailsBean;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreEditStaffBean;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreInviteSendPhoneCodeBean;
import com.telbevik.keycustomer.ui.store.detail.entity.StorePicturesBean;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreStaffBean;

//门店详情相关接口
public interface StoreDetailsService {

    @POST("/dmall/api/company/get-store-pic-detail")
    ApiCall<BaseResult<StorePicturesBean>> getStorePicturesDetail(@Body StorePicturesParam param);

    @POST("dmall/api//company/detail")
    ApiCall<BaseResult<StoreDetailsBean>> getStoreDetailsInfo();

    @POST("dmall/api/company/receive-time")
    ApiCall<BaseResult<StoreDeliveryTimeBean>> getStoreDeliveryTimeInfo();

    @POST("dmall/api/company/edit-receive-time")
    ApiCall<BaseResult<StoreDeliveryTimeSaveBean>> submitStoreDeliveryTimeInfo(@Body StoreDeliveryTimeSaveParam param);

    /**
     * Returns the StoreStaffBean member record; the edit-name call below sends a
     * StoreEditStaffParam and gets a StoreEditStaffBean back.
     */
    @POST("dmall/api/member/detail")
    ApiCall<BaseResult<StoreStaffBean>> getStoreStaffInfo(@Body StoreStaffParam param);

    @POST("dmall/api/member/edit-name")
    ApiCall<BaseResult<StoreEditStaffBean>> submitStoreEditStaffInfo(@Body StoreEditStaffParam param);


    /**
     * Adding a member yields only a String payload and deleting yields a Boolean, so callers judge
     * the outcome from BaseResult itself, as StoreInviteActivity does with getRet() == 1.
     */
    @POST("dmall/api//member/add-member")
    ApiCall<BaseResult<String>> submitStoreInviteInfo(@Body StoreInviteAddParam param);

    @POST("/dmall/api/member/delete")
    ApiCall<BaseResult<Boolean>> deleteStoreStaff(@Body StoreDeleteStaffParam param);

    /**
     * Takes the same param type that StoreInviteActivity builds before adding a member; the
     * add-member request then carries the code the invitee typed.
     */
    @POST("dmall/api//member/send-phone-code")
    ApiCall<BaseResult<StoreInviteSendPhoneCodeBean>> requestStoreInvitePhoneCode(@Body StoreInviteSendPhoneCodeParam param);

}

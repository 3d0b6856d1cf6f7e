/*
 * Declares the receiver-management endpoints for the current store. Listing sends no body, while
 * add, edit and delete each post their own parameter object as the JSON body. All three of those
 * answer with the same AddGoodsReceiverResult type, so callers read their outcomes the same way.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.params.GoodsReceiverResult;
import com.telbevik.keycustomer.ui.store.delivery.manage.bean.AddGoodsReceiverParam;
import com.telbevik.keycustomer.ui.store.delivery.manage.bean.AddGoodsReceiverResult;
import com.telbevik.keycustomer.ui.store.delivery.manage.bean.DeleteGoodsReceiverParam;
import com.telbevik.keycustomer.ui.store.delivery.manage.bean.UpdateGoodsReceiverParam;

/**
 * 收货人管理：当前门店的收货人列表、添加、编辑、删除
 */
public interface GoodsReceiverService {

    @POST("dmall/api/receiver/list")
    ApiCall<GoodsReceiverResult> getGoodsReceivers();

    @POST("dmall/api/receiver/add")
    ApiCall<AddGoodsReceiverResult> addGoodsReceiver(@Body AddGoodsReceiverParam param);

    @POST("dmall/api/receiver/edit")
    ApiCall<AddGoodsReceiverResult> updateGoodsReceiver(@Body UpdateGoodsReceiverParam param);

    @POST("dmall/api/receiver/delete")
    ApiCall<AddGoodsReceiverResult> deleteGoodsReceiver(@Body DeleteGoodsReceiverParam param);
}

/*
 * Declares the three POST endpoints used for agreement management. Each one takes a parameter
 * object as its request body and returns an ApiCall that wraps a BaseResult of the matching bean.
 */
package com.telbevik.keycustomer.ui.agreement.management.entity.net;

import com.telbevik.keycustomer.Body;
import com.telbevik.keycustomer.ApiCall;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.POST;
import com.telbevik.keycustomer.ui.agreement.management.entity.AgreementGoodsBean;
import com.telbevik.keycustomer.ui.agreement.management.entity.AgreementManagementBean;
import com.telbevik.keycustomer.ui.agreement.management.entity.AgreementOrderBean;

public interface AgreementManagementService {

    /**
     * The first endpoint lists agreements. The other two fetch the goods and the orders that
     * belong to one agreement, keyed by the agreement number carried in their parameter objects.
     */
    @POST("/api/mallkeyaccount/personalCenterApi/getAppointList")
    ApiCall<BaseResult<AgreementManagementBean>> getAgreementManagement(@Body AgreementManagementParam param);

    @POST("/api/mallkeyaccount/personalCenterApi/getGoodsByAppointNo")
    ApiCall<BaseResult<AgreementGoodsBean>> getAgreementGoods(@Body AgreementGoodsParam param);

    @POST("/api/mallkeyaccount/personalCenterApi/getOrdersByAppointNo")
    ApiCall<BaseResult<AgreementOrderBean>> getAgreementOrder(@Body AgreementOrderParam param);
}

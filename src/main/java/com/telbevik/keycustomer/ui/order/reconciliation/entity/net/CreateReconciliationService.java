/*
 * Declares the reconciliation endpoints as ApiCall factories, each posting its argument as the
 * request body. Only submit takes a typed param; the others take a plain map whose keys the caller
 * supplies.
 */
package com.telbevik.keycustomer.ui.order.reconciliation.entity.net;

import com.telbevik.keycustomer.ApiCall;
import com.telbevik.keycustomer.POST;
import com.telbevik.keycustomer.Body;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationCancelBean;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationDetailBean;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationInfo;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationRecordsBean;

import java.util.Map;

/**
 * 核对单接口：创建前的订单信息、提交、记录列表、详情和取消
 */
public interface CreateReconciliationService {
    /**
     * The result is typed as a raw BaseResult, so the response data has no declared type.
     */
    @POST("mall_trade/api/reconciliation/submit")
    ApiCall<BaseResult> submitReconciliationService(@Body CreateReconciliationParam param);

    @POST("mall_trade/api/reconciliation/info")
    ApiCall<BaseResult<ReconciliationInfo>> getReconciliationInfo(@Body Map<String, Object> param);

    @POST("mall_trade/api/reconciliation/list")
    ApiCall<BaseResult<ReconciliationRecordsBean>> getReconciliationRecords(@Body Map<String, Object> param);

    @POST("mall_trade/api/reconciliation/detail")
    ApiCall<BaseResult<ReconciliationDetailBean>> getReconciliationDetail(@Body Map<String, Object> param);

    /**
     * Returns ReconciliationCancelBean, which is already a BaseResult subclass, instead of
     * wrapping it again.
     */
    @POST("mall_trade/api/reconciliation/cancel")
    ApiCall<ReconciliationCancelBean> cancelReconciliation(@Body Map<String, Object> param);
}

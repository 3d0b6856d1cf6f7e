/*
 * Shows delivery tracking for one order. onCreate resolves the order id, builds the logistics
 * service, binds the views and calls loadTrace. loadTrace fetches the trace and passes a
 * successful result to showTrace, which fills the header and rebuilds the trace list. Tapping the
 * problem text calls loadProblems, which fetches the delivery problem options and lists them in a
 * dialog. Both requests use the service and orderId fields set in onCreate, so neither may run
 * before onCreate has assigned them.
 */
package com.telbevik.keycustomer.ui.order.logistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.RequestCallback2;
import com.telbevik.keycustomer.RequestHelper;
import com.telbevik.keycustomer.ServiceFactory;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.router.MCRouterInjector;
import com.telbevik.keycustomer.ui.order.logistics.entity.EncounterProblemResult;
import com.telbevik.keycustomer.ui.order.logistics.entity.LogisticsInfoResult;
import com.telbevik.keycustomer.ui.order.logistics.entity.net.LogisticsInfoParam;
import com.telbevik.keycustomer.ui.order.logistics.entity.net.LogisticsServiceNew;

import java.io.Serializable;
import java.util.List;

/**
 * 物流信息：订单的配送状态、配送员和物流轨迹；"遇到问题"列出配送问题
 */
public class LogisticsInfoActivity extends BaseActivity<LogisticsInfoActivity.LogisticsArgs> implements View.OnClickListener {

    /**
     * Page arguments for opening this screen: spm goes to the base holder and orderId is kept
     * here. Being Serializable, it can be stored in an Intent or Bundle.
     */
    public static class LogisticsArgs extends BaseParams.ActivityArgsHolder implements Serializable {
        private String orderId;

        public LogisticsArgs(String spm, String orderId) {
            super(spm);
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    public String orderId;
    public LogisticsServiceNew service;
    public TextView statusText;
    public TextView deliveryTimeText;
    public TextView delivererText;
    public LinearLayout traceLayout;
    public TextView problemText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.white, R.color.white, false);
        setContentView(R.layout.activity_logistics_info);
        LogisticsArgs args = getPageParams();
        // When page params exist, their order id is used as is, even if it is null. The router
        // extra named orderId is read only when there are no params.
        orderId = args != null ? args.getOrderId() : MCRouterInjector.getString(getIntent(), "orderId");
        service = ServiceLocator.createDefault(ServiceFactory.class).createService(LogisticsServiceNew.class);

        ((TextView) findViewById(R.id.tv_title_content)).setText(R.string.logistics_title);
        findViewById(R.id.pb_back).setOnClickListener(this);
        statusText = findViewById(R.id.tv_logistics_status);
        deliveryTimeText = findViewById(R.id.tv_logistics_delivery_time);
        delivererText = findViewById(R.id.tv_logistics_deliverer);
        traceLayout = findViewById(R.id.ll_logistics_trace);
        problemText = findViewById(R.id.tv_logistics_problem);
        problemText.setOnClickListener(this);
        // The first load starts right away. The views must be bound first, because the callbacks
        // and showTrace write to them.
        loadTrace();
    }

    public final void loadTrace() {
        // A null or empty id stops here with a toast, so no request is sent and no loading
        // indicator is shown.
        if (TextUtils.isEmpty(orderId)) {
            showToast("订单号为空");
            return;
        }
        showLoading();
        RequestHelper.request(service.getLogisticsInfo(new LogisticsInfoParam(orderId)), new RequestCallback2<BaseResult<LogisticsInfoResult>>() {
            @Override
            public void onRequestOk(BaseResult<LogisticsInfoResult> result) {
                // hideLoading runs first in both callbacks, so the indicator clears whatever the
                // outcome.
                hideLoading();
                // Success needs ret 1 and non-null data. Otherwise the server's error msg is shown
                // if it has text, and the fixed failure text if not; for example, ret 0 with an
                // empty msg gives the fixed text.
                if (result != null && result.getRet() == 1 && result.getData() != null) {
                    showTrace(result.getData());
                } else if (result != null && result.getError() != null && !TextUtils.isEmpty(result.getError().getMsg())) {
                    showToast(result.getError().getMsg());
                } else {
                    showToast("获取物流信息失败");
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                hideLoading();
                showToast("获取物流信息失败");
            }
        });
    }

    /**
     * A null orderInfo leaves the header views as they were, but the trace list is still cleared
     * and rebuilt.
     */
    public final void showTrace(LogisticsInfoResult data) {
        LogisticsInfoResult.OrderInfo info = data.orderInfo;
        if (info != null) {
            statusText.setText(info.description);
            deliveryTimeText.setText(info.title);
            // The deliverer line is shown only when a name is present. The car number is appended
            // with a space only when it is non-empty, so name A, number 1 and no car gives "A 1".
            if (info.deliverer != null && !TextUtils.isEmpty(info.deliverer.delivererName)) {
                delivererText.setVisibility(View.VISIBLE);
                delivererText.setText(info.deliverer.delivererName + " " + info.deliverer.delivererNumber
                        + (TextUtils.isEmpty(info.deliverer.delivererCarNumber) ? "" : " " + info.deliverer.delivererCarNumber));
            } else {
                delivererText.setVisibility(View.GONE);
            }
        }
        // Clearing first keeps repeated loads from stacking old rows under new ones. A null list
        // leaves the layout empty.
        traceLayout.removeAllViews();
        if (data.list != null) {
            for (LogisticsInfoResult.LogisticsInfo trace : data.list) {
                TextView line = new TextView(this);
                line.setText(trace.description + "  " + trace.title);
                traceLayout.addView(line);
            }
        }
    }

    /**
     * Fetches the options anew on every tap, with no loading indicator and no cache.
     */
    public final void loadProblems() {
        RequestHelper.request(service.getDeliveryQuestions(), new RequestCallback2<EncounterProblemResult>() {
            @Override
            public void onRequestOk(EncounterProblemResult result) {
                // A null result, a ret other than 1, missing data, or a null or empty case_items
                // list all end in the same toast.
                if (result == null || result.getRet() != 1 || result.getData() == null
                        || result.getData().getCase_items() == null || result.getData().getCase_items().isEmpty()) {
                    showToast("暂无可选问题");
                    return;
                }
                final List<EncounterProblemResult.CaseItem> items = result.getData().getCase_items();
                // names keeps the order of items, so the dialog's which index maps straight back
                // to the same CaseItem, whose describe is toasted.
                String[] names = new String[items.size()];
                for (int i = 0; i < items.size(); i++) {
                    names[i] = items.get(i).getMsg();
                }
                new AlertDialog.Builder(LogisticsInfoActivity.this)
                        .setTitle(R.string.logistics_problem)
                        .setItems(names, (dialog, which) -> showToast(items.get(which).getDescribe()))
                        .show();
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                showToast("获取数据失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pb_back) {
            finish();
        } else if (v.getId() == R.id.tv_logistics_problem) {
            loadProblems();
        }
    }
}

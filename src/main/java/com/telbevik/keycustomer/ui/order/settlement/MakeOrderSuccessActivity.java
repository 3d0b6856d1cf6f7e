/*
 * Confirmation screen shown after an order is placed. onCreate shows the order id, hides the
 * repeat and pack notices, and builds the service. It then calls checkRepeatOrder when an id is
 * known and calls checkPack in every case. Each request reveals its notice only on a positive
 * answer; a failure leaves the notice hidden. Both buttons route elsewhere through ServiceLocator
 * and finish this screen.
 */
package com.telbevik.keycustomer.ui.order.settlement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.RequestCallback2;
import com.telbevik.keycustomer.RequestHelper;
import com.telbevik.keycustomer.ServiceFactory;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.net.params.HasPackParams;
import com.telbevik.keycustomer.net.params.OrderIdParam;
import com.telbevik.keycustomer.net.result.HasPackResult;
import com.telbevik.keycustomer.net.result.HasRepeatOrderResult;
import com.telbevik.keycustomer.router.MCRouterInjector;
import com.telbevik.keycustomer.router.main.IKeyCustomerMain;
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder;
import com.telbevik.keycustomer.ui.order.settlement.api.MakeOrderSuccessService;

/**
 * 下单成功页：显示订单号，查询是否重复下单、是否有待退包装物，可去订单详情或回首页
 */
public class MakeOrderSuccessActivity extends BaseActivity<MakeOrderSuccessActivity.MakeOrderSuccessArgs> implements View.OnClickListener {

    /**
     * 页面参数：订单id
     */
    public static class MakeOrderSuccessArgs extends BaseParams.ActivityArgsHolder {
        public String orderId;

        public MakeOrderSuccessArgs(String spm, String orderId) {
            super(spm);
            this.orderId = orderId;
        }
    }

    public String orderId;
    public TextView orderIdText;
    public TextView repeatText;
    public TextView packText;
    public MakeOrderSuccessService service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.white, R.color.white, false);
        setContentView(R.layout.activity_make_order_success);
        orderIdText = findViewById(R.id.order_success_id_text);
        repeatText = findViewById(R.id.order_success_repeat_text);
        packText = findViewById(R.id.order_success_pack_text);
        findViewById(R.id.order_success_detail_btn).setOnClickListener(this);
        findViewById(R.id.order_success_home_btn).setOnClickListener(this);

        // 页面参数优先，没有时从路由的 query / extras 里取
        MakeOrderSuccessArgs args = getPageParams();
        // An empty params id also falls through to the intent, so orderId ends up null or empty
        // only when both sources lack it.
        orderId = args != null && !TextUtils.isEmpty(args.orderId) ? args.orderId : MCRouterInjector.getString(getIntent(), "orderId");
        // A null id is formatted as an empty string, not as the text null.
        orderIdText.setText(getString(R.string.order_success_order_id, orderId == null ? "" : orderId));
        // Both notices start hidden, and only a matching response in the checks below makes them
        // visible.
        repeatText.setVisibility(View.GONE);
        packText.setVisibility(View.GONE);

        service = ServiceLocator.get(ServiceFactory.class).create(MakeOrderSuccessService.class);
        // The repeat check needs an order id, so it is skipped when none was found. The pack check
        // depends on the user token instead, so it always runs.
        if (!TextUtils.isEmpty(orderId)) {
            checkRepeatOrder();
        }
        checkPack();
    }

    /**
     * 有重复订单时显示服务端给的两行提示
     */
    public final void checkRepeatOrder() {
        RequestHelper.request(service.getHasRepeatOrder(new OrderIdParam(orderId)), new RequestCallback2<HasRepeatOrderResult>() {
            @Override
            public void onRequestOk(HasRepeatOrderResult result) {
                // The notice appears only for ret 1, non-null data and has_repeat 1. Any other
                // answer leaves it hidden.
                if (result != null && result.getRet() == 1 && result.getData() != null && result.getData().getHas_repeat() == 1) {
                    HasRepeatOrderResult.Data data = result.getData();
                    StringBuilder text = new StringBuilder();
                    if (!TextUtils.isEmpty(data.getMsg_row1())) {
                        text.append(data.getMsg_row1());
                    }
                    if (!TextUtils.isEmpty(data.getMsg_row2())) {
                        // A newline is added only when both rows have text, so a lone row 2 shows
                        // without a leading blank line. If both rows are empty, the view is still
                        // shown, with no text.
                        if (text.length() > 0) {
                            text.append('\n');
                        }
                        text.append(data.getMsg_row2());
                    }
                    repeatText.setText(text);
                    repeatText.setVisibility(View.VISIBLE);
                }
            }

            // Errors are ignored, and the notice simply stays hidden.
            @Override
            public void onRequestFailure(Throwable throwable) {
            }
        });
    }

    /**
     * 有待退的包装物时显示提示
     */
    public final void checkPack() {
        // The token is read through getUserSp when the check runs and is sent as the request body.
        String utoken = MainApp.getInstance().getUserSp().utoken().get();
        RequestHelper.request(service.getHasPack(new HasPackParams(utoken)), new RequestCallback2<HasPackResult>() {
            @Override
            public void onRequestOk(HasPackResult result) {
                // The notice is shown only for ret 1, non-null data and has_pack 1, with the
                // server's msg as its text.
                if (result != null && result.getRet() == 1 && result.getData() != null && result.getData().getHas_pack() == 1) {
                    packText.setText(result.getData().getMsg());
                    packText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.order_success_detail_btn) {
            // Calling finish after routing removes this confirmation, so Back does not return to
            // it.
            ServiceLocator.getService(IKeyCustomerOrder.class).orderDetail(orderId, null, null, null);
            finish();
        } else if (id == R.id.order_success_home_btn) {
            ServiceLocator.getService(IKeyCustomerMain.class).home();
            finish();
        }
    }
}

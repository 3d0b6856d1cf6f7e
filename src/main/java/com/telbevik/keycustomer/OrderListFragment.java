/*
 * Shows one tab of the user's order list: a pull-to-refresh list that is paged ten orders at a
 * time, with row buttons that start order actions. The view model's LiveData results come back
 * through the handle* methods, which fill the shared orderList, move page, and switch between the
 * loading, content and empty layouts. Every row action first stores the tapped order's id in the
 * orderId field. Later network replies, dialogs and navigation all read that field. Event-bus
 * events and visibility changes either reload at once or set needRefresh, so onFragmentResume
 * reloads later.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telbevik.android.cms.utils.SchemeUrlUtil;
import com.telbevik.keycustomer.domain.GetOrderListResult;
import com.telbevik.keycustomer.domain.KeyValue;
import com.telbevik.keycustomer.domain.MyOrderItem;
import com.telbevik.keycustomer.net.params.MyOrderParam;
import com.telbevik.keycustomer.net.params.OrderDetailParam;
import com.telbevik.keycustomer.net.params.OrderIdParam;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.OrderCancelableStateResult;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.main.IKeyCustomerMain;
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder;
import com.telbevik.keycustomer.router.shopping.cart.IKeyCustomerShoppingCart;
import com.telbevik.keycustomer.router.user.IKeyCustomerUser;
import com.telbevik.keycustomer.ui.order.list.MyOrderListNewActivity;
import com.telbevik.keycustomer.ui.order.list.entity.GetOrderListSuccess;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckOrderParam;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckStandResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.SendVerifyCodeParam;
import com.telbevik.keycustomer.view.widget.EnterPayPassword;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment that acts as the list's click handler, the row-button handler and the pay-password
 * keyboard listener. Its public fields are shared with the adapter, the popup and the static
 * forwarders at the end of the class.
 */
public class OrderListFragment extends BaseFragment2 implements EnterPayPassword.PayPasswordListener, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Status filter for this tab, read from the "OrderStatus" argument in onViewCreated. It goes
     * to the adapter and into every list request, and the freight panel shows only when it is
     * "all".
     */
    public String orderStatus;
    public OrderListAdapter adapter;
    public PullToRefreshListView listView;
    public LinearLayout contentLayout;
    public LinearLayout loadingLayout;
    public LinearLayout emptyLayout;
    public TextView appTipsView;
    public TextView btnTipsView;
    /**
     * The adapter receives this list in setupListView, and the handlers below clear and refill it,
     * so the adapter and this field always hold the same instance.
     */
    public List<MyOrderItem> orderList = new ArrayList<MyOrderItem>();
    /**
     * Page size for every request and the divisor of the paging arithmetic. A list size that is
     * not a multiple of it means the last page was short.
     */
    public final Integer pageSize = 10;
    /**
     * Number of the next page to request. It is reset to 1 on refresh and recomputed as size /
     * pageSize + 1 after each successful load.
     */
    public int page = 1;
    public OrderListViewModel viewModel;
    public CartRemindManager cartManager;
    public OrderActionPopup actionPopup;
    /**
     * Id of the order the user acted on last. Async replies and dialog callbacks read it, so it
     * must be set before any action request is sent.
     */
    public String orderId;
    /**
     * Set by event-bus events and cleared when a list result arrives; onFragmentResume reloads
     * while it is true.
     */
    public boolean needRefresh = false;
    public LinearLayout freightLayout;
    public TextView orderTopView;
    public TextView orderAmountView;
    public TextView freightTopView;
    public TextView freightAmountView;
    public EnterPayPassword payPasswordView;
    /**
     * Records a request to load that arrived before the view existed, so initLoad performs that
     * load once the view is ready.
     */
    public boolean loadOnVisible;
    /**
     * Order values copied from the tapped row by the confirm flow; sendVerifyCodeRequest and
     * showImgVerifyDialog read them later.
     */
    public String groupPhone;
    public String cTime;
    public double totalPrice;

    /**
     * Handler for the buttons inside each row. The order comes from the R.id.item_data tag, and
     * the action comes from the plain tag, which has the form
     * "event&orderId&status&url&payStatus&mainTitle".
     */
    public View.OnClickListener itemActionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Repeated taps within the debounce window are ignored, so the same request or dialog
            // is not fired twice.
            if (ViewUtils2.isFastDoubleClick()) {
                return;
            }
            MyOrderItem myOrderItem = (MyOrderItem) v.getTag(R.id.item_data);
            String vTag = "";
            Object object = v.getTag();
            String eventIndex = "";
            String payStatus = "";
            String status = "";
            String url = "";
            String mainTitle = "";
            // A button without a plain tag is treated as the "更多" button that opens the popup.
            if (object == null) {
                eventIndex = "更多";
            } else {
                // Missing trailing parts keep their "" defaults. For example, "btn_pay&123" gives
                // eventIndex "btn_pay" and orderId "123", and status, url, payStatus and mainTitle
                // stay "". orderId is overwritten only when a second part exists.
                String[] items = object.toString().split("&");
                if (items.length > 0) {
                    eventIndex = items[0];
                }
                if (items.length > 1) {
                    orderId = items[1];
                }
                if (items.length > 2) {
                    status = items[2];
                }
                if (items.length > 3) {
                    url = items[3];
                }
                if (items.length > 4) {
                    payStatus = items[4];
                }
                if (items.length > 5) {
                    mainTitle = items[5];
                }
            }
            // An open popup is closed before any action runs, including a tap on one of the
            // popup's own buttons.
            if (actionPopup != null && actionPopup.isShowing()) {
                actionPopup.dismiss();
            }
            switch (eventIndex) {
                default:
                    break;
                case "更多":
                    List<MyOrderItem.ButtonComponents> buttonComponentsList = myOrderItem.getComponents().getButton();
                    // 显示更多
                    if (null != buttonComponentsList) {
                        // With more than four buttons, the popup is built from a copy of the
                        // buttons after the first three (those stay in the row). For example,
                        // six buttons leave three. The row's own list is put back below.
                        if (buttonComponentsList.size() > 4) {
                            myOrderItem.getComponents().setButton(new ArrayList<>(buttonComponentsList.subList(3, buttonComponentsList.size())));
                        }
                    }
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    DensityUtils2.dpToPx(activity, 10.0F);
                    // The popup is rebuilt with the tapped item on each tap and shown only if it
                    // is not already showing.
                    if (null != actionPopup) {
                        if (!actionPopup.isShowing()) {
                            actionPopup = new OrderActionPopup(activity, myOrderItem, this);
                            int[] margin = PopupUtils.calculateAnchorPosition(v, actionPopup.getContentView());
                            actionPopup.setArrowOffset(margin[0]);
                            // 居中显示
                            if (actionPopup.getWidth() / 2 < location[0] + v.getWidth() / 2) {
                                actionPopup.showAtLocation(v, Gravity.TOP | Gravity.START, (location[0] + v.getWidth() / 2 - actionPopup.getWidth() / 2), margin[1]);
                            } else {
                                actionPopup.showAtLocation(v, Gravity.TOP | Gravity.START, (actionPopup.getWidth() / 2 - (location[0] + v.getWidth() / 2)), margin[1]);
                            }
                        }
                    } else {
                        actionPopup = new OrderActionPopup(activity, myOrderItem, this);
                        int[] margin = PopupUtils.calculateAnchorPosition(v, actionPopup.getContentView());
                        actionPopup.setArrowOffset(margin[0]);
                        // 居中显示
                        if (actionPopup.getWidth() / 2 < location[0] + v.getWidth() / 2) {
                            actionPopup.showAtLocation(v, Gravity.TOP | Gravity.START, (location[0] + v.getWidth() / 2 - actionPopup.getWidth() / 2), margin[1]);
                        } else {
                            actionPopup.showAtLocation(v, Gravity.TOP | Gravity.START, (actionPopup.getWidth() / 2 - (location[0] + v.getWidth() / 2)), margin[1]);
                        }
                    }
                    // Restores the item's full button list, because the popup was built from the
                    // trimmed copy set above.
                    myOrderItem.getComponents().setButton(buttonComponentsList);
                    break;
                case "btn_cancel":      // 取消订单
                    // Despite its name, refreshOrders asks for the order's cancelable state, and
                    // handleCancelableState then shows the cancel dialog or an error.
                    refreshOrders();
                    vTag = "n.3445.6908.0";
                    break;
                case "btn_refund":
                    ServiceLocator.get(IKeyCustomerOrder.class).logisticsInfo(orderId);
                    vTag = "n.3445.6909.0";
                    break;
                case "btn_evaluate":    // 评价
                    HashMap<String, String> params = new HashMap<>();
                    params.put("order_id", orderId);
                    IKeyCustomerRouterCenter router = ServiceLocator.get(IKeyCustomerRouterCenter.class);
                    router.navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.evaluateUrl, params));
                    break;
                case "btn_trace":       // 订单跟踪
                    // The same button code is tracked under different event codes depending on its
                    // title. Titles that match neither leave vTag empty, so nothing is tracked.
                    if (mainTitle.equals("物流信息")) {
                        vTag = "n.3445.6907.0";
                    } else if (mainTitle.equals("订单跟踪")) {
                        vTag = "n.3445.6280.0";
                    }
                    ServiceLocator.get(IKeyCustomerOrder.class).logisticsInfo(orderId);
                    break;
                case "btn_tobeconfirm": // 待确认
                    // These three values must be stored in fields before checkOrder, because the
                    // verify-code and image-verify dialogs read them from the fields and not from
                    // the item.
                    cTime = myOrderItem.getC_t();
                    totalPrice = myOrderItem.getTotal_price();
                    groupPhone = myOrderItem.getGroup_phone();
                    checkOrder();
                    break;
                case "btn_buy":         // 再次购买
                    loadOrderDetail();
                    vTag = "n.3445.6282.0";
                    break;
                case "btn_qc":
                    if (myOrderItem != null) {
                        String ct = myOrderItem.getC_t();
                        String url1 = UrlMap.quarantineRedirectUrl + "?id=" + orderId + "&c_t=" + ct;
                    }

                    // Opens the product list in mode 0; btn_nongcan uses the same screen in mode
                    // 1.
                    openProductList();
                    break;
                case "btn_pay":         // 支付
                    requestPay(orderId);
                    break;
                case "btn_delivery_confirm":    // 确认收货
                    // Receipt is confirmed only from the dialog's positive button; the result then
                    // arrives through confirmResultLiveData.
                    DialogHelper.showYesNoDialog(getActivityForDialogC(OrderListFragment.this), "取消", "确认", "请仔细确认商品已全部收到且数量相符", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onNegativeButtonClick() {

                        }

                        @Override
                        public void onPositiveButtonClick() {
                            confirmReceipt();
                        }
                    });
                    vTag = "n.3445.6281.0";
                    break;
                case "btn_nongcan":
                    openBuyAgainList();
                    break;
                case "btn_create_reconciliation": // 创建对账
                    ServiceLocator.get(IKeyCustomerOrder.class).createReconciliation(orderId);
                    vTag = "n.3445.6278.0";
                    break;
                case "btn_reconciliation_records": // 查看对账记录
                    ServiceLocator.get(IKeyCustomerOrder.class).reconciliationRecords(orderId);
                    vTag = "n.3445.6279.0";
                    break;
                case "btn_electron_delivery_list":     // 查看电子送货单
                    // When the row carries a delivery-note URL, the order, city and company ids
                    // are added to it and it is opened. Otherwise the status part of the tag is
                    // shown as the explanation in a one-button dialog.
                    if (!TextUtils.isEmpty(url)) {
                        HashMap<String, String> paramsE = new HashMap<>();
                        paramsE.put("order_id", orderId);
                        paramsE.put("city_id", MainApp.getInstance().getUserSp().cityId().get(""));
                        paramsE.put("company_id", MainApp.getInstance().getUserSp().companyId().get(""));
                        IKeyCustomerRouterCenter routerE = ServiceLocator.get(IKeyCustomerRouterCenter.class);
                        routerE.navigateWithUrl(SchemeUrlUtil.composeUrl(url, paramsE));
                    } else {
                        DialogHelper.showSingleConfirmDialog(getActivityForDialog(OrderListFragment.this), "知道了", status, new DialogHelper.ConfirmListener() {
                            @Override
                            public void onNegativeButtonClick() {

                            }

                            @Override
                            public void onPositiveButtonClick() {

                            }
                        });
                    }
                    break;

                case "btn_after_sale":
                    // An empty status part means after-sale is allowed and the return page opens.
                    // A non-empty status is the message shown instead.
                    if (TextUtils.isEmpty(status)) {
                        HashMap<String, String> paramsA = new HashMap<>();
                        paramsA.put("order_id", orderId);
                        paramsA.put("city_id", MainApp.getInstance().getUserSp().cityId().get(""));
                        paramsA.put("company_id", MainApp.getInstance().getUserSp().companyId().get(""));
                        IKeyCustomerRouterCenter routerE = ServiceLocator.get(IKeyCustomerRouterCenter.class);
                        routerE.navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.askReturnUrl, paramsA));
                    } else {
                        DialogHelper.showSingleConfirmDialog(getActivityForDialogB(OrderListFragment.this), "知道了", status, new DialogHelper.ConfirmListener() {
                            @Override
                            public void onNegativeButtonClick() {

                            }

                            @Override
                            public void onPositiveButtonClick() {

                            }
                        });
                    }
                    break;

            }


            // Only actions that set vTag send a click event, tagged with the current orderId and
            // the pay-status part of the tag.
            if (vTag.length() > 0) {
                ClickTrackEvent clickTrack = TrackHelper.create(v);
                clickTrack.setEventCode(vTag);
                TrackParams params = new TrackParams();
                params.put("order_id", orderId);
                params.put("order_status_code", payStatus);
                clickTrack.setParams(params);
                clickTrack.send();
            }
        }
    };

    /**
     * The "OrderStatus" key must match the one read in onViewCreated.
     */
    public static OrderListFragment newInstance(String orderStatus) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("OrderStatus", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each LiveData result goes to its own handler, and observers are tied to this fragment's
     * lifecycle. This runs from initLoad(), after the view model exists, and registers the
     * observers only once.
     */
    public final void observeViewModel() {
        // The check on orderListLiveData alone stands for all seven observers, because they are
        // always added together in the code below.
        if (viewModel.orderListLiveData.hasObservers()) {
            return;
        }
        viewModel.orderListLiveData.observe(this, result -> handleOrderList(result));
        viewModel.orderListPageLiveData.observe(this, result -> handleOrderListPage(result));
        viewModel.baseResultLiveData.observe(this, result -> handleBaseResult(result));
        viewModel.confirmResultLiveData.observe(this, result -> handleConfirmResult(result));
        viewModel.checkStandLiveData.observe(this, result -> handleCheckStandResult(result));
        viewModel.cancelableStateLiveData.observe(this, result -> handleCancelableState(result));
        viewModel.cartResultLiveData.observe(this, result -> handleCartResult(result));
    }

    /**
     * Result of a full reload. A null result puts the screen back into its loading state and keeps
     * the current list. needRefresh is cleared in both cases, so a pending refresh is settled.
     */
    private void handleOrderList(GetOrderListResult result) {
        if (isDetached()) {
            return;
        }

        if (result != null) {
            updateOrderList(result);
            postFinishRefresh();
            updateEmptyView();
        } else {
            if (null != loadingLayout) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            if (null != contentLayout) {
                contentLayout.setVisibility(View.INVISIBLE);
            }
            if (null != emptyLayout) {
                emptyLayout.setVisibility(View.GONE);
            }
        }
        needRefresh = false;
        hideLoading();
    }

    public final void postFinishRefresh() {
        // Posted to the root view so onRefreshComplete runs after the current frame. The
        // pull-to-refresh header can then reset even when the call comes from inside its own
        // refresh callback.
        rootView.post(() -> finishRefreshing());
    }

    /**
     * The content layout becomes INVISIBLE, not GONE, when the list is empty, so it keeps its
     * space while the empty layout shows.
     */
    public final void updateEmptyView() {
        loadingLayout.setVisibility(View.GONE);
        if (orderList != null && orderList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Result of a load-more request. Unlike a full reload, a null result here also empties the
     * list and resets page to 1, so the next pull starts over from the first page.
     */
    private void handleOrderListPage(GetOrderListResult result) {
        if (isDetached()) {
            return;
        }
        if (result != null) {
            appendOrderList(result);
            postFinishRefresh();
            updateEmptyView();
        } else {
            orderList.clear();
            page = 1;
            if (adapter != null) {
                adapter.setData(orderList);
            }
            if (null != loadingLayout) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            if (null != contentLayout) {
                contentLayout.setVisibility(View.INVISIBLE);
            }
            if (null != emptyLayout) {
                emptyLayout.setVisibility(View.GONE);
            }
        }
        needRefresh = false;
        hideLoading();
    }

    /**
     * Shared result for order actions. A reply with ret 0 goes to handleOrderError and returns
     * before hideLoading. Any other non-null reply reloads the list.
     */
    private void handleBaseResult(BaseResult result) {
        if (isDetached()) {
            return;
        }

        if (result != null) {
            if (result.getRet() == 0) {
                handleOrderError(result);
                return;
            }
            refreshList();
        }
        hideLoading();
    }

    /**
     * Codes 6003 and 6004 get dialogs that lead back to a reload or to the reconciliation list.
     * Every other code only shows the server message as a toast.
     */
    public final void handleOrderError(BaseResult result) {
        int code = result.getError().getCode();
        switch (code) {
            default:
                showErrorMessage(result);
                break;
            case 6003:
                // Code 6003: the left button refreshes the list, and the right button opens the
                // reconciliation list for the current orderId.
                DialogHelper.showYesNoDialog(activity, "确认", "去查看", "已发起对账，无法确认，请先取消对账", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onNegativeButtonClick() {
                        refreshList();
                    }

                    @Override
                    public void onPositiveButtonClick() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("order_id", orderId);
                        IKeyCustomerRouterCenter router = ServiceLocator.get(IKeyCustomerRouterCenter.class);
                        router.navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.reconciliationListUrl, params));
                    }
                });
                break;
            case 6004:
                // Code 6004: the list reloads only from the positive button, so the rows pick up
                // the confirmed status.
                DialogHelper.showConfirmDialog(activity, "确认", "订单已确认，无法再次确认", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onNegativeButtonClick() {

                    }

                    @Override
                    public void onPositiveButtonClick() {
                        refreshList();
                    }
                });
                break;
        }
    }

    /**
     * Same handling as handleBaseResult, except that hideLoading also runs after an error.
     */
    private void handleConfirmResult(BaseResult result) {
        if (isDetached()) {
            return;
        }

        if (result != null) {
            if (result.getRet() == 0) {
                handleOrderError(result);
            } else {
                refreshList();
            }
        }
        hideLoading();
    }

    private void handleCheckStandResult(CheckStandResult result) {
        if (isDetached()) {
            return;
        }

        if (result != null) {
            // On success, every key/value pair becomes a query parameter on payCenterUrl plus the
            // returned method. A key that appears twice keeps its last value, because HashMap.put
            // replaces the earlier one.
            if (result.getRet() == 1 && null != result.getData()) {
                List<KeyValue> param = result.getData().getParam();
                String method = result.getData().getMethod();
                IKeyCustomerRouterCenter router = ServiceLocator.get(IKeyCustomerRouterCenter.class);
                HashMap<String, String> params = new HashMap<>();
                if (param != null && param.size() > 0) {
                    for (KeyValue item : param) {
                        params.put(item.getKey(), item.getValue());
                    }
                }
                router.navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.payCenterUrl + method, params));
            } else if (result.getRet() == 0 && null != result.getError()) {
                DialogHelper.showToastText(result.getError().getMsg());
                // Error 5030 shows the toast, then turns the loading state back on and reloads the
                // list, so the rows show the order's current state.
                if (result.getError().getCode() == 5030) {
                    showLoading();
                    refreshList();
                }
            }
        }
        hideLoading();
    }

    /**
     * With ret 1, the server message is shown in the cancel dialog. Any other ret shows the error
     * as a toast and reloads the list.
     */
    private void handleCancelableState(OrderCancelableStateResult result) {
        if (isDetached()) {
            return;
        }

        if (result != null) {
            if (result.getRet() == 1) {
                showCancelDialog(result.getData().getMsg());
            } else {
                showToast(result.getError().getMsg());
                refreshList();
            }
        }
        hideLoading();
    }

    /**
     * The dialog body is the server's message. Only the highlighted button acts: it logs the Umeng
     * event and opens the cancel page for orderId. The second button has no action of its own.
     */
    public final void showCancelDialog(String msg) {
        Activity context = activity;
        AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.createBuilder(context);
        BaseBuilder body = DialogHelper.createMessageBodyStyle(context);
        body.setText(msg);
        builder.setContent(body);

        DialogButton button = DialogHelper.createHighlightButton();
        button.setText("取消订单");
        button.setClickListener((dialog, which) -> {
            MobclickAgent.onEvent(context, "orderCancelOrder");
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", orderId);
            ServiceLocator.get(IKeyCustomerRouterCenter.class)
                    .navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.cancelOrderUrl, params));
        });
        builder.addButton(button);
        DialogButton btn2 = DialogHelper.createSecondaryButton(context);
        btn2.setText("我再想想");
        btn2.setClickListener((dialog, which) -> {

        });
        builder.addButton(btn2);
        builder.show();
    }

    /**
     * With a successful reply, the cart badge is refreshed and the shopping cart opens; otherwise
     * the error is shown as a toast.
     */
    private void handleCartResult(BaseResult result) {
        if(isDetached()){
            return;
        }

        if(result != null){
            if(result.getRet() == 1){
                cartManager.refreshCart();
                ServiceLocator.get(IKeyCustomerShoppingCart.class).shoppingCart();
            } else {
                DialogHelper.showToastText(result.getError().getMsg());
            }
        }
        hideLoading();
    }

    public final void openProductList() {
        ServiceLocator.get(IKeyCustomerUser.class).productList(orderId, 0);
    }

    public final void openBuyAgainList() {
        ServiceLocator.get(IKeyCustomerUser.class).productList(orderId, 1);
    }

    /**
     * Calls showLoading, not a dialog; hideLoading runs in whichever handler receives the reply.
     */
    public final void loadOrderDetail() {
        showLoading();
        viewModel.refreshOrderDetail(new OrderDetailParam(orderId));
    }

    public final void confirmReceipt() {
        showLoadingDialog();
        viewModel.confirmReceipt(new OrderIdParam(orderId));
    }

    /**
     * Results without an error object produce no toast.
     */
    public void showErrorMessage(BaseResult result) {
        if (result.getError() != null) {
            showToast(result.getError().getMsg());
        }
    }

    /**
     * findViewById must run before setupListView, which reads listView. The keyboard is reset so
     * it starts empty. cartManager is fetched here, and the cart-refresh paths depend on it.
     */
    public final void initViews(View view) {
        contentLayout = view.findViewById(R.id.content_layout);
        listView = view.findViewById(R.id.listview);
        listView.getRefreshableView().setOnItemClickListener(this);
        emptyLayout = view.findViewById(R.id.empty_layout);
        appTipsView = view.findViewById(R.id.tv_app_tips);
        btnTipsView = view.findViewById(R.id.tv_btn_tips);
        btnTipsView.setOnClickListener(this);
        loadingLayout = view.findViewById(R.id.loading_layout);
        view.findViewById(R.id.btn_order_jump).setOnClickListener(this);
        freightLayout = view.findViewById(R.id.freight_layout);
        orderTopView = view.findViewById(R.id.tv_product_top);
        orderAmountView = view.findViewById(R.id.tv_order_amount);
        freightTopView = view.findViewById(R.id.tv_freight_top);
        freightAmountView = view.findViewById(R.id.tv_freight_amount);
        payPasswordView = view.findViewById(R.id.costume_keyboard);
        payPasswordView.reset();
        setupListView();
        if(listView != null){
            listView.getRefreshableView().setVerticalScrollBarEnabled(false);
        }

        cartManager = CartRemindManager.getInstance();
    }

    /**
     * Observers are registered before any load, so the first result is not missed. The deferred
     * load from setUserVisibleHint runs here.
     */
    public final void initLoad() {
        observeViewModel();
        if (loadOnVisible) {
            refreshList();
        }
    }

    public final void setupListView() {
        adapter = new OrderListAdapter (getActivity(), orderStatus, orderList, this, itemActionListener);
        listView.getRefreshableView().setAdapter(adapter);
        // Mode BOTH enables pull-down to reload and pull-up to page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 当前集合数量取余 == 0，正常加载下一页，否则直接显示已经到底啦
                if (orderList.size() % pageSize == 0) {

                    loadMoreOrders();
                } else {
                    postFinishRefresh();
                    showToast("已经到底啦");
                }
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshList();
            }
        });
    }

    private void finishRefreshing() {
        if(null != listView) {
            listView.onRefreshComplete();
        }
    }

    /**
     * A reply with ret 1 replaces the whole list. The adapter is handed the emptied list first, so
     * stale rows disappear even when the reply holds no orders.
     */
    public final void updateOrderList(GetOrderListResult result) {
        if (result.getRet() == 1) {
            orderList.clear();
            if (adapter != null) {
                adapter.setData(orderList);
            }
            if (result.getData() != null && result.getData().getOrder_list() != null && result.getData().getOrder_list().size() > 0) {
                orderList.addAll(result.getData().getOrder_list());
                if (adapter != null) {
                    adapter.setData(orderList);
                }
                // The next page follows from how many orders are loaded: 10 orders give page 2.
                page = orderList.size() / pageSize + 1;
            }

            if (result.getData() != null && result.getData().getComponents() != null) {
                GetOrderListSuccess.Default aDefault = result.getData().getComponents().getDefaultClass();
                if (aDefault != null) {
                    // Each tip is set only when the server sends a non-empty value, so earlier
                    // text stays otherwise.
                    if (!TextUtils.isEmpty(aDefault.getApp_tips())) {
                        appTipsView.setText(aDefault.getApp_tips());
                    }
                    if (!TextUtils.isEmpty(aDefault.getBtn_tips())) {
                        btnTipsView.setText(aDefault.getBtn_tips());
                    }
                }
            }

            // The freight panel needs the "all" tab and all four freight fields to be non-empty;
            // otherwise it is hidden. The two amounts are shown with a "¥" prefix.
            if ("all".equals(orderStatus) && result.getData() != null && result.getData().getFreight_explain() != null &&
                    !TextUtils.isEmpty(result.getData().getFreight_explain().getOrder_top()) &&
                    !TextUtils.isEmpty(result.getData().getFreight_explain().getOrder_amount()) &&
                    !TextUtils.isEmpty(result.getData().getFreight_explain().getFreight_top()) &&
                    !TextUtils.isEmpty(result.getData().getFreight_explain().getFreight_amount())
            ) {
                orderTopView.setText(result.getData().getFreight_explain().getOrder_top());
                orderAmountView.setText("¥" + result.getData().getFreight_explain().getOrder_amount());
                freightTopView.setText(result.getData().getFreight_explain().getFreight_top());
                freightAmountView.setText("¥" + result.getData().getFreight_explain().getFreight_amount());
                freightLayout.setVisibility(View.VISIBLE);
            } else {
                freightLayout.setVisibility(View.GONE);
            }
        } else {
            showToast(result.getError().getMsg());
        }
    }

    /**
     * Adds a page to the list. When page is still 1, the list is cleared first, so a first page
     * arriving through this path replaces the rows instead of duplicating them.
     */
    public final void appendOrderList(GetOrderListResult result) {
        if (result.getRet() == 1) {
            if (page == 1) {
                orderList.clear();
            }
            if (result.getData() != null && result.getData().getOrder_list() != null && result.getData().getOrder_list().size() > 0) {
                orderList.addAll(result.getData().getOrder_list());
                if (adapter != null) {
                    adapter.setData(orderList);
                }
                page = orderList.size() / pageSize + 1;
            } else {
                showToast("已经到底啦");
            }
        } else {
            showToast(result.getError().getMsg());
        }
    }

    /**
     * Resets page before asking for page 1. After onDestroy, viewModel is null and the call does
     * nothing.
     */
    public void refreshList() {
        page = 1;
        if (viewModel != null) {
            viewModel.loadOrders(new MyOrderParam(1, pageSize, orderStatus, getStatusFilterValue()));
        }
    }

    /**
     * The extra status filter comes from the host activity's static value when the host is
     * MyOrderListNewActivity; any other host sends "".
     */
    public final String getStatusFilterValue() {
        if (getActivity() instanceof MyOrderListNewActivity) {
            return MyOrderListNewActivity.getStatusFilter();
        }
        return "";
    }

    /**
     * Requests the page computed by the last successful load.
     */
    public final void loadMoreOrders() {
        if(viewModel != null) {
            viewModel.loadMoreOrders(new MyOrderParam(page, pageSize, orderStatus, getStatusFilterValue()));
        }
    }

    /**
     * Static forwarders for code that holds only the fragment instance. Each one returns a field,
     * assigns a field and returns the value assigned, or calls the matching instance method.
     */
    public static List getOrderList(OrderListFragment orderListFragment) {
        return orderListFragment.orderList;
    }

    public static Integer getPageSize(OrderListFragment orderListFragment) {
        return orderListFragment.pageSize;
    }

    public static String getOrderId(OrderListFragment orderListFragment) {
        return orderListFragment.orderId;
    }

    /**
     * Returns the value just assigned to orderId.
     */
    public static String setOrderId(OrderListFragment orderListFragment, String var) {
        return orderListFragment.orderId = var;
    }

    @Override
    public PageInfo getPageInfo() {
        return new PageInfo(3445, "https://app.example/order-list");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.register(this);
        // The view model is scoped to this fragment. The arguments are read before initViews,
        // because setupListView passes orderStatus to the adapter.
        viewModel = ViewModelProviders.of(this).get(OrderListViewModel.class);
        if (getArguments() != null) {
            orderStatus = getArguments().getString("OrderStatus");
        }
        initViews(view);
        initLoad();
    }

    /**
     * Applies a reload deferred by the event handlers; needRefresh is cleared when the list result
     * arrives.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (needRefresh) {
            showLoading();
            refreshList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_jump:
                refreshList();
                break;
            case R.id.tv_btn_tips:
                IKeyCustomerMain ikc = ServiceLocator.get(IKeyCustomerMain.class);
                ikc.category();
                // After the category page opens, the host activity finishes with a left-to-right
                // slide.
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                break;
            default:
                break;
        }
    }

    /**
     * Undoes the registration from onViewCreated. Clearing viewModel makes refreshList and
     * loadMoreOrders do nothing from this point.
     */
    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        adapter = null;
        orderList.clear();
        viewModel = null;
        page = 1;
        super.onDestroy();
    }

    /**
     * A completed evaluation reloads at once and also sets needRefresh.
     */
    public void onEventMainThread(EvaluateEvent event) {
        Logger2.d("-----EvaluateEvent");
        if (event.getEvaluated()) {
            needRefresh = true;
            refreshList();
        }
    }

    /**
     * A successful cancel refreshes the cart badge now and leaves the list reload to
     * onFragmentResume.
     */
    public void onEventMainThread(CancelOrderEvent event) {
        if (event.getStatus() == 1) {
            needRefresh = true;
            cartManager.refreshCart();
        }
    }

    /**
     * Any reconciliation change only marks the list for reload on resume.
     */
    public void onEventMainThread(ReconciliationListRefreshEvent event) {
        Logger2.d("-----MyOrderChangeEvent");
        if (event != null) {
            needRefresh = true;
        }
    }

    /**
     * A store change reloads at once, without setting needRefresh.
     */
    public void onEventMainThread(ChangeStoreEvent event) {
        if (event != null) {
            refreshList();
        }
    }

    /**
     * Opens the order's detail page. Click tracking sits in the try block, so a tracking failure
     * is logged and navigation still happens.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyOrderItem myOrderItem = (MyOrderItem) listView.getRefreshableView().getItemAtPosition(position);
        if(null == myOrderItem) {
            return;
        }
        try {
            String status = myOrderItem.getOrder_status_name();
            ClickTrackEvent clickTrack = TrackHelper.create(listView.getChildAt(position));
            clickTrack.setEventCode("n.3445.6906.0");
            TrackParams params = new TrackParams();
            params.put("order_id", myOrderItem.getOrder_id());
            params.put("order_status_code", status);
            clickTrack.setParams(params);
            clickTrack.send();

        } catch (Exception e) {
            Logger3.logger.error("e",e);
        }

        ServiceLocator.get(IKeyCustomerOrder.class).orderDetail(myOrderItem.getOrder_id(), 0, myOrderItem.getGroup_phone(), "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // If the view already exists, the load happens now. Otherwise loadOnVisible makes initLoad
        // run it after onViewCreated. Becoming hidden changes nothing.
        if (isVisibleToUser) {
            if (rootView != null) {
                showLoading();
                refreshList();
                loadOnVisible = false;
            } else {
                loadOnVisible = true;
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * First step of confirming an order. A reply with ret 1 goes straight to the image-verify
     * dialog with no tip. Error 5009 means no code has been sent yet and offers the send-code
     * dialog. Every other error only shows its message.
     */
    public final void checkOrder() {
        viewModel.checkOrder(new CheckOrderParam(cTime, orderId), new RequestCallback2<BaseResult>() {
            @Override
            public void onRequestOk(BaseResult data) {
                if (data != null) {
                    if (data.getRet() == 1) {
                        showImgVerifyDialog("", true);
                    } else {
                        if (data.getError() != null) {
                            com.telbevik.keycustomer.domain.Error error = data.getError();
                            if (error.getCode() == 5008) {
                                DialogHelper.showToastText(error.getMsg());
                            } else if (error.getCode() == 5009) {
                                showSendCodeDialog();
                            } else {
                                DialogHelper.showToastText(error.getMsg());
                            }

                        }
                    }

                }
            }

            @Override
            public void onRequestFailure(Throwable t) {
                DialogHelper.showToastText(MainApp.getInstance().getString(R.string.net_exception_tip));
            }
        });
    }

    public final void sendVerifyCodeRequest() {
        // totalPrice is sent as a string through Double.toString, so 12.5 becomes "12.5" and 100
        // becomes "100.0".
        viewModel.sendVerifyCode(new SendVerifyCodeParam(totalPrice + "", orderId, cTime), new RequestCallback2<BaseResult>() {
            @Override
            public void onRequestOk(BaseResult data) {
                if (data != null) {
                    if (data.getRet() == 1) {
                        showImgVerifyDialog("", true);
                    } else {
                        if (data.getError() != null) {
                            com.telbevik.keycustomer.domain.Error error = data.getError();
                            // Error 5010 still opens the image-verify dialog and uses the server
                            // message as its tip. Every other error only shows a toast.
                            if (error.getCode() == 5002) {
                                DialogHelper.showToastText(error.getMsg());
                            } else if (error.getCode() == 5008) {
                                DialogHelper.showToastText(error.getMsg());
                            } else if (error.getCode() == 5010) {
                                showImgVerifyDialog(error.getMsg(), true);
                            } else {
                                DialogHelper.showToastText(error.getMsg());
                            }

                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(Throwable t) {
                DialogHelper.showToastText(MainApp.getInstance().getString(R.string.net_exception_tip));
            }
        });

    }

    /**
     * Both buttons use the secondary style. Only "发送验证码" has an action, which requests a code
     * through sendVerifyCodeRequest.
     */
    public final void showSendCodeDialog() {
        AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.createBuilder(getContext());
        BaseBuilder body = DialogHelper.createMessageBodyStyle(getContext());
        body.setText("此笔订单尚未发送验证码");
        builder.setContent(body);

        BaseBuilder dialogBuilder = DialogHelper.createSecondaryButton(getContext());
        dialogBuilder.setText("发送验证码");
        ((DialogButton) dialogBuilder).setClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendVerifyCodeRequest();
            }
        });

        builder.addButton(((DialogButton) dialogBuilder));
        BaseBuilder dialogBuilder2 = DialogHelper.createSecondaryButton(getContext());
        dialogBuilder2.setText("取消");
        ((DialogButton) dialogBuilder2).setClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.addButton(((DialogButton) dialogBuilder2));
        builder.create().show();
    }

    /**
     * The dialog gets the stored group phone, orderId, cTime and price. When verification
     * succeeds, the order-success page opens. Without a fragment manager (fragment detached) the
     * dialog is not shown.
     */
    public final void showImgVerifyDialog(String tip, Boolean readedFlag) {
        ImgVerifyDialog imgVerifyDialog = ImgVerifyDialog.newInstance(groupPhone, tip, orderId, cTime, totalPrice + "", readedFlag);
        imgVerifyDialog.setCallback(new ImgVerifyDialog.ImgVerifyCallback() {
            @Override
            public void onSuccess() {
                ServiceLocator.get(IKeyCustomerOrder.class).orderSuccess(orderId);
            }
        });
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager != null) {
            imgVerifyDialog.show(fragmentManager, "imgVerifyDialog");
        }
    }

    /**
     * Clears the typed digits before leaving for the page that sets the pay password.
     */
    @Override
    public void onForgetPassword() {
        Logger2.d("dev onEnterPayPasswordForget");
        payPasswordView.reset();
        ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrl(UrlMap.cashierSetPayPasswordUrl);
    }

    /**
     * Clears the keyboard, then sends the pay request for the current orderId.
     */
    @Override
    public void onPasswordComplete(String password) {
        Logger2.d("dev onEnterPayPasswordComplete");
        payPasswordView.reset();
        requestPay(orderId);
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onKeyPressed(int n) {
    }

    /**
     * Returning true blocks the close, and the digits are cleared.
     */
    @Override
    public boolean isCloseBlocked() {
        payPasswordView.reset();
        return true;
    }

    /**
     * The request uses the order id passed in, which is not always the orderId field.
     */
    public final void requestPay(String orderId) {
        viewModel.requestPay(new OrderIdParam(orderId));
    }

    /**
     * Shows a blocking loading dialog while the cancelable state loads; handleCancelableState
     * hides it.
     */
    public final void refreshOrders() {
        showLoadingDialog();
        viewModel.loadCancelableState(new OrderDetailParam(orderId));
    }

    /**
     * All four getActivityFor* forwarders return the same host activity field.
     */
    public static Activity getActivityForDialog(OrderListFragment orderListFragment) {
        return orderListFragment.activity;
    }

    public static Activity getActivityForDialogB(OrderListFragment orderListFragment) {
        return orderListFragment.activity;
    }

    public static Activity getActivityForDialogC(OrderListFragment orderListFragment) {
        return orderListFragment.activity;
    }

    public static void confirmReceiptStatic(OrderListFragment orderListFragment) {
        orderListFragment.confirmReceipt();
    }

    public static OrderActionPopup getActionPopup(OrderListFragment orderListFragment) {
        return orderListFragment.actionPopup;
    }

    public static OrderActionPopup setActionPopup(OrderListFragment orderListFragment, OrderActionPopup actionPopup) {
        return orderListFragment.actionPopup = actionPopup;
    }

    public static Activity getActivityForPopup(OrderListFragment orderListFragment) {
        return orderListFragment.activity;
    }

    public static void openProductList(OrderListFragment orderListFragment) {
        orderListFragment.openProductList();
    }

    public static void openBuyAgainList(OrderListFragment orderListFragment) {
        orderListFragment.openBuyAgainList();
    }

    public static Activity getActivityForDensity(OrderListFragment orderListFragment) {
        return orderListFragment.activity;
    }

    public static void requestPay(OrderListFragment orderListFragment, String orderId) {
        orderListFragment.requestPay(orderId);
    }

    public static void refreshOrders(OrderListFragment orderListFragment) {
        orderListFragment.refreshOrders();
    }

    public static void loadOrderDetail(OrderListFragment orderListFragment) {
        orderListFragment.loadOrderDetail();
    }

    public static void checkOrder(OrderListFragment orderListFragment) {
        orderListFragment.checkOrder();
    }

    /**
     * These setters return the assigned value, so the callers' assignment expressions still work
     * as before.
     */
    public static double setTotalPrice(OrderListFragment orderListFragment, double var1) {
        return orderListFragment.totalPrice = var1;
    }

    public static String setGroupPhone(OrderListFragment orderListFragment, String var) {
        return orderListFragment.groupPhone = var;
    }

    public static String setCTime(OrderListFragment orderListFragment, String var) {
        return orderListFragment.cTime = var;
    }

    public static void sendVerifyCode(OrderListFragment orderListFragment) {
        orderListFragment.sendVerifyCodeRequest();
    }


    public static void showImgVerifyDialogStatic(OrderListFragment orderListFragment, String tips, Boolean readed) {
        orderListFragment.showImgVerifyDialog(tips, readed);
    }

    public static void showSendCodeDialogStatic(OrderListFragment orderListFragment) {
        orderListFragment.showSendCodeDialog();
    }

    public static void loadMoreOrders(OrderListFragment orderListFragment) {
        orderListFragment.loadMoreOrders();
    }

    public static void postFinishRefresh(OrderListFragment orderListFragment) {
        orderListFragment.postFinishRefresh();
    }

}

import androidx.lifecycle.ViewModelProviders;
package com.telbevik.keycustomer;
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
import android.app.Activity;
import androidx.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.lifecycle.ViewModelProviders;
import android.text.TextUtils;
import androidx.lifecycle.ViewModelProviders;
import android.view.Gravity;
import androidx.lifecycle.ViewModelProviders;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProviders;
import android.view.View;
import androidx.lifecycle.ViewModelProviders;
import android.view.ViewGroup;
import androidx.lifecycle.ViewModelProviders;
import android.widget.AdapterView;
import androidx.lifecycle.ViewModelProviders;
import android.widget.LinearLayout;
import androidx.lifecycle.ViewModelProviders;
import android.widget.ListView;
import androidx.lifecycle.ViewModelProviders;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.android.cms.utils.SchemeUrlUtil;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.domain.GetOrderListResult;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.domain.KeyValue;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.domain.MyOrderItem;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.net.params.MyOrderParam;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.net.params.OrderDetailParam;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.net.params.OrderIdParam;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.net.result.BaseResult;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.net.result.OrderCancelableStateResult;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.router.main.IKeyCustomerMain;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.router.shopping.cart.IKeyCustomerShoppingCart;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.router.user.IKeyCustomerUser;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.ui.order.list.MyOrderListNewActivity;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.ui.order.list.entity.GetOrderListSuccess;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckOrderParam;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckStandResult;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.ui.order.settlement.bean.SendVerifyCodeParam;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.view.widget.EnterPayPassword;
import androidx.lifecycle.ViewModelProviders;
import com.umeng.analytics.MobclickAgent;
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
import java.util.ArrayList;
import androidx.lifecycle.ViewModelProviders;
import java.util.HashMap;
import androidx.lifecycle.ViewModelProviders;
import java.util.List;
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
/**
import androidx.lifecycle.ViewModelProviders;
 * Order list page for a single status tab. It pages orders from OrderListViewModel, draws each
import androidx.lifecycle.ViewModelProviders;
 * row's action buttons through itemActionListener, and runs the follow-up flows those buttons
import androidx.lifecycle.ViewModelProviders;
 * start: cancel, confirm receipt, pay, confirm order with verification code, and after-sale. The
import androidx.lifecycle.ViewModelProviders;
 * orderId field holds the order of the last tapped action. The asynchronous callbacks below read
import androidx.lifecycle.ViewModelProviders;
 * that field rather than taking an id of their own.
import androidx.lifecycle.ViewModelProviders;
 */
import androidx.lifecycle.ViewModelProviders;
public class OrderListFragment extends BaseFragment2 implements EnterPayPassword.PayPasswordListener, View.OnClickListener, AdapterView.OnItemClickListener {
import androidx.lifecycle.ViewModelProviders;
    public String orderStatus;
import androidx.lifecycle.ViewModelProviders;
    public OrderListAdapter adapter;
import androidx.lifecycle.ViewModelProviders;
    public PullToRefreshListView listView;
import androidx.lifecycle.ViewModelProviders;
    public LinearLayout contentLayout;
import androidx.lifecycle.ViewModelProviders;
    public LinearLayout loadingLayout;
import androidx.lifecycle.ViewModelProviders;
    public LinearLayout emptyLayout;
import androidx.lifecycle.ViewModelProviders;
    public TextView appTipsView;
import androidx.lifecycle.ViewModelProviders;
    public TextView btnTipsView;
import androidx.lifecycle.ViewModelProviders;
    public List<MyOrderItem> orderList = new ArrayList<MyOrderItem>();
import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * One page of orders. The load-more rule and the page arithmetic both rely on the server
import androidx.lifecycle.ViewModelProviders;
     * returning exactly this many rows for every full page.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public final Integer pageSize = 10;
import androidx.lifecycle.ViewModelProviders;
    public int page = 1;
import androidx.lifecycle.ViewModelProviders;
    public OrderListViewModel viewModel;
import androidx.lifecycle.ViewModelProviders;
    public CartManager cartManager;
import androidx.lifecycle.ViewModelProviders;
    public OrderActionPopup actionPopup;
import androidx.lifecycle.ViewModelProviders;
    public String orderId;
import androidx.lifecycle.ViewModelProviders;
    public boolean needRefresh = false;
import androidx.lifecycle.ViewModelProviders;
    public LinearLayout freightLayout;
import androidx.lifecycle.ViewModelProviders;
    public TextView orderTopView;
import androidx.lifecycle.ViewModelProviders;
    public TextView orderAmountView;
import androidx.lifecycle.ViewModelProviders;
    public TextView freightTopView;
import androidx.lifecycle.ViewModelProviders;
    public TextView freightAmountView;
import androidx.lifecycle.ViewModelProviders;
    public EnterPayPassword payPasswordView;
import androidx.lifecycle.ViewModelProviders;
    public boolean loadOnVisible;
import androidx.lifecycle.ViewModelProviders;
    public String groupPhone;
import androidx.lifecycle.ViewModelProviders;
    public String cTime;
import androidx.lifecycle.ViewModelProviders;
    public double totalPrice;
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * Shared click handler for every action button in a row. The button's data item is stored
import androidx.lifecycle.ViewModelProviders;
     * under R.id.item_data, and its plain tag holds an "&"-separated action string.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public View.OnClickListener itemActionListener = new View.OnClickListener() {
import androidx.lifecycle.ViewModelProviders;
        @Override
import androidx.lifecycle.ViewModelProviders;
        public void onClick(View v) {
import androidx.lifecycle.ViewModelProviders;
            // Ignores rapid repeat taps, so one press cannot start the same request or navigation
import androidx.lifecycle.ViewModelProviders;
            // twice.
import androidx.lifecycle.ViewModelProviders;
            if (ViewUtils2.isFastDoubleClick()) {
import androidx.lifecycle.ViewModelProviders;
                return;
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
            MyOrderItem myOrderItem = (MyOrderItem) v.getTag(R.id.item_data);
import androidx.lifecycle.ViewModelProviders;
            String vTag = "";
import androidx.lifecycle.ViewModelProviders;
            Object object = v.getTag();
import androidx.lifecycle.ViewModelProviders;
            String eventIndex = "";
import androidx.lifecycle.ViewModelProviders;
            String payStatus = "";
import androidx.lifecycle.ViewModelProviders;
            String status = "";
import androidx.lifecycle.ViewModelProviders;
            String url = "";
import androidx.lifecycle.ViewModelProviders;
            String mainTitle = "";
import androidx.lifecycle.ViewModelProviders;
            // A button with no tag is the "更多" overflow button.
import androidx.lifecycle.ViewModelProviders;
            if (object == null) {
import androidx.lifecycle.ViewModelProviders;
                eventIndex = "更多";
import androidx.lifecycle.ViewModelProviders;
            } else {
import androidx.lifecycle.ViewModelProviders;
                // The tag layout is event&orderId&status&url&payStatus&mainTitle. Trailing fields
import androidx.lifecycle.ViewModelProviders;
                // may be absent and then stay empty. orderId is overwritten only when a second
import androidx.lifecycle.ViewModelProviders;
                // field exists; otherwise it keeps the value from the previous tap.
import androidx.lifecycle.ViewModelProviders;
                String[] items = object.toString().split("&");
import androidx.lifecycle.ViewModelProviders;
                if (items.length > 0) {
import androidx.lifecycle.ViewModelProviders;
                    eventIndex = items[0];
import androidx.lifecycle.ViewModelProviders;
                }
import androidx.lifecycle.ViewModelProviders;
                if (items.length > 1) {
import androidx.lifecycle.ViewModelProviders;
                    orderId = items[1];
import androidx.lifecycle.ViewModelProviders;
                }
import androidx.lifecycle.ViewModelProviders;
                if (items.length > 2) {
import androidx.lifecycle.ViewModelProviders;
                    status = items[2];
import androidx.lifecycle.ViewModelProviders;
                }
import androidx.lifecycle.ViewModelProviders;
                if (items.length > 3) {
import androidx.lifecycle.ViewModelProviders;
                    url = items[3];
import androidx.lifecycle.ViewModelProviders;
                }
import androidx.lifecycle.ViewModelProviders;
                if (items.length > 4) {
import androidx.lifecycle.ViewModelProviders;
                    payStatus = items[4];
import androidx.lifecycle.ViewModelProviders;
                }
import androidx.lifecycle.ViewModelProviders;
                if (items.length > 5) {
import androidx.lifecycle.ViewModelProviders;
                    mainTitle = items[5];
import androidx.lifecycle.ViewModelProviders;
                }
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
            // Any open overflow popup is closed before an action runs, so it never stays on screen
import androidx.lifecycle.ViewModelProviders;
            // over the next dialog or page.
import androidx.lifecycle.ViewModelProviders;
            if (actionPopup != null && actionPopup.isShowing()) {
import androidx.lifecycle.ViewModelProviders;
                actionPopup.dismiss();
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
            switch (eventIndex) {
import androidx.lifecycle.ViewModelProviders;
                default:
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;
                case "更多":
import androidx.lifecycle.ViewModelProviders;
                    List<MyOrderItem.ButtonComponents> buttonComponentsList = myOrderItem.getComponents().getButton();
import androidx.lifecycle.ViewModelProviders;
                    // 显示更多
import androidx.lifecycle.ViewModelProviders;
                    if (null != buttonComponentsList) {
import androidx.lifecycle.ViewModelProviders;
                        // With more than four buttons, the first three are taken out of the list
import androidx.lifecycle.ViewModelProviders;
                        // returned by getButton(), leaving the rest for the popup. For example,
import androidx.lifecycle.ViewModelProviders;
                        // six buttons leave three. Each removal shifts the list, which is why
import androidx.lifecycle.ViewModelProviders;
                        // index 0 is removed three times.
import androidx.lifecycle.ViewModelProviders;
                        if (buttonComponentsList.size() > 4) {
import androidx.lifecycle.ViewModelProviders;
                            buttonComponentsList.remove(0);
import androidx.lifecycle.ViewModelProviders;
                            buttonComponentsList.remove(0);
import androidx.lifecycle.ViewModelProviders;
                            buttonComponentsList.remove(0);
import androidx.lifecycle.ViewModelProviders;
                        }
import androidx.lifecycle.ViewModelProviders;
                    }
import androidx.lifecycle.ViewModelProviders;
                    // Screen coordinates of the anchor button are used to centre the popup
import androidx.lifecycle.ViewModelProviders;
                    // horizontally over it.
import androidx.lifecycle.ViewModelProviders;
                    int[] location = new int[2];
import androidx.lifecycle.ViewModelProviders;
                    v.getLocationOnScreen(location);
import androidx.lifecycle.ViewModelProviders;
                    DensityUtils2.dpToPx(activity, 10.0F);
import androidx.lifecycle.ViewModelProviders;
                    // The popup is built once, with the item that first opened it. Later taps
import androidx.lifecycle.ViewModelProviders;
                    // reuse that instance and show it only if it is not already showing.
import androidx.lifecycle.ViewModelProviders;
                    if (null != actionPopup) {
import androidx.lifecycle.ViewModelProviders;
                        if (!actionPopup.isShowing()) {
import androidx.lifecycle.ViewModelProviders;
                            int[] margin = PopupUtils.calculateAnchorPosition(v, actionPopup.getContentView());
import androidx.lifecycle.ViewModelProviders;
                            actionPopup.setArrowOffset(margin[0]);
import androidx.lifecycle.ViewModelProviders;
                            // 居中显示
import androidx.lifecycle.ViewModelProviders;
                            if (actionPopup.getWidth() / 2 < location[0] + v.getWidth() / 2) {
import androidx.lifecycle.ViewModelProviders;
                                actionPopup.showAtLocation(v, Gravity.TOP | Gravity.START, (location[0] + v.getWidth() / 2 - actionPopup.getWidth() / 2), margin[1]);
import androidx.lifecycle.ViewModelProviders;
                            } else {
import androidx.lifecycle.ViewModelProviders;
                                actionPopup.showAtLocation(v, Gravity.TOP | Gravity.START, (actionPopup.getWidth() / 2 - (location[0] + v.getWidth() / 2)), margin[1]);
import androidx.lifecycle.ViewModelProviders;
                            }
import androidx.lifecycle.ViewModelProviders;
                        }
import androidx.lifecycle.ViewModelProviders;
                    } else {
import androidx.lifecycle.ViewModelProviders;
                        actionPopup = new OrderActionPopup(activity, myOrderItem, this);
import androidx.lifecycle.ViewModelProviders;
                        int[] margin = PopupUtils.calculateAnchorPosition(v, actionPopup.getContentView());
import androidx.lifecycle.ViewModelProviders;
                        actionPopup.setArrowOffset(margin[0]);
import androidx.lifecycle.ViewModelProviders;
                        // 居中显示
import androidx.lifecycle.ViewModelProviders;
                        if (actionPopup.getWidth() / 2 < location[0] + v.getWidth() / 2) {
import androidx.lifecycle.ViewModelProviders;
                            actionPopup.showAtLocation(v, Gravity.TOP | Gravity.START, (location[0] + v.getWidth() / 2 - actionPopup.getWidth() / 2), margin[1]);
import androidx.lifecycle.ViewModelProviders;
                        } else {
import androidx.lifecycle.ViewModelProviders;
                            actionPopup.showAtLocation(v, Gravity.TOP | Gravity.START, (actionPopup.getWidth() / 2 - (location[0] + v.getWidth() / 2)), margin[1]);
import androidx.lifecycle.ViewModelProviders;
                        }
import androidx.lifecycle.ViewModelProviders;
                    }
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;
                case "btn_cancel":      // 取消订单
import androidx.lifecycle.ViewModelProviders;
                    refreshOrders();
import androidx.lifecycle.ViewModelProviders;
                    vTag = "n.3445.6908.0";
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;
                case "btn_refund":
import androidx.lifecycle.ViewModelProviders;
                    ((IKeyCustomerOrder) ServiceLocator.get(IKeyCustomerOrder.class)).logisticsInfo(orderId);
import androidx.lifecycle.ViewModelProviders;
                    vTag = "n.3445.6909.0";
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;
                case "btn_evaluate":    // 评价
import androidx.lifecycle.ViewModelProviders;
                    HashMap<String, String> params = new HashMap<>();
import androidx.lifecycle.ViewModelProviders;
                    params.put("order_id", orderId);
import androidx.lifecycle.ViewModelProviders;
                    IKeyCustomerRouterCenter router = (IKeyCustomerRouterCenter) ServiceLocator.get(IKeyCustomerRouterCenter.class);
import androidx.lifecycle.ViewModelProviders;
                    router.navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.evaluateUrl, params));
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;
                case "btn_trace":       // 订单跟踪
import androidx.lifecycle.ViewModelProviders;
                    if (mainTitle.equals("物流信息")) {
import androidx.lifecycle.ViewModelProviders;
                        vTag = "n.3445.6907.0";
import androidx.lifecycle.ViewModelProviders;
                    } else if (mainTitle.equals("订单跟踪")) {
import androidx.lifecycle.ViewModelProviders;
                        vTag = "n.3445.6280.0";
import androidx.lifecycle.ViewModelProviders;
                    }
import androidx.lifecycle.ViewModelProviders;
                    ((IKeyCustomerOrder) ServiceLocator.get(IKeyCustomerOrder.class)).logisticsInfo(orderId);
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;
                // Order time, total price and group phone are copied into fields before
import androidx.lifecycle.ViewModelProviders;
                // checkOrder() runs. The verification code request and the image-verify dialog
import androidx.lifecycle.ViewModelProviders;
                // read them later, after the row is gone from scope.
import androidx.lifecycle.ViewModelProviders;
                case "btn_tobeconfirm": // 待确认
import androidx.lifecycle.ViewModelProviders;
                    cTime = myOrderItem.getC_t();
import androidx.lifecycle.ViewModelProviders;
                    totalPrice = myOrderItem.getTotal_price();
import androidx.lifecycle.ViewModelProviders;
                    groupPhone = myOrderItem.getGroup_phone();
import androidx.lifecycle.ViewModelProviders;
                    checkOrder();
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;
                case "btn_buy":         // 再次购买
import androidx.lifecycle.ViewModelProviders;
                    loadOrderDetail();
import androidx.lifecycle.ViewModelProviders;
                    vTag = "n.3445.6282.0";
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;
                // The built URL is not used further; this branch only opens the product list in
import androidx.lifecycle.ViewModelProviders;
                // mode 0.
import androidx.lifecycle.ViewModelProviders;
                case "btn_qc":
import androidx.lifecycle.ViewModelProviders;
                    if (myOrderItem != null) {
import androidx.lifecycle.ViewModelProviders;
                        String ct = myOrderItem.getC_t();
import androidx.lifecycle.ViewModelProviders;
                        String url1 = UrlMap.orderUrl + "?id=" + orderId + "&c_t=" + ct;
import androidx.lifecycle.ViewModelProviders;
                    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                    openProductList();
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;
                case "btn_pay":         // 支付
import androidx.lifecycle.ViewModelProviders;
                    requestPay(orderId);
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;
                case "btn_delivery_confirm":    // 确认收货
import androidx.lifecycle.ViewModelProviders;
                    // Receipt is confirmed only after the user accepts the dialog. The result
import androidx.lifecycle.ViewModelProviders;
                    // arrives in handleConfirmResult.
import androidx.lifecycle.ViewModelProviders;
                    DialogHelper.showYesNoDialog(getActivityForDialogC(OrderListFragment.this), "取消", "确认", "请仔细确认商品已全部收到且数量相符", new DialogHelper.ConfirmListener() {
import androidx.lifecycle.ViewModelProviders;
                        @Override
import androidx.lifecycle.ViewModelProviders;
                        public void onNegativeButtonClick() {
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                        }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                        @Override
import androidx.lifecycle.ViewModelProviders;
                        public void onPositiveButtonClick() {
import androidx.lifecycle.ViewModelProviders;
                            confirmReceipt();
import androidx.lifecycle.ViewModelProviders;
                        }
import androidx.lifecycle.ViewModelProviders;
                    });
import androidx.lifecycle.ViewModelProviders;
                    vTag = "n.3445.6281.0";
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;
                case "btn_nongcan":
import androidx.lifecycle.ViewModelProviders;
                    openBuyAgainList();
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;
                case "btn_create_reconciliation": // 创建对账
import androidx.lifecycle.ViewModelProviders;
                    ((IKeyCustomerOrder) ServiceLocator.get(IKeyCustomerOrder.class)).createReconciliation(orderId);
import androidx.lifecycle.ViewModelProviders;
                    vTag = "n.3445.6278.0";
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;
                case "btn_reconciliation_records": // 查看对账记录
import androidx.lifecycle.ViewModelProviders;
                    ((IKeyCustomerOrder) ServiceLocator.get(IKeyCustomerOrder.class)).reconciliationRecords(orderId);
import androidx.lifecycle.ViewModelProviders;
                    vTag = "n.3445.6279.0";
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;
                case "btn_electron_delivery_list":     // 查看电子送货单
import androidx.lifecycle.ViewModelProviders;
                    // With a URL, the delivery list opens with the order, city and company ids
import androidx.lifecycle.ViewModelProviders;
                    // added. Without one, the status field is shown as the explanation instead.
import androidx.lifecycle.ViewModelProviders;
                    if (!TextUtils.isEmpty(url)) {
import androidx.lifecycle.ViewModelProviders;
                        HashMap<String, String> paramsE = new HashMap<>();
import androidx.lifecycle.ViewModelProviders;
                        paramsE.put("order_id", orderId);
import androidx.lifecycle.ViewModelProviders;
                        paramsE.put("city_id", MainApp.getInstance().getUserSp().cityId().get(""));
import androidx.lifecycle.ViewModelProviders;
                        paramsE.put("company_id", MainApp.getInstance().getUserSp().companyId().get(""));
import androidx.lifecycle.ViewModelProviders;
                        IKeyCustomerRouterCenter routerE = (IKeyCustomerRouterCenter) ServiceLocator.get(IKeyCustomerRouterCenter.class);
import androidx.lifecycle.ViewModelProviders;
                        routerE.navigateWithUrl(SchemeUrlUtil.composeUrl(url, paramsE));
import androidx.lifecycle.ViewModelProviders;
                    } else {
import androidx.lifecycle.ViewModelProviders;
                        DialogHelper.showSingleConfirmDialog(getActivityForDialog(OrderListFragment.this), "知道了", status, new DialogHelper.ConfirmListener() {
import androidx.lifecycle.ViewModelProviders;
                            @Override
import androidx.lifecycle.ViewModelProviders;
                            public void onNegativeButtonClick() {
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                            }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                            @Override
import androidx.lifecycle.ViewModelProviders;
                            public void onPositiveButtonClick() {
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                            }
import androidx.lifecycle.ViewModelProviders;
                        });
import androidx.lifecycle.ViewModelProviders;
                    }
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                case "btn_after_sale":
import androidx.lifecycle.ViewModelProviders;
                    // Here an empty status means after-sale is allowed. A non-empty status is the
import androidx.lifecycle.ViewModelProviders;
                    // server's reason for refusing, shown as a dialog.
import androidx.lifecycle.ViewModelProviders;
                    if (TextUtils.isEmpty(status)) {
import androidx.lifecycle.ViewModelProviders;
                        HashMap<String, String> paramsA = new HashMap<>();
import androidx.lifecycle.ViewModelProviders;
                        paramsA.put("order_id", orderId);
import androidx.lifecycle.ViewModelProviders;
                        paramsA.put("city_id", MainApp.getInstance().getUserSp().cityId().get(""));
import androidx.lifecycle.ViewModelProviders;
                        paramsA.put("company_id", MainApp.getInstance().getUserSp().companyId().get(""));
import androidx.lifecycle.ViewModelProviders;
                        IKeyCustomerRouterCenter routerE = (IKeyCustomerRouterCenter) ServiceLocator.get(IKeyCustomerRouterCenter.class);
import androidx.lifecycle.ViewModelProviders;
                        routerE.navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.afterSaleUrl, paramsA));
import androidx.lifecycle.ViewModelProviders;
                    } else {
import androidx.lifecycle.ViewModelProviders;
                        DialogHelper.showSingleConfirmDialog(getActivityForDialogB(OrderListFragment.this), "知道了", status, new DialogHelper.ConfirmListener() {
import androidx.lifecycle.ViewModelProviders;
                            @Override
import androidx.lifecycle.ViewModelProviders;
                            public void onNegativeButtonClick() {
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                            }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                            @Override
import androidx.lifecycle.ViewModelProviders;
                            public void onPositiveButtonClick() {
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                            }
import androidx.lifecycle.ViewModelProviders;
                        });
import androidx.lifecycle.ViewModelProviders;
                    }
import androidx.lifecycle.ViewModelProviders;
                    break;
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
            // A click event is sent only for actions that assigned an event code. Evaluate, pay,
import androidx.lifecycle.ViewModelProviders;
            // confirm-order and the overflow button send none here.
import androidx.lifecycle.ViewModelProviders;
            if (vTag.length() > 0) {
import androidx.lifecycle.ViewModelProviders;
                ClickTrackEvent clickTrack = TrackHelper.create(v);
import androidx.lifecycle.ViewModelProviders;
                clickTrack.setEventCode(vTag);
import androidx.lifecycle.ViewModelProviders;
                TrackParams params = new TrackParams();
import androidx.lifecycle.ViewModelProviders;
                params.put("order_id", orderId);
import androidx.lifecycle.ViewModelProviders;
                params.put("order_status_code", payStatus);
import androidx.lifecycle.ViewModelProviders;
                clickTrack.setParams(params);
import androidx.lifecycle.ViewModelProviders;
                clickTrack.send();
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    };
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * The argument key "OrderStatus" must match the one read in onViewCreated.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public static OrderListFragment newInstance(String orderStatus) {
import androidx.lifecycle.ViewModelProviders;
        OrderListFragment fragment = new OrderListFragment();
import androidx.lifecycle.ViewModelProviders;
        Bundle args = new Bundle();
import androidx.lifecycle.ViewModelProviders;
        args.putString("OrderStatus", orderStatus);
import androidx.lifecycle.ViewModelProviders;
        fragment.setArguments(args);
import androidx.lifecycle.ViewModelProviders;
        return fragment;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * Each LiveData result goes to its own handler, and observers are tied to this fragment's
import androidx.lifecycle.ViewModelProviders;
     * lifecycle. This runs once from initLoad(), after the view model exists.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public final void observeViewModel() {
import androidx.lifecycle.ViewModelProviders;
        viewModel.orderListLiveData.observe(this, result -> handleOrderList(result));
import androidx.lifecycle.ViewModelProviders;
        viewModel.orderListPageLiveData.observe(this, result -> handleOrderListPage(result));
import androidx.lifecycle.ViewModelProviders;
        viewModel.baseResultLiveData.observe(this, result -> handleBaseResult(result));
import androidx.lifecycle.ViewModelProviders;
        viewModel.confirmResultLiveData.observe(this, result -> handleConfirmResult(result));
import androidx.lifecycle.ViewModelProviders;
        viewModel.checkStandLiveData.observe(this, result -> handleCheckStandResult(result));
import androidx.lifecycle.ViewModelProviders;
        viewModel.cancelableStateLiveData.observe(this, result -> handleCancelableState(result));
import androidx.lifecycle.ViewModelProviders;
        viewModel.cartResultLiveData.observe(this, result -> handleCartResult(result));
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * Result of a first-page load. Each handler returns early when the fragment is detached, so
import androidx.lifecycle.ViewModelProviders;
     * views are not touched after detach.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    private void handleOrderList(GetOrderListResult result) {
import androidx.lifecycle.ViewModelProviders;
        if (isDetached()) {
import androidx.lifecycle.ViewModelProviders;
            return;
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
        // A null result keeps the loading layout visible and hides both content and empty views,
import androidx.lifecycle.ViewModelProviders;
        // rather than showing an empty list.
import androidx.lifecycle.ViewModelProviders;
        if (result != null) {
import androidx.lifecycle.ViewModelProviders;
            updateOrderList(result);
import androidx.lifecycle.ViewModelProviders;
            postFinishRefresh();
import androidx.lifecycle.ViewModelProviders;
            updateEmptyView();
import androidx.lifecycle.ViewModelProviders;
        } else {
import androidx.lifecycle.ViewModelProviders;
            if (null != loadingLayout) {
import androidx.lifecycle.ViewModelProviders;
                loadingLayout.setVisibility(View.VISIBLE);
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
            if (null != contentLayout) {
import androidx.lifecycle.ViewModelProviders;
                contentLayout.setVisibility(View.INVISIBLE);
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
            if (null != emptyLayout) {
import androidx.lifecycle.ViewModelProviders;
                emptyLayout.setVisibility(View.GONE);
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
        // needRefresh is cleared only once a list result has arrived. A refresh queued by an event
import androidx.lifecycle.ViewModelProviders;
        // is consumed on the next response, whether or not it succeeds.
import androidx.lifecycle.ViewModelProviders;
        needRefresh = false;
import androidx.lifecycle.ViewModelProviders;
        hideLoading();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public final void postFinishRefresh() {
import androidx.lifecycle.ViewModelProviders;
        // Posted to the root view so the pull-to-refresh finish runs on a later frame, after the
import androidx.lifecycle.ViewModelProviders;
        // adapter update has been laid out.
import androidx.lifecycle.ViewModelProviders;
        rootView.post(() -> finishRefreshing());
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * Assumes initViews() has run, because the layouts are used without null checks. The empty
import androidx.lifecycle.ViewModelProviders;
     * view is shown when the list has no orders.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public final void updateEmptyView() {
import androidx.lifecycle.ViewModelProviders;
        loadingLayout.setVisibility(View.GONE);
import androidx.lifecycle.ViewModelProviders;
        if (orderList != null && orderList.size() > 0) {
import androidx.lifecycle.ViewModelProviders;
            emptyLayout.setVisibility(View.GONE);
import androidx.lifecycle.ViewModelProviders;
            contentLayout.setVisibility(View.VISIBLE);
import androidx.lifecycle.ViewModelProviders;
        } else {
import androidx.lifecycle.ViewModelProviders;
            emptyLayout.setVisibility(View.VISIBLE);
import androidx.lifecycle.ViewModelProviders;
            contentLayout.setVisibility(View.INVISIBLE);
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * Result of a load-more request. A null result also clears the stored orders.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    private void handleOrderListPage(GetOrderListResult result) {
import androidx.lifecycle.ViewModelProviders;
        if (isDetached()) {
import androidx.lifecycle.ViewModelProviders;
            return;
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
        if (result != null) {
import androidx.lifecycle.ViewModelProviders;
            appendOrderList(result);
import androidx.lifecycle.ViewModelProviders;
            postFinishRefresh();
import androidx.lifecycle.ViewModelProviders;
            updateEmptyView();
import androidx.lifecycle.ViewModelProviders;
        } else {
import androidx.lifecycle.ViewModelProviders;
            orderList.clear();
import androidx.lifecycle.ViewModelProviders;
            if (null != loadingLayout) {
import androidx.lifecycle.ViewModelProviders;
                loadingLayout.setVisibility(View.VISIBLE);
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
            if (null != contentLayout) {
import androidx.lifecycle.ViewModelProviders;
                contentLayout.setVisibility(View.INVISIBLE);
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
            if (null != emptyLayout) {
import androidx.lifecycle.ViewModelProviders;
                emptyLayout.setVisibility(View.GONE);
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
        needRefresh = false;
import androidx.lifecycle.ViewModelProviders;
        hideLoading();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    private void handleBaseResult(BaseResult result) {
import androidx.lifecycle.ViewModelProviders;
        if (isDetached()) {
import androidx.lifecycle.ViewModelProviders;
            return;
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
        // ret 0 is the error case and ends without hideLoading(). Any other value reloads from the
import androidx.lifecycle.ViewModelProviders;
        // first page.
import androidx.lifecycle.ViewModelProviders;
        if (result != null) {
import androidx.lifecycle.ViewModelProviders;
            if (result.getRet() == 0) {
import androidx.lifecycle.ViewModelProviders;
                handleOrderError(result);
import androidx.lifecycle.ViewModelProviders;
                return;
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
            refreshList();
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
        hideLoading();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * Codes 6003 and 6004 get their own dialogs; every other code shows the server message as a
import androidx.lifecycle.ViewModelProviders;
     * toast.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public final void handleOrderError(BaseResult result) {
import androidx.lifecycle.ViewModelProviders;
        int code = result.getError().getCode();
import androidx.lifecycle.ViewModelProviders;
        switch (code) {
import androidx.lifecycle.ViewModelProviders;
            default:
import androidx.lifecycle.ViewModelProviders;
                showErrorMessage(result);
import androidx.lifecycle.ViewModelProviders;
                break;
import androidx.lifecycle.ViewModelProviders;
            // Reconciliation is already in progress. "去查看" opens the reconciliation page for the
import androidx.lifecycle.ViewModelProviders;
            // current orderId, and the other button reloads the list.
import androidx.lifecycle.ViewModelProviders;
            case 6003:
import androidx.lifecycle.ViewModelProviders;
                DialogHelper.showYesNoDialog(activity, "确认", "去查看", "已发起对账，无法确认，请先取消对账", new DialogHelper.ConfirmListener() {
import androidx.lifecycle.ViewModelProviders;
                    @Override
import androidx.lifecycle.ViewModelProviders;
                    public void onNegativeButtonClick() {
import androidx.lifecycle.ViewModelProviders;
                        refreshList();
import androidx.lifecycle.ViewModelProviders;
                    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                    @Override
import androidx.lifecycle.ViewModelProviders;
                    public void onPositiveButtonClick() {
import androidx.lifecycle.ViewModelProviders;
                        HashMap<String, String> params = new HashMap<>();
import androidx.lifecycle.ViewModelProviders;
                        params.put("order_id", orderId);
import androidx.lifecycle.ViewModelProviders;
                        IKeyCustomerRouterCenter router = (IKeyCustomerRouterCenter) ServiceLocator.get(IKeyCustomerRouterCenter.class);
import androidx.lifecycle.ViewModelProviders;
                        router.navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.reconciliationUrl, params));
import androidx.lifecycle.ViewModelProviders;
                    }
import androidx.lifecycle.ViewModelProviders;
                });
import androidx.lifecycle.ViewModelProviders;
                break;
import androidx.lifecycle.ViewModelProviders;
            // The order is already confirmed. Acknowledging the dialog reloads the list so the row
import androidx.lifecycle.ViewModelProviders;
            // shows its new state.
import androidx.lifecycle.ViewModelProviders;
            case 6004:
import androidx.lifecycle.ViewModelProviders;
                DialogHelper.showConfirmDialog(activity, "确认", "订单已确认，无法再次确认", new DialogHelper.ConfirmListener() {
import androidx.lifecycle.ViewModelProviders;
                    @Override
import androidx.lifecycle.ViewModelProviders;
                    public void onNegativeButtonClick() {
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                    @Override
import androidx.lifecycle.ViewModelProviders;
                    public void onPositiveButtonClick() {
import androidx.lifecycle.ViewModelProviders;
                        refreshList();
import androidx.lifecycle.ViewModelProviders;
                    }
import androidx.lifecycle.ViewModelProviders;
                });
import androidx.lifecycle.ViewModelProviders;
                break;
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    private void handleConfirmResult(BaseResult result) {
import androidx.lifecycle.ViewModelProviders;
        if (isDetached()) {
import androidx.lifecycle.ViewModelProviders;
            return;
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
        if (result != null) {
import androidx.lifecycle.ViewModelProviders;
            if (result.getRet() == 0) {
import androidx.lifecycle.ViewModelProviders;
                handleOrderError(result);
import androidx.lifecycle.ViewModelProviders;
            } else {
import androidx.lifecycle.ViewModelProviders;
                refreshList();
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
        hideLoading();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    private void handleCheckStandResult(CheckStandResult result) {
import androidx.lifecycle.ViewModelProviders;
        if (isDetached()) {
import androidx.lifecycle.ViewModelProviders;
            return;
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
        if (result != null) {
import androidx.lifecycle.ViewModelProviders;
            // On success, the returned key/value pairs become query parameters, and the method
import androidx.lifecycle.ViewModelProviders;
            // string is appended to the checkstand URL.
import androidx.lifecycle.ViewModelProviders;
            if (result.getRet() == 1 && null != result.getData()) {
import androidx.lifecycle.ViewModelProviders;
                List<KeyValue> param = result.getData().getParam();
import androidx.lifecycle.ViewModelProviders;
                String method = result.getData().getMethod();
import androidx.lifecycle.ViewModelProviders;
                IKeyCustomerRouterCenter router = (IKeyCustomerRouterCenter) ServiceLocator.get(IKeyCustomerRouterCenter.class);
import androidx.lifecycle.ViewModelProviders;
                HashMap<String, String> params = new HashMap<>();
import androidx.lifecycle.ViewModelProviders;
                if (param != null && param.size() > 0) {
import androidx.lifecycle.ViewModelProviders;
                    for (KeyValue item : param) {
import androidx.lifecycle.ViewModelProviders;
                        params.put(item.getKey(), item.getValue());
import androidx.lifecycle.ViewModelProviders;
                    }
import androidx.lifecycle.ViewModelProviders;
                }
import androidx.lifecycle.ViewModelProviders;
                router.navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.checkStandUrl + method, params));
import androidx.lifecycle.ViewModelProviders;
            } else if (result.getRet() == 0 && null != result.getError()) {
import androidx.lifecycle.ViewModelProviders;
                DialogHelper.showToastText(result.getError().getMsg());
import androidx.lifecycle.ViewModelProviders;
                // Code 5030 reloads the list after the toast, so the row picks up its changed
import androidx.lifecycle.ViewModelProviders;
                // state.
import androidx.lifecycle.ViewModelProviders;
                if (result.getError().getCode() == 5030) {
import androidx.lifecycle.ViewModelProviders;
                    showLoading();
import androidx.lifecycle.ViewModelProviders;
                    refreshList();
import androidx.lifecycle.ViewModelProviders;
                }
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
        hideLoading();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    private void handleCancelableState(OrderCancelableStateResult result) {
import androidx.lifecycle.ViewModelProviders;
        if (isDetached()) {
import androidx.lifecycle.ViewModelProviders;
            return;
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
        if (result != null) {
import androidx.lifecycle.ViewModelProviders;
            // ret 1 means the order may be cancelled, and the server's message becomes the dialog
import androidx.lifecycle.ViewModelProviders;
            // text. Any other value shows the error and reloads.
import androidx.lifecycle.ViewModelProviders;
            if (result.getRet() == 1) {
import androidx.lifecycle.ViewModelProviders;
                showCancelDialog(result.getData().getMsg());
import androidx.lifecycle.ViewModelProviders;
            } else {
import androidx.lifecycle.ViewModelProviders;
                showToast(result.getError().getMsg());
import androidx.lifecycle.ViewModelProviders;
                refreshList();
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
        hideLoading();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * Cancelling happens on the cancel-order page opened from the primary button. "我再想想" only
import androidx.lifecycle.ViewModelProviders;
     * closes the dialog.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public final void showCancelDialog(String msg) {
import androidx.lifecycle.ViewModelProviders;
        Activity context = activity;
import androidx.lifecycle.ViewModelProviders;
        AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.createBuilder(context);
import androidx.lifecycle.ViewModelProviders;
        BaseBuilder body = DialogHelper.createMessageBody(context);
import androidx.lifecycle.ViewModelProviders;
        body.setText(msg);
import androidx.lifecycle.ViewModelProviders;
        builder.setContent(body);
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
        DialogButtonBuilder button = (DialogButtonBuilder) DialogHelper.createPrimaryButton(context);
import androidx.lifecycle.ViewModelProviders;
        button.setText("取消订单");
import androidx.lifecycle.ViewModelProviders;
        button.setClickListener((dialog, which) -> {
import androidx.lifecycle.ViewModelProviders;
            MobclickAgent.onEvent(context, "orderCancelOrder");
import androidx.lifecycle.ViewModelProviders;
            HashMap<String, String> params = new HashMap<>();
import androidx.lifecycle.ViewModelProviders;
            params.put("order_id", orderId);
import androidx.lifecycle.ViewModelProviders;
            ((IKeyCustomerRouterCenter) ServiceLocator.get(IKeyCustomerRouterCenter.class))
import androidx.lifecycle.ViewModelProviders;
                    .navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.cancelOrderUrl, params));
import androidx.lifecycle.ViewModelProviders;
        });
import androidx.lifecycle.ViewModelProviders;
        builder.addButton(button);
import androidx.lifecycle.ViewModelProviders;
        DialogButtonBuilder btn2 = (DialogButtonBuilder) DialogHelper.createSecondaryButton(context);
import androidx.lifecycle.ViewModelProviders;
        btn2.setText("我再想想");
import androidx.lifecycle.ViewModelProviders;
        btn2.setClickListener((dialog, which) -> {
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
        });
import androidx.lifecycle.ViewModelProviders;
        builder.addButton(btn2);
import androidx.lifecycle.ViewModelProviders;
        builder.show();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * On success the cart is reloaded and the cart page opened; on failure the server message is
import androidx.lifecycle.ViewModelProviders;
     * shown.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    private void handleCartResult(BaseResult result) {
import androidx.lifecycle.ViewModelProviders;
        if(isDetached()){
import androidx.lifecycle.ViewModelProviders;
            return;
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
        if(result != null){
import androidx.lifecycle.ViewModelProviders;
            if(result.getRet() == 1){
import androidx.lifecycle.ViewModelProviders;
                cartManager.refreshCart();
import androidx.lifecycle.ViewModelProviders;
                ((IKeyCustomerShoppingCart) ServiceLocator.get(IKeyCustomerShoppingCart.class)).shoppingCart();
import androidx.lifecycle.ViewModelProviders;
            } else {
import androidx.lifecycle.ViewModelProviders;
                DialogHelper.showToastText(result.getError().getMsg());
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
        hideLoading();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * Mode 0 for the product list; openBuyAgainList uses mode 1 for the same order.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public final void openProductList() {
import androidx.lifecycle.ViewModelProviders;
        ((IKeyCustomerUser) ServiceLocator.get(IKeyCustomerUser.class)).productList(orderId, 0);
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public final void openBuyAgainList() {
import androidx.lifecycle.ViewModelProviders;
        ((IKeyCustomerUser) ServiceLocator.get(IKeyCustomerUser.class)).productList(orderId, 1);
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public final void loadOrderDetail() {
import androidx.lifecycle.ViewModelProviders;
        showLoading();
import androidx.lifecycle.ViewModelProviders;
        viewModel.refreshOrderDetail(new OrderDetailParam(orderId));
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public final void confirmReceipt() {
import androidx.lifecycle.ViewModelProviders;
        showLoadingDialog();
import androidx.lifecycle.ViewModelProviders;
        viewModel.confirmReceipt(new OrderIdParam(orderId));
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public void showErrorMessage(BaseResult result) {
import androidx.lifecycle.ViewModelProviders;
        if (result.getError() != null) {
import androidx.lifecycle.ViewModelProviders;
            showToast(result.getError().getMsg());
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * Binds views and sets up the list. The adapter is created here with the shared orderList, so
import androidx.lifecycle.ViewModelProviders;
     * later changes to that list are what the adapter shows.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public final void initViews(View view) {
import androidx.lifecycle.ViewModelProviders;
        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
import androidx.lifecycle.ViewModelProviders;
        listView = (PullToRefreshListView)view.findViewById(R.id.listview);
import androidx.lifecycle.ViewModelProviders;
        listView.getRefreshableView().setOnItemClickListener(this);
import androidx.lifecycle.ViewModelProviders;
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout);
import androidx.lifecycle.ViewModelProviders;
        appTipsView = (TextView) view.findViewById(R.id.tv_app_tips);
import androidx.lifecycle.ViewModelProviders;
        btnTipsView = (TextView) view.findViewById(R.id.tv_btn_tips);
import androidx.lifecycle.ViewModelProviders;
        btnTipsView.setOnClickListener(this);
import androidx.lifecycle.ViewModelProviders;
        loadingLayout = (LinearLayout) view.findViewById(R.id.loading_layout);
import androidx.lifecycle.ViewModelProviders;
        view.findViewById(R.id.btn_order_jump).setOnClickListener(this);
import androidx.lifecycle.ViewModelProviders;
        freightLayout = (LinearLayout) view.findViewById(R.id.freight_layout);
import androidx.lifecycle.ViewModelProviders;
        orderTopView = (TextView) view.findViewById(R.id.tv_product_top);
import androidx.lifecycle.ViewModelProviders;
        orderAmountView = (TextView) view.findViewById(R.id.tv_order_amount);
import androidx.lifecycle.ViewModelProviders;
        freightTopView = (TextView) view.findViewById(R.id.tv_freight_top);
import androidx.lifecycle.ViewModelProviders;
        freightAmountView = (TextView) view.findViewById(R.id.tv_freight_amount);
import androidx.lifecycle.ViewModelProviders;
        payPasswordView = (EnterPayPassword) view.findViewById(R.id.costume_keyboard);
import androidx.lifecycle.ViewModelProviders;
        payPasswordView.reset();
import androidx.lifecycle.ViewModelProviders;
        setupListView();
import androidx.lifecycle.ViewModelProviders;
        if(listView != null){
import androidx.lifecycle.ViewModelProviders;
            ((ListView)listView.getRefreshableView()).setVerticalScrollBarEnabled(false);
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
        cartManager = CartManager.getInstance();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * Loading here only happens if the tab became visible before the view existed (see
import androidx.lifecycle.ViewModelProviders;
     * setUserVisibleHint).
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public final void initLoad() {
import androidx.lifecycle.ViewModelProviders;
        observeViewModel();
import androidx.lifecycle.ViewModelProviders;
        if (loadOnVisible) {
import androidx.lifecycle.ViewModelProviders;
            refreshList();
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public final void setupListView() {
import androidx.lifecycle.ViewModelProviders;
        adapter = new OrderListAdapter (getActivity(), orderStatus, orderList, this, itemActionListener);
import androidx.lifecycle.ViewModelProviders;
        listView.getRefreshableView().setAdapter(adapter);
import androidx.lifecycle.ViewModelProviders;
        // Both pull directions are enabled: one handler loads the next page and the other reloads
import androidx.lifecycle.ViewModelProviders;
        // from page 1.
import androidx.lifecycle.ViewModelProviders;
        listView.setMode(oa1.e.BOTH);
import androidx.lifecycle.ViewModelProviders;
        listView.setOnRefreshListener(new oa1.h<ListView>() {
import androidx.lifecycle.ViewModelProviders;
            @Override
import androidx.lifecycle.ViewModelProviders;
            public void a(oa1<ListView> refreshView) {
import androidx.lifecycle.ViewModelProviders;
                // 当前集合数量取余 == 0，正常加载下一页，否则直接显示已经到底啦
import androidx.lifecycle.ViewModelProviders;
                if (orderList.size() % pageSize == 0) {
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                    // A multiple of pageSize means the last page was full, so another may exist.
import androidx.lifecycle.ViewModelProviders;
                    // For example, 20 orders loads page 3, while 23 stops with the end toast. An
import androidx.lifecycle.ViewModelProviders;
                    // empty list (0) also counts as full and requests more.
import androidx.lifecycle.ViewModelProviders;
                    loadMoreOrders();
import androidx.lifecycle.ViewModelProviders;
                } else {
import androidx.lifecycle.ViewModelProviders;
                    postFinishRefresh();
import androidx.lifecycle.ViewModelProviders;
                    showToast("已经到底啦");
import androidx.lifecycle.ViewModelProviders;
                }
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
            @Override
import androidx.lifecycle.ViewModelProviders;
            public void b(oa1<ListView> refreshView) {
import androidx.lifecycle.ViewModelProviders;
                refreshList();
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        });
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    private void finishRefreshing() {
import androidx.lifecycle.ViewModelProviders;
        if(null != listView) {
import androidx.lifecycle.ViewModelProviders;
            listView.w();
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * Replaces the whole list with page 1 of the response. It also fills the empty-view texts and
import androidx.lifecycle.ViewModelProviders;
     * the freight banner.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public final void updateOrderList(GetOrderListResult result) {
import androidx.lifecycle.ViewModelProviders;
        if (result.getRet() == 1) {
import androidx.lifecycle.ViewModelProviders;
            orderList.clear();
import androidx.lifecycle.ViewModelProviders;
            if (result.getData() != null && ((GetOrderListSuccess)result.getData()).getOrder_list() != null && ((GetOrderListSuccess)result.getData()).getOrder_list().size() > 0) {
import androidx.lifecycle.ViewModelProviders;
                orderList.addAll(((GetOrderListSuccess)result.getData()).getOrder_list());
import androidx.lifecycle.ViewModelProviders;
                if (adapter != null) {
import androidx.lifecycle.ViewModelProviders;
                    adapter.setData(orderList);
import androidx.lifecycle.ViewModelProviders;
                }
import androidx.lifecycle.ViewModelProviders;
                // The next page is derived from the row count. For example, 10 rows gives page 2,
import androidx.lifecycle.ViewModelProviders;
                // and 7 rows gives page 1 again.
import androidx.lifecycle.ViewModelProviders;
                page = orderList.size() / pageSize + 1;
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
            // Empty-view texts are changed only when the server sends non-empty values; otherwise
import androidx.lifecycle.ViewModelProviders;
            // the layout defaults stay.
import androidx.lifecycle.ViewModelProviders;
            if (result.getData() != null && result.getData().getComponents() != null) {
import androidx.lifecycle.ViewModelProviders;
                GetOrderListSuccess.Default aDefault = result.getData().getComponents().getDefaultClass();
import androidx.lifecycle.ViewModelProviders;
                if (aDefault != null) {
import androidx.lifecycle.ViewModelProviders;
                    if (!TextUtils.isEmpty(aDefault.getApp_tips())) {
import androidx.lifecycle.ViewModelProviders;
                        appTipsView.setText(aDefault.getApp_tips());
import androidx.lifecycle.ViewModelProviders;
                    }
import androidx.lifecycle.ViewModelProviders;
                    if (!TextUtils.isEmpty(aDefault.getBtn_tips())) {
import androidx.lifecycle.ViewModelProviders;
                        btnTipsView.setText(aDefault.getBtn_tips());
import androidx.lifecycle.ViewModelProviders;
                    }
import androidx.lifecycle.ViewModelProviders;
                }
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
            // The freight banner appears only on the "all" tab, and only when all four freight
import androidx.lifecycle.ViewModelProviders;
            // texts are present.
import androidx.lifecycle.ViewModelProviders;
            if ("all".equals(orderStatus) && result.getData() != null && result.getData().getFreight_explain() != null &&
import androidx.lifecycle.ViewModelProviders;
                    !TextUtils.isEmpty(result.getData().getFreight_explain().getOrder_top()) &&
import androidx.lifecycle.ViewModelProviders;
                    !TextUtils.isEmpty(result.getData().getFreight_explain().getOrder_amount()) &&
import androidx.lifecycle.ViewModelProviders;
                    !TextUtils.isEmpty(result.getData().getFreight_explain().getFreight_top()) &&
import androidx.lifecycle.ViewModelProviders;
                    !TextUtils.isEmpty(result.getData().getFreight_explain().getFreight_amount())
import androidx.lifecycle.ViewModelProviders;
            ) {
import androidx.lifecycle.ViewModelProviders;
                orderTopView.setText(result.getData().getFreight_explain().getOrder_top());
import androidx.lifecycle.ViewModelProviders;
                // Amounts arrive as bare numbers, so the currency sign is prefixed here.
import androidx.lifecycle.ViewModelProviders;
                orderAmountView.setText("¥" + result.getData().getFreight_explain().getOrder_amount());
import androidx.lifecycle.ViewModelProviders;
                freightTopView.setText(result.getData().getFreight_explain().getFreight_top());
import androidx.lifecycle.ViewModelProviders;
                freightAmountView.setText("¥" + result.getData().getFreight_explain().getFreight_amount());
import androidx.lifecycle.ViewModelProviders;
                freightLayout.setVisibility(View.VISIBLE);
import androidx.lifecycle.ViewModelProviders;
            } else {
import androidx.lifecycle.ViewModelProviders;
                freightLayout.setVisibility(View.GONE);
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        } else {
import androidx.lifecycle.ViewModelProviders;
            showToast(result.getError().getMsg());
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * Appends one page of rows. If page is still 1, any earlier rows are dropped first. An empty
import androidx.lifecycle.ViewModelProviders;
     * page means no more rows and only shows the end toast.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public final void appendOrderList(GetOrderListResult result) {
import androidx.lifecycle.ViewModelProviders;
        if (result.getRet() == 1) {
import androidx.lifecycle.ViewModelProviders;
            if (page == 1) {
import androidx.lifecycle.ViewModelProviders;
                orderList.clear();
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
            if (result.getData() != null && ((GetOrderListSuccess)result.getData()).getOrder_list() != null && ((GetOrderListSuccess)result.getData()).getOrder_list().size() > 0) {
import androidx.lifecycle.ViewModelProviders;
                orderList.addAll(((GetOrderListSuccess)result.getData()).getOrder_list());
import androidx.lifecycle.ViewModelProviders;
                if (adapter != null) {
import androidx.lifecycle.ViewModelProviders;
                    adapter.setData(orderList);
import androidx.lifecycle.ViewModelProviders;
                }
import androidx.lifecycle.ViewModelProviders;
                // Same page rule as a full reload. For example, 30 rows gives page 4.
import androidx.lifecycle.ViewModelProviders;
                page = orderList.size() / pageSize + 1;
import androidx.lifecycle.ViewModelProviders;
            } else {
import androidx.lifecycle.ViewModelProviders;
                showToast("已经到底啦");
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        } else {
import androidx.lifecycle.ViewModelProviders;
            showToast(result.getError().getMsg());
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * page is reset before the request, so a later load-more after a reload continues from page 2.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public void refreshList() {
import androidx.lifecycle.ViewModelProviders;
        page = 1;
import androidx.lifecycle.ViewModelProviders;
        if (viewModel != null) {
import androidx.lifecycle.ViewModelProviders;
            viewModel.loadOrders(new MyOrderParam(1, pageSize, orderStatus, getStatusFilterValue()));
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * The extra status filter comes from the hosting activity only when that activity is
import androidx.lifecycle.ViewModelProviders;
     * MyOrderListNewActivity; any other host gets an empty filter.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public final String getStatusFilterValue() {
import androidx.lifecycle.ViewModelProviders;
        if (getActivity() instanceof MyOrderListNewActivity) {
import androidx.lifecycle.ViewModelProviders;
            return MyOrderListNewActivity.getStatusFilter();
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
        return "";
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public final void loadMoreOrders() {
import androidx.lifecycle.ViewModelProviders;
        if(viewModel != null) {
import androidx.lifecycle.ViewModelProviders;
            viewModel.loadMoreOrders(new MyOrderParam(page, pageSize, orderStatus, getStatusFilterValue()));
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * The static helpers below only read or write fields, or call the instance method of the same
import androidx.lifecycle.ViewModelProviders;
     * name on the given fragment.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public static List getOrderList(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        return orderListFragment.orderList;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static Integer getPageSize(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        return orderListFragment.pageSize;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static String getOrderId(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        return orderListFragment.orderId;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static String setOrderId(OrderListFragment orderListFragment, String var) {
import androidx.lifecycle.ViewModelProviders;
        return orderListFragment.orderId = var;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    @Override
import androidx.lifecycle.ViewModelProviders;
    public PageInfo getPageInfo() {
import androidx.lifecycle.ViewModelProviders;
        return new PageInfo(3445, "https://app.example/order-list");
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    @Override
import androidx.lifecycle.ViewModelProviders;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
import androidx.lifecycle.ViewModelProviders;
        return inflater.inflate(R.layout.fragment_order_list, container, false);
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * The argument must be read before initViews(), because setupListView() passes orderStatus to
import androidx.lifecycle.ViewModelProviders;
     * the adapter.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    @Override
import androidx.lifecycle.ViewModelProviders;
    public void onViewCreated(View view, Bundle savedInstanceState) {
import androidx.lifecycle.ViewModelProviders;
        super.onViewCreated(view, savedInstanceState);
import androidx.lifecycle.ViewModelProviders;
        EventBus.register(this);
import androidx.lifecycle.ViewModelProviders;
        viewModel = ViewModelProviders.of(this).get(OrderListViewModel.class);
import androidx.lifecycle.ViewModelProviders;
        if (getArguments() != null) {
import androidx.lifecycle.ViewModelProviders;
            orderStatus = getArguments().getString("OrderStatus");
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
        initViews(view);
import androidx.lifecycle.ViewModelProviders;
        initLoad();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * A refresh flagged by an event while the page was in the background runs when the page comes
import androidx.lifecycle.ViewModelProviders;
     * back.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    @Override
import androidx.lifecycle.ViewModelProviders;
    public void onFragmentResume() {
import androidx.lifecycle.ViewModelProviders;
        super.onFragmentResume();
import androidx.lifecycle.ViewModelProviders;
        if (needRefresh) {
import androidx.lifecycle.ViewModelProviders;
            showLoading();
import androidx.lifecycle.ViewModelProviders;
            refreshList();
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    @Override
import androidx.lifecycle.ViewModelProviders;
    public void onClick(View v) {
import androidx.lifecycle.ViewModelProviders;
        switch (v.getId()) {
import androidx.lifecycle.ViewModelProviders;
            case R.id.btn_order_jump:
import androidx.lifecycle.ViewModelProviders;
                refreshList();
import androidx.lifecycle.ViewModelProviders;
                break;
import androidx.lifecycle.ViewModelProviders;
            case R.id.tv_btn_tips:
import androidx.lifecycle.ViewModelProviders;
                IKeyCustomerMain ikc = (IKeyCustomerMain) ServiceLocator.get(IKeyCustomerMain.class);
import androidx.lifecycle.ViewModelProviders;
                ikc.category();
import androidx.lifecycle.ViewModelProviders;
                activity.finish();
import androidx.lifecycle.ViewModelProviders;
                activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
import androidx.lifecycle.ViewModelProviders;
                break;
import androidx.lifecycle.ViewModelProviders;
            default:
import androidx.lifecycle.ViewModelProviders;
                break;
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * Event delivery is stopped first, so no event handler runs against the cleared list or the
import androidx.lifecycle.ViewModelProviders;
     * null view model.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    @Override
import androidx.lifecycle.ViewModelProviders;
    public void onDestroy() {
import androidx.lifecycle.ViewModelProviders;
        EventBus.unregister(this);
import androidx.lifecycle.ViewModelProviders;
        adapter = null;
import androidx.lifecycle.ViewModelProviders;
        orderList.clear();
import androidx.lifecycle.ViewModelProviders;
        viewModel = null;
import androidx.lifecycle.ViewModelProviders;
        page = 1;
import androidx.lifecycle.ViewModelProviders;
        super.onDestroy();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public void onEventMainThread(EvaluateEvent event) {
import androidx.lifecycle.ViewModelProviders;
        NcLog.d("-----EvaluateEvent");
import androidx.lifecycle.ViewModelProviders;
        if (event.getEvaluated()) {
import androidx.lifecycle.ViewModelProviders;
            needRefresh = true;
import androidx.lifecycle.ViewModelProviders;
            refreshList();
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * A cancel only flags the list for refresh on resume, and reloads the cart right away.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public void onEventMainThread(CancelOrderEvent event) {
import androidx.lifecycle.ViewModelProviders;
        if (event.getStatus() == 1) {
import androidx.lifecycle.ViewModelProviders;
            needRefresh = true;
import androidx.lifecycle.ViewModelProviders;
            cartManager.refreshCart();
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public void onEventMainThread(ReconciliationListRefreshEvent event) {
import androidx.lifecycle.ViewModelProviders;
        NcLog.d("-----MyOrderChangeEvent");
import androidx.lifecycle.ViewModelProviders;
        if (event != null) {
import androidx.lifecycle.ViewModelProviders;
            needRefresh = true;
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * A store change reloads at once, because the whole list belongs to the previous store.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public void onEventMainThread(ChangeStoreEvent event) {
import androidx.lifecycle.ViewModelProviders;
        if (event != null) {
import androidx.lifecycle.ViewModelProviders;
            refreshList();
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    @Override
import androidx.lifecycle.ViewModelProviders;
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
import androidx.lifecycle.ViewModelProviders;
        // The item is read from the inner ListView. A null item, such as a non-data row, does
import androidx.lifecycle.ViewModelProviders;
        // nothing.
import androidx.lifecycle.ViewModelProviders;
        MyOrderItem myOrderItem = (MyOrderItem) ((ListView)(listView.getRefreshableView())).getItemAtPosition(position);
import androidx.lifecycle.ViewModelProviders;
        if(null == myOrderItem) {
import androidx.lifecycle.ViewModelProviders;
            return;
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
        // A failure while tracking is logged and does not stop the order detail page from opening.
import androidx.lifecycle.ViewModelProviders;
        try {
import androidx.lifecycle.ViewModelProviders;
            String status = myOrderItem.getOrder_status_name();
import androidx.lifecycle.ViewModelProviders;
            ClickTrackEvent clickTrack = TrackHelper.create(listView.getChildAt(position));
import androidx.lifecycle.ViewModelProviders;
            clickTrack.setEventCode("n.3445.6906.0");
import androidx.lifecycle.ViewModelProviders;
            TrackParams params = new TrackParams();
import androidx.lifecycle.ViewModelProviders;
            params.put("order_id", myOrderItem.getOrder_id());
import androidx.lifecycle.ViewModelProviders;
            params.put("order_status_code", status);
import androidx.lifecycle.ViewModelProviders;
            clickTrack.setParams(params);
import androidx.lifecycle.ViewModelProviders;
            clickTrack.send();
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
        } catch (Exception e) {
import androidx.lifecycle.ViewModelProviders;
            Logger3.logger.error("e",e);
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
        ((IKeyCustomerOrder) ServiceLocator.get(IKeyCustomerOrder.class)).orderDetail(myOrderItem.getOrder_id(), 0, myOrderItem.getGroup_phone(), "");
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * The visibility hint can come before the view exists. In that case loading is deferred
import androidx.lifecycle.ViewModelProviders;
     * through loadOnVisible until initLoad() runs.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    @Override
import androidx.lifecycle.ViewModelProviders;
    public void setUserVisibleHint(boolean isVisibleToUser) {
import androidx.lifecycle.ViewModelProviders;
        if (isVisibleToUser) {
import androidx.lifecycle.ViewModelProviders;
            if (rootView != null) {
import androidx.lifecycle.ViewModelProviders;
                showLoading();
import androidx.lifecycle.ViewModelProviders;
                refreshList();
import androidx.lifecycle.ViewModelProviders;
                loadOnVisible = false;
import androidx.lifecycle.ViewModelProviders;
            } else {
import androidx.lifecycle.ViewModelProviders;
                loadOnVisible = true;
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
        super.setUserVisibleHint(isVisibleToUser);
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * ret 1 goes straight to image verification. Code 5009 means no code has been sent yet and
import androidx.lifecycle.ViewModelProviders;
     * offers to send one; other errors, including 5008, are only shown.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public final void checkOrder() {
import androidx.lifecycle.ViewModelProviders;
        viewModel.checkOrder(new CheckOrderParam(cTime, orderId), new RequestCallback2<BaseResult>() {
import androidx.lifecycle.ViewModelProviders;
            @Override
import androidx.lifecycle.ViewModelProviders;
            public void onRequestOk(BaseResult data) {
import androidx.lifecycle.ViewModelProviders;
                if (data != null) {
import androidx.lifecycle.ViewModelProviders;
                    if (data.getRet() == 1) {
import androidx.lifecycle.ViewModelProviders;
                        showImgVerifyDialog("", true);
import androidx.lifecycle.ViewModelProviders;
                    } else {
import androidx.lifecycle.ViewModelProviders;
                        if (data.getError() != null) {
import androidx.lifecycle.ViewModelProviders;
                            com.telbevik.keycustomer.domain.Error error = data.getError();
import androidx.lifecycle.ViewModelProviders;
                            if (error.getCode() == 5008) {
import androidx.lifecycle.ViewModelProviders;
                                DialogHelper.showToastText(error.getMsg());
import androidx.lifecycle.ViewModelProviders;
                            } else if (error.getCode() == 5009) {
import androidx.lifecycle.ViewModelProviders;
                                showSendCodeDialog();
import androidx.lifecycle.ViewModelProviders;
                            } else {
import androidx.lifecycle.ViewModelProviders;
                                DialogHelper.showToastText(error.getMsg());
import androidx.lifecycle.ViewModelProviders;
                            }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                        }
import androidx.lifecycle.ViewModelProviders;
                    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                }
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
            @Override
import androidx.lifecycle.ViewModelProviders;
            public void onRequestFailure(Throwable t) {
import androidx.lifecycle.ViewModelProviders;
                DialogHelper.showToastText(MainApp.getInstance().getString(R.string.net_exception_tip));
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        });
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public final void sendVerifyCodeRequest() {
import androidx.lifecycle.ViewModelProviders;
        // The price is sent as a string, for example 12.5 becomes "12.5". Code 5010 reopens image
import androidx.lifecycle.ViewModelProviders;
        // verification with the server message as its tip.
import androidx.lifecycle.ViewModelProviders;
        viewModel.sendVerifyCode(new SendVerifyCodeParam(totalPrice + "", orderId, cTime), new RequestCallback2<BaseResult>() {
import androidx.lifecycle.ViewModelProviders;
            @Override
import androidx.lifecycle.ViewModelProviders;
            public void onRequestOk(BaseResult data) {
import androidx.lifecycle.ViewModelProviders;
                if (data != null) {
import androidx.lifecycle.ViewModelProviders;
                    if (data.getRet() == 1) {
import androidx.lifecycle.ViewModelProviders;
                        showImgVerifyDialog("", true);
import androidx.lifecycle.ViewModelProviders;
                    } else {
import androidx.lifecycle.ViewModelProviders;
                        if (data.getError() != null) {
import androidx.lifecycle.ViewModelProviders;
                            com.telbevik.keycustomer.domain.Error error = data.getError();
import androidx.lifecycle.ViewModelProviders;
                            if (error.getCode() == 5002) {
import androidx.lifecycle.ViewModelProviders;
                                DialogHelper.showToastText(error.getMsg());
import androidx.lifecycle.ViewModelProviders;
                            } else if (error.getCode() == 5008) {
import androidx.lifecycle.ViewModelProviders;
                                DialogHelper.showToastText(error.getMsg());
import androidx.lifecycle.ViewModelProviders;
                            } else if (error.getCode() == 5010) {
import androidx.lifecycle.ViewModelProviders;
                                showImgVerifyDialog(error.getMsg(), true);
import androidx.lifecycle.ViewModelProviders;
                            } else {
import androidx.lifecycle.ViewModelProviders;
                                DialogHelper.showToastText(error.getMsg());
import androidx.lifecycle.ViewModelProviders;
                            }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
                        }
import androidx.lifecycle.ViewModelProviders;
                    }
import androidx.lifecycle.ViewModelProviders;
                }
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
            @Override
import androidx.lifecycle.ViewModelProviders;
            public void onRequestFailure(Throwable t) {
import androidx.lifecycle.ViewModelProviders;
                DialogHelper.showToastText(MainApp.getInstance().getString(R.string.net_exception_tip));
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        });
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public final void showSendCodeDialog() {
import androidx.lifecycle.ViewModelProviders;
        AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.createBuilder(getContext());
import androidx.lifecycle.ViewModelProviders;
        BaseBuilder body = DialogHelper.createMessageBodyStyle(getContext());
import androidx.lifecycle.ViewModelProviders;
        body.setText("此笔订单尚未发送验证码");
import androidx.lifecycle.ViewModelProviders;
        builder.setContent(body);
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
        BaseBuilder dialogBuilder = DialogHelper.createSecondaryButton(getContext());
import androidx.lifecycle.ViewModelProviders;
        dialogBuilder.setText("发送验证码");
import androidx.lifecycle.ViewModelProviders;
        ((DialogButtonBuilder) dialogBuilder).setClickListener(new DialogInterface.OnClickListener() {
import androidx.lifecycle.ViewModelProviders;
            @Override
import androidx.lifecycle.ViewModelProviders;
            public void onClick(DialogInterface dialog, int which) {
import androidx.lifecycle.ViewModelProviders;
                sendVerifyCodeRequest();
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        });
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
        builder.addButton(((DialogButtonBuilder) dialogBuilder));
import androidx.lifecycle.ViewModelProviders;
        BaseBuilder dialogBuilder2 = DialogHelper.createSecondaryButton(getContext());
import androidx.lifecycle.ViewModelProviders;
        dialogBuilder2.setText("取消");
import androidx.lifecycle.ViewModelProviders;
        ((DialogButtonBuilder) dialogBuilder2).setClickListener(new DialogInterface.OnClickListener() {
import androidx.lifecycle.ViewModelProviders;
            @Override
import androidx.lifecycle.ViewModelProviders;
            public void onClick(DialogInterface dialog, int which) {
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        });
import androidx.lifecycle.ViewModelProviders;
        builder.addButton(((DialogButtonBuilder) dialogBuilder2));
import androidx.lifecycle.ViewModelProviders;
        builder.create().show();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * The dialog is shown only when a fragment manager is available. On success it opens the order
import androidx.lifecycle.ViewModelProviders;
     * success page for the current orderId.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public final void showImgVerifyDialog(String tip, Boolean readedFlag) {
import androidx.lifecycle.ViewModelProviders;
        ImgVerifyDialog imgVerifyDialog = ImgVerifyDialog.newInstance(groupPhone, tip, orderId, cTime, totalPrice + "", readedFlag);
import androidx.lifecycle.ViewModelProviders;
        imgVerifyDialog.setCallback(new ImgVerifyDialog.ImgVerifyCallback() {
import androidx.lifecycle.ViewModelProviders;
            @Override
import androidx.lifecycle.ViewModelProviders;
            public void onSuccess() {
import androidx.lifecycle.ViewModelProviders;
                ((IKeyCustomerOrder) ServiceLocator.get(IKeyCustomerOrder.class)).orderSuccess(orderId);
import androidx.lifecycle.ViewModelProviders;
            }
import androidx.lifecycle.ViewModelProviders;
        });
import androidx.lifecycle.ViewModelProviders;
        ij fragmentManager = getFragmentManager();
import androidx.lifecycle.ViewModelProviders;
        if(fragmentManager != null) {
import androidx.lifecycle.ViewModelProviders;
            imgVerifyDialog.show(fragmentManager, "imgVerifyDialog");
import androidx.lifecycle.ViewModelProviders;
        }
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    @Override
import androidx.lifecycle.ViewModelProviders;
    public void onForgetPassword() {
import androidx.lifecycle.ViewModelProviders;
        NcLog.d("dev onEnterPayPasswordForget");
import androidx.lifecycle.ViewModelProviders;
        payPasswordView.reset();
import androidx.lifecycle.ViewModelProviders;
        ((IKeyCustomerRouterCenter) ServiceLocator.get(IKeyCustomerRouterCenter.class)).navigateWithUrl(UrlMap.forgetPayPasswordUrl);
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * The entered password is not forwarded: only orderId is sent with the pay request.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    @Override
import androidx.lifecycle.ViewModelProviders;
    public void onPasswordComplete(String password) {
import androidx.lifecycle.ViewModelProviders;
        NcLog.d("dev onEnterPayPasswordComplete");
import androidx.lifecycle.ViewModelProviders;
        payPasswordView.reset();
import androidx.lifecycle.ViewModelProviders;
        requestPay(orderId);
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    @Override
import androidx.lifecycle.ViewModelProviders;
    public void onClose() {
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    @Override
import androidx.lifecycle.ViewModelProviders;
    public void onKeyPressed(int n) {
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * Returning true keeps the keyboard from closing, and the entered digits are cleared each
import androidx.lifecycle.ViewModelProviders;
     * time.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    @Override
import androidx.lifecycle.ViewModelProviders;
    public boolean isCloseBlocked() {
import androidx.lifecycle.ViewModelProviders;
        payPasswordView.reset();
import androidx.lifecycle.ViewModelProviders;
        return true;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public final void requestPay(String orderId) {
import androidx.lifecycle.ViewModelProviders;
        viewModel.requestPay(new OrderIdParam(orderId));
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    /**
import androidx.lifecycle.ViewModelProviders;
     * Checks whether the order can be cancelled; the answer arrives in handleCancelableState.
import androidx.lifecycle.ViewModelProviders;
     */
import androidx.lifecycle.ViewModelProviders;
    public final void refreshOrders() {
import androidx.lifecycle.ViewModelProviders;
        showLoadingDialog();
import androidx.lifecycle.ViewModelProviders;
        viewModel.loadCancelableState(new OrderDetailParam(orderId));
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static Activity getActivityForDialog(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        return orderListFragment.activity;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static Activity getActivityForDialogB(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        return orderListFragment.activity;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static Activity getActivityForDialogC(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        return orderListFragment.activity;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static void confirmReceiptStatic(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        orderListFragment.confirmReceipt();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static OrderActionPopup getActionPopup(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        return orderListFragment.actionPopup;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static OrderActionPopup setActionPopup(OrderListFragment orderListFragment, OrderActionPopup actionPopup) {
import androidx.lifecycle.ViewModelProviders;
        return orderListFragment.actionPopup = actionPopup;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static Activity getActivityForPopup(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        return orderListFragment.activity;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static void openProductList(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        orderListFragment.openProductList();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static void openBuyAgainList(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        orderListFragment.openBuyAgainList();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static Activity getActivityForDensity(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        return orderListFragment.activity;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static void requestPay(OrderListFragment orderListFragment, String orderId) {
import androidx.lifecycle.ViewModelProviders;
        orderListFragment.requestPay(orderId);
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static void refreshOrders(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        orderListFragment.refreshOrders();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static void loadOrderDetail(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        orderListFragment.loadOrderDetail();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static void checkOrder(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        orderListFragment.checkOrder();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static double setTotalPrice(OrderListFragment orderListFragment, double var1) {
import androidx.lifecycle.ViewModelProviders;
        return orderListFragment.totalPrice = var1;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static String setGroupPhone(OrderListFragment orderListFragment, String var) {
import androidx.lifecycle.ViewModelProviders;
        return orderListFragment.groupPhone = var;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static String setCTime(OrderListFragment orderListFragment, String var) {
import androidx.lifecycle.ViewModelProviders;
        return orderListFragment.cTime = var;
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static void sendVerifyCode(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        orderListFragment.sendVerifyCodeRequest();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static void showImgVerifyDialogStatic(OrderListFragment orderListFragment, String tips, Boolean readed) {
import androidx.lifecycle.ViewModelProviders;
        orderListFragment.showImgVerifyDialog(tips, readed);
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static void showSendCodeDialogStatic(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        orderListFragment.showSendCodeDialog();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static void loadMoreOrders(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        orderListFragment.loadMoreOrders();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
    public static void postFinishRefresh(OrderListFragment orderListFragment) {
import androidx.lifecycle.ViewModelProviders;
        orderListFragment.postFinishRefresh();
import androidx.lifecycle.ViewModelProviders;
    }
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModelProviders;
}

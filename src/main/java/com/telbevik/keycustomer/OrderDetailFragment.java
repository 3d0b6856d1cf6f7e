/*
 * Shows the detail screen for one order. It fetches the order through an activity-scoped view
 * model and rebuilds its content from each result. The view model's LiveData streams drive the
 * screen. The detail stream rebuilds the sub-order, footer, receive-info and summary views and the
 * bottom buttons. The action, cancel, payment and verification streams open dialogs, show toasts
 * or navigate elsewhere. Button taps arrive in onButtonClick with an order position, which it
 * resolves into currentOrder before any dialog reads it. Order id, group phone, confirm type and
 * tips come from the arguments written by newInstance, and onStart refetches each time the screen
 * starts.
 */
package com.telbevik.keycustomer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telbevik.android.cms.utils.SchemeUrlUtil;
import com.telbevik.keycustomer.domain.KeyValue;
import com.telbevik.keycustomer.domain.MyOrderItem;
import com.telbevik.keycustomer.domain.OrderDetail;
import com.telbevik.keycustomer.domain.OrderDetailAmountInfo;
import com.telbevik.keycustomer.domain.OrderDetailReceiveInfo;
import com.telbevik.keycustomer.domain.OrderDetailV2Result;
import com.telbevik.keycustomer.domain.OrderInfo;
import com.telbevik.keycustomer.domain.OrderTrackingInfo;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.OrderCancelableStateResult;
import com.telbevik.keycustomer.prefs.UserSp;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.main.IKeyCustomerMain;
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder;
import com.telbevik.keycustomer.router.phone.IKeyCustomerPhone;
import com.telbevik.keycustomer.router.user.IKeyCustomerUser;
import com.telbevik.keycustomer.ui.order.detail.OrderDetailActivity;
import com.telbevik.keycustomer.ui.order.detail.OrderDetailButtons;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckStandResult;
import com.telbevik.uikit.defaultview.ShowErrorView;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OrderDetailFragment extends BaseFragment2<OrderDetailActivity.OrderDetailArgs> implements OrderDetailButtons.ButtonClickListener {
    /**
     * Stateless holder for the factory method; the static newInstance forwards to it.
     */
    public static final Companion Companion = new Companion();
    /**
     * Assigned in onCreateView; every UI update goes through it, so it must not be used before the
     * view exists.
     */
    public OrderDetailV2Binding binding;
    /**
     * Value 2 makes the first non-null detail result open the code confirm dialog; it is then
     * reset to 0 so later refreshes do not reopen it.
     */
    public Integer confirmType = 0;
    /**
     * Resolved from position on each button click; the send-code and image verification dialogs
     * read the order id, order time and amount from it, so they reflect the last tapped order.
     */
    public OrderDetail currentOrder;
    public OrderDetailViewModel viewModel;
    // position reported by the buttons of the parent order
    public final int noOrderPosition = -888;
    /**
     * Written to saved state and restored in onViewCreated; every fetch uses it.
     */
    public String orderId = "";
    /**
     * Taken from arguments, or from the fetched order's info when still null or empty; passed to
     * the image verification dialog.
     */
    public String groupPhone = "";
    public String confirmCheckTips = "";
    /**
     * Latest bound result; getCurrentOrder resolves click positions against it.
     */
    public OrderDetailV2Result orderDetailV2;
    /**
     * Position from the last button click: either an index into the sub-order list or
     * noOrderPosition.
     */
    public int position;
    public HashMap viewCache;

    public OrderDetailFragment() {
    }

    /**
     * Maps position to an order. An index inside the sub-order list picks that sub-order,
     * noOrderPosition picks the parent order, and anything else gives null. With three sub-orders,
     * position 2 gives the third one, 3 gives null and -888 gives the parent.
     */
    public final OrderDetail getCurrentOrder() {
        int currentPosition = this.position;
        if (currentPosition >= 0) {
            List<OrderDetail> orderListInfo = this.orderDetailV2.getOrderListInfo();
            if (currentPosition < orderListInfo.size()) {
                return this.orderDetailV2.getOrderListInfo().get(this.position);
            }
        }
        if (this.position == this.noOrderPosition) {
            return this.orderDetailV2.getOrder();
        }
        return null;
    }

    /**
     * A missing order or id still opens logistics, with an empty id.
     */
    public final void openLogistics(OrderDetail order) {
        String orderId;
        if (order == null || (orderId = order.getOrder_id()) == null) {
            orderId = "";
        }
        ServiceLocator.get(IKeyCustomerOrder.class).logisticsInfo(orderId);
    }

    /**
     * Differs from openProductList only in passing 1 instead of 0 as the second argument.
     */
    public final void openProductListEnabled(String orderId) {
        ServiceLocator.get(IKeyCustomerUser.class).productList(orderId, 1);
    }

    public final void openProductList(String orderId) {
        ServiceLocator.get(IKeyCustomerUser.class).productList(orderId, 0);
    }

    /**
     * Only starts the fetch; the result arrives through orderDetailLiveData and loadingLiveData,
     * both observed in observeViewModel.
     */
    public final void loadOrderDetail() {
        this.viewModel.fetchOrderDetail(this.orderId);
    }

    /**
     * Shows the price bar only for orders whose view status is unpaid; any other status, or a null
     * order, hides the whole bar.
     */
    public final void updateOrderPrice(OrderDetail order) {
        if (order != null && "unpaid".equals(order.getView_order_status())) {
            OrderDetailAmountInfo orderAmount = order.getOrder_amount();
            RelativeLayout orderPrice = this.binding.llOrderPrice;
            orderPrice.setVisibility(View.VISIBLE);
            TextView orderAmountView = this.binding.tvOrderAmount;
            // The total is formatted even when the amount info is missing; the formatter then
            // receives null.
            orderAmountView.setText(PriceFormatter.format(orderAmount != null ? orderAmount.getTotal_amount() : null));
            // The freight label is shown only for a non-empty fee; for example, fee 5.00 gives the
            // fixed prefix followed by 5.00. The return skips the hide step below.
            if (orderAmount != null && orderAmount.getFreight_fee() != null) {
                CharSequence freightFee = orderAmount.getFreight_fee();
                if (freightFee.length() > 0) {
                    TextView freightView = this.binding.tvOrderfreight;
                    freightView.setText("含运费" + orderAmount.getFreight_fee());
                    TextView freightView2 = this.binding.tvOrderfreight;
                    freightView2.setVisibility(View.VISIBLE);
                    return;
                }
            }

            // Reached when the fee is missing or empty, so a freight label left from an earlier
            // bind is hidden.
            TextView freightView = this.binding.tvOrderfreight;
            freightView.setVisibility(View.GONE);
        } else {
            RelativeLayout orderPrice = this.binding.llOrderPrice;
            orderPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the bar as the parent order's buttons: noOrderPosition makes onButtonClick resolve the
     * parent order, and this fragment receives the clicks.
     */
    public final void updateBottomButtons(List<? extends MyOrderItem.ButtonComponents> buttonsItems) {
        this.binding.bottomButtons.bindButtons(buttonsItems, false);
        this.binding.bottomButtons.setOrderPosition(this.noOrderPosition);
        this.binding.bottomButtons.setOnButtonClickListener(this);
        // Checked after binding, so the divider line follows whatever visibility the bar has once
        // the buttons are bound.
        ViewGroup bottomButtons = this.binding.bottomButtons;
        if (bottomButtons.getVisibility() == View.VISIBLE) {
            View buttonLine = this.binding.buttonLine;
            buttonLine.setVisibility(View.VISIBLE);
        } else {
            View buttonLine = this.binding.buttonLine;
            buttonLine.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole content area from a fresh result and stores it for getCurrentOrder;
     * binding again replaces the earlier views instead of appending to them.
     */
    public final void bindOrderDetail(OrderDetailV2Result orderv2Detail) {
        this.orderDetailV2 = orderv2Detail;
        // The top message is shown only when it is non-null and non-empty.
        if (orderv2Detail.getTopMsg() != null && ((CharSequence) orderv2Detail.getTopMsg()).length() > 0) {
            TextView fatherTitle = this.binding.tvFatherTitle;
            fatherTitle.setText(orderv2Detail.getTopMsg());
            TextView fatherTitle2 = this.binding.tvFatherTitle;
            fatherTitle2.setVisibility(View.VISIBLE);
        } else {
            TextView fatherTitle = this.binding.tvFatherTitle;
            fatherTitle.setVisibility(View.GONE);
        }

        // Clearing first keeps repeated results from stacking duplicate views.
        this.binding.llContainer.removeAllViews();
        int index = 0;
        // One item view per sub-order, each given its index and the total count; for example, two
        // sub-orders produce views at indices 0 and 1, each with count 2.
        for (OrderDetail subOrder : orderv2Detail.getOrderListInfo()) {
            LinearLayout container = this.binding.llContainer;
            List<OrderDetail> orderListInfo = orderv2Detail != null ? orderv2Detail.getOrderListInfo() : null;
            int orderCount = orderListInfo != null ? orderListInfo.size() : 0;
            Context context = this.requireContext();
            container.addView(new OrderDetailItemView(index, subOrder, orderCount, this, context));
            index++;
        }

        // The footer, receive-info and summary views are appended after all sub-order views, in
        // that order, and all of them read the parent order.
        LinearLayout footerContainer = this.binding.llContainer;
        OrderDetail footerOrder = orderv2Detail != null ? orderv2Detail.getOrder() : null;
        int orderCount = 0;
        if (orderv2Detail != null) {
            List<OrderDetail> orderListInfo = orderv2Detail.getOrderListInfo();
            if (orderListInfo != null) {
                orderCount = orderListInfo.size();
            }
        }
        Context footerContext = this.requireContext();
        footerContainer.addView(new OrderFooterView(footerOrder, orderCount, footerContext));

        LinearLayout receiveContainer = this.binding.llContainer;
        OrderDetail receiveOrder;
        OrderDetailReceiveInfo receiveInfo;
        if (orderv2Detail != null && (receiveOrder = orderv2Detail.getOrder()) != null) {
            receiveInfo = receiveOrder.getReceive_info();
        } else {
            receiveInfo = null;
        }
        Context receiveContext = this.requireContext();
        receiveContainer.addView(new ReceiveInfoView(receiveInfo, receiveContext));

        LinearLayout summaryContainer = this.binding.llContainer;
        OrderDetail summaryOrder = orderv2Detail != null ? orderv2Detail.getOrder() : null;
        Context summaryContext = this.requireContext();
        summaryContainer.addView(new OrderSummaryView(summaryOrder, summaryContext));

        OrderDetail buttonOrder;
        MyOrderItem.Components components;
        List<? extends MyOrderItem.ButtonComponents> buttons;
        // A missing parent order, components or button list falls back to an empty list, so
        // bindButtons always receives a list.
        if (orderv2Detail == null || (buttonOrder = orderv2Detail.getOrder()) == null
                || (components = buttonOrder.getComponents()) == null
                || (buttons = components.getButton()) == null) {
            buttons = Collections.emptyList();
        }
        this.updateBottomButtons(buttons);
        // Whether the price shows depends on the parent order's status and amounts, not on any
        // sub-order.
        this.updateOrderPrice(orderv2Detail != null ? orderv2Detail.getOrder() : null);
    }

    /**
     * Builds a two-button dialog around the server message. The order id comes from the cancelable
     * result rather than currentOrder, and is empty when the data or id is missing.
     */
    public final void showCancelOrderDialog(String msg, OrderCancelableStateResult result) {
        OrderCancelableStateResult.Data data = result.getData();
        String cancelOrderId;
        if (data == null || (cancelOrderId = data.getOrderId()) == null) {
            cancelOrderId = "";
        }

        final String orderId = cancelOrderId;
        AlertDialogBuilder.DialogBuilder dialog = AlertDialogBuilder.create(this.getContext());
        BaseBuilder message = DialogHelper.createMessageStyle(this.getContext());
        message.setText(msg);
        dialog.setMessage(message);
        BaseBuilder cancelBuilder = DialogHelper.createSecondaryButton(this.getContext());
        cancelBuilder.setText("取消订单");
        DialogButton cancelButton = (DialogButton) cancelBuilder;
        // Confirming sends a tracking event and an analytics event, then navigates to the cancel
        // page with the id as the order_id parameter.
        cancelButton.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                String eventKey = "n.20.137." + orderId;
                OrderDetailFragment.this.tracker.track("https://app.example/order-detail?pageId=3446",
                        OrderDetailFragment.this.getPageId(), eventKey, "id:" + orderId);
                MobclickAgent.onEvent(OrderDetailFragment.this.activity, "orderCancelOrder");
                Map<String, String> map = new HashMap<>();
                map.put("order_id", orderId);
                ServiceLocator.get(IKeyCustomerRouterCenter.class)
                        .navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.cancelOrderUrl, map));
            }
        });
        dialog.addButton(cancelButton);
        BaseBuilder thinkBuilder = DialogHelper.createSecondaryButton(this.getContext());
        thinkBuilder.setText("我再想想");
        DialogButton thinkButton = (DialogButton) thinkBuilder;
        // The second button's listener does nothing.
        thinkButton.setOnClickListener(ThinkAgainClickListener.INSTANCE);
        dialog.addButton(thinkButton);
        dialog.show();
    }

    /**
     * Offers to send a verification code for currentOrder. Id, order time and amount are copied
     * into final locals when the dialog is built, so a later tap on another order does not change
     * what this dialog sends.
     */
    public final void showSendCodeDialog() {
        OrderDetail order = this.currentOrder;
        String currentOrderId;
        if (order == null || (currentOrderId = order.getOrder_id()) == null) {
            currentOrderId = "";
        }
        final String orderId = currentOrderId;

        OrderDetail receiveOrder = this.currentOrder;
        OrderDetailReceiveInfo receiveInfo;
        final String orderTime;
        if (receiveOrder != null && (receiveInfo = receiveOrder.getReceive_info()) != null) {
            orderTime = receiveInfo.getOrder_time();
        } else {
            orderTime = null;
        }

        OrderDetail amountOrder = this.currentOrder;
        String amount = null;
        if (amountOrder != null) {
            OrderDetailAmountInfo orderAmount = amountOrder.getOrder_amount();
            if (orderAmount != null) {
                amount = orderAmount.getCalculate_order_amount();
            }
        }
        final String totalAmount = amount;

        AlertDialogBuilder.DialogBuilder dialog = AlertDialogBuilder.create(this.getContext());
        BaseBuilder message = DialogHelper.createMessageBodyStyle(this.getContext());
        message.setText("此笔订单尚未发送验证码");
        dialog.setMessage(message);
        BaseBuilder cancelBuilder = DialogHelper.createGrayButton(this.getContext());
        cancelBuilder.setText("取消");
        DialogButton cancelButton = (DialogButton) cancelBuilder;
        // This listener does nothing.
        cancelButton.setOnClickListener(CancelClickListener.INSTANCE);
        dialog.addButton(cancelButton);
        BaseBuilder sendBuilder = DialogHelper.createSecondaryButton(this.getContext());
        sendBuilder.setText("发送验证码");
        DialogButton sendButton = (DialogButton) sendBuilder;
        sendButton.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                OrderDetailFragment.this.viewModel.sendVerifyCode(orderId, orderTime, totalAmount);
            }
        });
        dialog.addButton(sendButton);
        dialog.show();
    }

    /**
     * Opened from the detail observer when confirmType is 2. The send button requests a code with
     * the order time and amount that the observer took from the parent order.
     */
    public final void showCodeConfirmDialog(String tips, String groupPhone, final String orderTime, final String totalAmount, final String orderId) {
        AlertDialogBuilder.DialogBuilder dialog = AlertDialogBuilder.create(this.getContext());
        BaseBuilder message = DialogHelper.createMessageBodyStyle(this.getContext());
        message.setText(tips);
        dialog.setMessage(message);
        BaseBuilder cancelBuilder = DialogHelper.createGrayButton(this.getContext());
        cancelBuilder.setText("取消");
        // This button gets no listener.
        dialog.addButton((DialogButton) cancelBuilder);
        BaseBuilder sendBuilder = DialogHelper.createSecondaryButton(this.getContext());
        sendBuilder.setText("发送验证码");
        DialogButton sendButton = (DialogButton) sendBuilder;
        sendButton.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                OrderDetailFragment.this.viewModel.sendVerifyCode(orderId, orderTime, totalAmount);
            }
        });
        dialog.addButton(sendButton);
        dialog.show();
    }

    /**
     * Opens the image verification dialog fragment for currentOrder with the group phone, the
     * given message and status. On success, OrderSuccessCallback opens the order success page for
     * the same id.
     */
    public final void showImgVerifyDialog(String msg, boolean status) {
        OrderDetail order = this.currentOrder;
        String orderId;
        if (order == null || (orderId = order.getOrder_id()) == null) {
            orderId = "";
        }

        OrderDetail receiveOrder = this.currentOrder;
        OrderDetailReceiveInfo receiveInfo;
        String orderTime;
        if (receiveOrder != null && (receiveInfo = receiveOrder.getReceive_info()) != null) {
            orderTime = receiveInfo.getOrder_time();
        } else {
            orderTime = null;
        }

        OrderDetail amountOrder = this.currentOrder;
        OrderDetailAmountInfo orderAmount;
        String totalAmount;
        if (amountOrder != null && (orderAmount = amountOrder.getOrder_amount()) != null) {
            totalAmount = orderAmount.getCalculate_order_amount();
        } else {
            totalAmount = null;
        }

        ImgVerifyDialog dialog = ImgVerifyDialog.newInstance(this.groupPhone, msg, orderId, orderTime, totalAmount, status);
        dialog.setCallback(new OrderSuccessCallback(orderId));
        // Nothing is shown when no fragment manager is available.
        if (this.getFragmentManager() != null) {
            FragmentManager fragmentManager = this.getFragmentManager();
            dialog.show(fragmentManager, "imgVerifyDialog");
        }
    }

    /**
     * All observers are tied to the view lifecycle.
     */
    public final void observeViewModel(Context context) {
        // A null result only hides the content area and leaves the earlier views in place. A
        // non-null result shows the content, sends a page-view event with the order id and
        // rebuilds the views. It then takes order time and amount from the parent order for the
        // optional confirm dialog.
        this.viewModel.orderDetailLiveData().observe(this.getViewLifecycleOwner(), new Observer<OrderDetailV2Result>() {
            @Override
            public final void onChanged(OrderDetailV2Result result) {
                if (result == null) {
                    RelativeLayout content = OrderDetailFragment.this.binding.rlContent;
                    content.setVisibility(View.INVISIBLE);
                    return;
                }
                RelativeLayout content = OrderDetailFragment.this.binding.rlContent;
                content.setVisibility(View.VISIBLE);
                EventBuilder eventBuilder = OrderDetailFragment.this.getPageInfo().createEventBuilder();
                eventBuilder.setEventType(1);
                TrackParams params = new TrackParams();
                params.put("order_id", OrderDetailFragment.this.orderId);
                eventBuilder.setToPage(params);
                eventBuilder.send();
                OrderDetailFragment.this.bindOrderDetail(result);

                OrderDetail order = result.getOrder();
                OrderDetailReceiveInfo receiveInfo;
                String orderTime;
                if (order != null && (receiveInfo = order.getReceive_info()) != null) {
                    orderTime = receiveInfo.getOrder_time();
                } else {
                    orderTime = null;
                }
                OrderDetail amountOrder = result.getOrder();
                OrderDetailAmountInfo orderAmount;
                String totalAmount;
                if (amountOrder != null && (orderAmount = amountOrder.getOrder_amount()) != null) {
                    totalAmount = orderAmount.getCalculate_order_amount();
                } else {
                    totalAmount = null;
                }

                // A group phone from the arguments wins; the order's group phone is used only when
                // the field is null or empty.
                if (TextUtils.isEmpty(OrderDetailFragment.this.groupPhone)) {
                    String phone = null;
                    OrderDetail phoneOrder = result.getOrder();
                    if (phoneOrder != null) {
                        OrderInfo orderInfo = phoneOrder.getOrder_info();
                        if (orderInfo != null) {
                            phone = orderInfo.getGroup_phone();
                        }
                    }
                    OrderDetailFragment.this.groupPhone = phone;
                }

                // Opens the confirm dialog once; resetting to 0 keeps later refetches, such as the
                // one in onStart, from reopening it.
                Integer type = OrderDetailFragment.this.confirmType;
                if (type != null && type.intValue() == 2) {
                    OrderDetailFragment fragment = OrderDetailFragment.this;
                    fragment.showCodeConfirmDialog(fragment.confirmCheckTips, OrderDetailFragment.this.groupPhone, orderTime, totalAmount, OrderDetailFragment.this.orderId);
                    OrderDetailFragment.this.confirmType = 0;
                }
            }
        });

        // The spinner is shown only while no detail has arrived yet, so refetches do not cover
        // existing content. When loading ends, the content shows if data exists, and the network
        // error area shows otherwise. For example, a failed first fetch leaves the content
        // invisible and the error area visible.
        this.viewModel.loadingLiveData().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isLoading) {
                Object orderDetailResult = OrderDetailFragment.this.viewModel.orderDetailLiveData().getValue();
                boolean orderIsEmpty = orderDetailResult == null;
                if (Boolean.TRUE.equals(isLoading)) {
                    if (orderIsEmpty) {
                        OrderDetailFragment.this.showLoading();
                    }
                } else {
                    OrderDetailFragment.this.hideLoading();
                    RelativeLayout content = OrderDetailFragment.this.binding.rlContent;
                    content.setVisibility(orderIsEmpty ? View.INVISIBLE : View.VISIBLE);
                    FrameLayout networkError = OrderDetailFragment.this.binding.llNetworkError;
                    networkError.setVisibility(orderIsEmpty ? View.VISIBLE : View.GONE);
                }
            }
        });

        // ToastObserver shows the message and also posts a reconciliation refresh event.
        this.viewModel.toastLiveData().observe(this.getViewLifecycleOwner(), new ToastObserver());

        // ret 1 refreshes the cart, opens the shopping cart screen and finishes the host activity;
        // any other ret shows the error message as a toast.
        this.viewModel.orderActionLiveData().observe(this.getViewLifecycleOwner(), new Observer<BaseResult<?>>() {
            @Override
            public final void onChanged(BaseResult<?> baseResult) {
                if (baseResult == null) {
                    return;
                }
                if (baseResult.getRet() == 1) {
                    CartRemindManager.getInstance().refreshCart();
                    ServiceLocator.get(IKeyCustomerMain.class).shoppingart();
                    OrderDetailFragment.this.activity.finish();
                } else {
                    com.telbevik.keycustomer.domain.Error error = baseResult.getError();
                    DialogHelper.showToastText(error.getMsg());
                }
            }
        });

        // ret 1 with data opens the cancel confirmation with the server message, and ret 1 without
        // data does nothing. Any other ret shows the error and refetches the order, so the buttons
        // match the current state.
        this.viewModel.cancelableLiveData().observe(this.getViewLifecycleOwner(), new Observer<OrderCancelableStateResult>() {
            @Override
            public final void onChanged(OrderCancelableStateResult result) {
                if (result == null) {
                    return;
                }
                if (result.getRet() == 1) {
                    if (result.getData() != null) {
                        OrderCancelableStateResult.Data data = result.getData();
                        String msg = data.getMsg();
                        OrderDetailFragment.this.showCancelOrderDialog(msg, result);
                    }
                } else {
                    com.telbevik.keycustomer.domain.Error error = result.getError();
                    OrderDetailFragment.this.showErrorMessage(error.getMsg());
                    OrderDetailFragment.this.loadOrderDetail();
                }
            }
        });

        // ret 1 with data opens the pay center. The URL is the base URL with the method name
        // appended, and the key-value list becomes its parameters.
        this.viewModel.checkStandLiveData().observe(this.getViewLifecycleOwner(), new Observer<CheckStandResult>() {
            @Override
            public final void onChanged(CheckStandResult result) {
                if (result == null) {
                    return;
                }
                if (result.getRet() == 1 && result.getData() != null) {
                    CheckStandResult.Data data = result.getData();
                    List<KeyValue> params = data.getParam();
                    CheckStandResult.Data methodData = result.getData();
                    String method = methodData.getMethod();
                    Map getParams = new HashMap<>();
                    if (params != null && params.size() > 0) {
                        // A later entry with the same key overwrites an earlier one; a=1, b=2, a=3
                        // yields a=3 and b=2.
                        for (KeyValue item : params) {
                            String key = item.getKey();
                            String value = item.getValue();
                            getParams.put(key, value);
                        }
                    }
                    ServiceLocator.get(IKeyCustomerRouterCenter.class)
                            .navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.payCenterUrl + method, getParams));
                } else if (result.getRet() == 0 && result.getError() != null) {
                    com.telbevik.keycustomer.domain.Error error = result.getError();
                    DialogHelper.showToastText(error.getMsg());
                    com.telbevik.keycustomer.domain.Error codeError = result.getError();
                    if (codeError.getCode() == 5030) {
                        OrderDetailFragment.this.loadOrderDetail();
                    }
                }
            }
        });

        // ret 1 opens image verification with no message. Codes 5010 and 5002 open it with the
        // server message, while 5008 and any other code only show a toast.
        this.viewModel.codeVerifyLiveData().observe(this.getViewLifecycleOwner(), new Observer<BaseResult<?>>() {
            @Override
            public final void onChanged(BaseResult<?> result) {
                if (result == null) {
                    return;
                }
                if (result.getRet() == 1) {
                    OrderDetailFragment.this.showImgVerifyDialog("", true);
                } else {
                    com.telbevik.keycustomer.domain.Error error = result.getError();
                    if (error.getCode() == 5008) {
                        com.telbevik.keycustomer.domain.Error toastError = result.getError();
                        DialogHelper.showToastText(toastError.getMsg());
                    } else {
                        com.telbevik.keycustomer.domain.Error error1 = result.getError();
                        if (error1.getCode() == 5010) {
                            com.telbevik.keycustomer.domain.Error error2 = result.getError();
                            String msg = error2.getMsg();
                            OrderDetailFragment.this.showImgVerifyDialog(msg, true);
                        } else {
                            com.telbevik.keycustomer.domain.Error error2 = result.getError();
                            if (error2.getCode() == 5002) {
                                com.telbevik.keycustomer.domain.Error error3 = result.getError();
                                String msg = error3.getMsg();
                                OrderDetailFragment.this.showImgVerifyDialog(msg, true);
                            } else {
                                com.telbevik.keycustomer.domain.Error error3 = result.getError();
                                DialogHelper.showToastText(error3.getMsg());
                            }
                        }
                    }
                }
            }
        });

        // ret 1 and code 5012 open image verification with no message, and 5009 first offers to
        // send a code. Code 5008 and any other code show a toast, and a failure without an error
        // object is ignored.
        this.viewModel.errorLiveData().observe(this.getViewLifecycleOwner(), new Observer<BaseResult<?>>() {
            @Override
            public final void onChanged(BaseResult<?> result) {
                if (result == null) {
                    return;
                }
                if (result.getRet() == 1) {
                    OrderDetailFragment.this.showImgVerifyDialog("", true);
                } else if (result.getError() != null) {
                    com.telbevik.keycustomer.domain.Error error = result.getError();
                    if (error.getCode() == 5008) {
                        DialogHelper.showToastText(error.getMsg());
                    } else if (error.getCode() == 5009) {
                        OrderDetailFragment.this.showSendCodeDialog();
                    } else if (error.getCode() == 5012) {
                        OrderDetailFragment.this.showImgVerifyDialog("", true);
                    } else {
                        DialogHelper.showToastText(error.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Records the tapped position and resolves currentOrder before anything else, because the
     * actions below and the later dialogs read it. The switch picks the action by button id; a
     * null id runs no action and sends no click event.
     */
    @Override
    public void onButtonClick(View view, final MyOrderItem.ButtonComponents buttonComponents, int orderPosition) {
        this.position = orderPosition;
        this.currentOrder = this.getCurrentOrder();
        OrderDetail order = this.currentOrder;
        String currentOrderId;
        if (order == null || (currentOrderId = order.getOrder_id()) == null) {
            currentOrderId = "";
        }
        final String orderId = currentOrderId;
        OrderDetail receiveOrder = this.currentOrder;
        OrderDetailReceiveInfo receiveInfo;
        String orderTime;
        if (receiveOrder != null && (receiveInfo = receiveOrder.getReceive_info()) != null) {
            orderTime = receiveInfo.getOrder_time();
        } else {
            orderTime = null;
        }
        // holder so the confirm dialog callback can update the event key
        final String[] eventKey = {""};
        String buttonId = buttonComponents.getId();
        if (buttonId != null) {
            switch (buttonId) {
                case "btn_call_service": {
                    eventKey[0] = "n.3446.6285.0";
                    IKeyCustomerPhone phone = ServiceLocator.get(IKeyCustomerPhone.class);
                    FragmentActivity activity = this.getActivity();
                    if (activity == null) {
                        throw new NullPointerException();
                    }
                    phone.tel(activity, UrlMap.phoneCustomServiceUrl);
                    break;
                }
                case "btn_cancel":
                    eventKey[0] = "n.3446.6287.0";
                    this.viewModel.cancelOrder(orderId);
                    break;
                // btn_qc, btn_electron_delivery_list, btn_reconciliation_records,
                // btn_create_reconciliation, btn_nongcan and btn_after_sale never set a key, so
                // their taps are not tracked.
                case "btn_qc":
                    this.openProductList(orderId);
                    break;
                // Refund and trace both open logistics for the order; only their event keys
                // differ.
                case "btn_refund":
                    eventKey[0] = "n.3446.6910.0";
                    ServiceLocator.get(IKeyCustomerOrder.class).logisticsInfo(orderId);
                    break;
                case "btn_call_delivery": {
                    eventKey[0] = "n.3446.6292.0";
                    OrderDetail deliveryOrder = this.currentOrder;
                    OrderTrackingInfo trackingInfo;
                    String deliveryPhone;
                    if (deliveryOrder == null || (trackingInfo = deliveryOrder.getTracking_info()) == null
                            || (deliveryPhone = trackingInfo.getDelivery_phone()) == null) {
                        deliveryPhone = "";
                    }
                    // The call dialog opens only when a delivery phone exists; otherwise the tap
                    // only sends its click event.
                    if (deliveryPhone.length() > 0) {
                        PhoneUtil.INSTANCE.showCallDialog(view.getContext(), deliveryPhone);
                    }
                    break;
                }
                case "btn_delivery_confirm":
                    eventKey[0] = "n.3446.6296.0";
                    // The click event below is sent as this method returns, before the user
                    // answers, so it records the tap itself; only a positive answer calls
                    // confirmDelivery.
                    DialogHelper.showYesNoDialog(this.activity, "取消", "确认", "请仔细确认商品已全部收到且数量相符", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onPositiveButtonClick() {
                            eventKey[0] = "n.3446.6296.0";
                            OrderDetailFragment.this.viewModel.confirmDelivery(orderId);
                        }

                        @Override
                        public void onNegativeButtonClick() {
                        }
                    });
                    break;
                case "btn_electron_delivery_list":
                    // A non-empty URL is opened with the order id plus the city and company ids
                    // from user prefs; without a URL, the button's message is shown instead.
                    if (!TextUtils.isEmpty(buttonComponents.getUrl())) {
                        MainApp app = MainApp.getInstance();
                        UserSp userPrefs = app.getUserSp();
                        Map paramMap = new HashMap<>();
                        paramMap.put("order_id", orderId);
                        Object cityId = userPrefs.cityId().get();
                        paramMap.put("city_id", cityId);
                        Object companyId = userPrefs.companyId().get();
                        paramMap.put("company_id", companyId);
                        ServiceLocator.get(IKeyCustomerRouterCenter.class)
                                .navigateWithUrl(SchemeUrlUtil.composeUrl(buttonComponents.getUrl(), paramMap));
                    } else {
                        DialogHelper.showSingleConfirmDialog(this.activity, "知道了", buttonComponents.getMsg(), null);
                    }
                    break;
                // Untracked; the call dialog opens only when the proxy order user's phone is
                // non-empty.
                case "btn_contactsales": {
                    eventKey[0] = "";
                    OrderDetail salesOrder = this.currentOrder;
                    String mobile;
                    if (salesOrder == null || (mobile = salesOrder.getProxy_order_user_phone()) == null) {
                        mobile = "";
                    }
                    if (mobile.length() > 0) {
                        PhoneUtil.INSTANCE.showCallDialog(view.getContext(), mobile);
                    }
                    break;
                }
                case "btn_buy":
                    eventKey[0] = "n.3446.6286.0";
                    this.viewModel.buyAgain(orderId);
                    break;
                case "btn_pay":
                    eventKey[0] = "n.3446.6290.0";
                    this.viewModel.payOrder(orderId);
                    break;
                case "btn_reconciliation_records":
                    ServiceLocator.get(IKeyCustomerOrder.class).reconciliationRecords(orderId);
                    break;
                case "btn_trace":
                    eventKey[0] = "n.3446.6295.0";
                    ServiceLocator.get(IKeyCustomerOrder.class).logisticsInfo(orderId);
                    break;
                case "btn_create_reconciliation":
                    ServiceLocator.get(IKeyCustomerOrder.class).createReconciliation(orderId);
                    break;
                // Untracked; forwards the order time and id to the view model.
                case "btn_tobeconfirm":
                    eventKey[0] = "";
                    this.confirmToBeConfirmed(orderTime, orderId);
                    break;
                // The event key depends on the exact button text. Any other text leaves it empty,
                // so the evaluate page still opens but the tap is not tracked.
                case "btn_evaluate": {
                    if (buttonComponents.getText().equals("评价详情")) {
                        eventKey[0] = "n.3446.6911.0";
                    } else if (buttonComponents.getText().equals("交易评价")) {
                        eventKey[0] = "n.3446.6294.0";
                    }
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("order_id", orderId);
                    ServiceLocator.get(IKeyCustomerRouterCenter.class)
                            .navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.evaluateUrl, paramMap));
                    break;
                }
                case "btn_nongcan":
                    this.openProductListEnabled(orderId);
                    break;
                // The reverse of the delivery-list test: an empty message opens the return page
                // with order, city and company ids, and a non-empty message is shown instead.
                case "btn_after_sale":
                    if (TextUtils.isEmpty(buttonComponents.getMsg())) {
                        MainApp app = MainApp.getInstance();
                        UserSp userPrefs = app.getUserSp();
                        Map paramMap = new HashMap<>();
                        paramMap.put("order_id", orderId);
                        Object cityId = userPrefs.cityId().get();
                        paramMap.put("city_id", cityId);
                        Object companyId = userPrefs.companyId().get();
                        paramMap.put("company_id", companyId);
                        ServiceLocator.get(IKeyCustomerRouterCenter.class)
                                .navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.askReturnUrl, paramMap));
                    } else {
                        DialogHelper.showSingleConfirmDialog(this.activity, "知道了", buttonComponents.getMsg(), null);
                    }
                    break;
                default:
                    break;
            }
        }

        // Tracked clicks carry the order id and the status name, with an empty string when the
        // status is missing.
        if (eventKey[0].length() > 0) {
            ClickTrackEvent event = TrackHelper.trackClick(view);
            event.setEventKey(eventKey[0]);
            TrackParams params = new TrackParams();
            params.put("order_id", orderId);
            String statusName = "";
            OrderDetail statusOrder = this.currentOrder;
            if (statusOrder != null) {
                String orderStatusName = statusOrder.getOrder_status_name();
                if (orderStatusName != null) {
                    statusName = orderStatusName;
                }
            }
            params.put("order_status_code", statusName);
            event.setParams(params);
            event.send();
        }
    }

    /**
     * The detail observer builds its page-view event from this page info.
     */
    @Override
    public PageInfo getPageInfo() {
        return new PageInfo(3446, "https://app.example/order-detail", false);
    }

    /**
     * The view model is scoped to the host activity, so it outlives this fragment's view. Anything
     * in the same activity that asks for the same class gets this instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = ViewModelProviders.of(this.requireActivity()).get(OrderDetailViewModel.class);
    }

    /**
     * Not attached to the container here; the fragment manager adds the returned root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OrderDetailV2Binding orderBinding = OrderDetailV2Binding.inflate(inflater, container, false);
        this.binding = orderBinding;
        return orderBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The saved id takes precedence over the arguments when onViewCreated runs after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("order_id", this.orderId);
    }

    /**
     * Refetches every time the fragment starts, so returning from payment, cancel or other pages
     * shows current data. Observers are already registered by then, because onViewCreated runs
     * earlier.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.loadOrderDetail();
    }

    /**
     * Resolves the order id from saved state first, then from the arguments, else empty. It then
     * reads the remaining arguments, registers the observers and wires the back and reload
     * controls.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        String id = "";
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("order_id", "");
        } else {
            Bundle args = this.getArguments();
            if (args != null) {
                String argId = args.getString("order_id");
                if (argId != null) {
                    id = argId;
                }
            }
        }
        this.orderId = id;

        Bundle phoneArgs = this.getArguments();
        this.groupPhone = phoneArgs != null ? phoneArgs.getString("groupPhone") : null;
        Bundle typeArgs = this.getArguments();
        // getInt yields 0 when the key is missing, which means no confirm dialog.
        Integer type = typeArgs != null ? typeArgs.getInt("confirmType") : null;
        if (type == null) {
            throw new NullPointerException();
        }
        this.confirmType = type;
        Bundle tipsArgs = this.getArguments();
        this.confirmCheckTips = tipsArgs != null ? tipsArgs.getString("confirmCheckTips") : null;
        // Registered after the fields above are set, because the detail observer reads groupPhone,
        // confirmType and confirmCheckTips.
        this.observeViewModel(context);

        // Back closes the whole host activity.
        this.binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                Activity act = OrderDetailFragment.this.getActivity();
                if (act != null) {
                    act.finish();
                }
            }
        });
        // Reload from the error view refetches the same order id.
        this.binding.showErrorView.setReloadListener(new ShowErrorView.ReloadListener() {
            @Override
            public final void onReload() {
                OrderDetailFragment.this.loadOrderDetail();
            }
        });
    }

    public final void confirmToBeConfirmed(String orderTime, String orderId) {
        this.viewModel.confirmToBeConfirmed(orderTime, orderId);
    }

    /**
     * Empties the view cache if one exists; onDestroyView calls it after the view is torn down.
     */
    public void clearCachedViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    @Override
    public String getPageUrl() {
        return "https://app.example/order-detail";
    }

    /**
     * The argument keys written by the factory must match the keys onViewCreated reads: order_id,
     * groupPhone, confirmType and confirmCheckTips.
     */
    public static OrderDetailFragment newInstance(String orderId, String groupPhone, int confirmType, String confirmCheckTips) {
        return Companion.newInstance(orderId, groupPhone, confirmType, confirmCheckTips);
    }

    public static final class Companion {
        public Companion() {
        }

        public final OrderDetailFragment newInstance(String orderId, String groupPhone, int confirmType, String confirmCheckTips) {
            Bundle args = new Bundle();
            OrderDetailFragment fragment = new OrderDetailFragment();
            args.putString("order_id", orderId);
            args.putString("groupPhone", groupPhone);
            args.putInt("confirmType", confirmType);
            args.putString("confirmCheckTips", confirmCheckTips);
            // The arguments attached here are the only source of group phone, confirm type and
            // tips in onViewCreated.
            fragment.setArguments(args);
            return fragment;
        }
    }
}

/*
 * Runs the order settlement screen. It reads the cart snapshot id, trade mode and goods list from
 * the activity arguments or the intent, then asks SettlementViewModel for a settlement. The
 * returned address, goods cards, pay ways, coupons, amounts, VIP banner and delivery-list choice
 * are bound into views looked up once in bindViews. User changes (coupon, address, pay way,
 * delivery time) go back through submitSettleAction; their responses arrive on a separate LiveData
 * stream that may raise a confirmation dialog before rebinding. Submitting runs an access check,
 * then createOrder, then routes by the orders' payment types to the check stand, the success page,
 * the order detail or a payment-result dialog. State such as goodsCoupon, freightCoupon,
 * couponIds, address, goodsPayWays, cartSnapshotId and pendingData is shared by the binders, click
 * handlers and activity results, and later binds overwrite it.
 */
package com.telbevik.keycustomer.ui.order.settlement;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.telbevik.android.cms.utils.SchemeUrlUtil;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.BlankItem;
import com.telbevik.keycustomer.BlankSpec;
import com.telbevik.keycustomer.CartRefreshEvent;
import com.telbevik.keycustomer.CartRemindManager;
import com.telbevik.keycustomer.ClickTrackEvent;
import com.telbevik.keycustomer.DeliveryListDialog;
import com.telbevik.keycustomer.DeliveryMsgItem;
import com.telbevik.keycustomer.DeliveryTimePopup;
import com.telbevik.keycustomer.DensityUtils2;
import com.telbevik.keycustomer.DialogHelper;
import com.telbevik.keycustomer.EventBuilder;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.FreightPopup;
import com.telbevik.keycustomer.Logger2;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.MallBottomSheet;
import com.telbevik.keycustomer.MessageDialog;
import com.telbevik.keycustomer.OrdersRefreshEvent;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.PayWaysDialog;
import com.telbevik.keycustomer.PriceFormatter;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.SettlementViewModel;
import com.telbevik.keycustomer.SpanBuilder;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.TextDialogAction;
import com.telbevik.keycustomer.TrackHelper;
import com.telbevik.keycustomer.TrackParams;
import com.telbevik.keycustomer.UrlMap;
import com.telbevik.keycustomer.ViewUtils2;
import com.telbevik.keycustomer.domain.KeyValue;
import com.telbevik.keycustomer.domain.PaySsuItem;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telbevik.keycustomer.net.params.OrderIdParam;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.MCRouterInjector;
import com.telbevik.keycustomer.router.main.IKeyCustomerMain;
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder;
import com.telbevik.keycustomer.router.phone.IKeyCustomerPhone;
import com.telbevik.keycustomer.ui.order.settlement.bean.AccessAppResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckStandResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.CreateOrderParam;
import com.telbevik.keycustomer.ui.order.settlement.bean.OrderResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.SnapshotIdResult;
import com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.NewCoupon;
import com.telbevik.keycustomer.view.widget.AlwaysMarqueeTextView;
import com.telbevik.keycustomer.view.widget.EnterPayPassword;
import androidx.lifecycle.ViewModelProviders;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.telbevik.lib.ui.widget.TitleActionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单结算页
 */
public class OrderSettlementNewActivity extends BaseActivity<OrderSettlementNewActivity.SettlementParams> implements View.OnClickListener, EnterPayPassword.PayPasswordListener, TitleActionBar.OnBackClickListener, DeliveryTimePopup.OnDeliveryTimeSelectListener {
    /**
     * Created in initData. The settlement, update, access, order, check-stand and snapshot
     * requests all go through it, and their results come back on its LiveData fields observed in
     * observeViewModel.
     */
    public SettlementViewModel viewModel;
    public TitleActionBar titleBar;
    public TextView receiverName;
    public TextView receiverAddress;
    public TextView receiverCompany;
    public TextView receiverPhone;
    public TextView reviewMsgText;
    public AlwaysMarqueeTextView payTipText;
    public PayWaysDialog payWaysDialog;
    public TextView payWayText;
    public ConstraintLayout deliveryTypeLayout2;
    public TextView deliveryTypeText;
    public int deliveryListType; // 发货单类型
    /**
     * Last non-null delivery list seen. A later response without one leaves this value and the
     * chooser state unchanged.
     */
    public SettleResult.Data.DeliveryListBean deliveryList;
    public ImageView payWayArrow;
    public LinearLayout goodsContainer;
    public TextView goodsCouponText;
    public RelativeLayout goodsCouponLayout;
    public RelativeLayout freightCouponLayout;
    public TextView freightCouponText;
    public TextView priceTypeText;
    public TextView goodsAmountText;
    public TextView packageAmountText;
    public TextView packageDepositLabel;
    public RelativeLayout freightFeeLayout;
    public TextView freightFeeText;
    /**
     * Coupon id string rebuilt from scratch by bindCoupons with
     * SettlementViewModel.appendCouponId, and passed to every updateSettlement call.
     */
    public String couponIds;
    public TextView subtotalText;
    public TextView goodsDiscountText;
    public TextView discountText;
    public TextView payableText;
    public EnterPayPassword payPasswordView;

    public LinearLayout contentLayout;
    public LinearLayout loadingLayout;
    public PageInfo pageTracker;
    /**
     * Starts as the id from the page arguments. bindGoodsList replaces it with the id in each
     * settlement response, and later loads, updates, coupon choosers and createOrder use the
     * replaced value.
     */
    public String cartSnapshotId;
    public String tradeMode; //交易方式
    public SettlementParams settlementParams; //页面参数
    public List<PaySsuItem> ssuList; //下单商品
    /**
     * When non-empty, the pay button first shows a confirmation dialog with this text before
     * submitting.
     */
    public String goodsWarningMsg;
    public NewCoupon goodsCoupon; // 优惠券
    public NewCoupon freightCoupon; // 运费抵扣券
    /**
     * Updated only when the response also carries amount info. It is read by the freight help
     * icon, which opens the popup only for a non-empty list.
     */
    public List<SettleResult.Freight> freights; // 运费凭证
    public FreightPopup freightPopup; // 运费凭证
    /**
     * Shared singleton from CartRemindManager.getInstance(). It is used only to call refreshCart
     * after an order is placed or a snapshot refresh fails.
     */
    public CartRemindManager loadingDialog;
    /**
     * Set only by bindAddress. createOrder reads its address id, so a settlement with an address
     * must have been bound before an order can be created.
     */
    public SettleResult.Address address;
    public SettleResult.GoodsPayWays goodsPayWays;
    /**
     * Filled by onPasswordComplete and sent with createOrder. It is cleared to null when the
     * password pad is dismissed by back or isCloseBlocked, so an order submitted without the pad
     * carries no password.
     */
    public String payPassword;
    /**
     * Passed unchanged to the coupon chooser and to every updateSettlement call.
     */
    public int billingType;
    /**
     * Repayment page opened from the error-3400 dialog. An empty value makes that button do
     * nothing.
     */
    public String debtUrl;
    public RelativeLayout packageLayout;
    /**
     * Non-empty makes the price-type label clickable with an icon, and its click shows this text
     * in a dialog.
     */
    public String priceTypeMsg;
    public TextView returnPackText;
    /**
     * Static, so it holds the last freight fee bound by any instance of this activity, as the raw
     * server string rather than the formatted one.
     */
    public static String freightFee; // 运费
    public RelativeLayout telbevikFreightLayout;
    public TextView telbevikFreightTop;
    public TextView telbevikFreightTopMsg;
    public TextView telbevikFreightFeeText;
    public ImageView telbevikFreightHelp;
    public RelativeLayout jisudaFreightLayout;
    public RelativeLayout jisudaDiscountLayout;
    public TextView jisudaFreightText;
    public TextView jisudaDiscountText;
    public DeliveryTimePopup deliveryPopup;   //配送时间弹窗
    public RelativeLayout vipLayout;
    public TextView vipTitleText;
    public ImageView vipTitleImage;
    public TextView vipPromoteTextView;


    /**
     * Response data held back while the message-5008 dialog lets the user reselect a goods coupon.
     * onActivityResult binds it and clears it when the chooser returns with the coupon unchanged.
     */
    public SettleResult.Data pendingData = null;

    /**
     * Left empty; closing the password pad needs no extra handling here.
     */
    @Override
    public void onClose() {
    }

    /**
     * Left empty; key presses on the password pad are not tracked here.
     */
    @Override
    public void onKeyPressed(int keyCode) {

    }

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * 页面参数
     */
    public static class SettlementParams extends BaseParams.ActivityArgsHolder implements Serializable {

        /**
         * 快照id
         */
        private String cart_snapshot_id;
        /**
         * 交易方式
         */
        private String trade_mode;

        /**
         * 下单商品参数
         */
        private List<PaySsuItem> ssu_list;

        /**
         * Leaves ssu_list null, so loadSettlement then passes a null goods list.
         */
        public SettlementParams(String appFromUrl, String cart_snapshot_id, String trade_mode) {
            super(appFromUrl);
            this.cart_snapshot_id = cart_snapshot_id;
            this.trade_mode = trade_mode;
        }

        /**
         * Carries the chosen cart goods, forwarded to loadSettlement as ssuList.
         */
        public SettlementParams(String appFromUrl, String cart_snapshot_id, String trade_mode, List<PaySsuItem> shopcartGoodsList) {
            super(appFromUrl);
            this.cart_snapshot_id = cart_snapshot_id;
            this.trade_mode = trade_mode;
            this.ssu_list = shopcartGoodsList;
        }

        public String getCart_snapshot_id() {

            return cart_snapshot_id;
        }

        public List<PaySsuItem> getSsu_list() {
            return ssu_list;
        }

        public String getTrade_mode() {
            return trade_mode;
        }

        public void setCart_snapshot_id(String cart_snapshot_id) {
            this.cart_snapshot_id = cart_snapshot_id;
        }

        public void setSsu_list(List<PaySsuItem> ssu_list) {
            this.ssu_list = ssu_list;
        }

        public void setTrade_mode(String trade_mode) {
            this.trade_mode = trade_mode;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.white, R.color.white, false);
        setContentView(R.layout.activity_new_order_settlement);
        // bindViews must come first: initTitleBar uses titleBar, and initData starts observers and
        // a load whose callbacks write into the bound views.
        bindViews();
        initTitleBar();
        initData();
    }

    /**
     * Resolves the page inputs, then creates the view model, attaches observers, and only then
     * starts the first settlement load.
     */
    public final void initData() {
        pageTracker = createPageInfo();
        settlementParams = getActivityArgs();
        if (settlementParams != null) {
            cartSnapshotId = settlementParams.getCart_snapshot_id();
            tradeMode = settlementParams.getTrade_mode();
            ssuList = settlementParams.getSsu_list();
        } else {
            // Router fallback: the same three inputs come from plain intent extras. Missing extras
            // leave the ids null and ssuList null.
            cartSnapshotId = MCRouterInjector.getString(getIntent(), "cart_snapshot_id");
            tradeMode = MCRouterInjector.getString(getIntent(), "trade_mode");
            // Unchecked cast of a Serializable extra; a missing extra yields null.
            ssuList = (List<PaySsuItem>) getIntent().getSerializableExtra("ssu_list");
        }
        viewModel = ViewModelProviders.of(this).get(SettlementViewModel.class);
        observeViewModel();
        loadSettlement();
    }

    /**
     * Page tracking info kept in pageTracker and used to build the leave-dialog events.
     */
    @Override
    public PageInfo createPageInfo() {
        return new PageInfo(3464, "https://shop.example/tally");
    }

    /**
     * Adds a customer-service icon with 10dp side margins to the right of the title bar. A tap
     * sends a click event and opens the call dialog.
     */
    public final void initTitleBar() {
        titleBar.setOnBackClickListener(this);
        ImageView imageView = new ImageView(this);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int left = BaseActivity.dip2px(this, 10);
        int right = BaseActivity.dip2px(this, 10);
        layoutParams.leftMargin = left;
        layoutParams.rightMargin = right;

        imageView.setImageResource(R.drawable.customer_service21);
        imageView.setId(R.id.iv_right_icon02);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTrackEvent event = TrackHelper.newClickEvent(v);
                event.setEventKey("n.3464.6210.0");
                event.send();
                accessCallService();
            }
        });

        // selectableItemBackgroundBorderless is read from the theme only on Lollipop and later;
        // older devices keep the icon without a ripple background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int[] attrs = {android.R.attr.selectableItemBackgroundBorderless};
            TypedArray resources2 = imageView.getContext()
                    .getTheme()
                    .obtainStyledAttributes(attrs);
            imageView.setBackground(resources2.getDrawable(0));
        }

        titleBar.addRightViewWithParams(imageView, layoutParams);
    }

    /**
     * Looks up every view once and wires the clickable ones to onClick in this activity. Content
     * and loading layouts start hidden until the first settlement result calls toggleLoadingState.
     */
    public final void bindViews() {
        titleBar = findViewById(R.id.title_bar);

        receiverName = findViewById(R.id.receiver_name_txt);
        receiverAddress = findViewById(R.id.receiver_address_txt);
        receiverCompany = findViewById(R.id.receiver_company_txt);
        receiverPhone = findViewById(R.id.receiver_phone_txt);
        reviewMsgText = findViewById(R.id.review_msg_text);
        payTipText = findViewById(R.id.pay_tip_text);
        payWayText = findViewById(R.id.goods_pay_way_type_txt);
        payWayArrow = findViewById(R.id.iv_pay_way_arrow);
        goodsContainer = findViewById(R.id.goods_container);
        goodsCouponText = findViewById(R.id.goods_coupon_text);
        goodsCouponLayout = findViewById(R.id.goods_coupon_layout);
        freightCouponLayout = findViewById(R.id.freight_coupon_layout);
        freightCouponText = findViewById(R.id.freight_coupon_text);
        priceTypeText = findViewById(R.id.goods_price_type_text);
        goodsAmountText = findViewById(R.id.goods_amount_text);
        packageDepositLabel = findViewById(R.id.package_deposit_label);
        packageAmountText = findViewById(R.id.package_amount_text);
        freightFeeLayout = findViewById(R.id.freight_fee_layout);
        freightFeeText = findViewById(R.id.freight_fee_text);
        subtotalText = findViewById(R.id.goods_amount_text2);
        goodsDiscountText = findViewById(R.id.goods_discount_amount_text);
        discountText = findViewById(R.id.discount_amount_text);
        payableText = findViewById(R.id.payable_amount_text);
        contentLayout = findViewById(R.id.content_layout);
        loadingLayout = findViewById(R.id.loading_layout);
        payPasswordView = findViewById(R.id.enter_pay_password_view);
        packageLayout = findViewById(R.id.package_deposit_layout);
        returnPackText = findViewById(R.id.return_pack_text);
        telbevikFreightLayout = findViewById(R.id.telbevik_freight_layout);
        telbevikFreightTop = findViewById(R.id.telbevik_freight_top);
        telbevikFreightTopMsg = findViewById(R.id.telbevik_freight_top_msg);
        telbevikFreightFeeText = findViewById(R.id.telbevik_freight_fee_text);
        telbevikFreightHelp = findViewById(R.id.iv_telbevik_freight_help);
        jisudaFreightLayout=findViewById(R.id.jisuda_freight_layout);
        jisudaFreightText=findViewById(R.id.jisuda_freight_text);
        jisudaDiscountLayout=findViewById(R.id.jisuda_discount_layout);
        jisudaDiscountText=findViewById(R.id.jisuda_discount_text);
        vipLayout=findViewById(R.id.vip_title_layout);
        vipTitleText=findViewById(R.id.vip_title_text);
        vipTitleImage=findViewById(R.id.vip_title_image);
        vipPromoteTextView=findViewById(R.id.vip_promote_text);
        deliveryTypeLayout2=findViewById(R.id.layout_choice_delivery_order);
        deliveryTypeText=findViewById(R.id.choice_delivery_order_text);

        LinearLayout yunxiaoliuLayout=findViewById(R.id.yunxiaoliu_layout);
        findViewById(R.id.settle_pay_btn).setOnClickListener(this);
        goodsCouponLayout.setOnClickListener(this);
        freightCouponLayout.setOnClickListener(this);
        findViewById(R.id.reload_cart_btn).setOnClickListener(this);
        findViewById(R.id.iv_freight_help).setOnClickListener(this);
        findViewById(R.id.receiver_btn).setOnClickListener(this);
        priceTypeText.setOnClickListener(this);
        findViewById(R.id.layout_payment_way_left).setOnClickListener(this);
        deliveryTypeLayout2.setOnClickListener(this);

        contentLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        // The password pad is reset at start and reports to this activity through
        // onPasswordComplete and onForgetPassword.
        payPasswordView.reset();
        payPasswordView.setOnEnterPayPasswordListener(this);
        loadingDialog = CartRemindManager.getInstance();
    }

    /**
     * The popup is created once and reused. The freight list is replaced before each show, so the
     * newest response is displayed, and nothing happens while the popup is already visible.
     */
    public final void showFreightPopup(List<SettleResult.Freight> freights) {
        if (freightPopup == null) {
            freightPopup = new FreightPopup(this, freights);

        }

        if (freightPopup != null && !freightPopup.isShowing()) {
            freightPopup.setFreights(freights);
            freightPopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Binds each section only when the response contains it, so an absent section leaves the views
     * from the previous bind in place. Coupons are bound before amounts but receive the amount
     * info to show discount values. The freight list is taken only together with amount info. The
     * VIP row is hidden when no VIP object is present, and the delivery list is always passed,
     * even when null.
     */
    public final void bindSettleData(SettleResult.Data data) {

        SettleResult.Address address = data.getAddress();
        if (address != null) {
            bindAddress(address);
        }

        SettleResult.GoodsInfo goodsInfo = data.getGoods_info();
        if (goodsInfo != null) {
            bindGoodsList(goodsInfo);
        }

        SettleResult.GoodsPayWays goodsPayWayss = data.getGoods_pay_ways();
        if (goodsPayWayss != null) {
            bindPayWays(goodsPayWayss);
        }

        SettleResult.CouponsInfo couponsInfo = data.getCoupons();
        if (couponsInfo != null) {
            bindCoupons(couponsInfo, data.getAmount_info());
        }

        SettleResult.AmountInfo amountInfo = data.getAmount_info();
        if (amountInfo != null) {
            bindAmountInfo(amountInfo);
            freights = data.getFreights();
        }

        SettleResult.VipObject vipObject = data.getVip();
        if (vipObject != null) {
            bindVipInfo(vipObject);
        } else {
            vipLayout.setVisibility(View.GONE);
        }
        //发货单
        bindDeliveryList(data.getDelivery_list());
    }

    /**
     * Fills the VIP row. An empty title or promotion text leaves the previous text. The image is
     * resized to the server's width and height in dp only when both are positive, then loaded by
     * Glide with a placeholder shown on error.
     */
    public final void bindVipInfo(SettleResult.VipObject vipObject) {
        if (!TextUtils.isEmpty(vipObject.getTitle_msg())) {
            vipTitleText.setText(vipObject.getTitle_msg());
        }

        if (vipObject.getTitle_pic() != null &&
                vipObject.getTitle_pic().getWidth() > 0 && vipObject.getTitle_pic().getHeight() > 0) {
            ViewGroup.LayoutParams appBarLayoutParams = vipTitleImage.getLayoutParams();
            if (appBarLayoutParams == null) {
                appBarLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            appBarLayoutParams.width = DensityUtils2.dip2px(MainApp.getInstance(), vipObject.getTitle_pic().getWidth());
            appBarLayoutParams.height = DensityUtils2.dip2px(MainApp.getInstance(), vipObject.getTitle_pic().getHeight());
            vipTitleImage.setLayoutParams(appBarLayoutParams);
        }

        // Glide uses the application context and is skipped once the page is destroyed.
        if (!isPageDestroyed() && vipObject.getTitle_pic() != null) {
            Glide.with(MainApp.getInstance()).load(vipObject.getTitle_pic().getUrl()).apply(new RequestOptions().error(R.drawable.vip_title_placeholder)).into(vipTitleImage);
        }

        if (!TextUtils.isEmpty(vipObject.getVip_promote())) {
            vipPromoteTextView.setText(vipObject.getVip_promote());
        }
    }

    /**
     * Stores the address for createOrder and for later updateSettlement calls, then shows the
     * review message row only when the message is non-empty.
     */
    public final void bindAddress(SettleResult.Address address) {
        this.address = address;
        receiverCompany.setText(address.getCompany_name());
        receiverName.setText(address.getName());
        receiverPhone.setText(address.getPhone());
        receiverAddress.setText(address.getAddress());
        if (!TextUtils.isEmpty(address.getNew_review_msg())) {
            reviewMsgText.setText(address.getNew_review_msg());
            reviewMsgText.setVisibility(View.VISIBLE);
        } else {
            reviewMsgText.setVisibility(View.GONE);
        }
    }

    /**
     * A null argument keeps the stored list. The chooser row is visible only when
     * select_delivery_list is 1. The server's delivery_list_type overwrites deliveryListType on
     * every bind, replacing any earlier pick made in DeliveryListDialog; for example, a user pick
     * of 2 followed by a response with type 0 shows the orange prompt again.
     */
    public final void bindDeliveryList(SettleResult.Data.DeliveryListBean deliveryList) {
        if (deliveryList != null) {
            this.deliveryList = deliveryList;
        }
        if (this.deliveryList != null) {
            if (this.deliveryList.getSelect_delivery_list() == 1) {
                deliveryTypeLayout2.setVisibility(View.VISIBLE);
            } else {
                deliveryTypeLayout2.setVisibility(View.GONE);
            }
            deliveryListType = this.deliveryList.getDelivery_list_type();
            showDeliveryType(deliveryListType);
        } else {
            deliveryTypeLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the pay ways used by the payment click handler and by updateSettlement. An open
     * pay-way dialog is dismissed because its items are now stale. The arrow is visible only when
     * can_select_pay_way is 1, the same condition the click handler requires before opening the
     * dialog.
     */
    public final void bindPayWays(SettleResult.GoodsPayWays goodsPayWays) {
        this.goodsPayWays = goodsPayWays;
        String payWay = goodsPayWays.getPay_way_msg();
        payWayText.setText(payWay);
        if (payWaysDialog != null && payWaysDialog.isAdded()) {
            payWaysDialog.dismissDialog();
        }
        if (!TextUtils.isEmpty(goodsPayWays.getPay_tip())) {
            payTipText.setText(goodsPayWays.getPay_tip());
            payTipText.setVisibility(View.VISIBLE);
        } else {
            payTipText.setVisibility(View.GONE);
        }

        if (goodsPayWays.getCan_select_pay_way() == 1) {
            payWayArrow.setVisibility(View.VISIBLE);
        } else {
            payWayArrow.setVisibility(View.GONE);
        }
    }


    /**
     * Resets both selected coupons and the id string, then rebuilds them from the response.
     * getGoods_coupons and getFreight_coupons are dereferenced directly, so both must be present.
     */
    public final void bindCoupons(SettleResult.CouponsInfo couponsInfo, SettleResult.AmountInfo amountInfo) {
        goodsCoupon = null;
        freightCoupon = null;
        couponIds = "";
        if (couponsInfo.getGoods_coupons().getDisplay() == 0) {
            goodsCouponLayout.setVisibility(View.GONE);
        } else {
            goodsCouponLayout.setVisibility(View.VISIBLE);
        }

        if (couponsInfo.getFreight_coupons().getDisplay() == 0) {
            freightCouponLayout.setVisibility(View.GONE);
        } else {
            freightCouponLayout.setVisibility(View.VISIBLE);
        }

        // Text states for each coupon row: none available shows a gray placeholder; selected
        // coupons show the discount amount when it is above zero, otherwise the selected count; no
        // selection shows the available count.
        if (couponsInfo.getGoods_coupons().getGoods_available() == 0) {
            goodsCouponText.setTextColor(getResources().getColor(R.color.gray_c));
            goodsCouponText.setText("暂无可用");
        } else {
            if (couponsInfo.getGoods_coupons().getCoupon_ids().size() > 0) {
                goodsCouponText.setTextColor(getResources().getColor(com.telbevik.android.cms.R.color.good_list_price_color));
                // The coupon amount string must parse as a number; Double.parseDouble throws on
                // null or non-numeric text.
                if (amountInfo != null && Double.parseDouble(amountInfo.getCoupon_goods_amount()) > 0) {
                    String couponAmount = formatPrice(amountInfo.getCoupon_goods_amount());
                    goodsCouponText.setText("-¥" + couponAmount);
                } else {
                    goodsCouponText.setText("已选" + couponsInfo.getGoods_coupons().getCoupon_ids().size() + "张");
                }
            } else {
                goodsCouponText.setTextColor(getResources().getColor(com.telbevik.android.cms.R.color.good_list_price_color));
                goodsCouponText.setText(couponsInfo.getGoods_coupons().getGoods_available() + "张可用");
            }

            // Selected coupons are read only when some are available. Type 0 becomes goodsCoupon
            // and type 1 becomes freightCoupon, and a later coupon of the same type replaces an
            // earlier one. With goods list [A type 0] and freight list [B type 1], couponIds is A
            // appended then B, goodsCoupon is A and freightCoupon is B.
            for (NewCoupon coupon : couponsInfo.getGoods_coupons().getCoupon_ids()) {
                couponIds = SettlementViewModel.appendCouponId(couponIds, coupon.getCoupon_id());
                if (coupon.getType() == 0) {
                    goodsCoupon = coupon;
                } else if (coupon.getType() == 1) {
                    freightCoupon = coupon;
                }
            }
        }

        // Same three text states as the goods row, driven by freight availability and the freight
        // coupon list.
        if (couponsInfo.getFreight_coupons().getFreight_available() == 0) {
            freightCouponText.setTextColor(getResources().getColor(R.color.gray_c));
            freightCouponText.setText("暂无可用");
        } else {
            if (couponsInfo.getFreight_coupons().getCoupon_ids().size() > 0) {
                freightCouponText.setTextColor(getResources().getColor(com.telbevik.android.cms.R.color.good_list_price_color));
                if (amountInfo != null && Double.parseDouble(amountInfo.getCoupon_freight_amount()) > 0) {
                    String couponAmount = formatPrice(amountInfo.getCoupon_freight_amount());
                    freightCouponText.setText("-¥" + couponAmount);
                } else {
                    freightCouponText.setText("已选" + couponsInfo.getFreight_coupons().getCoupon_ids().size() + "张");
                }
            } else {
                freightCouponText.setTextColor(getResources().getColor(com.telbevik.android.cms.R.color.good_list_price_color));
                freightCouponText.setText(couponsInfo.getFreight_coupons().getFreight_available() + "张可用");
            }

            // Freight-list coupons are appended after the goods-list ones, so couponIds keeps
            // goods-first order.
            for (NewCoupon coupon : couponsInfo.getFreight_coupons().getCoupon_ids()) {
                couponIds = SettlementViewModel.appendCouponId(couponIds, coupon.getCoupon_id());
                if (coupon.getType() == 0) {
                    goodsCoupon = coupon;
                } else if (coupon.getType() == 1) {
                    freightCoupon = coupon;
                }
            }
        }
    }

    /**
     * Fills the price breakdown. Most amounts go through formatPrice and get a ¥ prefix, while the
     * Telbevik and jisuda freight strings are shown as received.
     */
    public final void bindAmountInfo(SettleResult.AmountInfo amountInfo) {

        priceTypeMsg = amountInfo.getPrice_type_msg();

        // A price-type message adds an info icon to the label and a marker drawable to the goods
        // amount, with 12px padding, and makes the label clickable. Without a message, both
        // drawables and the click are removed so a rebind does not leave them behind.
        if (!TextUtils.isEmpty(priceTypeMsg)) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_c3dp);
            priceTypeText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            priceTypeText.setCompoundDrawablePadding(12);
            priceTypeText.setClickable(true);
            Drawable drawable2 = getResources().getDrawable(com.telbevik.android.cms.R.drawable.shijia);
            goodsAmountText.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
            goodsAmountText.setCompoundDrawablePadding(12);
        } else {
            priceTypeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            priceTypeText.setCompoundDrawablePadding(0);
            priceTypeText.setClickable(false);
            goodsAmountText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            goodsAmountText.setCompoundDrawablePadding(0);
        }
        String amount = formatPrice(amountInfo.getGoods_amount());
        goodsAmountText.setText("¥" + amount);

        //总押金不为0，就显示总押金栏
        if (Double.parseDouble(amountInfo.getPackage_amount()) == 0) {
            packageLayout.setVisibility(View.GONE);
        } else {
            packageLayout.setVisibility(View.VISIBLE);

            // The span runs from index 3 to the end, so the three-character prefix keeps its
            // normal style and only the appended ignore_pack_msg is drawn at 0.86 size in gray.
            String label = "总押金" + amountInfo.getIgnore_pack_msg();
            packageDepositLabel.setText(SpanBuilder.sizeColorSpan(label, 3, label.length(), 0.86f, Color.parseColor("#999999")));

            String packageAmount = formatPrice(amountInfo.getPackage_amount());
            packageAmountText.setText("¥" + packageAmount);
        }
        if (Double.parseDouble(amountInfo.getFreight_fee()) > 0) {
            String freightFee = formatPrice(amountInfo.getFreight_fee());
            freightFeeText.setText("¥" + freightFee);
            freightFeeLayout.setVisibility(View.VISIBLE);
        } else {
            freightFeeLayout.setVisibility(View.GONE);
        }

        // The same discount text is written to both the goods discount line and the bottom
        // summary.
        String discount = formatPrice(amountInfo.getDiscount_amount());
        goodsDiscountText.setText("已优惠" + " " + "¥" + discount);
        discountText.setText("已优惠" + " " + "¥" + discount);

        String subtotal = formatPrice(amountInfo.getSubtotal());
        subtotalText.setText("¥" + subtotal);

        String payable = formatPrice(amountInfo.getPayable());
        payableText.setText("¥" + payable);

        // 运费

        freightFee = amountInfo.getFreight_fee();

        if (TextUtils.isEmpty(amountInfo.getReturn_pack_msg())) {
            returnPackText.setVisibility(View.GONE);
        } else {
            returnPackText.setText(amountInfo.getReturn_pack_msg());
            returnPackText.setVisibility(View.VISIBLE);
        }
        // The Telbevik freight row is shown only when that object exists. Its help icon is hidden
        // when UrlMap.freightRulesUrl is empty.
        if (amountInfo.getTelbevik_freight() != null) {
            telbevikFreightTop.setText(amountInfo.getTelbevik_freight().getFreight_top());
            telbevikFreightTopMsg.setText(amountInfo.getTelbevik_freight().getFreight_top_msg());
            // The empty check comes before parseDouble, so a missing Telbevik freight fee shows the
            // "free" text instead of throwing.
            if (!TextUtils.isEmpty(amountInfo.getTelbevik_freight().getFreight_fee()) && Double.parseDouble(amountInfo.getTelbevik_freight().getFreight_fee()) > 0) {
                telbevikFreightFeeText.setText("¥" + amountInfo.getTelbevik_freight().getFreight_fee());
            } else {
                telbevikFreightFeeText.setText(getString(R.string.freight_fee_free));
            }

            if (TextUtils.isEmpty(UrlMap.freightRulesUrl)) {
                telbevikFreightHelp.setVisibility(View.GONE);
            } else {
                telbevikFreightHelp.setVisibility(View.VISIBLE);
                telbevikFreightHelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceLocator.getService(IKeyCustomerRouterCenter.class).navigateWithUrl(UrlMap.freightRuleUrl);
                    }
                });
            }
            telbevikFreightLayout.setVisibility(View.VISIBLE);
        } else {
            telbevikFreightLayout.setVisibility(View.GONE);
        }
        // Each jisuda row is shown only for a non-empty string, and its value is displayed without
        // formatting.
        if(!TextUtils.isEmpty(amountInfo.getJisuda_freight_fee())){
            jisudaFreightLayout.setVisibility(View.VISIBLE);
            jisudaFreightText.setText("¥" +amountInfo.getJisuda_freight_fee());
        }else{
            jisudaFreightLayout.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(amountInfo.getJisuda_freight_fee_discount())){
            jisudaDiscountLayout.setVisibility(View.VISIBLE);
            jisudaDiscountText.setText( "-¥" +amountInfo.getJisuda_freight_fee_discount());
        }else{
            jisudaDiscountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the goods cards from scratch on each bind and adopts the response's snapshot id.
     * Every non-empty delivery message list opens the notice sheet again, so each update that
     * carries messages reopens it.
     */
    public final void bindGoodsList(SettleResult.GoodsInfo goodsInfo) {
        cartSnapshotId = goodsInfo.getCart_snapshot_id();
        goodsContainer.removeAllViews();

        List<String> deliveryMsgs = goodsInfo.getDelivery_msg_list();
        if (deliveryMsgs != null && deliveryMsgs.size() > 0) {
            showDeliveryMsgPopup(deliveryMsgs);
        }

        // One card is inflated per CartInfo inside each CartInfoV1 group. Null CartInfo entries
        // are skipped without a card.
        if (goodsInfo.getCart_infov1() != null && goodsInfo.getCart_infov1().size() > 0) {
            for (final SettleResult.CartInfoV1 cartInfoV1 : goodsInfo.getCart_infov1()) {
                if (cartInfoV1.getDelivery_info() != null && cartInfoV1.getDelivery_info().size() > 0) {
                    for (int k = 0; k < cartInfoV1.getDelivery_info().size(); k++) {
                        int deliveryInfoSize = cartInfoV1.getDelivery_info().size();
                        final SettleResult.CartInfo cartInfo = cartInfoV1.getDelivery_info().get(k);
                        if (cartInfo != null) {
                            final View view = View.inflate(this, R.layout.order_settlement_list_item, null);
                            ConstraintLayout deliveryTimeLayout = view.findViewById(R.id.delivery_time_layout);
                            TextView shopNameText = view.findViewById(R.id.seller_name_text);
                            TextView deliveryTimeText = view.findViewById(R.id.delivery_time_text);
                            LinearLayout skuImagesLayout = view.findViewById(R.id.goods_sku_images_layout);
                            LinearLayout shopNameLayout = view.findViewById(R.id.seller_name_lay);
                            LinearLayout lateLayout = view.findViewById(R.id.delivery_late_lay);
                            LinearLayout tagLayout = view.findViewById(R.id.tag_layout);
                            TextView lateText = view.findViewById(R.id.delivery_late_text);
                            TextView tagTv = view.findViewById(R.id.goods_sku_count_text);
                            TextView deliveryTag = view.findViewById(R.id.gather_delivery);
                            TextView appointTv = view.findViewById(R.id.managerTv);
                            RelativeLayout rl_choice_time_tip = view.findViewById(R.id.rl_choice_time_tip);
                            View view_line = view.findViewById(R.id.view_line);
                            RelativeLayout order_list_wrap_title = view.findViewById(R.id.order_list_wrap_title);
                            ConstraintLayout goodsView = view.findViewById(R.id.order_add_layout);
                            ImageView iv_to_page = view.findViewById(R.id.iv_to_page);

                            // Only the first card of a group shows the group title and divider.
                            if (k == 0) {
                                order_list_wrap_title.setVisibility(View.VISIBLE);
                                view_line.setVisibility(View.VISIBLE);
                            } else {
                                order_list_wrap_title.setVisibility(View.GONE);
                                view_line.setVisibility(View.GONE);
                            }
                            // A group with a single card gets a rounded white background and, when
                            // is_select_delivery_time is "1", a clickable delivery-time picker.
                            // Multi-card groups get no picker; their first card uses the top
                            // background, the last the bottom one, and middle cards keep the
                            // layout's own background. For three cards, k=0 gets top, k=1 is
                            // unchanged and k=2 gets bottom.
                            if (1 == deliveryInfoSize) {
                                if (null != cartInfo.getDelivery() && "1".equals(cartInfo.getDelivery().getIs_select_delivery_time())) {

                                    // 首次展示选择配送时间提示
                                    if (MainApp.getInstance().getUserSp().isFirstShowChooseDeliveryTip().get(true)) {
                                        rl_choice_time_tip.setVisibility(View.VISIBLE);
                                        MainApp.getInstance().getUserSp().isFirstShowChooseDeliveryTip().set(false);
                                    } else {
                                        rl_choice_time_tip.setVisibility(View.GONE);
                                    }

                                    deliveryTimeLayout.setOnClickListener(new DeliveryClickListener(cartInfo, cartInfoV1));
                                    deliveryTimeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_load, 0);
                                } else {
                                    rl_choice_time_tip.setVisibility(View.GONE);
                                    deliveryTimeLayout.setOnClickListener(null);
                                    deliveryTimeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                }
                                goodsView.setBackgroundResource(com.telbevik.android.cms.R.drawable.shape_3radius_white);
                            } else {
                                rl_choice_time_tip.setVisibility(View.GONE);
                                if (k == 0) {
                                    goodsView.setBackgroundResource(R.drawable.top_card_view);
                                } else if (k == deliveryInfoSize - 1) {
                                    goodsView.setBackgroundResource(R.drawable.bottom_card_view);
                                }
                            }
                            // Server HTML is rendered when present; otherwise an orange prompt
                            // asks the user to choose a delivery time.
                            if (!TextUtils.isEmpty(cartInfo.getDelivery_time_msg_v1())) {
                                deliveryTimeText.setTextColor(Color.parseColor("#262626"));
                                deliveryTimeText.setText(Html.fromHtml(cartInfo.getDelivery_time_msg_v1()));
                            } else {
                                // 橙色文案
                                deliveryTimeText.setTextColor(Color.parseColor("#FF6F14"));
                                deliveryTimeText.setText("选择配送时间");
                            }
                            if (null != cartInfo && !TextUtils.isEmpty(cartInfo.getDelivery_tag())) {
                                deliveryTag.setText(cartInfo.getDelivery_tag());
                                deliveryTag.setVisibility(View.GONE);
                            } else {
                                deliveryTag.setVisibility(View.GONE);
                            }


                            // Each tag image is resized to its dp size when both sides are
                            // positive, made clickable only if it has a jump URL, and added to the
                            // layout only when its image URL is non-empty.
                            if (cartInfo.getTags() != null && cartInfo.getTags().size() > 0) {
                                tagLayout.setVisibility(View.VISIBLE);
                                tagLayout.removeAllViews();
                                for (SettleResult.JiSuDa jisuda : cartInfo.getTags()) {
                                    View jisudaView = View.inflate(this, R.layout.order_settlement_jisuda_item, null);
                                    ImageView jisudaImg = jisudaView.findViewById(R.id.goods_jisuda_img);
                                    if (jisuda.getWidth() > 0 && jisuda.getHeight() > 0) {
                                        ViewGroup.LayoutParams goodsImgnLayoutParams = jisudaImg.getLayoutParams();
                                        if (goodsImgnLayoutParams == null) {
                                            goodsImgnLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                        }
                                        goodsImgnLayoutParams.width = dip2px(MainApp.getInstance(), jisuda.getWidth());
                                        goodsImgnLayoutParams.height = dip2px(MainApp.getInstance(), jisuda.getHeight());
                                        jisudaImg.setLayoutParams(goodsImgnLayoutParams);
                                    }

                                    if (!isPageDestroyed()) {
                                        Glide.with(MainApp.getInstance()).load(jisuda.getUrl()).into(jisudaImg);
                                    }
                                    if (!TextUtils.isEmpty(jisuda.getJump_url())) {
                                        jisudaView.setOnClickListener((View view1) -> {
                                            ServiceLocator.getService(IKeyCustomerRouterCenter.class).navigateWithUrl(jisuda.getJump_url());
                                        });
                                    } else {
                                        jisudaView.setOnClickListener(null);
                                    }
                                    if (!TextUtils.isEmpty(jisuda.getUrl())) {
                                        tagLayout.addView(jisudaView);
                                    }

                                }
                            } else {
                                tagLayout.setVisibility(View.GONE);
                            }
                            // The shop name is bold and the delivery name normal in one span. Both
                            // values are also copied onto the CartInfo so the goods-list page
                            // opened from this card can show them.
                            SpanBuilder spannableString = new SpanBuilder(this);
                            if (!TextUtils.isEmpty(cartInfoV1.getSeller_shop_name())) {
                                spannableString.append(cartInfoV1.getSeller_shop_name());
                                spannableString.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                                cartInfo.setSellerShopName(cartInfoV1.getSeller_shop_name());
                            }
                            if (!TextUtils.isEmpty(cartInfoV1.getDelivery_name_msg())) {
                                spannableString.append(cartInfoV1.getDelivery_name_msg());
                                spannableString.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                                cartInfo.setDeliveryNameMsg(cartInfoV1.getDelivery_name_msg());
                            }
                            shopNameText.setText(spannableString.build());
                            // has_appoint 1 and 0 pick two tag styles. Any other value leaves the
                            // tag view as inflated.
                            if (cartInfoV1.getHas_appoint() == 1) {
                                styleTagView(this, appointTv, 4, "管家", R.color.color_922668, 10, R.color.manager_tag_border, R.color.manager_tag_border, 2, 1);
                            } else if (cartInfoV1.getHas_appoint() == 0) {
                                styleTagView(this, appointTv, 4, "直营", com.telbevik.android.cms.R.color.color_15BB5C, 10, R.color.direct_tag_border, R.color.direct_tag_border, 2, 1);
                            }
                            tagTv.setText("共" + cartInfo.getSku_num() + "类");
                            if (!TextUtils.isEmpty(cartInfo.getDelivery_late_promise())) {
                                lateLayout.setVisibility(View.VISIBLE);
                                lateText.setText(cartInfo.getDelivery_late_promise());
                            } else {
                                lateLayout.setVisibility(View.GONE);
                            }
                            final SettleResult.CartInfo finalCartInfo = cartInfo;
                            // The card's CartInfo is passed to the settlement goods-list page.
                            shopNameLayout.setOnClickListener(v -> {
                                ClickTrackEvent event = TrackHelper.newClickEvent(v);
                                event.setEventKey("n.3464.6898.0");
                                event.send();
                                ServiceLocator.getService(IKeyCustomerOrder.class).settlementGoodsList(finalCartInfo);
                            });

                            // At most four SKU thumbnails are shown; the loop stops when the fifth
                            // would be added. getSku_imgs must be non-null, or the for-each
                            // throws.
                            skuImagesLayout.removeAllViews();
                            int tagCount = 0;
                            for (String goodsUrl : cartInfo.getSku_imgs()) {
                                if (tagCount == 4) {
                                    break;
                                }

                                ImageView imageView = new ImageView(this);
                                int size = getResources().getDimensionPixelSize(R.dimen.d30);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                                // Thumbnails after the first get a 10dp left gap.
                                if (tagCount > 0) {
                                    layoutParams.leftMargin = dp2px(10);
                                }
                                skuImagesLayout.addView(imageView, layoutParams);
                                tagCount++;

                                //圆角、占位图和错误图
                                if (!isContextDestroyed(this)) {
                                    RequestBuilder<Drawable> et = Glide.with(MainApp.getInstance()).load(goodsUrl);
                                    RequestOptions requestOptions = new RequestOptions();
                                    et.apply(requestOptions.bitmapTransform(new RoundedCorners(ViewUtils2.getDimensionPixelSize(com.telbevik.android.cms.R.dimen.mc3dp)))
                                            .placeholder(R.drawable.placeholder)
                                            .error(R.drawable.placeholder))
                                            .into(imageView);
                                }
                            }

                            iv_to_page.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showNoticeDialog();
                                }
                            });
                            goodsContainer.addView(view);
                        }
                    }
                }
            }
        }
    }

    /**
     * Styles a shop tag. setPadding takes pixels, so dpValue is used as pixels. The text size is
     * in dip, and the background comes from createRoundDrawable.
     */
    public final void styleTagView(Context context, TextView managerTv, int dpValue, String tag, int textColor, int fontSize, int borderColor, int backgroundColor, int radius, int borderSize) {
        managerTv.setGravity(Gravity.CENTER_VERTICAL);
        managerTv.setPadding(dpValue, 0, dpValue, 0);
        managerTv.setText(tag);
        managerTv.setTextColor(context.getResources().getColor(textColor));
        managerTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        managerTv.setBackgroundDrawable(createRoundDrawable(context, borderColor, backgroundColor, radius, borderSize));
    }

    /**
     * Sets only the corner radius and the stroke width and color, with radius and stroke in
     * pixels.
     */
    public static GradientDrawable createRoundDrawable(Context context, int borderColor, int backgroundColor, int radius, int borderSize) {
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setStroke(borderSize, context.getResources().getColor(borderColor));
        return gradientDrawable;
    }

    /**
     * Starts the submit chain: the access result arrives in handleAccessResult, which calls
     * createOrder only when the user has operation authority.
     */
    public final void submitOrder() {
        viewModel.checkAccess();
    }

    public final void showNoticeDialog() {
        MessageDialog.Builder builder = MessageDialog.builder(this);
        builder.setMessage(getText(R.string.notice_dialog_content));

        TextDialogAction action = new TextDialogAction();
        action.setText("我知道了");
        action.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.addAction(action);
        builder.create().show();
    }

    /**
     * When the password pad is open, back discards the entered password and closes the pad instead
     * of leaving. Otherwise it asks for confirmation to leave.
     */
    @Override
    public void onBackPressed() {
        if (payPasswordView.isShowing()) {
            payPassword = null;
            payPasswordView.reset();
        } else {
            showLeaveDialog();
        }
    }

    /**
     * The negative callback sends a leave event, posts CartRefreshEvent so the cart refreshes, and
     * closes the screen. The positive callback only sends a stay event.
     */
    public final void showLeaveDialog() {
        DialogHelper.showYesNoDialog(this, "去意已决", "我再想想", "您还没下单呢，确定要离开吗？", new DialogHelper.ConfirmListener() {
            @Override
            public void onNegativeButtonClick() {
                if (pageTracker != null) {
                    EventBuilder event = pageTracker.createEvent();
                    event.setEventKey("n.3464.6220.0");
                    event.send();
                }

                EventBus.post(new CartRefreshEvent());
                OrderSettlementNewActivity.this.finish();
            }

            @Override
            public void onPositiveButtonClick() {
                if (pageTracker != null) {
                    EventBuilder event = pageTracker.createEvent();
                    event.setEventKey("n.3464.6221.0");
                    event.send();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.receiver_btn: {
                ClickTrackEvent event = TrackHelper.newClickEvent(view);
                event.setEventKey("n.3464.6214.0");
                event.send();
                chooseGoodsReceiver2();
                break;
            }
            case R.id.goods_coupon_layout : {
                ClickTrackEvent event = TrackHelper.newClickEvent(view);
                event.setEventKey("n.3464.6218.0");
                event.send();
                // onActivityResult treats request code 1 as a goods-coupon result, the same number
                // passed here.
                ServiceLocator.getService(IKeyCustomerOrder.class).chooseCoupon(this, goodsCoupon, cartSnapshotId,
                        billingType, "0", 1);
                break;
            }
            case R.id.freight_coupon_layout : {
                ClickTrackEvent event = TrackHelper.newClickEvent(view);
                event.setEventKey("n.3464.6899.0");
                event.send();
                // onActivityResult treats request code 3 as a freight-coupon result, the same
                // number passed here.
                ServiceLocator.getService(IKeyCustomerOrder.class).chooseCoupon(this, freightCoupon, cartSnapshotId,
                        billingType, "1", 3);
                break;
            }
            case R.id.reload_cart_btn:
                loadSettlement();
                break;
            case R.id.settle_pay_btn:
                // The click event is sent only on the direct path; with a goods warning, the order
                // is submitted only after the positive button is pressed.
                if (TextUtils.isEmpty(goodsWarningMsg)) {
                    ClickTrackEvent event = TrackHelper.newClickEvent(view);
                    event.setEventKey("n.3464.6219.0");
                    event.send();
                    submitOrder();
                } else {
                    DialogHelper.showDualButtonDialog(this, "我再想想", "确认提交", "请确认商品信息", goodsWarningMsg, new DialogHelper.ConfirmListener() {
                        @Override
                        public void onPositiveButtonClick() {
                            submitOrder();
                        }

                        @Override
                        public void onNegativeButtonClick() {
                        }
                    });

                }
                break;
            case R.id.goods_price_type_text:
                if (!TextUtils.isEmpty(priceTypeMsg)) {
                    DialogHelper.showSingleButtonDialog(this, "知道了",
                            "温馨提示", priceTypeMsg, new DialogHelper.ConfirmListener() {
                                @Override
                                public void onPositiveButtonClick() {
                                }

                                @Override
                                public void onNegativeButtonClick() {
                                }
                            });
                }
                break;
            // The picked type updates only deliveryListType and its label. No settlement update is
            // sent; the value reaches the server through createOrder, unless a later bind
            // overwrites it first.
            case R.id.layout_choice_delivery_order: // 发货单
                DeliveryListDialog deliveryTypeDialog = DeliveryListDialog.newInstance();
                deliveryTypeDialog.setOnSelectListener(new DeliveryListDialog.OnSelectListener() {
                    @Override
                    public void onSelect(int selectType) {
                        deliveryListType = selectType;
                        showDeliveryType(selectType);
                    }
                });
                deliveryTypeDialog.setDialogCancelable(true);
                deliveryTypeDialog.showDialog(getDialogFragmentManager(), "billing");
                break;
            case R.id.layout_payment_way_left:

                // The same condition that hides the arrow: no pay-way items, or selection not
                // allowed, returns at once without opening the dialog or sending a click event.
                if (goodsPayWays == null || goodsPayWays.getItems() == null || goodsPayWays.getItems().size() <= 0 || goodsPayWays.getCan_select_pay_way() != 1) {
                    return;
                }
                payWaysDialog = PayWaysDialog.newInstance(goodsPayWays.getItems(), null);
                payWaysDialog.showDialog(getDialogFragmentManager(), "detail");
                payWaysDialog.setDialogCancelable(true);
                payWaysDialog.setOnConfirmListener(new PayWaysDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(List<SettleResult.GoodsPayWaysItemInfo> items) {
                        // The confirmed items replace those in goodsPayWays, and the update
                        // response rebinds the pay ways through handleSettleResultError.
                        goodsPayWays.setItems(items);
                        // 支付方式改变
                        submitSettleAction(SettlementViewModel.SettleAction.action_payment_select);

                    }
                });

                // 支付方式点击
                ClickTrackEvent event = TrackHelper.newClickEvent(view);
                event.setEventKey("n.3464.6215.0");
                TrackParams trackParams = new TrackParams();
                trackParams.put("payment_type", goodsPayWays.getPay_way_msg());
                event.setParams(trackParams);
                event.send();

                break;
            case R.id.iv_freight_help:
                if (freights != null && freights.size() > 0) {
                    showFreightPopup(freights);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Type 1 and 2 show the chosen delivery-list form in dark text. Any other value shows the
     * prompt in orange, with dark text as the fallback if the color fails to parse.
     */
    public final void showDeliveryType(int selectType) {
        if (selectType == 1) {
            deliveryTypeText.setText("纸质配送单");
            deliveryTypeText.setTextColor(ViewUtils2.getColor(R.color.color_262626));
        } else if (selectType == 2) {
            deliveryTypeText.setText("电子配送单");
            deliveryTypeText.setTextColor(ViewUtils2.getColor(R.color.color_262626));
        } else {
            deliveryTypeText.setText("选择配送单");
            deliveryTypeText.setTextColor(ViewUtils2.parseColor("#FF6F14", ViewUtils2.getColor(R.color.color_262626)));
        }
    }

    /**
     * Builds one DeliveryMsgItem per message plus a trailing blank spacer, and shows them in a
     * bottom sheet with a fixed height of 500.
     */
    public final void showDeliveryMsgPopup(List<String> deliveryMsgs) {
        List itemList = new ArrayList<>();
        for (String msg : deliveryMsgs) {
            DeliveryMsgItem item = new DeliveryMsgItem(msg);
            itemList.add(item);
        }
        BlankItem empty = new BlankItem(new BlankSpec(58, 0));
        itemList.add(empty);
        MallBottomSheet sheet = new MallBottomSheet(this);
        sheet.setSheetHeight(500, 0);
        sheet.setBackgroundStyle(getResources().getColor(R.color.white), 6);
        sheet.setTitle("注意事项");
        sheet.setItems(itemList);
        sheet.show();
    }

    /**
     * onActivityResult reads the chosen address under request code 2, the value passed here.
     */
    public final void chooseGoodsReceiver2() {
        ServiceLocator.getService(IKeyCustomerOrder.class).chooseGoodsReceiver(this, false, 2);
    }

    /**
     * The check-stand response is handled by handleCheckStandResult.
     */
    public final void queryOrder(String orderId) {
        viewModel.requestCheckStand(new OrderIdParam(orderId));
    }

    /**
     * Sends the current goods coupon first, then the freight coupon, skipping whichever is null,
     * together with the bound address, the password (possibly null), the trade mode and the
     * delivery-list type.
     */
    public final void createOrder() {
        List<NewCoupon> coupons = new ArrayList<>();
        if (goodsCoupon != null) {
            coupons.add(goodsCoupon);
        }
        if (freightCoupon != null) {
            coupons.add(freightCoupon);
        }
        CreateOrderParam param = new CreateOrderParam(cartSnapshotId, address.getAddress_id(), null, coupons, payPassword, tradeMode, deliveryListType);
        viewModel.createOrder(param);
    }

    /**
     * Routes each LiveData stream to its handler: settleData carries full loads, settleUpdateData
     * carries responses to user actions, and the rest carry the submit, snapshot and payment
     * steps.
     */
    public final void observeViewModel() {
        viewModel.loadingData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                onLoadingChanged(aBoolean);
            }
        });

        viewModel.settleData.observe(this, new Observer<SettleResult>() {
            @Override
            public void onChanged(SettleResult settleResult) {
                handleSettleResult(settleResult);
            }
        });

        viewModel.settleUpdateData.observe(this, new Observer<SettleResult>() {
            @Override
            public void onChanged(SettleResult settleResult) {
                handleSettleResultError(settleResult);
            }
        });

        viewModel.accessData.observe(this, new Observer<AccessAppResult>() {
            @Override
            public void onChanged(AccessAppResult accessAppResult) {
                handleAccessResult(accessAppResult);
            }
        });

        viewModel.snapshotData.observe(this, new Observer<SnapshotIdResult>() {
            @Override
            public void onChanged(SnapshotIdResult snapshotIdResult) {
                handleSnapshotResult(snapshotIdResult);
            }
        });

        viewModel.orderData.observe(this, new Observer<OrderResult>() {
            @Override
            public void onChanged(OrderResult orderResult) {
                handleOrderResult(orderResult);
            }
        });

        viewModel.checkStandData.observe(this, new Observer<CheckStandResult>() {
            @Override
            public void onChanged(CheckStandResult result) {
                handleCheckStandResult(result);
            }
        });
    }

    /**
     * A null value would fail when unboxing, so the loading stream must post true or false.
     */
    private void onLoadingChanged(Boolean b) {
        if (b) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * Handles full settlement loads. On success it stores the debt URL, warning text and pay ways,
     * binds, and shows the content. A server message with a positive code then shows a dialog that
     * only closes itself.
     */
    private void handleSettleResult(SettleResult settleResult) {
        if (isPageDestroyed()) {
            return;
        }
        if (settleResult != null && settleResult.getRet() == 1 && settleResult.getData() != null) {
            debtUrl = settleResult.getData().getDebt_url();
            goodsWarningMsg = settleResult.getData().getGerida_msg();
            goodsPayWays = settleResult.getData().getGoods_pay_ways();
            bindSettleData(settleResult.getData());
            toggleLoadingState(false);

            if (settleResult.getData().getMessage() != null && settleResult.getData().getMessage().getCode() > 0) {
                showErrorDialog(settleResult.getData().getMessage().getMsg(), 1);
            }

        } else if (settleResult != null && settleResult.getRet() == 0 && settleResult.getError() != null) {
            toggleLoadingState(true);
            if (settleResult.getError().getCode() >= 3000 && settleResult.getError().getCode() <= 5001) {
                showErrorDialog(settleResult.getError().getMsg(), 2);
            } else {
                showErrorDialog(settleResult.getError().getMsg(), 1);
            }
        } else {
            toggleLoadingState(true);
        }

    }

    /**
     * Handles responses to user actions. Data carrying a message goes to handleSettleMessage,
     * which decides through a dialog whether to bind. Data without a message is bound directly.
     */
    private void handleSettleResultError(SettleResult settleResult) {
        if (isPageDestroyed()) {
            return;
        }
        if (settleResult != null && settleResult.getRet() == 1 && settleResult.getData() != null) {
            if (settleResult.getData().getMessage() != null) {
                handleSettleMessage(settleResult.getData());
            } else {
                bindSettleData(settleResult.getData());
            }
        } else if (settleResult != null && settleResult.getRet() == 0 && settleResult.getError() != null) {
            // Error 5010 closes the pay-way dialog and, after confirmation, opens the address
            // chooser. Other errors show a dialog and switch to the reload layout.
            if (settleResult.getError().getCode() == 5010) {
                if (payWaysDialog != null) {
                    payWaysDialog.dismissDialog();
                }
                DialogHelper.showSingleConfirmDialog(pageContext, "确定", settleResult.getError().getMsg(), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        chooseGoodsReceiver2();
                    }

                    @Override
                    public void onNegativeButtonClick() {
                    }
                });

            } else {
                showErrorDialog(settleResult.getError().getMsg(), 1);
                toggleLoadingState(true);
            }

        }
    }

    /**
     * Creates the order only when the response succeeds and grants operation authority. Otherwise
     * it toasts the denial message, then the error message, and falls back to a generic failure
     * toast, including when the result is null.
     */
    private void handleAccessResult(AccessAppResult result) {
        if (isPageDestroyed()) {
            return;
        }
        if (result != null && result.getRet() == 1 && result.getData() != null && result.getData().isIs_operation_authority()) {
            createOrder();
        } else if (result != null && result.getRet() == 1 && result.getData() != null && !result.getData().isIs_operation_authority() && !TextUtils.isEmpty(result.getData().getMessage())) {
            showToast(result.getData().getMessage());
        } else if (result != null && result.getError() != null && !TextUtils.isEmpty(result.getError().getMsg())) {
            showToast(result.getError().getMsg());
        } else {
            showToast("请求失败");
        }
    }

    /**
     * Handles the result of reloadCart. Success loads the settlement again. Failure refreshes the
     * cart reminder and offers to return to the shopping cart, which also closes this screen. The
     * result, and its error on failure, must be non-null.
     */
    private void handleSnapshotResult(SnapshotIdResult snapshotIdResult) {
        if (isPageDestroyed()) {
            return;
        }
        if (snapshotIdResult.getRet() == 1) {
            loadSettlement();
        } else {
            loadingDialog.refreshCart();
            DialogHelper.showSingleConfirmDialog(pageContext, "回购物车", snapshotIdResult.getError().getMsg(), new DialogHelper.ConfirmListener() {
                @Override
                public void onPositiveButtonClick() {
                    ServiceLocator.getService(IKeyCustomerMain.class).shoppingart();
                    finish();
                }

                @Override
                public void onNegativeButtonClick() {
                }
            });
        }
    }

    /**
     * After a successful order, it refreshes the order and cart listeners, then routes by payment
     * type. Tracking events are flushed on every path that gets past the destroyed check.
     */
    private void handleOrderResult(OrderResult orderResult) {
        if (isPageDestroyed()) {
            return;
        }
        if (orderResult.getRet() == 1 && orderResult.getData() != null) {
            EventBus.post(new OrdersRefreshEvent());
            EventBus.post(new CartRefreshEvent());
            loadingDialog.refreshCart();
            double payAmount = orderResult.getData().getPay_amount();
            int confirm_type = orderResult.getData().getConfirm_type();
            String confirm_check_tips = orderResult.getData().getConfirm_check_tips();
            String group_phone = orderResult.getData().getGroup_phone();

            // 按各订单的付款方式合成位掩码，判断付款类型
            List<OrderResult.OrderPayAmounts> order_pay_amounts = orderResult.getData().getOrder_pay_amounts();
            int payType = 1;
            if (order_pay_amounts != null && order_pay_amounts.size() > 0) {
                int pay_val = 0;
                for (OrderResult.OrderPayAmounts payAmounts : order_pay_amounts) {
                    pay_val |= 1 << payAmounts.getPay_val();
                }
                if (2 != pay_val) {
                    if (4 == pay_val) {
                        payType = 2;
                    } else if (8 == pay_val) {
                        payType = 3;
                    } else {
                        payType = -1;
                    }
                }
            } else {
                payType = 0;
            }
            // Online payment with a positive amount goes to the check stand; a zero amount goes
            // straight to the success page.
            if (payType == 2) {
                // 线上付款
                if (payAmount > 0) {
                    queryOrder(orderResult.getData().getOrder_id());
                } else {
                    navigateOrderSuccess(orderResult);
                }
            } else if (payType == 3) { // 线下
                // Offline payment with confirm_type 2 opens the order detail with the group phone
                // and check tips, then closes; any other confirm type goes to the success page.
                if (confirm_type == 2) {
                    ServiceLocator.getService(IKeyCustomerOrder.class).orderDetail(orderResult.getData().getOrder_id()
                            , confirm_type, group_phone, confirm_check_tips);
                    finish();
                } else {
                    navigateOrderSuccess(orderResult);
                }
            } else {
                // Mixed, single-type-1 or empty payment sets show a non-cancelable result dialog;
                // its confirm continues to the check stand or the success page.
                PayWaysDialog payResultDialog = PayWaysDialog.newInstance(null, orderResult);
                payResultDialog.showDialog(getDialogFragmentManager(), "detail");
                payResultDialog.setDialogCancelable(false);
                payResultDialog.setOnConfirmListener(new PayWaysDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(List<SettleResult.GoodsPayWaysItemInfo> items) {
                        List<OrderResult.OrderPayAmounts> order_pay_amounts =
                                orderResult.getData().getOrder_pay_amounts();
                        if (order_pay_amounts == null || order_pay_amounts.isEmpty()) {
                            navigateOrderSuccess(orderResult);
                            return;
                        }
                        // The first order with pay_val 2 goes to the checkstand. Without one,
                        // the success page opens once.
                        for (OrderResult.OrderPayAmounts o : order_pay_amounts) {
                            if (o.getPay_val() == 2) {
                                queryOrder(o.getOrder_id());
                                return;
                            }
                        }
                        navigateOrderSuccess(orderResult);

                    }
                });
            }

        } else if (orderResult.getRet() == 0 && orderResult.getError() != null) {
            handleErrorCode(orderResult);
        }
        TrackHelper.flushClickEvents();
        TrackHelper.flushPageEvents();
    }

    /**
     * On success, it builds the pay-center URL from UrlMap.payCenterUrl plus the returned method
     * and adds the key-value params, where a repeated key keeps its last value. Errors show a
     * toast, and code 5030 also requests a snapshot refresh. finish runs on every non-destroyed
     * path, so the screen closes after any check-stand response.
     */
    private void handleCheckStandResult(CheckStandResult result) {
        if (isPageDestroyed()) {
            return;
        }
        if (result.getRet() == 1 && result.getData() != null) {
            List<KeyValue> paramList = result.getData().getParam();
            String url = result.getData().getMethod();
            HashMap<String, String> params = new HashMap<>();
            if (paramList != null && paramList.size() > 0) {
                for (KeyValue keyValue : paramList) {
                    params.put(keyValue.getKey(), keyValue.getValue());
                }
            }
            ServiceLocator.getService(IKeyCustomerRouterCenter.class).navigateWithUrl(SchemeUrlUtil.composeUrl(UrlMap.payCenterUrl + url, params));
        } else if (result.getRet() == 0 && result.getError() != null) {
            DialogHelper.showToastText(result.getError().getMsg());
            if (result.getError().getCode() == 5030) {
                reloadCart();
            }
        }
        finish();
    }

    /**
     * 跳转订单成功页
     */
    public final void navigateOrderSuccess(OrderResult orderResult) {

        // getData must be non-null here; every caller reaches this only after a successful order
        // with data.
        ServiceLocator.getService(IKeyCustomerOrder.class).orderSuccess(orderResult.getData().getOrder_id());
        finish();
    }

    /**
     * Dismisses the pay-way dialog first so the call dialog is not stacked under it. Both the call
     * and dial buttons dial the same service number.
     */
    public final void accessCallService() {
        if (payWaysDialog != null) {
            payWaysDialog.dismissDialog();
        }
        DialogHelper.showCallDialog(this, "在线客服", "呼叫:" + UrlMap.servicePhone, new DialogHelper.CallListener() {
            @Override
            public void onCallClick() {
                ServiceLocator.getService(IKeyCustomerPhone.class).tel(OrderSettlementNewActivity.this, UrlMap.servicePhone);
            }

            @Override
            public void onDialClick() {
                ServiceLocator.getService(IKeyCustomerPhone.class).tel(OrderSettlementNewActivity.this, UrlMap.servicePhone);
            }

            @Override
            public void onNegativeButtonClick() {
            }
        });
    }

    @Override
    public void onForgetPassword() {
        Logger2.d("rowan onEnterPayPasswordForget");
        // The pad is reset before leaving, so a partial password is not kept while the
        // set-password page is open.
        payPasswordView.reset();
        ServiceLocator.getService(IKeyCustomerRouterCenter.class).navigateWithUrl(UrlMap.cashierSetPayPasswordUrl);
    }

    @Override
    public void onPasswordComplete(String password) {
        Logger2.d("rowan onEnterPayPasswordComplete");
        // The password is stored before submitOrder runs the access check again, so the resulting
        // createOrder carries it.
        payPassword = password;
        submitOrder();
    }

    /**
     * Decides how to apply update data that carries a server message. Any code other than the four
     * below shows nothing and binds nothing, so the screen keeps its previous state.
     */
    public final void handleSettleMessage(final SettleResult.Data data) {
        if (payWaysDialog != null) {
            payWaysDialog.dismissDialog();
        }
        switch (data.getMessage().getCode()) {
            // Code 5003 binds only after the single confirm. Both coupons are cleared first, so
            // they stay empty even if the data has no coupon section.
            case 5003:
                DialogHelper.showSingleConfirmDialog(pageContext, "确定", data.getMessage().getMsg(), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        goodsCoupon = null;
                        freightCoupon = null;
                        bindSettleData(data);
                    }

                    @Override
                    public void onNegativeButtonClick() {
                    }
                });
                break;
            // Code 5002 binds with cleared coupons only on the positive button. The other button
            // leaves the screen unchanged.
            case 5002:
                DialogHelper.showYesNoDialog(this, "取消", "确定", data.getMessage().getMsg(), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        goodsCoupon = null;
                        freightCoupon = null;
                        bindSettleData(data);
                    }

                    @Override
                    public void onNegativeButtonClick() {
                    }
                });
                break;
            // Code 5008 keeps the data in pendingData. Positive binds it now; the other button
            // reopens the goods coupon chooser, and onActivityResult binds pendingData if the user
            // returns with the same coupon.
            case 5008:
                pendingData = data;
                DialogHelper.showYesNoDialog(this, "重新选择", "确定", data.getMessage().getMsg(), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        bindSettleData(data);
                    }

                    @Override
                    public void onNegativeButtonClick() {
                        ServiceLocator.getService(IKeyCustomerOrder.class).chooseCoupon(OrderSettlementNewActivity.this, goodsCoupon,
                                cartSnapshotId, billingType, "0", 1);
                    }
                });
                break;
            case 5007:
                // Code 5007: the positive button requests an update with the goods coupon plus the
                // selected freight coupon, or the recommended freight coupon id when none is
                // selected. The other button binds the data as received.
                DialogHelper.showYesNoDialog(this, "确定", "使用免运券", data.getMessage().getMsg(), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        String couponId = "";
                        if (goodsCoupon != null) {
                            couponId = SettlementViewModel.appendCouponId(couponId, goodsCoupon.getCoupon_id());
                        }
                        if (freightCoupon != null) {
                            couponId = SettlementViewModel.appendCouponId(couponId, freightCoupon.getCoupon_id());
                        } else {
                            couponId = SettlementViewModel.appendCouponId(couponId, data.getCoupons().getRecommend_freight_coupon_id());
                        }

                        // The coupon ids are written onto the shared action_coupon object right
                        // before it is submitted.
                        SettlementViewModel.SettleAction action = SettlementViewModel.SettleAction.action_coupon;
                        action.couponIds = couponId;
                        submitSettleAction(action);
                    }

                    @Override
                    public void onNegativeButtonClick() {
                        bindSettleData(data);
                    }
                });
                break;
        }
    }

    /**
     * Maps order-creation error codes to dialogs after closing any pay-way dialog. 3000 toasts,
     * 3900 offers to go back and adjust the cart, 3003 refreshes the snapshot on confirm, 3004
     * opens the received-orders list, 3400 opens repayment, and 5009 opens account verification.
     * Any other code closes the screen with a cart refresh on confirm.
     */
    public final void handleErrorCode(BaseResult result) {
        if (payWaysDialog != null) {
            payWaysDialog.dismissDialog();
        }
        switch (result.getError().getCode()) {
            case 3000:
                showToast(result.getError().getMsg());
                break;
            case 3900:
                showAdjustDialog(result.getError().getMsg());
                break;
            case 3003:
                DialogHelper.showSingleConfirmDialog(this, "确定", result.getError().getMsg(), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        reloadCart();
                    }

                    @Override
                    public void onNegativeButtonClick() {
                    }
                });
                break;
            case 3004:
                DialogHelper.showDualButtonDialog(this, "知道了", "去确认", "温馨提示", result.getError().getMsg(), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        ServiceLocator.getService(IKeyCustomerOrder.class).orderList("received");
                    }

                    @Override
                    public void onNegativeButtonClick() {

                    }
                });
                break;
            case 3400:
                DialogHelper.showDualButtonDialog(this, "确定", "去还款", "温馨提示", result.getError().getMsg(), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        if (!TextUtils.isEmpty(debtUrl)) {
                            ServiceLocator.getService(IKeyCustomerRouterCenter.class).navigateWithUrl(debtUrl);
                        }
                    }

                    @Override
                    public void onNegativeButtonClick() {
                    }
                });
                break;
            case 5009:
                DialogHelper.showDualButtonDialog(this, "取消", "去认证", "温馨提示", result.getError().getMsg(), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        ServiceLocator.getService(IKeyCustomerRouterCenter.class).navigateWithUrl(UrlMap.accountVerifyUrl);
                    }

                    @Override
                    public void onNegativeButtonClick() {

                    }
                });
                break;
            default:
                DialogHelper.showSingleConfirmDialog(this, "确定", result.getError().getMsg(), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        EventBus.post(new CartRefreshEvent());
                        OrderSettlementNewActivity.this.finish();
                    }

                    @Override
                    public void onNegativeButtonClick() {
                    }
                });
                break;
        }
    }

    /**
     * State 1 keeps the page open after confirm and state 2 closes it; any other value also leaves
     * it open.
     */
    public final void showErrorDialog(String msg, int state) {
        if (payWaysDialog != null) {
            payWaysDialog.dismissDialog();
        }

        DialogHelper.showSingleConfirmDialog(pageContext, "确定", msg, new DialogHelper.ConfirmListener() {
            @Override
            public void onPositiveButtonClick() {
                if (state == 1) {
                    return;
                } else if (state == 2) {
                    OrderSettlementNewActivity.this.finish();
                }
            }

            @Override
            public void onNegativeButtonClick() {
            }
        });
    }

    /**
     * The positive button posts a cart refresh and closes, returning the user to adjust the cart.
     */
    public final void showAdjustDialog(String content) {
        DialogHelper.showDualButtonDialog(this, "知道了", "去调整", "温馨提示", content, new DialogHelper.ConfirmListener() {
            @Override
            public void onPositiveButtonClick() {
                EventBus.post(new CartRefreshEvent());
                OrderSettlementNewActivity.this.finish();
            }

            @Override
            public void onNegativeButtonClick() {
            }
        });
    }

    /**
     * Uses the current snapshot id, trade mode and goods list; the result arrives on settleData.
     */
    public void loadSettlement() {
        viewModel.loadSettlement(cartSnapshotId, tradeMode, ssuList);
    }

    /**
     * Sends the current address, coupon ids, billing type, pay ways, snapshot id and trade mode
     * with the action. The response arrives on settleUpdateData and is handled by
     * handleSettleResultError.
     */
    public final void submitSettleAction(SettlementViewModel.SettleAction action) {
        viewModel.updateSettlement(action, address, couponIds, billingType, goodsPayWays, cartSnapshotId, tradeMode);
    }


    /**
     * Requests a new cart snapshot; handleSnapshotResult reloads the settlement on success.
     */
    public final void reloadCart() {
        viewModel.refreshSnapshot();
    }

    public String formatPrice(String price) {
        return PriceFormatter.format(price);
    }

    /**
     * true shows the loading layout and hides the content; false does the reverse. Exactly one of
     * the two is visible after any call.
     */
    public final void toggleLoadingState(boolean hasError) {
        loadingLayout.setVisibility(hasError ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(hasError ? View.GONE : View.VISIBLE);
    }

    /**
     * Always clears the entered password, resets the pad and returns true.
     */
    @Override
    public boolean isCloseBlocked() {
        payPassword = null;
        payPasswordView.reset();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 is the goods coupon chooser, 2 the address chooser and 3 the freight
        // coupon chooser, matching the values passed when opening them. A null intent changes
        // nothing and leaves pendingData as it is.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // 更换优惠券

                    Serializable coupon = data.getSerializableExtra("coupon");
                    boolean changedCoupon = false;
                    // The coupon counts as changed unless both old and new are null or they are
                    // equal. A null coupon result clears goodsCoupon, which counts as a change
                    // when one was selected.
                    if (null != goodsCoupon && !goodsCoupon.equals(coupon) || null != coupon && !coupon.equals(goodsCoupon)) {
                        changedCoupon = true;

                        goodsCoupon = (NewCoupon) coupon;
                    }

                    if (changedCoupon) {
                        // The ids are built freight first, then goods, and an update is requested.
                        // With no change, data held by the 5008 dialog is bound and released
                        // instead.
                        String couponids = "";
                        if (null != freightCoupon) {
                            couponids = SettlementViewModel.appendCouponId(couponids, freightCoupon.getCoupon_id());
                        }
                        if (null != goodsCoupon) {
                            couponids = SettlementViewModel.appendCouponId(couponids, goodsCoupon.getCoupon_id());
                        }
                        SettlementViewModel.SettleAction action = SettlementViewModel.SettleAction.action_coupon;
                        action.couponIds = couponids;
                        submitSettleAction(action);

                    } else {
                        if (pendingData != null) {
                            bindSettleData(pendingData);
                            pendingData = null;
                        }
                    }
                }
                break;
            case 2:
                if (data != null) {
                    Serializable addressSerial = data.getSerializableExtra("KEY_SELECTED_RECEIVER_ID");
                    if (addressSerial != null) {
                        // Only the address id is sent. The displayed address changes when the
                        // update response is bound.
                        SettleResult.Address addr = (SettleResult.Address) addressSerial;
                        if (addr != null) {
                            SettlementViewModel.SettleAction action = SettlementViewModel.SettleAction.action_address;
                            action.addressId = addr.getAddress_id();
                            submitSettleAction(action);
                        }
                    }
                }
                break;


            case 3:
                if (data != null) {
                    // 更换运费抵免券
                    Serializable express = data.getSerializableExtra("express");
                    boolean changedExpress = false;
                    // Same change test as the goods coupon, using the "express" extra. A null
                    // result clears freightCoupon.
                    if (null != freightCoupon && !freightCoupon.equals(express) || null != express && !express.equals(freightCoupon)) {
                        changedExpress = true;
                        freightCoupon = (NewCoupon) express;
                    }
                    if (changedExpress) {

                        // The ids are built goods first, then freight; with no change, pendingData
                        // is bound and released as in the goods case.
                        String couponids = "";
                        if (null != goodsCoupon) {
                            couponids = SettlementViewModel.appendCouponId(couponids, goodsCoupon.getCoupon_id());
                        }
                        if (null != freightCoupon) {
                            couponids = SettlementViewModel.appendCouponId(couponids, freightCoupon.getCoupon_id());
                        }
                        SettlementViewModel.SettleAction action = SettlementViewModel.SettleAction.action_coupon;
                        action.couponIds = couponids;
                        submitSettleAction(action);
                    } else {
                        if (pendingData != null) {
                            bindSettleData(pendingData);
                            pendingData = null;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Unlike the system back key, the title-bar back does not close the password pad first; it
     * always asks for confirmation to leave.
     */
    @Override
    public void onBackClick() {
        showLeaveDialog();
    }

    /**
     * Called by DeliveryTimePopup. The chosen group, type, date and times are written onto the
     * shared action_goods object and submitted as a settlement update.
     */
    @Override
    public void onDeliveryTimeSelected(String groupKey, String selected_delivery_type_key, String selected_delivery_date, String selected_delivery_times) {
        Logger2.d(groupKey + "====" + selected_delivery_type_key + "====" + selected_delivery_date + "====" + selected_delivery_times);
        SettlementViewModel.SettleAction action = SettlementViewModel.SettleAction.action_goods;
        action.groupKey = groupKey;
        action.selected_delivery_date = selected_delivery_date;
        action.selected_delivery_times = selected_delivery_times;
        action.selected_delivery_type_key = selected_delivery_type_key;
        submitSettleAction(action);

    }

    /**
     * Opens the delivery-time popup for the card it was created with. The popup is built lazily,
     * and its dismiss listener clears the field, so the first tap after a dismissal builds a fresh
     * popup with this card's CartInfo.
     */
    public class DeliveryClickListener implements View.OnClickListener {
        public SettleResult.CartInfo cartInfo;
        public SettleResult.CartInfoV1 cartInfoV1;

        public DeliveryClickListener(SettleResult.CartInfo cartInfo, SettleResult.CartInfoV1 cartInfoV1) {
            this.cartInfo = cartInfo;
            this.cartInfoV1 = cartInfoV1;
        }

        @Override
        public void onClick(View v) {

            if (deliveryPopup == null) {
                deliveryPopup = new DeliveryTimePopup(OrderSettlementNewActivity.this, cartInfo, cartInfoV1, OrderSettlementNewActivity.this
                        , new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (deliveryPopup != null) {
                            deliveryPopup = null;
                        }

                    }
                });
            }

            // A popup that is already showing is not shown again.
            if (deliveryPopup != null && !deliveryPopup.isShowing()) {
                deliveryPopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
            }
        }
    }

}

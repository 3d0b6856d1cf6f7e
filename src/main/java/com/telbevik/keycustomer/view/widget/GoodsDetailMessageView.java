/*
 * Renders the message block of a goods detail page: the SKU header, a row of selectable format
 * chips, and the price, tag, coupon, reward, VIP, after-sale and seckill rows of the chosen SSU. A
 * host calls setData, which stores the no-price flag and track source and then runs initData.
 * initData binds the SKU, builds the chips and binds the default SSU, but only on its first run,
 * since a stored detailData skips that work. Tapping an unselected chip fetches that SSU through
 * loadSsuDetail, restyles the old and new chips and rebinds every SSU-driven row through bindSsu.
 * Many methods cast the host activity to BaseActivity or GoodsDetailNewActivity, so host must be
 * set before chips are built or tapped.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.SsuPopup;
import com.telbevik.keycustomer.TagAdapter;
import com.telbevik.keycustomer.DensityUtils;
import com.telbevik.keycustomer.OnKillFinishListener;
import com.telbevik.keycustomer.DensityUtils2;
import com.telbevik.keycustomer.domain.PromotionRemindInfo;
import com.telbevik.keycustomer.domain.PurchasePriceRemindInfo;
import com.telbevik.keycustomer.ActivityEvent;
import com.telbevik.keycustomer.DialogHelper;
import com.telbevik.keycustomer.EventBuilder;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.BottomRefreshEvent;
import com.telbevik.keycustomer.GoodsDetailService;
import com.telbevik.keycustomer.PromoteTypeHelper;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.EventTracker2;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.ServiceFactory;
import com.telbevik.keycustomer.net.params.GetGoodsDetailParam;
import com.telbevik.keycustomer.net.result.GoodsDetailResult;
import com.telbevik.keycustomer.net.result.GoodsDetailSsuResult;
import com.telbevik.keycustomer.DescDialog;
import com.telbevik.keycustomer.ViewUtils2;
import com.telbevik.keycustomer.RequestHelper;
import com.telbevik.keycustomer.TrackParams;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.RequestCallback2;
import com.telbevik.keycustomer.ui.goodsdetail.pop.AutoFlowLayout;
import com.telbevik.keycustomer.ui.goodsdetail.view.GoodsDetailNewActivity;
import com.telbevik.keycustomer.CartRemindManager;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.ImageOptions;
import com.telbevik.keycustomer.CouponListPopup;
import com.telbevik.keycustomer.RemindPopup;
import com.telbevik.keycustomer.ImageLoader2;
import com.telbevik.keycustomer.GoldRemindPopup;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the shop entry. It is also the OnKillFinishListener handed to
 * the seckill timer in bindSecKill; its reloadSelectedSsu refetches the currently bound SSU.
 */
public class GoodsDetailMessageView extends FrameLayout implements OnKillFinishListener, View.OnClickListener {
    /**
     * Set in initData and null before it runs; TagAdapter, DescDialog and the dp conversions for
     * tag backgrounds all read it.
     */
    public Context hostContext;
    public View inflatedView;
    public LinearLayout formatLayout;
    public RelativeLayout emptyFormatLayout;
    public TextView popTypeText;
    public RelativeLayout ssbArrowLayout;
    public ImageView descArrowLeft;
    public ImageView descArrowRight;
    public RelativeLayout aliasLayout;
    public TextView skuNameText;
    public FlexboxLayout formatFlexLayout;
    public LinearLayout formatListLayout;
    public TextView priceText;
    public TextView originalPriceText;
    public TextView unitPriceText;
    public TextView packagePriceText;
    public View promoTagsDivider;
    public LinearLayout promoTagsLayout;
    public TextView aliasText;
    public TextView ssbDescText;
    public ImageView shopLogoImage;
    public TextView shopNameText;
    public TextView shopDescText;
    public TextView shopEnterText;
    public View shopEntryView;
    public SecondsKillTimerTaskView secKillTimer;
    public RelativeLayout priceLayout;
    public RelativeLayout priceShieldLayout;
    public TextView priceShieldText;
    public LinearLayout couponLayout;
    public TextView couponTagText;
    public TextView couponMsgText;
    public LinearLayout rewardLayout;
    public TextView rewardTagText;
    public TextView rewardMsgText;
    public LinearLayout promotePicLayout;
    public RelativeLayout vipLayout;
    public ImageView vipPicImage;
    public TextView vipRemindText;
    public RelativeLayout vipGotoLayout;
    public TextView vipGotoText;
    public LinearLayout refundRemindLayout;
    public TextView refundRemindText;
    public ImageView refundRemindIcon;
    public View remindLayout;
    public TextView remindTitleText;
    public TextView remindText;
    public LinearLayout ssbDescLayout;
    public AutoFlowLayout tagFlowLayout;
    /**
     * Page wrapper set in initData. Most methods read its activity, and the popup and
     * image-loading paths first check isPageDestroyed.
     */
    public BaseParams host;
    public GoodsDetailService detailService;
    /**
     * Process-wide manager; bindPromoteTags asks it for cached purchase-price remind info on tags
     * of type 9.
     */
    public CartRemindManager purchasePriceManager;
    /**
     * Written by bindSku. It decides whether the enter label is shown, and onClick navigates to it
     * when the shop entry is tapped.
     */
    public String shopUrl;
    /**
     * Holds the first data passed to initData. Once it is non-null, later initData calls skip all
     * binding, and bindSecKill reads the SKU name from it.
     */
    public GoodsDetailResult.Data detailData;
    /**
     * Last SSU passed to bindSsu, and null until then; reloadSelectedSsu and the bottom-refresh
     * handler read it.
     */
    public GoodsDetailResult.Ssu currentSsu;
    /**
     * Builds the tracking events sent for chip taps and description taps; the event ids used with
     * it begin with the same page number.
     */
    public PageInfo pageTracker = new PageInfo(3423, "https://ka.example/goods-detail", false);
    /**
     * Created once and reused: showSsuPopup only ever swaps its SSU and shows or dismisses it, and
     * never clears the field.
     */
    public SsuPopup ssuPopup;
    /**
     * Cleared by its dismiss listener, so the next showRemindPopup call builds a new popup with
     * the new title and content.
     */
    public RemindPopup remindPopup;
    /**
     * Cleared by the dismiss listener given at construction, so a new popup with a fresh coupon
     * list is built only after the old one is gone.
     */
    public CouponListPopup couponListPopup;
    /**
     * Set by setData before binding. When true, chip prices have their digits masked and the main
     * price shows a fixed placeholder text.
     */
    public boolean noPriceMode;
    /**
     * Passed with every SSU detail request built in loadSsuDetail.
     */
    public String trackSource;
    /**
     * Set by createFormatView for the chip flagged as default and by a successful loadSsuDetail;
     * if no format is flagged default it keeps its prior value, 0 at start.
     */
    public int selectedIndex = 0; // 记录当前规格列表中高亮的下标

    /**
     * Delegates with a default style attribute of 0, so all setup lives in the three-argument
     * constructor.
     */
    public GoodsDetailMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself, so every lookup below searches
        // the inflated children of this FrameLayout.
        this.inflatedView = inflater.inflate(R.layout.view_goods_detail_message, this, true);
        this.formatLayout = this.inflatedView.findViewById(R.id.goods_detail_format_layout);
        this.emptyFormatLayout = this.inflatedView.findViewById(R.id.goods_detail_empty_format_layout);
        this.popTypeText = this.inflatedView.findViewById(R.id.goods_detail_pop_type);
        this.ssbArrowLayout = this.inflatedView.findViewById(R.id.goods_detail_ssb_layout);
        this.descArrowLeft = this.inflatedView.findViewById(R.id.left);
        this.descArrowRight = this.inflatedView.findViewById(R.id.right);
        this.aliasLayout = this.inflatedView.findViewById(R.id.goods_detail_alase_layout);
        this.aliasLayout = this.inflatedView.findViewById(R.id.goods_detail_alase_layout);
        this.skuNameText = this.inflatedView.findViewById(R.id.goods_detail_sku_name);
        this.formatFlexLayout = this.inflatedView.findViewById(R.id.goods_detail_format_flex_layout);
        this.formatListLayout = this.inflatedView.findViewById(R.id.goods_detail_format_list_layout);
        this.priceText = this.inflatedView.findViewById(R.id.goods_detail_price);
        this.originalPriceText = this.inflatedView.findViewById(R.id.goods_detail_original_price);
        this.unitPriceText = this.inflatedView.findViewById(R.id.goods_detail_unit_price);
        this.packagePriceText = this.inflatedView.findViewById(R.id.goods_detail_package_price);
        this.promoTagsDivider = this.inflatedView.findViewById(R.id.goods_detail_promo_tags_divider);
        this.promoTagsLayout = this.inflatedView.findViewById(R.id.goods_detail_promo_layout);
        this.aliasText = this.inflatedView.findViewById(R.id.goods_detail_shop_name);
        this.ssbDescText = this.inflatedView.findViewById(R.id.goods_detail_ssb_desc);
        this.shopLogoImage = this.inflatedView.findViewById(R.id.goods_detail_shop_logo);
        this.shopNameText = this.inflatedView.findViewById(R.id.goods_detail_shop_title);
        this.shopDescText = this.inflatedView.findViewById(R.id.goods_detail_shop_desc);
        this.shopEnterText = this.inflatedView.findViewById(R.id.goods_detail_shop_enter);
        this.shopEntryView = this.inflatedView.findViewById(R.id.goods_detail_shop_entry);
        this.secKillTimer = this.inflatedView.findViewById(R.id.sec_kill_timer);
        this.priceLayout = this.inflatedView.findViewById(R.id.goods_detail_price_layout);
        this.priceShieldLayout = this.inflatedView.findViewById(R.id.goods_detail_price_shield_layout);
        this.priceShieldText = this.inflatedView.findViewById(R.id.goods_detail_price_shield9_text);
        this.couponLayout = this.inflatedView.findViewById(R.id.goods_detail_coupon_layout);
        this.couponTagText = this.inflatedView.findViewById(R.id.goods_detail_coupon_tag);
        this.couponMsgText = this.inflatedView.findViewById(R.id.goods_detail_coupon_msg);
        this.rewardLayout = this.inflatedView.findViewById(R.id.goods_detail_reward_layout);
        this.rewardTagText = this.inflatedView.findViewById(R.id.goods_detail_reward_tag);
        this.rewardMsgText = this.inflatedView.findViewById(R.id.goods_detail_reward_msg);
        this.promotePicLayout = this.inflatedView.findViewById(R.id.goods_reminder_promote_price_tag_layout);
        this.vipLayout = this.inflatedView.findViewById(R.id.goods_detail_vip_layout);
        this.vipPicImage = this.inflatedView.findViewById(R.id.goods_detail_vip_pic);
        this.vipRemindText = this.inflatedView.findViewById(R.id.goods_detail_vip_remind);
        this.vipGotoLayout = this.inflatedView.findViewById(R.id.goods_detail_vip_goto_layout);
        this.vipGotoText = this.inflatedView.findViewById(R.id.goods_detail_vip_goto);
        this.refundRemindLayout = this.inflatedView.findViewById(R.id.goods_detail_refund_remind_layout);
        this.refundRemindText = this.inflatedView.findViewById(R.id.goods_detail_refund_remind_text);
        this.refundRemindIcon = this.inflatedView.findViewById(R.id.goods_detail_refund_remind_icon);
        this.remindLayout = this.inflatedView.findViewById(R.id.common_remind_layout);
        this.remindTitleText = this.inflatedView.findViewById(R.id.head_text);
        this.remindText = this.inflatedView.findViewById(R.id.remind_text);
        ImageView arrowRightImage = this.inflatedView.findViewById(R.id.goods_detail_promote_arrow_right);
        this.ssbDescLayout = this.inflatedView.findViewById(R.id.goods_detail_ssb_desc_layout);
        this.tagFlowLayout = this.inflatedView.findViewById(R.id.goods_detail_tag_flow_layout);
        // The detail service comes from a factory found through ServiceLocator; loadSsuDetail uses
        // it for every SSU request.
        this.detailService = ServiceLocator.get(ServiceFactory.class).create(GoodsDetailService.class);
        this.purchasePriceManager = CartRemindManager.getInstance();
        // Only the shop entry uses this view as its listener, which is why onClick handles that id
        // alone.
        this.shopEntryView.setOnClickListener(this);
        // Registers this view on EventBus at construction; it unregisters only when
        // onEventMainThread receives an ActivityEvent naming the host activity.
        registerEvents();
    }

    /**
     * A tap on a promotion tag opens the SSU popup only for logged-in users; for others the tap
     * does nothing.
     */
    private void onSsuTagClicked(GoodsDetailResult.Ssu ssu, View v) {
        if (MainApp.getInstance().getUserSp().isLogined().get()) {
            showSsuPopup(ssu);
        }
    }

    /**
     * Runs only for a chip that is neither selected nor at selectedIndex, so tapping the
     * highlighted chip sends no event and no request.
     */
    private void onFormatSelected(View tagView, int tagPosition, GoodsDetailResult.SsuFormat ssuFormat, View v) {
        if (!tagView.isSelected() && tagPosition != selectedIndex) {
            // The event id appends the SSU id to a fixed prefix; for an SSU id of "88" it becomes
            // "n.3423.6184.88".
            String eventId = "n.3423.6184." + ssuFormat.getSsu_id();
            EventBuilder builder = pageTracker.newEventBuilder();
            builder.setEventId(eventId);
            TrackParams trackParams = new TrackParams();
            trackParams.put("ssu_id", ssuFormat.getSsu_id());
            // The format text is percent-encoded with the platform default charset before it goes
            // into the tracking parameters, so a space becomes "+".
            trackParams.put("format", URLEncoder.encode(ssuFormat.getSsu_format()));
            builder.setParams(trackParams);
            builder.send();
            // The request is only started here; the chips are restyled and the rows rebound in its
            // success callback.
            loadSsuDetail(ssuFormat.getSsu_id(), tagPosition);
            // The selected SSU id is saved to user preferences right away, before the response
            // arrives, so it changes even if the request later fails.
            MainApp.getInstance().getUserSp().selectedGoodSpecSsuId().set(ssuFormat.getSsu_id());
        }
    }

    /**
     * Opens the coupon list only while the page is alive, because the popup is anchored to a view
     * found in the host activity.
     */
    private void onCouponClicked(GoodsDetailResult.CouponInfo couponInfo, View v) {
        if (host != null && !host.isPageDestroyed()) {
            showCouponListPopup(couponInfo.getCoupon_list());
        }
    }

    /**
     * Toggles the generic remind popup with the compensation ratio text as its body;
     * bindRefundRemind attaches this only when that ratio is non-empty.
     */
    private void onGoldSaleClicked(GoodsDetailResult.GoldAfterSale goldAfterSaleInfo, View v) {
        if (host != null && !host.isPageDestroyed()) {
            showRemindPopup("放心购", goldAfterSaleInfo.getRemind_compensate_ratio());
        }
    }

    /**
     * Builds a fresh GoldRemindPopup from the whole after-sale info on each tap, anchored at the
     * bottom of the activity's detail container.
     */
    private void onRemindSaleClicked(GoodsDetailResult.GoldAfterSale goldAfterSaleInfo, View v) {
        if (host != null && !host.isPageDestroyed()) {
            new GoldRemindPopup(host.getPageActivity(), host, goldAfterSaleInfo).showAtLocation((View) host.getPageActivity()
                    .findViewById(R.id.goods_detail_container), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Fetches one SSU by id and, on success, makes it the bound SSU and makes the chip at index
     * the highlighted one. Callers pass the chip position for a new selection, or selectedIndex
     * itself from reloadSelectedSsu to rebind in place.
     */
    public void loadSsuDetail(final String ssuId, final int index) {
        ((BaseActivity) this.host.getPageActivity()).showLoading();
        GetGoodsDetailParam param = new GetGoodsDetailParam(ssuId, this.trackSource);
        RequestHelper.request(
                this.detailService.getSsuDetail(param),
                new RequestCallback2<GoodsDetailSsuResult>() {
                    @Override
                    public void onRequestOk(GoodsDetailSsuResult response) {
                        // A destroyed page returns before any view is touched, so neither the
                        // loading state nor the rows are updated.
                        if (host.isPageDestroyed()) {
                            return;
                        }
                        ((BaseActivity) host.getPageActivity()).hideLoading();
                        // ret == 1 with a data body counts as success; any other response falls to
                        // the error toasts below.
                        if (response != null && response.getRet() == 1 && response.getData() != null) {
                            // 判断规格是否改变
                            if (selectedIndex != index) {
                                // 把之前的重置为默认样式
                                TextView curTextView = formatFlexLayout.getChildAt(selectedIndex).findViewById(R.id.goods_detail_format_text);
                                curTextView.setSelected(false);
                                // toString drops the spans already on the text, so the unselected
                                // styling below starts from plain characters.
                                String curInfo = curTextView.getText().toString();
                                SpannableString curSpannableString = new SpannableString(curInfo);
                                ForegroundColorSpan curForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                                // Styles the text around its first newline. For "500g\n¥12.00" the
                                // newline is at 4, so characters 0 to 4 get the dark 1.5x format
                                // style and 5 to the end get the grey 1.2x price style.
                                curSpannableString.setSpan(curForegroundColorSpan, 0, curInfo.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                RelativeSizeSpan curSizeSpan = new RelativeSizeSpan(1.5f);
                                curSpannableString.setSpan(curSizeSpan, 0, curInfo.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                ForegroundColorSpan curNationForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                                curSpannableString.setSpan(curNationForegroundColorSpan, curInfo.indexOf("\n") + 1, curInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                RelativeSizeSpan curNationSizeSpan = new RelativeSizeSpan(1.2f);
                                curSpannableString.setSpan(curNationSizeSpan, curInfo.indexOf("\n") + 1, curInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                curTextView.setText(curSpannableString);
                                // 修改当前选中的
                                TextView changeTextView = formatFlexLayout.getChildAt(index).findViewById(R.id.goods_detail_format_text);
                                changeTextView.setSelected(true);
                                String changeInfo = changeTextView.getText().toString();
                                SpannableString spannableString = new SpannableString(changeInfo);
                                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.WHITE);
                                spannableString.setSpan(fcs, 0, changeInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                RelativeSizeSpan rss = new RelativeSizeSpan(1.5f);
                                spannableString.setSpan(rss, 0, changeInfo.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                StyleSpan bss = new StyleSpan(Typeface.BOLD);
                                spannableString.setSpan(bss, 0, changeInfo.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                RelativeSizeSpan rssNation = new RelativeSizeSpan(1.2f);
                                spannableString.setSpan(rssNation, changeInfo.indexOf("\n") + 1, changeInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                changeTextView.setText(spannableString);
                                // Updated only after both chips are restyled, because the old chip
                                // was found through the previous value.
                                selectedIndex = index;
                            }
                            // bindSsu also sets currentSsu, and updatePromoteTag must run after
                            // selectedIndex moved so it edits the new chip's badge.
                            bindSsu(response.getData().getSsu());
                            updatePromoteTag(response.getData().getSsu());
                            ((GoodsDetailNewActivity)host.getPageActivity()).updateSsu(response.getData().getSsu());
                            // An SSU flagged "1" for is_alone_sale hides the activity's bottom
                            // bar; any other value or a null SSU shows it.
                            if (response.getData().getSsu() != null && "1".equals(response.getData().getSsu().getIs_alone_sale())) {
                                ((GoodsDetailNewActivity)host.getPageActivity()).setBottomVisibility(View.GONE);
                            } else {
                                ((GoodsDetailNewActivity)host.getPageActivity()).setBottomVisibility(View.VISIBLE);
                            }
                        } else if (response != null) {
                            // A response that is not a success shows the message from its error
                            // object.
                            DialogHelper.showToastText(response.getError().getMsg());
                        } else {
                            // A null response is reported with the generic network error string.
                            DialogHelper.showToastText(host.getPageActivity().getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onRequestFailure(Throwable e) {
                        ((BaseActivity) host.getPageActivity()).hideLoading();
                        DialogHelper.showToastText(host.getPageActivity().getString(R.string.error_unknown));
                    }
                }
        );
    }
    /**
     * Shows the selected chip's promotion badge text from the given SSU, or hides the badge when
     * that name is empty.
     */
    public final void updatePromoteTag(GoodsDetailResult.Ssu ssu) {
        View selectedChip = formatFlexLayout.getChildAt(selectedIndex);
        // No chip exists at selectedIndex when the format list is empty, so there is nothing to
        // update.
        if (selectedChip == null) {
            return;
        }
        TextView promoteTag = selectedChip.findViewById(R.id.goods_detail_format_promote_tag);
        promoteTag.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(ssu.getPromote_tag_name())) {
            promoteTag.setText(ssu.getPromote_tag_name());
        } else {
            promoteTag.setVisibility(GONE);
        }
    }
    /**
     * Each chip's listener keeps its own position and format, which onFormatSelected compares with
     * selectedIndex.
     */
    public final void bindFormatClick(final int tagPosition, View tagView, final GoodsDetailResult.SsuFormat ssuFormat) {
        tagView.setOnClickListener(v -> onFormatSelected(tagView, tagPosition, ssuFormat, v));
    }

    /**
     * Gives each chip 10dp of top and right margin so chips wrap with gaps inside the flexbox. The
     * selector background follows the chip text's selected state, which the span code toggles.
     */
    public final void applyFormatLayout(View formatView, TextView textView) {
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtils2.dip2px(this.host.getPageActivity(), 10.0f), DensityUtils2.dip2px(this.host.getPageActivity(), 10.0f), 0);
        formatView.setLayoutParams(params);
        textView.setBackgroundResource(R.drawable.single_line_tag_selector);
    }

    /**
     * Acts as a toggle. The first call builds and shows the popup. Later calls reshow it if hidden
     * or dismiss it if showing, and they keep the list given at construction until a dismissal
     * clears the field.
     */
    public final void showCouponListPopup(List<GoodsDetailResult.CouponTemp> couponTempList) {
        if (this.couponListPopup == null) {
            this.couponListPopup = new CouponListPopup(
                    host.getPageActivity(), this.host, couponTempList, new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (couponListPopup != null) {
                                couponListPopup = null;
                            }
                        }
                    });
            couponListPopup.showAtLocation((View) host.getPageActivity()
                    .findViewById(R.id.goods_detail_container), Gravity.BOTTOM, 0, 0);
        } else {
            if (!this.couponListPopup.isShowing()) {
                couponListPopup.showAtLocation((View) host.getPageActivity()
                        .findViewById(R.id.goods_detail_container), Gravity.BOTTOM, 0, 0);
            } else {
                couponListPopup.dismiss();
            }
        }
    }

    /**
     * Also a toggle. If a remind popup already exists, this call only dismisses it and ignores the
     * new title and content. For example, tapping the reward row while the after-sale popup is
     * open just closes the open one.
     */
    public final void showRemindPopup(String title, String content) {
        if (remindPopup == null) {
            remindPopup = new RemindPopup(host.getPageActivity(),  this.host, title, content);
            this.remindPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remindPopup = null;
                }
            });
            remindPopup.showAtLocation((View) host.getPageActivity()
                    .findViewById(R.id.goods_detail_container), Gravity.BOTTOM, 0, 0);
        } else {
            remindPopup.dismiss();
        }
    }

    /**
     * Builds the SSU popup once. Later calls pass in the new SSU before reshowing it, or dismiss
     * it when it is already showing.
     */
    public final void showSsuPopup(GoodsDetailResult.Ssu ssu){
        if (this.ssuPopup == null) {
            this.ssuPopup = new SsuPopup(
                    host.getPageActivity(), this.host, ssu);
            ssuPopup.showAtLocation((View) host.getPageActivity()
                    .findViewById(R.id.goods_detail_container), Gravity.BOTTOM, 0, 0);
        } else {
            if (!this.ssuPopup.isShowing()) {
                ssuPopup.setSsu(ssu);
                ssuPopup.showAtLocation((View) host.getPageActivity()
                        .findViewById(R.id.goods_detail_container), Gravity.BOTTOM, 0, 0);
            } else {
                this.ssuPopup.dismiss();
            }
        }
    }

    /**
     * Binds the fields taken from the SKU: its name, the alias text, the third-party shop block
     * and the shop URL that onClick uses.
     */
    public final void bindSku(GoodsDetailResult.Sku sku) {
        String skuId = sku.getSku_id();
        // getShop() is dereferenced without a check, here and below, so the SKU is expected to
        // carry a shop object.
        this.shopUrl = sku.getShop().getShop_url();
        this.skuNameText.setText(sku.getName());
        // Both branches leave the alias layout hidden; the alias text is still stored, and bindSsu
        // consults it when the SSU has no description.
        if (!TextUtils.isEmpty(sku.getBi_alias_name())) {
            this.aliasText.setText(sku.getBi_alias_name());
            this.aliasLayout.setVisibility(View.GONE);
        } else {
            this.aliasLayout.setVisibility(View.GONE);
        }
        // Only pop type 2 shows the short-name label and the shop entry; every other type hides
        // both.
        if (2 == sku.getPop_type()) {
            if (TextUtils.isEmpty(sku.getPop_short_name())) {
                this.popTypeText.setVisibility(GONE);
            } else {
                this.popTypeText.setText(sku.getPop_short_name());
                this.popTypeText.setVisibility(VISIBLE);
            }
            if (TextUtils.isEmpty(sku.getShop().getShop_name())) {
                this.shopEntryView.setVisibility(GONE);
            } else {
                this.shopEntryView.setVisibility(VISIBLE);
                this.shopNameText.setText(sku.getShop().getShop_name());
                this.shopDescText.setText(sku.getShop().getShop_desc());
                // The shop logo loads through the application context with a default shop
                // placeholder until the image arrives.
                ImageLoader2.with(MainApp.getInstance())
                        .load(sku.getShop().getShop_logo())
                        .apply(new ImageOptions().placeholder(R.drawable.default_shop_logo))
                        .into(this.shopLogoImage);
            }
        } else {
            this.popTypeText.setVisibility(GONE);
            this.shopEntryView.setVisibility(GONE);
        }
        // The enter label depends only on the URL, so it can show even inside a shop entry that
        // pop type hid.
        if (TextUtils.isEmpty(this.shopUrl)) {
            this.shopEnterText.setVisibility(GONE);
        } else {
            this.shopEnterText.setVisibility(VISIBLE);
        }
    }

    /**
     * Rebuilds the chip row from scratch. createFormatView also moves selectedIndex to the chip
     * flagged default while the chips are created.
     */
    public final void bindFormats(ArrayList<GoodsDetailResult.SsuFormat> ssuFormatList) {
        this.formatFlexLayout.removeAllViews();
        if (ssuFormatList == null || ssuFormatList.size() <= 0) {
            this.formatListLayout.setVisibility(GONE);
        } else {
            this.formatListLayout.setVisibility(View.VISIBLE);
            for (int count = 0; count < ssuFormatList.size(); count++) {
                View view = createFormatView(count, ssuFormatList.get(count));
                this.formatFlexLayout.addView(view);
            }
        }
    }

    /**
     * Makes the SSU the bound one and redraws every SSU-driven row. loadSsuDetail calls it after a
     * fetch, and initData calls it for the first SSU.
     */
    public final void bindSsu(GoodsDetailResult.Ssu ssu) {
        // The SSU id and its promote tag are also written to static fields on
        // GoodsDetailNewActivity, so code reading those statics sees the latest bound SSU.
        currentSsu = null;
        this.currentSsu = ssu;
        GoodsDetailNewActivity.ssuId = ssu.getSsu_id();
        GoodsDetailNewActivity.cachedTag = PromoteTypeHelper.getPromoteTag(ssu.getPromote_type());
        // A non-empty tag list fills the tag flow through a new compact adapter on each bind;
        // bindPromoteTags renders the same list again as rows.
        if (ssu.getTags_list() != null && ssu.getTags_list().size() > 0) {
            this.tagFlowLayout.setVisibility(VISIBLE);
            TagAdapter tagAdapter = new TagAdapter(hostContext);
            tagAdapter.setCompact(true);
            this.tagFlowLayout.setAdapter(tagAdapter);
            tagAdapter.setData(ssu.getTags_list());
            tagAdapter.notifyDataChanged();
        } else {
            this.tagFlowLayout.setVisibility(GONE);
        }
        // The price is masked only when price_shield is 1 and a shield text exists. In that case
        // tapping the mask starts login through loginClickListener.
        if (1 != ssu.getPrice_shield() || TextUtils.isEmpty(ssu.getShield_text())) {
            this.priceShieldLayout.setVisibility(GONE);
            this.priceLayout.setVisibility(VISIBLE);
        } else {
            this.priceLayout.setVisibility(GONE);
            this.priceShieldLayout.setVisibility(VISIBLE);
            this.priceShieldText.setText(ssu.getShield_text());
            this.priceShieldLayout.setOnClickListener(this.loginClickListener);
        }
        // In no-price mode the main price becomes the fixed placeholder at 16dp, whatever total
        // price the SSU carries.
        if (this.noPriceMode) {
            this.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            this.priceText.setText("暂无报价");
        } else {
            // The span runs from the yen sign's index, 0 here, up to 1, so only the sign shrinks.
            // For "¥12.50" the sign is drawn at 70% and "12.50" at full size.
            String price = "\u00a5" + ssu.getTotal_price();
            SpannableString spanPrice = new SpannableString(price);
            spanPrice.setSpan(new RelativeSizeSpan(0.7f), price.indexOf("\u00a5"), 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.priceText.setText(spanPrice);
        }
        // The package price string is rendered as HTML, so markup sent with it controls its
        // styling.
        if (!TextUtils.isEmpty(ssu.getPackage_price_str())) {
            this.packagePriceText.setText(Html.fromHtml(ssu.getPackage_price_str()));
            this.packagePriceText.setVisibility(VISIBLE);
        } else {
            this.packagePriceText.setVisibility(GONE);
        }
        // Built without any check, so a unit price of 3.20 with price unit 斤 reads "¥3.20/斤".
        this.unitPriceText.setText("\u00a5" + ssu.getUnit_price() + "/" + ssu.getPrice_unit());
        // The struck-through original price appears only when it is non-empty and the promote
        // types include 2, 4 or 12.
        if (TextUtils.isEmpty(ssu.getOriginal_price()) || ssu.getPromote_type() == null || ssu.getPromote_type().size() <= 0
                || !(ssu.getPromote_type().contains(2) || ssu.getPromote_type().contains(4) || ssu.getPromote_type().contains(12))) {
            this.originalPriceText.setVisibility(GONE);
        } else {
            this.originalPriceText.setText("\u00a5" + ssu.getOriginal_price());
            // setFlags replaces the paint's flag set with the strike-through flag.
            this.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            this.originalPriceText.setVisibility(VISIBLE);
        }
        // Promote type 12 draws the price and unit price in the gold colour; otherwise the price
        // is orange and the unit price dark grey.
        if (ssu.getPromote_type() != null && ssu.getPromote_type().size() > 0 && ssu.getPromote_type().contains(12)) {
            this.priceText.setTextColor(Color.parseColor("#E49B15"));
            this.unitPriceText.setTextColor(Color.parseColor("#E49B15"));
        } else {
            this.priceText.setTextColor(Color.parseColor("#FF6F14"));
            this.unitPriceText.setTextColor(Color.parseColor("#333333"));
        }
        // Without a description the arrow row stays visible only when bindSku stored alias text,
        // and that alias text is then shown.
        if (TextUtils.isEmpty(ssu.getSsb_desc())) {
            this.ssbDescLayout.setVisibility(GONE);
            if (TextUtils.isEmpty(this.aliasText.getText().toString())) {
                this.ssbArrowLayout.setVisibility(GONE);
            } else {
                this.aliasText.setVisibility(View.VISIBLE);
            }
        } else {
            // Removes newline-space-pipe sequences and then any remaining pipes; "a\n |b|c"
            // becomes "abc".
            this.ssbDescText.setText(ssu.getSsb_desc().replace("\n |", "").replace("|", "").trim());
            this.ssbDescText.setEllipsize(null);
            // bindSku hides the alias layout, so the side arrows are visible unless that layout
            // was shown by something else.
            if (this.aliasLayout.getVisibility() == View.GONE) {
                this.descArrowLeft.setVisibility(VISIBLE);
                this.descArrowRight.setVisibility(VISIBLE);
            } else {
                this.descArrowLeft.setVisibility(INVISIBLE);
                this.descArrowRight.setVisibility(INVISIBLE);
            }
            this.ssbDescLayout.setVisibility(VISIBLE);
            this.ssbArrowLayout.setVisibility(VISIBLE);
        }
        // The sub-binders each show or hide their own row, so every field of the new SSU replaces
        // what the previous SSU left.
        bindPromotePics(ssu.getPrice_tag_pic());
        bindRewardGoods(ssu.getReward_goods_tag(), ssu.getSsu_id());
        bindCoupon(ssu.getCoupon_info(), ssu.getSsu_id());
        bindPromoteTags(ssu);
        bindVip(ssu.getVip_remind_info());
        bindRefundRemind(ssu.getRefund_remind_info());
        bindSecKill(ssu);
        // A new click listener is set on each bind, so the dialog and the tracking event use the
        // SSU captured here.
        this.ssbDescText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog shows the raw description with newlines stripped, so the pipes that
                // the inline text removes remain in it.
                DescDialog dialog = new DescDialog(hostContext, "商品描述", ssu.getSsb_desc().replace("\n", ""), R.style.CommonDialogTheme);
                dialog.show();
                EventBuilder builder = pageTracker.newEventBuilder();
                builder.setEventId("n.3423.6883.0");
                TrackParams trackParams = new TrackParams();
                trackParams.put("ssu_id", ssu.getSsu_id());
                builder.setParams(trackParams);
                builder.send();
            }
        });
    }

    /**
     * The coupon row needs tag data and at least one coupon. Otherwise it is hidden and keeps no
     * new listener.
     */
    public final void bindCoupon(GoodsDetailResult.CouponInfo couponInfo, String ssuId) {
        if (couponInfo == null ||
                couponInfo.getTags_list() == null ||
                couponInfo.getCoupon_list() == null ||
                couponInfo.getCoupon_list().size() <= 0) {
            this.couponLayout.setVisibility(GONE);
            return;
        }
        this.couponLayout.setVisibility(View.VISIBLE);
        this.couponTagText.setText(couponInfo.getTags_list().getTag());
        // Server colours are parsed with the transparent colour resource as fallback, the same
        // scheme the reward and promotion tags use.
        this.couponTagText.setTextColor(ViewUtils2.parseColor(couponInfo.getTags_list().getText_color(), R.color.transparent));
        this.couponTagText.setBackground(ViewUtils2.createTagBackground(
                ViewUtils2.parseColor(couponInfo.getTags_list().getFrame_color(), R.color.transparent),
                ViewUtils2.parseColor(couponInfo.getTags_list().getBackground_color(), R.color.transparent),
                DensityUtils.dp2px(this.hostContext, couponInfo.getTags_list().getCorner_radius()),
                DensityUtils.dp2px(this.hostContext, 1)));
        this.couponMsgText.setText(couponInfo.getTags_list().getMsg());
        // The listener captures this coupon info, and the popup it opens shows that info's coupon
        // list.
        couponLayout.setOnClickListener(v -> onCouponClicked(couponInfo, v));
    }

    /**
     * Chooses between two after-sale rows by type. Type "206" with remind text and a goto URL
     * fills the refund row, and type "214" with remind text fills the common remind row. Remind
     * must be flagged 1 for either, and anything else hides both rows.
     */
    public final void bindRefundRemind(GoodsDetailResult.GoldAfterSale goldAfterSaleInfo) {
        if (goldAfterSaleInfo != null && goldAfterSaleInfo.getIs_remind() == 1
                && !TextUtils.isEmpty(goldAfterSaleInfo.getRemind_text()) && !TextUtils.isEmpty(goldAfterSaleInfo.getGoto_url())
                && TextUtils.equals(goldAfterSaleInfo.getType(), "206")) {
            this.refundRemindLayout.setVisibility(View.VISIBLE);
            this.remindLayout.setVisibility(View.GONE);
            this.refundRemindText.setText(goldAfterSaleInfo.getRemind_text());
            // The refund icon is tinted with a fixed amber colour.
            this.refundRemindIcon.setColorFilter(Color.parseColor("#EEA900"));
            // The tap handler is attached only when a compensation ratio exists, and that ratio
            // becomes the popup body.
            if (!TextUtils.isEmpty(goldAfterSaleInfo.getRemind_compensate_ratio())) {
                refundRemindLayout.setOnClickListener(v -> onGoldSaleClicked(goldAfterSaleInfo, v));
            }
        } else if (goldAfterSaleInfo != null && goldAfterSaleInfo.getIs_remind() == 1
                && !TextUtils.isEmpty(goldAfterSaleInfo.getRemind_text()) && TextUtils.equals(goldAfterSaleInfo.getType(), "214")) {
            // Type "214" shows the common remind block with the server title and text and hides
            // the refund row.
            this.remindLayout.setVisibility(View.VISIBLE);
            this.refundRemindLayout.setVisibility(View.GONE);
            this.remindTitleText.setText(goldAfterSaleInfo.getTitle());
            this.remindText.setText(goldAfterSaleInfo.getRemind_text());
            if (!TextUtils.isEmpty(goldAfterSaleInfo.getRemind_compensate_ratio())) {
                // A tap opens a GoldRemindPopup built from the whole after-sale info, again only
                // when a compensation ratio exists.
                remindLayout.setOnClickListener(v -> onRemindSaleClicked(goldAfterSaleInfo, v));
            }
        } else {
            this.refundRemindLayout.setVisibility(View.GONE);
            this.remindLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the row of promotion price pictures; an empty or null list hides the row.
     */
    public final void bindPromotePics(ArrayList<PromotionRemindInfo.GoodsListPromote> goodsListPromoteList) {
        if (goodsListPromoteList == null || goodsListPromoteList.size() <= 0) {
            promotePicLayout.setVisibility(GONE);
            return;
        }
        promotePicLayout.setVisibility(View.VISIBLE);
        // Old pictures are removed before inflating, so a rebind never keeps the previous SSU's
        // pictures.
        promotePicLayout.removeAllViews();
        for (PromotionRemindInfo.GoodsListPromote promote : goodsListPromoteList) {
            LayoutInflater inflater = LayoutInflater.from(this.host.getPageActivity());
            View realView = inflater.inflate(R.layout.view_goods_list_promotetag_pic, null);
            ImageView picImageView = realView.findViewById(R.id.goods_detail_format_promote_tag);
            // A size is applied only when both width and height are positive. They are treated as
            // dp, so 40 by 16 becomes those dp values in pixels.
            if (promote.getWidth() > 0 && promote.getHeight() > 0) {
                ViewGroup.LayoutParams params = picImageView.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                params.width = DensityUtils2.dip2px(MainApp.getInstance(), promote.getWidth());
                params.height = DensityUtils2.dip2px(MainApp.getInstance(), promote.getHeight());
                picImageView.setLayoutParams(params);
            }
            // The image is requested only while the page is alive, with a placeholder until it
            // loads.
            if (host != null && !host.isPageDestroyed()) {
                ImageLoader2.with(MainApp.getInstance())
                        .load(promote.getUrl())
                        .apply(new ImageOptions().placeholder(R.drawable.bg_goods_place_holder))
                        .into(picImageView);
            }
            // Entries without a URL are inflated but never added, so they take no space in the
            // row.
            if (!TextUtils.isEmpty(promote.getUrl())) {
                promotePicLayout.addView(realView);
            }
        }
    }

    /**
     * Rebuilds one row per promotion tag from the SSU's tag list; the bottom-refresh handler calls
     * it again to pick up a changed purchase-price cache.
     */
    public final void bindPromoteTags(GoodsDetailResult.Ssu ssu) {
        List<GoodsDetailResult.PromotionTags> promoteTagList = ssu.getTags_list();
        String unique_id = ssu.getUnique_id();
        if (promoteTagList == null || promoteTagList.size() == 0) {
            this.promoTagsLayout.setVisibility(GONE);
            this.promoTagsDivider.setVisibility(GONE);
        } else {
            // Old rows are removed before the loop, so repeated binds do not stack rows.
            promoTagsLayout.removeAllViews();
            this.promoTagsLayout.setVisibility(VISIBLE);
            this.promoTagsDivider.setVisibility(VISIBLE);
            for (int count = 0; count < promoteTagList.size(); ++count) {
                GoodsDetailResult.PromotionTags promotionTags = promoteTagList.get(count);
                LayoutInflater inflater = LayoutInflater.from(this.host.getPageActivity());
                View view = inflater.inflate(R.layout.view_goods_spu_detail_promotetag, null);
                TextView textView = view.findViewById(R.id.promote_text);
                TextView tagTextView = view.findViewById(R.id.promote_tag);
                ImageView arrowRightImage = view.findViewById(R.id.promote_tag_arrow_right);
                tagTextView.setText(promotionTags.getTag());
                tagTextView.setTextColor(ViewUtils2.parseColor(promotionTags.getText_color(), R.color.transparent));
                tagTextView.setBackground(ViewUtils2.createTagBackground(
                        ViewUtils2.parseColor(promotionTags.getFrame_color(), R.color.transparent),
                        ViewUtils2.parseColor(promotionTags.getBackground_color(), R.color.transparent),
                        DensityUtils.dp2px(this.hostContext, promotionTags.getCorner_radius()),
                        DensityUtils.dp2px(this.hostContext, 1)));
                // The arrow is shown only on the first entry in the list; if the filter below
                // drops that entry, no added row shows an arrow.
                if (count == 0) {
                    arrowRightImage.setVisibility(View.VISIBLE);
                }else {
                    arrowRightImage.setVisibility(View.INVISIBLE);
                }
                // Every row opens the SSU popup for the whole SSU, not for the single tag.
                view.setOnClickListener(v -> onSsuTagClicked(ssu, v));
                // Logged-in users see the tag message, or the cached purchase-price message for
                // type 9 when one exists; logged-out users see a login prompt instead.
                if (MainApp.getInstance().getUserSp().isLogined().get()) {
                    PurchasePriceRemindInfo cacheRemindInfo = this.purchasePriceManager.getPurchasePriceRemindInfo(ssu);
                    if (promotionTags.getTag_type() == 9 && cacheRemindInfo != null) {
                        textView.setText(cacheRemindInfo.getMsg());
                    } else {
                        textView.setText(promotionTags.getMsg());
                    }
                } else {
                    textView.setText(getResources().getString(R.string.goods_spu_detail_login_to_check_my_bulk_price));
                }
                // The filter checks the tag's own message, is_show flag and tag text, even when
                // the displayed text came from the cache or the login prompt.
                if (!TextUtils.isEmpty(promotionTags.getMsg()) && promotionTags.getIs_show() == 1 && !TextUtils.isEmpty(promotionTags.getTag())) {
                    promoTagsLayout.addView(view);
                }
            }
        }
    }

    /**
     * The reward row shows only when a message exists. Tapping it toggles the remind popup with
     * that message.
     */
    public final void bindRewardGoods(GoodsDetailResult.RewardGoods rewardGoods, String ssu_id) {
        if (rewardGoods == null || TextUtils.isEmpty(rewardGoods.getMsg())) {
            this.rewardLayout.setVisibility(GONE);
            return;
        }
        this.rewardLayout.setVisibility(View.VISIBLE);
        this.rewardTagText.setText(rewardGoods.getTag());
        this.rewardTagText.setTextColor(ViewUtils2.parseColor(rewardGoods.getText_color(), R.color.transparent));
        this.rewardTagText.setBackground(ViewUtils2.createTagBackground(
                ViewUtils2.parseColor(rewardGoods.getFrame_color(), R.color.transparent),
                ViewUtils2.parseColor(rewardGoods.getBackground_color(), R.color.transparent),
                DensityUtils.dp2px(hostContext, rewardGoods.getCorner_radius()),
                DensityUtils.dp2px(hostContext, 1)));
        this.rewardMsgText.setText(rewardGoods.getMsg());
        this.rewardLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showRemindPopup("返利品", rewardGoods.getMsg());
            }
        });
    }

    /**
     * Fills the VIP row when remind is flagged 1. The row is hidden again if its remind text is
     * empty.
     */
    public final void bindVip(GoodsDetailResult.VIP vipRemindInfo) {
        if (vipRemindInfo == null || vipRemindInfo.getIs_remind() != 1) {
            this.vipLayout.setVisibility(GONE);
            return;
        }
        this.vipLayout.setVisibility(View.VISIBLE);
        // Like the promotion pictures, a positive width and height are applied as dp sizes to the
        // VIP picture.
        if (vipRemindInfo.getRemind_pic() != null && vipRemindInfo.getRemind_pic().getWidth() > 0 && vipRemindInfo.getRemind_pic().getHeight() > 0) {
            ViewGroup.LayoutParams params = vipPicImage.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            params.width = DensityUtils2.dip2px(MainApp.getInstance(), vipRemindInfo.getRemind_pic().getWidth());
            params.height = DensityUtils2.dip2px(MainApp.getInstance(), vipRemindInfo.getRemind_pic().getHeight());
            vipPicImage.setLayoutParams(params);
        }
        // The VIP picture loads only while the page is alive and a picture object exists.
        if (host != null && !host.isPageDestroyed() && vipRemindInfo.getRemind_pic() != null) {
            ImageLoader2.with(MainApp.getInstance())
                    .load(vipRemindInfo.getRemind_pic().getUrl())
                    .apply(new ImageOptions().placeholder(R.drawable.bg_goods_place_holder))
                    .into(vipPicImage);
        }
        // The remind text is rendered as HTML; empty text hides the whole VIP row even after the
        // picture was set up.
        if (!TextUtils.isEmpty(vipRemindInfo.getRemind_text())) {
            vipRemindText.setText(Html.fromHtml(vipRemindInfo.getRemind_text()));
        } else {
            vipLayout.setVisibility(GONE);
        }
        // The goto link needs both its text and its URL; the tap routes the URL through the router
        // center.
        if (!TextUtils.isEmpty(vipRemindInfo.getGoto_text()) && !TextUtils.isEmpty(vipRemindInfo.getGoto_url())) {
            vipGotoText.setText(vipRemindInfo.getGoto_text());
            vipGotoLayout.setOnClickListener(v -> ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrl(vipRemindInfo.getGoto_url()));
        } else {
            vipGotoLayout.setVisibility(GONE);
        }
    }

    @Override
    public void reloadSelectedSsu() {
        String ssuId = this.currentSsu.getSsu_id();
        this.loadSsuDetail(ssuId, this.selectedIndex);
    }

    /**
     * Resets the countdown view.
     */
    public void stopSecKillTimer() {
        secKillTimer.reset();
    }

    /**
     * Builds one format chip whose text is the format on the first line and the price on the
     * second. Both span branches depend on that newline.
     */
    public final View createFormatView(final int tagPosition, final GoodsDetailResult.SsuFormat ssuFormat) {
        LayoutInflater inflater = LayoutInflater.from(this.host.getPageActivity());
        View tagView = inflater.inflate(R.layout.view_goods_shopping_cart_format, null);
        TextView formatTextView = tagView.findViewById(R.id.goods_detail_format_text);
        applyFormatLayout(tagView, formatTextView);
        TextView formatPromoteTag = tagView.findViewById(R.id.goods_detail_format_promote_tag);

        if (noPriceMode) {
            // No-price mode replaces each run of digits and dots, so "¥12.5/箱" becomes "¥？？/箱".
            String proName = ssuFormat.getSsu_price().replaceAll("[0-9.]+", "？？");
            formatTextView.setText(String.format("%s\n%s", ssuFormat.getSsu_format(), proName));
        } else {
            formatTextView.setText(String.format("%s\n%s", ssuFormat.getSsu_format(), ssuFormat.getSsu_price()));
        }
        // The badge is shown first and then hidden when the promote tag name is empty, the same
        // rule updatePromoteTag applies later.
        formatPromoteTag.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(ssuFormat.getPromote_tag_name())) {
            formatPromoteTag.setText(ssuFormat.getPromote_tag_name());
        } else {
            formatPromoteTag.setVisibility(GONE);
        }
        //设置textView样式
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Resets the text's top margin to 0 inside the chip's RelativeLayout.
        params.setMargins(0, DensityUtils2.dip2px(MainApp.getInstance(), 0.0f), 0, 0);
        formatTextView.setLayoutParams(params);

        String curInfo = formatTextView.getText().toString();
        SpannableString curString = new SpannableString(curInfo);
        // 默认选中的更改样式
        if (ssuFormat.getIs_default() == 1) {
            // 记录当前选中的位置
            selectedIndex = tagPosition;
            //记录当前选中ssuId
            MainApp.getInstance().getUserSp().selectedGoodSpecSsuId().set(ssuFormat.getSsu_id());
            // 修改当前选中的
            formatTextView.setSelected(true);
            // White covers the whole text. The first line is bold at 1.5x and the second line is
            // at 1.2x, matching the restyle in loadSsuDetail.
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.WHITE);
            curString.setSpan(fcs, 0, curInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            RelativeSizeSpan rss = new RelativeSizeSpan(1.5f);
            curString.setSpan(rss, 0, curInfo.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            StyleSpan bss = new StyleSpan(Typeface.BOLD);
            curString.setSpan(bss, 0, curInfo.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            RelativeSizeSpan rssNation = new RelativeSizeSpan(1.2f);
            curString.setSpan(rssNation, curInfo.indexOf("\n") + 1, curInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // 未选中的默认样式
            formatTextView.setSelected(false);
            // An unselected chip gets a dark 1.5x first line and a grey 1.2x second line.
            ForegroundColorSpan curForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            curString.setSpan(curForegroundColorSpan, 0, curInfo.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            RelativeSizeSpan curSizeSpan = new RelativeSizeSpan(1.5f);
            curString.setSpan(curSizeSpan, 0, curInfo.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan curNationForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            curString.setSpan(curNationForegroundColorSpan, curInfo.indexOf("\n") + 1, curInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            RelativeSizeSpan curNationSizeSpan = new RelativeSizeSpan(1.2f);
            curString.setSpan(curNationSizeSpan, curInfo.indexOf("\n") + 1, curInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        formatTextView.setText(curString);
        // The click listener is attached last and carries this chip's position.
        bindFormatClick(tagPosition, tagView, ssuFormat);
        return tagView;
    }

    @Override
    public void onClick(View v) {
        // Only the shop entry is registered with this listener; a tap does nothing when the shop
        // URL is empty.
        switch (v.getId()) {
            case R.id.goods_detail_shop_entry:
                if (!TextUtils.isEmpty(this.shopUrl)) {
                    ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrl(shopUrl);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A bottom refresh only redraws the promotion rows from the currently bound SSU, so that a
     * changed purchase-price cache shows up.
     */
    public void onEventMainThread(BottomRefreshEvent event) {
        // Before any SSU is bound there is nothing to redraw.
        if (null == this.currentSsu) {
            return;
        }
        bindPromoteTags(this.currentSsu);
    }

    /**
     * Tracking is initialised before this view joins the event bus, so events can reach it from
     * construction on.
     */
    public void registerEvents() {
        EventTracker2.init();
        EventBus.register(this);
    }

    /**
     * Stores the context and host on each call, but binds data only on the first call. Later calls
     * with new data change nothing visible.
     */
    public void initData(GoodsDetailResult.Data data, BaseParams host, Context context) {
        this.hostContext = context;
        this.host = host;
        if (this.detailData == null) {
            this.detailData = data;
            // An empty format list marks the favourite state on the activity and swaps in the
            // empty-format layout.
            if (this.detailData.getSsu_format_list() == null || this.detailData.getSsu_format_list().size() <= 0) {
                ((GoodsDetailNewActivity)this.host.getPageActivity()).setFavoriteState(true);
                this.formatLayout.setVisibility(GONE);
                this.emptyFormatLayout.setVisibility(VISIBLE);
            } else {
                this.emptyFormatLayout.setVisibility(GONE);
                this.formatLayout.setVisibility(VISIBLE);
            }
            // The tag flow is limited to a single line before bindSsu fills it.
            tagFlowLayout.setSingleLine(true);
            // bindSku runs first because bindSsu reads the alias text it stores; bindFormats runs
            // before bindSsu so the default chip has set selectedIndex.
            bindSku(this.detailData.getSku());
            bindFormats(this.detailData.getSsu_format_list());
            bindSsu(this.detailData.getSsu());
        }
    }
    // 设置当前页数据
    public void setData(GoodsDetailResult.Data data, BaseParams host, Context context, boolean noPriceMode, String trackSource) {
        // Both flags are stored before initData, because createFormatView, bindSsu and
        // loadSsuDetail read them.
        this.noPriceMode = noPriceMode;
        this.trackSource = trackSource;
        initData(data, host, context);
    }

    /**
     * Unregisters from the event bus when the event names the host activity's class. Before
     * initData sets host, events are ignored.
     */
    public void onEventMainThread(ActivityEvent event) {
        if (this.host == null) {
            return;
        }
        if (this.host.getPageActivity().getClass().getName().equals(event.className)) {
            EventBus.unregister(this);
        }
    }

    /**
     * Starts or clears the seckill countdown from the SSU and tells the activity whether seckill
     * reminding is on. The timer is reset first so a rebind never leaves a countdown from the
     * previous SSU running.
     */
    public final void bindSecKill(GoodsDetailResult.Ssu ssu) {
        secKillTimer.reset();

        if (ssu.getSecKill() != null) {
            // Type 1 turns reminding on, passing the activity id, the SSU id and the SKU name read
            // from detailData.
            if (ssu.getSecKill().getSeckill_type() == 1) {
                ((GoodsDetailNewActivity)host.getPageActivity()).setupSeckillReminding(true, ssu.getSecKill().getActivity_id(), ssu.getSsu_id(), detailData.getSku().getName());
                // The countdown is the start time minus the server timestamp. A start of 1000 with
                // a server time of 400 gives 600; zero or less starts no timer.
                long gapStart = ssu.getSecKill().getSeckill_st_time() - ssu.getSecKill().getSever_timestamp();
                if (gapStart > 0) {
                    secKillTimer.start2(ssu.getSecKill().getSeckill_str(), gapStart, this, ssu.getSecKill().getSeckill_limit_remind());
                }
            } else {
                ((GoodsDetailNewActivity)host.getPageActivity()).setupSeckillReminding(false, "", "", "");
                if (ssu.getSecKill().getSeckill_type() == 2) {
                    long gapEnd = ssu.getSecKill().getSeckill_end_time() - ssu.getSecKill().getSever_timestamp();
                    // Same rule as for the start: an end time already reached starts no countdown.
                    if (gapEnd > 0) {
                        secKillTimer.start2(ssu.getSecKill().getSeckill_str(), gapEnd, this, ssu.getSecKill().getSeckill_limit_remind());
                    }
                } else {
                    secKillTimer.reset();
                }
            }
         } else {
            ((GoodsDetailNewActivity)host.getPageActivity()).setupSeckillReminding(false, "", "", "");
            secKillTimer.reset();
        }
    }

    /**
     * A field initializer, so it is set before the constructor body runs; bindSsu attaches it to
     * the price-shield layout so tapping the masked price starts login.
     */
    public View.OnClickListener loginClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            ServiceLocator.get(IKeyCustomerLogin.class).login();
            return;
        }
    };
}

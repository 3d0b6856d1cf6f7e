/*
 * Binds the home page wallet card: a row of wallet amounts, a coupon count toggle, two coupon
 * rows, a collapsed promote banner and a list of upgrade entries, all built from the wallet,
 * coupon and promote data passed to the constructor. bindViewHolder rebuilds every section on each
 * bind, and each section clears its container before inflating child views, so repeated binds
 * never stack duplicates. The inner ViewHolder sizes the header once when it is created and starts
 * in the collapsed state. ToggleClickListener then switches between the collapsed and expanded
 * states by reading the detail layout's visibility. The promoteDialog field is shared by every
 * question icon, so only one promote dialog is open at a time.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.ui.home.entity.HomeCoupon;
import com.telbevik.keycustomer.ui.home.entity.HomePromote;
import com.telbevik.keycustomer.ui.home.entity.HomeWallet;
import com.telbevik.keycustomer.view.AutoLinefeedLayout;

import java.util.List;

public class HomeWalletAdapter extends AdapterItem<HomeWalletAdapter.ViewHolder> {

    public Context context;
    /**
     * Shared by all question-icon listeners: a tap opens a dialog only while this is null, and the
     * dialog's dismiss listener resets it, so further taps are ignored until the open dialog
     * closes.
     */
    public PromoteDialog promoteDialog;
    /**
     * Passed to each promote dialog as its page, and its page activity supplies the
     * FragmentManager that shows the dialog.
     */
    public BaseParams fragment;
    public HomeWallet wallet;
    //优惠券集合
    public List<HomeCoupon> coupons;
    //升级入口集合
    public List<HomePromote> promotes;
    //判断钱数位数是否超过8，默认是没超过
    public boolean overLimit;
    public int itemWidth;

    /**
     * Either list and the wallet may be null; every bind method checks for null before it reads
     * them.
     */
    public HomeWalletAdapter(Context context, BaseParams fragment, HomeWallet wallet, List<HomeCoupon> coupons, List<HomePromote> promotes) {
        this.context = context;
        this.fragment = fragment;
        this.wallet = wallet;
        this.coupons = coupons;
        this.promotes = promotes;
        // Each coupon cell gets a third of the screen width left after the mc30dp inset; for
        // example, a 1080 px screen with a 90 px inset gives (1080 - 90) / 3 = 330 px per cell.
        this.itemWidth = (ViewUtils2.getScreenWidth() - ViewUtils2.getDimen(R.dimen.mc30dp)) / 3;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.mc_kc_item_home_wallet;
    }

    @Override
    public boolean equals(Object o) {
        // Identity only, so two adapters holding equal data still compare unequal.
        return this == o;
    }

    /**
     * Position and payloads are ignored, and every bind redraws all sections from the adapter's
     * fields. The expanded or collapsed state set by ToggleClickListener is not reset here, so it
     * survives a rebind of the same holder.
     */
    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ViewHolder holder, int position, List<Object> payloads) {
        //钱包
        bindWallets(ViewHolder.getWalletLayout(holder));
        //优惠券数量以及升级入口角标
        int count = bindCouponCount(ViewHolder.getCouponLayout(holder));
        // The label shows the combined total, so 3 coupons and 2 promotes read 5个优惠.
        ViewHolder.getCouponCountText(holder).setText(count + "个优惠");
        // 优惠券
        bindCoupons(ViewHolder.getCouponRowOne(holder), ViewHolder.getCouponRowTwo(holder));
        //第一个升级提示
        bindPromoteBanner(ViewHolder.getCollapsedCoupons(holder));
        //升级入口
        bindPromotes(ViewHolder.getPromoteTitle(holder), ViewHolder.getPromoteLayout(holder));

    }

    @Override
    public ViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ViewHolder(view, adapter);
    }

    /**
     * Adds the coupon and promote counts and treats a null list as empty: 3 coupons with null
     * promotes gives 3, null coupons with 2 promotes gives 2, and both lists together give 5. A
     * total of zero hides the coupon container.
     */
    public final int bindCouponCount(ConstraintLayout couponLayout) {
        int couponNum = 0;
        if (coupons != null)
            couponNum = coupons.size();
        if (promotes != null)
            couponNum = promotes.size();
        if (coupons != null && promotes != null)
            couponNum = coupons.size() + promotes.size();
        if (couponNum > 0)
            couponLayout.setVisibility(View.VISIBLE);
        else
            couponLayout.setVisibility(View.GONE);
        return couponNum;
    }

    //1.提示文案的绑定
    public final void bindPromoteBanner(AutoLinefeedLayout couponLayout) {
        // Only the first promote is shown here, as a single-line tag in the collapsed area;
        // clearing the layout first keeps a rebind from adding a second tag.
        couponLayout.setSingleLine(true);
        couponLayout.removeAllViews();
        if (promotes != null && promotes.size() > 0) {
            final HomePromote promote = promotes.get(0);
            View textView = ViewUtils2.createTagView(context, ViewUtils2.getDimen(R.dimen.mc18dp),
                    ViewUtils2.getDimen(R.dimen.goods_tag_padding), ViewUtils2.getDimen(R.dimen.goods_tag_padding),
                    ViewUtils2.getDimen(R.dimen.home_tag_margin), promote.getMsg(),
                    ViewUtils2.parseColor("#FFF45E33", R.color.color_FF5C00), ViewUtils2.getDimen(R.dimen.text_size_12sp),
                    ViewUtils2.parseColor("#F45E33", R.color.color_FF5C00), ViewUtils2.parseColor("#00000000", R.color.color_FF5C00),
                    DensityUtils.dp2px(context, 6), 1, 0);
            couponLayout.addView(textView);
        }
    }

    //2.优惠券绑定
    public final void bindCoupons(AutoLinefeedLayout couponLayout1, AutoLinefeedLayout couponLayout2) {
        // Row one stays single-line and holds at most two coupons, while row two wraps and takes
        // the rest; row two is visible only when the card is expanded.
        couponLayout1.setSingleLine(true);
        couponLayout1.removeAllViews();
        couponLayout2.setSingleLine(false);
        couponLayout2.removeAllViews();
        //优惠券
        if (coupons != null && coupons.size() > 0) {
            //超过2个
            if (coupons.size() > 2) {
                for (int i = 0; i < 2; i++) {
                    HomeCoupon coupon = coupons.get(i);
                    View view = LayoutInflater.from(context).inflate(R.layout.mc_kc_item_home_coupon, null);
                    LinearLayout linearLayout = view.findViewById(R.id.coupon_layout);
                    // A fixed width from itemWidth with wrap-content height makes every coupon
                    // cell the same width, whatever its text.
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                    TextView couponValue = view.findViewById(R.id.coupon_value);
                    TextView couponName = view.findViewById(R.id.coupon_name);
                    couponValue.setText(coupon.getValue());
                    couponName.setText(coupon.getThreshold_msg());
                    couponLayout1.addView(view);
                }
                //添加第二行布局
                for (int i = 2; i < coupons.size(); i++) {
                    HomeCoupon coupon = coupons.get(i);
                    View view = LayoutInflater.from(context).inflate(R.layout.mc_kc_item_home_coupon, null);
                    view.findViewById(R.id.coupon_layout).setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                    TextView couponValue = view.findViewById(R.id.coupon_value);
                    TextView couponName = view.findViewById(R.id.coupon_name);
                    couponValue.setText(coupon.getValue());
                    couponName.setText(coupon.getThreshold_msg());
                    couponLayout2.addView(view);
                }
            }
            //小于等于2个
            else {
                for (int i = 0; i < coupons.size(); i++) {
                    HomeCoupon coupon = coupons.get(i);
                    View view = LayoutInflater.from(context).inflate(R.layout.mc_kc_item_home_coupon, null);
                    view.findViewById(R.id.coupon_layout).setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                    TextView couponValue = view.findViewById(R.id.coupon_value);
                    TextView couponName = view.findViewById(R.id.coupon_name);
                    couponValue.setText(coupon.getValue());
                    couponName.setText(coupon.getThreshold_msg());
                    couponLayout1.addView(view);
                }
            }
        }
    }

    //3.升级入口绑定
    public final void bindPromotes(TextView title, LinearLayout layout) {
        // Old rows are removed before one row is added per promote, so rebinding doesn't duplicate
        // them; the title shows only when at least one promote exists.
        layout.removeAllViews();
        if (promotes != null && promotes.size() > 0) {
            title.setVisibility(View.VISIBLE);
            for (final HomePromote promote : promotes) {
                View view = LayoutInflater.from(context).inflate(R.layout.mc_kc_item_home_promote, null);
                TextView promoteType = view.findViewById(R.id.promote_type);
                TextView promoteText = view.findViewById(R.id.promote_text);
                ImageView questionIcon = view.findViewById(R.id.promote_question);
                promoteType.setText(promote.getTag());
                promoteText.setText(promote.getMsg());
                // The listener captures this row's promote, so the dialog describes the entry
                // whose icon was tapped.
                questionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (promoteDialog == null) {
                            promoteDialog = PromoteDialog.newInstance(promote);
                            promoteDialog.setPage(fragment);
                            promoteDialog.setListener(new PromoteDialog.PromoteDialogListener() {
                                @Override
                                public void onDismiss() {
                                    promoteDialog = null;
                                }
                            });
                            // The dialog is shown through the page activity's framework
                            // FragmentManager under the tag homepromote.
                            promoteDialog.show(fragment.getPageActivity().getFragmentManager(), "homepromote");
                        }
                    }
                });
                // On API 21 and above the icon gets the theme's borderless selectable background
                // as touch feedback; older versions keep the layout's own background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    int[] attrs = new int[]{android.R.attr.selectableItemBackgroundBorderless};
                    TypedArray typedArray = view.getContext().getTheme().obtainStyledAttributes(attrs);
                    Drawable drawable = typedArray.getDrawable(0);
                    questionIcon.setBackground(drawable);
                }
                layout.addView(view);
            }
        } else {
            title.setVisibility(View.GONE);
        }
    }

    //4.钱包信息绑定
    public final void bindWallets(LinearLayout layout) {
        // Clears old entries and resets overLimit on every bind, so a large amount from an earlier
        // bind doesn't keep shrinking the text.
        layout.removeAllViews();
        overLimit = false;
        if (wallet != null && wallet.getSubsets() != null && wallet.getSubsets().size() > 0) {
            //计算钱数位数
            for (HomeWallet.Wallet wallets : wallet.getSubsets()) {
                if (Float.parseFloat(wallets.getContent()) > 9999999.99) {
                    overLimit = true;
                    break;
                }
            }
            // The loop variable shadows the wallet field, hence this.wallet here; inside the loop
            // and its listeners, wallet means the current entry.
            for (final HomeWallet.Wallet wallet : this.wallet.getSubsets()) {
                View view = LayoutInflater.from(context).inflate(R.layout.mc_kc_item_home_wallet_entry, null);
                //设置每个的互相占比
                LinearLayout linearLayout = view.findViewById(R.id.item_wallet_layout);
                // Zero width with weight 1 splits the row equally among the entries, so three
                // entries each get a third.
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams
                        (0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                TextView walletNumber = view.findViewById(R.id.wallet_number);
                TextView walletName = view.findViewById(R.id.wallet_name);
                walletNumber.setText(wallet.getContent());
                walletName.setText(wallet.getName());
                //动态设置钱数大小
                walletNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, overLimit ? 20f : 24f);
                // Only entries with a non-empty url get a click listener; the others are display
                // only.
                if (!TextUtils.isEmpty(wallet.getUrl())) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //钱包埋点
                            String trackCode = "";
                            // The tracking code depends on the entry key; any key other than
                            // balance, debt or deposit sends an empty code.
                            if ("balance".equals(wallet.getKey())) {
                                trackCode = "n.3349.6146.0";
                            } else if ("debt".equals(wallet.getKey())) {
                                trackCode = "n.3349.6147.0";
                            } else if ("deposit".equals(wallet.getKey())) {
                                trackCode = "n.3349.6148.0";
                            }
                            // A fresh click event with empty TrackParams is built and sent on
                            // every tap, before the agreement check, so the tap is tracked even if
                            // the dialog is later cancelled.
                            ClickTrackEvent walletTrackClick = TrackHelper.newClickEvent(view);
                            walletTrackClick.setSpm(trackCode);
                            TrackParams trackParams = new TrackParams();
                            walletTrackClick.setParams(trackParams);
                            walletTrackClick.send();
                            // Navigation happens at once if the wallet agreement flag is already
                            // stored. Otherwise LoginDialog asks first, and only confirming stores
                            // the flag and navigates; cancelling does nothing.
                            if (LoginUtils.isAgreeWallet(MainApp.getInstance())) {
                                ServiceLocator.getService(IKeyCustomerRouterCenter.class)
                                        .navigateWithUrl(wallet.getUrl());
                            } else {
                                LoginDialog loginDialog = new LoginDialog(context, new LoginDialog.LoginDialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        LoginUtils.setAgreeWallet(MainApp.getInstance(), true);
                                        ServiceLocator.getService(IKeyCustomerRouterCenter.class)
                                                .navigateWithUrl(wallet.getUrl());
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                                loginDialog.show();
                            }
                        }
                    });
                }
                layout.addView(view);
            }
        }
    }


    /**
     * 初始化 topLayout 高度。
     * topLayout 宽度为屏幕宽度，高度为屏幕宽度的 0.4 倍；API 21 及以上再加上状态栏高度。
     */
    public final void adjustTopLayout(ConstraintLayout topLayout, TextView textview) {
        int topLayoutHeight;
        // The params object is changed in place and is passed back through setLayoutParams only in
        // the status-bar branch. For example, a 1080 px wide screen gives a height of 432 px.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topLayout.getLayoutParams();
        params.width = ViewUtils2.getScreenWidth();
        topLayoutHeight = params.height = (int) (0.4 * params.width);

        int addHeight = StatusBarUtils.getStatusBarHeight(context);
        // A zero status bar height leaves the spacer's visibility as the layout set it. On API 21
        // and above with a 63 px status bar, the header becomes 432 + 63 = 495 px, its top padding
        // pushes content below the bar, and the spacer is shown at 63 px tall. Below API 21 the
        // spacer is hidden.
        if (addHeight != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                params.height = topLayoutHeight + addHeight;
                topLayout.setLayoutParams(params);
                topLayout.setPadding(0, addHeight, 0, 0);
                textview.setVisibility(View.VISIBLE);
                textview.setHeight(addHeight);
            } else {
                textview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Expands or collapses the coupon detail area, using the detail layout's current visibility as
     * the state; every tap on a non-null holder sends a click tracking event before toggling.
     */
    public class ToggleClickListener implements View.OnClickListener {

        public ViewHolder holder;

        public ToggleClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (null != holder) {
                //优惠券展开#n.3349.6185.0
                ClickTrackEvent listTrackOp = TrackHelper.newClickEvent(v);
                listTrackOp.setSpm("n.3349.6185.0");
                TrackParams listParams = new TrackParams();
                listTrackOp.setParams(listParams);
                listTrackOp.send();

                //优惠券详情区的显示隐藏
                if (View.VISIBLE == ViewHolder.getDetailLayout(holder).getVisibility()) {
                    //此处切换图标
                    ViewHolder.getCouponCountText(holder).setCompoundDrawablesWithIntrinsicBounds
                            (null, null, context.getResources().getDrawable(R.drawable.home_coupon_arrow_down), null);
                    ViewHolder.getCouponCountText(holder).setCompoundDrawablePadding(ViewUtils2.getDimen(R.dimen.goods_tag_padding));
                    // Collapsed: row two and the details hide, the single promote banner shows
                    // again, and the arrow points down.
                    ViewHolder.getCouponRowTwo(holder).setVisibility(View.GONE);
                    ViewHolder.getDetailLayout(holder).setVisibility(View.GONE);
                    ViewHolder.getCollapsedCoupons(holder).setVisibility(View.VISIBLE);

                } else {
                    ViewHolder.getCouponCountText(holder).setCompoundDrawablesWithIntrinsicBounds
                            (null, null, context.getResources().getDrawable(R.drawable.home_coupon_arrow_up), null);
                    ViewHolder.getCouponCountText(holder).setCompoundDrawablePadding(ViewUtils2.getDimen(R.dimen.goods_tag_padding));
                    // Expanded: the reverse, with the arrow pointing up and the banner hidden.
                    ViewHolder.getCouponRowTwo(holder).setVisibility(View.VISIBLE);
                    ViewHolder.getDetailLayout(holder).setVisibility(View.VISIBLE);
                    ViewHolder.getCollapsedCoupons(holder).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * As an inner class it reads the adapter's context and calls the adapter's adjustTopLayout
     * from its constructor, so header sizing happens once per created holder rather than on every
     * bind.
     */
    public class ViewHolder extends BaseViewHolder {
        public ConstraintLayout headerLayout;
        public ConstraintLayout couponLayout;
        //钱包
        public LinearLayout walletLayout;
        //优惠券数量以及升级入口角标
        public TextView couponCountText;
        //第一行优惠券
        public AutoLinefeedLayout couponRowOne;
        //状态栏占位
        public TextView statusBarSpacer;
        //第二行优惠券
        public AutoLinefeedLayout couponRowTwo;
        //升级入口抬头
        public TextView promoteTitle;
        //展开布局
        public LinearLayout detailLayout;
        //升级入口列表
        public LinearLayout promoteLayout;
        //折叠后的第一个升级入口
        public AutoLinefeedLayout collapsedCoupons;

        public ViewHolder(View itemView, ItemAdapter adapter) {
            super(itemView, adapter);
            headerLayout = itemView.findViewById(R.id.header_layout);
            couponLayout = itemView.findViewById(R.id.coupon_container);
            walletLayout = itemView.findViewById(R.id.wallet_info_layout);
            couponCountText = itemView.findViewById(R.id.coupon_count);
            couponRowOne = itemView.findViewById(R.id.coupon_row_one);
            couponRowTwo = itemView.findViewById(R.id.coupon_row_two);
            collapsedCoupons = itemView.findViewById(R.id.collapsed_coupons);
            promoteTitle = itemView.findViewById(R.id.promote_title);
            detailLayout = itemView.findViewById(R.id.detail_layout);
            promoteLayout = itemView.findViewById(R.id.promote_layout);
            statusBarSpacer = itemView.findViewById(R.id.statusBarSpacer);
            // Starts collapsed, matching ToggleClickListener's collapsed branch, so the first tap
            // on the count text expands the card.
            couponRowTwo.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);
            couponCountText.setCompoundDrawablesWithIntrinsicBounds
                    (null, null, context.getResources().getDrawable(R.drawable.home_coupon_arrow_down), null);
            couponCountText.setCompoundDrawablePadding(ViewUtils2.getDimen(R.dimen.goods_tag_padding));
            couponCountText.setOnClickListener(new ToggleClickListener(this));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int[] attrs = new int[]{android.R.attr.selectableItemBackgroundBorderless};
                TypedArray typedArray = couponCountText.getContext().getTheme().obtainStyledAttributes(attrs);
                Drawable drawable = typedArray.getDrawable(0);
                couponCountText.setBackground(drawable);
            }
            //设置头部高度
            adjustTopLayout(headerLayout, statusBarSpacer);
        }

        /**
         * These static accessors let the adapter and ToggleClickListener reach the holder's views.
         */
        public static LinearLayout getWalletLayout(ViewHolder holder) {
            return holder.walletLayout;
        }

        public static ConstraintLayout getCouponLayout(ViewHolder holder) {
            return holder.couponLayout;
        }

        public static LinearLayout getDetailLayout(ViewHolder holder) {
            return holder.detailLayout;
        }

        public static TextView getCouponCountText(ViewHolder holder) {
            return holder.couponCountText;
        }

        public static AutoLinefeedLayout getCouponRowOne(ViewHolder holder) {
            return holder.couponRowOne;
        }

        public static AutoLinefeedLayout getCouponRowTwo(ViewHolder holder) {
            return holder.couponRowTwo;
        }

        public static AutoLinefeedLayout getCollapsedCoupons(ViewHolder holder) {
            return holder.collapsedCoupons;
        }

        public static TextView getPromoteTitle(ViewHolder holder) {
            return holder.promoteTitle;
        }

        public static LinearLayout getPromoteLayout(ViewHolder holder) {
            return holder.promoteLayout;
        }
    }
}

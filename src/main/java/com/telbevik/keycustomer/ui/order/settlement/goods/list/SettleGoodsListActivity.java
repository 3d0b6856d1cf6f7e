/*
 * Shows the goods of a settlement cart as rows in a vertical list. onCreate sets the layout and
 * calls initHeader, which sets up the title bar and loads the cart either from an intent extra or
 * from the SettleGoodsParams page holder. It then calls bindGoodsList, which builds one
 * OrderGoodsItemView per SKU, nests SsuItemView lines for further price variants and
 * PackageItemView lines for packages and buy-gifts, and places promotion tag images through
 * bindPromoteTags. findViewCached stores findViewById results in viewCache. Binding changes the
 * lists returned by the cart's getters: it appends gift entries, removes each SKU's first SSU and
 * appends buy-gift packages.
 */
package com.telbevik.keycustomer.ui.order.settlement.goods.list;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.ColorUtils;
import com.telbevik.keycustomer.ImageLoader2;
import com.telbevik.keycustomer.ImageOptions;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.NullChecks;
import com.telbevik.keycustomer.NumberFormatUtils;
import com.telbevik.keycustomer.OrderGoodsItemView;
import com.telbevik.keycustomer.PackageItemView;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.SsuItemView;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.StringUtils;
import com.telbevik.keycustomer.ViewUtils2;
import com.telbevik.keycustomer.domain.OrderDetail;
import com.telbevik.keycustomer.domain.OrderDetailPackageInfo;
import com.telbevik.keycustomer.domain.OrderDetailSkuInfo;
import com.telbevik.keycustomer.domain.OrderDetailSsuInfo;
import com.telbevik.keycustomer.domain.PromotionRemindInfo;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SettleGoodsListActivity extends BaseActivity<SettleGoodsListActivity.SettleGoodsParams> {
    /**
     * Cart being listed. initHeader sets it once, and bindGoodsList reads it and changes lists
     * reached through it.
     */
    public SettleResult.CartInfo cartInfo;
    /**
     * Raw map from boxed view id to View. It is created on the first findViewCached call and is
     * null before that.
     */
    public HashMap viewCache;

    /**
     * setContentView has to come before initHeader, because initHeader and bindGoodsList find
     * their views in this layout through findViewCached.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarHelper.setStatusBarColor(this, R.color.color_FFFFFF, R.color.color_FFFFFF, false);
        setContentView(R.layout.activity_settle_goods_list);
        initHeader();
    }

    /**
     * Formats through NumberFormatUtils.priceOfDouble, checking the result for null before
     * returning it. It is used for the first SSU's price and for package prices, while the extra
     * SSU lines print unit_price unformatted.
     */
    public final String formatPrice(String price) {
        String priceOfDouble = NumberFormatUtils.priceOfDouble(price);
        NullChecks.checkNotNullExpressionValue(priceOfDouble, "NumberFormatUtils.priceOfDouble(price)");
        return priceOfDouble;
    }

    /**
     * Sets the title and makes the left icon close the page, then loads the cart: from the
     * "cartInfo" serializable extra when there are no page params, otherwise from the
     * SettleGoodsParams holder. Without a cart it shows a toast, closes the page and skips
     * binding, so bindGoodsList is only called from here with a non-null cart.
     */
    public final void initHeader() {
        // The title view is searched inside the header view, which findViewCached looks up once
        // and then serves from the cache.
        TextView textView = findViewCached(R.id.settleGoodsListHeader).findViewById(R.id.tv_head_center);
        NullChecks.checkNotNullExpressionValue(textView, "settleGoodsListHeader.tv_head_center");
        textView.setText("商品清单");
        findViewCached(R.id.settleGoodsListHeader).findViewById(R.id.iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (getPageParams() == null) {
            this.cartInfo = (SettleResult.CartInfo) getIntent().getSerializableExtra("cartInfo");
        } else {
            BaseParams.ActivityArgsHolder argsHolder = getPageParams();
            if (argsHolder != null) {
                // Page params for this screen are cast to SettleGoodsParams. A holder of another
                // type would throw ClassCastException here.
                this.cartInfo = ((SettleGoodsParams) argsHolder).getCartInfo();
            } else {
                NullChecks.throwNpe();
                throw null;
            }
        }
        // finish() does not leave the method, so the return is what keeps bindGoodsList from
        // running with a null cart.
        if (this.cartInfo == null) {
            showToast("\u6ca1\u6709\u5546\u54c1\u4fe1\u606f\uff01");
            finish();
            return;
        }
        bindGoodsList();
    }

    /**
     * Rebuilds the whole goods list: it clears the container, turns cart gifts into SKU entries,
     * then adds one goods row per SKU in list order. Each row gets its name, amounts, gift or
     * picture state, vendor line and image, then SSU lines, then package lines.
     */
    public final void bindGoodsList() {
        ((LinearLayout) findViewCached(R.id.ll_goods_list)).removeAllViews();
        // A null cart skips the whole block and reaches the throw at the end of the method.
        SettleResult.CartInfo cartInfo2 = this.cartInfo;
        if (cartInfo2 != null) {
            OrderDetail.GoodsInfo goods_list = cartInfo2.getGoods_list();
            NullChecks.checkNotNullExpressionValue(goods_list, "goodsInfo");
            // Gift entries are appended to this same list before it is iterated, so gifts appear
            // after the regular SKUs.
            List<OrderDetailSkuInfo> sku = goods_list.getSku();
            // Each cart gift becomes a SKU entry flagged as a gift. Its total_amount is format,
            // then "x", then num: format "bag" with num 2 gives "bagx2", which the gift branch
            // shows as the row's format text.
            for (OrderDetailSsuInfo orderDetailSsuInfo : goods_list.getGift()) {
                OrderDetailSkuInfo orderDetailSkuInfo = new OrderDetailSkuInfo();
                NullChecks.checkNotNullExpressionValue(orderDetailSsuInfo, "item");
                orderDetailSkuInfo.setId(orderDetailSsuInfo.getOi_id());
                orderDetailSkuInfo.setName(orderDetailSsuInfo.getName());
                orderDetailSkuInfo.setIsGift(true);
                orderDetailSkuInfo.setImg(orderDetailSsuInfo.getPic());
                orderDetailSkuInfo.setReserve_amount(orderDetailSsuInfo.getOrder_num_amount_str());
                orderDetailSkuInfo.setReceive_amount(orderDetailSsuInfo.getReceived_num_amount_str());
                orderDetailSkuInfo.setTotal_amount(orderDetailSsuInfo.getFormat() + "x" + orderDetailSsuInfo.getNum());
                orderDetailSkuInfo.setVendor_name(orderDetailSsuInfo.getVendor_name());
                sku.add(orderDetailSkuInfo);
            }
            NullChecks.checkNotNullExpressionValue(sku, "oiInfo");
            // Row counter. Only the first row (i == 0) hides its top divider line.
            int i = 0;
            for (OrderDetailSkuInfo orderDetailSkuInfo2 : sku) {
                // Each row starts with empty SSU and package containers, and the row is filled
                // before it is added to the list.
                OrderGoodsItemView orderGoodsItemView = new OrderGoodsItemView(this, null, 0, 6, null);
                boolean hasReserveAmount = false;
                orderGoodsItemView.getLlOrderCiView().removeAllViews();
                orderGoodsItemView.getLlOrderSiViewPackage().removeAllViews();
                if (i == 0) {
                    orderGoodsItemView.getVLineTop().setVisibility(View.GONE);
                }
                TextView tvSiName = orderGoodsItemView.getTvSiName();
                NullChecks.checkNotNullExpressionValue(orderDetailSkuInfo2, "sku");
                tvSiName.setText(orderDetailSkuInfo2.getName());
                // A null reserve amount and an empty one both hide the view. Only non-empty text
                // sets hasReserveAmount and is shown.
                if (orderDetailSkuInfo2.getReserve_amount() == null) {
                    orderGoodsItemView.getTvReserveAmount().setVisibility(View.GONE);
                } else if (orderDetailSkuInfo2.getReserve_amount().length() > 0) {
                    hasReserveAmount = true;
                }
                if (hasReserveAmount) {
                    orderGoodsItemView.getTvReserveAmount().setText(orderDetailSkuInfo2.getReserve_amount());
                } else {
                    orderGoodsItemView.getTvReserveAmount().setVisibility(View.GONE);
                }
                // Receive amount follows the same rule: null or empty hides the view, and other
                // text is shown as given.
                if (orderDetailSkuInfo2.getReceive_amount() == null) {
                    orderGoodsItemView.getTvReceiveAmount().setVisibility(View.GONE);
                } else {
                    CharSequence receiveAmount = orderDetailSkuInfo2.getReceive_amount();
                    NullChecks.checkNotNullExpressionValue(receiveAmount, "sku.receive_amount");
                    if (receiveAmount.length() == 0) {
                        orderGoodsItemView.getTvReceiveAmount().setVisibility(View.GONE);
                    } else {
                        orderGoodsItemView.getTvReceiveAmount().setText(orderDetailSkuInfo2.getReceive_amount());
                    }
                }
                // Gift rows show their prepared format text and the gift badge in place of the
                // picture. The image request below still targets the hidden picture view.
                if (orderDetailSkuInfo2.isGift()) {
                    orderGoodsItemView.getTvGiftFormat().setText(orderDetailSkuInfo2.getTotal_amount());
                    orderGoodsItemView.getIvSiPic().setVisibility(View.GONE);
                    orderGoodsItemView.getIvZeng().setVisibility(View.VISIBLE);
                } else {
                    orderGoodsItemView.getIvSiPic().setVisibility(View.VISIBLE);
                    orderGoodsItemView.getIvZeng().setVisibility(View.GONE);
                }
                // Vendor line is shown only when there is text. For a non-gift SKU with at least
                // one SSU, the first SSU's vendor replaces it below.
                if (TextUtils.isEmpty(orderDetailSkuInfo2.getVendor_name())) {
                    orderGoodsItemView.getTvPopInfo().setVisibility(View.GONE);
                } else {
                    orderGoodsItemView.getTvPopInfo().setVisibility(View.VISIBLE);
                    orderGoodsItemView.getTvPopInfo().setText(orderDetailSkuInfo2.getVendor_name());
                }
                ((LinearLayout) findViewCached(R.id.ll_goods_list)).addView(orderGoodsItemView);
                // Image loading runs only while the activity is not destroyed. The row has already
                // been added either way.
                if (!BaseActivity.isActivityDestroyed(this)) {
                    ImageLoader2.with(MainApp.getInstance()).load(orderDetailSkuInfo2.getImg()).apply(new ImageOptions().placeholder(R.drawable.goods_placeholder).error(R.drawable.goods_placeholder)).into(orderGoodsItemView.getIvSiPic());
                }
                // Gift rows never get SSU lines, and a non-gift SKU with a null SSU list skips
                // this block as well.
                if (!(orderDetailSkuInfo2.getSsu() == null || orderDetailSkuInfo2.isGift())) {
                    if (orderDetailSkuInfo2.getSsu().size() >= 1) {
                        // The first SSU is removed from the list, not just read. Its price, vendor
                        // and tags go on the goods row itself, and the loop below builds lines
                        // only for the remaining SSUs. With three SSUs, the row shows the first
                        // and two SsuItemViews follow.
                        OrderDetailSsuInfo firstSsu = orderDetailSkuInfo2.getSsu().remove(0);
                        // The text is built as "￥", the formatted price, "/" and the format, then
                        // "x" and the count. For format "box" and num 3 it is "￥", the price,
                        // "/box" and "x3". With a null or empty format, the "/box" part is left
                        // out.
                        String priceText = "￥" + formatPrice(firstSsu != null ? firstSsu.getUnit_price() : null);
                        NullChecks.checkNotNullExpressionValue(firstSsu, "info");
                        if (firstSsu.getFormat() != null) {
                            CharSequence format = firstSsu.getFormat();
                            NullChecks.checkNotNullExpressionValue(format, "info.format");
                            if (format.length() > 0) {
                                priceText = priceText + "/" + firstSsu.getFormat();
                            }
                        }
                        String giftFormatText = priceText + "x" + firstSsu.getNum();
                        orderGoodsItemView.getTvGiftFormat().setText(giftFormatText);
                        // The price-type icon shows only when price_type matches "2". Otherwise it
                        // is hidden.
                        if (StringUtils.isEqual("2", firstSsu.getPrice_type(), true)) {
                            orderGoodsItemView.getIvPriceType().setVisibility(View.VISIBLE);
                        } else {
                            orderGoodsItemView.getIvPriceType().setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(firstSsu.getVendor_name())) {
                            orderGoodsItemView.getTvPopInfo().setVisibility(View.GONE);
                        } else {
                            orderGoodsItemView.getTvPopInfo().setVisibility(View.VISIBLE);
                            orderGoodsItemView.getTvPopInfo().setText(firstSsu.getVendor_name());
                        }
                        bindPromoteTags(firstSsu, orderGoodsItemView.getLlGoodsTags());
                    }
                    // At this point the list holds only the SSUs left after the removal above, and
                    // it may be empty.
                    List<OrderDetailSsuInfo> ssu = orderDetailSkuInfo2.getSsu();
                    for (OrderDetailSsuInfo orderDetailSsuInfo2 : ssu) {
                        SsuItemView ssuItemView = new SsuItemView(this, null, 0, 6, null);
                        NullChecks.checkNotNullExpressionValue(orderDetailSsuInfo2, "ssu");
                        if (TextUtils.isEmpty(orderDetailSsuInfo2.getVendor_name())) {
                            ssuItemView.getTvPopInfo().setVisibility(View.GONE);
                        } else {
                            ssuItemView.getTvPopInfo().setVisibility(View.VISIBLE);
                            ssuItemView.getTvPopInfo().setText(orderDetailSsuInfo2.getVendor_name());
                        }
                        if (StringUtils.isEqual("2", orderDetailSsuInfo2.getPrice_type(), true)) {
                            ssuItemView.getIvPriceType().setVisibility(View.VISIBLE);
                        } else {
                            ssuItemView.getIvPriceType().setVisibility(View.GONE);
                        }
                        // Unit price is printed as it was received, without formatPrice, after a
                        // "￥" sign.
                        TextView tvCiAmount = ssuItemView.getTvCiAmount();
                        StringBuilder sb = new StringBuilder();
                        sb.append("￥");
                        sb.append(orderDetailSsuInfo2.getUnit_price());
                        tvCiAmount.setText(sb.toString());
                        // A null or empty format clears the format text. Any other value is shown
                        // with a leading "/".
                        if (orderDetailSsuInfo2.getFormat() == null) {
                            ssuItemView.getTvCiFormat().setText("");
                        } else {
                            CharSequence format = orderDetailSsuInfo2.getFormat();
                            NullChecks.checkNotNullExpressionValue(format, "ssu.format");
                            if (format.length() > 0) {
                                ssuItemView.getTvCiFormat().setText("/" + orderDetailSsuInfo2.getFormat());
                            } else {
                                ssuItemView.getTvCiFormat().setText("");
                            }
                        }
                        // Count text is "x" followed by num, for example "x4".
                        TextView tvCiCount = ssuItemView.getTvCiCount();
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append('x');
                        sb2.append(orderDetailSsuInfo2.getNum());
                        tvCiCount.setText(sb2.toString());
                        orderGoodsItemView.getLlOrderCiView().addView(ssuItemView);
                        bindPromoteTags(orderDetailSsuInfo2, ssuItemView.getLlGoodsTags());
                    }
                }
                // Each buy-gift SSU becomes a gift package entry, appended to the SKU's package
                // list, which is created when null. The package loop below then shows it with the
                // gift icon. Its received text is set to "", so its receive amount stays hidden.
                if (orderDetailSkuInfo2.getBuy_gift() != null && orderDetailSkuInfo2.getBuy_gift().size() > 0) {
                    for (OrderDetailSsuInfo orderDetailSsuInfo3 : orderDetailSkuInfo2.getBuy_gift()) {
                        OrderDetailPackageInfo orderDetailPackageInfo = new OrderDetailPackageInfo();
                        NullChecks.checkNotNullExpressionValue(orderDetailSsuInfo3, "item");
                        orderDetailPackageInfo.setName(orderDetailSsuInfo3.getName());
                        orderDetailPackageInfo.setOrder_num_amount_str(orderDetailSsuInfo3.getOrder_num_amount_str());
                        orderDetailPackageInfo.setOrder_package_num(String.valueOf(orderDetailSsuInfo3.getNum()));
                        orderDetailPackageInfo.setPack_unit_price(orderDetailSsuInfo3.getUnit_price());
                        orderDetailPackageInfo.setUnit_name(orderDetailSsuInfo3.getFormat());
                        orderDetailPackageInfo.setReceived_num_amount_str("");
                        orderDetailPackageInfo.setVendor_name(orderDetailSsuInfo3.getVendor_name());
                        orderDetailPackageInfo.setGift(true);
                        if (orderDetailSkuInfo2.getOrderDetailPackageInfos() != null) {
                            orderDetailSkuInfo2.getOrderDetailPackageInfos().add(orderDetailPackageInfo);
                        } else {
                            List<OrderDetailPackageInfo> arrayList = new ArrayList<>();
                            arrayList.add(orderDetailPackageInfo);
                            orderDetailSkuInfo2.setOrderDetailPackageInfos(arrayList);
                        }
                    }
                }
                // Package lines go into the row's package container. A null or empty list adds
                // none.
                if (orderDetailSkuInfo2.getOrderDetailPackageInfos() != null && orderDetailSkuInfo2.getOrderDetailPackageInfos().size() > 0) {
                    for (OrderDetailPackageInfo orderDetailPackageInfo2 : orderDetailSkuInfo2.getOrderDetailPackageInfos()) {
                        PackageItemView packageItemView = new PackageItemView(this, null, 0, 6, null);
                        NullChecks.checkNotNullExpressionValue(orderDetailPackageInfo2, "info");
                        String name = orderDetailPackageInfo2.getName();
                        String return_pack_msg = orderDetailPackageInfo2.getReturn_pack_msg();
                        // nameText stays "" when the name is null or empty, so the label never
                        // holds the word null. A return message then shows with a leading space.
                        String nameText = "";
                        if (!TextUtils.isEmpty(name)) {
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(nameText);
                            sb3.append(name);
                            nameText = sb3.toString();
                        }
                        // The return message follows the name after a single space. The span
                        // covers only the message, from nameText.length() to the end. For example,
                        // "Box" and "returned" give the span from 3 to 12.
                        String packageText = !TextUtils.isEmpty(return_pack_msg) ? nameText + ' ' + return_pack_msg : nameText;
                        SpannableString spannableString = new SpannableString(packageText);
                        if (!TextUtils.isEmpty(return_pack_msg)) {
                            // colour the appended return message
                            spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(this, R.color.color_CCCCCC)), nameText.length(), packageText.length(), 18);
                        }
                        packageItemView.getTvSiName().setText(spannableString);
                        // Gift packages put the unit before the count: unit "bag" and num "2" give
                        // "bag x2". Other packages prefix received_msg, "￥", the formatted pack
                        // price and "/unit", as in received_msg, then "￥", the price, "/bag x2".
                        String countText = "x" + orderDetailPackageInfo2.getOrder_package_num();
                        if (orderDetailPackageInfo2.isGift()) {
                            packageItemView.getIvPackage().setImageResource(R.drawable.settle_package_gift);
                            countText = orderDetailPackageInfo2.getUnit_name() + " " + countText;
                        } else {
                            // Only is_received values 0 and 1 set an icon. Any other value leaves
                            // the icon as the layout defines it.
                            if (orderDetailPackageInfo2.getIs_received() == 0) {
                                packageItemView.getIvPackage().setImageResource(R.drawable.settle_package_unreceived);
                            } else if (1 == orderDetailPackageInfo2.getIs_received()) {
                                packageItemView.getIvPackage().setImageResource(R.drawable.settle_package_received);
                            }
                            countText = orderDetailPackageInfo2.getReceived_msg() + "￥" + formatPrice(orderDetailPackageInfo2.getPack_unit_price()) + '/' + orderDetailPackageInfo2.getUnit_name() + ' ' + countText;
                        }
                        if (TextUtils.isEmpty(orderDetailPackageInfo2.getVendor_name())) {
                            packageItemView.getTvPopInfo().setVisibility(View.GONE);
                        } else {
                            packageItemView.getTvPopInfo().setVisibility(View.VISIBLE);
                            packageItemView.getTvPopInfo().setText(orderDetailPackageInfo2.getVendor_name());
                        }
                        packageItemView.getTvSiNameCount().setText(countText);
                        // Reserve and receive amounts show only when their text is non-empty.
                        // Buy-gift entries carry "" as received text, so theirs stays hidden.
                        if (TextUtils.isEmpty(orderDetailPackageInfo2.getOrder_num_amount_str())) {
                            packageItemView.getTvReserveAmount().setVisibility(View.GONE);
                        } else {
                            packageItemView.getTvReserveAmount().setVisibility(View.VISIBLE);
                            packageItemView.getTvReserveAmount().setText(orderDetailPackageInfo2.getOrder_num_amount_str());
                        }
                        if (TextUtils.isEmpty(orderDetailPackageInfo2.getReceived_num_amount_str())) {
                            packageItemView.getTvReceiveAmount().setVisibility(View.GONE);
                        } else {
                            packageItemView.getTvReceiveAmount().setVisibility(View.VISIBLE);
                            packageItemView.getTvReceiveAmount().setText(orderDetailPackageInfo2.getReceived_num_amount_str());
                        }
                        orderGoodsItemView.getLlOrderSiViewPackage().addView(packageItemView);
                    }
                }
                // The counter advances after every row, so only the first row's divider is hidden.
                i++;
            }
            return;
        }
        // Reached only when cartInfo is null at the start of the method.
        NullChecks.throwNpe();
        throw null;
    }

    /**
     * Shows one ImageView per promotion tag. A null or empty tag list hides the container and
     * leaves its current children in place. Otherwise the container is cleared and rebuilt. Each
     * image is sized from the tag's width and height in dp, converted to pixels by
     * ViewUtils2.dpToPx, and stretched to that size with FIT_XY. Its URL loads only while the
     * activity is not destroyed.
     */
    public final void bindPromoteTags(OrderDetailSsuInfo orderDetailSsuInfo, LinearLayout linearLayout) {
        List<PromotionRemindInfo.GoodsListPromote> promote_tag_list = orderDetailSsuInfo.getPromote_tag_list();
        if (promote_tag_list == null || promote_tag_list.size() <= 0) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.removeAllViews();
        for (PromotionRemindInfo.GoodsListPromote goodsListPromote : promote_tag_list) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            NullChecks.checkNotNullExpressionValue(goodsListPromote, "promote");
            linearLayout.addView(imageView, new LinearLayout.LayoutParams(ViewUtils2.dpToPx(goodsListPromote.getWidth()), ViewUtils2.dpToPx(goodsListPromote.getHeight())));
            if (!BaseActivity.isActivityDestroyed(this)) {
                ImageLoader2.with(MainApp.getInstance()).load(goodsListPromote.getUrl()).apply(new ImageOptions()).into(imageView);
            }
        }
    }

    /**
     * Looks up a view once and serves it from viewCache afterwards. A null result is stored but
     * read back as a miss, so a missing id is searched again on every call. Cached views stay
     * valid only while the content view set in onCreate is kept.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    /**
     * Page argument holder that carries the cart. When it is present, initHeader takes the cart
     * from it instead of the intent extra. The constructor and the setter both pass the cart
     * through NullChecks.checkNotNullParameter before storing it.
     */
    public static final class SettleGoodsParams extends BaseParams.ActivityArgsHolder {
        private SettleResult.CartInfo cartInfo;

        public SettleGoodsParams(String spm, SettleResult.CartInfo cartInfo2) {
            super(spm);
            NullChecks.checkNotNullParameter(cartInfo2, "cartInfo");
            this.cartInfo = cartInfo2;
        }

        public final SettleResult.CartInfo getCartInfo() {
            return this.cartInfo;
        }

        public final void setCartInfo(SettleResult.CartInfo cartInfo2) {
            NullChecks.checkNotNullParameter(cartInfo2, "<set-?>");
            this.cartInfo = cartInfo2;
        }
    }
}

/*
 * Builds the reminder state shown on shopping-cart goods rows: stock limits, promotion overflow
 * counts, goods-status buttons, price shielding and arrival-notice subscriptions. Most lookups
 * read the cart quantity and cart entry from ShoppingCartManager's task store, and prefer the cart
 * entry's reminder data over the goods' own. Quantity changes pass login, maximum, stock and
 * promotion checks before modifySsu is called. Position-tagged changes post a BottomRefreshEvent.
 * Arrival-notice subscriptions go to the server, and each successful one is kept in an
 * ArrivalNoticeStore until the goods are back in stock.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbevik.keycustomer.domain.Error;
import com.telbevik.keycustomer.domain.GoodsBaseInfo;
import com.telbevik.keycustomer.domain.IGoodsCommonInfo;
import com.telbevik.keycustomer.domain.PromotionRemindInfo;
import com.telbevik.keycustomer.domain.PurchasePriceRemindInfo;
import com.telbevik.keycustomer.domain.ShoppingCartItem;
import com.telbevik.keycustomer.domain.StatusRemindInfo;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean;
import com.telbevik.keycustomer.ui.shoppingcart.entity.net.ShoppingCartServiceNew;
import com.telbevik.keycustomer.view.widget.ShoppingCartOperationView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 商品到货提醒,订阅提醒,购物车锁货提醒,促销满减提醒
 */
public class CartRemindManager {
    /**
     * Created lazily by getInstance, with no locking.
     */
    public static CartRemindManager instance;
    public static final ShoppingCartManager cartStore = ShoppingCartManager.Companion.getInstance();
    public Map<String, Entry> noticeEntries;
    public Map<String, String> remindTexts;
    /**
     * Row index of the item last changed, sent in BottomRefreshEvent. -1 means no specific row;
     * clearCart sets it, and so does the notice click listener when the view has no position tag.
     */
    public int currentPosition = -1;
    public ArrivalNoticeStore arrivalNotices;
    public Context context;
    public ShoppingCartServiceNew cartService;

    public CartRemindManager() {
        noticeEntries = new HashMap<>();
        remindTexts = new HashMap<>();
        arrivalNotices = new ArrivalNoticeStore();
        // Server API used for arrival-notice subscription requests.
        cartService = ServiceLocator.get(ServiceFactory.class).create(ShoppingCartServiceNew.class);
        context = MainApp.getInstance().getAppContext();
    }

    public static CartRemindManager getInstance() {
        if (instance == null) instance = new CartRemindManager();
        return instance;
    }

    /**
     * A null view is ignored. Otherwise the view is hidden when no promotion overflow text applies
     * and shows the text when one does.
     */
    public static void bindPromotionRemind(IGoodsCommonInfo goodsInfo, TextView tvPromotionRemind) {
        if (tvPromotionRemind == null) return;

        String promotionRemind = getPromotionRemindText(goodsInfo);
        if (promotionRemind == null) {
            tvPromotionRemind.setVisibility(View.GONE);
        } else {
            tvPromotionRemind.setVisibility(View.VISIBLE);
            tvPromotionRemind.setText(promotionRemind);
        }
    }

    public static String getPromotionRemindText(IGoodsCommonInfo goodsInfo) {
        PromotionRemindInfo promotionRemindInfo = getPromotionRemindInfo(goodsInfo);
        // Text is produced only with a template, a positive promotion limit and a cart quantity
        // above that limit. For example, with limit 3 a quantity of 5 passes and a quantity of 3
        // returns null.
        if (promotionRemindInfo == null
                || TextUtils.isEmpty(promotionRemindInfo.getContain_normal_goods_remind())
                || promotionRemindInfo.getPromotion_goods_num() <= 0
                || getGoodsNum(goodsInfo.getUnique_id()) <= promotionRemindInfo.getPromotion_goods_num()) {
            return null;
        }
        String promotionRemind;
        if (TextUtils.isEmpty(promotionRemindInfo.getContain_normal_goods_remind())) {
            promotionRemind = "包含" + (getGoodsNum(goodsInfo.getUnique_id()) - promotionRemindInfo.getPromotion_goods_num()) + "件原价商品";
        } else {
            // The ##PARAM## placeholder receives the count over the limit: limit 3 and quantity 5
            // insert 2.
            promotionRemind = promotionRemindInfo
                    .getContain_normal_goods_remind()
                    .replace("##PARAM##", "" + (getGoodsNum(goodsInfo.getUnique_id()) - promotionRemindInfo.getPromotion_goods_num()));
        }
        return promotionRemind;
    }

    /**
     * Once the goods are in the cart, the cart entry's promotion data replaces the goods' own.
     */
    public static PromotionRemindInfo getPromotionRemindInfo(IGoodsCommonInfo goods) {
        ShoppingCartItem item = getCartItem(goods.getUnique_id());
        if (item != null) {
            return item.getPromotionRemindInfo(goods);
        } else {
            return goods.getPromotion_remind_info();
        }
    }

    public static ShoppingCartItem getCartItem(String uniqueId) {
        SSUBean ssu = cartStore.getTaskStore().getCartMap().get(uniqueId);
        return toCartItem(ssu);
    }

    public static ShoppingCartItem toCartItem(SSUBean ssu) {
        if (ssu == null) {
            return null;
        }
        // Builds a new ShoppingCartItem from the bean's quantity. A missing bean gives null, which
        // callers read as not in the cart.
        return new ShoppingCartItem(ssu.getNum(), new SsuGoodsInfo(ssu), null);
    }

    public static int getGoodsNum(String uniqueId) {
        return cartStore.getTaskStore().getNum(uniqueId);
    }

    public static StatusRemindInfo getStatusRemind(String ssuId) {
        return cartStore.getTaskStore().getStatusRemindInfo(ssuId);
    }

    public final void updateCartItem(ShoppingCartItem item) {
        // Sends the item's id, quantity and list type to ShoppingCartManager. clampItemNum and
        // tryAddItem run their checks before calling this.
        cartStore.modifySsu(item.getUnique_id(), item.getNum(), item.getListType());
    }

    public final void notifyPositionChanged() {
        // Posts currentPosition, so the position has to be set before this is called.
        BottomRefreshEvent msg = new BottomRefreshEvent();
        msg.position = currentPosition;
        Logger2.log("currentPosition=" + currentPosition);
        EventBus.post(msg);
    }

    /**
     * H5 页面的到货提醒（WebViewFrameNew 的 addArrivedNotice）：没有列表页面可弹框，
     * 订阅成功时记下该商品，服务端的文字以提示显示
     */
    public void addArrivalNotice(final String uniqueId) {
        Map<String, String> params = new HashMap<>();
        params.put("ssu_id", uniqueId);
        // Unlike requestArrivalNoticeWithCallback, the server message is shown as a toast both on
        // success and when ret is 1 with a nonzero code. Request failures show the exception
        // message.
        RequestHelper.request(cartService.notifyGoodsArrival(params), new RequestCallback2<BaseResult<Error>>() {
            @Override
            public void onRequestOk(BaseResult<Error> response) {
                if (response == null) {
                    return;
                }
                Error error = response.getData();
                // ret 1 together with a data object means the server handled the request, and data
                // code 0 marks a successful subscription.
                if (response.getRet() == 1 && error != null) {
                    if (error.getCode() == 0) {
                        onArrivalNoticeSubscribed(uniqueId);
                    }
                    showToast(error.getMsg());
                } else if (response.getError() != null && !TextUtils.isEmpty(response.getError().getMsg())) {
                    showToast(response.getError().getMsg());
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                showToast(throwable.getMessage());
            }
        });
    }

    public void requestArrivalNotice(final BaseParams listContext, final String ssuId) {
        requestArrivalNoticeWithCallback(listContext, ssuId, null);
    }
    public void requestArrivalNoticeWithCallback(final BaseParams listContext, final String ssuId,
                                                 final SuccessCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("ssu_id", ssuId);

        // On success the id is recorded, a dialog opens in listContext's page context and the
        // callback receives an empty string. A nonzero code only shows a toast.
        RequestHelper.request(cartService.notifyGoodsArrival(params), new RequestCallback2<BaseResult<Error>>(){
            @Override
            public void onRequestOk(BaseResult<Error> response) {
                if (response == null) {
                    return;
                }
                Error error = response.getData();;
                if (response.getRet() == 1 && error != null) {
                    if (error.getCode() == 0) {
                        onArrivalNoticeSubscribed(ssuId);
                        // listContext must be non-null, because its page context is read here.
                        showSubscribeDialog(listContext.getPageContext(), error.getMsg());
                        if (callback != null) {
                            callback.onSuccess("");
                        }
                    } else {
                        showToast(error.getMsg());
                    }
                } else {
                    Error ret = response.getError();
                    if (ret != null && !TextUtils.isEmpty(ret.getMsg())) {
                        showToast(ret.getMsg());
                    }
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Caps the quantity at the available amount unless that amount is -1, then saves it. For
     * example, available 5 and quantity 8 saves 5. Without status info the quantity is saved
     * unchanged.
     */
    public void clampItemNum(ShoppingCartItem cartItem) {
        StatusRemindInfo statusRemindInfo = resolveStatusRemindInfo(cartItem.getGoodsInfo());
        if (statusRemindInfo != null) {
            if (statusRemindInfo.getAvailable_amount() != -1 && cartItem.getNum() > statusRemindInfo.getAvailable_amount()) {
                cartItem.setNum(statusRemindInfo.getAvailable_amount());
            }
        }
        updateCartItem(cartItem);
    }

    /**
     * 更新购物车数据
     * @param cartItem 该购物车项
     * @param position 该购物车项的下标
     */
    public void updatePositionAndClamp(ShoppingCartItem cartItem, int position) {

        // Stored for the next notifyPositionChanged; clampItemNum itself posts no event.
        currentPosition = position;
        clampItemNum(cartItem);
    }

    public void bindStockRemind(IGoodsCommonInfo goodsInfo, TextView tvStockRemind, ShoppingCartOperationView operationView) {
        StatusRemindInfo statusRemindInfo = resolveStatusRemindInfo(goodsInfo);
        if (tvStockRemind != null) {
            // Stock text appears only when a limit exists and the goods are in the cart, and the
            // background resource changes along with the visibility.
            String stockRemind = getStockRemindText(goodsInfo);
            if (!TextUtils.isEmpty(stockRemind)) {
                tvStockRemind.setVisibility(View.VISIBLE);
                tvStockRemind.setText(stockRemind);
                tvStockRemind.setBackgroundResource(R.drawable.cart_remind_text);
            } else {
                tvStockRemind.setVisibility(View.GONE);
                tvStockRemind.setBackgroundResource(R.drawable.cart_remind_none);
            }
        }
        if (operationView != null) {
            // The value passed is true once the cart quantity reaches a finite limit, for example
            // available 4 with 4 in the cart. It is false when there is no limit (-1) or no status
            // info.
            operationView.setAddEnabled(statusRemindInfo != null
                    && statusRemindInfo.getAvailable_amount() != -1
                    && getGoodsNum(goodsInfo.getUnique_id()) >= statusRemindInfo.getAvailable_amount());
        }
    }

    public void bindRemindText(String goodsSsuId, TextView tvState) {

        // tvState must be non-null, and empty text hides it.
        String remindText = getRemindText(goodsSsuId);
        tvState.setText(remindText);
        tvState.setVisibility(TextUtils.isEmpty(remindText) ? View.GONE : View.VISIBLE);
    }

    public final void showSubscribeDialog(Context context, String msg) {
        DialogHelper.showSingleButtonDialog(
                context,
                "知道了",
                "订阅成功！",
                msg,
                null);
    }

    public void showToast(final String msg) {
        // Posting to the main looper lets request callbacks running on any thread show a toast.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DialogHelper.showToastText(msg);
            }
        });
    }

    /**
     * Styles one label for a status code from bindGoodsStatus: 0 is plain grey text, 1 is a
     * clickable pill bound to noticeClickListener, 2 is an inactive pill, 200 is a solid badge and
     * 199 is a small solid square. Any other code only resets the text size and reapplies the same
     * layout params.
     */
    public final void styleButton(int status, TextView textView) {
        if (textView == null) return;

        // Reset to 12dp on every call because case 199 raises the size to 20dp and the same view
        // may be styled again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        ViewGroup.LayoutParams params = textView.getLayoutParams();

        switch (status) {
            case 0:
                textView.setBackgroundResource(R.drawable.cart_remind_text);
                if (context != null) {
                    textView.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                // The listener is cleared in every case except 1, so a view restyled away from
                // case 1 no longer requests a subscription.
                textView.setOnClickListener(null);
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
            case 1: // "到货提醒"
                textView.setBackgroundResource(R.drawable.cart_remind_notice);
                textView.setTextColor(0xFF0DAF52);
                textView.setGravity(Gravity.CENTER);
                textView.setOnClickListener(noticeClickListener);
                params.width = ViewUtils2.dp2px(72);
                params.height = ViewUtils2.dp2px(22);
                break;
            case 2: // "已订阅"
                textView.setBackgroundResource(R.drawable.cart_remind_subscribed);
                textView.setTextColor(0xFF999999);
                textView.setGravity(Gravity.CENTER);
                textView.setOnClickListener(null);
                params.width = ViewUtils2.dp2px(72);
                params.height = ViewUtils2.dp2px(22);
                break;
            case 200: // "待补货" / "已售完"
                textView.setBackgroundResource(R.drawable.cart_remind_solid);
                textView.setTextColor(0xFFFFFFFF);
                textView.setGravity(Gravity.CENTER);
                textView.setOnClickListener(null);
                params.width = ViewUtils2.dp2px(48);
                params.height = ViewUtils2.dp2px(22);
                break;
            case 199: // "+"
                textView.setBackgroundResource(R.drawable.cart_remind_solid);
                textView.setTextColor(0xFFFFFFFF);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                textView.setIncludeFontPadding(false);
                textView.setGravity(Gravity.CENTER);
                textView.setOnClickListener(null);
                params.width = ViewUtils2.dp2px(22);
                params.height = ViewUtils2.dp2px(22);
                break;
        }
        textView.setLayoutParams(params);
    }

    /**
     * When price_shield is 1, the tip is shown and opens login on click. In a ConstraintLayout
     * only the price and hidden-tip children stay visible, the unit and slash keep their space as
     * INVISIBLE, and every other child is hidden. Any other price view is hidden whole. Returns
     * whether shielding applied.
     */
    public boolean applyPriceShield(BaseParams listContext, GoodsBaseInfo goodsInfo,
                                    View priceView, TextView tvPriceShieldTip) {
        if (goodsInfo.getPrice_shield() == 1) {
            tvPriceShieldTip.setText(goodsInfo.getShield_text());
            tvPriceShieldTip.setVisibility(View.VISIBLE);
            if (priceView instanceof ConstraintLayout) {
                ConstraintLayout parent = (ConstraintLayout) priceView;
                int count = parent.getChildCount();
                for (int i = 0; i < count; i++) {
                    View v = parent.getChildAt(i);
                    if (v.getId() == R.id.tv_price || v.getId() == com.telbevik.android.cms.R.id.tv_price_hidden_tip) {
                        v.setVisibility(View.VISIBLE);
                    } else if (v.getId() == R.id.tv_price_unit || v.getId() == R.id.tv_price_slash) {
                        v.setVisibility(View.INVISIBLE);
                    } else {
                        v.setVisibility(View.GONE);
                    }
                }
            } else {
                priceView.setVisibility(View.GONE);
            }

            tvPriceShieldTip.setTag(R.id.list_context, listContext);
            tvPriceShieldTip.setOnClickListener(loginClickListener);
        } else {
            // Reverses the shielded branch by showing the price view and every child except the
            // tip, then detaches the listener and tag.
            tvPriceShieldTip.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            if (priceView instanceof ConstraintLayout) {
                ConstraintLayout parent = (ConstraintLayout) priceView;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View v = parent.getChildAt(i);
                    if (v != tvPriceShieldTip) {
                        v.setVisibility(View.VISIBLE);
                    }
                }
            }
            tvPriceShieldTip.setOnClickListener(null);
            tvPriceShieldTip.setTag(R.id.list_context, null);
        }
        return goodsInfo.getPrice_shield() == 1;
    }

    /**
     * Returns false after raising LoginRequiredEvent when not logged in, after a toast when the
     * quantity is above 99999, or when it is above a finite available amount. For example,
     * available 10 with quantity 11 fails. A promotion toast never blocks the add.
     */
    public final boolean checkCanAdd(ShoppingCartItem cartItem) {
        if ((boolean) MainApp.getInstance().getUserSp().isLogined().get() == false) {
            EventBus.dispatch(new LoginRequiredEvent());
            return false;
        }
        if (cartItem != null && cartItem.getNum() > 99999) {
            showToast(context.getString(R.string.goods_over_available_amount));
            return false;
        }
        // ssu 库存不足
        StatusRemindInfo statusRemindInfo = resolveStatusRemindInfo(cartItem.getGoodsInfo());
        // As in clampItemNum(), -1 means no stock limit and is not compared with the quantity.
        if (statusRemindInfo != null && statusRemindInfo.getAvailable_amount() != -1
                && (statusRemindInfo.getAvailable_amount() < cartItem.getNum())) {
            showToast(statusRemindInfo.getOut_available_amount_remind());
            return false;
        }
        // 满减促销提示
        PromotionRemindInfo promoInfo = getPromotionRemindInfo(cartItem.getGoodsInfo());
        // Warns only on the step that crosses the promotion limit: the stored quantity is still at
        // or below it while the requested one is above. For example, with limit 3, going from 3 to
        // 4 warns and going from 4 to 5 does not.
        if (promoInfo != null && promoInfo.getPromotion_goods_num() > 0
                && !TextUtils.isEmpty(promoInfo.getOver_promotion_remind())
                && getGoodsNum(cartItem.getUnique_id()) <= promoInfo.getPromotion_goods_num()
                && cartItem.getNum() > promoInfo.getPromotion_goods_num()
        ) {
            showToast(promoInfo.getOver_promotion_remind());
        }
        return true;
    }


    /**
     * Unlike checkCanAdd, this only warns: it returns nothing, and a quantity above 999 just shows
     * a toast.
     */
    public void checkNumLimit(ShoppingCartItem cartItem) {
        if ((boolean) MainApp.getInstance().getUserSp().isLogined().get() == false) {
            EventBus.dispatch(new LoginRequiredEvent());
            return;
        }
        if (cartItem != null && cartItem.getNum() > 999) {
            showToast(context.getString(R.string.goods_over_available_amount));
        }
    }

    /**
     * The cart store changes only when every check in checkCanAdd passes.
     */
    public boolean tryAddItem(ShoppingCartItem cartItem) {
        boolean check = checkCanAdd(cartItem);
        if (check) {
            updateCartItem(cartItem);
        }
        return check;
    }

    /**
     * 尝试修改购物车数据
     * @param cartItem 尝试修改的购物车项
     * @param position 该购物车项的下标
     * @return true 若购物车数据修改成功 返回
     */
    public boolean tryAddItemAt(ShoppingCartItem cartItem, int position) {
        // Stored before the checks, so it is updated even when the add is rejected.
        currentPosition = position;
        return tryAddItem(cartItem);
    }

    /**
     * Recording the id lets bindGoodsStatus show the subscribed state through isArrivalNoticed
     * without new server data.
     */
    public void onArrivalNoticeSubscribed(String uniqueId) {
        arrivalNotices.add(uniqueId);
        notifyPositionChanged();
    }

    /**
     * Picks the label and style from goods_status. Returns true when no label applies, which
     * happens for status 1 or when there is no status info.
     */
    public boolean bindGoodsStatus(BaseParams listContext, IGoodsCommonInfo goodsInfo, TextView textView) {
        StatusRemindInfo statusRemindInfo = resolveStatusRemindInfo(goodsInfo);
        String text = null;

        if (statusRemindInfo != null) {
            if (statusRemindInfo.getGoods_status() == 7) {
                text = statusRemindInfo.getStatus_show_name();
                styleButton(0, textView);
            } else if (statusRemindInfo.getGoods_status() == 3) {
                // When businessScope is "1", status 3 shows a plus badge instead of the
                // arrival-notice button.
                if (("1").equals(MainApp.getInstance().getUserSp().businessScope().get())) {
                    text = "+";
                    styleButton(199, textView);
                } else {
                    // Either the server flag or a local subscription leads to the subscribed
                    // style.
                    if (statusRemindInfo.getArrived_notice_status() == 1 || isArrivalNoticed(goodsInfo.getUnique_id())) {
                        text = "已订阅";
                        styleButton(2, textView);
                    } else {
                        text = "到货提醒";
                        styleButton(1, textView);
                        // These tags give noticeClickListener the id and list context it reads. No
                        // position tag is set here.
                        textView.setTag(R.id.SSUId, goodsInfo.getUnique_id());
                        textView.setTag(R.id.list_context, listContext);
                    }
                }
            } else if (statusRemindInfo.getGoods_status() == 200) {
                text = "待补货";
                styleButton(200, textView);
            } else if (statusRemindInfo.getGoods_status() == 201) {
                text = "已售完";
                styleButton(200, textView);
            } else if (statusRemindInfo.getGoods_status() != 1) {
                text = statusRemindInfo.getNo_buy_time_show();
                styleButton(0, textView);
            }
            if (textView != null && text != null) {
                textView.setText(text);
            }
        }
        return text == null;
    }

    public void clearCart() {
        // Reset first so the refresh event names no specific row.
        currentPosition = -1;
        cartStore.getTaskStore().clear();
        notifyPositionChanged();
    }
    /**
     * Builds a new map on every call, converting each cart bean; a null bean maps to null.
     */
    public HashMap<String, ShoppingCartItem> getCartItems() {
        HashMap<String, ShoppingCartItem> ret = new HashMap<>();
        Map<String, SSUBean> items = cartStore.getTaskStore().getCartMap();
        for (Map.Entry<String, SSUBean> item : items.entrySet()) {
            ret.put(item.getKey(), toCartItem(item.getValue()));
        }
        return ret;
    }

    public int getCartCount() {
        return cartStore.getTaskStore().getSize();
    }

    /**
     * Reads the SSU id, list context and optional position from the view's tags, sends a tracking
     * event chosen by page URL, then requests the subscription. Rapid repeat clicks are dropped.
     */
    public View.OnClickListener noticeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ViewUtils2.isFastClick()) {
                return;
            }

            String ssuId = (String) v.getTag(R.id.SSUId);
            // listContext is required, because getPresenter is called on it here and
            // getPageContext is called after a successful subscription.
            final BaseParams listContext = (BaseParams) v.getTag(R.id.list_context);
            Integer p = (Integer)v.getTag(R.id.position);
            int position = p == null ? -1 : p.intValue();
            currentPosition = position;
            PageInfo pageInfo = listContext.getPresenter();
            if (pageInfo != null) {
                // Each listed page URL has its own event key, and every event carries the SSU id.
                if (TextUtils.equals(pageInfo.pageUrl, "https://ka.shop.example/home")) {
                    TrackEventBuilder builder = pageInfo.newEventBuilder();
                    builder.setEventKey("n.3349.6873.0");
                    TrackParams params = new TrackParams();
                    params.put("ssu_id", ssuId);
                    builder.setToPageParams(params);
                    builder.send();
                } else if (TextUtils.equals(pageInfo.pageUrl, "https://online.shop.example/purchase")) {
                    TrackEventBuilder builder = pageInfo.newEventBuilder();
                    builder.setEventKey("n.13.1937.0");
                    TrackParams params = new TrackParams();
                    params.put("ssu_id", ssuId);
                    builder.setToPageParams(params);
                    builder.send();
                } else if (TextUtils.equals(pageInfo.pageUrl, "https://ka.shop.example/search")) {
                    TrackEventBuilder builder = pageInfo.newEventBuilder();
                    builder.setEventKey("n.3461.6248.0");
                    TrackParams params = new TrackParams();
                    params.put("ssu_id", ssuId);
                    builder.setToPageParams(params);
                    builder.send();
                } else {
                    TrackEventBuilder builder = pageInfo.newEventBuilder();
                    builder.setEventKey("n.3420.6879.0");
                    TrackParams params = new TrackParams();
                    params.put("ssu_id", ssuId);
                    builder.setToPageParams(params);
                    builder.send();
                }
            }

            requestArrivalNotice(listContext, ssuId);
        }
    };

    public View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IKeyCustomerLogin login = ServiceLocator.get(IKeyCustomerLogin.class);
            login.login();
        }
    };

    public View.OnClickListener getNoticeClickListener() {
        return this.noticeClickListener;
    }

    public String getStockRemindText(IGoodsCommonInfo goodsInfo){
        StatusRemindInfo statusRemindInfo = resolveStatusRemindInfo(goodsInfo);
        if (statusRemindInfo != null) {
            // -1 means no limit, and goods not in the cart get no stock text.
            if (statusRemindInfo.getAvailable_amount() != -1 && getGoodsNum(goodsInfo.getUnique_id()) > 0) {
                return statusRemindInfo.getStock_remind();
            }
        }
        return null;
    }

    public PurchasePriceRemindInfo getPurchasePriceRemindInfo(IGoodsCommonInfo goodsInfo) {
        ShoppingCartItem item = getCartItem(goodsInfo.getUnique_id());
        // Only a cart entry with a positive quantity overrides the goods' own purchase price
        // reminder.
        if (item != null && item.getNum() > 0) {
            return item.getPurchasePriceRemindInfo(goodsInfo);
        }
        return goodsInfo.getPurchase_price_remind_info();
    }

    public final String getRemindText(String ssuId) {
        // Goods not in the cart show no reminder, whatever noticeEntries holds.
        if (getGoodsNum(ssuId) == 0) {  // 购物车没有，则没有提醒
            return "";
        }
        return noticeEntries.get(ssuId) == null ? "" : noticeEntries.get(ssuId).getText();
    }

    /**
     * Follows the same rule as getRemindText but reads the plain-string remindTexts map.
     */
    public String getCachedRemindText(String ssuId) {
        if (getGoodsNum(ssuId) == 0) {  // 购物车没有，则没有提醒
            return "";
        }
        return remindTexts.get(ssuId) == null ? "" : remindTexts.get(ssuId);
    }

    public int getItemNum(String ssuId) {
        return cartStore.getTaskStore().getNum(ssuId);
    }

    /**
     * Uses the cart entry's status data when the goods are in the cart and the goods' own
     * otherwise. It writes to the returned object when mapping 101 to 7 and to the notice store at
     * status 1, so a display lookup also changes state.
     */
    public StatusRemindInfo resolveStatusRemindInfo(IGoodsCommonInfo goodsInfo) {
        if (goodsInfo == null) {
            return null;
        }
        StatusRemindInfo statusRemindInfo = goodsInfo.getStatus_remind_info();
        // 购物车操作过，则使用购物车返回的数据,goodsInfo内容保持不变
        ShoppingCartItem item = getCartItem(goodsInfo.getUnique_id());
        if (item != null) {
            statusRemindInfo = item.getStatusRemindInfo(goodsInfo);
        }
        // 状态 101 按 7 处理
        if (statusRemindInfo != null && statusRemindInfo.getGoods_status() == 101) {
            // bindGoodsStatus tests only for 7, so status 101 gets the same plain-text display.
            statusRemindInfo.setGoods_status(7);
        }
        // 到货已订阅，当有货时立即删除
        if (statusRemindInfo != null && statusRemindInfo.getGoods_status() == 1) {
            // Forgetting the local subscription once stock returns means a later status 3 offers
            // the reminder button again.
            arrivalNotices.remove(goodsInfo.getUnique_id());
        }
        return statusRemindInfo;
    }

    public Set<String> getArrivalNoticeIds() {
        return arrivalNotices.getIds();
    }
    public boolean isArrivalNoticed(String ssuId) {
        return arrivalNotices.contains(ssuId);
    }

    public void refreshCart() {
        cartStore.requestCartList();
    }

    /**
     * Holds one reminder text for noticeEntries.
     */
    public class Entry {
        public String text;

        public String getText() {
            return text;
        }
    }
}

/*
 * Bottom bar of a goods detail page that shows the cart badge, add-to-cart and quantity controls,
 * reminder buttons and sale-status labels for one Ssu. The host calls bindPage and then bindSsu,
 * which stores the Ssu and runs refreshGoodsStatus to pick the visible block from the status the
 * CartRemindManager singleton reports. All clicks go through one onClick switch, which checks
 * login, sends a tracking event built from trackerConfig, changes the cart count through the
 * engine and then calls the host's listener interfaces. Quantity picker results come back in
 * onConfirm, and cart tips appear in a popup placed above the quantity controls.
 */
package com.telbevik.keycustomer.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.AddShopcartTipsPopup;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.CartRemindManager;
import com.telbevik.keycustomer.EventBuilder;
import com.telbevik.keycustomer.EventParams;
import kotlin.LazyKt;
import kotlin.Lazy;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.NumberPickerDialog;
import androidx.core.content.ContextCompat;
import com.telbevik.keycustomer.PopTracker;
import com.telbevik.keycustomer.PriceFormatter;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.RouterService;
import com.telbevik.keycustomer.domain.ShoppingCartItem;
import com.telbevik.keycustomer.domain.StatusRemindInfo;
import com.telbevik.keycustomer.net.result.GoodsDetailResult;
import com.telbevik.keycustomer.prefs.UserSp;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;
import com.telbevik.keycustomer.router.shopping.cart.IKeyCustomerShoppingCart;
import com.telbevik.keycustomer.ui.goodsdetail.view.GoodsDetailNewActivity;

import java.util.HashMap;

/**
 * Also acts as the callback for NumberPickerDialog and as the click listener for every clickable
 * child. State lives in the fields below, and the views are reached only through getCachedView.
 */
public final class GoodsDetailBottomInfoWidget extends FrameLayout implements NumberPickerDialog.NumberInputListener<GoodsDetailResult.Ssu>, View.OnClickListener {
    /**
     * Tips popup created on first need in showAddShopcartTips and reused after that.
     * dismissTipsPopup resets it to null, so the next show builds a new one.
     */
    public AddShopcartTipsPopup tipsPopup;
    /**
     * Page context set by bindPage. The tips popup, the quantity picker and the fallback cart
     * navigation all read it, so bindPage must be called before those paths run.
     */
    public BaseParams page;
    public GoShopcartClickListener onGoShopcartClickListener;
    public PlusMinusClickListener onPlusMinusClickListener;
    public SeckillRemindingClickListener onSeckillRemindingClickListener;
    public AddPurchaseClickListener onAddPurchaseClickListener;
    /**
     * Ssu currently shown. It stays null until bindSsu gets a non-null value, and most click paths
     * do nothing while it is null.
     */
    public GoodsDetailResult.Ssu currentSsu;
    /**
     * Cart source tag passed into every ShoppingCartItem this widget builds for the engine.
     */
    public String cartSource;
    /**
     * Joined remind and promotion text from the last refreshGoodsStatus. The delayed tips runnable
     * reads it when it runs, so a newer refresh replaces what is shown.
     */
    public String reminderText;
    /**
     * Map from view id to the view found for it, filled lazily by getCachedView.
     */
    public HashMap viewCache;
    // The cart engine is resolved lazily on first use.
    public final Lazy shopCartEngineLazy = LazyKt.lazy(() -> CartRemindManager.getInstance());
    /**
     * Tracker whose events all clicks below build. Its page name is replaced in bindPage. The
     * first number here matches the 3423 segment in every event key this widget builds.
     */
    public final PopTracker trackerConfig = new PopTracker(3423, "https://mall.example/goods-detail", false);
    /**
     * Badge drawn over the go-to-cart container. It is assigned in the constructor before
     * refreshBadge first runs.
     */
    public BadgeView cartBadgeView;

    /**
     * Called when the add-purchase row is clicked. It receives that row's selected state as it was
     * before the click, because this widget never toggles the state itself.
     */
    public interface AddPurchaseClickListener {
        void onAddPurchaseSelected(boolean selected);
    }

    /**
     * onGoShopcartClick replaces the built-in navigation to the cart when set. onGoShopcartExtra
     * fires from the similar-goods button.
     */
    public interface GoShopcartClickListener {
        void onGoShopcartClick();

        void onGoShopcartExtra();
    }

    /**
     * Called after the minus or plus buttons, or the add-to-cart text, have sent the new count to
     * the engine.
     */
    public interface PlusMinusClickListener {
        void onMinusClick();

        void onPlusClick();
    }

    /**
     * Called when the reminder text button is tapped. The widget does nothing else for that click.
     */
    public interface SeckillRemindingClickListener {
        void onSeckillRemindingClick();
    }

    /**
     * Inflates the layout into this FrameLayout, so findViewById in getCachedView can see the
     * children. It then wires clicks and sets up the badge before the first refreshBadge.
     */
    public GoodsDetailBottomInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_bottom_info, this);
        ((RelativeLayout) getCachedView(R.id.rlGoShopcart)).setOnClickListener(this);
        ((TextView) getCachedView(R.id.tvSeckillReminding)).setOnClickListener(this);
        ((RelativeLayout) getCachedView(R.id.rlAddPurchase)).setOnClickListener(this);
        ((TextView) getCachedView(R.id.tvNum)).setOnClickListener(this);
        ((ImageView) getCachedView(R.id.ivMinus)).setOnClickListener(this);
        ((ImageView) getCachedView(R.id.ivPlus)).setOnClickListener(this);
        ((TextView) getCachedView(R.id.tvAddCart)).setOnClickListener(this);
        ((TextView) getCachedView(R.id.tvSimilarGoods)).setOnClickListener(this);
        // The badge is anchored to the cart container, not to the clickable cart row.
        BadgeView badgeView = new BadgeView(context, (RelativeLayout) getCachedView(R.id.rlGoShopcartContainer));
        this.cartBadgeView = badgeView;
        badgeView.setTextColor(Color.WHITE);
        this.cartBadgeView.setBadgePosition(2);
        // Badge background color comes from a color resource in a shared module, not from this
        // app's resources.
        this.cartBadgeView.setBadgeBackgroundColor(ContextCompat.getColor(context, com.telbevik.android.cms.R.color.good_list_price_color));
        // DIP units, so the badge text ignores the user's font scale.
        this.cartBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
        // The same 4 dp pixel value is used for both margins. At density 2.0 that is 8 px
        // horizontally and 8 px vertically.
        int dpToPx = BaseActivity.dpToPx(context, 4.0f);
        this.cartBadgeView.setBadgeMargin(dpToPx, dpToPx);
        // Shows the engine's cart count at once, so a new widget never starts with an empty badge.
        refreshBadge();
    }

    /**
     * Constructor used when the widget is inflated from XML with no default style.
     */
    public GoodsDetailBottomInfoWidget(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Hides the popup only when it is showing, but always drops the reference, so any call leaves
     * tipsPopup null.
     */
    public final void dismissTipsPopup() {
        if (this.tipsPopup != null && this.tipsPopup.isShowing()) {
            this.tipsPopup.dismiss();
        }
        this.tipsPopup = null;
    }

    /**
     * First access builds the lazy value by calling CartRemindManager.getInstance, and every later
     * call returns that same instance.
     */
    public final CartRemindManager getShopCartEngine() {
        return (CartRemindManager) this.shopCartEngineLazy.getValue();
    }

    /**
     * Only acts when true. Passing false does not restore the normal add-to-cart block, so a later
     * refreshGoodsStatus or updateAddCartState is needed for that.
     */
    public final void setSoldOut(boolean isForceSoldOut) {
        if (isForceSoldOut) {
            getCachedView(R.id.llAddShopcartNormal).setVisibility(View.GONE);
            ((TextView) getCachedView(R.id.tvAddCartException)).setText("已下架");
            ((TextView) getCachedView(R.id.tvAddCartException)).setBackgroundColor(Color.parseColor("#BFBFBF"));
            getCachedView(R.id.llAddShopcartException).setVisibility(View.VISIBLE);
            // When the stored business scope is "1", the similar-goods button is hidden next to
            // the exception label. The status branches below repeat this check.
            MainApp instance = MainApp.getInstance();
            if ("1".equals(instance.getUserSp().businessScope().get())) {
                getCachedView(R.id.tvSimilarGoods).setVisibility(View.GONE);
            }
            ((TextView) getCachedView(R.id.tvAddCartException)).setOnClickListener(null);
        }
    }

    /**
     * Shows or updates the tips popup above the quantity controls. It returns early when the
     * widget is GONE, when no live page is bound, when tips is empty, or when the user has turned
     * tips off.
     */
    public final void showAddShopcartTips(String tips) {
        // An INVISIBLE widget still goes on to show the tips.
        if (getVisibility() == View.GONE) {
            return;
        }
        if (this.page != null && !this.page.isPageDestroyed()) {
            if (TextUtils.isEmpty(tips)) {
                return;
            }
            // This flag is cleared by the popup's own dismiss click and set back to true by
            // bindSsu, so a closed tip stays closed until another Ssu is bound.
            UserSp userSp = MainApp.getInstance().getUserSp();
            if (!userSp.isShowAddShopcartTips().get()) {
                return;
            }
            if (this.tipsPopup == null) {
                Activity activity = this.page.getActivity();
                // Tapping the popup turns tips off in preferences before dismissing it, so the
                // flag check above blocks the pending delayed shows too.
                View.OnClickListener dismissListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserSp userSp = MainApp.getInstance().getUserSp();
                        userSp.isShowAddShopcartTips().set(Boolean.FALSE);
                        GoodsDetailBottomInfoWidget.this.dismissTipsPopup();
                    }
                };
                this.tipsPopup = new AddShopcartTipsPopup(activity, tips, dismissListener);
            }
            // Needed for a reused popup, which was built with an earlier text.
            this.tipsPopup.setTips(tips);
            // Filled with the screen x and y of the quantity controls' top-left corner.
            int[] intArr = new int[2];
            ((RelativeLayout) getCachedView(R.id.rlAddShopcart)).getLocationOnScreen(intArr);
            if (this.tipsPopup != null) {
                // Both MeasureSpecs are 0 (UNSPECIFIED), so the content takes its natural size,
                // which the offsets below need before the popup is laid out.
                this.tipsPopup.getContentView().measure(0, 0);
                RelativeLayout relativeLayout = (RelativeLayout) getCachedView(R.id.rlAddShopcart);
                View contentView = this.tipsPopup.getContentView();
                // Center the tips horizontally over the add-to-cart controls, just above them
                int x = intArr[0] + relativeLayout.getWidth() / 2 - contentView.getMeasuredWidth() / 2;
                // For example, controls at screen x 100 and width 200 with a popup 120 wide give x
                // = 100 + 100 - 60 = 140. A top edge at y 1800 with a popup 80 high gives y =
                // 1720.
                int y = intArr[1] - contentView.getMeasuredHeight();
                if (this.tipsPopup.isShowing()) {
                    // An open popup is moved and resized in place rather than reopened, so
                    // repeated calls do not stack popups.
                    this.tipsPopup.update(x, y, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), true);
                } else {
                    // NO_GRAVITY, so x and y are taken as absolute screen coordinates.
                    this.tipsPopup.showAtLocation(relativeLayout, Gravity.NO_GRAVITY, x, y);
                }
            }
        }
    }

    /**
     * Chooses between the standalone add button (count 0 or less) and the counter with plus and
     * minus. For counts from 1 to 998 it also picks the plus icon from the available amount. An
     * available amount of -1 skips that limit check.
     */
    public final void updateAddCartState(int goodsNum, StatusRemindInfo statusRemindInfo) {
        // Zero or negative count hides the counter and shows only the add-to-cart text.
        if (goodsNum <= 0) {
            getCachedView(R.id.llAddShopcartException).setVisibility(View.GONE);
            getCachedView(R.id.rlAddShopcart).setVisibility(View.GONE);
            getCachedView(R.id.tvAddCart).setVisibility(View.VISIBLE);
            getCachedView(R.id.llAddShopcartNormal).setVisibility(View.VISIBLE);
        } else if (goodsNum >= 999) {
            getCachedView(R.id.llAddShopcartException).setVisibility(View.GONE);
            getCachedView(R.id.tvAddCart).setVisibility(View.GONE);
            getCachedView(R.id.llAddShopcartNormal).setVisibility(View.VISIBLE);
            getCachedView(R.id.rlAddShopcart).setVisibility(View.VISIBLE);
            ((TextView) getCachedView(R.id.tvNum)).setText(String.valueOf(goodsNum));
            ((ImageView) getCachedView(R.id.ivPlus)).setImageResource(R.drawable.goods_detail_plus_enable);
        } else {
            getCachedView(R.id.llAddShopcartException).setVisibility(View.GONE);
            getCachedView(R.id.tvAddCart).setVisibility(View.GONE);
            getCachedView(R.id.llAddShopcartNormal).setVisibility(View.VISIBLE);
            getCachedView(R.id.rlAddShopcart).setVisibility(View.VISIBLE);
            ((TextView) getCachedView(R.id.tvNum)).setText(String.valueOf(goodsNum));
            // For example, with available_amount 5, a count of 5 or 6 gets the enable drawable and
            // a count of 3 gets the disable drawable. A null info or an amount of -1 always gets
            // the disable drawable.
            if (statusRemindInfo != null && statusRemindInfo.getAvailable_amount() != -1 && goodsNum >= statusRemindInfo.getAvailable_amount()) {
                ((ImageView) getCachedView(R.id.ivPlus)).setImageResource(R.drawable.goods_detail_plus_enable);
            } else {
                ((ImageView) getCachedView(R.id.ivPlus)).setImageResource(R.drawable.goods_detail_plus_disable);
            }
        }
    }

    /**
     * A null Ssu is ignored and the previous Ssu and views stay as they are.
     */
    public final void bindSsu(GoodsDetailResult.Ssu ssu) {
        if (ssu != null) {
            UserSp userSp = MainApp.getInstance().getUserSp();
            // Re-enables tips for the new Ssu and closes any tip left from the old one before the
            // status is redrawn.
            userSp.isShowAddShopcartTips().set(Boolean.TRUE);
            dismissTipsPopup();
            this.currentSsu = ssu;
            refreshGoodsStatus();
        }
    }

    /**
     * Returns this so a call can be chained. pageContext must be non-null, since its page name is
     * read at once.
     */
    public final GoodsDetailBottomInfoWidget bindPage(BaseParams pageContext) {
        this.page = pageContext;
        this.trackerConfig.pageName = pageContext.getPageName();
        return this;
    }

    public final BadgeView getBadgeView() {
        return this.cartBadgeView;
    }

    public final AddPurchaseClickListener getOnAddPurchaseClickListener() {
        return this.onAddPurchaseClickListener;
    }

    public final GoShopcartClickListener getOnGoShopcartClickListener() {
        return this.onGoShopcartClickListener;
    }

    public final PlusMinusClickListener getOnOnPulsClickListener() {
        return this.onPlusMinusClickListener;
    }

    public final SeckillRemindingClickListener getOnSeckillRemindingClickListener() {
        return this.onSeckillRemindingClickListener;
    }

    /**
     * The picker's cancel needs no action here, because the cart is only changed in onConfirm.
     */
    @Override
    public void onCancelClick() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMinus: {
                UserSp userSp = MainApp.getInstance().getUserSp();
                // A logged-out user is sent to login through the router, and the cart is left
                // unchanged.
                if (!userSp.isLogined().get()) {
                    Object createDefault = RouterService.createDefault(IKeyCustomerLogin.class);
                    ((IKeyCustomerLogin) createDefault).login();
                    return;
                }
                if (this.currentSsu != null) {
                    // The new count is the current cart count minus one. A current count of 0
                    // gives -1, which returns with no event and no engine call. A count of 1 gives
                    // 0 and is passed on.
                    int goodsNum = CartRemindManager.getGoodsNum(this.currentSsu.getSsu_id()) - 1;
                    if (goodsNum < 0) {
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    // The event key takes the form "n.3423.6885.<ssu id>", so an ssu id "A1" gives
                    // "n.3423.6885.A1". The other branches differ only in the middle number.
                    sb.append("n.");
                    sb.append(3423);
                    sb.append(".");
                    sb.append(6885);
                    sb.append(".");
                    sb.append(this.currentSsu.getSsu_id());
                    String eventKey = sb.toString();
                    EventBuilder event = this.trackerConfig.newEvent();
                    event.setEventKey(eventKey);
                    EventParams eventParams = new EventParams();
                    eventParams.put("ssu_id", this.currentSsu.getSsu_id());
                    // The sku id is read from a static field on the detail activity, not from the
                    // Ssu.
                    eventParams.put("sku_id", GoodsDetailNewActivity.skuId);
                    eventParams.put("activity_id", this.currentSsu.getBig_activity_id());
                    event.setToPage(eventParams);
                    event.send();
                    // The engine receives the already decremented target count, not a delta.
                    getShopCartEngine().clampItemNum(new ShoppingCartItem(goodsNum, this.currentSsu, this.cartSource));
                    PlusMinusClickListener plusMinusClickListener = this.onPlusMinusClickListener;
                    if (plusMinusClickListener != null) {
                        plusMinusClickListener.onMinusClick();
                    }
                }
                break;
            }
            // The plus icon and the add-to-cart text share this path. Both ask the engine for the
            // current count plus one, so 0 becomes 1 on the first add.
            case R.id.ivPlus:
            case R.id.tvAddCart: {
                UserSp userSp2 = MainApp.getInstance().getUserSp();
                if (!userSp2.isLogined().get()) {
                    RouterService.createDefault(IKeyCustomerLogin.class).login();
                    return;
                }
                if (this.currentSsu != null) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("n.");
                    sb3.append(3423);
                    sb3.append(".");
                    sb3.append(6190);
                    sb3.append(".");
                    sb3.append(this.currentSsu.getSsu_id());
                    String eventKey2 = sb3.toString();
                    EventBuilder event2 = this.trackerConfig.newEvent();
                    event2.setEventKey(eventKey2);
                    EventParams eventParams2 = new EventParams();
                    eventParams2.put("ssu_id", this.currentSsu.getSsu_id());
                    eventParams2.put("sku_id", GoodsDetailNewActivity.skuId);
                    eventParams2.put("activity_id", this.currentSsu.getBig_activity_id());
                    event2.setToPage(eventParams2);
                    event2.send();
                    int goodsNum2 = CartRemindManager.getGoodsNum(this.currentSsu.getSsu_id()) + 1;
                    // The result of tryAddItem is not checked here. Any refusal by the engine does
                    // not stop the listener call below.
                    getShopCartEngine().tryAddItem(new ShoppingCartItem(goodsNum2, this.currentSsu, this.cartSource));
                }
                // Unlike the minus path, onPlusClick fires even when no Ssu is bound.
                PlusMinusClickListener plusMinusClickListener2 = this.onPlusMinusClickListener;
                if (plusMinusClickListener2 != null) {
                    plusMinusClickListener2.onPlusClick();
                }
                break;
            }
            // Does nothing unless a listener is set. The event is skipped when no Ssu is bound,
            // but the listener is still called.
            case R.id.rlAddPurchase:
                if (this.onAddPurchaseClickListener != null) {
                    if (this.currentSsu != null) {
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append("n.");
                        sb5.append(3423);
                        sb5.append(".");
                        sb5.append(6188);
                        sb5.append(".");
                        sb5.append(this.currentSsu.getSsu_id());
                        String eventKey3 = sb5.toString();
                        EventBuilder event3 = this.trackerConfig.newEvent();
                        event3.setEventKey(eventKey3);
                        EventParams eventParams3 = new EventParams();
                        eventParams3.put("ssu_id", this.currentSsu.getSsu_id());
                        eventParams3.put("sku_id", GoodsDetailNewActivity.skuId);
                        eventParams3.put("activity_id", this.currentSsu.getBig_activity_id());
                        event3.setToPage(eventParams3);
                        event3.send();
                    }
                    AddPurchaseClickListener addPurchaseClickListener = this.onAddPurchaseClickListener;
                    if (addPurchaseClickListener != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) getCachedView(R.id.rlAddPurchase);
                        // Passes the row's selected state as set by the last
                        // setAddPurchaseSelected call. The host decides the new state and calls
                        // setAddPurchaseSelected to show it.
                        addPurchaseClickListener.onAddPurchaseSelected(relativeLayout.isSelected());
                    }
                }
                break;
            // A set listener takes over navigation, and the break below skips the router. Without
            // a listener, the router opens the cart only when a page is bound. With neither, the
            // click does nothing.
            case R.id.rlGoShopcart:
                if (this.onGoShopcartClickListener != null) {
                    if (this.currentSsu != null) {
                        StringBuilder sb7 = new StringBuilder();
                        sb7.append("n.");
                        sb7.append(3423);
                        sb7.append(".");
                        sb7.append(6189);
                        sb7.append(".");
                        sb7.append(this.currentSsu.getSsu_id());
                        String eventKey4 = sb7.toString();
                        EventBuilder event4 = this.trackerConfig.newEvent();
                        event4.setEventKey(eventKey4);
                        EventParams eventParams4 = new EventParams();
                        eventParams4.put("ssu_id", this.currentSsu.getSsu_id());
                        // This event carries only the ssu id, with no sku or activity id.
                        event4.setToPage(eventParams4);
                        event4.send();
                    }
                    GoShopcartClickListener goShopcartClickListener = this.onGoShopcartClickListener;
                    if (goShopcartClickListener != null) {
                        goShopcartClickListener.onGoShopcartClick();
                    }
                    break;
                }
                // Fallback path when no listener is set. It sends the same event key as the
                // listener path.
                if (this.page != null) {
                    if (this.currentSsu != null) {
                        StringBuilder sb9 = new StringBuilder();
                        sb9.append("n.");
                        sb9.append(3423);
                        sb9.append(".");
                        sb9.append(6189);
                        sb9.append(".");
                        sb9.append(this.currentSsu.getSsu_id());
                        String eventKey5 = sb9.toString();
                        EventBuilder event5 = this.trackerConfig.newEvent();
                        event5.setEventKey(eventKey5);
                        EventParams eventParams5 = new EventParams();
                        eventParams5.put("ssu_id", this.currentSsu.getSsu_id());
                        event5.setToPage(eventParams5);
                        event5.send();
                    }
                    // Opens the shopping cart through the router's default implementation of the
                    // cart interface.
                    RouterService.createDefault(IKeyCustomerShoppingCart.class).shoppingCart();
                }
                break;
            // Opens the picker with the current cart count, and the result arrives in
            // onQuantityPicked. The anchor rlNumberPick is looked up in
            // the Activity, not in this widget.
            case R.id.tvNum: {
                // Only the Ssu is checked. page is read without a check, so bindPage must have run
                // before this control is clicked.
                if (this.currentSsu == null) {
                    return;
                }
                Activity activity = this.page.getActivity();
                GoodsDetailResult.Ssu ssu = this.currentSsu;
                int goodsNum3 = CartRemindManager.getGoodsNum(ssu.getSsu_id());
                // The picker starts at the engine's current count for this Ssu and passes the Ssu
                // back as data in onConfirm.
                NumberPickerDialog numberPickerDialog = new NumberPickerDialog<>(activity, this, ssu, goodsNum3);
                numberPickerDialog.showAtLocation((View) this.page.getActivity().findViewById(R.id.rlNumberPick), Gravity.TOP, 0, 0);
                break;
            }
            // Only forwards the click. Whether this button is visible is set by
            // updateSeckillReminding.
            case R.id.tvSeckillReminding: {
                SeckillRemindingClickListener seckillRemindingClickListener = this.onSeckillRemindingClickListener;
                if (seckillRemindingClickListener != null) {
                    seckillRemindingClickListener.onSeckillRemindingClick();
                }
                break;
            }
            // The similar-goods button reuses the go-to-cart listener's extra callback and does
            // nothing when no listener is set.
            case R.id.tvSimilarGoods: {
                GoShopcartClickListener goShopcartClickListener2 = this.onGoShopcartClickListener;
                if (goShopcartClickListener2 != null) {
                    goShopcartClickListener2.onGoShopcartExtra();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onConfirm(NumberPickerDialog picker, GoodsDetailResult.Ssu data, int number) {
        if (picker == null) {
            return;
        }
        // The item is built from currentSsu, while the current count below comes from the picker's
        // data, so both should be the same Ssu.
        ShoppingCartItem toAdd = new ShoppingCartItem(number, this.currentSsu, this.cartSource);
        // A null data passes a null id to getGoodsNum.
        int currentNum = CartRemindManager.getGoodsNum(data != null ? data.getSsu_id() : null);
        if (currentNum == number) {
            picker.dismiss();
        }
        if (currentNum > number) {
            // For example, current 5 and picked 2 send an item with count 2 to clampItemNum.
            getShopCartEngine().clampItemNum(toAdd);
            picker.dismiss();
        } else if (currentNum < number && getShopCartEngine().tryAddItem(toAdd)) {
            picker.dismiss();
        } else if (currentNum == number) {
            picker.dismiss();
        }
    }

    /**
     * Shows the badge first, then hides it again when the count is zero or less. The text is still
     * set in that case, from a count clamped to 0.
     */
    public final void refreshBadge() {
        int cartCount = getShopCartEngine().getCartCount();
        BadgeView badgeView = this.cartBadgeView;
        if (badgeView != null) {
            badgeView.show();
        }
        // A negative count from the engine is treated as 0, so the formatted text is never
        // negative.
        if (cartCount <= 0) {
            cartCount = 0;
            BadgeView badgeView2 = this.cartBadgeView;
            if (badgeView2 != null) {
                badgeView2.hide();
            }
        }
        BadgeView badgeView3 = this.cartBadgeView;
        if (badgeView3 != null) {
            // The count goes through PriceFormatter before it is shown.
            badgeView3.setMarginHWrapContentText(PriceFormatter.format(cartCount));
        }
    }

    /**
     * Asks the engine for the Ssu's status info and switches the bottom bar between the normal
     * cart block, the exception label block and the status panel. A null info takes the last
     * branch. Codes 9, 200 and 201 are checked before the switch, and any other unlisted code
     * leaves the views as they were.
     */
    public final void refreshGoodsStatus() {
        if (this.currentSsu != null) {
            StatusRemindInfo statusRemindInfo = getShopCartEngine().resolveStatusRemindInfo(this.currentSsu);
            if (statusRemindInfo != null) {
                int goods_status = statusRemindInfo.getGoods_status();
                // Nested checks peel off 9, 200 and 201 first, and the remaining codes go to the
                // switch.
                if (goods_status != 9) {
                    if (goods_status != 200) {
                        if (goods_status != 201) {
                            switch (goods_status) {
                                // Codes 0, 5 and 6 show a grey exception label with the server's
                                // no-buy text and no click action, and hide the arrival-time line.
                                case 0:
                                case 5:
                                case 6: {
                                    getCachedView(R.id.clGpGoodsStatus).setVisibility(View.GONE);
                                    getCachedView(R.id.llAddShopcartNormal).setVisibility(View.GONE);
                                    ((TextView) getCachedView(R.id.tvAddCartException)).setText(statusRemindInfo.getNo_buy_time_show());
                                    ((TextView) getCachedView(R.id.tvAddCartException)).setBackgroundColor(Color.parseColor("#BFBFBF"));
                                    getCachedView(R.id.llAddShopcartException).setVisibility(View.VISIBLE);
                                    MainApp instance = MainApp.getInstance();
                                    if ("1".equals(instance.getUserSp().businessScope().get())) {
                                        getCachedView(R.id.tvSimilarGoods).setVisibility(View.GONE);
                                    }
                                    ((TextView) getCachedView(R.id.tvAddCartException)).setOnClickListener(null);
                                    getCachedView(R.id.tvGoodsArrivalTime).setVisibility(View.GONE);
                                    break;
                                }
                                // Code 1 is the only path that shows the normal add-to-cart block.
                                // It also refreshes the reminder button, the counter and the tips
                                // text.
                                case 1: {
                                    getCachedView(R.id.clGpGoodsStatus).setVisibility(View.GONE);
                                    getCachedView(R.id.llAddShopcartNormal).setVisibility(View.VISIBLE);
                                    getCachedView(R.id.llAddShopcartException).setVisibility(View.GONE);
                                    getCachedView(R.id.tvGoodsArrivalTime).setVisibility(View.GONE);
                                    updateSeckillReminding(this.currentSsu.getSecKill());
                                    // The same cart count drives both the counter and the rule
                                    // below that shows tips only when the count is above zero.
                                    int goodsNum = CartRemindManager.getGoodsNum(this.currentSsu.getSsu_id());
                                    updateAddCartState(goodsNum, statusRemindInfo);
                                    CartRemindManager shopCartEngine = getShopCartEngine();
                                    String tips = shopCartEngine.getRemindText(this.currentSsu.getSsu_id());
                                    String promotionTips = getShopCartEngine().getPromotionRemindText(this.currentSsu);
                                    // Joins the two texts with a full-width comma when both are
                                    // present. For example, "A" and "B" give "A，B". When the
                                    // remind text is empty, the promotion text is appended to it.
                                    if (!TextUtils.isEmpty(tips)) {
                                        if (!TextUtils.isEmpty(promotionTips)) {
                                            tips = tips + "，" + promotionTips;
                                        }
                                    } else if (!TextUtils.isEmpty(promotionTips)) {
                                        tips = tips + promotionTips;
                                    }
                                    this.reminderText = tips;
                                    if (!TextUtils.isEmpty(tips)) {
                                        UserSp userSp = MainApp.getInstance().getUserSp();
                                        if (userSp.isShowAddShopcartTips().get() && goodsNum > 0) {
                                            // Handler() binds to the calling thread's Looper, so
                                            // this must run on the UI thread. The 200 ms delay
                                            // lets the new layout settle before the popup reads
                                            // view positions.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    GoodsDetailBottomInfoWidget.this.showAddShopcartTips(GoodsDetailBottomInfoWidget.this.reminderText);
                                                }
                                            }, 200L);
                                            // Leaves the switch early so dismissTipsPopup below
                                            // does not close the tip just scheduled.
                                            break;
                                        }
                                    }
                                    // Reached when there is no text, tips are off, or the count is
                                    // 0, so any old tip is closed.
                                    dismissTipsPopup();
                                    break;
                                }
                                // Codes 2 and 4 show a fixed grey label, with the server's no-buy
                                // text on the arrival-time line.
                                case 2:
                                case 4: {
                                    getCachedView(R.id.clGpGoodsStatus).setVisibility(View.GONE);
                                    getCachedView(R.id.llAddShopcartNormal).setVisibility(View.GONE);
                                    ((TextView) getCachedView(R.id.tvAddCartException)).setText("即将开售");
                                    getCachedView(R.id.tvGoodsArrivalTime).setVisibility(View.VISIBLE);
                                    ((TextView) getCachedView(R.id.tvGoodsArrivalTime)).setText(statusRemindInfo.getNo_buy_time_show());
                                    ((TextView) getCachedView(R.id.tvAddCartException)).setBackgroundColor(Color.parseColor("#BFBFBF"));
                                    getCachedView(R.id.llAddShopcartException).setVisibility(View.VISIBLE);
                                    MainApp instance2 = MainApp.getInstance();
                                    if ("1".equals(instance2.getUserSp().businessScope().get())) {
                                        getCachedView(R.id.tvSimilarGoods).setVisibility(View.GONE);
                                    }
                                    ((TextView) getCachedView(R.id.tvAddCartException)).setOnClickListener(null);
                                    break;
                                }
                                // Code 3 offers an arrival-notice button unless the engine already
                                // records a notice for this Ssu or the server reports a notice
                                // status of 1. In either of those cases it shows a grey fixed
                                // label with no click action.
                                case 3: {
                                    getCachedView(R.id.clGpGoodsStatus).setVisibility(View.GONE);
                                    getCachedView(R.id.llAddShopcartNormal).setVisibility(View.GONE);
                                    CartRemindManager shopCartEngine2 = getShopCartEngine();
                                    if (!shopCartEngine2.isArrivalNoticed(this.currentSsu.getSsu_id()) && statusRemindInfo.getArrived_notice_status() != 1) {
                                        ((TextView) getCachedView(R.id.tvAddCartException)).setText("到货提醒");
                                        ((TextView) getCachedView(R.id.tvAddCartException)).setBackgroundColor(ContextCompat.getColor(getContext(), com.telbevik.android.cms.R.color.app_style_color));
                                        getCachedView(R.id.llAddShopcartException).setVisibility(View.VISIBLE);
                                        MainApp instance3 = MainApp.getInstance();
                                        if ("1".equals(instance3.getUserSp().businessScope().get())) {
                                            getCachedView(R.id.tvSimilarGoods).setVisibility(View.GONE);
                                        }
                                        TextView textView11 = (TextView) getCachedView(R.id.tvAddCartException);
                                        String ssu_id = this.currentSsu.getSsu_id();
                                        // A new listener is attached on each refresh, bound to the
                                        // Ssu id at this moment.
                                        textView11.setOnClickListener(new ArrivalNoticeClickListener(ssu_id));
                                    } else {
                                        ((TextView) getCachedView(R.id.tvAddCartException)).setText("已订阅");
                                        ((TextView) getCachedView(R.id.tvAddCartException)).setBackgroundColor(Color.parseColor("#BFBFBF"));
                                        getCachedView(R.id.llAddShopcartException).setVisibility(View.VISIBLE);
                                        MainApp instance4 = MainApp.getInstance();
                                        if ("1".equals(instance4.getUserSp().businessScope().get())) {
                                            getCachedView(R.id.tvSimilarGoods).setVisibility(View.GONE);
                                        }
                                        ((TextView) getCachedView(R.id.tvAddCartException)).setOnClickListener(null);
                                    }
                                    // The expected-arrival line is shown only when the server
                                    // sends text for it.
                                    if (TextUtils.isEmpty(statusRemindInfo.getExpect_arrived_remind())) {
                                        getCachedView(R.id.tvGoodsArrivalTime).setVisibility(View.GONE);
                                        break;
                                    }
                                    getCachedView(R.id.tvGoodsArrivalTime).setVisibility(View.VISIBLE);
                                    ((TextView) getCachedView(R.id.tvGoodsArrivalTime)).setText(statusRemindInfo.getExpect_arrived_remind());
                                    break;
                                }
                                // Code 7 shows the server's status name as a grey label with no
                                // click action.
                                case 7: {
                                    getCachedView(R.id.clGpGoodsStatus).setVisibility(View.GONE);
                                    getCachedView(R.id.llAddShopcartNormal).setVisibility(View.GONE);
                                    ((TextView) getCachedView(R.id.tvAddCartException)).setText(statusRemindInfo.getStatus_show_name());
                                    ((TextView) getCachedView(R.id.tvAddCartException)).setBackgroundColor(Color.parseColor("#BFBFBF"));
                                    getCachedView(R.id.llAddShopcartException).setVisibility(View.VISIBLE);
                                    MainApp instance5 = MainApp.getInstance();
                                    if ("1".equals(instance5.getUserSp().businessScope().get())) {
                                        getCachedView(R.id.tvSimilarGoods).setVisibility(View.GONE);
                                    }
                                    ((TextView) getCachedView(R.id.tvAddCartException)).setOnClickListener(null);
                                    getCachedView(R.id.tvGoodsArrivalTime).setVisibility(View.GONE);
                                    break;
                                }
                                default:
                                    break;
                            }
                        } else {
                            // Code 201 hides both cart blocks and shows the status panel with a
                            // fixed text instead.
                            getCachedView(R.id.llAddShopcartNormal).setVisibility(View.GONE);
                            getCachedView(R.id.llAddShopcartException).setVisibility(View.GONE);
                            getCachedView(R.id.clGpGoodsStatus).setVisibility(View.VISIBLE);
                            ((TextView) getCachedView(R.id.tvGpGoodsStatus)).setText("已售完");
                        }
                    } else {
                        // Code 200 uses the same layout as 201 with a different fixed text.
                        getCachedView(R.id.llAddShopcartNormal).setVisibility(View.GONE);
                        getCachedView(R.id.llAddShopcartException).setVisibility(View.GONE);
                        getCachedView(R.id.clGpGoodsStatus).setVisibility(View.VISIBLE);
                        ((TextView) getCachedView(R.id.tvGpGoodsStatus)).setText("待补货");
                    }
                } else {
                    // Code 9 uses a drawable background instead of a flat grey, and it does not
                    // hide the status panel or the similar-goods button.
                    getCachedView(R.id.llAddShopcartNormal).setVisibility(View.GONE);
                    ((TextView) getCachedView(R.id.tvAddCartException)).setText("即将开售");
                    ((TextView) getCachedView(R.id.tvAddCartException)).setBackgroundResource(R.drawable.goods_bg_add_cart_exception);
                    getCachedView(R.id.llAddShopcartException).setVisibility(View.VISIBLE);
                    ((TextView) getCachedView(R.id.tvAddCartException)).setOnClickListener(null);
                    // The arrival-time line is only made visible here. When the remind text is
                    // empty, it keeps whatever visibility it had before.
                    if (!TextUtils.isEmpty(statusRemindInfo.getNo_buy_time_remind())) {
                        getCachedView(R.id.tvGoodsArrivalTime).setVisibility(View.VISIBLE);
                        ((TextView) getCachedView(R.id.tvGoodsArrivalTime)).setText(statusRemindInfo.getNo_buy_time_remind());
                    }
                }
            } else {
                // A null status info shows an offline label and also turns the add-purchase row
                // into an inactive grey row.
                getCachedView(R.id.llAddShopcartNormal).setVisibility(View.GONE);
                ((TextView) getCachedView(R.id.tvAddCartException)).setText("商品已下线");
                ((TextView) getCachedView(R.id.tvAddCartException)).setBackgroundColor(Color.parseColor("#BFBFBF"));
                getCachedView(R.id.llAddShopcartException).setVisibility(View.VISIBLE);
                MainApp instance6 = MainApp.getInstance();
                if ("1".equals(instance6.getUserSp().businessScope().get())) {
                    getCachedView(R.id.tvSimilarGoods).setVisibility(View.GONE);
                }
                ((TextView) getCachedView(R.id.tvAddCartException)).setOnClickListener(null);
                ((ImageView) getCachedView(R.id.ivAddPurchase)).setImageResource(R.drawable.goods_add_purchase_disable);
                TextView textView27 = (TextView) getCachedView(R.id.tvAddPurchase);
                RelativeLayout relativeLayout = (RelativeLayout) getCachedView(R.id.rlAddPurchase);
                // The label keeps matching the row's last selected state, only greyed out.
                textView27.setText(relativeLayout.isSelected() ? "已添加" : "加常用");
                ((TextView) getCachedView(R.id.tvAddPurchase)).setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));
                ((RelativeLayout) getCachedView(R.id.rlAddPurchase)).setOnClickListener(null);
            }
        }
    }

    /**
     * Only updates the selected state and its icon, text and color. It does not call the listener,
     * and it does not restore a click listener removed in refreshGoodsStatus.
     */
    public final void setAddPurchaseSelected(boolean isSelected) {
        getCachedView(R.id.rlAddPurchase).setSelected(isSelected);
        ((ImageView) getCachedView(R.id.ivAddPurchase)).setImageResource(isSelected ? R.drawable.goods_add_purchase_selected : R.drawable.goods_add_purchase_unselected);
        ((TextView) getCachedView(R.id.tvAddPurchase)).setText(isSelected ? "已添加" : "加常用");
        ((TextView) getCachedView(R.id.tvAddPurchase)).setTextColor(isSelected ? ContextCompat.getColor(getContext(), com.telbevik.android.cms.R.color.app_style_color) : ContextCompat.getColor(getContext(), R.color.color_999999));
    }

    /**
     * Takes effect for items built after this call, not for ones already sent to the engine.
     */
    public final void setCartSource(String cartSource2) {
        this.cartSource = cartSource2;
    }

    public final void setOnAddPurchaseClickListener(AddPurchaseClickListener onAddPurchaseClickListener2) {
        this.onAddPurchaseClickListener = onAddPurchaseClickListener2;
    }

    public final void setOnGoShopcartClickListener(GoShopcartClickListener onGoShopcartClickListener2) {
        this.onGoShopcartClickListener = onGoShopcartClickListener2;
    }

    public final void setOnSeckillRemindingClickListener(SeckillRemindingClickListener onSeckillRemindingClickListener2) {
        this.onSeckillRemindingClickListener = onSeckillRemindingClickListener2;
    }

    public final void setPulsAndMinusClickListener(PlusMinusClickListener onPlusMinusClickListener2) {
        this.onPlusMinusClickListener = onPlusMinusClickListener2;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no space in the bar.
     */
    public final void showSeckillReminding(boolean isShow) {
        getCachedView(R.id.tvSeckillReminding).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the button only for a non-null SecKill whose type is 1. Null or any other type hides
     * it.
     */
    public final void updateSeckillReminding(GoodsDetailResult.SecKill data) {
        if (data != null && data.getSeckill_type() == 1) {
            showSeckillReminding(true);
        } else {
            showSeckillReminding(false);
        }
    }

    /**
     * Click handler for the arrival-notice button. It holds the Ssu id given at creation, so a
     * later bindSsu does not change which Ssu it subscribes.
     */
    public final class ArrivalNoticeClickListener implements View.OnClickListener {
        public final String ssuId;

        public ArrivalNoticeClickListener(String ssuId2) {
            this.ssuId = ssuId2;
        }

        @Override
        public void onClick(View v) {
            // Passes the widget's current page, which may be null if bindPage was never called.
            GoodsDetailBottomInfoWidget.this.getShopCartEngine().requestArrivalNotice(GoodsDetailBottomInfoWidget.this.page, this.ssuId);
        }
    }

    /**
     * Returns the child with the given id, storing the result by id. A null result is stored too,
     * but reads as a miss, so a missing id is looked up again on each call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The int id is boxed to an Integer key, matching the key used by put below.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}

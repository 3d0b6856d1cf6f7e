/*
 * Renders one goods entry as a row with up to three combo items, and turns taps on that row into
 * cart changes and detail-page openings. createView inflates the layout, caches every child view
 * and sets the starting visibilities. onBind must run before any click, because it stores
 * cartGoodsInfo and bottomCartInfoWidget, which every handler reads. The plus, minus and
 * number-dialog paths all read the current count from CartRemindManager and send a new
 * ShoppingCartItem back to it with cartPosition. Tracking and page source/index data come from the
 * host only when it is a SearchActivity.
 */
package com.telbevik.keycustomer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.domain.PromotionTag;
import com.telbevik.keycustomer.domain.ShoppingCartItem;
import com.telbevik.keycustomer.domain.StatusRemindInfo;
import com.telbevik.keycustomer.ui.search.SearchActivity;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;
import com.telbevik.keycustomer.view.widget.BottomCartInfoWidget;
import com.telbevik.keycustomer.view.widget.ShoppingCartOperationView;

import java.util.List;

public class ComboItemView
        extends BaseItemView<ItemBindData>
        implements ShoppingCartOperationView.OnShoppingCartOperationClickListener,
        NumberPickerDialog.NumberInputListener<CartGoodsInfo>,
        View.OnClickListener {
    /**
     * Lets the anonymous animator listener in onPlusClick reach the bottom cart widget of the
     * enclosing row instance.
     */
    public static BottomCartInfoWidget getBottomCartInfoWidget(ComboItemView paramComboItemView)
    {
        return paramComboItemView.bottomCartInfoWidget;
    }

    public TextView  limitText;
    public ShoppingCartOperationView cartOperationView;
    public TextView  statusText;
    public BottomCartInfoWidget bottomCartInfoWidget;
    /**
     * Defaults to -1 until setCartPosition is called. The value is passed unchanged to every
     * CartRemindManager add and update call.
     */
    public int              cartPosition           = -1;
    /**
     * Set in onBind and dereferenced by every click and stepper handler, so those handlers assume
     * a bind has already happened.
     */
    public CartGoodsInfo    cartGoodsInfo;
    /**
     * Assigned only when the bound activity is a SearchActivity; otherwise it keeps its previous
     * value, which is null if no such bind ever happened.
     */
    public BaseActivity     searchActivity;
    public TextView  remindText;
    public TextView  titleText;
    public TextView  subtitleText;
    public TextView  strikePriceText;
    public ImageView firstComboImage;
    public ImageView secondComboImage;
    public ImageView thirdComboImage;
    public TextView  firstComboPriceText;
    public TextView  secondComboPriceText;
    public TextView  thirdComboPriceText;
    public LinearLayout firstComboContainer;
    public LinearLayout secondComboContainer;
    public LinearLayout thirdComboContainer;
    public TextView  firstComboQuantityText;
    public TextView  secondComboQuantityText;
    public TextView  thirdComboQuantityText;
    public TextView  firstComboFormatText;
    public TextView  secondComboFormatText;
    public TextView  thirdComboFormatText;
    public LinearLayout firstComboLayout;
    public TextView promotionTagView;

    public ComboItemView(Context paramContext)
    {
        super(paramContext);
    }

    @Override
    public View createView(Context paramContext)
    {
        View localView = ViewUtils.inflate(R.layout.yundian);
        firstComboLayout = ((LinearLayout)findView(localView, R.id.combo_layout));
        titleText = ((TextView)findView(localView, R.id.title_text));
        subtitleText = ((TextView)findView(localView, R.id.subtitle_text));
        strikePriceText = ((TextView)findView(localView, R.id.strike_price_text));
        firstComboImage = ((ImageView)findView(localView, R.id.first_combo_image));
        secondComboImage = ((ImageView)findView(localView, R.id.second_combo_image));
        thirdComboImage = ((ImageView)findView(localView, R.id.third_combo_image));
        firstComboPriceText = ((TextView)findView(localView, R.id.first_combo_price_text));
        secondComboPriceText = ((TextView)findView(localView, R.id.second_combo_price_text));
        thirdComboPriceText = ((TextView)findView(localView, R.id.third_combo_price_text));
        firstComboContainer = ((LinearLayout)findView(localView, R.id.first_combo_container));
        secondComboContainer = ((LinearLayout)findView(localView, R.id.second_combo_container));
        thirdComboContainer = ((LinearLayout)findView(localView, R.id.third_combo_container));
        firstComboQuantityText = ((TextView)findView(localView, R.id.first_quantity_text));
        secondComboQuantityText = ((TextView)findView(localView, R.id.second_quantity_text));
        thirdComboQuantityText = ((TextView)findView(localView, R.id.third_quantity_text));
        firstComboFormatText = ((TextView)findView(localView, R.id.first_combo_format_text));
        secondComboFormatText = ((TextView)findView(localView, R.id.second_combo_format_text));
        thirdComboFormatText = ((TextView)findView(localView, R.id.third_combo_format_text));
        remindText = ((TextView)findView(localView, R.id.remind_text));
        cartOperationView = ((ShoppingCartOperationView)findView(localView, R.id.shopping_cart_operation));
        limitText = ((TextView)findView(localView, R.id.limit_text));
        statusText = ((TextView)findView(localView, R.id.status_text));
        promotionTagView = ((TextView)findView(localView, R.id.promotion_tag));
        // The stepper is initialised before the row wires itself in as its click listener further
        // down.
        cartOperationView.init();
        // Starting state: limit, combo containers, quantity badges and status are GONE (8) and
        // take no space, while remind text and stepper are INVISIBLE (4) and keep their space.
        limitText.setVisibility(8);
        firstComboContainer.setVisibility(8);
        secondComboContainer.setVisibility(8);
        thirdComboContainer.setVisibility(8);
        firstComboQuantityText.setVisibility(8);
        secondComboQuantityText.setVisibility(8);
        thirdComboQuantityText.setVisibility(8);
        statusText.setVisibility(8);
        remindText.setVisibility(4);
        cartOperationView.setVisibility(4);
        cartOperationView.setOnShoppingCartOperationClickListener(this);
        // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG; setFlags replaces all existing paint flags,
        // which is why anti-aliasing is switched back on right after.
        strikePriceText.getPaint().setFlags(16);
        strikePriceText.getPaint().setAntiAlias(true);
        // All four click targets go to onClick, which dispatches on the view id.
        firstComboLayout.setOnClickListener(this);
        firstComboContainer.setOnClickListener(this);
        secondComboContainer.setOnClickListener(this);
        thirdComboContainer.setOnClickListener(this);
        return localView;
    }

    @Override
    public void onCancelClick() {}

    @Override
    public void onMinusClick(View paramView)
    {
        if ((searchActivity instanceof SearchActivity)) {
            TrackUtils.trackEvent(searchActivity, "n.3461.7259.", cartGoodsInfo, 0, getPageSource(), getPageIndex());
        }
        CartRemindManager localCartManager = CartRemindManager.getInstance();
        // The target count is the current cart count minus one, so 3 in the cart sends an item
        // carrying 2 to updatePositionAndClamp.
        int i = CartRemindManager.getItemNum(cartGoodsInfo.getUnique_id()) - 1;
        ShoppingCartItem localShoppingCartItem = new ShoppingCartItem(i, cartGoodsInfo, null);
        int[] localLocation = new int[2];
        bottomCartInfoWidget.getBadgeView().getLocationInWindow(localLocation);
        localCartManager.updatePositionAndClamp(localShoppingCartItem, cartPosition);
    }

    @Override
    public void onNumberClick(View paramView)
    {
        // The dialog starts at the current cart count and uses this row as its listener, so the
        // chosen number comes back through onConfirm.
        CartRemindManager.getInstance();
        new NumberPickerDialog<>(searchActivity, this, cartGoodsInfo, CartRemindManager.getItemNum(cartGoodsInfo.getUnique_id())).showAtLocation(bottomCartInfoWidget, 0, 0, 0);
    }

    @Override
    public void onPlusClick(View paramView)
    {
        if ((searchActivity instanceof SearchActivity)) {
            TrackUtils.trackEvent(searchActivity, "n.3461.7258.", cartGoodsInfo, 0, getPageSource(), getPageIndex());
        }
        CartRemindManager localCartManager = CartRemindManager.getInstance();
        // The target count is the current cart count plus one, so 2 in the cart sends an item
        // carrying 3.
        int i = CartRemindManager.getItemNum(cartGoodsInfo.getUnique_id()) + 1;
        ShoppingCartItem localShoppingCartItem = new ShoppingCartItem(i, cartGoodsInfo, null);
        int[] localLocation = new int[2];
        // The window position of the cart badge is the end point for the fly animation below.
        bottomCartInfoWidget.getBadgeView().getLocationInWindow(localLocation);
        // The fly animation starts from the plus button only when tryAddItemAt reports success;
        // when it ends, the bottom cart widget plays its bounce.
        if (localCartManager.tryAddItemAt(localShoppingCartItem, cartPosition)) {
            CartAnimationUtils.playFlyAnimation(cartOperationView.plusButton, searchActivity, localLocation, new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator paramAnimator)
                {
                    getBottomCartInfoWidget(ComboItemView.this).playBounceAnimation();
                }
            });
        }
    }
    
    /**
     * Gives the SearchActivity keyword as the tracking page source; any other host gives an empty
     * string.
     */
    public final String getPageSource()
    {
        if ((searchActivity instanceof SearchActivity)) {
            return ((SearchActivity)searchActivity).getCurrentKeyWord();
        }
        return "";
    }
    
    /**
     * Gives the SearchActivity source id as the tracking page index; any other host gives 0.
     */
    public final int getPageIndex()
    {
        if ((searchActivity instanceof SearchActivity)) {
            return ((SearchActivity)searchActivity).getCurrentSourceId();
        }
        return 0;
    }
    
    @Override
    public void onBind(ItemContext paramItemContext, Activity paramActivity, ItemBindData paramItemBindData)
    {
        if ((paramActivity instanceof SearchActivity)) {
            searchActivity = ((SearchActivity)paramActivity);
        }
        bottomCartInfoWidget = paramItemBindData.getBottomCartInfoWidget();
        cartGoodsInfo = paramItemBindData.getCartGoodsItem();
        CartRemindManager localCartManager = CartRemindManager.getInstance();
        int i = CartRemindManager.getItemNum(cartGoodsInfo.getUnique_id());
        // The stepper count and both visibilities are reset on every bind, so a view bound again
        // does not keep the previous goods' state.
        cartOperationView.setNum(i);
        cartOperationView.setVisibility(4);
        statusText.setVisibility(8);
        StatusRemindInfo localStatusRemindInfo = cartGoodsInfo.getStatus_remind_info();
        // A status resolved by CartRemindManager, if present, overrides the one shipped with the goods
        // data.
        StatusRemindInfo localResolvedInfo = localCartManager.resolveStatusRemindInfo(cartGoodsInfo);
        if (localResolvedInfo != null) {
            localStatusRemindInfo = localResolvedInfo;
        }
        // Status 1 is the only case that shows the stepper. Statuses 0 and 2 show the no-buy-time
        // text, and 3 and 7 show the status name. Any other value leaves statusText hidden.
        switch (localStatusRemindInfo.getGoods_status())
        {
        case 0:
        case 2:
            statusText.setText(localStatusRemindInfo.getNo_buy_time_show());
            statusText.setVisibility(0);
            remindText.setVisibility(4);
            break;
        case 1:
            cartOperationView.setVisibility(0);
            cartOperationView.setNum(i);
            break;
        case 3:
        case 7:
            statusText.setText(localStatusRemindInfo.getStatus_show_name());
            statusText.setVisibility(0);
            remindText.setVisibility(4);
            break;
        default:
            break;
        }
        // These calls come after the status switch, so any visibility they set on remindText or
        // cartOperationView overrides what the switch chose.
        localCartManager.bindRemindText(cartGoodsInfo.getUnique_id(), limitText);
        localCartManager.bindStockRemind(cartGoodsInfo, remindText, cartOperationView);
        titleText.setText(cartGoodsInfo.getGoodsName());
        subtitleText.setText(TrackUtils.getSubtitle(cartGoodsInfo));
        strikePriceText.setText(TrackUtils.formatStrikePrice(cartGoodsInfo));
        List<SearchKeyWordResult.SkuListBean.Combo> localCombos = cartGoodsInfo.getCombos();
        // A null or empty combo list skips the whole block, and the three containers keep their
        // earlier visibility (GONE after createView).
        if ((localCombos != null) && (localCombos.size() > 0))
        {
            SearchKeyWordResult.SkuListBean.Combo localCombo = localCombos.get(0);
            TrackUtils.loadImage(firstComboImage, localCombo.getImg_url());
            firstComboPriceText.setText(TrackUtils.formatPrice(localCombo.getOriginal_price()));
            // The quantity badge appears only for a count above 1: "3" shows "x3", while "1" or an
            // empty value hides it. A non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            if ((!TextUtils.isEmpty(localCombo.getNum())) && (Integer.parseInt(localCombo.getNum()) > 1)) {
                firstComboQuantityText.setText("x" + localCombo.getNum());
                firstComboQuantityText.setVisibility(0);
            } else {
                firstComboQuantityText.setVisibility(8);
            }
            firstComboFormatText.setText(localCombo.getSsu_format());
            // The nested size checks give these results: one combo shows only the first container,
            // two show two, and three or more show three. Any combos after the third are ignored.
            if (localCombos.size() > 1)
            {
                SearchKeyWordResult.SkuListBean.Combo localSecondCombo = localCombos.get(1);
                TrackUtils.loadImage(secondComboImage, localSecondCombo.getImg_url());
                secondComboPriceText.setText(TrackUtils.formatPrice(localSecondCombo.getOriginal_price()));
                if ((!TextUtils.isEmpty(localSecondCombo.getNum())) && (Integer.parseInt(localSecondCombo.getNum()) > 1)) {
                    secondComboQuantityText.setText("x" + localSecondCombo.getNum());
                    secondComboQuantityText.setVisibility(0);
                } else {
                    secondComboQuantityText.setVisibility(8);
                }
                secondComboFormatText.setText(localSecondCombo.getSsu_format());
                if (localCombos.size() > 2)
                {
                    SearchKeyWordResult.SkuListBean.Combo localThirdCombo = localCombos.get(2);
                    TrackUtils.loadImage(thirdComboImage, localThirdCombo.getImg_url());
                    thirdComboPriceText.setText(TrackUtils.formatPrice(localThirdCombo.getOriginal_price()));
                    if ((!TextUtils.isEmpty(localThirdCombo.getNum())) && (Integer.parseInt(localThirdCombo.getNum()) > 1)) {
                        thirdComboQuantityText.setText("x" + localThirdCombo.getNum());
                        thirdComboQuantityText.setVisibility(0);
                    } else {
                        thirdComboQuantityText.setVisibility(8);
                    }
                    thirdComboFormatText.setText(localThirdCombo.getSsu_format());
                    // When exactly two combos exist, the else branch below hides
                    // thirdComboContainer.
                    thirdComboContainer.setVisibility(0);
                }
                else
                {
                    thirdComboContainer.setVisibility(8);
                }
                secondComboContainer.setVisibility(0);
            }
            else
            {
                secondComboContainer.setVisibility(8);
                thirdComboContainer.setVisibility(8);
            }
            // The first container is made visible only after its children have been filled.
            firstComboContainer.setVisibility(0);
        }
        SearchKeyWordResult.SkuListBean.SsuListBean localSsuInfo = cartGoodsInfo.getSsuInfo();
        // Only the first title tag is applied. The tag view is hidden unless the tag text is
        // non-empty. Blank color attributes keep whatever an earlier bind set.
        promotionTagView.setVisibility(8);
        if ((localSsuInfo.getTitle_tags_list() != null) && (localSsuInfo.getTitle_tags_list().size() > 0))
        {
            PromotionTag localTag = (PromotionTag)localSsuInfo.getTitle_tags_list().get(0);
            // The tag view's background must be a GradientDrawable or this cast throws. The stroke
            // is 1 pixel wide.
            GradientDrawable localBackground = (GradientDrawable)promotionTagView.getBackground();
            if (!TextUtils.isEmpty(localTag.getFrame_color())) {
                // Color.parseColor accepts strings such as "#FF0000" and throws
                // IllegalArgumentException on text it cannot parse.
                localBackground.setStroke(1, Color.parseColor(localTag.getFrame_color()));
            }
            if (!TextUtils.isEmpty(localTag.getTag())) {
                promotionTagView.setText(localTag.getTag());
                promotionTagView.setVisibility(0);
            }
            if (!TextUtils.isEmpty(localTag.getText_color())) {
                promotionTagView.setTextColor(Color.parseColor(localTag.getText_color()));
            }
        }
    }
    
    @Override
    public void onClick(View paramView)
    {
        // Each container maps to a combo index: the first container and the whole combo layout
        // open combo 0, the second opens 1 and the third opens 2. The size guards make a tap on a
        // slot with no combo do nothing.
        List<SearchKeyWordResult.SkuListBean.Combo> localList = cartGoodsInfo.getCombos();
        switch (paramView.getId())
        {
        case R.id.first_combo_container:
        case R.id.combo_layout:
            if ((localList != null) && (localList.size() > 0)) {
                TrackUtils.openSsuDetail(searchActivity, "", localList.get(0).getSsu_id(), cartGoodsInfo.getSourceId());
            }
            break;
        case R.id.third_combo_container:
            if ((localList != null) && (localList.size() > 2)) {
                TrackUtils.openSsuDetail(searchActivity, "", localList.get(2).getSsu_id(), cartGoodsInfo.getSourceId());
            }
            break;
        case R.id.second_combo_container:
            if ((localList != null) && (localList.size() > 1)) {
                TrackUtils.openSsuDetail(searchActivity, "", localList.get(1).getSsu_id(), cartGoodsInfo.getSourceId());
            }
            break;
        default:
            break;
        }
    }
    
    @Override
    public void onConfirm(NumberPickerDialog paramNumberPickerDialog, CartGoodsInfo paramCartGoodsInfo, int paramInt)
    {
        // Upper bound: the available amount if it lies in (0, 99999], otherwise 99999
        int i;
        // Example: an available amount of 5 gives a cap of 5, while 0, -1 or 200000 all give
        // 99999.
        if ((paramCartGoodsInfo != null) && (paramCartGoodsInfo.getStatus_remind_info() != null) && (paramCartGoodsInfo.getStatus_remind_info() != null) && (paramCartGoodsInfo.getStatus_remind_info().getAvailable_amount() > 0) && (paramCartGoodsInfo.getStatus_remind_info().getAvailable_amount() <= 99999)) {
            i = paramCartGoodsInfo.getStatus_remind_info().getAvailable_amount();
        } else {
            i = 99999;
        }
        // A request over the cap shows a fixed string-resource toast and returns without
        // dismissing the dialog.
        if (paramInt > i)
        {
            ToastUtils.showToastText(ViewUtils.getString(2131886509));
            return;
        }
        // This check matters only for available amounts the cap ignored, apart from -1. For
        // example, available 0 with a request of 1 passes the cap of 99999 but is rejected here
        // with the goods' own reminder text.
        if ((paramCartGoodsInfo != null) && (paramCartGoodsInfo.getStatus_remind_info() != null) && (paramCartGoodsInfo.getStatus_remind_info().getAvailable_amount() != -1) && (paramInt > paramCartGoodsInfo.getStatus_remind_info().getAvailable_amount()))
        {
            ToastUtils.showToastText(paramCartGoodsInfo.getStatus_remind_info().getOut_available_amount_remind());
            return;
        }
        CartRemindManager.getInstance();
        int j = 0;
        // With null goods the current count stays 0, so any positive request counts as an
        // increase.
        if (paramCartGoodsInfo != null) {
            j = CartRemindManager.getItemNum(paramCartGoodsInfo.getUnique_id());
        }
        ShoppingCartItem localShoppingCartItem = new ShoppingCartItem(paramInt, paramCartGoodsInfo, null);
        // An increase goes to tryAddItemAt and a decrease goes to updatePositionAndClamp. An equal
        // count changes nothing, but the dialog is still dismissed. Example: 2 in the cart and 5
        // chosen sends an item carrying 5 to tryAddItemAt. Unlike onPlusClick, no animation plays.
        if (j < paramInt) {
            CartRemindManager.getInstance().tryAddItemAt(localShoppingCartItem, cartPosition);
        } else if (j > paramInt) {
            CartRemindManager.getInstance().updatePositionAndClamp(localShoppingCartItem, cartPosition);
        }
        // Dismissal is reached only when both limit checks pass, so a rejected number leaves the
        // dialog open.
        paramNumberPickerDialog.dismiss();
    }
    
    /**
     * Call this before the user can tap the stepper; otherwise the add and update calls receive
     * -1.
     */
    public void setCartPosition(int paramInt)
    {
        cartPosition = paramInt;
    }
}

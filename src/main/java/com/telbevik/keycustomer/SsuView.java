/*
 * Renders one SSU row of a category goods list and wires its cart controls. bind takes one SsuInfo
 * plus its parent SKU list and fills the price, tag, promotion and stock views. It then uses the
 * status remind info to choose between the cart controls and a status text. Plus, minus and number
 * taps go through addToCart, reduceCartItem and a NumberPickerDialog whose result returns through
 * onConfirm. Each of these reads the current count from CartRemindManager and hands a
 * ShoppingCartItem to the shared cartManager. host, tracker and source are stored by bind and read
 * by those later callbacks, so bind must run before any tap is handled.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.domain.Category;
import com.telbevik.keycustomer.domain.PromotionTag;
import com.telbevik.keycustomer.domain.ShoppingCartItem;
import com.telbevik.keycustomer.domain.StatusRemindInfo;
import com.telbevik.keycustomer.net.result.CategoryGoodsListResult;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;
import com.telbevik.keycustomer.view.AutoLinefeedLayout;
import com.telbevik.keycustomer.view.widget.ShoppingCartOperationView;

import java.util.List;

/**
 * 单品View
 */
public class SsuView extends FrameLayout implements NumberPickerDialog.NumberInputListener<CategoryGoodsListResult.SsuInfo> {

    /**
     * Set only in bind. The status text color, onConfirm and addToCart all dereference it, so none
     * of them can run before the first bind.
     */
    public BaseParams host;
    /**
     * Taken from the host in bind and may be null; every tracking call below checks it before use.
     */
    public PopTracker tracker;

    public String source;
    public String popUrl;
    public TextView titleTag; //标题标签
    public TextView nameText;//标题
    public AutoLinefeedLayout tagLayout;//商品单品标签
    public TextView priceText;//价格
    public TextView popNameText;//pop 进店
    public TextView originalPriceText;//价格

    public RelativeLayout goodsLayout;

    public RelativeLayout priceLayout;
    public TextView subtitleText;//副标题
    public TextView stockText;//库存不足
    public ShoppingCartOperationView cartOperationView;
    public TextView countText;
    public RelativeLayout operationLayout;
    public TextView statusText;
    public ImageView moreImage;
    public View maskView;
    public View dividerView;
    public ImageView tagImage;
    public RelativeLayout shieldLayout;
    public TextView shieldText;
    public TextView promotionText;
    /**
     * The singleton shared with every other caller of CartRemindManager.getInstance(), so cart
     * counts read here reflect changes made anywhere through it.
     */
    public CartRemindManager cartManager = CartRemindManager.getInstance();


    /**
     * The add and reduce event keys are this prefix followed by the SSU unique id. They are read
     * when a button is tapped, so a change made through setTrackPrefixes applies to later taps.
     */
    public String addTrackPrefix = "n.7.16.";
    public String reduceTrackPrefix = "n.7.17.";
    public View addGoodView;

    /**
     * Inflates and looks up all child views at construction, so every view field is non-null
     * before bind is called.
     */
    public SsuView(Context context) {
        super(context);
        initViews();
    }

    public TextView arrivalRemindText;

    public final void initViews() {
        // With a root and attachToRoot set to true, inflate returns that root, so view here is
        // this SsuView and the lookups search its own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_category_sku_ssu, this, true);
        titleTag = view.findViewById(R.id.title_tag);
        nameText = view.findViewById(R.id.tv_name);
        tagLayout = view.findViewById(R.id.tag_layout);
        priceText = view.findViewById(R.id.tv_price);
        popNameText = view.findViewById(R.id.tv_pop_short_name);
        originalPriceText = view.findViewById(R.id.tv_original_price);
        goodsLayout = view.findViewById(R.id.goods_layout);
        priceLayout = view.findViewById(R.id.price_layout);
        subtitleText = view.findViewById(R.id.tv_subtitle);
        stockText = view.findViewById(R.id.tv_stock);
        cartOperationView = view.findViewById(R.id.cart_operation_view);
        countText = view.findViewById(R.id.tv_count);
        operationLayout = view.findViewById(R.id.operation_layout);
        statusText = view.findViewById(R.id.tv_status);
        moreImage = view.findViewById(R.id.more);
        maskView = view.findViewById(R.id.masks);
        dividerView = view.findViewById(R.id.divider_view);
        tagImage = view.findViewById(R.id.tag_img);

        shieldLayout = view.findViewById(R.id.shield_layout);
        shieldText = view.findViewById(R.id.shield_text);
        promotionText = view.findViewById(R.id.tv_daily_promotion);
        TextView cardPromotion = view.findViewById(R.id.tv_rmb_card_promotion);
        arrivalRemindText = view.findViewById(R.id.tv_arrival_remind);

    }

    /**
     * Shrinks everything from the last slash to the end to 0.87 size. For example, in "¥12.5/kg"
     * lastIndexOf gives 5, so "/kg" (indices 5 to 8) is shrunk. With several slashes only the last
     * part is shrunk, and a string with no slash is returned unstyled.
     */
    public final SpannableString createSpannableString(String sourceStr) {
        final SpannableString spannableString = new SpannableString(sourceStr);
        if (sourceStr.contains("/")) {
            spannableString.setSpan(new RelativeSizeSpan(0.87f), sourceStr.lastIndexOf("/"), sourceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Replaces the add prefix with toggleSsu and the reduce prefix with quitSsu. Call it before
     * the user taps plus or minus so the new keys are used.
     */
    public void setTrackPrefixes(String toggleSsu, String quitSsu, String toggleCart, String quitCart) {
        this.addTrackPrefix = toggleSsu;
        this.reduceTrackPrefix = quitSsu;
    }


    /**
     * skuListInfo.get(skuPos) must exist, because both the SSU count and the SKU corner-tag rule
     * are read from it. The sku, positions, category and source are captured by the click
     * listeners created below, so each tap acts on the values of the bind that created its
     * listener.
     */
    public void bind(final Context context, BaseParams productListContext, final CategoryGoodsListResult.SsuInfo ssuInfo, List<CategoryGoodsListResult.SkuInfo> skuListInfo, final int skuPos, final int ssuPos, final Category category, String source) {

        this.host = productListContext;
        this.source = source;
        this.tracker = productListContext.getTracker();
        // Starts each bind with the tag layout hidden and the stock text invisible. Later steps
        // show them only when the data calls for it.
        tagLayout.setVisibility(GONE);
        tagLayout.setSingleLine(false);
        stockText.setVisibility(INVISIBLE);
        popUrl = ssuInfo.getPop_url();
        int ssu_size = skuListInfo.get(skuPos).getSsu_list().size();
        final CategoryGoodsListResult.SkuInfo sku = skuListInfo.get(skuPos);
        // The price is hidden behind the shield only when the shield flag is 1 and the shield text
        // is non-empty. Tapping the shield starts login through loginClickListener.
        if (1 == ssuInfo.getPrice_shield() && !TextUtils.isEmpty(ssuInfo.getShield_text())) {
            priceLayout.setVisibility(GONE);
            shieldLayout.setVisibility(VISIBLE);
            shieldText.setText(ssuInfo.getShield_text());
            shieldLayout.setOnClickListener(loginClickListener);
        } else {
            shieldLayout.setVisibility(GONE);
            priceLayout.setVisibility(VISIBLE);
        }

        String priceStr = "¥" + ssuInfo.getUnit_price() + "/" + ssuInfo.getPrice_unit();
        String priceStr2 = "约¥" + ssuInfo.getWeight_unit_price() + "/" + ssuInfo.getWeight_price_unit();
        // An is_show_weight_unit_price of 1 selects the approximate weight price string instead of
        // the unit price. Either way, createSpannableString shrinks the unit part after the slash.
        if (ssuInfo.getIs_show_weight_unit_price() == 1) {
            priceText.setText(createSpannableString(priceStr2));
        } else {
            priceText.setText(createSpannableString(priceStr));
        }

        //角标：SKU 的 tag 为 2 时不显示
        if (skuListInfo.get(skuPos).getTag() != 2) {
            // Only SSU tags 1 and 2 map to a corner drawable; any other value hides the image.
            if (ssuInfo.getTag() == 1) {
                tagImage.setVisibility(VISIBLE);
                tagImage.setImageResource(R.drawable.ic_category_seasonal_fruits_new);
            } else if (ssuInfo.getTag() == 2) {
                tagImage.setVisibility(VISIBLE);
                tagImage.setImageResource(R.drawable.ic_category_recent);
            } else {
                tagImage.setVisibility(GONE);
            }
        } else {
            tagImage.setVisibility(GONE);
        }

        // The arrival reminder is shown only when the server sends a non-empty text. The show-more
        // branch further down hides it again.
        if (TextUtils.isEmpty(ssuInfo.getExpect_arrived_remind())) {
            arrivalRemindText.setVisibility(View.GONE);
        } else {
            arrivalRemindText.setVisibility(View.VISIBLE);
            arrivalRemindText.setText(ssuInfo.getExpect_arrived_remind());
        }

        if (!TextUtils.isEmpty(ssuInfo.getPop_short_name())) {
            popNameText.setText(ssuInfo.getPop_short_name() + " 进店");
            popNameText.setVisibility(VISIBLE);
            // The listener is attached only when a pop URL exists. It reads the popUrl field at
            // click time, so it navigates to whatever the most recent bind stored.
            if (!TextUtils.isEmpty(popUrl)) {
                popNameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ClickTrackEvent clickTrackEvent = TrackHelper.createClickEvent(v);
                        clickTrackEvent.setEventKey("xxxxx");
                        clickTrackEvent.send();
                        IKeyCustomerRouterCenter customerRouterCenter = ServiceLocator.getService(IKeyCustomerRouterCenter.class);
                        customerRouterCenter.navigateWithUrl(popUrl);
                    }
                });
            }
        } else {
            popNameText.setVisibility(INVISIBLE);
        }

        //标题标签
        if (ssuInfo.getTitle_tag_list() != null) {
            String title_tag = ssuInfo.getTitle_tag_list().getTag();
            if (!TextUtils.isEmpty(title_tag)) {
                titleTag.setVisibility(VISIBLE);
                titleTag.setText(title_tag);
            } else {
                titleTag.setVisibility(GONE);
            }
        }
        PriceBinder.bindPrice(nameText, ssuInfo);


        CartRemindManager.bindPromotionRemind(ssuInfo, stockText);
        //显示原价
        if (ssuInfo.getPromote_type() != null && ssuInfo.getPromote_type().size() > 0 && (ssuInfo.getPromote_type().contains(2) || ssuInfo.getPromote_type().contains(4) || ssuInfo.getPromote_type().contains(12))) {
            // setFlags replaces all paint flags, including anti-aliasing, which is why the next
            // line turns anti-aliasing back on.
            originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originalPriceText.getPaint().setAntiAlias(true);//去除锯齿
            if (ssuInfo.getIs_show_weight_unit_price() == 1) {
                originalPriceText.setText("¥" + ssuInfo.getWeight_original_unit_price());
            } else {
                originalPriceText.setText("¥" + ssuInfo.getOriginal_unit_price());
            }
            originalPriceText.setVisibility(View.VISIBLE);
        } else {
            originalPriceText.setVisibility(GONE);
        }

        // Promote type 12 gives the price an amber color and every other case gives it orange; the
        // name gets the same gray in both branches.
        if (ssuInfo.getPromote_type() != null && ssuInfo.getPromote_type().size() > 0 && ssuInfo.getPromote_type().contains(12)) {
            priceText.setTextColor(Color.parseColor("#E49B15"));
            nameText.setTextColor(Color.parseColor("#666666"));
        } else {
            priceText.setTextColor(Color.parseColor("#FF6F14"));
            nameText.setTextColor(Color.parseColor("#666666"));
        }

        // Old tag views are removed before new ones are added, and tags with empty text are
        // skipped. If every tag is empty, the layout stays visible but has no children.
        if (ssuInfo.getPromotion_remind_info() != null && ssuInfo.getPromotion_remind_info().getTags_list() != null && ssuInfo.getPromotion_remind_info().getTags_list().size() > 0) {
            tagLayout.setVisibility(VISIBLE);
            tagLayout.removeAllViews();
            for (PromotionTag promotionTag : ssuInfo.getPromotion_remind_info().getTags_list()) {
                if (!TextUtils.isEmpty(promotionTag.getTag())) {
                    tagLayout.addView(ViewUtils.createTagView(
                            context,
                            ViewUtils.getDimen(R.dimen.mc15dp),
                            ViewUtils.getDimen(R.dimen.mc5dp),
                            ViewUtils.getDimen(R.dimen.mc3dp),
                            promotionTag.getTag(),
                            ViewUtils.getColor(promotionTag.getText_color(), R.color.color_ff6f14),
                            ViewUtils.getDimen(R.dimen.text_size_10sp),
                            ViewUtils.getColor(promotionTag.getFrame_color(), R.color.color_ff6f14),
                            ViewUtils.getColor(promotionTag.getBackground_color(), R.color.color_ff6f14),
                            DensityUtils.dp2px(context, promotionTag.getCorner_radius()),
                            1)
                    );
                }
            }
        } else {
            tagLayout.setVisibility(View.GONE);
        }

        PriceBinder.bindPromotionText(promotionText, ssuInfo);
        //绑定购物车
        countText.setText("");
        statusText.setTextColor(host.getActivity().getResources().getColor(R.color.color_666666));
        StatusRemindInfo statusRemindInfo = cartManager.resolveStatusRemindInfo(ssuInfo);
        cartOperationView.useAlternateLayout();
        // With no status info the cart controls show. setAddEnabled gets true once the cart count
        // reaches 99999 and false below that.
        if (statusRemindInfo == null) {
            if (CartRemindManager.getGoodsNum(ssuInfo.getSsu_id()) >= 99999) {
                cartOperationView.setAddEnabled(true);
            } else {
                cartOperationView.setAddEnabled(false);
            }
            operationLayout.setVisibility(VISIBLE);
            cartOperationView.setVisibility(VISIBLE);
            statusText.setVisibility(GONE);
        } else {
            // Status 0, 2, 4 and 5 show the no-buy time. Status 1 compares the count with
            // available_amount (-1: no limit). Status 101, 6, 7 and 3 show the server name, and 200
            // and 201 use fixed text. Codes not listed leave the views as they were.
            switch (statusRemindInfo.getGoods_status()) {
                case 0:
                case 5:
                case 2:
                case 4:
                    operationLayout.setVisibility(GONE);
                    statusText.setText(statusRemindInfo.getNo_buy_time_show());
                    statusText.setVisibility(VISIBLE);
                    break;
                case 1:
                    cartManager.bindStockRemind(ssuInfo, countText, null);
                    // The argument is true only when a limit exists and the count has reached it.
                    // For example, an available_amount of 5 with 5 in the cart gives true, while
                    // an available_amount of -1 always gives false.
                    if (statusRemindInfo.getAvailable_amount() != -1 && CartRemindManager.getGoodsNum(ssuInfo.getSsu_id()) >= statusRemindInfo.getAvailable_amount()) {
                        cartOperationView.setAddEnabled(true);
                    } else {
                        cartOperationView.setAddEnabled(false);
                    }
                    operationLayout.setVisibility(VISIBLE);
                    cartOperationView.setVisibility(VISIBLE);
                    statusText.setVisibility(GONE);
                    break;
                case 101:
                    operationLayout.setVisibility(GONE);
                    statusText.setText(statusRemindInfo.getStatus_show_name());
                    statusText.setVisibility(VISIBLE);
                    break;
                case 6:
                case 7:
                    operationLayout.setVisibility(GONE);
                    statusText.setText(statusRemindInfo.getStatus_show_name());
                    statusText.setVisibility(VISIBLE);
                    break;
                case 200:
                    operationLayout.setVisibility(GONE);
                    statusText.setText("待补货");
                    statusText.setVisibility(VISIBLE);
                    break;
                case 201:
                    operationLayout.setVisibility(GONE);
                    statusText.setText("已售完");
                    statusText.setVisibility(VISIBLE);
                    break;
                case 3:
                    operationLayout.setVisibility(GONE);
                    cartOperationView.setVisibility(GONE);
                    statusText.setText(statusRemindInfo.getStatus_show_name());
                    statusText.setVisibility(VISIBLE);
                    break;
            }
        }
        // Runs after the switch and writes to the same statusText, so it sees the views as the
        // switch left them.
        cartManager.bindGoodsStatus(host, ssuInfo, statusText);

        cartOperationView.setNum(CartRemindManager.getGoodsNum(ssuInfo.getSsu_id()));

        // A positive count shows the operation layout again even when the switch hid it, for
        // example status 200 with items already in the cart.
        if (CartRemindManager.getGoodsNum(ssuInfo.getSsu_id()) > 0) {
            operationLayout.setVisibility(VISIBLE);
            countText.setVisibility(VISIBLE);
        } else {
            countText.setVisibility(INVISIBLE);
        }

        //绑定文案
        cartManager.bindRemindText(ssuInfo.getSsu_id(), subtitleText);

        //展示type
        if (ssuInfo.getShow_more_type() == 2) {
            //显示更多图标，隐藏状态与操作区
            moreImage.setVisibility(VISIBLE);
            statusText.setVisibility(GONE);
            operationLayout.setVisibility(GONE);
            arrivalRemindText.setVisibility(View.GONE);
        } else {
            moreImage.setVisibility(GONE);
        }


        // The listener is replaced on every bind, so a tap always acts on the SsuInfo and
        // positions of the latest bind.
        cartOperationView.setOnShoppingCartOperationClickListener(new ShoppingCartOperationView.OnShoppingCartOperationClickListener() {
            @Override
            public void onMinusClick(View view) {
                reduceCartItem(ssuInfo, skuPos, ssuPos, sku, category);
                if (tracker != null) {
                    EventBuilder eventBuilder = tracker.newEvent();
                    eventBuilder.setEventKey("n.3420.6877.0");
                    eventBuilder.send();
                }
            }

            @Override
            public void onPlusClick(View view) {
                // The plus button is passed as the animation origin; addToCart stores it through
                // setAddGoodview before the cart call.
                addToCart(cartOperationView.plusButton, ssuInfo, skuPos, ssuPos, sku, category, source);
                if (tracker != null) {
                    EventBuilder eventBuilder = tracker.newEvent();
                    eventBuilder.setEventKey("n.3420.6876.0");
                    eventBuilder.send();
                }
            }

            @Override
            public void onNumberClick(View view) {
                // The dialog opens with the current cart count, and this view is its listener, so
                // the chosen number comes back through onConfirm. Its tracking event is sent only
                // on page 3420.
                NumberPickerDialog<CategoryGoodsListResult.SsuInfo> dialog = new NumberPickerDialog<>(productListContext.getActivity(), SsuView.this, ssuInfo, CartRemindManager.getGoodsNum(ssuInfo.getSsu_id()));
                dialog.showAtLocation(SsuView.this, Gravity.NO_GRAVITY, 0, 0);
                if (tracker != null && tracker.pageId == 3420) {
                    EventBuilder event = tracker.newEvent();
                    EventParams params = new EventParams();
                    event.setEventKey("n.3420.6878.0");
                    params.put("ssu_id", ssuInfo.getSsu_id());
                    event.setToPage(params);
                    event.send();
                }
            }
        });

        //点击商品详情
        goodsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tracking is wrapped so that an exception while building or sending the event is
                // logged and the detail navigation below still runs.
                try {
                    ClickTrackEvent clickTrackEvent = TrackHelper.createClickEvent(v);
                    clickTrackEvent.setEventKey("n.3420.6181.0");
                    EventParams params = new EventParams();
                    params.put("ssu_id", ssuInfo.getSsu_id());
                    clickTrackEvent.setParams(params);
                    clickTrackEvent.send();
                } catch (Exception e) {
                    Logger3.logger.error("e", e);
                }

                IKeyCustomerGoods keyCustomerGoods = ServiceLocator.getService(IKeyCustomerGoods.class);
                keyCustomerGoods.goodsDetailWithListType(ssuInfo.getSsu_id(), ssuInfo.getSku_id(), source);

            }
        });
    }

    /**
     * Initialized as a field when the view is constructed, so it is already non-null when bind
     * attaches it to the shield layout.
     */
    public OnClickListener loginClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            IKeyCustomerLogin login = ServiceLocator.getService(IKeyCustomerLogin.class);
            login.login();

        }
    };


    /**
     * The limit defaults to 99999 and takes the SSU's available_amount only when that value is
     * between 1 and 99999. So 0 or -1 keep 99999, and 20 becomes the limit. When the limit is
     * exceeded, a message is shown and the dialog stays open.
     */
    @Override
    public void onConfirm(NumberPickerDialog dialog, CategoryGoodsListResult.SsuInfo goodsBaseInfo, int num) {

        int limit = 99999;
        if (goodsBaseInfo != null && goodsBaseInfo.getStatus_remind_info() != null) {
            if (goodsBaseInfo.getStatus_remind_info() != null) {
                if (goodsBaseInfo.getStatus_remind_info().getAvailable_amount() > 0 && goodsBaseInfo.getStatus_remind_info().getAvailable_amount() <= 99999) {
                    limit = goodsBaseInfo.getStatus_remind_info().getAvailable_amount();
                }
            }
        }
        if (num > limit) {
            host.showMessage(host.getActivity().getString(R.string.beyond));
            return;
        }
        // The picked number is compared with the cart count. A lower number goes to clampItemNum
        // and always closes the dialog. A higher number goes to tryAddItem and closes the dialog
        // only when that returns true. An equal number just closes it.
        ShoppingCartItem shoppingCartItem = new ShoppingCartItem(num, goodsBaseInfo, source);
        int originNum = CartRemindManager.getGoodsNum(goodsBaseInfo.getSsu_id());
        if (originNum > num) {
            cartManager.clampItemNum(shoppingCartItem);
            dialog.dismiss();
        } else if (originNum < num) {
            if (cartManager.tryAddItem(shoppingCartItem)) {
                dialog.dismiss();
            }
        } else if (originNum == num) {
            dialog.dismiss();
        }
    }

    /**
     * The new count is the current count minus one, capped at 999. A count of 1500 becomes 999,
     * and a count of 0 yields -1, which is passed on as is.
     */
    public final void reduceCartItem(CategoryGoodsListResult.SsuInfo ssuInfo, int skuPos, int ssuPos, CategoryGoodsListResult.SkuInfo sku, Category category) {
        int num = CartRemindManager.getGoodsNum(ssuInfo.getSsu_id()) - 1;
        num = num > 999 ? 999 : num;

        // The reduce event is sent before the cart is changed, keyed by reduceTrackPrefix plus the
        // unique id. Note that the ssu_id parameter is also filled with the unique id.
        if (tracker != null) {
            String eventKey = reduceTrackPrefix + ssuInfo.getUnique_id();
            EventBuilder eventBuilder = tracker.newEvent();
            eventBuilder.setEventKey(eventKey);
            EventParams eventParams = new EventParams();
            eventParams.put("ssu_id", ssuInfo.getUnique_id());
            eventParams.putInt("ssu_pos", ssuPos);
            eventParams.put("sku_id", ssuInfo.getSku_id());
            eventParams.putInt("sku_pos", skuPos);
            eventParams.putInt("tag", ssuInfo.getTag());
            eventParams.put("activity_id", ssuInfo.getBig_activity_id());
            eventBuilder.setToPage(eventParams);
            eventBuilder.send();
        }
        ShoppingCartItem shoppingCartItem = new ShoppingCartItem(num, ssuInfo, source);
        cartManager.clampItemNum(shoppingCartItem);
    }

    /**
     * Tracking is sent before the login check, so a logged-out tap still records the add event. It
     * then starts login and returns without touching the cart.
     */
    public final void addToCart(View limitUpView, CategoryGoodsListResult.SsuInfo ssuInfo, int skuPos, int ssuPos, CategoryGoodsListResult.SkuInfo sku, Category category, String source) {
        setAddGoodview(limitUpView);
        if (tracker != null) {
            String eventKey = addTrackPrefix + ssuInfo.getUnique_id();
            EventBuilder eventBuilder = tracker.newEvent();
            eventBuilder.setEventKey(eventKey);
            EventParams eventParams = new EventParams();
            eventParams.put("ssu_id", ssuInfo.getUnique_id());
            eventParams.putInt("ssu_pos", ssuPos);
            eventParams.put("sku_id", ssuInfo.getSku_id());
            eventParams.putInt("sku_pos", skuPos);
            eventParams.putInt("tag", ssuInfo.getTag());
            eventParams.put("activity_id", ssuInfo.getBig_activity_id());
            eventBuilder.setToPage(eventParams);
            eventBuilder.send();
        }

        if (!MainApp.getInstance().getUserSp().isLogined().get()) {
            IKeyCustomerLogin login = ServiceLocator.getService(IKeyCustomerLogin.class);
            login.login();
            return;
        }

        // Requests the current count plus one. The fly-to-cart animation plays only when
        // tryAddItem accepts the item.
        int num = CartRemindManager.getGoodsNum(ssuInfo.getSsu_id()) + 1;
        ShoppingCartItem shoppingCartItem = new ShoppingCartItem(num, ssuInfo, source);
        if (cartManager.tryAddItem(shoppingCartItem)) {
            // location stays {0, 0} unless the activity is a MainBaseActivity and a cart view is
            // registered in WindowLocation. The animation then receives that default as its
            // target.
            int[] location = new int[2];
            if (host.getActivity() instanceof MainBaseActivity) {
                if (WindowLocation.getCartView() != null) {
                    View view = WindowLocation.getCartView();
                    view.getLocationInWindow(location);
                }
            }
            CartAnimationUtils.playAddAnimation(getAddGoodview(), host.getActivity(), location);
        }

    }

    /**
     * Stores the view the add animation starts from. It is read back through getAddGoodview when
     * the animation plays.
     */
    public void setAddGoodview(View view) {
        addGoodView = view;
    }

    public View getAddGoodview() {
        return addGoodView;
    }

    /**
     * Cancelling the number picker changes nothing in the cart or in this view.
     */
    @Override
    public void onCancelClick() {
    }

}

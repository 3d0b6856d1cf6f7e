/*
 * Binds one recommended product row in a cart list. The row shows the recommendation title, the
 * product's name, its price, optional unit-price text, a rounded image and a wrapping row of
 * promotion tags. The constructor reads the product once from the RecommendBean and keeps it in
 * cachedItem, and equals and hashCode both use that field, so rows compare by product. Three
 * callbacks report user actions: a tap on the row, a tap on the delete button behind the swipe
 * layout, and a tap on the add-to-cart icon. Each bind resets the swipe layout and rebuilds the
 * tag row, so a recycled view never keeps the previous row's state.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.domain.PromotionRemindInfo;
import com.telbevik.keycustomer.ui.shoppingcart.entity.RecommendBean;
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean;
import com.telbevik.keycustomer.view.AutoLinefeedLayout;

import java.util.List;

import ru.rambler.libs.swipe_layout.SwipeLayout;
import kotlin.jvm.functions.Function0;

/**
 * Row item whose header type is RecommendItemsHeader. The three Function0 callbacks receive no
 * arguments, so the owner must capture in each callback which recommendation it refers to.
 */
public final class CartRecommendItem extends ItemBase<ItemViewHolder, RecommendItemsHeader> {
    /**
     * Used both while the product image loads and when the load fails.
     */
    public final Drawable placeholder;
    /**
     * Product taken from recommendBean at construction. equals and hashCode compare this value
     * rather than the bean.
     */
    public SSUBean cachedItem = null;
    public final Function0<Unit> onItemClick;
    public final RecommendBean recommendBean;
    public final Function0<Unit> singleClearInvalid;
    public final Function0<Unit> addShoppingCart;

    public CartRecommendItem(RecommendItemsHeader header, RecommendBean recommendBean, Drawable placeholder, Function0<Unit> singleClearInvalid, Function0<Unit> onItemClick, Function0<Unit> addShoppingCart) {
        super(header);
        Intrinsics.checkParameterIsNotNull(header, "header");
        Intrinsics.checkParameterIsNotNull(recommendBean, "recommendBean");
        Intrinsics.checkParameterIsNotNull(placeholder, "placeholder");
        Intrinsics.checkParameterIsNotNull(singleClearInvalid, "singleClearInvalid");
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        Intrinsics.checkParameterIsNotNull(addShoppingCart, "addShoppingCart");
        this.recommendBean = recommendBean;
        this.placeholder = placeholder;
        this.singleClearInvalid = singleClearInvalid;
        this.onItemClick = onItemClick;
        this.addShoppingCart = addShoppingCart;
        this.cachedItem = recommendBean.getRecommend_ssu();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the same runtime class. Two rows are then equal exactly when their cached
        // products are equal.
        if (obj != null && Intrinsics.areEqual(CartRecommendItem.class, obj.getClass())) {
            CartRecommendItem other = (CartRecommendItem) obj;
            return Intrinsics.areEqual(this.cachedItem, other.cachedItem);
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cart_recommend_item;
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, so equal rows produce equal hashes.
        return this.cachedItem.hashCode();
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> itemAdapter, final ItemViewHolder itemViewHolder, int position, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(itemAdapter, "adapter");
        Intrinsics.checkParameterIsNotNull(itemViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        final View view = itemViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        final Context context = view.getContext();
        // The spacing values are looked up once per bind and reused for every promotion tag
        // created below.
        final int tagMargin = ViewUtils2.getDimenPx(R.dimen.mc16dp);
        final int tagPaddingHorizontal = ViewUtils2.getDimenPx(R.dimen.mc02dp);
        final int tagPaddingVertical = ViewUtils2.getDimenPx(R.dimen.mc02dp);
        ((ConstraintLayout) itemViewHolder._$_findCachedViewById(R.id.contentParent)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // A tap on a swiped-open row only closes it
                SwipeLayout swipeLayout = (SwipeLayout) itemViewHolder._$_findCachedViewById(R.id.swipe);
                Intrinsics.checkExpressionValueIsNotNull(swipeLayout, "holder.swipe");
                // A non-zero offset means the row is partly or fully swiped open.
                if (swipeLayout.getOffset() != 0) {
                    ((SwipeLayout) itemViewHolder._$_findCachedViewById(R.id.swipe)).animateReset();
                } else {
                    CartRecommendItem.this.onItemClick.invoke();
                }
            }
        });
        TextView textView = (TextView) itemViewHolder._$_findCachedViewById(R.id.recommendTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.recommendTitle");
        textView.setText(this.recommendBean.getName());
        TextView textView2 = (TextView) itemViewHolder._$_findCachedViewById(R.id.name);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "holder.name");
        textView2.setText(this.cachedItem.getName());
        ((SwipeLayout) itemViewHolder._$_findCachedViewById(R.id.swipe)).reset();
        ((FrameLayout) itemViewHolder._$_findCachedViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ((SwipeLayout) itemViewHolder._$_findCachedViewById(R.id.swipe)).animateReset();
                CartRecommendItem.this.singleClearInvalid.invoke();
            }
        });
        ((ImageView) itemViewHolder._$_findCachedViewById(R.id.recommendAddShoppingCart)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                CartRecommendItem.this.addShoppingCart.invoke();
            }
        });
        TextView textView3 = (TextView) itemViewHolder._$_findCachedViewById(R.id.formatPrice);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "holder.formatPrice");
        // The value is built by plain concatenation, with no number formatting. Example: a sale
        // price of 12.5 with format 500g shows ¥12.5/500g.
        textView3.setText("\u00a5" + this.cachedItem.getSale_price() + "/" + this.cachedItem.getFormat());
        String unit_price_desc = this.cachedItem.getUnit_price_desc();
        // The unit-price view is shown only when the text is present. The next branch hides the
        // view when the text is null, so a recycled holder does not show an earlier row's text.
        if (unit_price_desc != null) {
            TextView textView4 = (TextView) itemViewHolder._$_findCachedViewById(R.id.unitPrice);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "holder.unitPrice");
            textView4.setText(unit_price_desc);
            TextView textView5 = (TextView) itemViewHolder._$_findCachedViewById(R.id.unitPrice);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "holder.unitPrice");
            textView5.setVisibility(0);
        }
        if (unit_price_desc == null) {
            TextView textView6 = (TextView) itemViewHolder._$_findCachedViewById(R.id.unitPrice);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "holder.unitPrice");
            textView6.setVisibility(8);
        }
        // Loads through the application-wide instance with rounded corners, using the placeholder
        // for both the loading and the error state.
        ImageLoader2.with(MainApp.getInstance()).load(this.cachedItem.getImg_url()).apply(((RequestOptions) RequestOptions.bitmapTransform(new RoundedCorners(ViewUtils2.getDimenPx(R.dimen.mc3dp))).placeholder(this.placeholder)).error(this.placeholder)).into((ImageView) itemViewHolder._$_findCachedViewById(R.id.image));
        ViewGroup viewGroup = (ViewGroup) itemViewHolder._$_findCachedViewById(R.id.llSSUPInforArray);
        Intrinsics.checkExpressionValueIsNotNull(viewGroup, "holder.llSSUPInforArray");
        // The tag container is hidden and emptied first, so tags from an earlier binding never
        // pile up. It is shown again only if the product has a promotion list.
        viewGroup.setVisibility(8);
        ((AutoLinefeedLayout) itemViewHolder._$_findCachedViewById(R.id.llSSUPInforArray)).removeAllViews();
        PromotionRemindInfo promotion_remind_info = this.cachedItem.getPromotion_remind_info();
        // Null when either the reminder info or its tag list is missing.
        List<PromotionRemindInfo.GoodsListPromote> promote_type_arr = promotion_remind_info != null ? promotion_remind_info.getPromote_type_arr() : null;
        // A non-null but empty list still makes the container visible, with no tags inside it.
        if (promote_type_arr != null) {
            ViewGroup viewGroup2 = (ViewGroup) itemViewHolder._$_findCachedViewById(R.id.llSSUPInforArray);
            Intrinsics.checkExpressionValueIsNotNull(viewGroup2, "holder.llSSUPInforArray");
            viewGroup2.setVisibility(0);
            // Adds one tag view per promotion, in list order. Text and frame colours are parsed
            // from the promotion, with color_666666 given as the fallback, and the background is
            // transparent.
            for (PromotionRemindInfo.GoodsListPromote goodsListPromote : promote_type_arr) {
                ((ViewGroup) itemViewHolder._$_findCachedViewById(R.id.llSSUPInforArray)).addView(ViewUtils2.createTagView(context, tagMargin, tagPaddingHorizontal, tagPaddingVertical, goodsListPromote.getTag(), ViewUtils2.parseColor(goodsListPromote.getText_color(), R.color.color_666666), ViewUtils2.getDimenPx(R.dimen.mc7dp), ViewUtils2.parseColor(goodsListPromote.getFrame_color(), R.color.color_666666), ViewUtils2.getColor(android.R.color.transparent), ViewUtils2.getDimenPx(R.dimen.mc2dp), 1));
            }
        }
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> itemAdapter) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(itemAdapter, "adapter");
        return new ItemViewHolder(view, itemAdapter, false, 4, null);
    }
}

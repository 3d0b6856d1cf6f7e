/*
 * Shows one cart SSU entry in a swipeable list row, with its name, total amount, status message
 * and image. The item keeps the SSUBean and the callbacks passed to the constructor.
 * bindViewHolder wires click handlers that run those callbacks. Tapping the content closes an open
 * swipe first; otherwise it calls onItemClick only when the message code is 4002, 4004 or 4005.
 * Tapping the delete area closes the swipe and calls onClearInvalid. Equality and hash depend only
 * on the SSUBean.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.ui.shoppingcart.entity.CartListResult;
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean;

import java.util.List;

import ru.rambler.libs.swipe_layout.SwipeLayout;
import kotlin.jvm.functions.Function0;

public final class CartSsuItem2 extends AdapterItem<ItemViewHolder> {
    /**
     * Used both while the image loads and when loading fails.
     */
    public final Drawable placeholder;
    public final Function0<Unit> onClearInvalid;
    public final Function0<Unit> onItemClick;
    public final Function0<Unit> onNotifyArrival;
    public final Function0<Unit> onSearchSimilar;
    /**
     * The only state that equals and hashCode look at; all bound text also comes from it.
     */
    public final SSUBean ssuBean;

    public final SSUBean getSsuBean() {
        return this.ssuBean;
    }

    /**
     * Each argument must be non-null, or Intrinsics throws naming that parameter.
     * singleClearInvalid is stored as onClearInvalid, searchSimilar as onSearchSimilar and
     * notifyGoodsArrival as onNotifyArrival.
     */
    public CartSsuItem2(SSUBean ssuBean, Drawable placeholder, Function0<Unit> singleClearInvalid, Function0<Unit> onItemClick, Function0<Unit> searchSimilar, Function0<Unit> notifyGoodsArrival) {
        Intrinsics.checkNotNullParameter(ssuBean, "ssuBean");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(singleClearInvalid, "singleClearInvalid");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(searchSimilar, "searchSimilar");
        Intrinsics.checkNotNullParameter(notifyGoodsArrival, "notifyGoodsArrival");
        this.ssuBean = ssuBean;
        this.placeholder = placeholder;
        this.onClearInvalid = singleClearInvalid;
        this.onItemClick = onItemClick;
        this.onSearchSimilar = searchSimilar;
        this.onNotifyArrival = notifyGoodsArrival;
        CartRemindManager.getInstance();
    }

    @Override
    public int getLayoutRes() {
        // layout resource id
        return 2131558997;
    }

    /**
     * Only an object of exactly this class can be equal, so subclasses never match; then the beans
     * are compared.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || Intrinsics.areEqual(CartSsuItem2.class, other.getClass()) ^ true) {
            return false;
        }
        return Intrinsics.areEqual(this.ssuBean, ((CartSsuItem2) other).ssuBean);
    }

    /**
     * Matches equals: items whose beans are equal get the same hash.
     */
    public int hashCode() {
        return this.ssuBean.hashCode();
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, final ItemViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        ((ConstraintLayout) holder._$_findCachedViewById(R.id.contentParent)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A non-zero offset means the row is swiped open, so the first tap only closes it.
                SwipeLayout swipeLayout = (SwipeLayout) holder._$_findCachedViewById(R.id.swipe);
                if (swipeLayout.getOffset() != 0) {
                    // close the swiped-open row instead of opening the item
                    ((SwipeLayout) holder._$_findCachedViewById(R.id.swipe)).animateReset();
                    return;
                }
                // A null message or any other code returns without calling onItemClick. For code
                // 4004, the first test passes because it is not 4002, the second fails, and
                // control reaches invoke. For code 1000, all three tests pass and the method
                // returns.
                CartListResult.MessageInfo message = getSsuBean().getMessage();
                if (message == null || message.getCode() != 4002) {
                    CartListResult.MessageInfo message2 = getSsuBean().getMessage();
                    if (message2 == null || message2.getCode() != 4004) {
                        CartListResult.MessageInfo message3 = getSsuBean().getMessage();
                        if (message3 == null || message3.getCode() != 4005) {
                            return;
                        }
                    }
                }
                onItemClick.invoke();
            }
        });
        // Each bind also snaps the swipe closed without animation, so a reused row does not keep
        // the open state of the item it showed before.
        TextView name = (TextView) holder._$_findCachedViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(name, "holder.name");
        name.setText(this.ssuBean.getName());
        ((SwipeLayout) holder._$_findCachedViewById(R.id.swipe)).reset();
        ((FrameLayout) holder._$_findCachedViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((SwipeLayout) holder._$_findCachedViewById(R.id.swipe)).animateReset();
                // The row closes before the callback runs, so it is not left open whatever the
                // callback does to the list.
                onClearInvalid.invoke();
            }
        });
        TextView salePrice = (TextView) holder._$_findCachedViewById(R.id.salePrice);
        Intrinsics.checkNotNullExpressionValue(salePrice, "holder.salePrice");
        salePrice.setText(this.ssuBean.getTotal_amount_desc());
        TextView status = (TextView) holder._$_findCachedViewById(R.id.status);
        Intrinsics.checkNotNullExpressionValue(status, "holder.status");
        // Shows the message text, or a fixed fallback string when either the message or its msg is
        // null.
        CartListResult.MessageInfo message = this.ssuBean.getMessage();
        String msg = message != null ? message.getMsg() : null;
        status.setText(msg == null ? "已下线" : msg);
        TextView searchSimilar = (TextView) holder._$_findCachedViewById(R.id.searchSimilar);
        Intrinsics.checkNotNullExpressionValue(searchSimilar, "holder.searchSimilar");
        // The button is always hidden here, so onSearchSimilar is never triggered from this item.
        searchSimilar.setVisibility(View.GONE);
        // Loads into the image view with corners rounded by the mc3dp dimension, using the
        // placeholder drawable while loading and on error.
        ImageLoader2.with(MainApp.getInstance()).load(this.ssuBean.getImg_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(ViewUtils2.getDimensionPixelSize(com.telbevik.android.cms.R.dimen.mc3dp))).placeholder(this.placeholder).error(this.placeholder)).into((ImageView) holder._$_findCachedViewById(R.id.image));
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // The holder is built over the inflated view and the owning adapter.
        return new ItemViewHolder(view, adapter);
    }
}

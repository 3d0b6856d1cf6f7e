/*
 * Binds one shopping-cart product row in a list, built from an SSUBean with a placeholder image
 * and click and delete callbacks. The adapter calls createViewHolder to wrap the inflated row and
 * bindViewHolder to fill it; bindViewHolder sets the name, price, "x"-prefixed count, rounded
 * image and an optional status badge. Each bind also attaches click listeners to the content and
 * to the delete button behind the SwipeLayout. The swipe state decides whether a tap closes the
 * menu or runs onItemClick.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.ui.shoppingcart.entity.CartListResult;
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean;
import com.telbevik.keycustomer.view.AutoLinefeedLayout;

import java.util.List;

import ru.rambler.libs.swipe_layout.SwipeLayout;
import kotlin.jvm.functions.Function0;

public final class CartSsuItem extends AdapterItem<ItemViewHolder> {
   /**
    * The bean supplies every displayed value and is the identity used by equals; the two callbacks
    * run when the row is tapped or deleted.
    */
   public final SSUBean ssuBean;
   public final Drawable placeholder;
   public final Function0<Unit> onItemClick;
   public final Function0<Unit> onItemDelete;

   /**
    * Null arguments are rejected immediately, so bindViewHolder can dereference all four fields
    * without checks.
    */
   public CartSsuItem(SSUBean ssuBean, Drawable placeholder, Function0<Unit> onItemClick, Function0<Unit> onItemDelete) {
      super();
      Intrinsics.checkNotNullParameter(ssuBean, "ssuBean");
      Intrinsics.checkNotNullParameter(placeholder, "placeholder");
      Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
      Intrinsics.checkNotNullParameter(onItemDelete, "onItemDelete");
      this.ssuBean = ssuBean;
      this.placeholder = placeholder;
      this.onItemClick = onItemClick;
      this.onItemDelete = onItemDelete;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         // Two items are equal when both are exactly CartSsuItem and their beans share the same
         // unique_id, even if other fields such as count or price differ.
         return obj != null && CartSsuItem.class == obj.getClass()
            ? Intrinsics.areEqual(this.ssuBean.getUnique_id(), ((CartSsuItem) obj).ssuBean.getUnique_id())
            : false;
      }
   }

   @Override
   public int hashCode() {
      // Hashes the whole bean, while equals compares only unique_id.
      return this.ssuBean.hashCode();
   }

   @Override
   public int getLayoutRes() {
      return 2131559002;
   }

   @Override
   public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      ((ConstraintLayout) holder._$_findCachedViewById(R.id.contentParent))
         .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               // The swipe view is looked up when the click happens rather than at bind time, so
               // the offset reflects the row's current open state.
               SwipeLayout swipeLayout = (SwipeLayout) holder._$_findCachedViewById(R.id.swipe);
               Intrinsics.checkNotNullExpressionValue(swipeLayout, "holder.swipe");
               // A row whose swipe menu is open is closed first instead of being clicked
               if (swipeLayout.getOffset() != 0) {
                  ((SwipeLayout) holder._$_findCachedViewById(R.id.swipe)).animateReset();
               } else {
                  // Runs only when the swipe offset is zero, meaning the menu is fully closed.
                  CartSsuItem.this.onItemClick.invoke();
               }
            }
         });
      TextView textView = (TextView) holder._$_findCachedViewById(R.id.title);
      Intrinsics.checkNotNullExpressionValue(textView, "holder.title");
      textView.setText(this.ssuBean.getName());
      ((SwipeLayout) holder._$_findCachedViewById(R.id.swipe)).reset();
      ((FrameLayout) holder._$_findCachedViewById(R.id.delete))
         .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               ((SwipeLayout) holder._$_findCachedViewById(R.id.swipe)).animateReset();
               // The menu is animated closed before the delete callback runs, so the holder is not
               // left open if it is reused for another row.
               CartSsuItem.this.onItemDelete.invoke();
            }
         });
      textView = (TextView) holder._$_findCachedViewById(R.id.price);
      Intrinsics.checkNotNullExpressionValue(textView, "holder.price");
      textView.setText(this.ssuBean.getTotal_amount_desc());
      textView = (TextView) holder._$_findCachedViewById(R.id.num);
      Intrinsics.checkNotNullExpressionValue(textView, "holder.num");
      // A count of 3 is shown as "x3".
      textView.setText("x" + this.ssuBean.getNum());
      ViewGroup infoLayout = (AutoLinefeedLayout) holder._$_findCachedViewById(R.id.llSSUPInforArray);
      Intrinsics.checkNotNullExpressionValue(infoLayout, "holder.llSSUPInforArray");
      // The info container is hidden and emptied so a recycled holder drops child views from an
      // earlier row; nothing is added here before it is shown again.
      infoLayout.setVisibility(8);
      ((AutoLinefeedLayout) holder._$_findCachedViewById(R.id.llSSUPInforArray)).removeAllViews();
      infoLayout = (AutoLinefeedLayout) holder._$_findCachedViewById(R.id.llSSUPInforArray);
      Intrinsics.checkNotNullExpressionValue(infoLayout, "holder.llSSUPInforArray");
      infoLayout.setVisibility(0);
      // The same placeholder drawable covers both the loading and the failed state, and the
      // rounded-corner radius is converted from a dimension resource to pixels.
      ImageLoader.with(MainApp.getInstance())
         .load(this.ssuBean.getImg_url())
         .apply(
            RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dp(com.telbevik.android.cms.R.dimen.mc3dp)))
               .placeholder(this.placeholder)
               .error(this.placeholder)
         )
         .into((ImageView) holder._$_findCachedViewById(R.id.image));
      // Message text comes from the bean's optional MessageInfo; a missing MessageInfo or missing
      // text leaves message null.
      CharSequence message = null;
      SSUBean bean = this.ssuBean;
      if (bean != null) {
         CartListResult.MessageInfo messageInfo = bean.getMessage();
         if (messageInfo != null) {
            message = messageInfo.getMsg();
         }
      }

      // The goods status badge is only shown when there is a message to display
      if (message == null || message.length() == 0) {
         // Both the background card and the foreground card are hidden together, since a recycled
         // holder may have shown a badge for another product.
         FrameLayout statusCard = (CardView) holder._$_findCachedViewById(R.id.cvGoodsStatusBg);
         Intrinsics.checkNotNullExpressionValue(statusCard, "holder.cvGoodsStatusBg");
         statusCard.setVisibility(8);
         statusCard = (CardView) holder._$_findCachedViewById(R.id.cvGoodsStatus);
         Intrinsics.checkNotNullExpressionValue(statusCard, "holder.cvGoodsStatus");
         statusCard.setVisibility(8);
      } else {
         // The message text is set before the two cards are made visible, so the badge never shows
         // stale text from a previous row.
         textView = (TextView) holder._$_findCachedViewById(R.id.tvGoodsStatus);
         Intrinsics.checkNotNullExpressionValue(textView, "holder.tvGoodsStatus");
         textView.setText(message);
         FrameLayout statusCard = (CardView) holder._$_findCachedViewById(R.id.cvGoodsStatusBg);
         Intrinsics.checkNotNullExpressionValue(statusCard, "holder.cvGoodsStatusBg");
         statusCard.setVisibility(0);
         statusCard = (CardView) holder._$_findCachedViewById(R.id.cvGoodsStatus);
         Intrinsics.checkNotNullExpressionValue(statusCard, "holder.cvGoodsStatus");
         statusCard.setVisibility(0);
      }
   }

   @Override
   public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      // Every view passed in is wrapped in a fresh holder tied to this adapter; the later
      // arguments are passed as fixed constants.
      return new ItemViewHolder(view, adapter, false, 4, null);
   }
}

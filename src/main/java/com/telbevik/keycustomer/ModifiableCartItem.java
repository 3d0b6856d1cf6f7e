/*
 * Renders one shopping-cart product row from an SSUBean: name, prices, unit price, promotion text
 * and tags, image, checkbox, quantity stepper, subtotal and a swipe-to-delete action.
 * bindViewHolder sets each view on both branches of its checks, since the same holder is rebound
 * to other items. It ends by calling bindOperation, which hides the stepper in edit mode or else
 * wires it to the callbacks in operation. Check state lives in the shared status object. Quantity
 * lives in num, seeded from the bean and rewritten by the stepper, so a later rebind of this item
 * shows the last requested quantity.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.domain.PromotionRemindInfo;
import com.telbevik.keycustomer.domain.StatusRemindInfo;
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean;
import com.telbevik.keycustomer.view.AutoLinefeedLayout;
import com.telbevik.keycustomer.view.widget.ShoppingCartOperationViewNew;

import java.util.List;

import ru.rambler.libs.swipe_layout.SwipeLayout;
import kotlin.jvm.functions.Function0;

public final class ModifiableCartItem extends AdapterItem<ItemViewHolder> {
    /**
     * Shared check and edit-mode state: the checkbox reads and toggles isChecked, and
     * bindOperation branches on isEditMode.
     */
    public final ActivityGroupState.CheckAllStatus status;
    public final SSUBean ssuBean;
    public final Drawable placeholder;
    /**
     * Source of the onNumChange and onNumExceed callbacks that the stepper's listeners forward to.
     */
    public final ActivityGroupState.Callbacks operation;
    /**
     * Called with the delete view after the swipe starts closing.
     */
    public final Function1<View, Unit> onItemDelete;
    /**
     * Called only on a tap while the row is not swiped open.
     */
    public final Function1<View, Unit> onItemClick;
    /**
     * Quantity shown by the stepper; it starts at ssuBean.getNum() and is overwritten with each
     * requested number, so it can differ from the bean.
     */
    public int num;

    public ModifiableCartItem(ActivityGroupState.CheckAllStatus status,
                              SSUBean ssuBean,
                              Drawable placeholder,
                              ActivityGroupState.Callbacks operation,
                              Function1<View, Unit> onItemDelete,
                              Function1<View, Unit> onItemClick) {
        super();
        // Each check throws on a null argument, so a bad item fails at construction rather than
        // during binding.
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(ssuBean, "ssuBean");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Intrinsics.checkNotNullParameter(onItemDelete, "onItemDelete");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.status = status;
        this.ssuBean = ssuBean;
        this.placeholder = placeholder;
        this.operation = operation;
        this.onItemDelete = onItemDelete;
        this.onItemClick = onItemClick;
        this.num = ssuBean.getNum();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Requires exactly the same class, so a subclass instance is never equal; equality then
        // rests on ssuBean alone, ignoring num and status.
        if (other == null || (!Intrinsics.areEqual(ModifiableCartItem.class, other.getClass())))
            return false;
        ModifiableCartItem otherItem = (ModifiableCartItem) other;
        return Intrinsics.areEqual(ssuBean, otherItem.ssuBean);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which also compares only ssuBean.
        return ssuBean.hashCode();
    }

    @Override
    public void bindViewHolder(final ItemAdapter<AdapterItem2> adapter,
                               final ItemViewHolder holder,
                               final int position,
                               List<Object> payloads) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The item view's context is passed to each promotion tag view created below.
        Context context = holder.itemView.getContext();
        // Tag metrics are resolved once per bind and reused for every promotion tag.
        int tvSSUPInforLeft = ViewUtils.getDimen(R.dimen.mc16dp);
        int tvSSUPInforPadding = ViewUtils.getDimen(R.dimen.goods_tag_padding);
        int tvSSUPInforMaginTop = ViewUtils.getDimen(R.dimen.goods_tag_padding);

        ((ConstraintLayout) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.contentParent)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View p0) {
                // A tap on a swiped-open row (offset not 0) only animates it closed; onItemClick
                // runs only when the row is at rest.
                if (((SwipeLayout) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.swipe)).getOffset() != 0) {
                    ((SwipeLayout) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.swipe)).animateReset();
                    return;
                }
                onItemClick.invoke(p0);
            }
        });

        TextView name = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.name);
        // Each checkNotNullExpressionValue throws if the cached view lookup returned null.
        Intrinsics.checkNotNullExpressionValue(name, "holder.name");
        name.setText(ssuBean.getName());

        // Blank defaults keep the labels empty when a field is missing; example: sale price 12.5
        // and format 500g give the texts ¥12.5 and /500g.
        String salePrice = "";
        String salePriceFormat = "";
        if (!TextUtils.isEmpty(ssuBean.getSale_price())) {
            salePrice = "\u00A5" + ssuBean.getSale_price();
        }
        if (!TextUtils.isEmpty(ssuBean.getFormat())) {
            salePriceFormat = "/" + ssuBean.getFormat();
        }
        CharSequence origin_price = ssuBean.getOrigin_price();
        // A null or empty original price clears the text but leaves the view visible; otherwise
        // the text gets a ¥ prefix and is struck through, e.g. 15 shows as ¥15.
        if (origin_price == null || origin_price.length() == 0) {
            TextView tvOriginPrice = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.tvOriginPrice);
            Intrinsics.checkNotNullExpressionValue(tvOriginPrice, "holder.tvOriginPrice");
            tvOriginPrice.setText("");
        } else {
            TextView tvOriginPrice = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.tvOriginPrice);
            Intrinsics.checkNotNullExpressionValue(tvOriginPrice, "holder.tvOriginPrice");
            tvOriginPrice.setText("\u00A5" + ssuBean.getOrigin_price());
            TextView tvOriginPrice2 = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.tvOriginPrice);
            Intrinsics.checkNotNullExpressionValue(tvOriginPrice2, "holder.tvOriginPrice");
            TextPaint paint = tvOriginPrice2.getPaint();
            Intrinsics.checkNotNullExpressionValue(paint, "holder.tvOriginPrice.paint");
            // setFlags replaces every flag, including anti-aliasing, so anti-aliasing is turned
            // back on afterwards.
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            TextView tvOriginPrice3 = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.tvOriginPrice);
            Intrinsics.checkNotNullExpressionValue(tvOriginPrice3, "holder.tvOriginPrice");
            TextPaint paint3 = tvOriginPrice3.getPaint();
            Intrinsics.checkNotNullExpressionValue(paint3, "holder.tvOriginPrice.paint");
            paint3.setAntiAlias(true);
        }

        // Sale price and format are set on every bind, empty when missing, so earlier values never
        // show through.
        TextView salePriceTv = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.salePrice);
        Intrinsics.checkNotNullExpressionValue(salePriceTv, "holder.salePrice");
        salePriceTv.setText(salePrice);
        TextView salePriceFormatTv = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.salePriceFormat);
        Intrinsics.checkNotNullExpressionValue(salePriceFormatTv, "holder.salePriceFormat");
        salePriceFormatTv.setText(salePriceFormat);

        String unitPriceText = ssuBean.getUnit_price_desc();
        // Only null hides the unit price with GONE; an empty string keeps the view visible with
        // empty text.
        if (unitPriceText != null) {
            TextView unitPrice = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.unitPrice);
            Intrinsics.checkNotNullExpressionValue(unitPrice, "holder.unitPrice");
            unitPrice.setText(unitPriceText);
            TextView unitPrice2 = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.unitPrice);
            Intrinsics.checkNotNullExpressionValue(unitPrice2, "holder.unitPrice");
            unitPrice2.setVisibility(View.VISIBLE);
        }
        if (unitPriceText == null) {
            TextView unitPrice = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.unitPrice);
            Intrinsics.checkNotNullExpressionValue(unitPrice, "holder.unitPrice");
            unitPrice.setVisibility(View.GONE);
        }
        AutoLinefeedLayout llSSUPInforArray = (AutoLinefeedLayout) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.llSSUPInforArray);
        Intrinsics.checkNotNullExpressionValue(llSSUPInforArray, "holder.llSSUPInforArray");
        // Hidden and emptied on each bind so tags from the item previously bound to this holder
        // cannot remain; it reappears below only when a tag list exists.
        llSSUPInforArray.setVisibility(View.GONE);
        ((AutoLinefeedLayout) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.llSSUPInforArray)).removeAllViews();
        CharSequence promotion_remind = null;
        // promotion_remind stays null when the bean has no promotion info, and the check below
        // treats that like empty text.
        PromotionRemindInfo p = ssuBean.getPromotion_remind_info();
        if (p != null) {
            promotion_remind = p.getPromotion_remind();
        }
        // The promotion line is shown only when both the info object and its promotion_remind text
        // are present and non-empty.
        if (promotion_remind == null || promotion_remind.length() == 0) {
            TextView tvSSUPInfor = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.tvSSUPInfor);
            Intrinsics.checkNotNullExpressionValue(tvSSUPInfor, "holder.tvSSUPInfor");
            tvSSUPInfor.setVisibility(View.GONE);
        } else {
            TextView tvSSUPInfor = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.tvSSUPInfor);
            Intrinsics.checkNotNullExpressionValue(tvSSUPInfor, "holder.tvSSUPInfor");
            tvSSUPInfor.setText(promotion_remind);
            TextView tvSSUPInfor2 = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.tvSSUPInfor);
            Intrinsics.checkNotNullExpressionValue(tvSSUPInfor2, "holder.tvSSUPInfor");
            tvSSUPInfor2.setVisibility(View.VISIBLE);
        }

        // Loads the image URL as a bitmap with rounded corners, using placeholder both while
        // loading and when the load fails.
        RequestBuilder<Bitmap> glideRequest = ImageLoader2.with(MainApp.getInstance()).asBitmap();
        glideRequest.load(ssuBean.getImg_url());
        glideRequest.apply(RequestOptions.bitmapTransform(new RoundedCorners(ViewUtils.getDimen(R.dimen.mc3dp)))
                .placeholder(placeholder)
                .error(placeholder)
        ).into((ImageView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.image));

        PromotionRemindInfo promotionRemindInfo = ssuBean.getPromotion_remind_info();
        // Tags read the promotion info again; without it the row stays hidden from the reset
        // above.
        if (promotionRemindInfo != null) {
            List<PromotionRemindInfo.GoodsListPromote> promotes = promotionRemindInfo.getPromote_type_arr();
            // A non-null list shows the row even when it is empty; one tag view is appended per
            // entry, in list order, with the entry's tag text and its text and frame colour
            // strings.
            if (promotes != null) {
                AutoLinefeedLayout llSSUPInforArray1 = (AutoLinefeedLayout) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.llSSUPInforArray);
                Intrinsics.checkNotNullExpressionValue(llSSUPInforArray1, "holder.llSSUPInforArray");
                llSSUPInforArray1.setVisibility(View.VISIBLE);
                for (PromotionRemindInfo.GoodsListPromote goodsListPromote : promotes) {
                    ((AutoLinefeedLayout) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.llSSUPInforArray)).addView(ViewUtils.createTagView(
                            context,
                            tvSSUPInforLeft,
                            tvSSUPInforPadding,
                            tvSSUPInforMaginTop,
                            goodsListPromote.getTag(),
                            ViewUtils.parseColor(goodsListPromote.getText_color(), R.color.color_666666),
                            ViewUtils.getDimen(R.dimen.cart_promote_tag_text_size),
                            ViewUtils.parseColor(goodsListPromote.getFrame_color(), R.color.color_666666),
                            ViewUtils.getColor(android.R.color.transparent),
                            ViewUtils.getDimen(R.dimen.mc2dp),
                            1
                    ));
                }
            }
        }
        ImageView checkbox = (ImageView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.checkbox);
        Intrinsics.checkNotNullExpressionValue(checkbox, "holder.checkbox");
        // The checkbox mirrors status.isChecked() on every bind.
        checkbox.setSelected(status.isChecked());
        ((ImageView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.checkbox)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View p0) {
                // Toggles from the stored state rather than from the view. It then updates the
                // view, then the status, and last invokes the check listener with the position captured at
                // this bind.
                boolean selected = !status.isChecked();
                ImageView checkbox = (ImageView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.checkbox);
                Intrinsics.checkNotNullExpressionValue(checkbox, "holder.checkbox");
                checkbox.setSelected(selected);
                status.setChecked(selected);
                status.getCheckListener().invoke(position, selected);
            }
        });
        // The stepper is bound first; the following reset closes any swipe left open by the
        // holder's previous row before the delete listener is set.
        bindOperation(holder);
        ((SwipeLayout) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.swipe)).reset();
        ((FrameLayout) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View p0) {
                ((SwipeLayout) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.swipe)).animateReset();
                // Closing the swipe comes before onItemDelete, so the row is already animating
                // shut when the delete callback runs.
                onItemDelete.invoke(p0);
            }
        });
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // A new ItemViewHolder is built for each inflated view and is tied to the given adapter.
        return new ItemViewHolder(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        // Every view id looked up during binding must exist in this layout.
        return R.layout.cart_item_ssu;
    }

    public final SSUBean getSsuBean() {
        return this.ssuBean;
    }

    public final ActivityGroupState.CheckAllStatus getStatus() {
        return this.status;
    }

    /**
     * Returns the same object as getStatus.
     */
    public final ActivityGroupState.CheckAllStatus getCheckStatus() {
        return this.status;
    }

    /*
     * 绑定操作
     */
    public final void bindOperation(ItemViewHolder holder) {
        // In edit mode the stepper and subtotal use INVISIBLE, so their space stays in
        // the layout, and no number listeners are rebound.
        if (status.isEditMode()) {
            // Only visibility changes here; max number, tips and listeners set by an earlier
            // non-edit bind of this holder stay on the view.
            ShoppingCartOperationViewNew operation = (ShoppingCartOperationViewNew) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.operation);
            Intrinsics.checkNotNullExpressionValue(operation, "holder.operation");
            operation.setVisibility(View.INVISIBLE);
            TextView tvSubtotal = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.tv_subtotal);
            Intrinsics.checkNotNullExpressionValue(tvSubtotal, "holder.tv_subtotal");
            tvSubtotal.setVisibility(View.INVISIBLE);
            return;
        }

        ((ShoppingCartOperationViewNew) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.operation)).reset();
        // Outside edit mode the stepper is reset, made visible and given num rather than the
        // bean's number, so requested edits survive a rebind.
        ShoppingCartOperationViewNew operation = (ShoppingCartOperationViewNew) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.operation);
        Intrinsics.checkNotNullExpressionValue(operation, "holder.operation");
        operation.setVisibility(View.VISIBLE);
        ((ShoppingCartOperationViewNew) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.operation)).updateView(num);

        // With status info the cap is the available amount and the bottom tip is the stock
        // reminder; without it the cap is 999 and the tip empty, and both are set on every bind so
        // no old values carry over.
        StatusRemindInfo statusInfo = ssuBean.getStatus_remind_info();
        if (statusInfo != null) {
            ((ShoppingCartOperationViewNew) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.operation)).setMaxNum(statusInfo.getAvailable_amount());
            ((ShoppingCartOperationViewNew) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.operation)).setBottomTips(statusInfo.getStock_remind());
        }
        if (statusInfo == null) {
            ((ShoppingCartOperationViewNew) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.operation)).setMaxNum(999);
            ((ShoppingCartOperationViewNew) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.operation)).setBottomTips("");
        }
        ((ShoppingCartOperationViewNew) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.operation)).setOnNumberChangeListener(new ShoppingCartOperationViewNew.NumberChangeListener() {
            @Override
            public boolean shouldChangeNumber(final int oldNum, final int newNum) {
                // num takes newNum before onNumChange decides, so it changes even when that
                // returns false.
                num = newNum;
                // The boolean returned by onNumChange, given the old and new numbers, goes back to
                // the stepper as its answer.
                return ModifiableCartItem.this.operation.getOnNumChange().invoke(oldNum, newNum);
            }
        });

        ((ShoppingCartOperationViewNew) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.operation)).setOnOutOfBoundListener(new ShoppingCartOperationViewNew.OutOfBoundListener() {
            @Override
            public void onOutOfBound(final int oldNum, final int newNum) {
                // Out-of-range requests go only to onNumExceed; num is left unchanged.
                ModifiableCartItem.this.operation.getOnNumExceed().invoke(oldNum, newNum);
            }
        });

        TextView tvSubtotal2 = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.tv_subtotal);
        Intrinsics.checkNotNullExpressionValue(tvSubtotal2, "holder.tv_subtotal");
        // The label is 小计 (subtotal), then ¥ and the bean's total_amount; it is not recomputed
        // from num, so stepper changes do not alter it here.
        tvSubtotal2.setText("小计：\u00A5" + ssuBean.getTotal_amount());
        TextView tvSubtotal3 = (TextView) holder._$_findCachedViewById(com.telbevik.keycustomer.R.id.tv_subtotal);
        Intrinsics.checkNotNullExpressionValue(tvSubtotal3, "holder.tv_subtotal");
        tvSubtotal3.setVisibility(View.VISIBLE);
    }
}

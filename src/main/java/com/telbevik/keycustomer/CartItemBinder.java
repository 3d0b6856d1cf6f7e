/*
 * Binds one SsuInfo as a cart goods row and lets the user change its cart quantity. CartItemBinder
 * is the adapter item: it builds a CartItemViewHolder and, on each bind, hands the holder the
 * goods, callback, cart widget, RecyclerView and selectedPosition. The holder reads and changes
 * quantities through the CartRemindManager singleton, either by plus and minus buttons or by a
 * NumberPickerDialog that calls back onConfirm. Plus, minus and row taps each send a click
 * tracking event, and a row tap opens goods detail through ServiceLocator.
 */
package com.telbevik.keycustomer;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.domain.ShoppingCartItem;
import com.telbevik.keycustomer.domain.SsuInfo;
import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;
import com.telbevik.keycustomer.ui.goodsaggregation.GoodsAggregationActivity;
import com.telbevik.keycustomer.view.widget.BottomCartInfoWidget;
import com.telbevik.keycustomer.view.widget.ShoppingCartOperationView;

import java.util.List;

public class CartItemBinder extends AdapterItem<CartItemBinder.CartItemViewHolder> {
    public BaseParams callback;
    public BottomCartInfoWidget cartInfoWidget;
    public RecyclerView recyclerView;
    public SsuInfo ssuInfo;
    /**
     * Passed to the holder as the position argument of the cart manager calls; -1 until
     * setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    public CartItemBinder(GoodsAggregationActivity activity, BaseParams callback, RecyclerView recyclerView, BottomCartInfoWidget cartInfoWidget, SsuInfo ssuInfo) {
        this.callback = callback;
        this.cartInfoWidget = cartInfoWidget;
        this.recyclerView = recyclerView;
        this.ssuInfo = ssuInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof CartItemBinder)) return false;

        // Two binders are equal only when they hold the very same SsuInfo object, compared by
        // reference; hashCode delegates to ssuInfo, which keeps equal binders at equal hashes.
        return ((CartItemBinder) o).ssuInfo == ssuInfo;
    }

    @Override
    public int hashCode() {
        return ssuInfo.hashCode();
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, CartItemViewHolder holder, int position, List<Object> payloads) {
        // All state comes from this binder on each bind, so a recycled holder picks up the goods
        // and position of its new item.
        holder.bind(ssuInfo, callback, cartInfoWidget,recyclerView,selectedPosition);
    }

    @Override
    public CartItemViewHolder createViewHolder(View root, ItemAdapter<AdapterItem2> adapter) {
        return new CartItemViewHolder(root);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_aggregation_cart_goods;
    }

    public static class CartItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ShoppingCartOperationView.OnShoppingCartOperationClickListener, NumberPickerDialog.NumberInputListener<SsuInfo> {
        public TextView nameView;
        public TextView tagView;
        public TextView priceView;
        public TextView unitPriceView;
        public ImageView imageView;
        public LinearLayout itemLayout;
        public ShoppingCartOperationView operationView;
        public SsuInfo ssuInfo;
        public BaseParams callback;
        public BottomCartInfoWidget cartInfoWidget;
        public RecyclerView recyclerView;

        /**
         * Position handed to the cart manager calls; -1 until bind sets it.
         */
        public int position=-1;

        public CartItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.goods_name);
            tagView = itemView.findViewById(R.id.goods_tag);
            priceView = itemView.findViewById(R.id.goods_price);
            unitPriceView = itemView.findViewById(R.id.goods_unit_price);
            imageView = itemView.findViewById(R.id.iv_aggregation_cart_goods);
            itemLayout = itemView.findViewById(R.id.ll_aggregation_cart_goods);
            operationView = itemView.findViewById(R.id.goods_operation_view);
        }

        @Override
        public void onNumberClick(View view) {
            // The dialog starts at the current cart count and reports back through onConfirm; it
            // is shown at the RecyclerView's origin.
            int goodsNum = CartRemindManager.getInstance().getGoodsNum(ssuInfo.getSsu_id());
            NumberPickerDialog<SsuInfo> numberInputDialog = new NumberPickerDialog<>(view.getContext(), this, ssuInfo, goodsNum);
            numberInputDialog.showAtLocation(recyclerView, Gravity.NO_GRAVITY, 0, 0);
        }

        @Override
        public void onPlusClick(View view) {
            CartRemindManager instance = CartRemindManager.getInstance();
            // Builds an item with one more than the current count, e.g. 2 in the cart gives an
            // item of 3.
            int goodsNum = instance.getGoodsNum(ssuInfo.getSsu_id()) + 1;
            ShoppingCartItem item = new ShoppingCartItem(goodsNum, ssuInfo, null);
            int[] getLocationTarget=new int[2];
            // The badge position is read before the add so the fly animation has a target in
            // window coordinates.
            cartInfoWidget.getBadgeView().getLocationInWindow(getLocationTarget);
            boolean success = instance.tryAddItemAt(item, position);
            Context context = view.getContext();


            // The fly animation only runs when tryAddItemAt reports success, and the cart widget
            // bounces when it ends; the tracking event below is sent either way.
            if (success)
            AnimationHelper.startFlyAnimation(operationView.plusButton, context, getLocationTarget, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    cartInfoWidget.playBounceAnimation();
                }
            });
            ClickTrackEvent trackEvent = TrackHelper.newClickEvent(view);
            trackEvent.setSpm("n.3424.6162.0");
            trackEvent.send();
        }

        @Override
        public void onMinusClick(View view) {
            CartRemindManager instance = CartRemindManager.getInstance();
            // One less than the current count, passed to updatePositionAndClamp; e.g. 3 in the
            // cart gives an item of 2.
            int goodsNum = instance.getGoodsNum(ssuInfo.getSsu_id()) - 1;
            ShoppingCartItem item = new ShoppingCartItem(goodsNum, ssuInfo, null);
            int[] getLocationTarget=new int[2];
            cartInfoWidget.getBadgeView().getLocationInWindow(getLocationTarget);
            instance.updatePositionAndClamp(item, position);
            ClickTrackEvent trackEvent = TrackHelper.newClickEvent(view);
            trackEvent.setSpm("n.3424.6163.0");
            trackEvent.send();
        }

        public void bind(SsuInfo ssuInfo, BaseParams callback, BottomCartInfoWidget cartInfoWidget, RecyclerView recyclerView,int position) {
            this.callback = callback;
            this.ssuInfo = ssuInfo;
            this.cartInfoWidget = cartInfoWidget;
            this.position=position;
            this.recyclerView=recyclerView;
            // Layout and listeners are set before the null check; with null goods the row keeps
            // its previous texts and image.
            operationView.useAlternateLayout();
            operationView.setOnShoppingCartOperationClickListener(this);
            itemLayout.setOnClickListener(this);
            if (this.ssuInfo == null) {
                return;
            }
            // An empty URL skips loading, leaving whatever image the view already shows.
            if (!TextUtils.isEmpty(this.ssuInfo.getImg_url())) {
                ImageLoader2.with(MainApp.getInstance()).load(this.ssuInfo.getImg_url()).apply(new RequestOptions().bitmapTransform(new RoundedCorners(ViewUtils2.getDimension(R.dimen.mc3dp))).placeholder(R.drawable.goods_placeholder).error(R.drawable.goods_placeholder)).into(imageView);
            }
            nameView.setText(this.ssuInfo.getName());
            int goodsNum = CartRemindManager.getInstance().getGoodsNum(this.ssuInfo.getSsu_id());

            // Passes true when the count has reached the available amount (-1: no limit) or the
            // 99999 cap, and false otherwise.
            if ((this.ssuInfo.getStatus_remind_info() != null && this.ssuInfo.getStatus_remind_info().getAvailable_amount() != -1
                    && goodsNum >= this.ssuInfo.getStatus_remind_info().getAvailable_amount()) || goodsNum >= 99999) {
                operationView.setAddEnabled(true);
            } else {
                operationView.setAddEnabled(false);
            }
            operationView.setNum(goodsNum);
            // The flag value 1 passes true to both price text builders; any other value passes
            // false.
            if (this.ssuInfo.getIs_show_weight_unit_price() == 1) {
                priceView.setText(CartViewUtils.getPriceText(this.ssuInfo, true));
                unitPriceView.setText(CartViewUtils.getUnitPriceText(this.ssuInfo, true));
            } else {
                priceView.setText(CartViewUtils.getPriceText(this.ssuInfo, false));
                unitPriceView.setText(CartViewUtils.getUnitPriceText(this.ssuInfo, false));
            }
            ImageTagBinder.bindTag(tagView, this.ssuInfo);
        }

        @Override
        public void onConfirm(NumberPickerDialog dialog, SsuInfo ssuInfo, int amount) {
            // maxAmount is the available amount when it lies in 1..99999 and 99999 otherwise; e.g.
            // available 50 with amount 60 shows the over-amount toast.
            int maxAmount = 99999;
            if (ssuInfo != null && ssuInfo.getStatus_remind_info() != null) {
                if(ssuInfo.getStatus_remind_info()!=null&&ssuInfo.getStatus_remind_info().getAvailable_amount()>0&& ssuInfo.getStatus_remind_info().getAvailable_amount()<=99999)
                maxAmount=ssuInfo.getStatus_remind_info().getAvailable_amount();
            }
            if (amount>maxAmount){
                DialogHelper.showToastText(ViewUtils2.getString(R.string.goods_over_available_amount));
                return;
            }
            // Reached for amounts within maxAmount; with an available amount of 0, maxAmount stays
            // 99999, so an amount of 3 is caught here and shows the goods' own reminder text.
            if (ssuInfo.getStatus_remind_info() != null
                    && ssuInfo.getStatus_remind_info().getAvailable_amount() != -1
                    && amount
                    > ssuInfo.getStatus_remind_info().getAvailable_amount()) {
                DialogHelper.showToastText(ssuInfo.getStatus_remind_info().getOut_available_amount_remind());
                return;
            }
            CartRemindManager instance = CartRemindManager.getInstance();
            int goodsNum = instance.getGoodsNum(ssuInfo.getSsu_id());
            ShoppingCartItem item = new ShoppingCartItem(amount, ssuInfo, null);
            // The direction of the change picks the manager call: a larger amount goes through
            // tryAddItemAt, a smaller one through updatePositionAndClamp, and an equal one changes
            // nothing before the dialog closes.
            if (goodsNum < amount) {
                instance.tryAddItemAt(item, position);
            } else if (goodsNum > amount) {
                instance.updatePositionAndClamp(item, position);
            }
            // Only reached when both checks pass, so a rejected amount keeps the dialog open for
            // another entry.
            dialog.dismiss();
        }

        @Override
        public void onCancelClick() {

        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.ll_aggregation_cart_goods) {
                // The tracking event carries the ssu id in both its spm and its params before
                // goods detail opens with the ssu and sku ids.
                String spm = "n.3424.6165." + ssuInfo.getSsu_id();
                ClickTrackEvent trackEvent = TrackHelper.newClickEvent(v);
                trackEvent.setSpm(spm);
                TrackParams trackParams = new TrackParams();
                trackParams.put("ssu_id", ssuInfo.getSsu_id());
                trackEvent.setParams(trackParams);
                trackEvent.send();
                ServiceLocator.get(IKeyCustomerGoods.class).goodsDetail(ssuInfo.getSsu_id(), ssuInfo.getSku_id());
            } else if (viewId == R.id.tv_load_relogin) {
                // A tap on tv_load_relogin starts login through the login service.
                ServiceLocator.get(IKeyCustomerLogin.class).login();
            }
        }
    }
}

/*
 * Shows one order as a row in a selectable list, with its id, delivery time, status, a text line
 * and a horizontal strip of item pictures. The adapter gets a ViewHolder from createViewHolder and
 * then calls bindViewHolder, which hands the item's context, tag, order and position to
 * ViewHolder.bindData. bindData fills the text views, rebuilds the picture strip with one image
 * view per order item loaded through Glide, and attaches a click listener to the scroll view. A
 * click on the strip looks up the user service and calls productList with the order id and the
 * stored position.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.telbevik.keycustomer.domain.SelectOrderListResult;
import com.telbevik.keycustomer.router.user.IKeyCustomerUser;
import com.telbevik.keycustomer.view.OrderItemHorizontalScrollView;

import java.util.List;

public final class SelectOrderItem extends AdapterItem<SelectOrderItem.ViewHolder> {
   public final Context context;
   public final SelectOrderListResult.SelectOrderListDataBean orderBean;
   /**
    * List position given at construction; it is passed unchanged to productList when the strip is
    * clicked.
    */
   public final int position;
   public final String orderTag;

    // Every select-order item counts as equal to any other one
    @Override
    public boolean equals(Object o) {
        return o instanceof SelectOrderItem;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_select_order;
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> itemAdapter, ViewHolder holder, int position, List<Object> payloads) {
        // A null holder skips binding.
        if (holder != null) {
            holder.bindData(this.context, this.orderTag, this.orderBean, this.position);
        }
    }

    @Override
    public ViewHolder createViewHolder(View v, ItemAdapter<AdapterItem2> adapter) {
        return new ViewHolder(v, adapter);
    }

    public SelectOrderItem(Context context, String tag, SelectOrderListResult.SelectOrderListDataBean orderBean, int position) {
        this.context = context;
        this.orderTag= tag;
        this.orderBean = orderBean;
        this.position = position;
    }

    public static final class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView, ItemAdapter<?> adapter) {
            super(itemView, adapter);
        }

        /**
         * A null order sets every text view to null and leaves the picture strip empty, so no
         * stale values remain.
         */
        public final void bindData(Context context, String tag,SelectOrderListResult.SelectOrderListDataBean selectOrderBean,int position) {
            TextView selectOrderIdTv = this.itemView.findViewById(R.id.selectOrderIdTv);
            selectOrderIdTv.setText(selectOrderBean != null ? selectOrderBean.getOrder_id() : null);
            TextView selectOrderTimeTv = this.itemView.findViewById(R.id.selectOrderTimeTv);
            selectOrderTimeTv.setText(selectOrderBean != null ? selectOrderBean.getDelivery_time() : null);
            TextView selectOrderStatusTv = this.itemView.findViewById(R.id.selectOrderStatusTv);
            selectOrderStatusTv.setText(selectOrderBean != null ? selectOrderBean.getStatus() : null);
            TextView selectOrderDescTv = this.itemView.findViewById(R.id.selectOrderDescTv);
            selectOrderDescTv.setText(selectOrderBean != null ? selectOrderBean.getQc_text() : null);
            OrderItemHorizontalScrollView mListContainer = this.itemView.findViewById(R.id.orderHsv);
            // A new listener is made on each bind, so it always carries the order and position of
            // the current binding.
            mListContainer.setOnClickHorScrollListener(new SelectOrderItem.ViewHolder.ScrollClickListener(selectOrderBean, position));

            LinearLayout mHorizontalScrollView = this.itemView.findViewById(R.id.id_horizontalScrollView);
            // Clearing first is needed because a reused row would otherwise keep the pictures of
            // the order it showed before.
            mHorizontalScrollView.removeAllViews();
            // Images are added only when the order exists and has at least one item; otherwise the
            // strip stays empty.
            if( (selectOrderBean != null ? selectOrderBean.getOrderItems() : null) != null && (selectOrderBean != null ? selectOrderBean.getOrderItems() : null).size() > 0) {
                int size = (selectOrderBean != null ? selectOrderBean.getOrderItems() : null).size();

                for(int i = 0; i < size; ++i) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // The dp values are turned into pixels on every pass; each image is a 60dp
                    // square with 5dp margins and 1dp padding.
                    int margin = DensityUtils2.dpToPx(context, 5.0F);
                    int imagePadding = DensityUtils2.dpToPx(context, 1.0F);
                    int itemSize = DensityUtils2.dpToPx(context, 60.0F);
                    LayoutParams layoutParams = new LayoutParams(itemSize, itemSize);
                    // The first image has only a right margin, so the strip starts flush. Later
                    // images get 5dp on both sides, so neighbours sit 10dp apart (5dp right plus
                    // 5dp left).
                    if(i != 0) {
                        layoutParams.setMargins(margin,0 ,margin, 0);
                    } else {
                        layoutParams.setMargins(0, 0, margin, 0);
                    }
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    imageView.setLayoutParams(layoutParams);
                    // The 1dp padding keeps the background drawable visible around the loaded
                    // picture.
                    imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.select_order_img_bg));

                    // The request manager comes from the application instance rather than from the
                    // row's context.
                    RequestManager glide =  ImageLoader2.with(MainApp.getInstance());
                    String url = (selectOrderBean != null ? selectOrderBean.getOrderItems() : null).get(i).getPic_url();

                    // The same placeholder drawable is shown while loading and when the load
                    // fails.
                    glide.load(url)
                        .apply(new RequestOptions().placeholder(R.drawable.goods_placeholder).error(R.drawable.goods_placeholder))
                        .into(imageView);

                    mHorizontalScrollView.addView(imageView);
                }
            }


        }

        // Opens the product list of the order when the item strip is clicked
        public static final class ScrollClickListener implements OrderItemHorizontalScrollView.OnClickHorScrollListener {
            /**
             * Order and position as they were at bind time.
             */
            public final SelectOrderListResult.SelectOrderListDataBean orderBean;
            public final int position;

            @Override
            public final void onItemClick() {
                IKeyCustomerUser user = ServiceLocator.get(IKeyCustomerUser.class);
                String orderId;
                // A missing order or order id becomes an empty string, so productList always
                // receives a non-null id.
                if (orderBean == null || (orderId = orderBean.getOrder_id()) == null) {
                    orderId = "";
                }
                user.productList(orderId, position);
            }

            public ScrollClickListener(SelectOrderListResult.SelectOrderListDataBean orderBean, int position) {

                this.orderBean = orderBean;
                this.position = position;
            }
        }
    }
}

/*
 * Holds one courier row for the delivery card. It inflates the row layout, and onBind fills in the
 * name, distance and time from a deliver bean. A tap on the row becomes an onPhone call carrying
 * the courier's phone.
 */
package com.telbevik.android.cms.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.DeliveryLocationBean;
import com.telbevik.android.cms.utils.UIUtils;

public class DeliveryLocationSdkItem extends RecyclerView.ViewHolder {
    private final TextView tv_deliver_name;
    private final TextView tv_deliver_distance;
    private final TextView tv_current_time;
    private InfDeliveryLocation infDeliveryLocation;

    public DeliveryLocationSdkItem(Context context, ViewGroup root,InfDeliveryLocation inf) {
        // Inflates with the root only for layout parameters and does not attach, so the caller
        // must add itemView itself.
        super(LayoutInflater.from(context).inflate(R.layout.layout_home_page_delivery_location_item, root,false));
        this.infDeliveryLocation=inf;
        tv_deliver_name = itemView.findViewById(R.id.tv_deliver_name);
        tv_deliver_distance = itemView.findViewById(R.id.tv_deliver_distance);
        tv_current_time = itemView.findViewById(R.id.tv_current_time);
        ImageView mIv_right_arrow=itemView.findViewById(R.id.iv_right_arrow);
        mIv_right_arrow.setColorFilter(UIUtils.getColor(context,R.color.color_333333));
    }

    private void callDeliver(DeliveryLocationBean.DataBeanX.DeliverBean deliver, View v){
         infDeliveryLocation.onPhone(deliver.getPhone());
    }

    public void onBind(DeliveryLocationBean.DataBeanX.DeliverBean deliver) {
        tv_deliver_name.setText(deliver.getName());
        String distance = deliver.getDistance();
        // Strips the fixed two-character prefix when it is present, so the prefix followed by
        // "1.2km" shows as "1.2km". The distance must not be null.
        distance = distance.startsWith("距您") ? distance.substring(2) : distance;

        tv_deliver_distance.setText(distance);
        tv_current_time.setText(deliver.getTime());
        // The click listener is replaced on every bind, so a reused row always calls the most
        // recently bound courier.
        itemView.setOnClickListener(v -> callDeliver(deliver,v));
    }

    /**
     * Receives the phone number of the tapped row.
     */
    public interface InfDeliveryLocation {
        void onPhone(String phone);
    }
}

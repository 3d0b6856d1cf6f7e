/*
 * Renders a coupon list that styles each row as available or unavailable and keeps one selected
 * coupon. bindItem fills the shared texts, sets value visibility by coupon type, then delegates by
 * status. Status 1 rows get normal colors and a checkbox that shows selected when the coupon
 * equals selectedCoupon. Any other status gets disabled colors, no checkbox and an optional reason
 * row. Tapping an available row replaces the selection, redraws all rows, notifies the listener
 * and sends a tracking event.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.utils.SpanUtils;
import com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.NewCoupon;

import java.util.List;

public class CouponSelectAdapter extends CouponListDisplay<NewCoupon, CouponViewHolder<NewCoupon>> {
    /**
     * The coupon whose checkbox shows selected. It is matched with equals, so it may be null or a
     * different instance equal to a list item.
     */
    public NewCoupon selectedCoupon;
    /**
     * Compared with "1" to pick the tracking event id, so it must be non-null when an available
     * coupon is tapped.
     */
    public String pageType;
    public BaseParams callback;
    public OnCouponSelectListener listener;

    public CouponSelectAdapter(List<NewCoupon> list, NewCoupon coupon, Context context,BaseParams callback,String pageType) {
        super(list, context, callback);
        this.selectedCoupon = coupon;
        this.pageType = pageType;
        this.callback = callback;
    }

    public NewCoupon getSelectedCoupon() {
        return selectedCoupon;
    }

    public interface OnCouponSelectListener {
        void onCouponSelected(int pos, NewCoupon coupon);
    }

    public void setOnCouponSelectListener(OnCouponSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedCoupon(NewCoupon coupon) {
        this.selectedCoupon = coupon;
        // Redraws every row, so only the new coupon's checkbox stays selected.
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(int pos, CouponViewHolder<NewCoupon> holder, NewCoupon coupon) {
        holder.titleText.setText(coupon.getCoupon_name());
        holder.subtitleText.setText(coupon.getThreshold_msg() + coupon.getIgnore_pack_msg());
        // trim drops surrounding spaces, so " 20 " becomes "¥20". The range 0 to 1 passed to
        // spanSizeChange covers only the prepended sign.
        String val = "¥" + coupon.getValue().trim();
        holder.valueText.setText(SpanUtils.spanSizeChange(val, 0, 1, 0.4f));
        holder.conditionText.setText(coupon.getCondition_detail());//优惠详情

        // other coupon types leave the value visibility unchanged
        switch (coupon.getType()) {
            case 0:
                holder.valueText.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.valueText.setVisibility(View.GONE);
                break;
            case 2:
                holder.valueText.setVisibility(View.VISIBLE);
                break;
        }

        // Any status other than 1, unknown values included, gets the unavailable styling.
        if (coupon.getStatus() == 1) {//可用优惠券
            bindSelectableItem(pos, holder, coupon);
        } else {
            bindUnselectableItem(pos, holder, coupon);
        }
    }

    @Override
    public void onChildClick(int pos, DataItem<NewCoupon> item, View view) {
        NewCoupon coupon = item.getData();
        // Only taps on the whole item layout select. Other child views and unavailable coupons
        // leave the selection unchanged.
        if (view.getId() == R.id.coupon_item_layout) {
            if (coupon.getStatus() == 1) {
                // Tapping the coupon that is already selected still redraws, notifies the listener
                // and tracks again.
                selectedCoupon = coupon;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onCouponSelected(pos, coupon);
                }
                // pageType "1" sends one event id and any other value sends the other; both carry
                // the coupon id.
                if(pageType.equals("1")){
                    Tracker.track("n.116.578.0", "coupon_id:"+selectedCoupon.getCoupon_id());
                }else {
                    Tracker.track("n.28.563.0", "coupon_id:"+selectedCoupon.getCoupon_id());
                }
            }
        }
    }

    public final void bindSelectableItem(int pos, CouponViewHolder<NewCoupon> holder, NewCoupon coupon){
        holder.titleText.setTextColor(context.getResources().getColor(R.color.coupon_item_text_normal));
        holder.subtitleText.setTextColor(context.getResources().getColor(R.color.coupon_item_text_normal));

        // Without an expire string, the trimmed time window is shown in the normal expiry color.
        // With one, the expire string is shown in the price color.
        if (TextUtils.isEmpty(coupon.getExpire_str())) {
            holder.expireText.setTextColor(context.getResources().getColor(R.color.coupon_expire_text_normal));
            holder.expireText.setText(coupon.getTime_window().trim());
        }else {
            holder.expireText.setTextColor(context.getResources().getColor(R.color.good_list_price_color));
            holder.expireText.setText(coupon.getExpire_str());
        }

        holder.valueText.setTextColor(context.getResources().getColor(R.color.good_list_price_color));
        holder.conditionText.setTextColor(context.getResources().getColor(R.color.coupon_expire_text_normal));

        holder.checkBox.setVisibility(View.VISIBLE);
        holder.reasonLayout.setVisibility(View.GONE);
        // The checkbox is visible on every available row; only its selected state follows the
        // current choice.
        holder.checkBox.setSelected(selectedCoupon != null && selectedCoupon.equals(coupon));
    }

    public final void bindUnselectableItem(int pos, CouponViewHolder<NewCoupon> holder, NewCoupon coupon){
        holder.titleText.setTextColor(context.getResources().getColor(R.color.coupon_item_text_disabled));
        holder.subtitleText.setTextColor(context.getResources().getColor(R.color.coupon_item_text_disabled));
        holder.expireText.setTextColor(context.getResources().getColor(R.color.coupon_item_text_disabled));
        if (TextUtils.isEmpty(coupon.getExpire_str())) {
            holder.expireText.setText(coupon.getTime_window().trim());
        }else {
            holder.expireText.setText(coupon.getExpire_str());
        }

        holder.valueText.setTextColor(context.getResources().getColor(R.color.coupon_item_text_disabled));
        holder.conditionText.setTextColor(context.getResources().getColor(R.color.coupon_item_text_disabled));

        holder.checkBox.setVisibility(View.GONE);
        // The reason row appears only when a topic and at least one reason exist, and only the
        // first reason is shown.
        if (TextUtils.isEmpty(coupon.getReason_topic()) || coupon.getReason() == null || coupon.getReason().size() <= 0) {
            holder.reasonLayout.setVisibility(View.GONE);
        }else {
            holder.reasonLayout.setVisibility(View.VISIBLE);
            holder.reasonTopicText.setText(coupon.getReason_topic());
            holder.reasonText.setText(coupon.getReason().get(0));
        }
    }

    @Override
    public CouponViewHolder<NewCoupon> createHolder(Context context) {
        return new CouponViewHolder<>(context);
    }

    @Override
    public boolean isViewHolder(View view) {
        return view instanceof CouponViewHolder;
    }

    @Override
    public void resetHolder(CouponViewHolder<NewCoupon> holder) {
        // Returns a holder to a collapsed state: item layout hidden, expiry tag invisible but
        // still taking its space, detail and title sections gone.
        holder.hideViews(new View[]{holder.itemLayout});
        holder.expireTag.setVisibility(View.INVISIBLE);
        holder.detailLayout.setVisibility(View.GONE);
        holder.titleLayout.setVisibility(View.GONE);
    }

}

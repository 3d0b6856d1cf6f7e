/*
 * ListView adapter for one order tab: getView fills a recycled row from a MyOrderItem and builds
 * the row's sku images and action buttons. createButton is shared with OrderActionPopup, so
 * buttons in rows and in the popup look alike. Both carry the same two tags and reach the same
 * click listener, which reads the joined string tag and the order stored under R.id.item_data. The
 * list is held by reference; callers change it and then call setData again to refresh the rows.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.domain.MyOrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表的适配器：每行显示下单时间、状态、商品图、合计，以及服务端给出的操作按钮。
 * 按钮的 tag 为 "事件&订单id&提示&链接&订单状态&按钮文案"，R.id.item_data 上放该行订单，点击交给 itemActionListener；
 * 按钮超过四个时只显示前三个，再加一个没有 tag 的"更多"按钮，其余按钮在弹窗里显示。
 */
public class OrderListAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, read resource strings, convert dp values and load images.
     */
    public final Activity activity;
    public final String orderStatus;
    /**
     * Never null after the constructor, because setData replaces a null argument with an empty
     * list.
     */
    public List<MyOrderItem> orderList = new ArrayList<>();
    public final OrderListFragment fragment;
    public final View.OnClickListener itemActionListener;

    public OrderListAdapter(Activity activity, String orderStatus, List<MyOrderItem> orderList,
                            OrderListFragment fragment, View.OnClickListener itemActionListener) {
        this.activity = activity;
        this.orderStatus = orderStatus;
        this.fragment = fragment;
        this.itemActionListener = itemActionListener;
        setData(orderList);
    }

    public void setData(List<MyOrderItem> list) {
        // 与页面共用同一个集合，页面改动集合后调用这里刷新
        this.orderList = list != null ? list : new ArrayList<MyOrderItem>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public MyOrderItem getItem(int position) {
        // position must be in range; the list throws otherwise.
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; every child is rewritten below, so nothing from the
        // previous order survives.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_list, parent, false);
        }
        MyOrderItem item = getItem(position);
        TextView timeView = view.findViewById(R.id.tv_order_time);
        TextView statusView = view.findViewById(R.id.tv_order_status);
        TextView totalView = view.findViewById(R.id.tv_order_total);
        LinearLayout imgLayout = view.findViewById(R.id.ll_order_sku_imgs);
        LinearLayout buttonLayout = view.findViewById(R.id.ll_order_buttons);

        timeView.setText(item.getTime_column());
        statusView.setText(item.getOrder_status_name());
        statusView.setTextColor(item.getOrder_status_color());
        totalView.setText(activity.getString(R.string.order_list_total, item.getSku_num(), item.getTotal_price()));

        // Cleared first because a recycled row still holds the previous order's images.
        imgLayout.removeAllViews();
        if (item.sku_img != null) {
            // 56dp squares with a 4dp right gap, one ImageView per sku image and no cap on the
            // count.
            int size = DensityUtils2.dpToPx(activity, 56.0F);
            for (MyOrderItem.SkuImg img : item.sku_img) {
                ImageView imageView = new ImageView(activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.rightMargin = DensityUtils2.dpToPx(activity, 4.0F);
                imgLayout.addView(imageView, lp);
                ImageLoader2.with(activity).load(img.getUrl()).into(imageView);
            }
        }

        // Cleared for the same reason: a recycled row still has the previous order's buttons.
        buttonLayout.removeAllViews();
        List<MyOrderItem.ButtonComponents> buttons = item.getComponents() != null ? item.getComponents().getButton() : null;
        if (buttons != null) {
            // Up to four buttons show in full. With five buttons A to E, the row shows "more"
            // followed by A, B and C; D and E are reachable only through the popup, which lists
            // all five.
            int shown = buttons.size() > 4 ? 3 : buttons.size();
            if (buttons.size() > 4) {
                // "更多"按钮没有 tag，放在最左边
                TextView more = createButton(activity, item, null, itemActionListener);
                more.setText(R.string.order_list_more);
                buttonLayout.addView(more);
            }
            for (int i = 0; i < shown; i++) {
                buttonLayout.addView(createButton(activity, item, buttons.get(i), itemActionListener));
            }
        }
        return view;
    }

    /**
     * 生成一个操作按钮；button 为 null 时是"更多"按钮（没有 tag）
     */
    public static TextView createButton(Activity activity, MyOrderItem item, MyOrderItem.ButtonComponents button,
                                        View.OnClickListener listener) {
        // Every button gets 10dp horizontal and 5dp vertical padding, an 8dp left margin, a 14dp
        // corner radius and a 1px border.
        TextView textView = new TextView(activity);
        int padH = DensityUtils2.dpToPx(activity, 10.0F);
        int padV = DensityUtils2.dpToPx(activity, 5.0F);
        textView.setPadding(padH, padV, padH, padV);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtils2.dpToPx(activity, 8.0F);
        textView.setLayoutParams(lp);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DensityUtils2.dpToPx(activity, 14.0F));
        if (button != null) {
            textView.setText(button.getText());
            // Colours come from the component as ints and are applied directly.
            textView.setTextColor(button.getFontColor());
            bg.setColor(button.getBgColor());
            bg.setStroke(1, button.getBorderColor());
            // Six fields in a fixed order; the listener reads them back by splitting on '&'. A
            // field that itself contains '&' shifts every later field.
            textView.setTag(join(button.getId(), item.getOrder_id(), button.getMsg(), button.getUrl(),
                    item.getView_order_status(), button.getText()));
        } else {
            // A neutral grey border and no text; the caller sets the label.
            bg.setStroke(1, android.graphics.Color.parseColor("#cccccc"));
        }
        textView.setBackground(bg);
        // A keyed tag, separate from the plain tag above, so the listener can read both from the
        // clicked view.
        textView.setTag(R.id.item_data, item);
        textView.setOnClickListener(listener);
        return textView;
    }

    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append('&');
            }
            // Nulls become empty strings so field positions stay fixed: join("pay", "42", null,
            // "u") gives "pay&42&&u", and no parts gives "".
            sb.append(parts[i] == null ? "" : parts[i]);
        }
        return sb.toString();
    }
}

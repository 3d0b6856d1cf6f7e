/*
 * Bottom sheet with two uses, chosen by the newInstance arguments: picking one pay way for each
 * goods group, or showing the pay amounts of a submitted order. onCreate reads payWays and
 * orderResult from the arguments. onCreateDialog builds the views through initViews, puts them in
 * a BottomSheetDialog and sizes the sheet to three quarters of the screen. PayWayAdapter writes
 * each radio choice into the is_default flags of the payWays list itself, and the pay button hands
 * that same list to OnConfirmListener. OrderAmountAdapter lists the order's amounts, and
 * GoodsImageAdapter fills each group's image strip.
 */
package com.telbevik.keycustomer;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telbevik.keycustomer.ui.order.settlement.bean.OrderResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;

import java.io.Serializable;
import java.util.List;

public class PayWaysDialog extends BottomSheetDialogFragment {

    /**
     * The tracking event keys sent below all start with "n.3686", the page id given here.
     */
    public PageInfo tracker = new PageInfo(3686, "https://app.example/tally", false);
    /**
     * These views are found in contentView by initViews and stay null until onCreateDialog has
     * run; setupPayWays and setupPaidAmount need them set.
     */
    public FrameLayout         container;
    public RecyclerView        recyclerView;
    public TextView            titleView;
    public TextView            payAmountView;
    /**
     * Holds whatever ListUtils2.safeCopy returned in onCreate; PayWayAdapter edits this same list
     * object, and the pay button passes it to the listener.
     */
    public List<SettleResult.GoodsPayWaysItemInfo> payWays;
    /**
     * Set only from the order_result argument; when non-null it decides the title and the list
     * shown.
     */
    public OrderResult         orderResult;
    /**
     * Read at click time, so it can be set before or after the sheet is shown.
     */
    public OnConfirmListener listener;

    /**
     * dialog, contentView and behavior are assigned by onCreateDialog and initViews, once for each
     * created dialog.
     */
    public BottomSheetDialog dialog;
    public View                contentView;
    public BottomSheetBehavior behavior;

    /**
     * The list is cast to Serializable, so it must be a Serializable implementation such as
     * ArrayList or this throws ClassCastException. Either argument may be null; onCreate then
     * leaves that field null.
     */
    public static PayWaysDialog newInstance(List<SettleResult.GoodsPayWaysItemInfo> payWayItems, OrderResult orderResult) {
        // Example: a pay-way list with a null order result gives the pay-way mode; a null list
        // with an order result gives the order-amount mode.
        PayWaysDialog dialog = new PayWaysDialog();
        Bundle            args   = new Bundle();
        args.putSerializable("goods_pay_ways_items", (Serializable) payWayItems);
        args.putSerializable("order_result", orderResult);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Each call inflates a fresh content view and creates a new dialog and behavior.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must come before setContentView, which needs contentView. It reads payWays and
        // orderResult, so it relies on onCreate having run first, as DialogFragment does before
        // onCreateDialog.
        initViews();
        // BottomSheetDialogFragment's own onCreateDialog returns a BottomSheetDialog, which is why
        // this cast holds.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setContentView(contentView);
        // The content view's parent exists only after setContentView, so this call cannot move
        // above it.
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Deferred until the container is attached, so its layout params exist. Example: a 1920 px
        // screen gives a peek height and container height of 1920 * 3 / 4 = 1440 px. The cast
        // holds only while the container's parent in the layout is a FrameLayout.
        container.post(new Runnable() {
            @Override
            public void run() {
                // Peek height and container height get the same value, so the collapsed sheet
                // already shows the whole container.
                behavior.setPeekHeight(ViewUtils2.getScreenHeight() * 3 / 4);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
                params.height = ViewUtils2.getScreenHeight() * 3 / 4;
                container.setLayoutParams(params);
            }
        });
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments survive recreation, so a recreated sheet reads both values again here.
        super.onCreate(savedInstanceState);
        // A missing argument leaves its field null, and initViews then skips that section.
        if (getArguments() != null) {
            if ((getArguments().getSerializable("goods_pay_ways_items")) != null) {
                // The cast to List fails with ClassCastException if a different Serializable was
                // stored under this key; element types are not checked here.
                List<SettleResult.GoodsPayWaysItemInfo> originPayWaysItems = (List<SettleResult.GoodsPayWaysItemInfo>) getArguments().getSerializable("goods_pay_ways_items");
                if (originPayWaysItems != null) {
                    payWays = ListUtils2.safeCopy(originPayWaysItems);
                }
            }

            if (getArguments().getSerializable("order_result") != null) {
                // Throws ClassCastException if anything other than an OrderResult is stored under
                // the key.
                orderResult = (OrderResult) getArguments().getSerializable("order_result");
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("onDestroyView", "onDestroyView");

        // After this, a view rebuilt without a new onCreate finds both fields null and sets no
        // title or adapter.
        payWays = null;
        orderResult = null;
    }

    /**
     * payWays must be non-null, since the adapter calls size() on it.
     */
    public final void setupPayWays() {
        // A new adapter is created on each call, so it shows whatever payWays holds at that
        // moment.
        PayWayAdapter adapter = new PayWayAdapter(payWays);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only the first entry with pay_val 2 sets the button text. With no such entry, the button
     * keeps its layout text.
     */
    public final void setupPaidAmount() {
        // orderResult itself must be non-null, which initViews checks before calling; a null data
        // object or amount list leaves the view unchanged.
        if (orderResult.getData() != null && orderResult.getData().getOrder_pay_amounts() != null) {
            OrderAmountAdapter adapter = new OrderAmountAdapter(orderResult.getData().getOrder_pay_amounts());
            recyclerView.setAdapter(adapter);

            for (OrderResult.OrderPayAmounts amounts : orderResult.getData().getOrder_pay_amounts()) {
                if (amounts.getPay_val() == 2) {
                    // Example: a pay_amount of 88.00 on a pay_val 2 entry makes the button read
                    // 去支付88.00.
                    payAmountView.setText("去支付" + amounts.getPay_amount());
                    break;
                }
            }
        }

    }

    /**
     * Creates every view reference that setupPayWays and setupPaidAmount use, so it must run
     * before them; it calls them itself at its end.
     */
    public final void initViews() {
        // Inflated with no parent, so the root's XML layout parameters are dropped and
        // setContentView lays it out with defaults.
        contentView = View.inflate(getContext(), R.layout.layout_pay_way_bottom_sheet, null);
        container = contentView.findViewById(R.id.container);
        titleView = contentView.findViewById(R.id.title);
        TextView closeView = contentView.findViewById(R.id.close_icon);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A vertical list; the same recyclerView later shows either pay ways or order amounts.
        recyclerView.setLayoutManager(layoutManager);
        payAmountView = contentView.findViewById(R.id.pay_amount);
        // The tracking event is sent only when a listener is set. The listener receives the same
        // list whose is_default flags the radio handlers edit.
        payAmountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The list passed on carries the user's radio picks in its is_default flags,
                    // and nothing here closes the sheet after the call.
                    listener.onConfirm(payWays);
                    // The event is sent after the listener returns, so an exception thrown by the
                    // listener skips it.
                    EventBuilder eb = tracker.getEventBuilder();
                    eb.setEventKey("n.3686.6896.0");
                    eb.send();
                }
            }
        });

        // Order matters: when both fields are set, the order branch runs last. Its title
        // overwrites this one, and its adapter replaces the pay-way adapter on the shared
        // recyclerView.
        if (payWays != null) {
            titleView.setText("支付方式");
            setupPayWays();
        }

        if (orderResult != null) {
            titleView.setText("订单提交成功");
            setupPaidAmount();
        }

    }

    /**
     * Replaces any earlier listener; null makes the pay button do nothing.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setDialogCancelable(boolean cancelable) {
        // DialogFragment.setCancelable(false) stops Back and outside taps from closing the sheet.
        setCancelable(cancelable);
    }

    public void showDialog(FragmentManager manager, String tag) {
        // Commits a fragment transaction, so calling it after the host has saved its state throws
        // IllegalStateException.
        show(manager, tag);
    }

    public void dismissDialog() {
        // isAdded skips a sheet that was never shown or is already gone; allowing state loss lets
        // the dismissal run after the host has saved its state.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }


    /**
     * Inner class, so it can use the dialog's tracker and getContext; its list is the same object
     * as the dialog's payWays.
     */
    public class PayWayAdapter extends RecyclerView.Adapter<PayWayAdapter.PayWayViewHolder> {

        public List<SettleResult.GoodsPayWaysItemInfo> payWays;

        public PayWayAdapter(List<SettleResult.GoodsPayWaysItemInfo> payWays) {
            this.payWays = payWays;
        }

        @Override
        public PayWayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_way_item, parent, false);
            return new PayWayViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PayWayViewHolder holder, final int position) {

            // The listener is installed before the setChecked calls below, so binding a row can
            // fire it, rewriting is_default and sending a tracking event.
            holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final int      adapterPosition;
                    // Reads the holder's current position at click time, not the bound position,
                    // which goes stale if rows move.
                    adapterPosition = holder.getAdapterPosition();
                    // NO_POSITION comes back while the row is being removed or before layout has
                    // caught up, so the change is dropped then.
                    if (adapterPosition == RecyclerView.NO_POSITION || payWays.get(adapterPosition).getPay_ways() == null) {
                        return;
                    }
                    getActivity();

                    switch (checkedId) {
                        case R.id.first:
                            // Radio first maps to value 1, second to 2 and third to 3. The
                            // matching entry gets is_default 1 and every other entry gets 0, so a
                            // row has at most one default. Like binding, this skips a row whose
                            // getPay_ways() is null.
                            for (int i = 0; i < payWays.get(adapterPosition).getPay_ways().size(); i++) {
                                if (1 == payWays.get(adapterPosition).getPay_ways().get(i).getValue()) {
                                    payWays.get(adapterPosition).getPay_ways().get(i).setIs_default(1);
                                } else {
                                    payWays.get(adapterPosition).getPay_ways().get(i).setIs_default(0);
                                }
                            }

                            // Each radio sends its own event key, always after the flags have been
                            // rewritten.
                            EventBuilder eb = tracker.getEventBuilder();
                            eb.setEventKey("n.3686.6893.0");
                            eb.send();
                            break;
                        case R.id.second:
                            // Example: entries with values 1, 2 and 3 become is_default 0, 1 and 0
                            // when the second radio is checked.
                            for (int i = 0; i < payWays.get(adapterPosition).getPay_ways().size(); i++) {
                                if (2 == payWays.get(adapterPosition).getPay_ways().get(i).getValue()) {
                                    payWays.get(adapterPosition).getPay_ways().get(i).setIs_default(1);
                                } else {
                                    payWays.get(adapterPosition).getPay_ways().get(i).setIs_default(0);
                                }
                            }

                            EventBuilder eb1 = tracker.getEventBuilder();
                            eb1.setEventKey("n.3686.6894.0");
                            eb1.send();
                            break;
                        case R.id.third:
                            for (int i = 0; i < payWays.get(adapterPosition).getPay_ways().size(); i++) {
                                if (3 == payWays.get(adapterPosition).getPay_ways().get(i).getValue()) {
                                    payWays.get(adapterPosition).getPay_ways().get(i).setIs_default(1);
                                } else {
                                    payWays.get(adapterPosition).getPay_ways().get(i).setIs_default(0);
                                }
                            }

                            EventBuilder eb2 = tracker.getEventBuilder();
                            eb2.setEventKey("n.3686.6895.0");
                            eb2.send();
                            break;
                        // Any other id, such as -1 when the group's check is cleared, leaves both
                        // the flags and tracking untouched.
                        default:
                            break;
                    }
                }
            });

            // Values 3, 2 and 1 drive the third, second and first radios. A radio is checked when
            // is_default is 1 and enabled only when status is 1. Other values are ignored.
            if (payWays.get(position).getPay_ways() != null) {
                // Example: an entry with value 2, is_default 1 and status 0 checks the second
                // radio but disables it, so it shows as chosen yet cannot be tapped.
                for (int i = 0; i < payWays.get(position).getPay_ways().size(); i++) {
                    if (3 == payWays.get(position).getPay_ways().get(i).getValue()) {
                        holder.thirdRadio.setChecked(1 == payWays.get(position).getPay_ways().get(i).getIs_default());
                        holder.thirdRadio.setEnabled(1 == payWays.get(position).getPay_ways().get(i).getStatus());
                    } else if (2 == payWays.get(position).getPay_ways().get(i).getValue()) {
                        holder.secondRadio.setChecked(1 == payWays.get(position).getPay_ways().get(i).getIs_default());
                        holder.secondRadio.setEnabled(1 == payWays.get(position).getPay_ways().get(i).getStatus());
                    } else if (1 == payWays.get(position).getPay_ways().get(i).getValue()) {
                        holder.firstRadio.setChecked(1 == payWays.get(position).getPay_ways().get(i).getIs_default());
                        holder.firstRadio.setEnabled(1 == payWays.get(position).getPay_ways().get(i).getStatus());
                    }
                }
            }

            // Goods images appear in a horizontal strip, attached only when the row has at least
            // one good.
            if (payWays.get(position).getGood_list() != null && payWays.get(position).getGood_list().size() > 0) {
                // A new adapter and layout manager are built on every bind of this row.
                GoodsImageAdapter adapter = new GoodsImageAdapter(payWays.get(position).getGood_list());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                // Each good's image sits beside the previous one in a single scrolling row.
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.recyclerView.setLayoutManager(layoutManager);
                holder.recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public int getItemCount() {
            return payWays.size();
        }

        /**
         * Views are looked up once when the row is created and reused on every rebind.
         */
        public class PayWayViewHolder extends RecyclerView.ViewHolder {

            public RecyclerView recyclerView;
            public RadioGroup   radioGroup;
            public RadioButton  secondRadio;
            public RadioButton  firstRadio;
            public RadioButton  thirdRadio;

            public PayWayViewHolder(View itemView) {
                super(itemView);
                recyclerView = itemView.findViewById(R.id.recycler_view);
                // The group listener set in onBindViewHolder replaces the previous one on each
                // bind, so a reused row never keeps two.
                radioGroup = itemView.findViewById(R.id.radio_group);
                secondRadio = itemView.findViewById(R.id.second);
                firstRadio = itemView.findViewById(R.id.first);
                thirdRadio = itemView.findViewById(R.id.third);
            }
        }
    }

    /**
     * Gets the whole pay-way list, with is_default marking each row's chosen way.
     */
    public interface OnConfirmListener {
        void onConfirm(List<SettleResult.GoodsPayWaysItemInfo> payWays);
    }

    /**
     * Inner adapter that shows one image per good, in list order, with Glide request options
     * applied through ImageLoader2.
     */
    public class GoodsImageAdapter extends RecyclerView.Adapter<GoodsImageAdapter.GoodsImageViewHolder> {

        public List<SettleResult.GoodListInfo> goods;

        public GoodsImageAdapter(List<SettleResult.GoodListInfo> goods) {
            this.goods = goods;
        }

        @Override
        public GoodsImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item itself, using parent only
            // for layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_image, parent, false);
            return new GoodsImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GoodsImageViewHolder holder, int position) {
            // Placeholder and error use the same drawable, so a failed load looks the same as one
            // still loading.
            ImageLoader2.with(holder.itemView)
                    .load(goods.get(position).getPic())
                    .apply(new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.nc_default_goods_image_30)
                    .error(R.drawable.nc_default_goods_image_30))
                    .into(holder.imageView);
        }

        @Override
        public int getItemCount() {
            // goods is non-empty whenever this adapter is attached, since the row checks the size
            // before creating it.
            return goods.size();
        }

        public class GoodsImageViewHolder extends RecyclerView.ViewHolder {

            public ImageView imageView;

            public GoodsImageViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.image);
            }
        }
    }

    /**
     * Inner adapter for the order mode: one row per pay amount, showing its way, amount and
     * description, with the description in its own colour.
     */
    public class OrderAmountAdapter extends RecyclerView.Adapter<OrderAmountAdapter.AmountViewHolder> {

        public List<OrderResult.OrderPayAmounts> amounts;

        public OrderAmountAdapter(List<OrderResult.OrderPayAmounts> amounts) {
            this.amounts = amounts;
        }

        @Override
        public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_way, parent, false);
            return new AmountViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AmountViewHolder holder, int position) {
            // Each of the three texts comes straight from the same list entry; nothing is
            // formatted here.
            holder.payWayText.setText(amounts.get(position).getPay_way());
            holder.amountText.setText(amounts.get(position).getPay_amount());
            holder.descText.setText(amounts.get(position).getDesc());
            // Color.parseColor throws IllegalArgumentException for an unknown color, so font_color
            // must be a form it accepts, such as "#RRGGBB".
            holder.descText.setTextColor(Color.parseColor(amounts.get(position).getFont_color()));
        }

        @Override
        public int getItemCount() {
            return amounts.size();
        }

        public class AmountViewHolder extends RecyclerView.ViewHolder {

            public TextView payWayText;
            public TextView amountText;
            public TextView descText;

            /**
             * Looked up once per created row, then reused on every rebind.
             */
            public AmountViewHolder(View itemView) {
                super(itemView);
                payWayText = itemView.findViewById(R.id.pay_way);
                amountText = itemView.findViewById(R.id.pay_value);
                descText = itemView.findViewById(R.id.pay_desc);
            }
        }
    }
}

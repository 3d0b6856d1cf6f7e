/*
 * Binds one market goods bean to a list item that shows between one and four products in one of
 * four fixed layouts. The adapter first calls createViewHolder, which looks up every style
 * container and product view once. It then calls bindViewHolder, which runs bindView. bindView
 * checks that the Activity is still alive, passes the current click listener to every product
 * view, sets margins scaled to the screen, and picks a layout from the number of entries in the
 * bean's data. Each product view's initData receives the show type, the bean and its own index
 * into that data.
 */
package com.telbevik.android.cms.item;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.MarketGoodsBean;
import com.telbevik.android.cms.utils.ArithUtils;
import com.telbevik.android.cms.utils.HolderImageDrawEngine;
import com.telbevik.android.cms.utils.UIUtils;
import com.telbevik.android.cms.view.SingleChannelFourSsuView;
import com.telbevik.android.cms.view.SingleChannelOneSsuView;
import com.telbevik.android.cms.view.SingleChannelTwoSsuView;
import com.telbevik.keycustomer.BaseViewHolder;
import com.telbevik.keycustomer.ItemMarker;
import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.AdapterItem;
import com.telbevik.keycustomer.AdapterItem2;

import java.util.List;
import java.util.Map;

public class ChannelCombinationItem extends AdapterItem<ChannelCombinationItem.CombinationViewHolder> implements ItemMarker {
    private Context mContext;
    /**
     * This is the bean drawn on every bind. It stays null with the one-argument constructor, and
     * then bindView returns without touching the views.
     */
    private MarketGoodsBean marketGoodsBean;//数据

    /**
     * The product views receive this callback through setlistener. This class never calls either
     * method itself.
     */
    public interface MarketItemClickListener {
        /**
         * item 曝光监听
         * @param marketGoodsBean 该item的数据
         * @param dataBeanX 该item的角标信息
         */
        void onMarketItemExposureListener(MarketGoodsBean marketGoodsBean, MarketGoodsBean.DataBeanXX.DataBeanX.TickerInfoBeanX dataBeanX);

        /**
         * 点击事件监听
         * @param pos 位置下标
         * @param layoutName 布局名称
         * @param maps 商品的基础信息
         * @param marketGoodsBean 该item的数据
         */
        void newClickEventBuilder(int pos, String layoutName, Map<String,Object> maps,MarketGoodsBean marketGoodsBean);

    }

    /**
     * This is read on each bind, not when it is set. A listener set after a bind reaches the
     * product views only on the next bind.
     */
    private MarketItemClickListener marketItemClickListener;
    /**
     * Holds the holder from the latest bind that passed the guard in bindView. setlistener reads
     * its views from here.
     */
    private CombinationViewHolder holder;
    /**
     * Holds the result of the latest getShowType. It is 1 until the first bind, and 0 means every
     * layout is hidden.
     */
    private int showType = 1;

    public ChannelCombinationItem(Context mContext) {
        this.mContext = mContext;
    }

    public void setMarketItemClickListener(MarketItemClickListener marketItemClickListener) {
        this.marketItemClickListener = marketItemClickListener;
    }

    /**
     * This is the constructor to use when the item should draw something, since bindView needs a
     * non-null bean.
     */
    public ChannelCombinationItem(Context mContext, MarketGoodsBean marketGoodsBean) {
        this.mContext = mContext;
        this.marketGoodsBean = marketGoodsBean;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_cms_channel_combination;
    }

    /**
     * Two items are equal only when they are the same instance, even if they hold the same bean.
     * hashCode is left as Object's, which keeps it consistent with equals.
     */
    @Override
    public boolean equals(Object obj) {
        return obj == this;
    }

    /**
     * 绑定数据到 item view，在item 显示位置显示时
     * @param holder ViewHolder
     * @param bean {@link MarketGoodsBean}
     */
    private void bindView(CombinationViewHolder holder, final MarketGoodsBean bean) {
        // mContext is cast to Activity, so it must be one. If the activity is destroyed or
        // finishing, or the holder or bean is null, the whole bind is skipped. The views then keep
        // whatever an earlier bind left in them.
        if (null != mContext && isValidContext((Activity) mContext) && null != holder && null != bean) {
            this.holder = holder;
            setlistener();
        } else {
            return;
        }
        bean.getStyle();
        // Margins scale with screen width on a 375-wide design, e.g. on a 1080 px wide screen the
        // top margin is 1080*6/375 = 17.28 and left and right are 28.8, with bottom 0. The
        // argument order follows HolderImageDrawEngine.setMargins.
        HolderImageDrawEngine.setMargins(holder.containerView, ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), 6, 375), ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), 10, 375), ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), 10, 375), ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), 0, 375));
        // The switch must show exactly one container and hide the rest, because a recycled holder
        // may still show the layout from its previous bean.
        showType = getShowType(bean);
        switch (showType) {
            // One product goes to the single four-ssu view at data index 0.
            case 1:
                holder.style1View.setVisibility(View.VISIBLE);
                holder.style2View.setVisibility(View.GONE);
                holder.style3View.setVisibility(View.GONE);
                holder.style4View.setVisibility(View.GONE);
                holder.singleChannelFourSsuView.initData(1, bean, 0);
                break;
            // Two products go to two two-ssu views, at indices 0 and 1.
            case 2:
                holder.style1View.setVisibility(View.GONE);
                holder.style2View.setVisibility(View.VISIBLE);
                holder.style3View.setVisibility(View.GONE);
                holder.style4View.setVisibility(View.GONE);
                holder.singleChannelTwoSsuView1.initData(2, bean, 0);
                holder.singleChannelTwoSsuView2.initData(2, bean, 1);
                break;
            // Three products make style4View visible, not style3View. Two one-ssu views take
            // indices 0 and 1, and a two-ssu view takes index 2.
            case 3:
                holder.style1View.setVisibility(View.GONE);
                holder.style2View.setVisibility(View.GONE);
                holder.style3View.setVisibility(View.GONE);
                holder.style4View.setVisibility(View.VISIBLE);

                holder.singleChannelOneSsuView01.initData(3, bean, 0);
                holder.singleChannelOneSsuView02.initData(3, bean, 1);
                holder.singleChannelTwoSsuView03.initData(3, bean, 2);
                break;
            // Four products make style3View visible, with four one-ssu views at indices 0 to 3.
            case 4:
                holder.style1View.setVisibility(View.GONE);
                holder.style2View.setVisibility(View.GONE);
                holder.style3View.setVisibility(View.VISIBLE);
                holder.style4View.setVisibility(View.GONE);

                holder.singleChannelOneSsuView1.initData(4, bean, 0);
                holder.singleChannelOneSsuView2.initData(4, bean, 1);
                holder.singleChannelOneSsuView3.initData(4, bean, 2);
                holder.singleChannelOneSsuView4.initData(4, bean, 3);
                break;
            // Show type 0 covers null data, an empty list and more than four entries. It hides all
            // four containers and leaves only the margined frame.
            default:
                holder.style1View.setVisibility(View.GONE);
                holder.style2View.setVisibility(View.GONE);
                holder.style3View.setVisibility(View.GONE);
                holder.style4View.setVisibility(View.GONE);
                break;
            }
        }

    //根据商品数量来布局(0:隐藏，1~4：对应数量的sku)
    private int getShowType(final MarketGoodsBean bean) {
        if (bean.getData()==null) {
            return 0;
        }
        int skuShowNUm = bean.getData().size();
        int style = 0;
        switch (skuShowNUm) {
            case 1:
                style = 1;
                break;
            case 2:
                style = 2;
                break;
            case 3:
                style = 3;
                break;
            case  4:
                style = 4;
                break;
            default:
                style = 0;
                break;
        }
        return style;
    }

    /**
     * The activity counts as usable only if it is neither destroyed nor finishing.
     */
    private boolean isValidContext(Activity c) {
        return !(c.isDestroyed() || c.isFinishing());
    }

    /**
     * Every product view gets the listener, even one inside a hidden style, so a reused holder is
     * ready whatever count it shows next. Each view is checked for null because findViewById
     * returns null when the layout lacks that id. The listener itself may be null.
     */
    private void setlistener() {
        if(this.holder!=null) {
            if (this.holder.style1View != null) {
                if (this.holder.singleChannelFourSsuView != null) {
                    this.holder.singleChannelFourSsuView.setMarketItemClickListener(marketItemClickListener);
                }
            }

            if (this.holder.style2View != null) {
                if (this.holder.singleChannelTwoSsuView1 != null) {
                    this.holder.singleChannelTwoSsuView1.setMarketItemClickListener(marketItemClickListener);
                }
                if (this.holder.singleChannelTwoSsuView2 != null) {
                    this.holder.singleChannelTwoSsuView2.setMarketItemClickListener(marketItemClickListener);
                }
            }

            if (this.holder.style3View != null) {
                if (this.holder.singleChannelOneSsuView1 != null) {
                    this.holder.singleChannelOneSsuView1.setMarketItemClickListener(marketItemClickListener);
                }
                if (this.holder.singleChannelOneSsuView2 != null) {
                    this.holder.singleChannelOneSsuView2.setMarketItemClickListener(marketItemClickListener);
                }

                if (this.holder.singleChannelOneSsuView3 != null) {
                    this.holder.singleChannelOneSsuView3.setMarketItemClickListener(marketItemClickListener);
                }
                if (this.holder.singleChannelOneSsuView4 != null) {
                    this.holder.singleChannelOneSsuView4.setMarketItemClickListener(marketItemClickListener);
                }
            }

            if (this.holder.style4View != null) {
                if (this.holder.singleChannelOneSsuView01 != null) {
                    this.holder.singleChannelOneSsuView01.setMarketItemClickListener(marketItemClickListener);
                }
                if (this.holder.singleChannelOneSsuView02 != null) {
                    this.holder.singleChannelOneSsuView02.setMarketItemClickListener(marketItemClickListener);
                }

                if (this.holder.singleChannelTwoSsuView03 != null) {
                    this.holder.singleChannelTwoSsuView03.setMarketItemClickListener(marketItemClickListener);
                }


            }
        }
    }

    @Override
    public CombinationViewHolder createViewHolder(View itemView, ItemAdapter<AdapterItem2> adapter) {
        // A new holder is made for each inflated item view and does all its view lookups once in
        // its constructor.
        return new CombinationViewHolder(itemView, adapter);
    }

    /**
     * The position and payloads are ignored. Every call redraws the whole item from
     * marketGoodsBean.
     */
    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, CombinationViewHolder holder, int position, List<Object> payloads) {
        bindView(holder,marketGoodsBean);
    }

    /**
     * 自定义ViewHolder
     */
    public class CombinationViewHolder extends BaseViewHolder {
        /**
         * Fields ending in 1 to 4 belong to style3View, and fields ending in 01 to 03 belong to
         * style4View. This matches the order of the lookups below.
         */
        private SingleChannelFourSsuView singleChannelFourSsuView;
        private SingleChannelTwoSsuView singleChannelTwoSsuView1;
        private SingleChannelTwoSsuView singleChannelTwoSsuView2;
        private SingleChannelOneSsuView singleChannelOneSsuView1;
        private SingleChannelOneSsuView singleChannelOneSsuView2;
        private SingleChannelOneSsuView singleChannelOneSsuView3;
        private SingleChannelOneSsuView singleChannelOneSsuView4;
        private SingleChannelOneSsuView singleChannelOneSsuView01;
        private SingleChannelOneSsuView singleChannelOneSsuView02;
        private SingleChannelTwoSsuView singleChannelTwoSsuView03;

        private LinearLayout style1View;
        private LinearLayout style2View;
        private LinearLayout style3View;
        private LinearLayout style4View;
        private FrameLayout containerView;

        /**
         * If an id is missing from the layout, its field is null. setlistener copes with this, but
         * bindView calls setVisibility and initData on these fields directly.
         */
        public CombinationViewHolder(View itemView, ItemAdapter adapter) {
            super(itemView, adapter);
            containerView = itemView.findViewById(R.id.container);
            style1View = itemView.findViewById(R.id.style1View);
            singleChannelFourSsuView = itemView.findViewById(R.id.singleChannelFourSsuView);
            style2View = itemView.findViewById(R.id.style2View);
            singleChannelTwoSsuView1 = itemView.findViewById(R.id.singleChannelTwoSsuView1);
            singleChannelTwoSsuView2 = itemView.findViewById(R.id.singleChannelTwoSsuView2);
            style3View = itemView.findViewById(R.id.style3View);
            singleChannelOneSsuView1 = itemView.findViewById(R.id.singleChannelOneSsuView1);
            singleChannelOneSsuView2 = itemView.findViewById(R.id.singleChannelOneSsuView2);
            singleChannelOneSsuView3 = itemView.findViewById(R.id.singleChannelOneSsuView3);
            singleChannelOneSsuView4 = itemView.findViewById(R.id.singleChannelOneSsuView4);

            style4View = itemView.findViewById(R.id.style4View);

            singleChannelOneSsuView01 = itemView.findViewById(R.id.singleChannelOneSsuView01);
            singleChannelOneSsuView02 = itemView.findViewById(R.id.singleChannelOneSsuView02);
            singleChannelTwoSsuView03 = itemView.findViewById(R.id.singleChannelTwoSsuView03);


        }
    }

    /**
     * Attach and detach add nothing here and only pass to the base class.
     */
    @Override
    public void onViewAttached(ItemAdapter<AdapterItem2> adapter, CombinationViewHolder holder, int position) {
        super.onViewAttached(adapter, holder, position);
    }

    @Override
    public void onViewDetached(ItemAdapter<AdapterItem2> adapter, CombinationViewHolder holder, int position) {
        super.onViewDetached(adapter, holder, position);
    }

}

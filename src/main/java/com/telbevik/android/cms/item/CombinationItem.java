/*
 * Renders one list block that combines a banner, a seckill panel and a goods panel from a
 * CombinationBean, choosing one of two layouts by which parts the bean holds. bindViewHolder
 * stores the holder in mHolder and then calls bindView, which wires the stored listeners, applies
 * width-scaled margins and switches view visibility by showType. The lifecycle callbacks, the
 * attach and detach hooks and the public seckill actions all act through mHolder, so each does
 * nothing until a first bind has happened.
 */
package com.telbevik.android.cms.item;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.CombinationBean;
import com.telbevik.android.cms.bean.SeckillFlexibleItemBean;
import com.telbevik.android.cms.callback.SeckillDealCallback;
import com.telbevik.android.cms.callback.SeckillFlexibleItemInface;
import com.telbevik.android.cms.utils.ArithUtils;
import com.telbevik.android.cms.utils.HolderImageDrawEngine;
import com.telbevik.android.cms.utils.UIUtils;
import com.telbevik.android.cms.view.BannerView;
import com.telbevik.android.cms.view.CMSTodayMustBuyView;
import com.telbevik.android.cms.view.SeckillPlatformView;
import com.telbevik.keycustomer.AdapterItem;
import com.telbevik.keycustomer.BaseViewHolder;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.ItemAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.List;

/**
 * The ON_START, ON_RESUME and ON_STOP methods run only while this item is registered as an
 * observer on some Lifecycle. SeckillDealCallback brings in nextBean.
 */
public class CombinationItem extends AdapterItem<CombinationItem.CombinationViewHolder> implements LifecycleObserver, SeckillDealCallback {

    private Context mContext;
    /**
     * Set again on every bind from getShowType, and read later by removeeckill to learn which
     * layout is live; before the first bind it stays at 1.
     */
    private int showType = 1;

    private SeckillFlexibleItemInface seckillFlexibleItemInface;
    private CMSTodayMustBuyView.MarketItemClickListener marketItemClickListener;
    private BannerView.OnBannerItemListener bannerItemListener;
    /**
     * Holder from the most recent bindViewHolder, shared by every method below.
     */
    private CombinationViewHolder mHolder;

    public CombinationBean combinationBean;

    public CombinationItem(Context context) {
        this.mContext = context;
    }

    public CombinationItem(Context mContext, CombinationBean bean) {
        super();
        this.mContext = mContext;
        this.combinationBean = bean;
    }

    /**
     * mContext must be an Activity, or the cast throws; when that Activity is destroyed or
     * finishing the bind is skipped and the views keep their previous state.
     */
    private void bindView(final CombinationViewHolder holder, final CombinationBean bean) {
        if (mContext == null || !isValidContext((Activity) mContext))
            return;
        if (holder == null || bean == null)
            return;

        // setlistener reads mHolder rather than the holder parameter, which works only because
        // bindViewHolder assigns mHolder before calling here.
        setlistener();

        // Each margin comes from ArithUtils applied to the window width, one of the figures 6, 12,
        // 12 and 0, and 375, so margins follow screen width; the argument order is whatever
        // HolderImageDrawEngine.setMargins defines.
        HolderImageDrawEngine.setMargins(holder.containerView, ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), 6, 375),
                ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), 12, 375), ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), 12, 375),
                ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), 0, 375));

        // Kept in the field, not a local, so that removeeckill can later tell which layout and
        // which seckill view are showing.
        showType = getShowType(bean);
        switch (showType) {
            // The first initData argument differs per case: 2 with a seckill panel, 1 for the
            // banner layout without one, 0 for the plain layout without one. removeeckill reuses 1
            // and 0, so change these values together.
            case 1:
                //有banner图，有秒杀，有商品
                holder.style1View.setVisibility(View.VISIBLE);
                holder.style2View.setVisibility(View.GONE);

                holder.seckillView1.setVisibility(View.VISIBLE);

                holder.bannerView.setData(bean.getBannerItemInfo());
                holder.seckillView1.initData(bean.getSeckillFlexibleBean());
                holder.cmsTodayMustBuy1.initData(2, bean.getMarketGoodsBean());
                break;
            case 2:
                //有banner图，没有秒杀，有商品
                holder.style1View.setVisibility(View.VISIBLE);
                holder.style2View.setVisibility(View.GONE);

                holder.seckillView1.setVisibility(View.GONE);

                holder.bannerView.setData(bean.getBannerItemInfo());
                holder.cmsTodayMustBuy1.initData(1, bean.getMarketGoodsBean());
                break;
            case 3:
                //没有banner图，有秒杀，有商品
                holder.style1View.setVisibility(View.GONE);
                holder.style2View.setVisibility(View.VISIBLE);

                holder.seckillView2.setVisibility(View.VISIBLE);

                holder.seckillView2.initData(bean.getSeckillFlexibleBean());
                holder.cmsTodayMustBuy2.initData(2, bean.getMarketGoodsBean());
                break;
            case 4:
                //没有banner图，没有秒杀，有商品
                holder.style1View.setVisibility(View.GONE);
                holder.style2View.setVisibility(View.VISIBLE);

                holder.seckillView2.setVisibility(View.GONE);

                holder.cmsTodayMustBuy2.initData(0, bean.getMarketGoodsBean());
                break;
            // Reached only for 5, when the bean has no goods; both layouts are hidden, but the
            // container margins above have still been applied.
            default:
                holder.style1View.setVisibility(View.GONE);
                holder.style2View.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Forwards to both seckill views whatever their visibility, so the hidden one of the pair also
     * receives the bean.
     */
    @Override
    public void nextBean(SeckillFlexibleItemBean seckillFlexibleItemBean) {
        if(mHolder != null){
            if(mHolder.seckillView1 != null){
                mHolder.seckillView1.nextBean(seckillFlexibleItemBean);
            }

            if(mHolder.seckillView2 != null){
                mHolder.seckillView2.nextBean(seckillFlexibleItemBean);
            }
        }
    }

    /**
     * Goods decide first: a null goods bean gives 5 whatever else is present. Otherwise banner and
     * seckill pick the case, for example banner null and seckill present gives 3, both present
     * gives 1.
     */
    private int getShowType(CombinationBean bean) {
        if (bean.getMarketGoodsBean() == null) {
            return 5; //不展示
        } else {
            if (bean.getBannerItemInfo() != null) {
                if (bean.getSeckillFlexibleBean() != null) {
                    return 1;
                } else {
                    return 2;
                }
            } else {
                if (bean.getSeckillFlexibleBean() != null) {
                    return 3;
                } else {
                    return 4;
                }
            }
        }
    }

    /**
     * An Activity counts as usable only while it is neither destroyed nor finishing.
     */
    private boolean isValidContext(Activity mContext) {
        return !(mContext.isDestroyed() || mContext.isFinishing());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_cms_combination;
    }

    @Override
    public CombinationViewHolder createViewHolder(View itemView, ItemAdapter<AdapterItem2> adapter) {
        return new CombinationViewHolder(itemView, adapter);
    }

    /**
     * Position and payloads are ignored, so every bind is a full rebind from combinationBean.
     */
    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, CombinationViewHolder holder, int position, List<Object> payloadList) {
        this.mHolder = holder;
        bindView(holder, combinationBean);
    }

    /**
     * Only the banner reacts to start; the goods views are handled in onResume instead.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if(mHolder != null && mHolder.bannerView != null){
            mHolder.bannerView.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if(mHolder != null && mHolder.cmsTodayMustBuy1 != null)
            mHolder.cmsTodayMustBuy1.onResume();

        if(mHolder != null && mHolder.cmsTodayMustBuy2 != null)
            mHolder.cmsTodayMustBuy2.onResume();
    }

    /**
     * Stops the banner and both goods views whether or not their layout is visible.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if(mHolder != null && mHolder.bannerView != null)
            mHolder.bannerView.onStop();

        if(mHolder != null && mHolder.cmsTodayMustBuy1 != null)
            mHolder.cmsTodayMustBuy1.onStop();

        if(mHolder != null && mHolder.cmsTodayMustBuy2 != null)
            mHolder.cmsTodayMustBuy2.onStop();
    }

    /**
     * Only the banner attach flag is restored here; the goods views restart on the next ON_RESUME
     * or bind, not on reattach. It uses mHolder, not the holder passed in.
     */
    @Override
    public void onViewAttached(ItemAdapter<AdapterItem2> adapter, CombinationViewHolder holder, int position) {
        super.onViewAttached(adapter, holder, position);
        if(mHolder != null){
            mHolder.bannerView.setAttached(true);
        }
    }

    /**
     * On leaving the window the banner is marked detached, both goods views stop and both seckill
     * views are finished.
     */
    @Override
    public void onViewDetached(ItemAdapter<AdapterItem2> adapter, CombinationViewHolder holder, int position) {
        super.onViewDetached(adapter, holder, position);
        if(mHolder != null && mHolder.bannerView != null){
            mHolder.bannerView.setAttached(false);
        }

        if(mHolder != null && mHolder.cmsTodayMustBuy1 != null)
            mHolder.cmsTodayMustBuy1.onStop();

        if(mHolder != null && mHolder.cmsTodayMustBuy2 != null)
            mHolder.cmsTodayMustBuy2.onStop();
        finishSeckill();

    }

    /**
     * Identity equality, which matches the inherited Object hashCode, so two items with equal
     * beans still count as different.
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    /**
     * Calls finish on both seckill views without checking which one is visible.
     */
    public void finishSeckill() {
        if(mHolder != null){
            if(mHolder.seckillView1 != null){
                mHolder.seckillView1.finish();
            }

            if(mHolder.seckillView2 != null){
                mHolder.seckillView2.finish();
            }
        }
    }

    /**
     * Only showType 1 and 3 have a seckill panel; types 2, 4 and 5 leave the views untouched. The
     * goods panel is rebuilt with the same figure that cases 2 and 4 use. showType and the bean
     * are left as they are, so a later bind of a bean that still holds seckill data shows the
     * panel again.
     */
    public void removeeckill() {
        if(mHolder == null)
            return;
        if(showType == 1){
            mHolder.seckillView1.setVisibility(View.GONE);
            mHolder.cmsTodayMustBuy1.initData(1, combinationBean.getMarketGoodsBean());
        }else if(showType == 3){
            mHolder.seckillView2.setVisibility(View.GONE);
            mHolder.cmsTodayMustBuy2.initData(0, combinationBean.getMarketGoodsBean());
        }
    }

    /**
     * Only a visible seckill view is refreshed, so the panel hidden by the layout choice or by
     * removeeckill is skipped.
     */
    public void refreshSeckill() {
        if(mHolder != null){
            if(mHolder.seckillView1 != null){
                if(mHolder.seckillView1.getVisibility() == View.VISIBLE)
                    mHolder.seckillView1.refresh();
            }

            if(mHolder.seckillView2 != null){
                if(mHolder.seckillView2.getVisibility() == View.VISIBLE)
                    mHolder.seckillView2.refresh();
            }
        }
    }

    public CombinationBean getCombinationBean() {
        return combinationBean;
    }

    public void setCombinationBean(CombinationBean combinationBean) {
        this.combinationBean = combinationBean;
    }

    /**
     * These three setters only store the listener; it reaches the views at the next bind through
     * setlistener, so setting one after a bind has no effect until the item is bound again.
     */
    public void setSeckillInterface(SeckillFlexibleItemInface seckillFlexibleItemInface) {
        this.seckillFlexibleItemInface = seckillFlexibleItemInface;
    }

    public void setMarketItemClickListener(CMSTodayMustBuyView.MarketItemClickListener marketItemClickListener) {
        this.marketItemClickListener = marketItemClickListener;
    }

    public void setBannerListener(BannerView.OnBannerItemListener bannerItemListener) {
        this.bannerItemListener = bannerItemListener;
    }

    /**
     * Listeners are passed on even when still null, which replaces any listener the views held
     * before.
     */
    private void setlistener() {
        if(mHolder == null)
            return;

        if (mHolder.seckillView1 != null) {
            mHolder.seckillView1.setInfSeckillFlexibleItem(seckillFlexibleItemInface);
        }

        if (mHolder.seckillView2 != null) {
            mHolder.seckillView2.setInfSeckillFlexibleItem(seckillFlexibleItemInface);
        }

        if (mHolder.cmsTodayMustBuy1 != null) {
            mHolder.cmsTodayMustBuy1.setMarketItemClickListener(marketItemClickListener);
        }

        if (mHolder.cmsTodayMustBuy2 != null) {
            mHolder.cmsTodayMustBuy2.setMarketItemClickListener(marketItemClickListener);
        }

        if (mHolder != null && mHolder.bannerView != null) {
            mHolder.bannerView.setBannerListener(bannerItemListener);
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the item that created it.
     * Views are looked up by id once here, and the item reads these fields directly.
     */
    public class CombinationViewHolder extends BaseViewHolder {

        private FrameLayout containerView;
        private LinearLayout style1View;
        private LinearLayout style2View;

        private BannerView bannerView;
        private SeckillPlatformView seckillView2;
        private SeckillPlatformView seckillView1;

        private CMSTodayMustBuyView cmsTodayMustBuy1;
        private CMSTodayMustBuyView cmsTodayMustBuy2;

        public CombinationViewHolder(View itemView, ItemAdapter adapter) {
            super(itemView, adapter);

            containerView = itemView.findViewById(R.id.container);

            style1View = itemView.findViewById(R.id.style1View);
            style2View = itemView.findViewById(R.id.style2View);

            bannerView = itemView.findViewById(R.id.bannerView);
            seckillView1 = itemView.findViewById(R.id.seckillView1);
            seckillView2 = itemView.findViewById(R.id.seckillView2);

            cmsTodayMustBuy1 = itemView.findViewById(R.id.cmsTodayMustBuy1);
            cmsTodayMustBuy2 = itemView.findViewById(R.id.cmsTodayMustBuy2);
        }
    }
}

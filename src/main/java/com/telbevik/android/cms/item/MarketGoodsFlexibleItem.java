/*
 * Renders a CMS marketing card that shows either three large commodity views or, for the "4xN"
 * style, four small ones, and rotates the shown goods every 3 seconds. bindViewHolder applies the
 * style (corner radius, images, margins), takes the first data group, calls refresh to fill the
 * cells, and schedules a self-reposting runnable on a Handler. Each refresh pulls the next page of
 * goods through getList, which moves the shown items to the end of the same list so that
 * successive pages cycle. The attach and detach callbacks and the ON_RESUME and ON_STOP lifecycle
 * methods share the isDetached flag and the runnable to start and stop the rotation. Clicks on the
 * background or the container report one click event through MarketItemClickListener, using the
 * first item's ticker info.
 */
package com.telbevik.android.cms.item;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.MarketGoodsBean;
import com.telbevik.android.cms.bean.StyleInfo;
import com.telbevik.android.cms.utils.ArithUtils;
import com.telbevik.android.cms.utils.GlideUtils;
import com.telbevik.android.cms.utils.HolderImageDrawEngine;
import com.telbevik.android.cms.utils.MyLog;
import com.telbevik.android.cms.utils.TodayMustByTickerBurySport;
import com.telbevik.android.cms.utils.UIUtils;
import com.telbevik.android.cms.view.MarketingCommodityView;
import com.telbevik.android.cms.view.MarketingSmallCommodityView;
import androidx.lifecycle.Lifecycle;
import com.telbevik.keycustomer.BaseViewHolder;
import androidx.lifecycle.LifecycleObserver;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.ItemAdapter;
import androidx.lifecycle.OnLifecycleEvent;
import com.telbevik.keycustomer.AdapterItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * As a LifecycleObserver, onResume and onStop run only while this object is registered with a
 * lifecycle owner; otherwise only bind and the attach and detach callbacks control the timer.
 */
public class MarketGoodsFlexibleItem extends AdapterItem<MarketGoodsFlexibleItem.MarketGoodsViewHolder> implements LifecycleObserver{

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the item, so the
     * rotation runnable and the view updates in refresh run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Created on the first bind with a holder and then reused. Every code path removes it before
     * posting it again, so at most one copy is pending on the handler.
     */
    private Runnable runnable;
    private Context context;
    private MarketGoodsBean marketGoodsBean;
    /**
     * Holder from the most recent bind. refresh writes only into this holder, so refresh may only
     * run after bindViewHolder has stored a holder.
     */
    private MarketGoodsViewHolder marketGoodsViewHolder;
    /**
     * First data group of marketGoodsBean. getList rotates the item list inside this group in
     * place, so the group's order changes on every refresh.
     */
    private MarketGoodsBean.DataBeanXX dataBeanXX;
    /**
     * Fixed 15dp gap in pixels. The posted layout runnables subtract it from the container width
     * before they split the width into cells.
     */
    private int margin;
    /**
     * Twice the horizontal padding value derived from style ps, which covers both sides. It is
     * stored as a field because the posted layout runnable reads it after bind has returned.
     */
    private int left;
    //是否是四宫格
    private boolean isFourMarket;
    //视图是否已分离
    private boolean isDetached;

    /**
     * bindViewHolder casts context to Activity, so an Activity must be passed here.
     */
    public MarketGoodsFlexibleItem(Context context,MarketGoodsBean marketGoodsBean) {
        this.context = context;
        this.marketGoodsBean = marketGoodsBean;
    }

    @Override
    public int getLayoutRes() {
        // This single layout holds both the three-goods row and the four small-goods row. The
        // refresh and sizing code in bindViewHolder chooses which views to fill.
        return R.layout.layout_cms_marketing_commodity;
    }


    /**
     * Looks up every child view once per inflated layout. Both the three-large and four-small view
     * sets are held, because one layout serves both modes.
     */
    public static class MarketGoodsViewHolder extends BaseViewHolder {
        private ImageView ivBg;
        private LinearLayout llyThreeGoods;
        private LinearLayout lly;
        private LinearLayout llySmallGoods;
        private ImageView ivImg;
        private MarketingCommodityView viewFir;
        private MarketingCommodityView viewSec;
        private MarketingCommodityView viewThr;
        private CardView cardView;

        private MarketingSmallCommodityView marketingSmallFir;
        private MarketingSmallCommodityView marketingSmallSec;
        private MarketingSmallCommodityView marketingSmallThr;
        private MarketingSmallCommodityView marketingSmallFor;

        private ImageView ivMarketingSmall;
        private LinearLayout llImg;
        private LinearLayout llMarketingSmallImg;

        public MarketGoodsViewHolder(View itemView, ItemAdapter adapter) {
            super(itemView, adapter);
            ivBg = itemView.findViewById(R.id.ivBg);
            ivImg = itemView.findViewById(R.id.img);
            lly = itemView.findViewById(R.id.lly);
            llyThreeGoods = itemView.findViewById(R.id.llyThreeGoods);
            llySmallGoods = itemView.findViewById(R.id.llySmallGoods);
            viewFir = itemView.findViewById(R.id.viewFir);
            viewSec = itemView.findViewById(R.id.viewSec);
            viewThr = itemView.findViewById(R.id.viewThr);
            cardView = itemView.findViewById(R.id.cardView);

            marketingSmallFir = itemView.findViewById(R.id.viewForFir);
            marketingSmallSec = itemView.findViewById(R.id.viewForSec);
            marketingSmallThr = itemView.findViewById(R.id.viewForThr);
            marketingSmallFor = itemView.findViewById(R.id.viewForFor);

            ivMarketingSmall = itemView.findViewById(R.id.ivMarketingSmall);
            llImg = itemView.findViewById(R.id.llImg);
            llMarketingSmallImg = itemView.findViewById(R.id.llMarketingSmallImg);
        }

    }

    /**
     * The adapter calls this with a view inflated from getLayoutRes, which is why every id looked
     * up in the holder is expected to exist.
     */
    @Override
    public MarketGoodsViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new MarketGoodsViewHolder(view,adapter);
    }

    /**
     * 取前3个(四宫格取4个)商品数据,并将其移到列表末尾以便轮播
     */
    public List<MarketGoodsBean.DataBeanXX.DataBeanX> getList(List<MarketGoodsBean.DataBeanXX.DataBeanX> dataBeanXXX) {
        // Example in three-goods mode: with the list [a,b,c,d,e], this returns [a,b,c] and leaves
        // the list as [d,e,a,b,c]. The next call returns [d,e,a] and leaves [b,c,d,e,a].
        List<MarketGoodsBean.DataBeanXX.DataBeanX> dataBeans = new ArrayList<>();

        // The caller must ensure the list has at least 4 items here, or at least 3 in the other
        // branch, because get(i) is called without a size check. refresh checks the size before
        // calling.
        if(isFourMarket){
            for(int i=0;i<4;i++){
                dataBeans.add(dataBeanXXX.get(i));
            }

            // Removes the same number of items from the front through the iterator, so the passed
            // list must support removal.
            Iterator<MarketGoodsBean.DataBeanXX.DataBeanX> iter = dataBeanXXX.iterator();
            int i = 4;
            while(iter.hasNext() && i>0){
                iter.next();
                iter.remove();
                i--;
            }
        }else {
            for(int i=0;i<3;i++){
                dataBeans.add(dataBeanXXX.get(i));
            }

            Iterator<MarketGoodsBean.DataBeanXX.DataBeanX> iter = dataBeanXXX.iterator();
            int i = 3;
            while(iter.hasNext() && i>0){
                iter.next();
                iter.remove();
                i--;
            }

        }

        // Appends the taken items, so the list keeps its size and the page just shown moves to the
        // back of the queue.
        dataBeanXXX.addAll(dataBeans);

        return dataBeans;
    }

    /**
     * When this is null, bind reports no exposure and both click handlers do nothing. Set it
     * before binding to receive the exposure call.
     */
    private MarketItemClickListener marketItemClickListener;

    public MarketItemClickListener getMarketItemClickListener() {
        return marketItemClickListener;
    }

    public void setMarketItemClickListener(MarketItemClickListener marketItemClickListener) {
        this.marketItemClickListener = marketItemClickListener;
    }

    /**
     * Receives one exposure call per bind and the click events built in cmsClick.
     */
    public interface MarketItemClickListener{
        void onMarketItemExposureListener(MarketGoodsBean marketGoodsBean, MarketGoodsBean.DataBeanXX.DataBeanX.TickerInfoBeanX tickerInfoBeanX);

        /**
         * cmsClick calls this with action 11, the goods spm, the tracking map and the whole bean.
         */
        void newClickEventBuilder(int action, String spm, Map<String, Object> map, MarketGoodsBean marketGoodsBean);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, MarketGoodsViewHolder holder, int position, List<Object> payloadList) {
        // The cast requires an Activity context. A destroyed or finishing Activity skips the whole
        // bind, so no images or timers are started for it.
        if(context != null && isValidContext((Activity) context) && holder != null) {
            if (marketGoodsBean != null) {
                marketGoodsViewHolder = holder;
                // Rebinding marks the view as attached again, so that a later onResume can restart
                // the rotation.
                isDetached = false;
                if (marketGoodsBean.getStyle() != null) {
                    // Only the exact type "4xN" selects the four-grid mode. When style is null,
                    // the flag keeps its previous value, which is false before the first
                    // assignment.
                    isFourMarket = "4xN".equals(marketGoodsBean.getStyle().getType());
                }

                if (marketItemClickListener != null) {
                    // Reported on every bind, always with a null ticker argument.
                    marketItemClickListener.onMarketItemExposureListener(marketGoodsBean, null);
                }

                // Each run shows the next page and then queues itself again 3000 ms later. This
                // makes a repeating rotation that stops only when the callbacks are removed.
                if(runnable == null){
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                            if (handler != null) {
                                handler.removeCallbacks(this);
                                handler.postDelayed(this, 3000L);
                            }
                        }
                    };
                }

                // Any exception thrown while styling or sizing is caught and logged with a fixed
                // tag. The steps after the failing one are skipped for this bind.
                try{
                    if (marketGoodsBean != null) {
                        StyleInfo styleInfo = marketGoodsBean.getStyle();
                        if(styleInfo != null){

                            if (styleInfo.getBgImg() != null && !TextUtils.isEmpty(styleInfo.getBgImg().getImgUrl())) {


                                // The radius, like every margin below, comes from
                                // ArithUtils.exactOperationD with the window width, the style
                                // value and 750. A br of 0 or less gives square corners.
                                if (styleInfo.getBr() > 0) {
                                    //设置卡片圆角大小
                                    holder.cardView.setRadius(ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context),styleInfo.getBr(),750));
                                    GlideUtils.showThumbnailPic(context, holder.ivBg, styleInfo.getBgImg().getImgUrl());
                                }else {
                                    GlideUtils.showThumbnailPic(context, holder.ivBg, styleInfo.getBgImg().getImgUrl());
                                    holder.cardView.setRadius(0);
                                }

                            }
                            // The attached image goes to the small-grid image column in four-grid
                            // mode and to the large-mode image column otherwise.
                            if (styleInfo.getAttachImg1() != null && !TextUtils.isEmpty(styleInfo.getAttachImg1().getImgUrl())) {

                                if (isFourMarket) {
                                    GlideUtils.showThumbnailPic(context, holder.ivMarketingSmall, styleInfo.getAttachImg1().getImgUrl());
                                } else {
                                    GlideUtils.showThumbnailPic(context, holder.ivImg, styleInfo.getAttachImg1().getImgUrl());
                                }
                            }

                            // The arguments are top mt, then ms for both sides, then bottom mb.
                            HolderImageDrawEngine.setMargins(holder.cardView,
                                    ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleInfo.getMt(), 750),
                                    ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleInfo.getMs(), 750),
                                    ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleInfo.getMs(), 750),
                                    ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleInfo.getMb(), 750));

                            // Applies the ps and pb style values to the inner container.
                            HolderImageDrawEngine.setTopMargins(holder.lly,
                                    ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleInfo.getPs(), 750),
                                    ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleInfo.getPb(), 750));

                            left = ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleInfo.getPs(), 750) * 2;
                            margin = UIUtils.dp2px(context,15);
                        }

                        // Both listeners are reset on every bind and lead to the same payload and
                        // listener check.
                        holder.ivBg.setOnClickListener(view -> onBackgroundClick(view));
                        holder.lly.setOnClickListener(view -> onContainerClick(view));

                        List<MarketGoodsBean.DataBeanXX> data = marketGoodsBean.getData();
                        // Only the first data group is shown. A null or empty data list skips
                        // refresh and never schedules the rotation for this bind.
                        if (data != null && data.size() > 0) {
                            dataBeanXX = data.get(0);
                            // Shows the first page at once. The timer then advances the pages
                            // every 3 seconds.
                            refresh();
                            if (handler != null && runnable != null) {
                                handler.removeCallbacks(runnable);
                                handler.postDelayed(runnable, 3000L);
                            }
                        }

                        // Sizing is posted to the container so that it runs after layout, when
                        // getWidth and getHeight return measured values instead of 0.
                        ViewGroup.LayoutParams ivBgLayoutParams = holder.ivBg.getLayoutParams();
                        if (isFourMarket) {
                            ViewGroup.LayoutParams marketingSmallFirLayoutParams = holder.marketingSmallFir.getLayoutParams();
                            ViewGroup.LayoutParams marketingSmallSecLayoutParams = holder.marketingSmallSec.getLayoutParams();
                            ViewGroup.LayoutParams marketingSmallThrLayoutParams = holder.marketingSmallThr.getLayoutParams();
                            ViewGroup.LayoutParams marketingSmallForLayoutParams = holder.marketingSmallFor.getLayoutParams();
                            ViewGroup.LayoutParams llMarketingSmallImgLayoutParams = holder.llMarketingSmallImg.getLayoutParams();

                            holder.lly.post(new Runnable() {
                                @Override
                                public void run() {
                                    int linearWidth = holder.lly.getWidth();
                                    int linearHeight = holder.lly.getHeight();

                                    // The background height matches the container height plus
                                    // twice the pb-derived value, so the image covers the bottom
                                    // padding area as well.
                                    ivBgLayoutParams.height = linearHeight + (styleInfo != null ? ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleInfo.getPb(), 750) * 2 : 0);
                                    holder.ivBg.setLayoutParams(ivBgLayoutParams);

                                    // The width is split into five equal shares for four goods
                                    // plus the image column. Example: linearWidth 1000, left 60,
                                    // margin 40 gives (1000-60-40)/5 = 180 px per cell, and
                                    // integer division drops any remainder.
                                    int width = (linearWidth - left - margin) / 5;
                                    marketingSmallFirLayoutParams.width = width;
                                    marketingSmallSecLayoutParams.width = width;
                                    marketingSmallThrLayoutParams.width = width;
                                    marketingSmallForLayoutParams.width = width;
                                    llMarketingSmallImgLayoutParams.width = width;
                                    holder.llMarketingSmallImg.setLayoutParams(llMarketingSmallImgLayoutParams);
                                    holder.marketingSmallFir.setLayoutParams(marketingSmallFirLayoutParams);
                                    holder.marketingSmallSec.setLayoutParams(marketingSmallSecLayoutParams);
                                    holder.marketingSmallThr.setLayoutParams(marketingSmallThrLayoutParams);
                                    holder.marketingSmallFor.setLayoutParams(marketingSmallForLayoutParams);
                                }
                            });
                        } else {
                            ViewGroup.LayoutParams viewFirLayoutParams = holder.viewFir.getLayoutParams();
                            ViewGroup.LayoutParams viewSecLayoutParams = holder.viewSec.getLayoutParams();
                            ViewGroup.LayoutParams viewThrLayoutParams = holder.viewThr.getLayoutParams();
                            ViewGroup.LayoutParams llImgLayoutParams = holder.llImg.getLayoutParams();

                            holder.lly.post(new Runnable() {
                                @Override
                                public void run() {
                                    int linearWidth = holder.lly.getWidth();
                                    int linearHeight = holder.lly.getHeight();
                                    ivBgLayoutParams.height = linearHeight + (styleInfo != null ? ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleInfo.getPb(), 750) * 2 : 0);
                                    holder.ivBg.setLayoutParams(ivBgLayoutParams);
                                    // The width is split into four equal shares for three goods
                                    // plus the image column. Example: (1000-60-40)/4 = 225 px per
                                    // cell.
                                    int width = (linearWidth - left - margin) / 4;
                                    viewFirLayoutParams.width = width;
                                    viewSecLayoutParams.width = width;
                                    viewThrLayoutParams.width = width;
                                    llImgLayoutParams.width = width;
                                    holder.llImg.setLayoutParams(llImgLayoutParams);
                                    holder.viewFir.setLayoutParams(viewFirLayoutParams);
                                    holder.viewSec.setLayoutParams(viewSecLayoutParams);
                                    holder.viewThr.setLayoutParams(viewThrLayoutParams);
                                }
                            });
                        }

                    }
                }catch (Exception ex){
                    MyLog.d("cmssdk--" + "MarketGoodsFlexibleItem");
                }
            }
        }
    }

    /**
     * Returns false when the Activity is destroyed or finishing, so that bind leaves the views
     * untouched.
     */
    private boolean isValidContext(Activity context) {
        if (context.isDestroyed()||context.isFinishing()) {
            return false;
        }
        return true;
    }

    private void refresh(){

        // A null group or item list leaves the views exactly as they were.
        if (dataBeanXX != null && dataBeanXX.getData() != null) {
            if(isFourMarket){
                // Visibility is restored first because an earlier pass with fewer items may have
                // made some cells INVISIBLE.
                marketGoodsViewHolder.marketingSmallFir.setVisibility(View.VISIBLE);
                marketGoodsViewHolder.marketingSmallSec.setVisibility(View.VISIBLE);
                marketGoodsViewHolder.marketingSmallThr.setVisibility(View.VISIBLE);
                marketGoodsViewHolder.marketingSmallFor.setVisibility(View.VISIBLE);
                // Only with 4 or more items does getList rotate the list. With 1 to 3 items the
                // same fixed items are redrawn on each tick, and unused cells become INVISIBLE so
                // that the filled cells keep their positions.
                if (dataBeanXX.getData().size() >= 4) {
                    List<MarketGoodsBean.DataBeanXX.DataBeanX> DataBeanXXX = getList(dataBeanXX.getData());
                    marketGoodsViewHolder.cardView.setVisibility(View.VISIBLE);
                    marketGoodsViewHolder.llySmallGoods.setVisibility(View.VISIBLE);
                    marketGoodsViewHolder.marketingSmallFir.initData(context, DataBeanXXX.get(0));
                    marketGoodsViewHolder.marketingSmallSec.initData(context, DataBeanXXX.get(1));
                    marketGoodsViewHolder.marketingSmallThr.initData(context, DataBeanXXX.get(2));
                    marketGoodsViewHolder.marketingSmallFor.initData(context, DataBeanXXX.get(3));
                } else if (dataBeanXX.getData().size() == 3) {
                    marketGoodsViewHolder.cardView.setVisibility(View.VISIBLE);
                    marketGoodsViewHolder.llySmallGoods.setVisibility(View.VISIBLE);
                    marketGoodsViewHolder.marketingSmallFir.initData(context, dataBeanXX.getData().get(0));
                    marketGoodsViewHolder.marketingSmallSec.initData(context, dataBeanXX.getData().get(1));
                    marketGoodsViewHolder.marketingSmallThr.initData(context, dataBeanXX.getData().get(2));
                    marketGoodsViewHolder.marketingSmallFor.setVisibility(View.INVISIBLE);
                } else if (dataBeanXX.getData().size() == 2) {
                    marketGoodsViewHolder.cardView.setVisibility(View.VISIBLE);
                    marketGoodsViewHolder.llySmallGoods.setVisibility(View.VISIBLE);
                    marketGoodsViewHolder.marketingSmallFir.initData(context, dataBeanXX.getData().get(0));
                    marketGoodsViewHolder.marketingSmallSec.initData(context, dataBeanXX.getData().get(1));
                    marketGoodsViewHolder.marketingSmallThr.setVisibility(View.INVISIBLE);
                    marketGoodsViewHolder.marketingSmallFor.setVisibility(View.INVISIBLE);
                } else if (dataBeanXX.getData().size() == 1) {
                    marketGoodsViewHolder.cardView.setVisibility(View.VISIBLE);
                    marketGoodsViewHolder.llySmallGoods.setVisibility(View.VISIBLE);
                    marketGoodsViewHolder.marketingSmallFir.initData(context, dataBeanXX.getData().get(0));
                    marketGoodsViewHolder.marketingSmallSec.setVisibility(View.INVISIBLE);
                    marketGoodsViewHolder.marketingSmallThr.setVisibility(View.INVISIBLE);
                    marketGoodsViewHolder.marketingSmallFor.setVisibility(View.INVISIBLE);
                } else {
                    // With no items, the whole card is hidden. It is shown again only when a later
                    // refresh finds at least one item.
                    marketGoodsViewHolder.cardView.setVisibility(View.GONE);
                }

            }else {
                marketGoodsViewHolder.viewFir.setVisibility(View.VISIBLE);
                marketGoodsViewHolder.viewSec.setVisibility(View.VISIBLE);
                marketGoodsViewHolder.viewThr.setVisibility(View.VISIBLE);
                // Only with 3 or more items does the list rotate. Example: 5 items show a,b,c,
                // then d,e,a, and so on.
                if (dataBeanXX.getData().size() >= 3) {
                    List<MarketGoodsBean.DataBeanXX.DataBeanX> DataBeanXXX = getList(dataBeanXX.getData());
                    marketGoodsViewHolder.cardView.setVisibility(View.VISIBLE);
                    marketGoodsViewHolder.llyThreeGoods.setVisibility(View.VISIBLE);
                    marketGoodsViewHolder.viewFir.initData(context, DataBeanXXX.get(0));
                    marketGoodsViewHolder.viewSec.initData(context, DataBeanXXX.get(1));
                    marketGoodsViewHolder.viewThr.initData(context, DataBeanXXX.get(2));
                }else if (dataBeanXX.getData().size() == 2) {
                    marketGoodsViewHolder.cardView.setVisibility(View.VISIBLE);
                    marketGoodsViewHolder.llyThreeGoods.setVisibility(View.VISIBLE);
                    marketGoodsViewHolder.viewFir.initData(context, dataBeanXX.getData().get(0));
                    marketGoodsViewHolder.viewSec.initData(context, dataBeanXX.getData().get(1));
                    marketGoodsViewHolder.viewThr.setVisibility(View.INVISIBLE);
                }else if (dataBeanXX.getData().size() == 1) {
                    marketGoodsViewHolder.cardView.setVisibility(View.VISIBLE);
                    marketGoodsViewHolder.llyThreeGoods.setVisibility(View.VISIBLE);
                    marketGoodsViewHolder.viewFir.initData(context, dataBeanXX.getData().get(0));
                    marketGoodsViewHolder.viewSec.setVisibility(View.INVISIBLE);
                    marketGoodsViewHolder.viewThr.setVisibility(View.INVISIBLE);
                } else {
                    // With no items, the whole card is hidden.
                    marketGoodsViewHolder.cardView.setVisibility(View.GONE);
                }

            }


        }


    }

    /**
     * A view brought back from the cache without a new bind still shows this item, so resume may
     * restart its carousel again.
     */
    @Override
    public void onViewAttached(ItemAdapter<AdapterItem2> adapter, MarketGoodsViewHolder holder, int position) {
        super.onViewAttached(adapter, holder, position);
        isDetached = false;
    }

    /**
     * Stops the carousel while the view is off screen. It restarts on the next bind, or on resume
     * once the view is attached again.
     */
    @Override
    public void onViewDetached(ItemAdapter<AdapterItem2> adapter, MarketGoodsViewHolder holder, int position) {
        super.onViewDetached(adapter, holder, position);
        // Setting this flag stops onResume from restarting the rotation while the view is off
        // screen.
        isDetached = true;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Restarts the rotation 3 seconds after resume, but only when a bind has created the
        // runnable and the view is still attached.
        if (handler != null && runnable != null && !isDetached) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 3000L);
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Stops the rotation whether or not the view is attached. onResume or the next bind starts
        // it again.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }


    /**
     * 背景图点击
     *
     * @param view View
     */
    private void onBackgroundClick(View view) {
        // A click counts only when the bean's action has a non-empty payload and a listener is
        // set.
        if (marketGoodsBean.getAction() != null && !TextUtils.isEmpty(marketGoodsBean.getAction().getPayload())) {
            if (marketItemClickListener != null) {
                cmsClick(view);
            }
        }
    }

    private void cmsClick(View view){
        // Walks the first group's first item down to its ticker goods spmJson and ticker data. If
        // any link in that chain is missing or empty, no click event is sent.
        if (marketGoodsBean.getData() != null && marketGoodsBean.getData().size()>0 && marketGoodsBean.getData().get(0) != null &&
                marketGoodsBean.getData().get(0).getData()!= null && marketGoodsBean.getData().get(0).getData().size() > 0 && marketGoodsBean.getData().get(0).getData().get(0) != null &&
                marketGoodsBean.getData().get(0).getData().get(0).getTickerInfo() != null && marketGoodsBean.getData().get(0).getData().get(0).getTickerInfo().getGoods() != null &&
                marketGoodsBean.getData().get(0).getData().get(0).getTickerInfo().getGoods().getSpmJson() != null && marketGoodsBean.getData().get(0).getData().get(0).getTickerInfo().getData() != null) {

            // Builds the tracking map from the goods spmJson and then the ticker data, through the
            // builder obtained for the clicked view.
            Map<String, Object> map = TodayMustByTickerBurySport.getInstance(view).spmJson(marketGoodsBean.getData().get(0).getData().get(0).getTickerInfo().getGoods().getSpmJson()).spmJson(marketGoodsBean.getData().get(0).getData().get(0).getTickerInfo().getData()).getMap();
            marketItemClickListener.newClickEventBuilder(11, marketGoodsBean.getData().get(0).getData().get(0).getTickerInfo().getGoods().getSpm(), map, marketGoodsBean);
        }
    }


    /**
     * 容器点击
     *
     * @param view View
     */
    private void onContainerClick(View view) {
        // Uses the same payload and listener check as the background click and sends the same
        // event.
        if (marketGoodsBean.getAction() != null && !TextUtils.isEmpty(marketGoodsBean.getAction().getPayload())) {
            if (marketItemClickListener != null) {
                cmsClick(view);

            }
        }
    }

    /**
     * Two items are equal only when they are the same instance, which matches Object's hashCode.
     * Items bound to equal beans therefore still count as different items.
     */
    @Override
    public boolean equals(Object object) {
        boolean returnValue = false;
        if(object == this){
            returnValue = true;
        }
        return returnValue;
    }
}

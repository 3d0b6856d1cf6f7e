/*
 * Shows a CMS block of goods inside a card in one of three layouts, chosen by the int type passed
 * to initData. initData stores the bean and sets the card radius, the title and background images
 * and the margins. Sizes that need a measured width are applied in posted runnables that run after
 * layout. It then binds items from the first group of the bean to child TodayMustBuyView slots.
 * Type 2 shows two items at a time and rotates them every 3 seconds with a self-reposting Handler
 * runnable; onResume restarts that cycle, onStop cancels it, and each initData call cancels any
 * earlier one. Clicks on the background or the inner layout go to MarketItemClickListener with a
 * tracking map built from the first ticker.
 */
package com.telbevik.android.cms.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.MarketGoodsBean;
import com.telbevik.android.cms.bean.StyleInfo;
import com.telbevik.android.cms.item.MarketGoodsFlexibleItem;
import com.telbevik.android.cms.utils.ArithUtils;
import com.telbevik.android.cms.utils.GlideUtils;
import com.telbevik.android.cms.utils.MyLog;
import com.telbevik.android.cms.utils.TodayMustByTickerBurySport;
import com.telbevik.android.cms.utils.UIUtils;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CMSTodayMustBuyView extends LinearLayout {

    /**
     * Kept from the constructor and cast to Activity in initData, so this view only binds data
     * when it is inflated with an Activity context.
     */
    private Context context;
    private ImageView ivBg;
    private LinearLayout lly;
    private RelativeLayout rlBg;
    private LinearLayout llySingleLineGoods;
    private LinearLayout llyLinesGoods;
    private LinearLayout llFirLine;
    private LinearLayout llSecLine;
    /**
     * Four slots of the single-line row, used only when type is 0.
     */
    private TodayMustBuyView viewFir;
    private TodayMustBuyView viewSec;
    private TodayMustBuyView viewThr;
    private TodayMustBuyView viewFor;
    private CardView cardView;
    private ImageView imgTitle;
    /**
     * Handler() binds to the looper of the thread that builds this view, so the rotation runnable
     * runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Created lazily by the first type 2 initData or onResume call and then reused, so
     * removeCallbacks with this reference cancels the one pending rotation.
     */
    private Runnable runnable;
    private LinearLayout llTitle;
    /**
     * First group of the bean; refresh reorders its list in place on every rotation tick.
     */
    private MarketGoodsBean.DataBeanXX dataBeanXX;
    /**
     * Bean from the latest initData call; cmsClick reads its first ticker when the user clicks.
     */
    private MarketGoodsBean marketGoodsBean;
    /**
     * Slots of the two-row grid: type 1 fills all four, type 2 fills only the first two.
     */
    private TodayMustBuyView viewLinesFir;
    private TodayMustBuyView viewLinesSec;
    private TodayMustBuyView viewLinesThr;
    private TodayMustBuyView viewLinesFor;
    // 0: single line, 1: lines, 2: horizontal lines (auto refreshing)
    private int type;
    private MarketItemClickListener marketItemClickListener;
    private MarketGoodsFlexibleItem.MarketGoodsViewHolder marketGoodsViewHolder;

    public CMSTodayMustBuyView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CMSTodayMustBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public CMSTodayMustBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Forwards a background click only when the bean's action has a non-empty payload and a
     * listener is set; otherwise the click is ignored.
     */
    private void onBackgroundClick(MarketGoodsBean marketGoodsBean, View v) {
        if (marketGoodsBean.getAction() != null && !TextUtils.isEmpty(marketGoodsBean.getAction().getPayload())) {
            if (marketItemClickListener != null) {
                cmsClick(v);
            }
        }
    }

    /**
     * Applies the same payload and listener checks as onBackgroundClick to clicks on the inner
     * layout.
     */
    private void onLayoutClick(MarketGoodsBean marketGoodsBean, View v) {
        if (marketGoodsBean.getAction() != null && !TextUtils.isEmpty(marketGoodsBean.getAction().getPayload())) {
            if (marketItemClickListener != null) {
                cmsClick(v);
            }
        }
    }

    /**
     * Each step of the chain down to the first ticker of the first group must be non-null and
     * non-empty; if any is missing, nothing is reported.
     */
    private void cmsClick(View view) {
        if (marketGoodsBean.getData() != null
                && marketGoodsBean.getData().size() > 0
                && marketGoodsBean.getData().get(0) != null
                && marketGoodsBean.getData().get(0).getData() != null
                && marketGoodsBean.getData().get(0).getData().size() > 0
                && marketGoodsBean.getData().get(0).getData().get(0) != null
                && marketGoodsBean.getData().get(0).getData().get(0).getTickerInfo() != null
                && marketGoodsBean.getData().get(0).getData().get(0).getTickerInfo().getGoods() != null
                && marketGoodsBean.getData().get(0).getData().get(0).getTickerInfo().getGoods().getSpmJson() != null
                && marketGoodsBean.getData().get(0).getData().get(0).getTickerInfo().getData() != null) {

            // The tracking map takes entries from the goods spmJson first and then from the ticker
            // data, both from the first ticker, whichever view was clicked.
            Map<String, Object> map = TodayMustByTickerBurySport.getInstance(view).spmJson(marketGoodsBean.getData().get(0).getData().get(0)
                    .getTickerInfo().getGoods().getSpmJson())
                    .spmJson(marketGoodsBean.getData().get(0).getData().get(0)
                            .getTickerInfo().getData()).getMap();

            // The spm and the whole bean passed here also come from the first ticker, not from the
            // item under the tapped view.
            marketItemClickListener.newClickEventBuilder(11, marketGoodsBean.getData().get(0).getData().get(0)
                    .getTickerInfo().getGoods().getSpm(), map, marketGoodsBean);
        }
    }


    /**
     * Inflating with this as the root attaches the layout's children to this view. Every id looked
     * up here must exist in layout_cms_today_must_buy, or the field stays null and later calls on
     * it fail.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_cms_today_must_buy, this);
        ivBg = view.findViewById(R.id.ivBg);
        lly = view.findViewById(R.id.lly);
        rlBg = view.findViewById(R.id.rlBg);
        llySingleLineGoods = view.findViewById(R.id.llySingleLineGoods);
        llyLinesGoods = view.findViewById(R.id.llyLinesGoods);
        llFirLine = view.findViewById(R.id.llFirLine);
        llSecLine = view.findViewById(R.id.llSecLine);
        viewFir = view.findViewById(R.id.viewFir);
        viewSec = view.findViewById(R.id.viewSec);
        viewThr = view.findViewById(R.id.viewThr);
        viewFor = view.findViewById(R.id.viewFor);
        viewLinesFir = view.findViewById(R.id.viewLinesFir);
        viewLinesSec = view.findViewById(R.id.viewLinesSec);
        viewLinesThr = view.findViewById(R.id.viewLinesThr);
        viewLinesFor = view.findViewById(R.id.viewLinesFor);
        cardView = view.findViewById(R.id.cardView);
        imgTitle = view.findViewById(R.id.imgTitle);
        llTitle = view.findViewById(R.id.llTitle);
    }

    /**
     * Returns false once the Activity is finishing or destroyed, so no Glide loads or view updates
     * start for a closing screen.
     */
    private boolean isValidContext(Activity c) {
        return !c.isDestroyed() && !c.isFinishing();
    }

    /**
     * Type 2 tick. With four or more items it shows the next two in the first row and hides the
     * second row; with fewer it hides the card. Example: [A,B,C,D] shows A,B and leaves [C,D,A,B],
     * so the next tick shows C,D.
     */
    private void refresh() {
        if (dataBeanXX.getData().size() >= 4) {
            List<MarketGoodsBean.DataBeanXX.DataBeanX> dataBeanXSelect = getList(dataBeanXX.getData());
            cardView.setVisibility(View.VISIBLE);
            llyLinesGoods.setVisibility(View.VISIBLE);
            llySingleLineGoods.setVisibility(View.GONE);
            viewLinesFir.initData(context, type, dataBeanXSelect.get(0));
            viewLinesSec.initData(context, type, dataBeanXSelect.get(1));
            llFirLine.setVisibility(View.VISIBLE);
            llSecLine.setVisibility(View.GONE);
        } else {
            cardView.setVisibility(View.GONE);
        }
    }

    // Takes the first two items and rotates them to the end of the list
    public List<MarketGoodsBean.DataBeanXX.DataBeanX> getList(List<MarketGoodsBean.DataBeanXX.DataBeanX> dataBeanXList) {
        // Needs at least two items, or get throws IndexOutOfBoundsException. It changes the given
        // list in place, so that list must support remove and addAll.
        List<MarketGoodsBean.DataBeanXX.DataBeanX> resultList = new ArrayList<>();
        int pageSize = 2;
        for (int i = 0; i < pageSize; i++) {
            resultList.add(dataBeanXList.get(i));
        }
        // Removes the first pageSize entries through the iterator. Example: [A,B,C,D,E] becomes
        // [C,D,E], and addAll then makes it [C,D,E,A,B], returning [A,B].
        Iterator<MarketGoodsBean.DataBeanXX.DataBeanX> iterator = dataBeanXList.iterator();
        while (iterator.hasNext()) {
            if (pageSize > 0) {
                MarketGoodsBean.DataBeanXX.DataBeanX x = iterator.next();
                iterator.remove();
                pageSize--;
            } else {
                break;
            }
        }
        dataBeanXList.addAll(resultList);
        return resultList;
    }

    public CMSTodayMustBuyView.MarketItemClickListener getMarketItemClickListener() {
        return marketItemClickListener;
    }

    /**
     * Rebinds the whole view; it may be called again with new data, as the cancel step below
     * allows.
     */
    public void initData(int type, MarketGoodsBean marketGoodsBean) {
        // The cast throws ClassCastException if the view was built with a non-Activity context.
        if (context == null || !isValidContext((Activity) context)) {
            return;
        }

        if (marketGoodsBean == null) {
            return;
        }

        // Cancels a rotation left from an earlier call, so an old cycle does not keep refreshing
        // after the type or data changes.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(this.runnable);
        }
        this.type = type;
        this.marketGoodsBean = marketGoodsBean;
        // An exposure is reported with a null ticker on every call, before any layout work. The
        // listener must be set before this call for it to be reported.
        if (marketItemClickListener != null) {
            marketItemClickListener.onMarketItemExposureListener(marketGoodsBean, null);
        }

        if (marketGoodsBean != null) {
            // Any exception in the style setup is only logged. If it is thrown before the click
            // listeners below are set, those listeners are skipped for this call.
            try {

                StyleInfo styleInfo = marketGoodsBean.getStyle();

                if (styleInfo != null) {

                    // A positive br gives a radius computed by ArithUtils from the window width,
                    // br and 750. Zero or a negative br gives square corners.
                    if (styleInfo.getBr() > 0) {
                        cardView.setRadius(
                                ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleInfo.getBr(), 750));
                    } else {
                        cardView.setRadius(0);
                    }

                    // Posting delays the read until after layout, when the measured width is
                    // known. For types other than 0, the title height is width*32/172 in integer
                    // math, so a width of 344 gives 64.
                    llTitle.post(new Runnable() {
                        @Override
                        public void run() {
                            int width = llTitle.getMeasuredWidth();
                            if (type != 0) {
                                int height = width * 32 / 172;
                                ViewGroup.LayoutParams layoutParams = imgTitle.getLayoutParams();
                                layoutParams.height = height;
                                imgTitle.setLayoutParams(layoutParams);
                            }
                        }
                    });
                    if (styleInfo.getAttachImg1() != null && !TextUtils.isEmpty(styleInfo.getAttachImg1().getImgUrl())) {
                        GlideUtils.showThumbnailPic(context, imgTitle, styleInfo.getAttachImg1().getImgUrl());
                    }

                    // Slot width is half of the grid width minus the pixel value
                    // UIUtils.dip2pxFloat returns for 38. Example: width 1000 and a value of 114
                    // give (1000-114)/2 = 443. Type 2 adds back the value for 6 (18 here), giving
                    // 452. Type 0 sets no widths.
                    llyLinesGoods.post(new Runnable() {
                        @Override
                        public void run() {
                            if (type == 1) {
                                int width = (llyLinesGoods.getWidth() - (int) UIUtils.dip2pxFloat(context, 32 + 6)) / 2;
                                viewLinesFir.setGoodsWidth(width);
                                viewLinesSec.setGoodsWidth(width);
                                viewLinesThr.setGoodsWidth(width);
                                viewLinesFor.setGoodsWidth(width);
                            } else if (type == 2) {
                                int width = (llyLinesGoods.getWidth() + (int) UIUtils.dip2pxFloat(context, 6) - (int) UIUtils.dip2pxFloat(context, 32 + 6)) / 2;
                                viewLinesFir.setGoodsWidth(width);
                                viewLinesSec.setGoodsWidth(width);
                            }
                        }
                    });

                    // Sets the background height from its width at a fixed ratio per type.
                    // Example: width 351 with type 0 gives 135. Types other than 0, 1 and 2 keep
                    // the 226/172 default.
                    rlBg.post(new Runnable() {
                        @Override
                        public void run() {
                            int width = rlBg.getWidth();
                            int height = width * 226 / 172;
                            if (type == 0) {
                                height = width * 135 / 351;
                            } else if (type == 1) {
                                height = width * 226 / 172;
                            } else if (type == 2) {
                                height = width * 109 / 172;
                            }
                            ViewGroup.LayoutParams layoutParams = rlBg.getLayoutParams();
                            layoutParams.height = height;
                            rlBg.setLayoutParams(layoutParams);
                        }
                    });

                    // Type 0 uses bgImg3, type 1 uses bgImg2 and every other type uses bgImg1. A
                    // matching drawable is the placeholder while the URL loads, or is set as the
                    // background when there is no URL.
                    if (type == 0) {
                        RequestOptions options = new RequestOptions();
                        if (styleInfo.getBgImg3() != null && !TextUtils.isEmpty(styleInfo.getBgImg3().getImgUrl())) {
                            options.placeholder(R.drawable.bg_market_4_h);
                            GlideUtils.showThumbnailPic(context, ivBg, styleInfo.getBgImg3().getImgUrl(), options);
                        } else {
                            ivBg.setBackgroundResource(R.drawable.bg_market_4_h);
                        }
                    } else if (type == 1) {
                        RequestOptions options = new RequestOptions();
                        if (styleInfo.getBgImg2() != null && !TextUtils.isEmpty(styleInfo.getBgImg2().getImgUrl())) {
                            options.placeholder(R.drawable.bg_market_4_v);
                            GlideUtils.showThumbnailPic(context, ivBg, styleInfo.getBgImg2().getImgUrl(), options);
                        } else {
                            ivBg.setBackgroundResource(R.drawable.bg_market_4_v);
                        }
                    } else {
                        RequestOptions options = new RequestOptions();
                        if (styleInfo.getBgImg1() != null && !TextUtils.isEmpty(styleInfo.getBgImg1().getImgUrl())) {
                            options.placeholder(R.drawable.bg_market_2);
                            GlideUtils.showThumbnailPic(context, ivBg, styleInfo.getBgImg1().getImgUrl(), options);
                        } else {
                            ivBg.setBackgroundResource(R.drawable.bg_market_2);
                        }
                    }

                    // The casts assume the goods containers sit in a LinearLayout; a
                    // ClassCastException would be caught by the catch below. Only the existing
                    // params object is changed.
                    if (type == 1) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llyLinesGoods.getLayoutParams();
                        layoutParams.topMargin = (int) UIUtils.dip2pxFloat(context, 6);
                        layoutParams.bottomMargin = (int) UIUtils.dip2pxFloat(context, 6);
                    } else if (type == 2) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llyLinesGoods.getLayoutParams();
                        layoutParams.topMargin = (int) UIUtils.dip2pxFloat(context, 6);
                        layoutParams.bottomMargin = (int) UIUtils.dip2pxFloat(context, 6);
                    } else {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llySingleLineGoods.getLayoutParams();
                        layoutParams.topMargin = (int) UIUtils.dip2pxFloat(context, 7);
                        layoutParams.bottomMargin = (int) UIUtils.dip2pxFloat(context, 7);
                    }

                }

                // These listeners are set even when styleInfo is null; the click handlers apply
                // their own payload checks.
                ivBg.setOnClickListener(v -> onBackgroundClick(marketGoodsBean, v));
                lly.setOnClickListener(v -> onLayoutClick(marketGoodsBean, v));
            } catch (Exception e) {
                MyLog.d("cmssdk--MarketGoodsFlexibleItem");
            }
        }

        // Only the first group of the bean is bound; later groups are ignored.
        if (marketGoodsBean != null) {
            List<MarketGoodsBean.DataBeanXX> marketGoodsBeanList = marketGoodsBean.getData();
            if (marketGoodsBeanList != null && marketGoodsBeanList.size() > 0) {
                dataBeanXX = marketGoodsBeanList.get(0);
                if (dataBeanXX != null) {
                    List<MarketGoodsBean.DataBeanXX.DataBeanX> list = dataBeanXX.getData();
                    if (list != null) {
                        // Four or more items fill the four slots with the first four. With one or
                        // two items, the unused slots become INVISIBLE, not GONE, so the filled
                        // slots keep their positions. With zero or three items the card is hidden.
                        if (type == 0) {
                            if (dataBeanXX.getData().size() >= 4) {
                                List<MarketGoodsBean.DataBeanXX.DataBeanX> dataBeanXSelect = dataBeanXX.getData();
                                cardView.setVisibility(View.VISIBLE);
                                llySingleLineGoods.setVisibility(View.VISIBLE);
                                llyLinesGoods.setVisibility(View.GONE);
                                viewFir.initData(context, type, dataBeanXSelect.get(0));
                                viewSec.initData(context, type, dataBeanXSelect.get(1));
                                viewThr.initData(context, type, dataBeanXSelect.get(2));
                                viewFor.initData(context, type, dataBeanXSelect.get(3));
                            } else if (dataBeanXX.getData().size() == 1) {
                                cardView.setVisibility(View.VISIBLE);
                                llySingleLineGoods.setVisibility(View.VISIBLE);
                                viewFir.initData(context, type, dataBeanXX.getData().get(0));
                                viewSec.setVisibility(View.INVISIBLE);
                                viewThr.setVisibility(View.INVISIBLE);
                                viewFor.setVisibility(View.INVISIBLE);
                            } else if (dataBeanXX.getData().size() == 2) {
                                cardView.setVisibility(View.VISIBLE);
                                llySingleLineGoods.setVisibility(View.VISIBLE);
                                viewFir.initData(context, type, dataBeanXX.getData().get(0));
                                viewSec.initData(context, type, dataBeanXX.getData().get(1));
                                viewThr.setVisibility(View.INVISIBLE);
                                viewFor.setVisibility(View.INVISIBLE);
                            } else {
                                cardView.setVisibility(View.GONE);
                            }
                        } else if (type == 1) {
                            // Same item-count rules as type 0, but it binds the two-row grid and
                            // shows both rows when there are four or more items.
                            if (dataBeanXX.getData().size() >= 4) {
                                List<MarketGoodsBean.DataBeanXX.DataBeanX> dataBeanXSelect = dataBeanXX.getData();
                                cardView.setVisibility(View.VISIBLE);
                                llySingleLineGoods.setVisibility(View.GONE);
                                llyLinesGoods.setVisibility(View.VISIBLE);
                                llFirLine.setVisibility(View.VISIBLE);
                                llSecLine.setVisibility(View.VISIBLE);
                                viewLinesFir.initData(context, type, dataBeanXSelect.get(0));
                                viewLinesSec.initData(context, type, dataBeanXSelect.get(1));
                                viewLinesThr.initData(context, type, dataBeanXSelect.get(2));
                                viewLinesFor.initData(context, type, dataBeanXSelect.get(3));
                            } else if (dataBeanXX.getData().size() == 1) {
                                cardView.setVisibility(View.VISIBLE);
                                llyLinesGoods.setVisibility(View.VISIBLE);
                                llySingleLineGoods.setVisibility(View.GONE);
                                viewLinesFir.initData(context, type, dataBeanXX.getData().get(0));
                                viewLinesSec.setVisibility(View.INVISIBLE);
                                viewLinesThr.setVisibility(View.INVISIBLE);
                                viewLinesFor.setVisibility(View.INVISIBLE);
                            } else if (dataBeanXX.getData().size() == 2) {
                                cardView.setVisibility(View.VISIBLE);
                                llyLinesGoods.setVisibility(View.VISIBLE);
                                llySingleLineGoods.setVisibility(View.GONE);
                                viewLinesFir.initData(context, type, dataBeanXX.getData().get(0));
                                viewLinesSec.initData(context, type, dataBeanXX.getData().get(1));
                                viewLinesThr.setVisibility(View.INVISIBLE);
                                viewLinesFor.setVisibility(View.INVISIBLE);
                            } else {
                                cardView.setVisibility(View.GONE);
                            }
                        } else if (type == 2) {
                            // Type 2 shows the first pair at once. Other type values bind no items
                            // here.
                            refresh();

                            if (runnable == null) {
                                // After each refresh the runnable reposts itself 3000 ms later.
                                // The cycle runs until removeCallbacks is called by initData,
                                // onStop or a later repost.
                                runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        refresh();
                                        handler.removeCallbacks(this);
                                        handler.postDelayed(this, 3 * 1000);
                                    }
                                };
                            }
                            // Removing before posting keeps a single pending callback, so repeated
                            // initData calls do not speed up the rotation.
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(runnable, 3 * 1000);
                        }
                    }
                }
            }
        }
    }

    /**
     * For type 2 this advances the rotation at once and schedules the next tick. If called before
     * initData, refresh finds dataBeanXX null, and the exception is caught and logged.
     */
    public void onResume() {
        try {
            if (type == 2) {
                refresh();

                //开启刷新商品任务
                if (runnable == null) {
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                            handler.removeCallbacks(this);
                            handler.postDelayed(this, 3 * 1000);
                        }
                    };
                }
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 3 * 1000);
            }
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    /**
     * Only pending posts are removed; the runnable is kept so a later onResume can repost it.
     * Other types have no cycle to stop.
     */
    public void onStop() {
        try {
            if (type == 2) {
                if (handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    /**
     * initData and the click handlers read this field each time, so a listener set after initData
     * still receives clicks but misses that call's exposure.
     */
    public void setMarketItemClickListener(CMSTodayMustBuyView.MarketItemClickListener marketItemClickListener) {
        this.marketItemClickListener = marketItemClickListener;
    }

    /**
     * Callbacks that initData and cmsClick use to report exposure and clicks back to the host.
     */
    public interface MarketItemClickListener {

        void onMarketItemExposureListener(MarketGoodsBean marketGoodsBean, MarketGoodsBean.DataBeanXX.DataBeanX.TickerInfoBeanX tickerInfoBean);

        void newClickEventBuilder(int spmBClick, String spm, Map<String, Object> cdMap, MarketGoodsBean marketGoodsBean);

    }

}

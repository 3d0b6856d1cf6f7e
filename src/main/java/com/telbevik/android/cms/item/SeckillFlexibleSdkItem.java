/*
 * Renders one timed-sale module in a list: a header image, an hour/minute/second countdown and a
 * horizontal row of goods cards built from the first data group of the bean. bindViewHolder copies
 * the holder's views into fields and calls bindView, which applies the style, builds the cards,
 * posts a delayed notification on a shared main-thread handler and starts a TimerMar countdown
 * toward the sale start or end. Each bind creates a new token in mFlag, and timer callbacks
 * carrying an older token are ignored. When the countdown ends, seckillEnd rebinds with the bean
 * stored by nextBean if that bean's end time has not passed. Otherwise it asks the listener to
 * refresh the home page.
 */
package com.telbevik.android.cms.item;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.SeckillFlexibleItemBean;
import com.telbevik.android.cms.bean.StyleInfo;
import com.telbevik.android.cms.callback.NoDoubleClickListener;
import com.telbevik.android.cms.callback.SeckillDealCallback;
import com.telbevik.android.cms.callback.SeckillFlexibleItemInface;
import com.telbevik.android.cms.utils.ArithUtils;
import com.telbevik.android.cms.utils.DateUtils;
import com.telbevik.android.cms.utils.GlideUtils;
import com.telbevik.android.cms.utils.HolderImageDrawEngine;
import com.telbevik.android.cms.utils.MyLog;
import com.telbevik.android.cms.utils.NumberFormatUtils;
import com.telbevik.android.cms.utils.TickerBurySport;
import com.telbevik.android.cms.utils.UIUtils;
import com.telbevik.android.cms.utils.titme.TimerMar;
import com.telbevik.android.cms.utils.titme.callback.TimerCallback;
import com.telbevik.android.cms.view.GlideRoundTransform;
import com.telbevik.android.cms.view.horizontalrefresh.HorizontalRefreshView;
import com.telbevik.keycustomer.BaseViewHolder;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.AdapterItem;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The item receives tick and end callbacks from TimerMar through TimerCallback, and receives the
 * next bean through SeckillDealCallback.
 */
public class SeckillFlexibleSdkItem extends AdapterItem<SeckillFlexibleSdkItem.SeckillViewHolder> implements TimerCallback, SeckillDealCallback {


    /**
     * These view fields point at the views of whichever holder was bound last. bindViewHolder
     * overwrites them on every bind, and the timer callbacks write into them.
     */
    private View mContentView;
    private TextView tvSeckillMsg;
    private TextView tvTimerHour;
    private TextView tvTimerMinute;
    private TextView tvTimerSeconds;
    private TextView tvLeft;
    private TextView tvRight;
    private ImageView img_seckill;
    private HorizontalRefreshView refreshView;
    private LinearLayout llGoods;
    private LinearLayout lly;
    private TimerMar mTimerMar;
    /**
     * This is the countdown tick period in milliseconds, passed to TimerMar together with the
     * total duration.
     */
    private final long TIME_INTERVAL = 1000;
    /**
     * This bean drives the current binding. seckillEnd replaces it with getdatabymodulecode when
     * the next bean is still valid.
     */
    public SeckillFlexibleItemBean seckillFlexibleItemBean;
    /**
     * This holds the sale start time when the sale has not begun, or the end time otherwise, as
     * chosen in bindView. refresh() sends it to the listener.
     */
    private long currentseckilltime;
    private SeckillFlexibleItemInface infSeckillFlexibleItem;
    private Context context;
    /**
     * This token is rebuilt on each bind. refTimeCallback and seckillEnd act only when the flag
     * they receive equals it.
     */
    private String mFlag = null;
    private RelativeLayout llContentView;
    private LinearLayout ll_timer_down_container;


    /**
     * This is the pending next bean set by nextBean. seckillEnd consumes it, and it is cleared on
     * every path that does not rebind with it.
     */
    private SeckillFlexibleItemBean getdatabymodulecode;
    /**
     * The handler is static, so all instances share one main-thread handler. Each instance removes
     * and posts only its own seckillRunnable.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public SeckillFlexibleSdkItem(Context mContext, SeckillFlexibleItemBean seckillFlexibleBean) {
        this.seckillFlexibleItemBean = seckillFlexibleBean;
        context = mContext;
    }

    /**
     * Equality is identity, so two items built from the same bean stay distinct. hashCode is
     * inherited from Object, which keeps it consistent with this equals.
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_type_goods_seckill;
    }

    @Override
    public SeckillViewHolder createViewHolder(View itemView, ItemAdapter<AdapterItem2> adapter) {
        return new SeckillViewHolder(itemView, adapter);
    }

    /**
     * The holder only looks up the views once per inflated item view. It keeps no data, and
     * bindViewHolder copies its views into the outer item's fields.
     */
    public class SeckillViewHolder extends BaseViewHolder {
        private TextView h_tvSeckillMsg;
        private TextView h_tvTimerHour;
        private TextView h_tvTimerMinute;
        private TextView h_tvTimerSeconds;
        private TextView h_tvLeft;
        private TextView h_tvRight;
        private ImageView h_img_seckill;
        private HorizontalRefreshView h_refreshView;
        private LinearLayout h_llGoods;
        private LinearLayout ll_timer_down_container;
        private RelativeLayout llContentView;

        public SeckillViewHolder(View itemView, ItemAdapter adapter) {
            super(itemView, adapter);
            h_tvSeckillMsg = itemView.findViewById(R.id.tv_seckill_msg);
            h_tvTimerHour = itemView.findViewById(R.id.tv_timer_hour);
            h_tvTimerMinute = itemView.findViewById(R.id.tv_timer_minute);
            h_tvTimerSeconds = itemView.findViewById(R.id.tv_timer_seconds);
            h_tvLeft = itemView.findViewById(R.id.tv_time_left);
            h_tvRight = itemView.findViewById(R.id.tv_time_right);
            h_img_seckill = itemView.findViewById(R.id.img_seckill);
            h_refreshView = itemView.findViewById(R.id.refresh_view);
            h_llGoods = itemView.findViewById(R.id.ll_goods);
            ll_timer_down_container = itemView.findViewById(R.id.ll_timer_down_container);
            llContentView = itemView.findViewById(R.id.llContentView);

        }
    }

    /**
     * The holder's views are copied into fields before bindView runs, because the timer callbacks
     * and seckillEnd reach the views through those fields rather than through the holder.
     */
    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, SeckillViewHolder holder, int position, List<Object> payloads) {
        mContentView = holder.itemView;
        tvSeckillMsg = holder.h_tvSeckillMsg;
        tvTimerHour = holder.h_tvTimerHour;
        tvTimerMinute = holder.h_tvTimerMinute;
        tvTimerSeconds = holder.h_tvTimerSeconds;
        ll_timer_down_container = holder.ll_timer_down_container;
        tvLeft = holder.h_tvLeft;
        tvRight = holder.h_tvRight;
        img_seckill = holder.h_img_seckill;
        refreshView = holder.h_refreshView;
        llGoods = holder.h_llGoods;
        llContentView = holder.llContentView;
        bindView(seckillFlexibleItemBean);
    }

    /**
     * Any exception stops binding at the point of failure and is only logged, so the views keep
     * whatever was already applied. Binding runs in this order: style, header, goods cards,
     * delayed notification, countdown.
     */
    private void bindView(final SeckillFlexibleItemBean seckillFlexibleItemBean) {
        try {

            if (seckillFlexibleItemBean != null) {
                // ms and ps stay 0 when the bean has no style, so the usable width then equals the
                // full window width.
                int ms = 0;
                int ps = 0;
                SeckillFlexibleItemBean.StyleBean style = seckillFlexibleItemBean.getStyle();
                if (style != null) {
                    // Only the bottom, side and top padding values are copied into a StyleInfo,
                    // which is then applied to the whole item view.
                    StyleInfo styleInfo = new StyleInfo();
                    styleInfo.setPb(style.getPb());
                    styleInfo.setPs(style.getPs());
                    styleInfo.setPt(style.getPt());
                    HolderImageDrawEngine.setPadding(mContentView, styleInfo, context);

                    if (!TextUtils.isEmpty(style.getBgColorStart()) && !TextUtils.isEmpty(style.getBgColorEnd())) {
                        UIUtils.setCMSDefaultBackGround(refreshView,style.getBgColorStart(),style.getBgColorEnd(), ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context),style.getBr(),750));
                    }else {
                        UIUtils.setCMSDefaultBackGround(refreshView,"#FFFFFF","#FFFFFF", ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context),style.getBr(),750));
                    }

                    ms = style.getMs();
                    ps = style.getPs();

                    // The margin and padding are converted through exactOperationD with the window
                    // width and 750 only when positive. Zero or negative values pass through
                    // unchanged.
                    if (ms > 0) {
                        ms = UIUtils.exactOperationD(UIUtils.getWindowsWidth(context), ms, 750);
                    }
                    if (ps > 0) {
                        ps = UIUtils.exactOperationD(UIUtils.getWindowsWidth(context), ps, 750);
                    }
                    // The text colour, defaulting to #444444, fills the three timer box
                    // backgrounds and colours the message text. The corner font colour, defaulting
                    // to #FFFFFF, colours the timer digits and the left and right labels. The
                    // casts require GradientDrawable backgrounds; any other type throws, and the
                    // outer catch ends the bind there.
                    int text_color = UIUtils.getColor(style.getTextColor(), "#444444");
                    int fontColor = UIUtils.getColor(style.getCornerFontColor(), "#FFFFFF");
                    ((GradientDrawable) tvTimerHour.getBackground()).setColor(text_color);
                    ((GradientDrawable) tvTimerMinute.getBackground()).setColor(text_color);
                    ((GradientDrawable) tvTimerSeconds.getBackground()).setColor(text_color);
                    tvSeckillMsg.setTextColor(text_color);
                    tvLeft.setTextColor(fontColor);
                    tvRight.setTextColor(fontColor);
                    tvTimerHour.setTextColor(fontColor);
                    tvTimerMinute.setTextColor(fontColor);
                    tvTimerSeconds.setTextColor(fontColor);
                }
                // This is the content width after the margins and padding on both sides. For
                // example, a 1080 px window with ms 20 and ps 10 gives 1080 - 40 - 20 = 1020.
                int windowsWidth = UIUtils.getWindowsWidth(context) - ms * 2 - ps * 2;
                final List<SeckillFlexibleItemBean.DataBeanXX> data = seckillFlexibleItemBean.getData();

                // Goods, the header and the countdown are handled only when both the data list and
                // the style exist.
                if (data != null && style != null) {
                    // Old cards are removed before the size check, so an empty list also leaves
                    // the row empty.
                    llGoods.removeAllViews();
                    if (data.size() > 0) {
                        int goodsItemWidth = UIUtils.getDimens(R.dimen.mc95dp, context);
                        int mImageHeight = UIUtils.getDimens(R.dimen.mc36dp, context);

                        // By default the header height is a fixed dimension. When an attached
                        // image with a non-zero width is given, the height is derived from the
                        // content width and the image's height and width through exactOperationD.
                        if (style.getAttachImg1() != null && style.getAttachImg1().getWidth() != 0) {
                            mImageHeight = UIUtils.exactOperationD(windowsWidth, style.getAttachImg1().getHeight(), style.getAttachImg1().getWidth());
                        }

                        RelativeLayout.LayoutParams head_layoutParams = ((RelativeLayout.LayoutParams) img_seckill.getLayoutParams());
                        head_layoutParams.width = windowsWidth;
                        head_layoutParams.height = mImageHeight;
                        img_seckill.setLayoutParams(head_layoutParams);

                        RelativeLayout.LayoutParams ll_layoutParams = ((RelativeLayout.LayoutParams) ll_timer_down_container.getLayoutParams());
                        // The countdown sits 20 dp inside the content's right edge, plus the
                        // converted margin and padding.
                        ll_layoutParams.rightMargin = ms + ps + UIUtils.dp2px(context, 20);
                        ll_timer_down_container.setLayoutParams(ll_layoutParams);

                        RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundTransform(context, ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), style.getBr(), 750)));

                        if (style.getAttachImg1() != null) {
                            GlideUtils.showThumbnailPic(context, img_seckill, style.getAttachImg1().getImg_url(), requestOptions);
                        }
                        // Clicking the header reports a click for the first goods of the first
                        // group, but only when its tracking data is complete. It then opens the
                        // module's action payload with that goods' spm, or with an empty string if
                        // nothing was reported, and no extra parameters. Nothing happens until a
                        // listener is set.
                        img_seckill.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (infSeckillFlexibleItem != null) {
                                    SeckillFlexibleItemBean.DataBeanXX DataBeanXXBean = data.get(0);
                                    String sm = "";
                                    if (DataBeanXXBean != null && DataBeanXXBean.getData() != null) {
                                        if (DataBeanXXBean.getData().size() > 0) {
                                            SeckillFlexibleItemBean.DataBeanXX.DataBeanX imgGoodsBean = DataBeanXXBean.getData().get(0);
                                            if (imgGoodsBean != null && imgGoodsBean.getTickerInfo() != null && imgGoodsBean.getTickerInfo().getGoods() != null && imgGoodsBean.getTickerInfo().getGoods().getSpmJson() != null && imgGoodsBean.getTickerInfo().getData() != null) {
                                                // The tracking map is built from the goods' spm JSON
                                                // followed by its ticker data. activity_id and
                                                // ssu_id are then added on top.
                                                Map<String, Object> mapSpmJson = TickerBurySport.getInstance(v).spmJson(imgGoodsBean.getTickerInfo().getGoods().getSpmJson()).spmJson(imgGoodsBean.getTickerInfo().getData()).getMap();
                                                mapSpmJson.put("activity_id", imgGoodsBean.getActivity_id());
                                                mapSpmJson.put("ssu_id", imgGoodsBean.getSsu_id());
                                                sm = imgGoodsBean.getTickerInfo().getGoods().getSpm();
                                                infSeckillFlexibleItem.newClickEventBuilder(11, sm, mapSpmJson, seckillFlexibleItemBean);
                                            }
                                        }
                                    }
                                    infSeckillFlexibleItem.cmsStartPage(seckillFlexibleItemBean.getAction().getPayload(), sm, null);
                                }
                            }
                        });
                        // The countdown message falls back to empty text, so a recycled view never
                        // shows a previous module's message.
                        if (!TextUtils.isEmpty(style.getOther().getChutDownText())) {
                            tvSeckillMsg.setText(style.getOther().getChutDownText());
                        } else {
                            tvSeckillMsg.setText("");
                        }
                        int space = 0;
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(goodsItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                        ((LinearLayout.LayoutParams) refreshView.getLayoutParams()).width = windowsWidth;
                        // Only the first data group is shown. Its goods become the cards, and its
                        // meta info gives the start and end times used below.
                        SeckillFlexibleItemBean.DataBeanXX bean = data.get(0);
                        List<SeckillFlexibleItemBean.DataBeanXX.DataBeanX> data1 = bean.getData();
                        if (data1 != null && data1.size() > 0) {
                            for (int i = 0; i < data1.size(); i++) {
                                View itemView = View.inflate(mContentView.getContext(), R.layout.layout_type_seckill_goods_item, null);
                                llGoods.addView(itemView);
                                itemView.setLayoutParams(params);
                                SeckillFlexibleItemBean.DataBeanXX.DataBeanX goodsBean = data1.get(i);
                                goodsBean.setSsu_pos(i);
                                showHotGoodsInfo(itemView, goodsBean, seckillFlexibleItemBean);
                                space += goodsItemWidth;
                            }
                            // A right-edge pull is enabled only when the cards are wider than the
                            // content width. The pull reports and navigates exactly as the header
                            // click does. When the first group has no goods, neither mode is set
                            // here.
                            if (space > windowsWidth) {
                                refreshView.setCanRefresh(2);
                                refreshView.setOnHorizontalRefresh(new HorizontalRefreshView.OnHorizontalRefresh() {
                                    @Override
                                    public void OnRightRefresh(HorizontalRefreshView horizontalRefreshView) {
                                        if (infSeckillFlexibleItem != null) {
                                            SeckillFlexibleItemBean.DataBeanXX DataBeanXXBean = data.get(0);
                                            String sm = "";
                                            if (DataBeanXXBean != null && DataBeanXXBean.getData() != null) {
                                                if (DataBeanXXBean.getData().size() > 0) {
                                                    SeckillFlexibleItemBean.DataBeanXX.DataBeanX imgGoodsBean = DataBeanXXBean.getData().get(0);
                                                    if (imgGoodsBean != null && imgGoodsBean.getTickerInfo() != null && imgGoodsBean.getTickerInfo().getGoods() != null && imgGoodsBean.getTickerInfo().getGoods().getSpmJson() != null && imgGoodsBean.getTickerInfo().getData() != null) {
                                                        Map<String, Object> mapSpmJson = TickerBurySport.getInstance(horizontalRefreshView).spmJson(imgGoodsBean.getTickerInfo().getGoods().getSpmJson()).spmJson(imgGoodsBean.getTickerInfo().getData()).getMap();
                                                        mapSpmJson.put("activity_id", imgGoodsBean.getActivity_id());
                                                        mapSpmJson.put("ssu_id", imgGoodsBean.getSsu_id());
                                                        sm = imgGoodsBean.getTickerInfo().getGoods().getSpm();
                                                        infSeckillFlexibleItem.newClickEventBuilder(11, sm, mapSpmJson, seckillFlexibleItemBean);
                                                    }
                                                }
                                            }
                                            infSeckillFlexibleItem.cmsStartPage(seckillFlexibleItemBean.getAction().getPayload(), sm, null);
                                        }
                                    }

                                    @Override
                                    public void OnLeftRefresh(HorizontalRefreshView horizontalRefreshView) {

                                    }
                                });
                            } else {
                                refreshView.setCanRefresh(0);
                            }
                        }
                        // The current time comes from the style's timestamp, not the device clock.
                        // The start and end times of the first group are compared against it.
                        long nowSeconds = style.getOther().getTimeStamp();
                        long startSeconds = bean.getMeta_info().getStart_time();
                        long endSeconds = bean.getMeta_info().getEnd_time();
                        double delayTime;
                        if (nowSeconds < startSeconds) {
                            currentseckilltime = startSeconds;
                            delayTime = DateUtils.randomDelayTime(nowSeconds, startSeconds);
                        } else {
                            currentseckilltime = endSeconds;
                            delayTime = DateUtils.randomDelayTime(nowSeconds, endSeconds);
                        }
                        // The pending notification from an earlier bind is removed first, so each
                        // instance has at most one pending notification on the shared handler.
                        handler.removeCallbacks(seckillRunnable);
                        handler.postDelayed(seckillRunnable, Math.round(delayTime * 1000));
                        // The token combines the instance hash with the current milliseconds, so a
                        // rebind of the same item still gets a new token and outdated timer
                        // callbacks are dropped.
                        mFlag = hashCode() + "" + System.currentTimeMillis();
                        long countDownTime;
                        // The countdown is in seconds. For example, now 1000 with start 1600 gives
                        // 600, and the timer is built with a total of 600000 ms. When now is past
                        // the end, no timer is started, and seckillEnd runs at once with the new
                        // token.
                        if (nowSeconds < startSeconds) {
                            countDownTime = startSeconds - nowSeconds;
                        } else {
                            if (nowSeconds > endSeconds) {
                                seckillEnd(mFlag);
                                return;
                            }
                            countDownTime = endSeconds - nowSeconds;
                        }
                        // The previous timer is stopped before a new one is created, so two
                        // countdowns never write into the same text views.
                        if (mTimerMar != null) {
                            mTimerMar.stopTimer();
                            mTimerMar = null;
                        }
                        mTimerMar = new TimerMar(TIME_INTERVAL, countDownTime * 1000);
                        mTimerMar.startCountDown(mFlag, 1, 0, SeckillFlexibleSdkItem.this);
                    }
                }

            }

        } catch (Exception e) {
            MyLog.d("cmssdk--SeckillFlexibleSdkItem");
        }

    }

    /**
     * After the delay posted in bindView, this notifies the listener through delayedSeckillEventd.
     * It runs on the main thread.
     */
    private Runnable seckillRunnable = new Runnable() {
        @Override
        public void run() {
            // 延时通知外部处理秒杀事件
            infSeckillFlexibleItem.delayedSeckillEventd();
        }
    };


    /**
     * This is called by the timer's end callback or directly from bindView. A flag other than the
     * current token, or a null context, is ignored. A stored next bean whose first group has not
     * ended by the device clock replaces the current bean and is rebound, which starts a fresh
     * countdown. Every other case clears the stored bean and asks the listener to refresh the home
     * page.
     */
    private void seckillEnd(String flag) {
        try {
            if (mFlag.equals(flag) && context != null) {

                if (getdatabymodulecode != null) {
                    if (getdatabymodulecode.getData() != null && getdatabymodulecode.getData().size() > 0) {
                        if (getdatabymodulecode.getData().get(0) != null) {
                            if (getdatabymodulecode.getData().get(0).getMeta_info() != null) {
                                // The comparison is in seconds. For example, a device time of 500
                                // s and an end time of 600 passes, so the next bean is bound. An
                                // end time of 450 fails, so the home page is refreshed.
                                if (System.currentTimeMillis() / 1000 <= getdatabymodulecode.getData().get(0).getMeta_info().getEnd_time()) {
                                    seckillFlexibleItemBean = getdatabymodulecode;
                                    // The stored bean is cleared before rebinding, so it is used
                                    // at most once and a later end has to wait for a new nextBean.
                                    getdatabymodulecode = null;
                                    bindView(seckillFlexibleItemBean);
                                } else {
                                    getdatabymodulecode = null;
                                    if (infSeckillFlexibleItem != null) {
                                        infSeckillFlexibleItem.refreshHomePageEvent();
                                    }
                                }
                            } else {
                                getdatabymodulecode = null;
                                if (infSeckillFlexibleItem != null) {
                                    infSeckillFlexibleItem.refreshHomePageEvent();
                                }
                            }
                        } else {
                            getdatabymodulecode = null;
                            if (infSeckillFlexibleItem != null) {
                                infSeckillFlexibleItem.refreshHomePageEvent();
                            }
                        }
                    } else {
                        getdatabymodulecode = null;
                        if (infSeckillFlexibleItem != null) {
                            infSeckillFlexibleItem.refreshHomePageEvent();
                        }
                    }
                } else {
                    if (infSeckillFlexibleItem != null) {
                        infSeckillFlexibleItem.refreshHomePageEvent();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while switching beans falls back to a home page refresh, and the stored
            // bean is dropped.
            getdatabymodulecode = null;
            if (infSeckillFlexibleItem != null) {
                infSeckillFlexibleItem.refreshHomePageEvent();
            }
        }
    }

    //显示秒杀商品的信息
    private void showHotGoodsInfo(View itemView, final SeckillFlexibleItemBean.DataBeanXX.DataBeanX goodsBean, SeckillFlexibleItemBean mallData) {
        // This fills one goods card and wires its click. The checks against the goods status and
        // the sale begin time decide whether the status label appears.
        final ImageView hot_goods_image = itemView.findViewById(R.id.hot_goods_image);
        TextView hot_goods_name = itemView.findViewById(R.id.hot_goods_name);
        TextView hot_goods_total_price = itemView.findViewById(R.id.hot_goods_total_price);
        ImageView iv_price_type = itemView.findViewById(R.id.iv_price_type);
        TextView tv_seckill_status = itemView.findViewById(R.id.tv_seckill_status);
        TextView hot_goods_unit_price = itemView.findViewById(R.id.hot_goods_unit_price);
        TextView hot_goods_unit_price_format = itemView.findViewById(R.id.hot_goods_unit_price_format);
        TextView tv_goods_format = itemView.findViewById(R.id.tv_goods_format);
        UIUtils.setTextTypeface(context, hot_goods_unit_price);
        UIUtils.setTextTypeface(context, hot_goods_total_price);
        tv_goods_format.setText("");

        String goods_imgUrl = goodsBean.getImg_url();
        // Every occurrence of _thumb.png is replaced with .png before loading, for example
        // a_thumb.png becomes a.png. A default goods icon is used as both the placeholder and the
        // error image.
        if (goods_imgUrl.contains("_thumb.png")) {
            goods_imgUrl = goods_imgUrl.replace("_thumb.png", ".png");
        }
        GlideUtils.showThumbnailPic(context, hot_goods_image, goods_imgUrl, new RequestOptions().placeholder(R.drawable.icon_good_default).error(R.drawable.icon_good_default));


        hot_goods_name.setText(goodsBean.getName());
        // The format line appears only when the packaged total and the total format are both
        // present. If the total price string equals the unit price, it reads 每 followed by the
        // format, for example 每500g. Otherwise it reads ¥, the packaged total, a slash and the
        // format, for example ¥12/500g.
        if (!TextUtils.isEmpty(goodsBean.getTotal_price_include_package()) && !TextUtils.isEmpty(goodsBean.getTotal_format())) {
            if (goodsBean.getTotal_price().equals(goodsBean.getUnit_price())) {
                tv_goods_format.setText("每" + goodsBean.getTotal_format());
            } else {
                tv_goods_format.setText("¥" + goodsBean.getTotal_price_include_package() + "/" + goodsBean.getTotal_format());
            }
        } else {
            tv_goods_format.setText("");
        }
        String hot_unit_price = "¥" + goodsBean.getUnit_price();
        String hot_unit_price_format = "/" + goodsBean.getPrice_unit();

        hot_goods_unit_price.setText(hot_unit_price);
        hot_goods_unit_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        hot_goods_unit_price_format.setText(hot_unit_price_format);
        // The original price is parsed as a double. When it is positive it is shown struck
        // through. Otherwise it is made INVISIBLE, so it keeps its space in the layout.
        if (Double.valueOf(goodsBean.getOriginal_unit_price()) > 0) {
            hot_goods_total_price.setText(String.format("¥%s", NumberFormatUtils.priceOfDouble(goodsBean.getOriginal_unit_price())));
            hot_goods_total_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            hot_goods_total_price.setVisibility(View.VISIBLE);
        } else {
            hot_goods_total_price.setVisibility(View.INVISIBLE);
        }
        // The price type icon is shown only for the type string "2", compared without case.
        if ("2".equalsIgnoreCase(goodsBean.getPrice_type())) {
            iv_price_type.setVisibility(View.VISIBLE);
        } else {
            iv_price_type.setVisibility(View.GONE);
        }

        // The status label is hidden by default. Statuses 7 and 8 show their display name, and
        // before saleBeginTime it is hidden again. This order means the sale-time check always
        // wins.
        tv_seckill_status.setVisibility(View.GONE);
        // 状态为7或8时显示状态文字
        int goodsStatus = goodsBean.getStatus_remind_info().getGoods_status();
        if (goodsStatus == 7 || goodsStatus == 8) {
            tv_seckill_status.setText(goodsBean.getStatus_remind_info().getStatus_show_name());
            tv_seckill_status.setVisibility(View.VISIBLE);
        }

        long nowSeconds = mallData.getStyle().getOther().getTimeStamp();
        long saleBeginTime = mallData.getStyle().getOther().getSaleBeginTime();
        if (nowSeconds < saleBeginTime) {
            tv_seckill_status.setVisibility(View.GONE);
        }
        // NoDoubleClickListener filters repeated taps. The click is reported before the status
        // check, so a tap on a goods with status 4 or 5 is still reported but only shows the
        // remind text in a toast and does not navigate.
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mallData.getData() != null) {
                    if (goodsBean.getTickerInfo() != null && goodsBean.getTickerInfo().getGoods() != null && goodsBean.getTickerInfo().getGoods().getSpmJson() != null && goodsBean.getTickerInfo().getData() != null) {
                        Map<String, Object> mapSpmJson = TickerBurySport.getInstance(v).spmJson(goodsBean.getTickerInfo().getGoods().getSpmJson()).spmJson(goodsBean.getTickerInfo().getData()).getMap();
                        infSeckillFlexibleItem.newClickEventBuilder(11, goodsBean.getTickerInfo().getGoods().getSpm(), mapSpmJson, mallData);


                    }

                }
                if (goodsBean.getStatus_remind_info().getGoods_status() == 4 || goodsBean.getStatus_remind_info().getGoods_status() == 5) {
                    showToast(context, goodsBean.getStatus_remind_info().getNo_buy_time_remind());
                    return;
                }
                // Navigation passes the selected goods' ssu_id as a string under kill_select_ssu,
                // together with the action payload and the spm, or an empty string when the ticker
                // goods is absent.
                HashMap extraMap = new HashMap();
                extraMap.put("kill_select_ssu", goodsBean.getSsu_id() + "");
                String sm = goodsBean.getTickerInfo() != null && goodsBean.getTickerInfo().getGoods() != null ? goodsBean.getTickerInfo().getGoods().getSpm() : "";
                infSeckillFlexibleItem.cmsStartPage(mallData.getAction().getPayload(), sm, extraMap);

            }
        });

    }

    /**
     * This pads values below 10 to two digits, so 5 becomes "05". Values of 10 and above are
     * unchanged, so 12 stays "12" and 120 stays "120".
     */
    private String singleToDouble(long time) {
        String showTime;
        if (time > 9) {
            showTime = time + "";
        } else {
            showTime = "0" + time;
        }
        return showTime;
    }

    /**
     * Ticks from timers with an old token are dropped. Only the current countdown updates the
     * hour, minute and second views.
     */
    @Override
    public void refTimeCallback(String flag, int type, long hour, long minute, long second) {
        if (mFlag.equals(flag) && context != null) {
            tvTimerHour.setText(singleToDouble(hour));
            tvTimerMinute.setText(singleToDouble(minute));
            tvTimerSeconds.setText(singleToDouble(second));
        }
    }

    /**
     * The end of the countdown is forwarded to seckillEnd with the timer's own flag, so the token
     * check there also filters outdated timers.
     */
    @Override
    public void endTimerCallback(String flag) {
        seckillEnd(flag);
    }

    /**
     * This stops and releases the countdown. A later bindView creates a new one.
     */
    public void finish() {
        if (mTimerMar != null) {
            mTimerMar.stopTimer();
            mTimerMar = null;
        }
    }

    /**
     * This asks the listener for module data using the start or end time chosen in the last bind
     * and the current bean's id.
     */
    public void refresh() {
        infSeckillFlexibleItem.getdatabymodulecode(currentseckilltime, seckillFlexibleItemBean.getId());
    }

    public void setInfSeckillFlexibleItem(SeckillFlexibleItemInface infSeckillFlexibleItem) {
        this.infSeckillFlexibleItem = infSeckillFlexibleItem;
    }

    /**
     * This only stores the bean. It is used once the current countdown ends and seckillEnd checks
     * its end time.
     */
    @Override
    public void nextBean(SeckillFlexibleItemBean item) {
        this.getdatabymodulecode = item;
    }

    /**
     * The toast is centred with no offset and shown for the short duration.
     */
    public static void showToast(Context mContext, CharSequence content) {
        //构造函数Toast的第一个参数是上下文，第二个参数是要显示的文字（或者文字的资源ID），第三个参数是显示该Toast的时间长度
        Toast toast = Toast.makeText(mContext, content, Toast.LENGTH_SHORT);
        //居中显示，无偏移
        toast.setGravity(Gravity.CENTER, 0, 0);
        //显示该Toast
        toast.show();
    }
}

/*
 * Renders a flash-sale block: a title bar with a countdown or a promotional message, a header and
 * background image, and up to two product tiles. initData binds a bean and styles the views. It
 * then picks the countdown or the message by comparing the server timestamp with the first item's
 * start time, wires the clicks, lays out the goods once they are measured, and finally calls
 * dealSeckillTime. That method schedules a delayed host callback and starts a TimerMar countdown
 * whose ticks return through refTimeCallback. When the period ends, seckillEnd either rebinds the
 * bean queued by nextBean or asks the host to refresh the home page. The mFlag token ties timer
 * callbacks to the latest countdown, and finish() detaches the host and stops both the timer and
 * the pending runnable.
 */
package com.telbevik.android.cms.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.SeckillFlexibleItemBean;
import com.telbevik.android.cms.callback.NoDoubleClickListener;
import com.telbevik.android.cms.callback.SeckillFlexibleItemInface;
import com.telbevik.android.cms.utils.ArithUtils;
import com.telbevik.android.cms.utils.DateUtils;
import com.telbevik.android.cms.utils.GlideUtils;
import com.telbevik.android.cms.utils.HolderImageDrawEngine;
import com.telbevik.android.cms.utils.TickerBurySport;
import com.telbevik.android.cms.utils.UIUtils;
import com.telbevik.android.cms.utils.titme.TimerMar;
import com.telbevik.android.cms.utils.titme.callback.TimerCallback;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;
import com.telbevik.keycustomer.ImageLoader2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:秒杀大块
 **/
public class SeckillPlatformView extends LinearLayout implements TimerCallback {
    /**
     * Context kept from the constructor; refTimeCallback and seckillEnd cast it to Activity to
     * check that the screen is still alive before touching the views.
     */
    private Context mContext;

    private TextView tvSeckillMsg, tvTimerHour, tvTimerMinute, tvTimerSeconds, tvLeft, tvRight;
    private ImageView ivSeckill, ivBg;
    private LinearLayout llTimer, llTimerContainer;
    private LinearLayout llGoods;

    private CardView containerView;
    /**
     * Token for the current countdown, regenerated by every dealSeckillTime call, so callbacks
     * that carry an older flag are ignored by refTimeCallback and seckillEnd.
     */
    private String mFlag;
    /**
     * Timestamp the countdown is heading toward: the start time before the sale opens, otherwise
     * the end time; refresh() passes it to the host.
     */
    private long currentSeckilltime;
    /**
     * Host callbacks, set through setInfSeckillFlexibleItem and cleared by finish(); every use
     * checks for null first, so events are simply dropped once detached.
     */
    private SeckillFlexibleItemInface infSeckillFlexibleItem;
    /**
     * The single active countdown; dealSeckillTime stops and replaces any previous one before
     * starting a new one.
     */
    private TimerMar mTimerMar;
    private RelativeLayout rlTitle;

    public SeckillPlatformView(Context context) {
        this(context, null);
    }

    public SeckillPlatformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeckillPlatformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Bean most recently passed to initData; refresh(), the goods click tracking and the llGoods
     * click listener read it at the moment they run.
     */
    private SeckillFlexibleItemBean seckillFlexibleItemBean;
    /**
     * Bean queued by nextBean for display when the current countdown ends; seckillEnd always
     * clears it, whether it uses it or discards it.
     */
    private SeckillFlexibleItemBean nextSeckillFlexibleItemBean;

    /**
     * Static main-looper handler shared by all instances; each instance removes and posts only its
     * own seckillRunnable.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fires after the delay computed in dealSeckillTime and notifies the host through
     * delayedSeckillEventd, if a host is still attached.
     */
    private Runnable seckillRunnable = new Runnable() {
        @Override
        public void run() {
            if (infSeckillFlexibleItem != null) {
                infSeckillFlexibleItem.delayedSeckillEventd();
            }
        }
    };


    /**
     * Only stores the bean; nothing is drawn until seckillEnd picks it up after the running
     * countdown finishes.
     */
    public void nextBean(SeckillFlexibleItemBean seckillFlexibleItemBean) {
        nextSeckillFlexibleItemBean = seckillFlexibleItemBean;
    }


    /**
     * Inflates the layout into this view (attachToRoot true) and caches the children; runs from
     * the constructor, so every view field is set before initData can use it.
     */
    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(R.layout.layout_seckill_platform, this, true);
        rlTitle = findViewById(R.id.title);
        tvSeckillMsg = findViewById(R.id.tv_seckill_msg);
        tvTimerHour = findViewById(R.id.tv_timer_hour);
        tvTimerMinute = findViewById(R.id.tv_timer_minute);
        tvTimerSeconds = findViewById(R.id.tv_timer_seconds);
        tvLeft = findViewById(R.id.tv_time_left);
        tvRight = findViewById(R.id.tv_time_right);

        ivSeckill = findViewById(R.id.img_seckill);
        llTimer = findViewById(R.id.ll_timer);
        ivBg = findViewById(R.id.iv_bg);

        llGoods = findViewById(R.id.llGoods);
        containerView = findViewById(R.id.cardView);

        llTimerContainer = findViewById(R.id.ll_timer_down_container);
    }

    /**
     * Null input is ignored. Binding stops early, with only part of the view updated, when the
     * style is null or the data list is empty.
     */
    public void initData(SeckillFlexibleItemBean insidedatabeanstwodata) {
        if (insidedatabeanstwodata == null)
            return;


        // Stored before the style check, so refresh() and later clicks see the new bean even when
        // binding stops at a null style.
        seckillFlexibleItemBean = insidedatabeanstwodata;
        // Each margin goes through ArithUtils.exactOperationD with the window width, a design
        // value and 375; only the top margin uses a non-zero design value (80).
        HolderImageDrawEngine.setMargins(llTimerContainer,
                ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), 0, 375),
                ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), 80, 375),
                ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), 0, 375),
                ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), 0, 375));
        SeckillFlexibleItemBean.StyleBean styleBean = insidedatabeanstwodata.getStyle();
        if (styleBean == null)
            return;

        // The timer pill and the message pill share one colour pair from the style, with hex
        // defaults handed to UIUtils.getColor.
        int timerBackColor = UIUtils.getColor(styleBean.getCornerBgColor(), "#444444");
        int timerFontColor = UIUtils.getColor(styleBean.getCornerFontColor(), "#FFFFFF");
        tvSeckillMsg.setTextColor(timerFontColor);
        tvLeft.setTextColor(timerFontColor);
        tvRight.setTextColor(timerFontColor);
        tvTimerHour.setTextColor(timerFontColor);
        tvTimerMinute.setTextColor(timerFontColor);
        tvTimerSeconds.setTextColor(timerFontColor);
        // A single drawable instance is set on both llTimer and tvSeckillMsg, so both get the same
        // 9dp rounded corners and background colour.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(UIUtils.dp2px(mContext, 9));
        drawable.setColor(timerBackColor);
        llTimer.setBackground(drawable);
        tvSeckillMsg.setBackground(drawable);
        // Posted so the title has been laid out and its width is known; the height keeps a 172:30
        // ratio, so a width of 344 px gives 344*30/172 = 60 px.
        rlTitle.post(new Runnable() {
            @Override
            public void run() {
                int height = rlTitle.getWidth() * 30 / 172;
                ViewGroup.LayoutParams layoutParams = rlTitle.getLayoutParams();
                layoutParams.height = height;
                rlTitle.setLayoutParams(layoutParams);
            }
        });

        // Loads only when a non-empty URL is present; otherwise ivSeckill keeps its current image,
        // which matters when seckillEnd rebinds a later bean.
        if (styleBean.getAttachImg1() != null && !TextUtils.isEmpty(styleBean.getAttachImg1().getImg_url())) {
            GlideUtils.showThumbnailPic(mContext, ivSeckill, styleBean.getAttachImg1().getImg_url());
        }

        if (styleBean.getBgImg() != null && !TextUtils.isEmpty(styleBean.getBgImg().getImg_url()) && mContext != null) {
            GlideUtils.showThumbnailPic(mContext, ivBg, styleBean.getBgImg().getImg_url());
        }

        // The card corner radius comes from the style's br value, passed with the window width and
        // a 750 base.
        containerView.setRadius(ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), styleBean.getBr(), 750));
        List<SeckillFlexibleItemBean.DataBeanXX> data = insidedatabeanstwodata.getData();
        // With no data items, no click listeners, goods tiles or new countdown are set up.
        if (data == null || data.size() <= 0)
            return;

        // The header image click captures this call's list and bean, so it keeps using them even
        // if the view is rebound later.
        ivSeckill.setOnClickListener(view -> handleSeckillClick(data, insidedatabeanstwodata, view));
        SeckillFlexibleItemBean.DataBeanXX dataBean = data.get(0);
        // Only the first data item decides the timing. The values are seconds, as seckillEnd
        // compares end_time with System.currentTimeMillis() / 1000.
        long currentCime = styleBean.getOther().getTimeStamp();    //当前时间，时间戳
        long startTime = dataBean.getMeta_info().getStart_time();  //开始时间，时间戳
        long endTime = dataBean.getMeta_info().getEnd_time();      //结束时间，时间戳
        // Once the server time reaches the start, the countdown is shown. Before it, the
        // promotional text replaces the countdown only when that text is non-empty. For example,
        // at now 100 and start 200 with text "Soon", the pill shows "Soon".
        if (currentCime >= startTime) {
            llTimer.setVisibility(VISIBLE);
            tvSeckillMsg.setVisibility(GONE);
        } else {
            if (!TextUtils.isEmpty(styleBean.getOther().getPromoteSeckillText())) {
                //当前预热时间
                llTimer.setVisibility(GONE);
                tvSeckillMsg.setVisibility(VISIBLE);
                tvSeckillMsg.setText(styleBean.getOther().getPromoteSeckillText());
            } else {
                llTimer.setVisibility(VISIBLE);
                tvSeckillMsg.setVisibility(GONE);
            }
        }

        // Same tracking and navigation as handleSeckillClick, except the bean is read from the
        // field at click time, which may be a bean rebound after this call.
        llGoods.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != infSeckillFlexibleItem) {
                    SeckillFlexibleItemBean.DataBeanXX dataBean = data.get(0);
                    SeckillFlexibleItemBean.DataBeanXX.DataBeanX dataBeanX;
                    // spm stays empty when any part of the tracking info is missing, and
                    // navigation still happens with it.
                    String spm = "";
                    if (dataBean != null
                            && null != dataBean.getData()
                            && dataBean.getData().size() > 0
                            && null != (dataBeanX = dataBean.getData().get(0))
                            && dataBeanX.getTickerInfo() != null
                            && dataBeanX.getTickerInfo().getGoods() != null
                            && dataBeanX.getTickerInfo().getGoods().getSpmJson() != null
                            && dataBeanX.getTickerInfo().getData() != null) {

                        Map<String, Object> spmMaps =
                                TickerBurySport
                                        .getInstance(view)
                                        .spmJson(dataBeanX.getTickerInfo().getGoods().getSpmJson())
                                        .spmJson(dataBeanX.getTickerInfo().getData())
                                        .getMap();

                        spmMaps.put("activity_id", dataBeanX.getActivity_id());
                        spmMaps.put("ssu_id", dataBeanX.getSsu_id());
                        spm = dataBeanX.getTickerInfo().getGoods().getSpm();
                        infSeckillFlexibleItem.newClickEventBuilder(
                                11,
                                spm, spmMaps
                                , seckillFlexibleItemBean);
                    }
                    // Navigation runs whether or not a click event was reported.
                    infSeckillFlexibleItem.cmsStartPage(seckillFlexibleItemBean.getAction().getPayload(), spm, null);
                }
            }
        });
        // Posted so llGoods has its measured width; each tile is half of the width minus 38dp,
        // e.g. a 700 px width at 3x density gives (700 - 114) / 2 = 293 px.
        llGoods.post(new Runnable() {
            @Override
            public void run() {
                int goodsWidth = (llGoods.getWidth() - (int) UIUtils.dip2pxFloat(mContext, 38)) / 2;
                setupGoodsView(dataBean, goodsWidth);
            }
        });
        // Runs last, after every view for this bean is configured, so a countdown that has already
        // ended can trigger seckillEnd safely.
        dealSeckillTime(currentCime, startTime, endTime);

    }


    /**
     * Reports a click built from the first goods item of the first data entry, then opens the
     * bean's action payload with that spm; nothing happens without a host.
     */
    private void handleSeckillClick(List<SeckillFlexibleItemBean.DataBeanXX> data, SeckillFlexibleItemBean insidedatabeanstwodata, View view) {
        if (null != infSeckillFlexibleItem) {
            /**
             * 点击事件传参格式需要包含两处json的参数,需要单独处理
             * */

            SeckillFlexibleItemBean.DataBeanXX dataBean = data.get(0);
            SeckillFlexibleItemBean.DataBeanXX.DataBeanX dataBeanX;
            String spm = "";
            // The chain short-circuits, so a missing link anywhere skips tracking but not
            // navigation.
            if (dataBean != null
                    && null != dataBean.getData()
                    && dataBean.getData().size() > 0
                    && null != (dataBeanX = dataBean.getData().get(0))
                    && dataBeanX.getTickerInfo() != null
                    && dataBeanX.getTickerInfo().getGoods() != null
                    && dataBeanX.getTickerInfo().getGoods().getSpmJson() != null
                    && dataBeanX.getTickerInfo().getData() != null) {


                // The tracking map merges the goods spmJson with the ticker data through
                // TickerBurySport, then adds the activity and ssu ids.
                Map<String, Object> spmMaps =
                        TickerBurySport
                                .getInstance(view)
                                .spmJson(dataBeanX.getTickerInfo().getGoods().getSpmJson())
                                .spmJson(dataBeanX.getTickerInfo().getData())
                                .getMap();

                spmMaps.put("activity_id", dataBeanX.getActivity_id());
                spmMaps.put("ssu_id", dataBeanX.getSsu_id());
                spm = dataBeanX.getTickerInfo().getGoods().getSpm();
                infSeckillFlexibleItem.newClickEventBuilder(
                        11,
                        spm,
                        spmMaps
                        , insidedatabeanstwodata);
            }


            infSeckillFlexibleItem.cmsStartPage(insidedatabeanstwodata.getAction().getPayload(), spm, null);
        }
    }

    /**
     * 曝光秒杀商品的事件
     */
    public void onExposureGoods(SeckillFlexibleItemBean.DataBeanXX.DataBeanX bean, View view) {

        // Returns silently without a host or ticker goods; unlike the click paths, it does not
        // require spmJson or the ticker data to be non-null before passing them on.
        if (null == infSeckillFlexibleItem || bean == null || bean.getTickerInfo() == null || bean.getTickerInfo().getGoods() == null) {
            return;
        }
        String desc = bean.getTickerInfo().getGoods().getSpm();
        Map<String, Object> spmMaps = TickerBurySport
                .getInstance(view)
                .spmJson(bean.getTickerInfo().getGoods().getSpmJson())
                .spmJson(bean.getTickerInfo().getData()).getMap();

        spmMaps.put("activity_id", bean.getActivity_id());
        spmMaps.put("ssu_id", bean.getSsu_id());
        infSeckillFlexibleItem.newExposureEventBuilder(11, desc, spmMaps);
    }

    /**
     * Schedules the host's delayed callback and starts the visible countdown toward either the
     * start or the end of the sale, depending on where currentTime falls.
     */
    private void dealSeckillTime(long currentTime, long startTime, long endTime) {
        double tempTime;
        // randomDelayTime returns a delay in seconds that is rounded to milliseconds for
        // postDelayed, e.g. 2.5 becomes 2500 ms.
        if (currentTime < startTime) {
            currentSeckilltime = startTime;
            tempTime = DateUtils.randomDelayTime(currentTime, startTime);
        } else {
            currentSeckilltime = endTime;
            tempTime = DateUtils.randomDelayTime(currentTime, endTime);
        }
        // Removing first keeps at most one pending seckillRunnable for this instance across
        // repeated binds.
        handler.removeCallbacks(seckillRunnable);
        handler.postDelayed(seckillRunnable, Math.round(tempTime * 1000));


        // A fresh flag from hashCode plus the current millis makes ticks from any earlier timer
        // fail the equals check.
        mFlag = "" + hashCode() + System.currentTimeMillis();
        long dis;
        // For example, now 1000 and start 1600 gives dis 600 s and a 600000 ms timer; now past the
        // end ends at once with no timer; now between start and end counts to the end, and now
        // equal to the end gives a zero-length timer.
        if (currentTime < startTime) {
            dis = startTime - currentTime;
        } else if (currentTime > endTime) {
            seckillEnd(mFlag);
            return;
        } else {
            dis = endTime - currentTime;
        }
        // The old timer is stopped so it cannot keep ticking into these views.
        if (null != mTimerMar) {
            mTimerMar.stopTimer();
            mTimerMar = null;
        }
        // Ticks every 1000 ms for dis seconds in total.
        mTimerMar = new TimerMar(1000L, dis * 1000);
        mTimerMar.startCountDown(mFlag, 1, 0, SeckillPlatformView.this);
    }

    /**
     * Updates the three digit fields only for the current flag and a live Activity; stale ticks
     * are dropped.
     */
    @Override
    public void refTimeCallback(String flag, int status, long hour, long minute, long second) {
        // 刷新回调
        if (mFlag.equals(flag) && mContext != null && isValidContext((Activity) mContext)) {
            if (null != tvTimerHour) {
                tvTimerHour.setText(singleToDouble(hour));
            }
            if (null != tvTimerMinute) {
                tvTimerMinute.setText(singleToDouble(minute));
            }
            if (null != tvTimerSeconds) {
                tvTimerSeconds.setText(singleToDouble(second));
            }
        }
    }

    /**
     * Pads to two digits: 7 becomes "07", 0 becomes "00", 12 stays "12"; values above 99 print as
     * they are.
     */
    private String singleToDouble(long time) {
        if (time > 9) {
            return time + "";
        }
        return "0" + time;
    }

    /**
     * A finished timer is handled like a sale that has already ended, and the flag check inside
     * seckillEnd filters out stale timers.
     */
    @Override
    public void endTimerCallback(String flag) {
        // 结束回调
        seckillEnd(flag);
    }

    /**
     * 倒计时结束
     */
    private void seckillEnd(String flag) {
        // For the current flag and a live Activity, the queued bean is shown if its sale is still
        // running; otherwise the host is asked to refresh the home page.
        try {
            if (mFlag.equals(flag)
                    && mContext != null
                    && isValidContext((Activity) mContext)) {
                if (null != nextSeckillFlexibleItemBean
                        && nextSeckillFlexibleItemBean.getData() != null
                        && nextSeckillFlexibleItemBean.getData().size() > 0
                        && nextSeckillFlexibleItemBean.getData().get(0) != null
                        && nextSeckillFlexibleItemBean.getData().get(0).getMeta_info() != null) {
                    // Compares now in seconds with the next bean's end; e.g. now 5000 and end 5600
                    // rebinds the bean, while end 4900 discards it.
                    if (System.currentTimeMillis() / 1000 <= nextSeckillFlexibleItemBean.getData().get(0).getMeta_info().getEnd_time()) {
                        // Cleared before initData so a countdown ending during the rebind cannot
                        // reuse the same queued bean.
                        SeckillFlexibleItemBean temp = nextSeckillFlexibleItemBean;
                        nextSeckillFlexibleItemBean = null;
                        initData(temp);
                    } else {
                        nextSeckillFlexibleItemBean = null;
                        if (infSeckillFlexibleItem != null) {
                            infSeckillFlexibleItem.refreshHomePageEvent();
                        }
                    }
                } else {
                    nextSeckillFlexibleItemBean = null;
                    if (infSeckillFlexibleItem != null) {
                        infSeckillFlexibleItem.refreshHomePageEvent();
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception while checking or rebinding falls back to discarding the queued bean
            // and refreshing the home page.
            nextSeckillFlexibleItemBean = null;
            if (infSeckillFlexibleItem != null) {
                infSeckillFlexibleItem.refreshHomePageEvent();
            }
        }
    }

    /**
     * True only while the Activity is neither destroyed nor finishing.
     */
    private boolean isValidContext(Activity c) {
        return !c.isDestroyed() && !c.isFinishing();
    }


    /**
     * Detaches the host, stops the countdown and removes this instance's pending runnable, so no
     * further callbacks reach the host.
     */
    public void finish() {
        infSeckillFlexibleItem = null;
        if (null != mTimerMar) {
            mTimerMar.stopTimer();
            mTimerMar = null;
        }
        if (null != handler && null != seckillRunnable) {
            handler.removeCallbacks(seckillRunnable);
        }
    }

    public void setInfSeckillFlexibleItem(SeckillFlexibleItemInface infSeckillFlexibleItem) {
        this.infSeckillFlexibleItem = infSeckillFlexibleItem;
    }

    /**
     * Asks the host for fresh data using the current countdown target and the bound bean's id;
     * nothing happens before the first bind or after finish().
     */
    public void refresh() {
        if (seckillFlexibleItemBean != null && infSeckillFlexibleItem != null) {
            infSeckillFlexibleItem.getdatabymodulecode(currentSeckilltime, seckillFlexibleItemBean.getId());
        }
    }


    //设置商品布局
    private void setupGoodsView(SeckillFlexibleItemBean.DataBeanXX dataBean, int goodsWidth) {
        // Rebuilds the goods row from scratch: old tiles are removed first so a rebind does not
        // stack tiles.
        if (null == dataBean)
            return;


        llGoods.removeAllViews();
        List<SeckillFlexibleItemBean.DataBeanXX.DataBeanX> datas = dataBean.getData();
        if (datas != null && datas.size() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int size = datas.size();
            // Shows at most two goods, each reported for exposure right after it is added.
            for (int i = 0; i < Math.min(2, size); i++) {
                SeckillFlexibleItemBean.DataBeanXX.DataBeanX dataX = datas.get(i);
                View goodsView = getGoodsView(dataX, seckillFlexibleItemBean, goodsWidth);
                llGoods.addView(goodsView, layoutParams);
                //商品单独曝光
                onExposureGoods(dataX, goodsView);
            }
        }
    }


    //得到商品Item布局
    private View getGoodsView(SeckillFlexibleItemBean.DataBeanXX.DataBeanX infGoods, SeckillFlexibleItemBean infSeckillFlexibleItemBean, int goodsWidth) {
        // Builds one tile: a square image of goodsWidth, price and unit, an optional sold-out
        // overlay, and a click handler that tracks and then navigates.
        if (null == infGoods)
            return null;


        View inflate = View.inflate(mContext, R.layout.layout_seckill_platform_goods, null);
        CardView cvImage = inflate.findViewById(R.id.cdImage);
        ImageView ivGoodsImg = inflate.findViewById(R.id.goods_image);
        TextView tvPrice = inflate.findViewById(R.id.tv_price);
        TextView tvUnitFormat = inflate.findViewById(R.id.tv_unit_format);

        TextView tvSellOut = inflate.findViewById(R.id.tv_sell_out);
        FrameLayout flSellOut = inflate.findViewById(R.id.fl_sell_out_container);
        View layer = inflate.findViewById(R.id.layer);

        // Width and height are both goodsWidth, so the image card is square.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(goodsWidth, goodsWidth);
        cvImage.setLayoutParams(layoutParams);
        //加载圆角图片
        String imgUrl = infGoods.getImg_url();
        // The thumbnail suffix is swapped for the full image, e.g. "a_thumb.png" becomes "a.png".
        if (imgUrl != null && imgUrl.contains("_thumb.png")) {
            imgUrl = imgUrl.replace("_thumb.png", ".png");
        }
        if (getContext() != null) {
            // The default icon is rounded with the mc4dp radius using Glide's bitmap pool; if
            // decoding gives null, the raw resource is used as placeholder and error image
            // instead.
            Bitmap plhBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_good_default);
            if (plhBitmap != null) {
                Bitmap holderBitmap = TransformationUtils.roundedCorners(
                        ImageLoader2.get(mContext).getBitmapPool(),
                        plhBitmap,
                        UIUtils.getDimens(R.dimen.mc4dp, mContext));
                BitmapDrawable holderDraw = new BitmapDrawable(holderBitmap);
                GlideUtils.showThumbnailPic(mContext, ivGoodsImg, imgUrl, new RequestOptions()
                        .placeholder(holderDraw)
                        .error(holderDraw));
            } else {
                GlideUtils.showThumbnailPic(mContext, ivGoodsImg, imgUrl,
                        new RequestOptions()
                                .placeholder(R.drawable.icon_good_default)
                                .error(R.drawable.icon_good_default));
            }
        }

        tvPrice.setText(infGoods.getUnit_price());
        tvUnitFormat.setText("/" + infGoods.getPrice_unit());
        //暂无商品
        if (infSeckillFlexibleItemBean != null) {
            // Before the sale begin time the overlay is hidden. Afterwards, goods statuses 3, 6, 7
            // and 8 show the overlay with the status name. A null status info leaves the overlay
            // as inflated.
            if (infSeckillFlexibleItemBean.getStyle().getOther().getTimeStamp() < infSeckillFlexibleItemBean.getStyle().getOther().getSaleBeginTime()) {
                //表示时间未到
                flSellOut.setVisibility(GONE);
                layer.setVisibility(GONE);
            } else {
                SeckillFlexibleItemBean.DataBeanXX.DataBeanX.StatusRemindInfoBean statusRemindInfo = infGoods.getStatus_remind_info();
                if (statusRemindInfo != null) {
                    if (statusRemindInfo.getGoods_status() == 3
                            || statusRemindInfo.getGoods_status() == 6
                            || statusRemindInfo.getGoods_status() == 7
                            || statusRemindInfo.getGoods_status() == 8) {
                        tvSellOut.setText(statusRemindInfo.getStatus_show_name());
                        flSellOut.setVisibility(VISIBLE);
                        layer.setVisibility(VISIBLE);
                    } else {
                        flSellOut.setVisibility(GONE);
                        layer.setVisibility(GONE);
                    }
                }
            }
        }

        // NoDoubleClickListener guards the tile against rapid repeat taps.
        inflate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                //返回都走点击事件
                try {
                    // Tracking is built from the first goods entry of the bean's first data item,
                    // and any exception here is swallowed so that navigation still runs.
                    if (null != infSeckillFlexibleItemBean) {
                        SeckillFlexibleItemBean.DataBeanXX dataBeanSeckillRight = infSeckillFlexibleItemBean.getData().get(0);
                        SeckillFlexibleItemBean.DataBeanXX.DataBeanX goodsDataBean = dataBeanSeckillRight.getData().get(0);
                        if (null != goodsDataBean
                                && goodsDataBean.getTickerInfo() != null
                                && goodsDataBean.getTickerInfo().getGoods() != null
                                && goodsDataBean.getTickerInfo().getGoods().getSpmJson() != null
                                && goodsDataBean.getTickerInfo().getData() != null
                        ) {
                            if (infSeckillFlexibleItem != null) {
                                Map<String, Object> spmMaps = TickerBurySport
                                        .getInstance(view)
                                        .spmJson(goodsDataBean.getTickerInfo().getGoods().getSpmJson())
                                        .spmJson(goodsDataBean.getTickerInfo().getData()).getMap();
                                spmMaps.put("activity_id", goodsDataBean.getActivity_id());
                                spmMaps.put("ssu_id", goodsDataBean.getSsu_id());
                                infSeckillFlexibleItem.newClickEventBuilder(
                                        11,
                                        goodsDataBean.getTickerInfo().getGoods().getSpm(), spmMaps,
                                        infSeckillFlexibleItemBean);
                            }
                        }
                    }

                } catch (Exception e) {
                }

                // Statuses 4 and 5 show the no-buy reminder as a toast and stop before navigation;
                // the click has already been tracked.
                if (infGoods.getStatus_remind_info() != null
                        && (infGoods.getStatus_remind_info().getGoods_status() == 4
                        || infGoods.getStatus_remind_info().getGoods_status() == 5)) {
                    Toast.makeText(mContext, infGoods.getStatus_remind_info().getNo_buy_time_remind(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (null != infSeckillFlexibleItem) {
                    HashMap<String, String> extraParams = new HashMap<>();
                    // The tapped tile's ssu id travels as an extra parameter so the target page
                    // knows which product was chosen.
                    extraParams.put("kill_select_ssu", infGoods.getSsu_id() + "");
                    String spm = infGoods.getTickerInfo() != null && infGoods.getTickerInfo().getGoods() != null
                            ? infGoods.getTickerInfo().getGoods().getSpm() : "";
                    infSeckillFlexibleItem.cmsStartPage(infSeckillFlexibleItemBean.getAction().getPayload(), spm, extraParams);
                }
            }
        });
        return inflate;
    }

}

/*
 * Renders one flash-sale card in a CMS item list: a countdown or promotion text, a style-driven
 * frame, and up to eight goods split into two pages that a ViewFlipper cycles through.
 * bindViewHolder stores the holder and calls bindView, which applies the style, wires click
 * reporting and navigation, builds the goods pages through setupGoodsView and getGoodsView, then
 * starts timing in dealSeckillTime. That method posts a delayed call to the item interface on a
 * shared main-thread handler and starts a TimerMar whose ticks and end come back through
 * refTimeCallback and endTimerCallback, each checked against the token in mFlag. When a countdown
 * ends, seckillEnd swaps in a bean delivered by nextBean if it is still live, or else asks the
 * interface to refresh the home page. Detaching the view calls finish, which drops the interface
 * and cancels both the timer and the pending runnable.
 */
package com.telbevik.android.cms.item;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.lihang.ShadowLayout;
import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.SeckillFlexibleItemBean;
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
import com.telbevik.keycustomer.AdapterItem;
import com.telbevik.keycustomer.BaseViewHolder;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.ItemAdapter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telbevik.keycustomer.ImageLoader2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeckillFlexibleNewItem extends AdapterItem<SeckillFlexibleNewItem.SeckillViewHolder> implements TimerCallback, SeckillDealCallback, LifecycleObserver {

    /**
     * Receiver for click, exposure, navigation and refresh events; every use is null-checked
     * because finish sets it to null on detach and it stays null until setInfSeckillFlexibleItem
     * is called again.
     */
    private SeckillFlexibleItemInface infSeckillFlexibleItem;
    /**
     * Last holder passed to bindViewHolder; the timer callbacks, seckillEnd and the lifecycle
     * methods write to this one rather than to a holder passed in.
     */
    private SeckillViewHolder holder;
    private Context context;
    private Context applicationContext;
    /**
     * The start or end time (in seconds) that the current countdown runs toward, set in
     * dealSeckillTime and sent by refresh when asking for new data.
     */
    private long currentSeckilltime;
    public SeckillFlexibleItemBean seckillFlexibleItemBean;
    /**
     * Bean handed over through nextBean and held until a countdown ends; seckillEnd either binds
     * it or discards it, and sets this back to null in every branch.
     */
    private SeckillFlexibleItemBean nextSeckillFlexibleItemBean;
    /**
     * Set false on detach so flip animations that finish afterwards do not report exposures.
     */
    private boolean isAttached = true;
    private TimerMar mTimerMar; //秒杀倒计时
    /**
     * Token naming the current countdown, built from hashCode plus the current millisecond time;
     * callbacks carrying any other token belong to a replaced timer and are ignored.
     */
    private String mFlag;
    /**
     * Static, so one main-looper handler is shared by every instance; each instance only removes
     * its own seckillRunnable from it.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by dealSeckillTime with a delay; when it runs it tells the interface through
     * delayedSeckillEventd, if an interface is still set.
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
     * The application context is kept aside so getContext can prefer it for views and dimensions,
     * while the original context is still used where an Activity is needed.
     */
    public SeckillFlexibleNewItem(Context mContext, SeckillFlexibleItemBean bean) {
        this.seckillFlexibleItemBean = bean;
        this.context = mContext;
        if (mContext != null) {
            applicationContext = mContext.getApplicationContext();
        }
    }

    /**
     * Any exception in binding is caught and logged at the end, so a bad bean leaves the card
     * partly bound instead of crashing the list.
     */
    private void bindView(final SeckillViewHolder holder, final SeckillFlexibleItemBean bean) {
        try {
            if (context == null) {
                return;
            }
            // The context is cast to Activity; a destroyed or finishing Activity stops the bind
            // before any view is touched, and a non-Activity context throws into the catch below.
            if (!isValidContext((Activity) context)) {
                return;
            }
            if (holder == null || bean == null) {
                return;
            }
            int windowsWidth = UIUtils.getWindowsWidth(context);

            SeckillFlexibleItemBean.StyleBean styleBean = bean.getStyle();

            // All sizes from the style (outer margins mt, ms, mb and corner radius br) are
            // converted with ArithUtils.exactOperationD using the window width and 750; ms is used
            // for both the left and right margin.
            if (styleBean != null) {
                //设置外边距
                HolderImageDrawEngine.setMargins(holder.itemView,
                        ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), (styleBean.getMt()), 750),
                        ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleBean.getMs(), 750),
                        ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleBean.getMs(), 750),
                        ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleBean.getMb(), 750));
                //背景与圆角
                UIUtils.setCMSDefaultBackGround(holder.llContentView, "#FFFFFF", "#FFFFFF",
                        ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleBean.getBr(), 750));
                //角标背景色
                int colorCornerBgColor = UIUtils.getColor(styleBean.getCornerBgColor(), "#444444");
                //角标色
                int colorCornerFontColor = UIUtils.getColor(styleBean.getCornerFontColor(), "#FFFFFF");

                // The corner font color is shared by the promotion text, both separator labels and
                // the three timer digits.
                holder.tvSeckillMsg.setTextColor(colorCornerFontColor);
                holder.tvLeft.setTextColor(colorCornerFontColor);
                holder.tvRight.setTextColor(colorCornerFontColor);
                holder.tvTimerHour.setTextColor(colorCornerFontColor);
                holder.tvTimerMinute.setTextColor(colorCornerFontColor);
                holder.tvTimerSeconds.setTextColor(colorCornerFontColor);

                // One GradientDrawable instance backs both the timer row and the promotion text,
                // giving them the same 9dp rounded box with a 0.5dp border in the font color.
                GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setShape(GradientDrawable.RECTANGLE);
                drawable1.setCornerRadius(UIUtils.dp2px(context, 9));
                drawable1.setColor(colorCornerBgColor);
                drawable1.setStroke(UIUtils.dp2px(context, 0.5f), colorCornerFontColor); // 设置边框宽度和颜色
                holder.llTimer.setBackground(drawable1);
                holder.tvSeckillMsg.setBackground(drawable1);



                // Without an attached image URL the image view gets a green rounded background
                // instead of a picture.
                if (styleBean.getAttachImg1() != null && !TextUtils.isEmpty(styleBean.getAttachImg1().getImg_url())) {
                    GlideUtils.showThumbnailPic(context, holder.ivSeckill, styleBean.getAttachImg1().getImg_url());
                } else {
                    holder.ivSeckill.setBackgroundResource(R.drawable.shape_10radius_green);
                }

                //设置阴影，没有阴影色时阴影色置为0
                if(!TextUtils.isEmpty(styleBean.getShadowColor())) {
                    holder.shadowLayout.setShadowColor(UIUtils.getBackGroundColor(styleBean.getShadowColor()));
                    holder.shadowLayout.setCornerRadius(ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleBean.getBr(), 750));
                }else{
                    holder.shadowLayout.setShadowColor(0);
                    holder.shadowLayout.setCornerRadius(ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleBean.getBr(), 750));
                }
            }

            List<SeckillFlexibleItemBean.DataBeanXX> data = bean.getData();
            // With no data groups the card keeps its styling but gets no click handling, goods or
            // countdown.
            if (data == null || data.size() <= 0) {
                return;
            }
            // Tapping the header image runs the same reporting and navigation as tapping the goods
            // area below.
            holder.ivSeckill.setOnClickListener((v) -> {
                onSeckillItemClick(data, bean, v);
            });
            // Only the first data group is used: its meta_info start and end times drive the
            // countdown and its goods fill the flipper. The current time comes from the server
            // timestamp in the style, not the device clock.
            SeckillFlexibleItemBean.DataBeanXX xx = data.get(0);
            long currentTime = styleBean.getOther().getTimeStamp();
            long startTime = xx.getMeta_info().getStart_time();
            long endTime = xx.getMeta_info().getEnd_time();
            // Once the sale has started the countdown is always shown. Before the start, a
            // non-empty promotion text replaces the timer; with empty text the timer counts down
            // to the start instead.
            if (currentTime >= startTime) {
                holder.llTimer.setVisibility(View.VISIBLE);
                holder.tvSeckillMsg.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(styleBean.getOther().getPromoteSeckillText())) {
                    holder.llTimer.setVisibility(View.GONE);
                    holder.tvSeckillMsg.setVisibility(View.VISIBLE);
                    holder.tvSeckillMsg.setText(styleBean.getOther().getPromoteSeckillText());
                } else {
                    holder.llTimer.setVisibility(View.VISIBLE);
                    holder.tvSeckillMsg.setVisibility(View.GONE);
                }
            }

            // Width of each goods image: the screen minus both side margins, both side paddings
            // and two 10dp gaps, divided into four columns, minus 16dp of inner padding per item.
            // For example, on a 1080px screen where margins and paddings come out at 20px each and
            // 10dp is 30px, (1080 - 40 - 40 - 60) / 4 = 240, minus 48 for 16dp gives 192.
            int goodsImageSizeTemp = ArithUtils.exactOperationD(windowsWidth, styleBean.getMs(), 750);
            int goodsPaddingSizeTemp = ArithUtils.exactOperationD(windowsWidth, styleBean.getPs(), 750);
            int goodSpaceSizeTemp = UIUtils.getDimens(R.dimen.mc10dp, getContext()) * 2;
            int goodsInfoPadding = UIUtils.getDimens(R.dimen.mc8dp, getContext()) * 2;
            int widthImage = (windowsWidth - goodsImageSizeTemp * 2 - goodsPaddingSizeTemp * 2 - goodSpaceSizeTemp) / 4 - goodsInfoPadding;
            // Tapping the goods area reports a click for the first goods of the first group (when
            // its tracking data is complete) and then opens the bean's action payload with that
            // goods' spm, or an empty spm if nothing was reported.
            holder.vsGoodsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (infSeckillFlexibleItem != null) {
                        SeckillFlexibleItemBean.DataBeanXX dataBeanXX = data.get(0);
                        String spm = "";
                        if (dataBeanXX != null && dataBeanXX.getData() != null && dataBeanXX.getData().size() > 0) {
                            //取第一个商品进行埋点
                            SeckillFlexibleItemBean.DataBeanXX.DataBeanX dataBean = dataBeanXX.getData().get(0);
                            if (dataBean != null && dataBean.getTickerInfo() != null
                                    && dataBean.getTickerInfo().getGoods() != null
                                    && dataBean.getTickerInfo().getGoods().getSpmJson() != null
                                    && dataBean.getTickerInfo().getData() != null) {
                                Map<String, Object> map = TickerBurySport.getInstance(v).spmJson(dataBean.getTickerInfo().getGoods().getSpmJson()).spmJson(dataBean.getTickerInfo().getData()).getMap();
                                map.put("activity_id", dataBean.getActivity_id());
                                map.put("ssu_id", dataBean.getSsu_id());
                                spm = dataBean.getTickerInfo().getGoods().getSpm();
                                infSeckillFlexibleItem.newClickEventBuilder(11, dataBean.getTickerInfo().getGoods().getSpm(), map,bean);
                            }
                        }
                        infSeckillFlexibleItem.cmsStartPage(bean.getAction().getPayload(),spm,null);
                    }

                }
            });
            // Goods are built before the countdown starts, so an already ended sale still shows
            // its goods until seckillEnd rebinds or refreshes.
            setupGoodsView(holder, xx, widthImage);
            dealSeckillTime(currentTime, startTime, endTime);
        } catch (Exception e) {
            MyLog.d("cmssdk--SeckillFlexibleNewItem");
        }
    }

    /**
     * Same steps as the goods-area listener in bindView: event code 11 with activity_id and ssu_id
     * added to the tracking map, then navigation with the spm of the first goods.
     */
    private void onSeckillItemClick(List<SeckillFlexibleItemBean.DataBeanXX> data, SeckillFlexibleItemBean bean, View v) {
        if (infSeckillFlexibleItem != null) {
            SeckillFlexibleItemBean.DataBeanXX dataBeanXX = data.get(0);
            String spm = "";
            if (dataBeanXX != null && dataBeanXX.getData() != null && dataBeanXX.getData().size() > 0) {
                //取第一个商品进行埋点
                SeckillFlexibleItemBean.DataBeanXX.DataBeanX dataBean = dataBeanXX.getData().get(0);
                if (dataBean != null && dataBean.getTickerInfo() != null
                        && dataBean.getTickerInfo().getGoods() != null
                        && dataBean.getTickerInfo().getGoods().getSpmJson() != null
                        && dataBean.getTickerInfo().getData() != null) {
                    Map<String, Object> map = TickerBurySport.getInstance(v).spmJson(dataBean.getTickerInfo().getGoods().getSpmJson()).spmJson(dataBean.getTickerInfo().getData()).getMap();
                    map.put("activity_id", dataBean.getActivity_id());
                    map.put("ssu_id", dataBean.getSsu_id());
                    spm = dataBean.getTickerInfo().getGoods().getSpm();
                    infSeckillFlexibleItem.newClickEventBuilder(11, spm, map, bean);
                }
            }
            infSeckillFlexibleItem.cmsStartPage(bean.getAction().getPayload(), spm, null);
        }
    }

    /**
     * Picks the target time: the start time before the sale begins, otherwise the end time. Times
     * are in seconds, since the delay and the countdown length are multiplied by 1000 for
     * milliseconds.
     */
    private void dealSeckillTime(long currentTime, long startTime, long endTime) {
        double delayTime;
        if (currentTime < startTime) {  //未开始秒杀
            currentSeckilltime = startTime;
            delayTime = DateUtils.randomDelayTime(currentTime, startTime);
        } else {
            currentSeckilltime = endTime;
            delayTime = DateUtils.randomDelayTime(currentTime, endTime);
        }
        // Removing first keeps at most one pending seckillRunnable per instance when the card is
        // bound again.
        handler.removeCallbacks(seckillRunnable);
        // The delay is rounded to whole milliseconds; the runnable is posted even when the sale
        // has already ended.
        handler.postDelayed(seckillRunnable, Math.round(delayTime * 1000));

        // A new token is made before any timer work so callbacks from the stopped timer no longer
        // match.
        mFlag = "" + hashCode() + System.currentTimeMillis();
        long seconds = 0;
        // Example: with current 100, start 160 and end 400 the countdown runs 60 seconds toward
        // the start; with current 200 it runs 200 seconds toward the end; with current 500 the
        // sale has ended and seckillEnd runs at once with no timer. When current equals end, a
        // zero-length countdown is started.
        if (currentTime < startTime) {  //未开始秒杀
            seconds = startTime - currentTime;
        } else if (currentTime > endTime) { //已结束秒杀
            seckillEnd(mFlag);
            return;
        } else {//开始秒杀时间在接口请求时间和结束时间之间
            seconds = endTime - currentTime;
        }
        // The old timer is stopped before a new one replaces it, so two timers never tick into the
        // same holder.
        if (mTimerMar != null) {
            mTimerMar.stopTimer();
            mTimerMar = null;
        }
        mTimerMar = new TimerMar(1000, seconds * 1000);
        // Ticks and the end arrive through refTimeCallback and endTimerCallback with mFlag as the
        // flag.
        mTimerMar.startCountDown(mFlag, 1, 0, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_new_goods_seckill;
    }

    @Override
    public SeckillViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> itemAdapter) {
        return new SeckillViewHolder(view, itemAdapter);
    }

    /**
     * The holder is stored before binding because the timer callbacks and seckillEnd use the
     * field, not a parameter.
     */
    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> itemAdapter, SeckillViewHolder seckillViewHolder, int position, List<Object> list) {
        this.holder = seckillViewHolder;
        bindView(seckillViewHolder, seckillFlexibleItemBean);
    }

    /**
     * Prefers the application context, falling back to the constructor context when none was
     * available.
     */
    private Context getContext() {
        if (applicationContext != null) {
            return applicationContext;
        }
        return context;
    }

    @Override
    public void onViewAttached(ItemAdapter<AdapterItem2> itemAdapter, SeckillViewHolder holder, int position) {
        super.onViewAttached(itemAdapter, holder, position);
        isAttached = true;
    }

    /**
     * Detaching cancels the timer and the pending runnable and drops the interface through finish;
     * the card only ticks again after a new bind.
     */
    @Override
    public void onViewDetached(ItemAdapter<AdapterItem2> itemAdapter, SeckillViewHolder holder, int position) {
        super.onViewDetached(itemAdapter, holder, position);
        isAttached = false;
        finish();
    }

    /**
     * Asks the interface for fresh data for this module, passing the time the current countdown
     * runs toward and the bean id; does nothing before an interface is set or after finish.
     */
    public void refresh() {
        if (seckillFlexibleItemBean != null && infSeckillFlexibleItem != null) {
            infSeckillFlexibleItem.getdatabymodulecode(currentSeckilltime, seckillFlexibleItemBean.getId());
        }
    }

    /**
     * Only ticks from the current countdown update the digits; each value is padded to two
     * characters.
     */
    @Override
    public void refTimeCallback(String flag, int status, long hours, long minutes, long seconds) {
        if (mFlag.equals(flag) && context != null && holder != null) {
            holder.tvTimerHour.setText(singleToDouble(hours));   //时
            holder.tvTimerMinute.setText(singleToDouble(minutes));   //分
            holder.tvTimerSeconds.setText(singleToDouble(seconds));   //秒
        }
    }

    @Override
    public void endTimerCallback(String flag) {
        seckillEnd(flag);
    }

    /**
     * Pads values below 10 with a leading zero: 7 gives "07", 9 gives "09", 12 gives "12".
     */
    private String singleToDouble(long value) {
        if (value > 9) {
            return "" + value;
        } else {
            return "0" + value;
        }
    }

    /**
     * Runs when a countdown ends or when dealSeckillTime finds the sale already over. A stale flag
     * is ignored, and any exception clears the pending bean and falls back to a home-page refresh.
     */
    private void seckillEnd(String flag) {
        try {
            if (mFlag.equals(flag) && context != null) {
                if (!isValidContext((Activity) context)) {
                    return;
                }
                // The next bean is used only if its first data group has meta_info; its end time
                // is compared with the device clock in seconds, unlike bindView, which uses the
                // server timestamp.
                if (nextSeckillFlexibleItemBean != null && nextSeckillFlexibleItemBean.getData() != null && nextSeckillFlexibleItemBean.getData().size() > 0 && nextSeckillFlexibleItemBean.getData().get(0) != null && nextSeckillFlexibleItemBean.getData().get(0).getMeta_info() != null) {
                    long endTime = nextSeckillFlexibleItemBean.getData().get(0).getMeta_info().getEnd_time();
                    long currentStamp = System.currentTimeMillis() / 1000;
                    if (currentStamp <= endTime) {
                        // The next bean becomes the current bean before rebinding, so bindView
                        // builds its goods and starts a new countdown for it.
                        SeckillFlexibleItemBean temp = seckillFlexibleItemBean = nextSeckillFlexibleItemBean;
                        nextSeckillFlexibleItemBean = null;
                        bindView(holder, temp);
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
        } catch (Exception e) {
            nextSeckillFlexibleItemBean = null;
            if (infSeckillFlexibleItem != null) {
                infSeckillFlexibleItem.refreshHomePageEvent();
            }
        }
    }

    /**
     * Stores the bean that seckillEnd will try to show when the current countdown ends; a later
     * call replaces an earlier one.
     */
    @Override
    public void nextBean(SeckillFlexibleItemBean bean) {
        nextSeckillFlexibleItemBean = bean;
    }

    /**
     * On API 17 and above both isDestroyed and isFinishing are checked; older versions only have
     * isFinishing.
     */
    @TargetApi(17)
    private boolean isValidContext(Activity c) {
        final Activity activity = c;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                return true;
            }
        } else {
            if (!activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Flipping runs only with two or more pages; with one page it is stopped. With no pages the
     * whole card is hidden, otherwise it is shown again.
     */
    private void setViewFliper() {
        int childCount = holder.vsGoodsView.getChildCount();
        if (childCount <= 1) {
            holder.vsGoodsView.setAutoStart(false);
            if (holder.vsGoodsView.isFlipping()) {
                holder.vsGoodsView.stopFlipping();
            }
        } else {
            holder.vsGoodsView.setAutoStart(true);
            if (!holder.vsGoodsView.isFlipping()) {
                holder.vsGoodsView.startFlipping();
            }
        }
        if (childCount > 0) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }


    /**
     * Rebuilds the flipper from scratch: the first up to four goods form page one, the next up to
     * four form page two. Each page's tag holds the goods actually added to it, for exposure
     * reporting when that page flips in.
     */
    private void setupGoodsView(final SeckillViewHolder viewHolder, SeckillFlexibleItemBean.DataBeanXX its, int widthImage) {
        if (viewHolder == null || its == null) {
            return;
        }
        viewHolder.vsGoodsView.removeAllViews();
        List<SeckillFlexibleItemBean.DataBeanXX.DataBeanX> data = its.getData();
        if (data != null && data.size() > 0) {
            LinearLayout linearLayoutPart1 = new LinearLayout(getContext());  //第一行
            linearLayoutPart1.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout linearLayoutPart2 = new LinearLayout(getContext());  //第二行
            linearLayoutPart2.setOrientation(LinearLayout.HORIZONTAL);
            FrameLayout.LayoutParams LP_MM_Frame = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams LP_WW_LL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            List<SeckillFlexibleItemBean.DataBeanXX.DataBeanX> dataPart1 = new ArrayList<>();
            List<SeckillFlexibleItemBean.DataBeanXX.DataBeanX> dataPart2 = new ArrayList<>();
            // Goods shown are capped at full rows of four: 3 goods show 3, 6 show 4 (only page
            // one), 10 show 8.
            int goodCount = data.size();
            if (data.size() <= 4) {
                goodCount = data.size();
            } else if (data.size() < 8) {
                goodCount = 4;
            } else if (data.size() >= 8) {
                goodCount = 8;
            }
            for (int i = 0; i < goodCount; i++) {
                View view = getGoodsView(data.get(i), seckillFlexibleItemBean, widthImage);
                // A null goods entry is skipped, so a page can hold fewer than four views and its
                // tag list lists only the added goods.
                if (null != view) {
                    if (i < 4) {
                        dataPart1.add(data.get(i));
                        linearLayoutPart1.addView(view, LP_WW_LL);
                        //曝光
                        onExposureGoods(data.get(i), view);
                    } else {
                        dataPart2.add(data.get(i));
                        linearLayoutPart2.addView(view, LP_WW_LL);
                    }
                }
            }

            // Page one is added whenever the inner list is non-empty, even if every entry was
            // skipped; page two only when it has goods.
            linearLayoutPart1.setTag(dataPart1);
            viewHolder.vsGoodsView.addView(linearLayoutPart1, LP_MM_Frame);
            if (dataPart2.size() > 0) {
                viewHolder.vsGoodsView.addView(linearLayoutPart2, LP_MM_Frame);
                linearLayoutPart2.setTag(dataPart2);
            }


        }

        // The listener is set on the flipper's shared in-animation, replacing any earlier one, and
        // reports exposure for every goods on the page that has just flipped in.
        viewHolder.vsGoodsView.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isAttached) {
                    View view = viewHolder.vsGoodsView.getCurrentView();
                    List<SeckillFlexibleItemBean.DataBeanXX.DataBeanX> list = (List<SeckillFlexibleItemBean.DataBeanXX.DataBeanX>) view.getTag();
                    for (int i = 0; i < list.size(); i++) {
                        SeckillFlexibleItemBean.DataBeanXX.DataBeanX bean = list.get(i);
                        onExposureGoods(bean, viewHolder.vsGoodsView);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        setViewFliper();
    }

    /**
     * 埋点--商品曝光
     */
    public void onExposureGoods(SeckillFlexibleItemBean.DataBeanXX.DataBeanX goods, View view) {

        if (infSeckillFlexibleItem != null && goods != null && goods.getTickerInfo() != null && goods.getTickerInfo().getGoods() != null) {
            String spm = goods.getTickerInfo().getGoods().getSpm();
            Map<String, Object> map = TickerBurySport.getInstance(view).spmJson(goods.getTickerInfo().getGoods().getSpmJson()).spmJson(goods.getTickerInfo().getData()).getMap();
            map.put("activity_id", goods.getActivity_id());
            map.put("ssu_id", goods.getSsu_id());
            infSeckillFlexibleItem.newExposureEventBuilder(11, spm, map);
        }
    }

    /**
     * Inflates one goods cell with a square image of widthImage on each side. Returns null for a
     * null bean, which setupGoodsView skips.
     */
    private View getGoodsView(SeckillFlexibleItemBean.DataBeanXX.DataBeanX bean,
                               SeckillFlexibleItemBean seckillFlexibleItemBean,
                               int widthImage) {
        if (bean == null) {
            return null;
        }
        View view = View.inflate(context, R.layout.layout_new_seckill_goods_item, null);
        FrameLayout seckillLayout = view.findViewById(R.id.fl_image);
        ImageView goodsIocn = view.findViewById(R.id.goods_image);
        TextView goodsName = view.findViewById(R.id.goods_name);
        TextView goodPrice = view.findViewById(R.id.goods_original_price);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_unit_format = view.findViewById(R.id.tv_unit_format);
        TextView tvSellout = view.findViewById(R.id.tv_sell_out);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthImage, widthImage);
        seckillLayout.setLayoutParams(layoutParams);

        // Thumbnail URLs are turned into the full image name, for example "a_thumb.png" becomes
        // "a.png".
        String bitmap = bean.getImg_url();
        if (bitmap != null && bitmap.contains("_thumb.png")) {
            bitmap = bitmap.replace("_thumb.png", ".png");
        }
        //赋值
        if (getContext() != null) {
            // The default icon is rounded with the same 4dp radius as the loaded image so
            // placeholder and error states match; if decoding fails, the plain resource is used
            // instead.
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_good_default);
            if (bmp != null) {
                Bitmap roundBmp = TransformationUtils.roundedCorners(ImageLoader2.get(context).getBitmapPool(), bmp,
                        UIUtils.getDimens(R.dimen.mc4dp, context));
                BitmapDrawable roundBmpDrawable = new BitmapDrawable(roundBmp);
                GlideUtils.showThumbnailPic(context, goodsIocn, bitmap, RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.getDimens(R.dimen.mc4dp, context)))
                        .placeholder(roundBmpDrawable)
                        .error(roundBmpDrawable));
            } else {
                GlideUtils.showThumbnailPic(context, goodsIocn, bitmap, RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.getDimens(R.dimen.mc4dp, context)))
                        .placeholder(R.drawable.icon_good_default)
                        .error(R.drawable.icon_good_default));
            }

        }

        goodsName.setText(bean.getName());
        tv_price.setText(bean.getUnit_price());
        tv_unit_format.setText("/" + bean.getPrice_unit());
        // The original price string is parsed as a double; a positive value is shown with a
        // strike-through and a yuan sign, otherwise the view is INVISIBLE so the row keeps its
        // height.
        if (Double.valueOf(bean.getOriginal_unit_price()) > 0) {   //原价大于0显示
            goodPrice.setText(String.format("¥%s", NumberFormatUtils.priceOfDouble(bean.getOriginal_unit_price())));    // 中划线的价格
            goodPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            goodPrice.setVisibility(View.VISIBLE);
        } else {
            goodPrice.setVisibility(View.INVISIBLE);
        }

        if (seckillFlexibleItemBean != null) {
            // Before the sale-begin time no sold-out label is shown. After it, goods status 3, 6,
            // 7 or 8 shows the status name; with no status info the label keeps its current
            // visibility.
            if (seckillFlexibleItemBean.getStyle().getOther().getTimeStamp() < seckillFlexibleItemBean.getStyle().getOther().getSaleBeginTime()) {
                tvSellout.setVisibility(View.GONE);
            } else {
                SeckillFlexibleItemBean.DataBeanXX.DataBeanX.StatusRemindInfoBean statusInfo = bean.getStatus_remind_info();
                if (statusInfo != null) {
                    if ((statusInfo.getGoods_status() == 3 || statusInfo.getGoods_status() == 6 || statusInfo.getGoods_status() == 7 || statusInfo.getGoods_status() == 8)) {
                        tvSellout.setText(statusInfo.getStatus_show_name());
                        tvSellout.setVisibility(View.VISIBLE);
                    } else {
                        tvSellout.setVisibility(View.GONE);
                    }
                }
            }
        }

        // NoDoubleClickListener filters repeated taps. A click is reported when tracking data is
        // complete; goods with status 4 or 5 then show the no-buy reminder toast instead of
        // opening the page.
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (seckillFlexibleItemBean.getData() != null
                        && bean.getTickerInfo() != null
                        && bean.getTickerInfo().getGoods() != null
                        && bean.getTickerInfo().getGoods().getSpmJson() != null
                        && bean.getTickerInfo().getData() != null
                        && infSeckillFlexibleItem != null) {
                    Map<String, Object> map = TickerBurySport.getInstance(v).spmJson(bean.getTickerInfo().getGoods().getSpmJson()).spmJson(bean.getTickerInfo().getData()).getMap();
                    map.put("activity_id", bean.getActivity_id());
                    map.put("ssu_id", bean.getSsu_id());
                    infSeckillFlexibleItem.newClickEventBuilder(11, bean.getTickerInfo().getGoods().getSpm(), map,seckillFlexibleItemBean);
                }

                if (bean.getStatus_remind_info() != null && (bean.getStatus_remind_info().getGoods_status() ==4||bean.getStatus_remind_info().getGoods_status() ==5)){
                    Toast.makeText(context,bean.getStatus_remind_info().getNo_buy_time_remind(),Toast.LENGTH_SHORT).show();
                }else {
                    if (infSeckillFlexibleItem !=null ) {
                        // Navigation carries the tapped goods' ssu id under kill_select_ssu, with
                        // its spm or an empty string when tracking info is missing.
                        HashMap<String,String> map= new HashMap<>();
                        map.put("kill_select_ssu",bean.getSsu_id()+"");
                        infSeckillFlexibleItem.cmsStartPage(seckillFlexibleItemBean.getAction()
                                .getPayload(), bean.getTickerInfo() != null && bean.getTickerInfo().getGoods() != null ? bean.getTickerInfo().getGoods().getSpm() : "", map);
                    }
                }


            }
        });
        return view;
    }

    /**
     * Clearing the interface first means any callback still in flight does nothing; the timer is
     * stopped and only this instance's runnable is removed from the shared handler.
     */
    public void finish() {
        infSeckillFlexibleItem = null;
        if (mTimerMar != null) {
            mTimerMar.stopTimer();
            mTimerMar = null;
        }
        if (handler != null && seckillRunnable != null) {
            handler.removeCallbacks(seckillRunnable);
        }

    }

    public void setInfSeckillFlexibleItem(SeckillFlexibleItemInface infSeckillFlexibleItem) {
        this.infSeckillFlexibleItem = infSeckillFlexibleItem;
    }


    /**
     * On start the flipping state is worked out again from the page count; both lifecycle methods
     * do nothing until a holder has been bound.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (holder != null) {
            setViewFliper();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (holder != null) {
            holder.vsGoodsView.stopFlipping();
        }
    }

    /**
     * Looks up the card's views once; the item reads them directly through the private fields.
     */
    public class SeckillViewHolder extends BaseViewHolder {

        private ImageView ivSeckill;
        private ImageView ivBg;
        private TextView tvTimerHour;
        private TextView tvTimerMinute;
        private TextView tvTimerSeconds;
        private TextView tvSeckillMsg;
        private LinearLayout llTimer;
        private RelativeLayout llContentView;
        private ShadowLayout shadowLayout;
        private ViewFlipper vsGoodsView;
        private TextView tvLeft;
        private TextView tvRight;

        public SeckillViewHolder(View view, ItemAdapter itemAdapter) {
            super(view, itemAdapter);
            llContentView = view.findViewById(R.id.ll_content);
            tvSeckillMsg = view.findViewById(R.id.tv_seckill_msg);
            tvTimerHour = view.findViewById(R.id.tv_timer_hour);
            tvTimerMinute = view.findViewById(R.id.tv_timer_minute);
            tvTimerSeconds = view.findViewById(R.id.tv_timer_seconds);
            tvLeft = view.findViewById(R.id.tv_time_left);
            tvRight = view.findViewById(R.id.tv_time_right);
            ivSeckill = view.findViewById(R.id.img_seckill);
            llTimer = view.findViewById(R.id.ll_timer);
            ivBg = view.findViewById(R.id.iv_bg);
            vsGoodsView = view.findViewById(R.id.goods_view);
            shadowLayout = view.findViewById(R.id.shadow);
        }

    }

    /**
     * Items are equal only when they are the same instance, whatever their beans contain.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }
}

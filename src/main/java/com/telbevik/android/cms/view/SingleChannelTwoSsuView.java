/*
 * Shows one channel card with two goods views, a title text, a title image and a styled
 * background, all bound from one entry of a MarketGoodsBean chosen by position. initData stores
 * the type, position and bean, reports exposure to the listener, applies the style (corner radius,
 * text color, background image), sets the title, wires clicks and binds the entry's first two
 * goods. For type 2, onResume starts a Handler loop that calls refresh every 3 seconds. Each
 * refresh rotates the entry's goods list two at a time through getList, and onStop cancels the
 * loop. Taps on the background or body reach cmsClick, which builds a tracking map and sends it
 * through the listener.
 */
package com.telbevik.android.cms.view;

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
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.MarketGoodsBean;
import com.telbevik.android.cms.bean.StyleInfo;
import com.telbevik.android.cms.item.ChannelCombinationItem;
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

public class SingleChannelTwoSsuView extends LinearLayout {

    private ImageView imgTitle;
    private ImageView ivBg;
    private LinearLayout lly;
    private CardView cardView;
    private RelativeLayout rlBg;
    private LinearLayout llySingleLineGoods;
    private ChannelSsuView viewFir;
    private ChannelSsuView viewSec;
    private MarketGoodsBean marketGoodsBean;
    private ChannelCombinationItem.MarketItemClickListener marketItemClickListener;
    private int channelPos;
    /**
     * Bound to the looper of the thread that builds the view; it drives the rotation loop, whose
     * callbacks onStop removes.
     */
    private Handler handler = new Handler();
    /**
     * The rotation task from the most recent onResume; onStop needs this reference to cancel it.
     */
    private Runnable runnable;
    /**
     * Display mode from initData; 2 turns on rotation and the fixed-ratio background height.
     */
    private int type;
    /**
     * Entry at channelPos, kept so refresh can rotate its goods list.
     */
    private MarketGoodsBean.DataBeanXX dataBeanXX;
    private Context context;

    public SingleChannelTwoSsuView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public SingleChannelTwoSsuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public SingleChannelTwoSsuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Forwards a background tap to cmsClick only when the entry at pos has an action with a
     * non-empty payload and a listener is set, so taps on entries without an action do nothing.
     */
    private void onBgClick(MarketGoodsBean marketGoodsBean, int pos, View v) {
        if (marketGoodsBean.getData().get(pos).getAction() != null && !TextUtils.isEmpty(marketGoodsBean.getData().get(pos).getAction().getPayload())
                && marketItemClickListener != null) {
            cmsClick(v);
        }
    }

    /**
     * Same gate as onBgClick, for taps on the body layout.
     */
    private void onLyClick(MarketGoodsBean marketGoodsBean, int pos, View v) {
        if (marketGoodsBean.getData().get(pos).getAction() != null && !TextUtils.isEmpty(marketGoodsBean.getData().get(pos).getAction().getPayload())
                && marketItemClickListener != null) {
            cmsClick(v);
        }
    }

    /**
     * Checks each link down to the first goods item's ticker info of the entry at channelPos; if
     * any link is null or a list is empty, the tap is dropped silently. The listener itself is not
     * checked here, so callers must ensure it is set.
     */
    private void cmsClick(View v) {
        if (marketGoodsBean.getData() != null && marketGoodsBean.getData().size() > 0
                && marketGoodsBean.getData().get(channelPos) != null
                && marketGoodsBean.getData().get(channelPos).getData() != null
                && marketGoodsBean.getData().get(channelPos).getData().size() > 0
                && marketGoodsBean.getData().get(channelPos).getData().get(0) != null
                && marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo() != null
                && marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getGoods() != null
                && marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getGoods().getSpmJson() != null
                && marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getData() != null) {
            // The builder is fed the goods spmJson first and the ticker data second, then the
            // resulting map is taken.
            Map<String, Object> map = TodayMustByTickerBurySport.getInstance(v)
                    .spmJson(marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getGoods().getSpmJson())
                    .spmJson(marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getData()).getMap();
            // Event code 11 goes out with the goods spm, the map and the whole bean.
            marketItemClickListener.newClickEventBuilder(11, marketGoodsBean.getData().get(channelPos).getData().get(0)
                    .getTickerInfo().getGoods().getSpm(), map, marketGoodsBean);
        }
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout to this view, so the lookups below
        // search the inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_single_channel_two_ssu, this);
        ivBg = view.findViewById(R.id.ivBg);
        imgTitle = view.findViewById(R.id.imgTitle);
        lly = view.findViewById(R.id.lly);
        rlBg = view.findViewById(R.id.rlBg);
        llySingleLineGoods = view.findViewById(R.id.llySingleLineGoods);
        viewFir = view.findViewById(R.id.viewFir);
        viewSec = view.findViewById(R.id.viewSec);
        cardView = view.findViewById(R.id.cardView);
        llTitle = view.findViewById(R.id.llTitle);
        tvTitle = view.findViewById(R.id.tvTitle);
    }

    private LinearLayout llTitle;
    /**
     * With at least two goods, shows the card and binds the next pair returned by getList; with
     * fewer it hides the card. The size check keeps getList from reading past the end.
     */
    private void refresh() {
        if (dataBeanXX != null && dataBeanXX.getData() != null && dataBeanXX.getData().size() >= 2) {
            List<MarketGoodsBean.DataBeanXX.DataBeanX> random = getList(dataBeanXX.getData());
            cardView.setVisibility(VISIBLE);
            viewFir.initData(context, type, random.get(0));
            viewSec.initData(context, type, random.get(1));
        } else {
            cardView.setVisibility(GONE);
        }
    }

    // Moves the first two items to the end of the list and returns them.
    public List<MarketGoodsBean.DataBeanXX.DataBeanX> getList(List<MarketGoodsBean.DataBeanXX.DataBeanX> list) {
        List<MarketGoodsBean.DataBeanXX.DataBeanX> randomList = new ArrayList<>();
        // Copies the current first two; the list must hold at least two items or get(1) throws.
        for (int i = 0; i < 2; i++) {
            randomList.add(list.get(i));
        }
        // The counter stops removal after two entries; the loop still walks the rest of the list
        // without changing it.
        Iterator<MarketGoodsBean.DataBeanXX.DataBeanX> it = list.iterator();
        int i = 2;
        while (it.hasNext()) {
            MarketGoodsBean.DataBeanXX.DataBeanX itInfo = it.next();
            if (i > 0) {
                it.remove();
                i--;
            }
        }
        // E.g. [A,B,C,D] becomes [C,D] above and [C,D,A,B] here, returning [A,B]; the next call
        // returns [C,D]. With three items [A,B,C], the pairs go AB, CA, BC. The list is changed in
        // place, so the bean's own data sees the new order.
        list.addAll(randomList);
        return randomList;
    }

    private TextView tvTitle;
    public ChannelCombinationItem.MarketItemClickListener getMarketItemClickListener() {
        return marketItemClickListener;
    }

    /**
     * A null bean leaves the view untouched. The style and title steps run in a try that only logs
     * failures, so a bad field stops the rest of that block while the goods binding after it still
     * runs.
     */
    public void initData(int type, MarketGoodsBean marketGoodsBean, int pos) {
        if (marketGoodsBean == null) {
            return;
        }
        this.type = type;
        this.channelPos = pos;
        this.marketGoodsBean = marketGoodsBean;
        // Exposure is reported only if the listener was set before this call.
        if (marketItemClickListener != null) {
            marketItemClickListener
                    .onMarketItemExposureListener(marketGoodsBean, null);
        }
        int color;
        try {
            if (marketGoodsBean.getStyle() != null) {

                StyleInfo styleInfo = marketGoodsBean.getStyle();
                if (styleInfo.getBr() > 0) {
                    // The radius is computed by ArithUtils from the window width, the style's br
                    // value and 750; a br of zero or less gives square corners.
                    cardView.setRadius(ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleInfo.getBr(), 750));
                } else {
                    cardView.setRadius(0);
                }
                color = UIUtils.getColor(styleInfo.getTextColor(), "#FF763B");
                tvTitle.setTextColor(color);
                // Posted so it runs after layout, when llTitle has a real width. Integer math,
                // e.g. width 830 gives 830*26=21580, /83=260, /2=130 px high.
                llTitle.post(new Runnable() {
                    @Override
                    public void run() {

                        int img_title_H = llTitle.getWidth()*26/83/2;
                        ViewGroup.LayoutParams layoutParams = imgTitle.getLayoutParams();

                        layoutParams.height = img_title_H;
                        imgTitle.setLayoutParams(layoutParams);
                    }
                });
                // Also waits for layout; only type 2 sets the height to width*102/173, e.g. width
                // 346 gives 35292/173 = 204 px.
                rlBg.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = rlBg.getWidth();
                        if(type == 2) {
                            ViewGroup.LayoutParams layoutParams = rlBg.getLayoutParams();
                            layoutParams.height = width * 102 / 173;
                            rlBg.setLayoutParams(layoutParams);
                        }
                    }
                });

                RequestOptions options = new RequestOptions();
                // The bundled background serves as placeholder while a style image loads, or as
                // the background itself when no URL is given.
                if (styleInfo.getBgImg2() != null && !TextUtils.isEmpty(styleInfo.getBgImg2().getImgUrl())) {
                    options.placeholder(R.drawable.bg_channel_2);
                    GlideUtils.showThumbnailPic(context, ivBg, styleInfo.getBgImg2().getImgUrl(), options);
                } else {
                    ivBg.setBackgroundResource(R.drawable.bg_channel_2);
                }
                // The cast assumes llySingleLineGoods sits in a LinearLayout.
                LayoutParams llyParams = (LayoutParams) llySingleLineGoods.getLayoutParams();
                llyParams.bottomMargin = (int) UIUtils.dip2pxFloat(context, 6);
            }

            // The title and click wiring need a non-null entry at pos; a pos at or past the list
            // size throws here and lands in the catch.
            if (marketGoodsBean.getData() != null && marketGoodsBean.getData().size() > 0 && marketGoodsBean.getData().get(pos) != null) {
                if (marketGoodsBean.getData().get(pos).getMeta_info() != null && !TextUtils.isEmpty(marketGoodsBean.getData().get(pos).getMeta_info().getName())) {
                    tvTitle.setText(marketGoodsBean.getData().get(pos).getMeta_info().getName());
                }
                if (marketGoodsBean.getData() != null && marketGoodsBean.getData().size() > 0 && marketGoodsBean.getData().get(pos) != null && marketGoodsBean.getData().get(pos).getMeta_info() != null && !TextUtils.isEmpty(marketGoodsBean.getData().get(pos).getMeta_info().getMsg())) {
                    GlideUtils.showThumbnailPic(context, imgTitle, marketGoodsBean.getData().get(pos).getMeta_info().getMsg());
                }

                // The lambdas capture this call's bean and pos, so a later initData replaces both
                // listeners.
                ivBg.setOnClickListener(v -> onBgClick(marketGoodsBean, pos, v));
                lly.setOnClickListener(v -> onLyClick(marketGoodsBean, pos, v));
            }

        } catch (Exception e) {
            MyLog.d("cmssdk--SingleChannelTwoSsuView");
        }

        if (marketGoodsBean != null) {
            List<MarketGoodsBean.DataBeanXX> arrayList = marketGoodsBean.getData();
            if (arrayList != null && arrayList.size() > 0) {
                // Binds the first two goods directly, apart from the rotation; the card is only
                // made visible here, never hidden, so a shorter list keeps the earlier visibility.
                dataBeanXX = arrayList.get(pos);

                if (dataBeanXX != null && dataBeanXX.getData() != null && dataBeanXX.getData().size() >= 2) {
                    cardView.setVisibility(VISIBLE);
                    viewFir.initData(context, type, dataBeanXX.getData().get(0));
                    viewSec.initData(context, type, dataBeanXX.getData().get(1));
                }
            }
        }
    }

    /**
     * For type 2 only, shows the next pair at once and then every 3000 ms. The task re-posts
     * itself after each refresh, so the loop runs until onStop removes it. Other types do nothing.
     */
    public void onResume() {
        try {
            if (type == 2) {
                refresh();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                        handler.postDelayed(this, 3000);
                    }
                };
                handler.postDelayed(runnable, 3000);// 打开定时器，执行操作
            }
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    /**
     * Cancels pending runs of the rotation task; the view keeps showing the last pair.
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
     * Must be set before initData for the exposure report, and before any tap for clicks to be
     * forwarded.
     */
    public void setMarketItemClickListener(ChannelCombinationItem.MarketItemClickListener marketItemClickListener) {
        this.marketItemClickListener = marketItemClickListener;
    }
}

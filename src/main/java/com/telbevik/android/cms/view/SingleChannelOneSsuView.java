/*
 * Shows one channel as a card with a background image, a title and a single goods slot. The
 * constructors inflate the layout and cache its children. initData then stores the bean and
 * channel index, reports an exposure, applies style and title, wires taps on the background and
 * goods row, and binds the channel's first entry to the slot. A tap passes through onBgClick or
 * onGoodsClick, which need a non-empty action payload on the channel entry, and then cmsClick
 * builds a tracking map for the listener.
 */
package com.telbevik.android.cms.view;

import android.content.Context;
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
import com.telbevik.keycustomer.ImageOptions;

import java.util.List;
import java.util.Map;

public class SingleChannelOneSsuView extends LinearLayout
{

    private ImageView ivBg;
    private Context context;
    private CardView cardView;
    private TextView tvTitle ;
    private ImageView imgTitle ;
    private LinearLayout llTitle ;

    private RelativeLayout rlBg ;
    /**
     * Goods row. It also takes goods-area taps, which go through onGoodsClick, and is made visible
     * with the card once there is an entry to show.
     */
    private LinearLayout llySingleLineGoods ;

    private ChannelCombinationItem.MarketItemClickListener marketItemClickListener;

    private MarketGoodsBean.DataBeanXX dataBeanXX;
    /**
     * Last bean passed to initData. cmsClick reads from it with channelPos, so a tap reports the
     * most recent binding.
     */
    private MarketGoodsBean marketGoodsBean;
    private int channelPos;

    /**
     * The only goods slot. It always gets the first entry of the channel.
     */
    private ChannelSsuView viewFir ;

    /**
     * Constructor for creating the view in code. The context is stored before initView because
     * initData uses it for sizing and image loading.
     */
    public SingleChannelOneSsuView(Context context)
    {
        super(context);
        this.context = context;
        initView(context);

    }

    /**
     * Handles taps on the background image. The captured item and pos were checked non-null before
     * the listener was set, so only the action and payload are tested. A missing action or an
     * empty payload ignores the tap.
     */
    private void onBgClick(MarketGoodsBean item, int pos, View view)
    {
        if (item.getData().get(pos).getAction() == null)
        {
            return;
        }
        String payload = item.getData().get(pos).getAction().getPayload();
        if (TextUtils.isEmpty(payload))
        {
            return;
        }
        if (marketItemClickListener != null)
            cmsClick(view);
    }
    /**
     * Uses the same gate as onBgClick for taps on the goods row, and relies on the same checks
     * made when its listener was set.
     */
    private void onGoodsClick(MarketGoodsBean item, int pos, View view)
    {
        if (item.getData().get(pos).getAction() == null)
        {
            return;
        }
        String payload = item.getData().get(pos).getAction().getPayload();
        if (TextUtils.isEmpty(payload))
        {
            return;
        }
        if (marketItemClickListener != null)
            cmsClick(view);
    }
    /**
     * Reports the tap with the first goods item of the channel at channelPos. Every link down to
     * the ticker's spmJson and data must be non-null, or nothing is sent. Callers check
     * marketItemClickListener first, since it is used here unchecked.
     */
    private void cmsClick(View view){
        if((marketGoodsBean.getData()!=null&&marketGoodsBean.getData().size()>0&&marketGoodsBean.getData().get(channelPos) !=null
                && marketGoodsBean.getData().get(channelPos).getData() !=null&&marketGoodsBean.getData().get(channelPos).getData().size()>0
                &&marketGoodsBean.getData().get(channelPos).getData().get(0) !=null
                &&marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo() != null
                &&marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getGoods() != null
                && marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getGoods().getSpmJson() != null
                &&marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getData()!=null)){
            Map<String ,Object> map = TodayMustByTickerBurySport.getInstance(view).spmJson(marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getGoods().getSpmJson()).spmJson(marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getData()).getMap();
            marketItemClickListener.newClickEventBuilder(11,marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getGoods().getSpm(),map,marketGoodsBean);

        }
    }

    /**
     * Inflates with this view as root, so the layout's views are attached here, and caches the
     * children by id. Each id must exist in layout_single_channel_one_ssu, or its field stays null
     * and later use throws.
     */
    private void initView(Context context)
    {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_single_channel_one_ssu, this);
        ivBg = inflate.findViewById(R.id.ivBg);
        rlBg=inflate.findViewById(R.id.rlBg);
        llySingleLineGoods=inflate.findViewById(R.id.llySingleLineGoods);
        viewFir=inflate.findViewById(R.id.viewFir);
        cardView = inflate.findViewById(R.id.cardView);
        imgTitle = inflate.findViewById(R.id.imgTitle);
        tvTitle = inflate.findViewById(R.id.tvTitle);
        llTitle = inflate.findViewById(R.id.llTitle);


    }

    public ChannelCombinationItem.MarketItemClickListener getMarketItemClickListener()
    {
        return marketItemClickListener;
    }

    /**
     * The style argument is not read here, and the slot is always bound with style 0. Styling and
     * title work sit in a try, so a failure there is only logged and slot binding still runs.
     */
    public void initData(int style, MarketGoodsBean item, int pos)
    {
        if (item == null)
        {
            return;
        }
        marketGoodsBean=item;
        channelPos=pos;

        // The exposure is reported on every call, before any data checks.
        if (marketItemClickListener != null)
        {
            marketItemClickListener.onMarketItemExposureListener(item, null);
        }

        try
        {
            if (item.getStyle() != null)
            {
                StyleInfo styleInfo = item.getStyle();
                // br, the window width and 750 go through ArithUtils.exactOperationD to give the
                // corner radius. A zero or negative br gives square corners.
                if (styleInfo.getBr() > 0)
                    cardView.setRadius(ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), styleInfo.getBr(), 750));
                else
                    cardView.setRadius(0);

                int style_color = UIUtils.getColor(styleInfo.getTextColor(), "#FF763B");
                tvTitle.setTextColor(style_color);

                // Title image height follows the title bar width once it is laid out
                llTitle.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Runs after llTitle is laid out, because its width is 0 before that. A
                        // 166px bar gives 166*26/83 = 52px.
                        int height = llTitle.getWidth()*26/83;
                        ViewGroup.LayoutParams layoutParams = imgTitle.getLayoutParams();
                        layoutParams.height = height;
                        imgTitle.setLayoutParams(layoutParams);
                    }
                });

                // Background keeps a fixed aspect ratio
                rlBg.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The background is taller than it is wide: a 166px width gives 166*114/83
                        // = 228px.
                        int height = rlBg.getWidth()*114/83;
                        ViewGroup.LayoutParams layoutParams = rlBg.getLayoutParams();
                        layoutParams.height = height;
                        rlBg.setLayoutParams(layoutParams);
                    }
                });

                ImageOptions options = new ImageOptions();
                // With a bgImg1 URL the image loads with bg_channel_1 as placeholder. Otherwise
                // the drawable is set as the background.
                if (styleInfo.getBgImg1() != null && !TextUtils.isEmpty(styleInfo.getBgImg1().getImgUrl()))
                {
                    options.placeholder(R.drawable.bg_channel_1);
                    GlideUtils.showThumbnailPic(context, ivBg, styleInfo.getBgImg1().getImgUrl(), options);
                }else{
                    ivBg.setBackgroundResource(R.drawable.bg_channel_1);
                }
            }

            // Click listeners are set only inside this check, which is what lets the tap handlers
            // skip the list and entry checks.
            if (item.getData() != null &&item.getData().size()>0&& item.getData().get(pos) != null)
            {
                if (item.getData().get(pos).getMeta_info() != null && !TextUtils.isEmpty(item.getData().get(pos).getMeta_info().getName()))
                {
                    tvTitle.setText(item.getData().get(pos).getMeta_info().getName());
                }
                if (item.getData().get(pos).getMeta_info() != null&&!TextUtils.isEmpty(item.getData().get(pos).getMeta_info().getMsg())){
                    GlideUtils.showThumbnailPic(context, imgTitle,item.getData().get(pos).getMeta_info().getMsg());
                }
                ivBg.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        onBgClick(item, pos, view);
                    }
                });

                llySingleLineGoods.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        onGoodsClick(item, pos, view);
                    }
                });
            }
        }
        catch (Exception e)
        {
            MyLog.d("cmssdk--SingleChannelOneSsuView");
        }

        if (item == null) return;
        List<MarketGoodsBean.DataBeanXX> data = item.getData();
        if (data == null || data.size() <= 0) return;
        // pos must be a valid index into item.getData(). This access is outside the try, so an
        // out-of-range pos is not caught.
        dataBeanXX = data.get(pos);
        if (dataBeanXX == null || dataBeanXX.getData() == null) return;
        // Any non-empty list shows the card and binds entry 0 only. An empty list leaves
        // visibility as it was.
        if (dataBeanXX.getData().size() > 0)
        {
            cardView.setVisibility(VISIBLE);
            llySingleLineGoods.setVisibility(VISIBLE);

            viewFir.initData(context,0, dataBeanXX.getData().get( 0));

        }
    }

    /**
     * Set this before initData, because the exposure is sent only if a listener is already
     * present. Taps look it up at tap time.
     */
    public void setMarketItemClickListener(ChannelCombinationItem.MarketItemClickListener marketItemClickListener)
    {
        this.marketItemClickListener = marketItemClickListener;
    }

    /**
     * Constructor used when the view is inflated from XML.
     */
    public SingleChannelOneSsuView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public SingleChannelOneSsuView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }


}

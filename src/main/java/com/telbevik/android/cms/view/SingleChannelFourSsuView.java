/*
 * Shows one channel as a card with a background image, a title and up to four goods slots, each a
 * ChannelSsuView. The constructors inflate the layout and cache its child views. initData then
 * stores the bean and channel index, reports an exposure, applies style and title, wires the
 * background and goods taps, and fills the slots by item count. A tap goes through onBgClick or
 * onGoodsClick, which need the channel entry to carry a non-empty action payload, and then
 * cmsClick builds a tracking map for the listener.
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

public class SingleChannelFourSsuView extends LinearLayout
{

    private ImageView ivBg;
    /**
     * Clickable goods area; taps on it go through onGoodsClick.
     */
    private LinearLayout lly;
    private Context context;
    private CardView cardView;
    private TextView tvTitle ;
    private ImageView imgTitle ;
    private LinearLayout llTitle ;

    private RelativeLayout rlBg ;
    /**
     * Row holding the four slots. It is made visible with the card when there are goods to bind,
     * and gets a 6dp bottom margin when a style is present.
     */
    private LinearLayout llySingleLineGoods ;

    private ChannelCombinationItem.MarketItemClickListener marketItemClickListener;

    /**
     * Channel entry at channelPos, kept from the last initData call that got past the data checks.
     */
    private MarketGoodsBean.DataBeanXX dataBeanXX;
    /**
     * Last bean passed to initData. cmsClick reads tracking data from it with channelPos, so a tap
     * reports whatever was bound most recently.
     */
    private MarketGoodsBean marketGoodsBean;
    private int channelPos;

    /**
     * Goods slots in display order. initData binds the first entries to them and makes the unused
     * ones INVISIBLE, so the row keeps its spacing.
     */
    private ChannelSsuView viewFir ;
    private ChannelSsuView viewSec ;
    private ChannelSsuView viewThr ;
    private ChannelSsuView viewFor ;

    /**
     * Constructor for creating the view in code. The context is stored before initView because
     * initData needs it later for sizing and image loading.
     */
    public SingleChannelFourSsuView(Context context)
    {
        super(context);
        this.context = context;
        initView(context);

    }

    /**
     * Handles taps on the background image. item and pos were captured when the listener was set,
     * after item.getData() and its pos entry were checked non-null, so only the action and payload
     * are tested here. A missing action or an empty payload makes the tap do nothing.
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
     * Uses the same gate as onBgClick for the goods area, and repeats the list and entry null
     * checks at tap time.
     */
    private void onGoodsClick(MarketGoodsBean item, int pos, View view)
    {
        if (item.getData() == null || item.getData().get(pos) == null || item.getData().get(pos).getAction() == null)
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
     * Reports the tap with the first goods item of the channel at channelPos, whichever part was
     * tapped. Every link from the stored bean down to the ticker's spmJson and data must be
     * non-null, or nothing is sent. Callers check marketItemClickListener first, because it is
     * used here without a check.
     */
    private void cmsClick(View view){
        if((marketGoodsBean.getData()!=null&&marketGoodsBean.getData().size()>0&&marketGoodsBean.getData().get(channelPos) !=null
                && marketGoodsBean.getData().get(channelPos).getData() !=null&&marketGoodsBean.getData().get(channelPos).getData().size()>0
                &&marketGoodsBean.getData().get(channelPos).getData().get(0) !=null
                &&marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo() != null
                &&marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getGoods() != null
                && marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getGoods().getSpmJson() != null
                &&marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getData()!=null)){
            // The goods spmJson and then the ticker data are fed to the TodayMustByTickerBurySport
            // instance for the tapped view, and its map is taken.
            Map<String ,Object> map = TodayMustByTickerBurySport.getInstance(view).spmJson(marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getGoods().getSpmJson()).spmJson(marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getData()).getMap();
            marketItemClickListener.newClickEventBuilder(11,marketGoodsBean.getData().get(channelPos).getData().get(0).getTickerInfo().getGoods().getSpm(),map,marketGoodsBean);

        }
    }

    /**
     * Inflates with this view as root, so the layout's views are attached to this LinearLayout,
     * and then caches the children by id. Each id must exist in layout_single_channel_four_ssu, or
     * its field stays null and later use throws.
     */
    private void initView(Context context)
    {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_single_channel_four_ssu, this);
        ivBg = inflate.findViewById(R.id.ivBg);
        lly = inflate.findViewById(R.id.lly);
         rlBg=inflate.findViewById(R.id.rlBg);
         llySingleLineGoods=inflate.findViewById(R.id.llySingleLineGoods);
        viewFir=inflate.findViewById(R.id.viewFir);
        viewSec=inflate.findViewById(R.id.viewSec);
        viewThr=inflate.findViewById(R.id.viewThr);
        viewFor=inflate.findViewById(R.id.viewFor);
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
     * Binds channel pos of item and does nothing for a null item. Styling, title and click wiring
     * run inside a try, so a failure there is only logged with a fixed tag and slot binding below
     * still runs.
     */
    public void initData(int style, MarketGoodsBean item, int pos)
    {
        if (item == null)
        {
            return;
        }
        marketGoodsBean = item;
        channelPos=pos;
        // The exposure is reported on every call, before any data checks, so binding again reports
        // again.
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
                        // Integer maths truncates at each step: a 332px title bar gives 332*26/83
                        // = 104, then 104/4 = 26px.
                        int height = llTitle.getWidth()*26/83/4;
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
                        // A 710px wide background gives 710*102/355 = 204px high.
                        int height = rlBg.getWidth()*102/355;
                        ViewGroup.LayoutParams layoutParams = rlBg.getLayoutParams();
                        layoutParams.height = height;
                        rlBg.setLayoutParams(layoutParams);
                    }
                });

                ImageOptions options = new ImageOptions();
                // With a bgImg3 URL the image loads with bg_channel_4 as placeholder. Otherwise
                // that drawable is set as the view's background, not as its image source.
                if (styleInfo.getBgImg3() != null && !TextUtils.isEmpty(styleInfo.getBgImg3().getImgUrl()))
                {
                    options.placeholder(R.drawable.bg_channel_4);
                    GlideUtils.showThumbnailPic(context, ivBg, styleInfo.getBgImg3().getImgUrl(), options);
                }else{
                    ivBg.setBackgroundResource(R.drawable.bg_channel_4);
                }
                // LayoutParams resolves to LinearLayout.LayoutParams here, so the cast needs
                // llySingleLineGoods to sit in a LinearLayout. A mismatch throws and is caught
                // below, which skips the title and click binding.
                LayoutParams layoutParams2= (LayoutParams) llySingleLineGoods.getLayoutParams();
                layoutParams2.bottomMargin=(int) UIUtils.dip2pxFloat(context,6);
            }

            // Click listeners are set only inside this check, which is what lets onBgClick skip
            // its own list and entry checks.
            if (item.getData() != null &&item.getData().size()>0&& item.getData().get(pos) != null)
            {
                if (item.getData().get(pos).getMeta_info() != null && !TextUtils.isEmpty(item.getData().get(pos).getMeta_info().getName()))
                {
                    tvTitle.setText(item.getData().get(pos).getMeta_info().getName());
                }
                if (item.getData() != null &&item.getData().size()>0&& item.getData().get(pos) != null&&item.getData().get(pos).getMeta_info() != null&&!TextUtils.isEmpty(item.getData().get(pos).getMeta_info().getMsg())){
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

                lly.setOnClickListener(new OnClickListener()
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
            MyLog.d("cmssdk--SingleChannelFourSsuView");
        }
        if (item == null) return;
        List<MarketGoodsBean.DataBeanXX> data = item.getData();
        if (data == null || data.size() <= 0) return;
        // pos must be a valid index into item.getData(). This access is outside the try, so an
        // out-of-range pos is not caught.
        dataBeanXX = data.get(pos);
        if (dataBeanXX == null || dataBeanXX.getData() == null) return;
        // Only style 1 binds the slots. For any other style the card and slots keep their previous
        // state.
        if (style == 1)
        {
            // Four or more entries fill all four slots and ignore the rest; for example, six
            // entries show entries 0 to 3.
            if (dataBeanXX.getData().size() >= 4)
            {
                List<MarketGoodsBean.DataBeanXX.DataBeanX> mData = dataBeanXX.getData();
                cardView.setVisibility(VISIBLE);
                llySingleLineGoods.setVisibility(VISIBLE);
                viewFir.initData(context,style, mData.get( 0));
                viewSec.initData(context,style, mData.get( 1));
                viewThr.initData(context,style, mData.get( 2));
                viewFor.initData(context,style, mData.get( 3));
            }else if (dataBeanXX.getData().size() == 1)
            {

                cardView.setVisibility(VISIBLE);
                llySingleLineGoods.setVisibility(VISIBLE);

                viewFir.initData(context,style, dataBeanXX.getData().get(0));
                viewSec.setVisibility(INVISIBLE);
                viewThr.setVisibility(INVISIBLE);
                viewFor.setVisibility(INVISIBLE);

            }else if (dataBeanXX.getData().size() == 2)
            {
                cardView.setVisibility(VISIBLE);
                llySingleLineGoods.setVisibility(VISIBLE);

                viewFir.initData(context,style, dataBeanXX.getData().get(0));
                viewSec.initData(context,style, dataBeanXX.getData().get(1));
                viewThr.setVisibility(INVISIBLE);
                viewFor.setVisibility(INVISIBLE);

            }else if (dataBeanXX.getData().size() == 3)
            {
                cardView.setVisibility(VISIBLE);
                llySingleLineGoods.setVisibility(VISIBLE);

                viewFir.initData(context,style, dataBeanXX.getData().get(0));
                viewSec.initData(context,style, dataBeanXX.getData().get(1));
                viewThr.initData(context,style, dataBeanXX.getData().get(2));
                viewFor.setVisibility(INVISIBLE);

            }else
            {
                cardView.setVisibility(GONE);
            }



        }
    }

    /**
     * Set this before initData, because the exposure is sent only if a listener is already
     * present. Taps look the listener up at tap time.
     */
    public void setMarketItemClickListener(ChannelCombinationItem.MarketItemClickListener marketItemClickListener)
    {
        this.marketItemClickListener = marketItemClickListener;
    }

    /**
     * Constructor used when the view is inflated from XML.
     */
    public SingleChannelFourSsuView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public SingleChannelFourSsuView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }


}

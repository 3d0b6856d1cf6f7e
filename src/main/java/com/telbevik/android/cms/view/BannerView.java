/*
 * A LinearLayout that inflates a banner layout and fills a Banner carousel with image URLs from a
 * BannerItemInfo. It reports clicks and page switches to an OnBannerItemListener. setData is the
 * entry point: it rebuilds imgUrlList and itemList in step, then restarts the carousel. The
 * listener callbacks use the banner position as the index into itemList. onStart and onStop resume
 * and pause autoplay, and setAttached turns the page-switch callbacks on or off.
 */
package com.telbevik.android.cms.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.BannerItemInfo;
import com.telbevik.android.cms.utils.ArithUtils;
import com.telbevik.android.cms.utils.GlideUtils;
import com.telbevik.android.cms.utils.MyLog;
import com.telbevik.android.cms.utils.UIUtils;
import com.telbevik.keycustomer.BaseBannerImageLoader;
import com.telbevik.keycustomer.OnBannerListener;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;

import java.util.ArrayList;

public class BannerView extends LinearLayout {
    /**
     * The last value passed to setData; its id is sent to the listener as groupId, and both
     * callbacks do nothing while it is null.
     */
    private BannerItemInfo bannerItemBean;
    private Banner banner;
    private Context mContext;
    private LinearLayout llBanner;
    /**
     * Holds the banner and gets the corner radius from the data's style.
     */
    private CardView cardView;
    //图片地址
    private ArrayList<String> imgUrlList = new ArrayList<>();
    //与图片地址一一对应的数据
    private ArrayList<BannerItemInfo.ItemInfo> itemList = new ArrayList<>();
    //glide样式
    private GlideImageLoader glideImageLoader = new GlideImageLoader();
    //点击事件
    private OnBannerItemListener bannerItemListener;
    //相关的activity有没有销毁
    private boolean isAttached = true;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // attachToRoot is true, so the inflated views become children of this view and
        // findViewById below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_combination_banner, this, true);
        banner = findViewById(R.id.banner_home);
        llBanner = findViewById(R.id.cl_banner);
        cardView = findViewById(R.id.cardView);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The bounds check keeps a position that is no longer in itemList, for example
                // after setData rebuilds it, from being passed on.
                if (bannerItemListener != null && bannerItemBean != null && position >= 0 && position < itemList.size()) {
                    // position indexes itemList, which holds the items behind imgUrlList in the same order.
                    bannerItemListener.onBannerItemClickListener(banner, position, itemList.get(position), bannerItemBean.getId());
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page switches are reported only while isAttached is true; clicks do not check
                // it.
                if (isAttached && bannerItemListener != null && bannerItemBean != null && position >= 0 && position < itemList.size()) {
                    bannerItemListener.onBannerSwitchCallBack(banner, position, itemList.get(position), bannerItemBean.getId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

        int mScreenWidth = UIUtils.getWindowsWidth(mContext);
        ViewGroup.LayoutParams layoutParams = llBanner.getLayoutParams();
        // The height is half the screen width minus 31 dp, scaled by 226/172, using integer
        // division. For example, with a 1080 px screen and 31 dp at 93 px: 987 / 2 = 493, and 493
        // * 226 / 172 = 647 px.
        layoutParams.height = ((int) (mScreenWidth - UIUtils.dip2pxFloat(mContext, 31.0f)) / 2) * 226 / 172;
        llBanner.setLayoutParams(layoutParams);
    }

    /**
     * 更新数据
     */
    private void updateView() {
        // The carousel autoplays, moving to the next image every 4000 ms.
        banner.isAutoPlay(true);
        banner.setDelayTime(4000);
        //设置图片加载器
        banner.setImageLoader(glideImageLoader);
        banner.setImages(imgUrlList);
        // start applies the loader and the new image list; setData reaches here even when the
        // lists are empty.
        banner.start();
    }

    /**
     * 开始
     */
    public void onStart() {
        // Lifecycle calls catch and log any exception, so a carousel error does not reach the
        // host.
        try {
            if (banner != null) {
                banner.start();
            }
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    /**
     * 停止
     */
    public void onStop() {
        try {
            if (banner != null) {
                // Pauses autoplay; onStart restarts the carousel later.
                banner.stopAutoPlay();
            }
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    /**
     * activity有没有销毁
     */
    public void setAttached(boolean attached) {
        // When this is false, page-switch callbacks stop, while clicks are still delivered.
        isAttached = attached;
    }

    public void setBannerListener(OnBannerItemListener listener) {
        this.bannerItemListener = listener;
    }

    /**
     * v is the Banner, and groupId is the id of the BannerItemInfo passed to setData.
     */
    public interface OnBannerItemListener {
        /**
         * banner点击事件
         *
         * @param pos            点击的index
         * @param bannerItemBean 当前banner数据
         * @param groupId
         */
        void onBannerItemClickListener(View v, int pos, BannerItemInfo.ItemInfo bannerItemBean, String groupId);

        /**
         * banner切换回调
         *
         * @param pos            滑动到index的index
         * @param bannerItemBean 滑动到index的数据
         * @param groupId
         */
        void onBannerSwitchCallBack(View v, int pos, BannerItemInfo.ItemInfo bannerItemBean, String groupId);
    }
    /**
     * 数据入口
     */

    public void setData(BannerItemInfo bannerItemBean) {
        this.bannerItemBean = bannerItemBean;
        // The lists are cleared on every call, so previous URLs are not shown again.
        imgUrlList.clear();
        // Both lists are cleared together so they keep the same length and order.
        itemList.clear();
        if (bannerItemBean != null && bannerItemBean.getItems() != null && bannerItemBean.getItems().size() > 0) {
            for (int i = 0; i < bannerItemBean.getItems().size(); i++) {
                // Items that are null or have no image are left out of both lists, so positions
                // stay aligned. For example, items A, B without an image, and C give imgUrlList
                // [A.img, C.img] and itemList [A, C], so position 1 maps to C.
                if (bannerItemBean.getItems().get(i) != null && !TextUtils.isEmpty(bannerItemBean.getItems().get(i).getImg())) {
                    imgUrlList.add(bannerItemBean.getItems().get(i).getImg());
                    itemList.add(bannerItemBean.getItems().get(i));
                }
            }
        }
        //设置圆角
        if (bannerItemBean != null && bannerItemBean.getStyle() != null && cardView != null)
            cardView.setRadius((float) ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), bannerItemBean.getStyle().getBr(), 750));
        // The carousel is rebuilt on every setData call, including a null or empty one.
        updateView();
    }

    /**
     * Loads each carousel image; path is an entry of imgUrlList, so it is cast to String.
     */
    public class GlideImageLoader extends BaseBannerImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (imageView != null) {
                imageView.setBackgroundColor(Color.TRANSPARENT);
                //设置View的padding为真,软件呈现是四边没有间隔,具体可能引起的其他问题不知
                imageView.setCropToPadding(true);
                // fitCenter scales the whole image to fit inside the view, and the same light
                // shape appears while loading and on error.
                RequestOptions options = new RequestOptions().fitCenter().placeholder(R.drawable.shape_f6f6f6).error(R.drawable.shape_f6f6f6);
                GlideUtils.showThumbnailPic(context, imageView, (String) path, options);
            }
        }
    }
}

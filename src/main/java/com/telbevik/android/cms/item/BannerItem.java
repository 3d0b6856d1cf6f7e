/*
 * Renders an image carousel as a RecyclerView adapter item and forwards its clicks and page
 * changes to listeners. The constructor copies each banner item's image URL into a list, in item
 * order. bindViewHolder attaches click and page-change listeners to the Banner view, then
 * bindBanner sizes, styles, fills and starts it. Banner positions index the bean's items list,
 * which is how callbacks map back to data. As a lifecycle observer, the item restarts the carousel
 * on ON_START and stops autoplay on ON_STOP through the most recently bound holder. The attach and
 * detach hooks gate page-selection callbacks.
 */
package com.telbevik.android.cms.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telbevik.android.cms.bean.BannerItemInfo;
import com.telbevik.android.cms.bean.StyleInfo;
import com.telbevik.android.cms.utils.ArithUtils;
import com.telbevik.android.cms.utils.UIUtils;
import com.telbevik.keycustomer.AdapterItem;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.BaseBannerImageLoader;
import com.telbevik.keycustomer.DensityUtils;
import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.OnBannerListener;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ValueObject;
import com.youth.banner.Banner;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@ValueObject
public final class BannerItem extends AdapterItem<BannerItem.BannerViewHolder> implements LifecycleObserver {
    /**
     * Source data. Its items list is indexed directly by the banner position passed to every
     * callback.
     */
    private final BannerItemInfo bannerItemBean;
    private final GlideImageLoader imageLoader;
    /**
     * Holds one entry per banner item in the same order, so image i on screen corresponds to
     * items.get(i).
     */
    private final List<String> imageUrls;
    private OnItemClickListener clickListener;
    private OnBannerItemClickListener bannerItemClickListener;
    private OnPageSelectListener pageListener;
    /**
     * The last holder bound. onStart and onStop look up the Banner view through it and do nothing
     * while it is null.
     */
    private BannerViewHolder currentHolder;
    /**
     * Page-selection callbacks are forwarded only while this is true. It starts true and follows
     * the attach and detach hooks afterwards.
     */
    private boolean attached;

    public BannerItem(BannerItemInfo bannerItemBean) {
        Intrinsics.checkNotNullParameter(bannerItemBean, "bannerItemBean");
        this.bannerItemBean = bannerItemBean;
        this.imageLoader = new GlideImageLoader();
        this.imageUrls = new ArrayList<>();
        this.attached = true;
        // When items are null or empty, imageUrls stays empty. Otherwise each item's getImg result
        // is added, null included.
        if (bannerItemBean.getItems() != null && !bannerItemBean.getItems().isEmpty()) {
            for (int i = 0; i < bannerItemBean.getItems().size(); i++) {
                imageUrls.add(bannerItemBean.getItems().get(i).getImg());
            }
        }
    }

    @Override
    public BannerViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new BannerViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        // The layout must contain the banner_home, cl_banner and cv_banner views that the binding
        // code looks up.
        return R.layout.item_view_home_item_banner;
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, BannerViewHolder holder, int position, List<Object> payloads) {
        // Stored before wiring so the lifecycle hooks can reach the Banner of the most recent
        // binding.
        currentHolder = holder;
        ((Banner) holder.itemView.findViewById(R.id.banner_home)).setOnBannerListener(new OnBannerListener() {
            @Override
            public final void OnBannerClick(int position) {
                // Both listeners may fire for one click, the item click listener first. Each
                // receives the item at the clicked position.
                if (null != clickListener) {
                    clickListener.onItemClick(holder.itemView.findViewById(R.id.banner_home), position, bannerItemBean.getItems().get(position));
                }
                if (null != bannerItemClickListener) {
                    // The bean's id is passed through as the jumpKey argument.
                    bannerItemClickListener.onBannerItemClickListener(holder.itemView.findViewById(R.id.banner_home), position, bannerItemBean.getItems().get(position), bannerItemBean.getId());
                }
            }
        });
        ((Banner) holder.itemView.findViewById(R.id.banner_home)).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selections that arrive while the view is detached are dropped.
                if (attached && null != pageListener) {
                    pageListener.onItemSelected(holder.itemView.findViewById(R.id.banner_home), position, bannerItemBean.getItems().get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Listeners are set before bindBanner starts the carousel, so the first page change is
        // already observed.
        holder.bindBanner(imageLoader, imageUrls, bannerItemBean);
    }

    @Override
    public boolean equals(Object obj) {
        // Two BannerItem instances compare equal when they carry the same banner data.
        if (!(obj instanceof BannerItem)) {
            return false;
        }
        BannerItem other = (BannerItem) obj;
        return bannerItemBean.equals(other.bannerItemBean) && imageUrls.equals(other.imageUrls);
    }

    @Override
    public int hashCode() {
        // The hash depends on the same data that equals compares.
        int result = bannerItemBean.hashCode();
        result = 31 * result + imageUrls.hashCode();
        return result;
    }

    /**
     * Accepts null, which clears the listener, unlike setClickListener.
     */
    public final void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.bannerItemClickListener = listener;
    }

    public final void setClickListener(OnItemClickListener listener) {
        // Throws on a null listener.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.clickListener = listener;
    }

    @Override
    public void onViewAttached(ItemAdapter<AdapterItem2> adapter, BannerViewHolder holder, int position) {
        super.onViewAttached(adapter, holder, position);
        attached = true;
    }

    @Override
    public void onViewDetached(ItemAdapter<AdapterItem2> adapter, BannerViewHolder holder, int position) {
        super.onViewDetached(adapter, holder, position);
        // Stops page-selection forwarding until the view is attached again.
        attached = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Any exception from the view lookup or restart is caught and ignored, so the lifecycle
        // dispatch is never interrupted.
        try {
            if (null != currentHolder && null != currentHolder.itemView) {
                Banner view = currentHolder.itemView.findViewById(R.id.banner_home);
                if (view != null) {
                    view.start();
                }
            }
        } catch (Exception e) {
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        try {
            if (null != currentHolder && null != currentHolder.itemView) {
                Banner view = currentHolder.itemView.findViewById(R.id.banner_home);
                if (view != null) {
                    // Only autoplay is stopped here. onStart calls start again to resume.
                    view.stopAutoPlay();
                }
            }
        } catch (Exception e) {
        }

    }

    @ValueObject
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(View itemView) {
            super(itemView);
            // The null check runs after super because super must be called first in a constructor.
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        /**
         * A missing banner style from the bean falls back to the default indicator position
         * and no card styling.
         */
        public final void bindBanner(final GlideImageLoader glideImageLoader, final List<String> dataInfoList, BannerItemInfo dataInfos) {
            // Each argument is checked, so a null argument throws before any view is changed.
            Intrinsics.checkNotNullParameter(glideImageLoader, "glideImageLoader");
            Intrinsics.checkNotNullParameter(dataInfoList, "imgList");
            Intrinsics.checkNotNullParameter(dataInfos, "bannerItemBean");

            //banner自适应
            if (dataInfos.getItems() != null && dataInfos.getItems().size() > 0) {
                //以第一组数据为自适应的标准
                final BannerItemInfo.ItemInfo itemInfo = dataInfos.getItems().get(0);
                // Only the first item's width and height set the carousel height, and they apply
                // to every page.
                ConstraintLayout layoutBanner = this.itemView.findViewById(R.id.cl_banner);
                ViewGroup.LayoutParams layoutParams = layoutBanner.getLayoutParams();
                if (itemInfo.getHeight() > 0 && itemInfo.getWidth() > 0) {//服务端传递了宽高适配
                    // Scales screen width by the item's aspect ratio, multiplying before dividing
                    // in integer math. For example, 1080 px wide with a 750x300 item gives
                    // 1080*300/750 = 432 px.
                    int heightPx = this.itemView.getContext().getResources().getDisplayMetrics().widthPixels * itemInfo.getHeight() / itemInfo.getWidth();
                    // Integer division can truncate to 0. For example, 1080*1/2000 = 0, which
                    // falls back to 200 dp.
                    if (heightPx > 0) {
                        layoutParams.height = heightPx;
                    } else {
                        layoutParams.height = DensityUtils.dpToPx(this.itemView.getContext(), 200);
                    }
                } else {//服务端没有传递宽高适配  默认设置200dp的height
                    // A missing or non-positive width or height uses a fixed height of 200 dp.
                    layoutParams.height = DensityUtils.dpToPx(this.itemView.getContext(), 200);
                }
                // The changed params are set back so the new height takes effect.
                layoutBanner.setLayoutParams(layoutParams);
            }

            //banner样式
            final StyleInfo bannerStyle = dataInfos.getStyle();

            // 1.设置索引模式
            ((Banner) this.itemView.findViewById(R.id.banner_home)).setBannerStyle(1);
            // 设置指示器位置
            if (bannerStyle != null && bannerStyle.getScrollerPosition() == 2) {
                //指示器位置居右
                ((Banner) this.itemView.findViewById(R.id.banner_home)).setIndicatorGravity(7);
            } else {
                //其他情况默认居中
                ((Banner) this.itemView.findViewById(R.id.banner_home)).setIndicatorGravity(6);
            }
            //设置自动轮播
            ((Banner) this.itemView.findViewById(R.id.banner_home)).isAutoPlay(true);
            // 设置轮播时间
            ((Banner) this.itemView.findViewById(R.id.banner_home)).setDelayTime(3000);
            // 设置加载图片的框架
            ((Banner) this.itemView.findViewById(R.id.banner_home)).setImageLoader(glideImageLoader);
            //添加数据
            ((Banner) this.itemView.findViewById(R.id.banner_home)).setImages(dataInfoList);
            // Only the "card" style type changes the card radius. It is computed from the window
            // width, the style's br value and 750 through ArithUtils.exactOperationD. Other types,
            // or a null style, leave the radius as laid out.
            if (bannerStyle != null && "card".equals(bannerStyle.getType())) {
                ((CardView) this.itemView.findViewById(R.id.cv_banner)).setRadius(ArithUtils.exactOperationD(UIUtils.getWindowsWidth(this.itemView.getContext()), bannerStyle.getBr(), 750));
            }
            //开启轮播
            ((Banner) this.itemView.findViewById(R.id.banner_home)).start();
        }
    }

    @ValueObject
    public interface OnItemClickListener {
        void onItemClick(View view, int position, BannerItemInfo.ItemInfo dataInfo);
    }

    /**
     * jumpKey receives the banner bean's id, while dataInfo is the clicked item.
     */
    public interface OnBannerItemClickListener {
        void onBannerItemClickListener(View view, int position, BannerItemInfo.ItemInfo dataInfo, String jumpKey);
    }

    @ValueObject
    public interface OnPageSelectListener {
        void onItemSelected(View view, int position, BannerItemInfo.ItemInfo dataInfo);
    }

    @ValueObject
    public static final class GlideImageLoader extends BaseBannerImageLoader {
        @Override
        public void displayImage(Context context, final Object path, ImageView imageView) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The path is passed to Glide unchanged, so it can be any source Glide accepts, such
            // as the URL strings from imageUrls.
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            // Glide 加载图片简单用法
            Glide.with(context)
                    .load(path).apply(new RequestOptions().placeholder(R.drawable.shape_f6f6f6)
                    .error(R.drawable.shape_f6f6f6))
                    .into(imageView);
        }
    }
}

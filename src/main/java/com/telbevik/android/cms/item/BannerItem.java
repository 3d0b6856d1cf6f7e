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
import com.telbevik.keycustomer.AbstractAdapterItem;
import com.telbevik.keycustomer.AdapterItem;
import com.telbevik.keycustomer.BannerClickListener;
import com.telbevik.keycustomer.BannerItemBean;
import com.telbevik.keycustomer.BannerStyle;
import com.telbevik.keycustomer.BaseBannerImageLoader;
import com.telbevik.keycustomer.CardStyleHelper;
import com.telbevik.keycustomer.ComponentLifecycle;
import com.telbevik.keycustomer.ComponentLifecycleObserver;
import com.telbevik.keycustomer.DensityUtils;
import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.OnComponentLifecycleEvent;
import com.telbevik.keycustomer.ParamValidator;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ValueObject;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

@ValueObject
public final class BannerItem extends AbstractAdapterItem<BannerItem.BannerViewHolder> implements ComponentLifecycleObserver {
    private final BannerItemBean bannerItemBean;
    private final GlideImageLoader imageLoader;
    private final List<String> imageUrls;
    private OnItemClickListener clickListener;
    private OnPageSelectListener pageListener;
    private BannerViewHolder currentHolder;
    /**
     * Starts true so page events fire before the first attach callback.
     */
    private boolean attached;

    public BannerItem(BannerItemBean bannerItemBean) {
        ParamValidator.checkParameterNotNull(bannerItemBean, "bannerItemBean");
        this.bannerItemBean = bannerItemBean;
        this.imageLoader = new GlideImageLoader();
        this.imageUrls = new ArrayList<>();
        this.attached = true;
        if (bannerItemBean.getItems() != null && !bannerItemBean.getItems().isEmpty()) {
            for (int i = 0; i < bannerItemBean.getItems().size(); i++) {
                // URLs are copied once at construction; later changes to the bean's items are not
                // reflected.
                imageUrls.add(bannerItemBean.getItems().get(i).getImg());
            }
        }
    }

    @Override
    public BannerViewHolder createHolder(View view, ItemAdapter<AdapterItem<RecyclerView.ViewHolder>> adapter) {
        return new BannerViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_view_home_item_banner;
    }

    @Override
    public void bindHolder(ItemAdapter<AdapterItem<RecyclerView.ViewHolder>> adapter, BannerViewHolder holder, int position, List<Object> payloads) {
        // Kept so lifecycle callbacks can start and stop the carousel of the last bound view.
        currentHolder = holder;
        ((Banner) holder.itemView.findViewById(R.id.banner_home)).a(new BannerClickListener() {
            @Override
            public final void onBannerClick(int position) {
                if (null != clickListener) {
                    // Position indexes into the bean's items, so it must match the imageUrls order
                    // built in the constructor.
                    clickListener.onItemClick(holder.itemView.findViewById(R.id.banner_home), position, bannerItemBean.getItems().get(position));
                }
            }
        });
        ((Banner) holder.itemView.findViewById(R.id.banner_home)).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page callbacks are suppressed while the item is detached from the window.
                if (attached && null != pageListener) {
                    pageListener.onItemSelected(holder.itemView.findViewById(R.id.banner_home), i, bannerItemBean.getItems().get(i));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        holder.bindBanner(imageLoader, imageUrls, bannerItemBean);
    }

    @Override
    public boolean equals(Object obj) {
        // Any two BannerItem instances compare equal, so the adapter treats a new banner as the
        // same item regardless of its data.
        return obj instanceof BannerItem;
    }

    @Override
    public int hashCode() {
        // The hash depends on data and the click listener while equals ignores them, so equal
        // items can hash differently.
        int result = bannerItemBean.hashCode();
        result = 31 * result + imageLoader.hashCode();
        result = 31 * result + imageUrls.hashCode();
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    public final void setClickListener(OnItemClickListener listener) {
        ParamValidator.checkParameterNotNull(listener, "listener");
        this.clickListener = listener;
    }

    @Override
    public void onAttached(ItemAdapter<AdapterItem<RecyclerView.ViewHolder>> adapter, BannerViewHolder holder, int position) {
        super.onAttached(adapter, holder, position);
        attached = true;
    }

    @Override
    public void onDetached(ItemAdapter<AdapterItem<RecyclerView.ViewHolder>> adapter, BannerViewHolder holder, int position) {
        super.onDetached(adapter, holder, position);
        attached = false;
    }

    @OnComponentLifecycleEvent(event = ComponentLifecycle.Event.ON_START)
    public final void onStart() {
        // Failures while resuming the carousel are swallowed so a lifecycle event never crashes
        // the screen.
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

    @OnComponentLifecycleEvent(event = ComponentLifecycle.Event.ON_STOP)
    public final void onStop() {
        // Failures while pausing the carousel are swallowed for the same reason.
        try {
            if (null != currentHolder && null != currentHolder.itemView) {
                Banner view = currentHolder.itemView.findViewById(R.id.banner_home);
                if (view != null) {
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
            ParamValidator.checkParameterNotNull(itemView, "itemView");
        }

        /**
         * Needs a non-null banner style from the bean; getIndicatorPosition is called on it
         * without a check.
         */
        public final void bindBanner(final GlideImageLoader glideImageLoader, final List<String> dataInfoList, BannerItemBean dataInfos) {
            ParamValidator.checkParameterNotNull(glideImageLoader, "glideImageLoader");
            ParamValidator.checkParameterNotNull(dataInfoList, "imgList");
            ParamValidator.checkParameterNotNull(dataInfos, "bannerItemBean");

            //banner自适应
            if (dataInfos.getItems() != null && dataInfos.getItems().size() > 0) {
                //以第一组数据为自适应的标准
                final BannerItemBean.Item itemInfo = dataInfos.getItems().get(0);
                ConstraintLayout layoutBanner = this.itemView.findViewById(R.id.cl_banner);
                ViewGroup.LayoutParams layoutParams = layoutBanner.getLayoutParams();
                if (itemInfo.getHeight() > 0 && itemInfo.getWidth() > 0) {//服务端传递了宽高适配
                    // Height follows the image aspect ratio at full screen width, e.g. width 1080
                    // px with a 750x300 image gives 1080*300/750 = 432 px; integer math truncates.
                    int heightPx = this.itemView.getContext().getResources().getDisplayMetrics().widthPixels * itemInfo.getHeight() / itemInfo.getWidth();
                    // A tiny ratio can truncate to 0, so fall back to 200dp.
                    if (heightPx > 0) {
                        layoutParams.height = heightPx;
                    } else {
                        layoutParams.height = DensityUtils.dpToPx(this.itemView.getContext(), 200);
                    }
                } else {//服务端没有传递宽高适配  默认设置200dp的height
                    layoutParams.height = DensityUtils.dpToPx(this.itemView.getContext(), 200);
                }
                layoutBanner.setLayoutParams(layoutParams);
            }

            //banner样式
            final BannerStyle bannerStyle = dataInfos.getBannerStyle();

            // 1.设置索引模式
            ((Banner) this.itemView.findViewById(R.id.banner_home)).setBannerStyle(1);
            // 设置指示器位置
            if (bannerStyle.getIndicatorPosition() == 2) {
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
            // Card styling applies only when the show type is exactly "card".
            if ("card".equals(bannerStyle.getShowType())) {
                CardStyleHelper.INSTANCE.applyCardStyle((CardView) this.itemView.findViewById(R.id.cv_banner), bannerStyle, dataInfos.getCardOptions());
            }
            //开启轮播
            ((Banner) this.itemView.findViewById(R.id.banner_home)).start();
        }
    }

    @ValueObject
    public interface OnItemClickListener {
        void onItemClick(View view, int position, BannerItemBean.Item dataInfo);
    }

    @ValueObject
    public interface OnPageSelectListener {
        void onItemSelected(View view, int position, BannerItemBean.Item dataInfo);
    }

    @ValueObject
    public static final class GlideImageLoader extends BaseBannerImageLoader {
        @Override
        public void displayImage(Context context, final Object path, ImageView imageView) {
            ParamValidator.checkParameterNotNull(context, "context");
            // A null URL is rejected before Glide loads it; load failures show the same
            // placeholder shape.
            ParamValidator.checkParameterNotNull(path, "path");
            ParamValidator.checkParameterNotNull(imageView, "imageView");
            // Glide 加载图片简单用法
            Glide.with(context)
                    .load(path).apply(new RequestOptions().placeholder(R.drawable.shape_f6f6f6)
                    .error(R.drawable.shape_f6f6f6))
                    .into(imageView);
        }
    }
}

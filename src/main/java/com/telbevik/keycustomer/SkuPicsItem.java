/*
 * Adapter item that shows a SKU's image list as a paging banner with a "current/total" counter and
 * opens an image preview popup when a page is tapped. The item keeps the URL list and a BaseParams
 * object, which it passes to each BannerViewHolder. bindViewHolder binds the list and records the
 * row view, and showPopupAt later uses that view as the popup anchor.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telbevik.keycustomer.ui.goodsdetail.view.GoodsDetailNewActivity;
import com.telbevik.keycustomer.view.convenientbanner.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

public class SkuPicsItem
        extends AdapterItem<SkuPicsItem.BannerViewHolder> {
    //选择的商品SKU轮播图
    public Context             context;
    public View                rootView;
    public ArrayList<String>   imageUrls;
    public BaseParams imageLoader;

    public SkuPicsItem(Context context, BaseParams imageLoader, ArrayList<String> urls) {
        imageUrls = urls;
        this.imageLoader = imageLoader;
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_detail_banner;
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, final BannerViewHolder holder,
                               int position, List<Object> payloads) {
        holder.bind(imageUrls);
        // rootView is overwritten on each bind, so showPopupAt anchors to the most recently bound
        // row view.
        rootView = holder.itemView;
    }

    @Override
    public BannerViewHolder createViewHolder(View view, ItemAdapter adapter) {
        return new BannerViewHolder(view, imageLoader);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SkuPicsItem)) {
            return false;
        }
        SkuPicsItem spi = (SkuPicsItem) o;
        // Equality needs the very same list instance; two items holding equal but separate lists
        // are not equal, while hashCode is computed from the list's contents.
        if (spi.imageUrls != this.imageUrls) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.imageUrls.hashCode();
    }

    public class BannerViewHolder
            extends RecyclerView.ViewHolder implements OnBannerItemClickListener {
        public ConvenientBanner<String> banner;
        public TextView                 pageNumberText;
        public TextView                 pageCountText;
        public BannerImageHolder        imageHolder = null;
        public BaseParams      actions;
        public ArrayList<String>        imageUrls;
        public ImagePreviewPopup        popupWindow;

        public BannerViewHolder(View view, BaseParams actions) {
            super(view);
            this.actions = actions;
            this.banner = view.findViewById(R.id.goods_detail_convenient_banner);
            this.pageNumberText = view.findViewById(R.id.tv_goods_detail_banner_page);
            this.pageCountText = view.findViewById(R.id.tv_goods_detail_banner_count);

        }

        public void bind(ArrayList<String> urls) {
            // imageUrls keeps the list as passed, even when it is null or empty, and that list is
            // what the preview popup receives.
            imageUrls = urls;
            // Both branches size the banner to the full screen width and 251 dp high; only the
            // list whose size is shown differs, so an empty list shows "/1".
            if (urls != null && urls.size() > 0) {
                this.pageCountText.setText("/" + urls.size());
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth,
                        DisplayUtils.dpToPx(context, 251f));
                this.banner.setLayoutParams(params);
            } else {
                // Placeholder page so the banner is never empty
                urls = new ArrayList<>();
                urls.add("ddddd");
                this.pageCountText.setText("/" + urls.size());
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth,
                        DisplayUtils.dpToPx(context, 251f));
                this.banner.setLayoutParams(params);
            }
            // The counter restarts at page 1 on each bind; onPageSelected then shows index + 1, so
            // index 2 displays "3" beside "/N".
            this.pageNumberText.setText("1");
            banner.setManualPageable(true);
            banner.setPageIndicator(null);
            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign
                    .CENTER_HORIZONTAL);

            // Looping is enabled only with two or more pages, so a single image or the placeholder
            // page does not loop.
            if (urls != null && urls.size() > 1) {
                banner.setCanLoop(true);
            } else {
                banner.setCanLoop(false);
            }
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int index) {

                }

                @Override
                public void onPageSelected(int index) {
                    //页码
                    pageNumberText.setText("" + (index + 1));
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }
            });

            banner.setPages(new BannerHolderCreator<BannerImageHolder>() {
                @Override
                public BannerImageHolder createHolder() {
                    // The holder is created on the first call, and the same instance is returned
                    // for every later call, across binds as well.
                    if (imageHolder == null) {
                        imageHolder = new BannerImageHolder();
                    }
                    return imageHolder;
                }
            }, urls);
            // The view holder registers itself, so the banner's item clicks arrive at showPopupAt.
            banner.setOnItemClickListener(this);

        }

        @Override
        public void showPopupAt(int index) {
            // The popup is created once, with the tapped index. While it exists, later taps only
            // reshow it and their index is ignored. The dismiss listener clears the field, so the
            // next tap builds a new popup at the new index.
            if (popupWindow == null) {
                popupWindow = new ImagePreviewPopup(actions.getActivity(), actions, imageUrls, index, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                    }
                });
            }
            if (popupWindow != null && !popupWindow.isShowing()) {
                popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            }
        }

        public class BannerImageHolder
                implements BannerPageHolder<String> {
            public ImageView imageView;

            public BannerImageHolder() {
            }

            @Override
            public View createView(Context context) {
                // Inflates with the item's own context; the context parameter is not used here.
                View view = View.inflate(SkuPicsItem.this.context, R.layout.item_goods_detail_banner_page, null);
                imageView = view.findViewById(R.id.iv_goods_detail_banner);
                return view;
            }

            @Override
            public void bindView(Context context, int position, String data) {
                // Only the first page passes GoodsDetailNewActivity.promoteTagPics to the loader;
                // every other page passes null.
                if (position == 0) {
                    ImageLoadUtils.loadImage(context, imageView, data,
                            GoodsDetailNewActivity.promoteTagPics);
                } else {
                    ImageLoadUtils.loadImage(context, imageView, data, null);
                }
            }
        }
    }
}

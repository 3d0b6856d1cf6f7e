/*
 * Full-screen black popup that pages through goods images with a ViewPager, starting at the tapped
 * index and showing a position counter. The constructor copies the URLs and builds a pager adapter
 * that creates one ImageView per page and removes it when the page leaves. A page listener keeps
 * the counter in sync, and the window is configured last. Tapping any image dismisses the popup.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品大图预览：全屏翻看全部图片，从点击的那张开始，显示"页码/总数"，点图片关闭
 */
public class ImagePreviewPopup extends PopupWindow {
    /**
     * The URLs are copied into this list, so later changes to the caller's list do not alter the
     * pager's page count.
     */
    public final List<String> urls = new ArrayList<>();
    public final BaseParams page;

    public ImagePreviewPopup(final Activity activity, BaseParams page, List<String> imageUrls, int index, OnDismissListener dismissListener) {
        super(activity);
        this.page = page;
        if (imageUrls != null) {
            urls.addAll(imageUrls);
        }
        View root = LayoutInflater.from(activity).inflate(R.layout.popup_goods_image_preview, null);
        ViewPager pager = root.findViewById(R.id.goods_preview_pager);
        final TextView indexText = root.findViewById(R.id.goods_preview_index);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Null tags means only the main image is loaded, with no foreground overlay.
                ImageLoadUtils.loadImage(activity, imageView, urls.get(position), null);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // The adapter must add the view to the container itself and return it as the page
                // key. isViewFromObject then matches by identity, and destroyItem removes that
                // same view.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are 0-based but the counter is 1-based, so page 2 of 5 images shows 3/5.
                indexText.setText((position + 1) + "/" + urls.size());
            }
        });
        // Clamps the start index into the list. With 4 images, index 9 becomes 3 and -2 becomes 0.
        // With no images, min gives -1 and max lifts it to 0.
        int start = Math.max(0, Math.min(index, urls.size() - 1));
        pager.setCurrentItem(start, false);
        // The page listener does not fire when the start page is already current, such as page 0,
        // so the counter is set directly here. An empty list shows no counter.
        indexText.setText(urls.isEmpty() ? "" : (start + 1) + "/" + urls.size());
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup receives touches and the back key while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xFF000000));
        // The caller's listener runs on every dismissal, including the image tap.
        setOnDismissListener(dismissListener);
    }
}

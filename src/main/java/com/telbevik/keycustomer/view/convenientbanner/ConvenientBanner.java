/*
 * Shows a list of items as swipeable pages, optionally looping. The data list is the only source
 * of page content. BannerAdapter exposes it to the ViewPager once, or 200 times over when looping
 * with two or more items. realPosition maps any pager index back to an item index for binding,
 * clicks, page-change callbacks and getCurrentItem. setPages must be called to install the
 * adapter; a later setCanLoop rebuilds the count and keeps the same item on screen.
 * BannerViewPager lets touch paging be switched off.
 */
package com.telbevik.keycustomer.view.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telbevik.keycustomer.BannerHolderCreator;
import com.telbevik.keycustomer.BannerPageHolder;
import com.telbevik.keycustomer.OnBannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager 承载各页，由 BannerHolderCreator 创建每页视图；可循环、可禁止手动翻页，点击页时回调页码
 */
public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    public final BannerViewPager viewPager;
    /**
     * Filled by copying the caller's list in setPages, so later changes to the caller's list do
     * not reach the pager until setPages is called again.
     */
    public final List<T> data = new ArrayList<>();
    public BannerHolderCreator<?> holderCreator;
    public OnBannerItemClickListener itemClickListener;
    /**
     * Receives item indexes, never raw pager indexes.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    public PageIndicatorAlign indicatorAlign = PageIndicatorAlign.CENTER_HORIZONTAL;
    public int[] indicatorIds;
    public boolean canLoop;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    // Converted before forwarding: with 3 items, pager page 301 arrives as item 1.
                    pageChangeListener.onPageSelected(realPosition(position));
                }
            }
        });
    }

    public ConvenientBanner<T> setPages(BannerHolderCreator<?> creator, List<T> pages) {
        this.holderCreator = creator;
        data.clear();
        if (pages != null) {
            data.addAll(pages);
        }
        viewPager.setAdapter(new BannerAdapter());
        // Starts in the middle of the repeated range so both directions can be swiped. With 3
        // items the count is 600 and paging starts at 300, which is item 0, leaving 300 pages on
        // either side. Without looping, or with one item, paging starts at 0. canLoop is read
        // here, so a setCanLoop call made earlier takes effect now.
        viewPager.setCurrentItem(canLoop && data.size() > 1 ? data.size() * 100 : 0, false);
        return this;
    }

    /**
     * 页面指示点的两张图（未选中、选中）；传 null 不显示指示点
     */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        this.indicatorIds = ids;
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        this.indicatorAlign = align;
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        // Read before canLoop changes; the value is already an item index, so it is valid for
        // either layout.
        int current = getCurrentItem();
        this.canLoop = canLoop;
        PagerAdapter adapter = viewPager.getAdapter();
        // Before setPages there is no adapter, so the flag is only stored and setPages applies it.
        if (adapter != null) {
            // The shown page stays the same, so the listener is not told of a page change.
            ViewPager.OnPageChangeListener listener = pageChangeListener;
            pageChangeListener = null;
            // The count must be refreshed first, because ViewPager clamps setCurrentItem to the
            // current count. With 3 items showing item 2, turning looping on moves to 302 and
            // turning it off moves to 2; without the refresh, 302 against an unlooped count of 3
            // would land on the last page.
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(canLoop && data.size() > 1 ? data.size() * 100 + current : current, false);
            pageChangeListener = listener;
        }
        return this;
    }

    public ConvenientBanner<T> setManualPageable(boolean manualPageable) {
        viewPager.manualPageable = manualPageable;
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnBannerItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public int getCurrentItem() {
        return realPosition(viewPager.getCurrentItem());
    }

    /**
     * A plain modulo maps any pager index into 0..size-1; an empty list gives 0, so this never
     * divides by zero.
     */
    public final int realPosition(int position) {
        return data.isEmpty() ? 0 : position % data.size();
    }

    public final class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (data.isEmpty()) {
                return 0;
            }
            // A single item is never repeated, so it cannot be swiped even when looping is on.
            return canLoop && data.size() > 1 ? data.size() * 200 : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = realPosition(position);
            // A new holder and view are made for every page the pager instantiates, and nothing is
            // reused. holderCreator is always set here because setPages assigns it before
            // installing the adapter.
            BannerPageHolder<T> holder = (BannerPageHolder<T>) holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.bindView(container.getContext(), real, data.get(real));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The listener gets the item index captured when this page was built.
                        itemClickListener.showPopupAt(real);
                    }
                }
            });
            container.addView(view);
            // The view itself is the key object, which matches the identity check in
            // isViewFromObject and the cast in destroyItem.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 可禁止手动滑动的 ViewPager
     */
    public static class BannerViewPager extends ViewPager {
        public boolean manualPageable = true;

        public BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // When paging is off, the pager neither handles nor intercepts touches, so taps still
            // reach the page views and their click listeners.
            return manualPageable && super.onTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return manualPageable && super.onInterceptTouchEvent(ev);
        }
    }
}

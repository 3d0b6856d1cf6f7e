/*
 * Shows one equal-width text tab per page of a ViewPager's adapter, switches pages when a tab is
 * clicked, and draws the current tab bold. setViewPager must come first, because
 * notifyDataSetChanged reads the pager's adapter. It registers a listener that moves the bold
 * style when a page is selected and forwards all three page callbacks to the single delegate set
 * by setOnPageChangeListener. Tabs are rebuilt from scratch on every notifyDataSetChanged, and
 * every style setter reapplies colour, size and bold to all tabs.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 与ViewPager联动的页签条：每页一个标题，点击切页，当前页标题加粗
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    public final LinearLayout tabsContainer;
    public ViewPager pager;
    /**
     * There is one delegate slot, so a second setOnPageChangeListener call replaces the first
     * listener rather than adding to it.
     */
    public ViewPager.OnPageChangeListener delegateListener;
    /**
     * This is the index of the bold tab and is not bounds-checked: a value outside the tab range
     * leaves no tab bold.
     */
    public int currentPosition;
    public int textColor = 0xFF666666;
    public int textSizeSp = 14;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the container to the scroll view's width, so the weighted tabs
        // divide exactly the visible width.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegateListener != null) {
                    delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The tab style is updated before the delegate runs, so the delegate already sees
                // the new tab drawn as current.
                setCurrentPosition(position);
                if (delegateListener != null) {
                    delegateListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegateListener != null) {
                    delegateListener.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gives zero tabs and an empty strip instead of failing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The index is copied into a final local so each click listener keeps its own page
            // number.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the width evenly; for example, 3 tabs in a 360px
            // strip each get 120px.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // currentPosition is kept from before the rebuild, so after the page count shrinks below
        // it no tab is bold until a page is selected.
        updateTabStyles();
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        updateTabStyles();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        updateTabStyles();
    }

    public void setTextSize(int sizeSp) {
        this.textSizeSp = sizeSp;
        updateTabStyles();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegateListener = listener;
    }

    public void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(textColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            // Fake bold thickens the glyphs through the paint without changing the typeface.
            // setSelected lets any state-based drawables or colours on the tab follow the current
            // page.
            tab.getPaint().setFakeBoldText(i == currentPosition);
            tab.setSelected(i == currentPosition);
        }
    }
}

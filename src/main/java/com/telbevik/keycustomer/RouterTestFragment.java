/*
 * Test screen that lists pages as tappable text rows: the Companion copies the given pages into a
 * new fragment, and onCreateView builds a scroll view with one row per page, where a click calls
 * that page's open with the clicked view's context.
 */
package com.telbevik.keycustomer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生页面跳转测试：列出页面，点一项经路由打开
 */
public class RouterTestFragment extends Fragment {
    public static final Companion Companion = new Companion();

    /**
     * Filled only by newInstance; the list is not saved in the fragment's arguments, so a fragment
     * recreated by the system starts with no rows.
     */
    private final List<TestPageItem> pages = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        public final RouterTestFragment newInstance(List<TestPageItem> pages) {
            RouterTestFragment fragment = new RouterTestFragment();
            fragment.pages.addAll(pages);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (final TestPageItem page : pages) {
            TextView row = new TextView(inflater.getContext());
            row.setText(page.getDesc());
            // setPadding takes pixels, so the vertical padding of 24 is in pixels, not dp.
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page.open(v.getContext());
                }
            });
            list.addView(row);
        }
        scrollView.addView(list);
        return scrollView;
    }
}

/*
 * Shows the tracking events recorded by TestDataSource as a scrollable, selectable text dump, with
 * one pretty-printed JSON block per event.
 */
package com.telbevik.keycustomer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

/**
 * 埋点测试：显示 TestDataSource 记下的最近埋点（新的在前），每条格式化成 JSON
 */
public class AnalysisTestFragment extends Fragment {
    private TextView logView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are built in code rather than inflated, and logView is kept so onResume can refill
        // it.
        ScrollView scrollView = new ScrollView(inflater.getContext());
        logView = new TextView(inflater.getContext());
        logView.setTextIsSelectable(true);
        scrollView.addView(logView);
        return scrollView;
    }

    @Override
    public void onResume() {
        // Rebuilding the text on every resume picks up events logged while another screen was
        // showing. An empty log shows the placeholder text instead.
        super.onResume();
        StringBuilder text = new StringBuilder();
        Gson gson = new Gson();
        for (TestDataSource.LogData log : TestDataSource.INSTANCE.getLogs()) {
            text.append(TestDataSource.INSTANCE.prettyPrintJson(gson.toJson(log.getParams()))).append("\n\n");
        }
        logView.setText(text.length() == 0 ? "暂无埋点" : text);
    }
}

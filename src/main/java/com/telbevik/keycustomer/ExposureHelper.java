package com.telbevik.keycustomer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * MCAnalysisExposureHelper View / RecyclerView 曝光埋点统计辅助类
 */
public class ExposureHelper {

    /**
     * 基于 View 曝光统计
     *
     * @param view 要监听曝光的 View
     */
    public static ClickTrackEvent createViewExposure(View view) {
        ClickTrackEvent item = new ClickTrackEvent(view);
        // Wraps the view with type 8 set; nothing is attached or registered here.
        item.setType(8);
        return item;
    }

    /**
     * 基于 RecyclerView 多元素曝光统计
     * 数据变化后以 SCROLL_STATE_IDLE 作为统计曝光的检测时机。
     * 需在设置 adapter 之后调用，否则无法监听数据变化。
     *
     * @param recyclerView RecyclerView
     * @param config       config
     * @return ExposureTracker
     */
    public static ExposureTracker bindRecyclerViewExposure(RecyclerView recyclerView, ExposureConfig config) {
        ExposureTracker tracker = new ExposureTracker(recyclerView, config);
        // 设置 RecyclerView 滚动监听
        recyclerView.addOnScrollListener(tracker);
        // 设置数据变化监听
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Without an adapter no data observer is registered, so data changes never re-trigger
        // exposure checks and only scrolling does.
        if (null != adapter) {
            adapter.registerAdapterDataObserver(new ExposureDataObserver(recyclerView, tracker));
        } else {
            Logger.log("MCAnalysisExposureHelper recyclerView.getAdapter() == null, 请在设置adapter之后调用曝光绑定逻辑，否则会丢失曝光数据");
        }
        return tracker;
    }
}

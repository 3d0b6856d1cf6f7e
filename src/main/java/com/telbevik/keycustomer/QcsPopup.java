/*
 * Builds a full-screen, dimmed popup that stacks inspection images vertically inside a scroll
 * view. The constructor merges the IpcBean URLs first and the plain qcs URLs after them into urls.
 * It then adds one image view for each URL from index position onward. Tapping the page column
 * dismisses the popup, and the caller's dismiss listener then runs.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看商品的检疫票/检测报告：从第 position 张起竖排显示图片，点空白处关闭
 */
public class QcsPopup extends PopupWindow {
    public final List<String> urls = new ArrayList<>();

    public QcsPopup(Activity activity, List<IpcBean> ipcs, List<String> qcs, int position, PopupWindow.OnDismissListener dismissListener) {
        super(activity);
        if (ipcs != null) {
            for (IpcBean ipc : ipcs) {
                urls.add(ipc.getUrl());
            }
        }
        if (qcs != null) {
            urls.addAll(qcs);
        }
        LinearLayout pages = new LinearLayout(activity);
        pages.setOrientation(LinearLayout.VERTICAL);
        pages.setGravity(Gravity.CENTER_HORIZONTAL);
        // Only a fully empty list shows the placeholder; a position past the end leaves the column
        // blank, e.g. 3 URLs with position 5 add no image and no text.
        if (urls.isEmpty()) {
            TextView empty = new TextView(activity);
            empty.setText("暂无数据");
            empty.setTextColor(Color.WHITE);
            pages.addView(empty);
        }
        // A negative position is clamped to 0, so every image is shown.
        for (int i = Math.max(0, position); i < urls.size(); i++) {
            ImageView image = new ImageView(activity);
            image.setAdjustViewBounds(true);
            ViewUtils2.loadImage(activity, image, urls.get(i), null);
            pages.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.setFillViewport(true);
        scroll.addView(pages);
        pages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(dismissListener);
    }
}

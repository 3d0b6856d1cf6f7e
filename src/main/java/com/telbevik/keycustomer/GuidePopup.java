package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 分类页首次进入时的引导：遮罩上指出门店切换入口，点任意处关闭
 */
public class GuidePopup extends PopupWindow {
    public final View layoutView;

    public GuidePopup(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.popup_category_guide, null);
        layoutView = root.findViewById(R.id.category_guide_top);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x99000000));
    }

    /**
     * 引导层顶部的占位视图，页面按状态栏高度设置它的高度
     */
    public View getLayoutView() {
        return layoutView;
    }
}

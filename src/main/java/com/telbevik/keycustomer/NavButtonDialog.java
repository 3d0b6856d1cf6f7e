/*
 * Shows a dialog anchored to the top of the screen that lists navigation buttons in a grid and
 * reports a tapped button to a listener. The Builder collects the context, the buttons and the
 * listener, and refuses a null button list. The constructor inflates the layout, wires the close
 * icon, then attaches the adapter and layout manager before setting the content view. onCreate
 * later sizes the window to full width with wrap-content height and applies the window animation.
 */
package com.telbevik.keycustomer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.sdk.jsbridge.ui.bean.NavButton;

import java.util.List;

/**
 * 快捷导航按钮弹框
 */
public class NavButtonDialog extends Dialog {
    public List<NavButton> buttons;
    public Context context;
    public RecyclerView.LayoutManager layoutManager;
    public View contentView;
    public NavButtonAdapter adapter;
    public ImageView closeButton;
    public RecyclerView buttonList;
    public ExtButtons.OnButtonClickListener listener;


    public NavButtonDialog(Builder builder) {
        super(builder.context, JsBridgeStyleRes.MC_JsBridge_DialogStyle);
        context = builder.context;
        buttons = builder.buttons;
        listener = builder.listener;
        // initViews must run before setupButtons, because setupButtons uses buttonList and
        // contentView.
        initViews();
        setupButtons();
    }

    public final void initViews() {
        contentView = LayoutInflater.from(context).inflate(JsBridgeLayoutRes.mc_jsbridge_ui_ext_buttons, null);
        TextView titleText = contentView.findViewById(JsBridgeViewIds.mc_bridge_ui_tv_title);
        closeButton = contentView.findViewById(JsBridgeViewIds.mc_bridge_ui_iv_title);
        buttonList = contentView.findViewById(JsBridgeViewIds.mc_bridge_ui_rv);
        //设置关闭按钮
        closeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public final void setupButtons() {
        // An empty list skips the adapter setup but still sets the content view, so the dialog
        // shows only its title and close icon.
        if (buttons != null && buttons.size() > 0) {
            // Up to 8 buttons fill a vertical grid 4 columns wide, so 8 buttons give 2 rows of 4.
            // With 9 or more buttons the grid becomes a horizontally scrolling grid 2 rows tall,
            // so 10 buttons form 5 columns.
            if (buttons.size() <= 8) {
                adapter = new NavButtonAdapter(getContext(), buttons, true);
                layoutManager = new GridLayoutManager(context, 4);
            } else {
                adapter = new NavButtonAdapter(getContext(), buttons, true);
                layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);
            }

            buttonList.setAdapter(adapter);
            buttonList.setLayoutManager(layoutManager);
            adapter.notifyDataSetChanged();
            adapter.setItemClickListener(new NavButtonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The dialog closes before the listener runs. The position is checked against
                    // the list size, and a null entry or a missing listener is ignored.
                    dismiss();
                    NavButton navButton;
                    if (position <= buttons.size() - 1) {
                        navButton = buttons.get(position);
                        if (navButton != null && listener != null) {
                            listener.onButtonClick(view, navButton);
                        }
                    }
                }
            });
        }
        setContentView(contentView);
    }

    public static class Builder {
        public Context context;
        public List<NavButton> buttons;
        public ExtButtons.OnButtonClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setButtons(List<NavButton> items) {
            this.buttons = items;
            return this;
        }

        public Builder setListener(ExtButtons.OnButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public NavButtonDialog build() {
            // Only null is rejected; an empty list still builds a dialog.
            if (buttons == null) {
                throw new IllegalArgumentException("Buttons不能为空!");
            }
            return new NavButtonDialog(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window attributes are changed only when a window is present.
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.TOP;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setWindowAnimations(JsBridgeStyleRes.MC_JsBridge_Anim);
        }
    }

}

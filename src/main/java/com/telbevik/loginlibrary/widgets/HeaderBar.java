/*
 * A title bar that inflates its own layout into itself, with a back icon and a right-side text
 * button that starts hidden. The icon forwards clicks to the host activity's onBackPressed, so
 * that activity decides what back means. Callers set the icon, text and listener through the
 * setters and must call setShowRight(true) to reveal the text. The view fields are public, so
 * other code may also change them directly.
 */
package com.telbevik.loginlibrary.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.R;

/**
 * 登录页标题栏：左侧返回/关闭图标，右侧可选的文字按钮（如“跳过”“暂不设置”）
 */
public class HeaderBar extends RelativeLayout {
    public ImageView leftImage;
    public TextView rightText;

    public HeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mc_login_layout_header_bar, this, true);
        leftImage = findViewById(R.id.iv_back);
        rightText = findViewById(R.id.tv_header_right);
        rightText.setVisibility(View.GONE);
        leftImage.setOnClickListener(v -> {
            // Only an Activity context gets the call; in any other context the icon click does
            // nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
    }

    public void setShowRight(boolean show) {
        rightText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setLeftImage(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setOnClickRightListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }
}

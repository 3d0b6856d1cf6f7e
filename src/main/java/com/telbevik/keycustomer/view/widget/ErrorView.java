/*
 * Error placeholder filling its frame: the constructors inflate view_error, read an optional
 * message and icon from XML attributes, then push them into the text and image views. Child views
 * are looked up through a lazily created id-to-view map, so repeated lookups skip findViewById.
 * Tapping the icon calls the registered ErrorClickListener, which can be set before or after
 * construction because the click handler reads the field at tap time.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.R;

import java.util.HashMap;

/**
 * 加载错误显示View
 */
public final class ErrorView extends FrameLayout {

    /**
     * 错误提示信息
     */
    public String message = "加载失败，请点击图片重试";

    /**
     * 错误状态图标
     */
    public Drawable icon;

    /**
     * 错误点击事件回调
     */
    public ErrorClickListener listener;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Order matters: the layout must exist before refreshContent looks up children, and
        // attributes must be read before it so the XML values are shown.
        inflateLayout(context);
        readAttributes(attrs);
        refreshContent();
    }

    public final void refreshContent() {
        // 错误提示信息
        TextView tvErrorMsg = (TextView)findCachedView(R.id.tvErrorMsg);
        // Falls back to the default text when no message attribute was given, since getString
        // returns null for an absent attribute.
        tvErrorMsg.setText(message !=null ? message : "加载失败，请点击图片重试");

        // 错误提示图标
        if(icon != null) {
            ImageView errorImageView = (ImageView)findCachedView(R.id.ivErrorIcon);
            if(errorImageView != null) {
                errorImageView.setImageDrawable(icon);
            }
        }

        // The click handler is attached whether or not an icon was set, so tapping the layout's
        // default image also reaches the listener.
        ImageView ivErrorIcon = (ImageView)findCachedView(R.id.ivErrorIcon);
        if(ivErrorIcon != null) {
            ivErrorIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onErrorClick();
                    }
                }
            });
        }
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ErrorView);
            // Indices 1 and 0 are positions in the R.styleable.ErrorView array; message becomes
            // null when the attribute is absent, and refreshContent then uses the default.
            message = typedArray.getString(1);
            icon = typedArray.getDrawable(0);
            typedArray.recycle();
        }
    }

    public final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_error,this);
    }

    public final void setOnErrorClickListener(ErrorClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置错误页的背景色
     *
     * @param color 颜色值
     */
    public final void setErrorBackgroundColor(int color) {
        LinearLayout llError = (LinearLayout)findCachedView(R.id.llError);
        if(llError != null) {
            llError.setBackgroundColor(color);
        }
    }

    /**
     * 设置错误状态图标
     *
     * @param icon 图标
     */
    public final void setErrorIcon(Drawable icon) {
        ImageView ivErrorIcon = (ImageView) findCachedView(R.id.ivErrorIcon);
        if(ivErrorIcon != null) {
            ivErrorIcon.setImageDrawable(icon);
        }
    }

    /**
     * 错误页的错误提示信息
     */
    public final void setErrorMsg(String message) {
        TextView tvErrorMsg = (TextView)findCachedView(R.id.tvErrorMsg);
        // Only the text view changes; the message field keeps its old value, so a later
        // refreshContent would show that again.
        tvErrorMsg.setText(message);
    }

    public HashMap viewCache;

    public View findCachedView(int id) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }

        // Ids are boxed to Integer keys; a view not found is stored as null and so is searched for
        // again on the next call.
        Object localView = viewCache.get(id);
        if(localView == null) {
            localView = findViewById(id);
            viewCache.put(id, localView);
        }

        return (View)localView;
    }

    public interface ErrorClickListener {
        void onErrorClick();
    }
}

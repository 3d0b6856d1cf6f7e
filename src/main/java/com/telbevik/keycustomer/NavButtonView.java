/*
 * Compound header button that shows either an icon or a text title. Every constructor chains to
 * the three-argument one, which inflates the item layout into this view and looks up its children.
 * bind then picks icon or title from the NavButton and loads the icon from a drawable resource id
 * or, otherwise, from the icon string.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbevik.android.sdk.jsbridge.ui.bean.NavButton;

public class NavButtonView extends ConstraintLayout {
    public TextView titleView;
    public ImageView iconView;
    public Context context;

    public NavButtonView(Context context) {
        this(context, null);
    }

    public NavButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public NavButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        // Passing this as the root attaches the inflated children to this layout, so the lookups
        // below find them.
        View view = ViewGroup.inflate(context, JsBridgeLayoutIds.mc_jsbridge_ui_button_item_view, this);
        iconView = view.findViewById(JsBridgeViewIds.id_mc_jsbridge_ui_webview_header_button_icon);
        titleView = view.findViewById(JsBridgeViewIds.id_mc_jsbridge_ui_webview_header_button_title);
        TextView badgeView = view.findViewById(JsBridgeViewIds.id_mc_jsbridge_ui_webview_header_button_badge);
    }

    public void bind(NavButton button) {
        if (button == null) {
            return;
        }

        String icon = button.getIcon();
        // A non-empty icon hides the title. Otherwise the title shows the button text, coloured by
        // the parsed colour with black as the fallback.
        if (!TextUtils.isEmpty(icon)) {
            iconView.setVisibility(VISIBLE);
            titleView.setVisibility(GONE);

            Uri uri = Uri.parse(icon);
            // "imageResource://<id>" carries a local drawable resource id in the host part
            if ("imageResource".equals(uri.getScheme())) {
                int color = StatusBarUtils.parseColor(button.getColor(), Color.TRANSPARENT);
                // Tinting needs API 21 or higher for setImageTintList. A colour that parses to
                // transparent, or fails to parse, leaves the icon untinted.
                if (color != Color.TRANSPARENT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    iconView.setImageTintList(ColorStateList.valueOf(color));
                }

                try {
                    String host = uri.getHost();
                    // A non-numeric or missing host throws here, and the error is only printed, so
                    // the icon stays empty.
                    int resourceId = Integer.parseInt(host);
                    ImageLoader2.with(context).load(resourceId).into(iconView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (context != null){
                        // Every other scheme passes the raw icon string to the loader. Any failure
                        // is swallowed and the icon is left unloaded.
                        ImageLoader2.with(context).load(icon).into(iconView);
                    }
                } catch (Exception e) {
                }
            }
        } else {
            iconView.setVisibility(GONE);
            titleView.setVisibility(VISIBLE);
            titleView.setText(button.getText());
            titleView.setTextColor(StatusBarUtils.parseColor(button.getColor(), Color.BLACK));
        }
    }
}

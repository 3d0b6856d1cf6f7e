/*
 * Page header view. It inflates its layout, grows it by the status-bar height on Lollipop and
 * later, and binds an Option. bindOption applies the background, the title and the left and right
 * button rows in that order. Navigation clicks from both rows go to the callback passed to
 * setCallback, and title clicks go to the TitleClickListener. When alpha is enabled, onScroll
 * fades the background in and the button backgrounds out as the page scrolls.
 */
package com.telbevik.android.sdk.jsbridge.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbevik.android.sdk.jsbridge.ui.bean.Base;
import com.telbevik.android.sdk.jsbridge.ui.bean.Option;
import com.telbevik.android.sdk.jsbridge.ui.bean.Title;
import com.telbevik.keycustomer.DrawableIds;
import com.telbevik.keycustomer.LayoutIds;
import com.telbevik.keycustomer.NavClickHandler;
import com.telbevik.keycustomer.ResourceIds2;
import com.telbevik.keycustomer.StatusBarUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class HeaderViewGroup extends FrameLayout {

    /**
     * Receives the Title that was bound when the title area was tapped.
     */
    public interface TitleClickListener {
        void onTitleClick(Title title);
    }

    private ImageView bgImage;
    private HeaderButtonViewGroup leftButtons;
    private HeaderButtonViewGroup rightButtons;
    private View titleView;
    private TextView titleText;
    private ImageView titleIcon;
    private ImageView titleBgImage;
    private TitleClickListener listener;
    private ConstraintLayout parentLayout;
    private ConstraintLayout headerLayout;
    /**
     * Off by default, so onScroll applies the fixed range 1.0 until this is enabled.
     */
    private boolean alphaEnabled = false;

    public HeaderViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Looks up every child view, so it must run before any bind or alpha method uses those fields.
     */
    private void init(Context context) {
        View view = inflate(getContext(), LayoutIds.mc_jsbridge_ui_webview_header, this);
        parentLayout = view.findViewById(ResourceIds2.clParent);
        headerLayout = view.findViewById(ResourceIds2.clHeader);
        // The status-bar height is added to the container height, the header height and the
        // header's top padding. The background then reaches under the status bar while the header
        // content stays below it. For example, heights of 56 with a status bar of 24 become 80,
        // with 24 more top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(headerLayout.getContext());

            // Extend the header below the status bar
            ViewGroup.LayoutParams parentParams = parentLayout.getLayoutParams();
            parentParams.height = parentParams.height + statusBarHeight;
            parentLayout.setLayoutParams(parentParams);
            ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
            layoutParams.height = (layoutParams.height + statusBarHeight);
            headerLayout.setLayoutParams(layoutParams);
            headerLayout.setPadding(headerLayout.getPaddingLeft(), (headerLayout.getPaddingTop() + statusBarHeight), headerLayout.getPaddingRight(), headerLayout.getPaddingBottom());
        }
        bgImage = view.findViewById(ResourceIds2.id_mc_jsbridge_ui_webview_header_bg_image);
        titleView = view.findViewById(ResourceIds2.id_mc_jsbridge_ui_webview_header_title);
        titleText = view.findViewById(ResourceIds2.id_mc_jsbridge_ui_webview_header_title_text);
        titleIcon = view.findViewById(ResourceIds2.id_mc_jsbridge_ui_webview_header_title_image);
        titleBgImage = view.findViewById(ResourceIds2.id_mc_jsbridge_ui_webview_header_title_bg_image);
        leftButtons = view.findViewById(ResourceIds2.id_mc_jsbridge_ui_webview_header_left_buttons);
        rightButtons = view.findViewById(ResourceIds2.id_mc_jsbridge_ui_webview_header_right_buttons);
    }

    public boolean isAlphaEnabled() {
        return alphaEnabled;
    }

    public void setAlphaEnabled(boolean alphaEnabled) {
        this.alphaEnabled = alphaEnabled;
    }

    /**
     * Both button rows share one listener, so a handler can tell a left click from a right click
     * only through the view or its NavButton.
     */
    public void setCallback(NavClickHandler.NavButtonClickListener callback) {
        leftButtons.setCallback(callback);
        rightButtons.setCallback(callback);
    }

    public void setListener(TitleClickListener listener) {
        this.listener = listener;
    }

    /**
     * A non-empty background image URL wins over the color. Glide shows white while loading or on
     * error, and any exception is swallowed so binding goes on. Without a URL, the color is parsed
     * with white as the fallback.
     */
    public void bindBase(Base base) {
        if (base == null) {
            return;
        }

        String bgImgUrl = base.getBgImg();
        if (!TextUtils.isEmpty(bgImgUrl)) {
            try {
                Glide
                        .with(this)
                        .load(bgImgUrl)
                        .apply(new RequestOptions()
                                .placeholder(new ColorDrawable(Color.WHITE))
                                .error(new ColorDrawable(Color.WHITE)))
                        .into(bgImage);
            } catch (Exception ignored) {
            }
        } else {
            int color = StatusBarUtils.parseColor(base.getColor(), Color.WHITE);
            bgImage.setImageDrawable(new ColorDrawable(color));
        }
    }

    /**
     * Only each button's background drawable changes, never the button content. Alpha is (1 -
     * range) * 255, so range 0 gives 255 (opaque), range 1 gives 0 (invisible), and range 0.25
     * gives 191.
     */
    private void setButtonsAlpha(HeaderButtonViewGroup buttonGroup, float range) {
        final int size = buttonGroup.getChildCount();
        for (int i = 0; i < size; i++) {
            View buttonView = buttonGroup.getChildAt(i);
            Drawable background = buttonView.getBackground();
            if (background != null) {
                background.setAlpha((int) ((1.0f - range) * 255));
            }
        }
    }

    /**
     * range is top divided by the header height, capped at 1. With height 200 and top 50 the range
     * is 0.25: the background shows at 0.25 and the button backgrounds at 191. When top is 200 or
     * more, the background is fully opaque and the button backgrounds are invisible. When alpha is
     * disabled, the range 1.0 gives that same end state.
     */
    public void onScroll(int top) {
        if (!isAlphaEnabled()) {
            applyAlpha(1.0f);
            return;
        }

        int height = getHeight();
        float range = top < height ? (top * 1.0f) / height : 1.0f;
        System.out.println("top = " + top + ", height = " + height + ", range = " + range);
        applyAlpha(range);
    }

    /**
     * The background view's alpha moves opposite to the button backgrounds: as one shows more, the
     * other shows less.
     */
    private void applyAlpha(float range) {
        bgImage.setAlpha(range);
        setButtonsAlpha(leftButtons, range);
        setButtonsAlpha(rightButtons, range);
    }

    /**
     * A non-empty title image URL replaces the text-and-icon title completely, and only the
     * visible view gets the click listener. The listener reads the listener field when clicked, so
     * a setListener call made after binding still takes effect.
     */
    public void bindTitle(final Title title) {
        if (title == null) {
            return;
        }

        OnClickListener titleClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClick(title);
                }
            }
        };

        String imgUrl = title.getImg();
        if (!TextUtils.isEmpty(imgUrl)) {
            titleView.setVisibility(View.GONE);
            titleBgImage.setVisibility(View.VISIBLE);
            try {
                Glide
                        .with(this)
                        .load(imgUrl)
                        .into(titleBgImage);
            } catch (Exception ignored) {
            }
            titleBgImage.setOnClickListener(titleClickListener);
        } else {
            titleBgImage.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleText.setText(title.getText());
            int color = StatusBarUtils.parseColor(title.getColor(), Color.BLACK);
            titleText.setTextColor(color);

            // The icon is optional. When it is set, the default icon drawable shows while it loads
            // and if the load fails; when it is empty, the icon view is hidden.
            String iconUrl = title.getIcon();
            if (!TextUtils.isEmpty(iconUrl)) {
                titleIcon.setVisibility(View.VISIBLE);
                try {
                    Glide
                            .with(this)
                            .load(iconUrl)
                            .apply(new RequestOptions()
                                    .placeholder(DrawableIds.mcjsbridge_ui_icon_default)
                                    .error(DrawableIds.mcjsbridge_ui_icon_default))
                            .into(titleIcon);
                } catch (Exception ignored) {
                }
            } else {
                titleIcon.setVisibility(View.GONE);
            }
            titleView.setOnClickListener(titleClickListener);
        }
    }

    /**
     * The left list is shown as given. The right list is reversed before the two-button cap, so
     * from [A, B, C] the row shows C and then B.
     */
    public void bindOption(Option option) {
        if (option == null) {
            return;
        }

        bindBase(option.getBase());
        bindTitle(option.getTitle());
        leftButtons.setButtons(option.getLeft());
        rightButtons.populateButtons(option.getRight(), true);
    }
}

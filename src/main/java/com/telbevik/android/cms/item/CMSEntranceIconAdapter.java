/*
 * RecyclerView adapter for a grid of entrance icons, where each item shows an icon, a title and an
 * optional corner badge. onBindViewHolder reads lineCount and maxLine from the shared
 * CategoryItemInfo style, writing defaults of 5 and 2 back into it when they are 0. It then sizes
 * the item and its square icon from the screen width and hands off to the holder's bindView.
 * bindView applies the style colors, loads the image, sets the badge and click listener, and
 * reports an exposure each time the item is bound, passing the module id from the same
 * CategoryItemInfo.
 */
package com.telbevik.android.cms.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.CategoryItemInfo;
import com.telbevik.android.cms.utils.GlideUtils;
import com.telbevik.android.cms.utils.MyLog;
import com.telbevik.android.cms.utils.UIUtils;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CMSEntranceIconAdapter extends RecyclerView.Adapter<CMSEntranceIconAdapter.CMSEntranceIconItemHolder> {

    private Context mContext;
    private List<CategoryItemInfo.ItemInfo> baseBeans;
    private CategoryItemInfo mData;
    private IconItemExtras.OnIconItemClickListener onIconItemClickListener;
    private int marginSides;
    private int paddingSides;
    private int itemSpacing;
    /**
     * Items per row. It starts at 5 and is overwritten on bind by a positive style value; if the
     * style is null, it keeps the last value seen.
     */
    private int lineCount = 5;
    /**
     * Read from the style on each bind alongside lineCount, with 2 as the starting value.
     */
    private int maxLine = 2;
    public CMSEntranceIconAdapter(Context context, List<CategoryItemInfo.ItemInfo> beans, CategoryItemInfo mData,
                                  IconItemExtras.OnIconItemClickListener listener,
                                  int marginSides, int paddingSides, int itemSpacing) {
        mContext = context;
        baseBeans = beans;
        this.mData = mData;
        onIconItemClickListener = listener;
        this.marginSides = marginSides;
        this.paddingSides = paddingSides;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public int getItemCount() {
        return baseBeans != null ? baseBeans.size() : 0;
    }

    @Override
    public void onBindViewHolder(CMSEntranceIconItemHolder itemHolder, int position) {
        CategoryItemInfo.ItemInfo bean = baseBeans.get(position);
        ViewGroup.LayoutParams params = itemHolder.lly.getLayoutParams();
        // The defaults are written into mData's style object itself, so any later reader of that
        // same object sees 5 and 2 instead of 0.
        if (mData.getStyle() != null && mData.getStyle().getLineCount() == 0) {
            mData.getStyle().setLineCount(5);
        }
        if (mData.getStyle() != null && mData.getStyle().getMaxLine() == 0) {
            mData.getStyle().setMaxLine(2);
        }

        if (mData.getStyle() != null && mData.getStyle().getLineCount() > 0) {
            lineCount = mData.getStyle().getLineCount();
        }
        if (mData.getStyle() != null && mData.getStyle().getMaxLine() > 0) {
            maxLine = mData.getStyle().getMaxLine();
        }
        // 宽 = （屏幕宽度 - 2 * marginSides - （2*paddingSides）- （itemSpacing * (lineCount - 1)）） /lineCount;
        int width = (UIUtils.getWindowsWidth(mContext) - 2 * marginSides - (2 * paddingSides)
                - (itemSpacing * (lineCount - 1))) / (lineCount);

        // Width comes from the formula above. For example, a 1080px screen with marginSides 30,
        // paddingSides 20, itemSpacing 10 and lineCount 5 gives (1080 - 60 - 40 - 40) / 5 = 188px,
        // with integer division dropping any remainder.
        params.width = width;
        itemHolder.lly.setLayoutParams(params);
        itemHolder.lly.requestLayout();
        // 文字增加顶部距离，单行间距4，双行间距4
        int icon_padding = 20;
        // Title top padding is 4dp in both branches; only the icon inset differs, 20dp with five
        // items per row and 30dp otherwise.
        if (lineCount == 5) {
            itemHolder.menuTitle.setPadding(0, UIUtils.dp2px(mContext, 4), 0, 0);
            icon_padding = 20;
        } else {
            itemHolder.menuTitle.setPadding(0, UIUtils.dp2px(mContext, 4), 0, 0);
            icon_padding = 30;
        }

        // 图标大小
        int imageWidth = width - UIUtils.dp2px(mContext, icon_padding);
        // The icon is made square, with a side equal to the item width minus the inset. Using the
        // 188px example, where 20dp converts to 40px, the icon is 148px.
        ViewGroup.LayoutParams iconParams = itemHolder.menuIcon.getLayoutParams();
        iconParams.height = imageWidth;
        iconParams.width = imageWidth;
        itemHolder.menuIcon.setLayoutParams(iconParams);

        itemHolder.bindView(bean, position, mData);
    }

    @Override
    public CMSEntranceIconItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cms_icon_vp, viewGroup, false);
        return new CMSEntranceIconItemHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class CMSEntranceIconItemHolder extends RecyclerView.ViewHolder {

        private ImageView menuIcon;//item图标
        private TextView menuTitle;//item标题
        private TextView menuCorner;//item角标
        private LinearLayout lly;//布局 控制宽度

        private CMSEntranceIconItemHolder(View itemView) {
            super(itemView);
            menuIcon = itemView.findViewById(R.id.menu_icon);
            menuTitle = itemView.findViewById(R.id.menu_title);
            menuCorner = itemView.findViewById(R.id.menu_corner);
            lly = itemView.findViewById(R.id.ll_icon_cms);
        }

        /**
         * 绑定每一项数据
         */
        private void bindView(CategoryItemInfo.ItemInfo bean, int position, CategoryItemInfo mData) {
            // The resource colors are fallbacks. Parsing runs in order: text, corner background,
            // corner text. A failure on one color keeps it and every later color at the default,
            // while earlier parsed colors stay. A null style also lands in the catch, leaving all
            // three at their defaults.
            int textColor = UIUtils.getColor(mContext, R.color.color_333333);
            int corner_textColor = UIUtils.getColor(mContext, R.color.color_FFFFFF);
            int corner_backColor = UIUtils.getColor(mContext, R.color.mx_main_menu_icon_bg_color);
            try {
                textColor =Color.parseColor(mData.getStyle().getTextColor());
                corner_backColor=Color.parseColor(mData.getStyle().getCornerBgColor());
                corner_textColor=Color.parseColor(mData.getStyle().getCornerFontColor());
            } catch (Exception e) {
                MyLog.e("颜色解析失败：" + "TextColor：" + bean.getBadgeColor() + "，，，redColor：" + bean.getBadgeBg());
            }
            // The badge view's background must be a GradientDrawable, because it is cast and
            // recolored in place on each bind.
            GradientDrawable drawable = (GradientDrawable) menuCorner.getBackground();
            drawable.setColor(corner_backColor);

            GlideUtils.showThumbnailPic(mContext, menuIcon, bean.getImg(),
                    new RequestOptions().placeholder(R.drawable.home_default_icon).error(R.drawable.home_default_icon));
            menuTitle.setText(bean.getText());
            menuTitle.setTextColor(textColor);
            menuCorner.setTextColor(corner_textColor);
            // An empty or null badge hides the corner with GONE, so it takes no space.
            if (!TextUtils.isEmpty(bean.getBadge())) {
                menuCorner.setText(bean.getBadge());
                menuCorner.setVisibility(View.VISIBLE);
            } else {
                menuCorner.setVisibility(View.GONE);
            }
            // The listener captures this bind's position and bean, and a rebind replaces it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIconItemClickListener != null) {
                        onIconItemClickListener.onIconItemClickListener(v, position, bean, mData.getId());
                    }
                }
            });

            // Exposure fires on every bind, so an item scrolled out and back is reported again.
            if (onIconItemClickListener != null) {
                onIconItemClickListener.onIconItemExposedListener(bean, mData.getId());
            }
        }
    }
}

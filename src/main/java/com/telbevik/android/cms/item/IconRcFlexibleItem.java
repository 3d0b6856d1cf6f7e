/*
 * Renders a CMS icon block as a horizontally scrolling grid of maxLine rows, sized from the window
 * width and the block's StyleInfo, with a small pointer bar that follows the scroll position.
 * bindViewHolder reads the style into the margin, padding and spacing fields. It then sets up the
 * grid layout manager, a single spacer divider and a new CMSEntranceIconAdapter. A scroll listener
 * adds up ScDx and uses it to move the pointer. IconVPViewHolder caches the views, and the click
 * listener must be set before binding to reach the adapter.
 */
package com.telbevik.android.cms.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.CategoryItemInfo;
import com.telbevik.android.cms.bean.StyleInfo;
import com.telbevik.android.cms.utils.ArithUtils;
import com.telbevik.android.cms.utils.HolderImageDrawEngine;
import com.telbevik.android.cms.utils.MyLog;
import com.telbevik.android.cms.utils.UIUtils;
import com.telbevik.keycustomer.AdapterItem;
import com.telbevik.keycustomer.BaseViewHolder;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.ItemAdapter;

import java.util.List;

public class IconRcFlexibleItem extends AdapterItem<IconRcFlexibleItem.IconVPViewHolder> {
    private Context mContext;
    public CategoryItemInfo data;
    /**
     * Pixel values derived from the style in bindViewHolder; they persist between binds, so
     * iconSpacing keeps its previous value (initially 0) when the style's spacing is not positive.
     */
    private int marginSides,paddingSides,marginTop,marginBottom,iconSpacing;
    /**
     * Like lineCount, this is replaced only by a positive style value, so a bind without one keeps
     * whatever the last bind set rather than returning to the default.
     */
    private int maxLine = 2 ;//显示行数 默认为2
    private int lineCount = 5;//一屏显示列数 默认为5
    /**
     * Horizontal scroll distance in pixels summed in onScrolled; it is reset to 0 when a non-empty
     * block is bound, so the pointer starts at the left.
     */
    private int ScDx = 0;

    public IconRcFlexibleItem(Context mContext, CategoryItemInfo data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_cms_type_icon_vp;
    }
    /**
     * Handed to each CMSEntranceIconAdapter at bind time, so setting it after binding has no
     * effect until the next bind.
     */
    private IconItemExtras.OnIconItemClickListener onIconItemClickListener;

    public IconItemExtras.OnIconItemClickListener getOnIconItemClickListener() {
        return onIconItemClickListener;
    }

    public void setOnIconItemClickListener(IconItemExtras.OnIconItemClickListener onIconItemClickListener) {
        this.onIconItemClickListener = onIconItemClickListener;
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, IconVPViewHolder holder, int position, List<Object> payloads) {
        // Any exception thrown while binding is caught and logged with a fixed message, leaving
        // the holder partly configured.
        try {
            /**设置边距**/
            if (this.data.getStyle() != null) {
                marginSides = ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), this.data.getStyle().getMs(), 750);
                paddingSides = ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), this.data.getStyle().getPs(), 750);
                marginTop = ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), this.data.getStyle().getMt(), 750);
                marginBottom = ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), this.data.getStyle().getMb(), 750);
                if (this.data.getStyle().getIs() > 0) {
                    iconSpacing = ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), this.data.getStyle().getIs(), 750);
                }
                // A separate StyleInfo carries only bottom, side and top padding into the content
                // layout; a top value above 6 loses 6 (pt 20 gives 14, pt 7 gives 1) and any other
                // value becomes 6.
                StyleInfo styleInfo = new StyleInfo();
                styleInfo.setPb(this.data.getStyle().getPb());
                styleInfo.setPs(this.data.getStyle().getPs());
                if (this.data.getStyle().getPt() > 6){
                    styleInfo.setPt(this.data.getStyle().getPt() - 6);
                }else {
                    styleInfo.setPt(6);
                }
                HolderImageDrawEngine.setPadding(holder.contentLl, styleInfo, mContext);
            }
            if (data != null && data.getData() != null && data.getData().size() > 0) {
                ScDx = 0;
                StyleInfo info = data.getStyle();
                if (info != null && info.getMaxLine() > 0){
                    maxLine = info.getMaxLine();//显示行数
                }
                if (info != null && info.getLineCount() > 0){
                    lineCount = info.getLineCount();//一屏显示列数
                }
                // With maxLine spans in horizontal orientation, icons fill maxLine rows column by
                // column and the columns scroll sideways.
                LinearLayoutManager layoutManager=new GridLayoutManager(mContext, maxLine);//行数
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);//设置排列方向，这里为水平排列
                holder.recyclerView.setLayoutManager(layoutManager);

                DividerItemDecoration dividerDecoration = new DividerItemDecoration(mContext, RecyclerView.HORIZONTAL);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.TRANSPARENT);
                // The divider is a transparent drawable whose size equals the icon spacing in dp,
                // so it only adds gaps. With no style the divider has zero size.
                int colorInt = info != null ? UIUtils.dp2px(mContext, info.getIs()) : 0;
                drawable.setSize(colorInt, colorInt);
                dividerDecoration.setDrawable(drawable);
                // The divider from an earlier bind is removed first, so a recycled holder keeps
                // exactly one divider.
                for (int i = holder.recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                    if (holder.recyclerView.getItemDecorationAt(i) instanceof DividerItemDecoration) {
                        holder.recyclerView.removeItemDecorationAt(i);
                    }
                }
                holder.recyclerView.addItemDecoration(dividerDecoration);

                ViewGroup.LayoutParams lp = holder.recyclerView.getLayoutParams();
                // The grid width is the window minus both side margins and both side paddings; the
                // scroll math divides the same width by lineCount to get one column's width.
                lp.width = UIUtils.getWindowsWidth(mContext) - marginSides * 2 - paddingSides * 2;
                holder.recyclerView.setLayoutParams(lp);
                holder.recyclerView.requestLayout();

                // A new adapter is built on every bind from the current item list, the
                // style-derived margins and spacing, and the listener held at that moment.
                CMSEntranceIconAdapter iconAdapter = new CMSEntranceIconAdapter(mContext,data.getData(),data, onIconItemClickListener,marginSides,paddingSides,iconSpacing);
                holder.recyclerView.setAdapter(iconAdapter);

                //设置指示器宽度
                LinearLayout.LayoutParams layoutParams=  ((LinearLayout.LayoutParams)holder.vpPointer.getLayoutParams());
                // The pointer track is 50 dp wide and its thumb viewRc is 25 dp, leaving 25 dp of
                // track beside the thumb.
                layoutParams.width = UIUtils.dp2px(mContext, 50);
                holder.vpPointer.setLayoutParams(layoutParams);
                holder.vpPointer.requestLayout();

                // The thumb gets new LinearLayout params with no left margin, so a rebound holder
                // shows it back at the start, matching ScDx being 0.
                LinearLayout.LayoutParams pParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, //  宽
                        ViewGroup.LayoutParams.WRAP_CONTENT);//   高
                pParams.width = UIUtils.dp2px(mContext,25);
                holder.viewRc.setLayoutParams(pParams);
                holder.viewRc.requestLayout();
                // setOnScrollListener holds a single listener, so each bind replaces the previous
                // one; the callback reads data, maxLine and lineCount from this item when it
                // fires.
                holder.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Scrolling is tracked only when the items exceed one screen of maxLine ×
                        // lineCount, the same test that shows the pointer; with the defaults that
                        // means more than 10 icons.
                        if (data.getData().size() > maxLine * lineCount) {
                            ScDx += dx;
                            //计算可以滚动的宽度 = (实际列数 - 一屏显示列数)*一列图标的宽度
                            int count = data.getData().size() / maxLine + data.getData().size() % maxLine - lineCount ;
                            // Hidden columns times one column's width: a 980 px grid over 5
                            // columns gives 196 px each, so 2 columns make mWidth 392 px; integer
                            // division truncates the column width first.
                            int mWidth = (UIUtils.getWindowsWidth(mContext) - marginSides * 2 - paddingSides * 2) / lineCount * count;
                            // UIUtils.getPartAll takes ScDx and mWidth, and its string result is
                            // parsed as a double. UIUtils.getDistance then takes that value and
                            // the 25 dp thumb width. The pixels it returns become the thumb's left
                            // margin.
                            int vWidth = UIUtils.getDistance(Double.parseDouble(UIUtils.getPartAll(ScDx, mWidth)), UIUtils.dp2px(mContext, 25));
                            LinearLayout.LayoutParams pParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, //  宽
                                    ViewGroup.LayoutParams.WRAP_CONTENT);//   高
                            pParams.leftMargin = vWidth;
                            pParams.width = UIUtils.dp2px(mContext,25);
                            holder.viewRc.setLayoutParams(pParams);
                            holder.viewRc.requestLayout();
                        }
                    }
                });

                //指示器
                if (data.getData().size() > maxLine * lineCount) {
                    holder.vpPointer.setVisibility(View.VISIBLE);
                } else {
                    holder.vpPointer.setVisibility(View.GONE);
                }

                //设置图标层背景
                StyleInfo styleInfo = data.getStyle();
                UIUtils.setHomeRootLayoutBackground(mContext, styleInfo, holder.contentLl,holder.ivBgIconVp);
                HolderImageDrawEngine.setMargins(holder.itemView, marginTop, marginSides, marginSides, marginBottom);

                // A non-empty shadow colour string sets the shadow colour, otherwise the shadow
                // becomes fully transparent; in both branches the corner radius comes from the
                // style's br whenever a style exists.
                if (data.getStyle() != null && !TextUtils.isEmpty(data.getStyle().getShadowColor())){
                    holder.shadowLayout.setShadowColor(UIUtils.getBackGroundColor(data.getStyle().getShadowColor()));
                    if (data.getStyle() != null) {
                        holder.shadowLayout.setCornerRadius(ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), data.getStyle().getBr(), 750));
                    }
                }else {
                    holder.shadowLayout.setShadowColor(0x00000000);
                    if (data.getStyle() != null) {
                        holder.shadowLayout.setCornerRadius( ArithUtils.exactOperationD(UIUtils.getWindowsWidth(mContext), data.getStyle().getBr(), 750));
                    }
                }
            }
        }catch (Exception e){
            MyLog.d("cmssdk--IconRcFlexibleItem");
        }
    }

    @Override
    public IconVPViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new IconVPViewHolder(view, adapter);
    }

    /**
     * Equality is identity, so two items built from the same data are still distinct entries;
     * hashCode keeps Object's default, which agrees with this.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    public static class IconVPViewHolder extends BaseViewHolder {
        private RecyclerView recyclerView;
        private LinearLayout vpPointer;
        private LinearLayout contentLl;
        private TextView viewRc;
        private ImageView ivBgIconVp;
        private ShadowLayout shadowLayout;
        /**
         * Looks up the grid, pointer track, thumb, content layout, background image and shadow
         * layout once per inflated view, by id.
         */
        public IconVPViewHolder(View view, ItemAdapter adapter) {
            super(view, adapter);
            recyclerView = view.findViewById(R.id.rc_entrance_icon);
            vpPointer = view.findViewById(R.id.vpPointer_layout);
            contentLl = view.findViewById(R.id.content_ll);
            viewRc = view.findViewById(R.id.tv);
            ivBgIconVp = view.findViewById(R.id.iv_bg_icon_vp);
            shadowLayout = view.findViewById(R.id.shadow);
        }
    }
}

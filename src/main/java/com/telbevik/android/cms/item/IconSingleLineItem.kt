/*
 * Binds a CMS block that shows entrance icons in one horizontally scrolling row, with an indicator
 * track whose thumb slides as the row scrolls. Each bind reads the block's style and scales its
 * sizes against the window width over a 750 base. It then sizes the inner list, resets its spacing
 * decoration and hands the icon list to CMSEntranceIconAdapter. The scaled margins and paddings
 * are kept in fields because the scroll listener set during binding reads them later to place the
 * thumb. ItemViewHolder looks up every view from R.layout.layout_cms_single_line_icon that binding
 * touches.
 */
package com.telbevik.android.cms.item

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lihang.ShadowLayout
import com.telbevik.android.cms.R
import com.telbevik.android.cms.bean.CategoryItemInfo
import com.telbevik.android.cms.bean.StyleInfo
import com.telbevik.android.cms.utils.ArithUtils
import com.telbevik.android.cms.utils.HolderImageDrawEngine
import com.telbevik.android.cms.utils.MyLog
import com.telbevik.android.cms.utils.UIUtils
import com.telbevik.keycustomer.AdapterItem
import com.telbevik.keycustomer.AdapterItem2
import androidx.recyclerview.widget.DividerItemDecoration
import com.telbevik.keycustomer.ItemAdapter

/**
 * One block instance per CMS entry; data may be null, in which case binding leaves the views as
 * they were.
 */
class IconSingleLineItem(
    private val mContext: Context,
    var data: CategoryItemInfo?

) : AdapterItem<IconSingleLineItem.ItemViewHolder>() {
    private  var iconSize: Int = 0
    private  var marginSides: Int = 0
    private  var marginBottom: Int = 0
    private  var paddingSides: Int = 0
    private  var marginTop: Int = 0
    private  var itemSpacing: Int = 0
    var onIconItemClickListener: IconItemExtras.OnIconItemClickListener? = null
    /**
     * maxLine is the span count of the grid manager, and maxLine * lineCount is the icon count
     * above which the row scrolls and the indicator is shown.
     */
    private val maxLine = 1
    private val lineCount = 5
    /**
     * Horizontal distance scrolled since the last bind, summed from each onScrolled dx; it is
     * reset on every bind so a recycled holder starts its thumb from the left.
     */
    private var scrollOffsetX = 0

    override fun getLayoutRes(): Int {
        return R.layout.layout_cms_single_line_icon
    }

    /**
     * The style fields are computed before the list is set up because the list width, the adapter
     * arguments and the outer margins all read them.
     */
    override fun bindViewHolder(
        itemAdapter: ItemAdapter<AdapterItem2<RecyclerView.ViewHolder>>,
        holder: ItemViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        try {
            if (data?.style != null) {
                val style = data?.style
                // Each style size goes through exactOperationD with the window width and a 750
                // base; marginTop is the one call whose base is passed through dp2px first.
                marginSides = ArithUtils.exactOperationD(
                    UIUtils.getWindowsWidth(mContext),
                    style?.ms!!,
                    750
                )
                paddingSides = ArithUtils.exactOperationD(
                    UIUtils.getWindowsWidth(mContext),
                    style?.ps!!,
                    750
                )
                marginTop = ArithUtils.exactOperationD(
                    UIUtils.getWindowsWidth(mContext),
                    style.mt,
                    UIUtils.dp2px(mContext, 750)
                )
                marginBottom = ArithUtils.exactOperationD(
                    UIUtils.getWindowsWidth(
                        mContext
                    ), style.mb,
                    750
                )//固定750计算
                // The scaled value of style.`is` is kept in itemSpacing, which the divider size
                // then reads.
                itemSpacing = style.`is`
                if (style.`is` > 0) {
                    itemSpacing = ArithUtils.exactOperationD(
                        UIUtils.getWindowsWidth(mContext),
                        style.`is`,
                        750
                    )
                }
                // The top padding is reduced by 6 with a floor of 6: pt 20 gives 14, and pt 4
                // gives 6; the bottom and side values are copied unchanged.
                val styleInfoPT = StyleInfo()
                styleInfoPT.pb = style.pb
                styleInfoPT.ps = style.ps
                if (style.pt > 6) {
                    styleInfoPT.pt = style.pt - 6
                } else {
                    styleInfoPT.pt = 6
                }
                HolderImageDrawEngine.setPadding(holder.contentLl, styleInfoPT, mContext)
            }
            // The style block above is skipped when data is null, since data?.style is then null,
            // so these returns stop binding before any list work.
            if (data == null) return
            if (data!!.data == null) return
            data!!.data.isNotEmpty().let {
                scrollOffsetX = 0
                val style = data?.style
                // A span count of 1 in horizontal orientation lays every icon out in a single row.
                val layoutManager =
                    GridLayoutManager(mContext, maxLine).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                holder.recyclerView.layoutManager = layoutManager
                //分割线item 距离
                val dividerDecoration = DividerItemDecoration(mContext, 0)
                // A transparent drawable sized from itemSpacing makes the divider act only as a
                // gap between icons; DividerItemDecoration with orientation 0 reads its width.
                val drawable = GradientDrawable()
                drawable.setColor(Color.TRANSPARENT)
                data!!.style!!.let {
                    val size = UIUtils.dp2px(mContext, itemSpacing)//这里直接使用setSize函数
                    drawable.setSize(size, size)
                }
                dividerDecoration.setDrawable(drawable)
                // Holders are reused across binds, so old decorations are removed first; without
                // this, each rebind would add another gap and the spacing would grow.
                while (holder.recyclerView.itemDecorationCount > 0) {
                    holder.recyclerView.removeItemDecorationAt(0)
                }
                holder.recyclerView.addItemDecoration(dividerDecoration)
                val layoutParams = holder.recyclerView.layoutParams
                // Space for the shadow is reserved only when shadowColor is non-empty and not
                // transparent, which is the same test used further down to show the shadow.
                var shadowLimit = 0
                if (style != null) {
                    if (!TextUtils.isEmpty(style.shadowColor) && !UIUtils.isTransparentColor(
                            style.shadowColor
                        )
                    ) {
                        shadowLimit = holder.shadowLayout.shadowLimit.toInt()
                    }
                }
                // For example, a 1080 px window with marginSides 30, paddingSides 20 and
                // shadowLimit 10 gives 1080 - 60 - 40 - 20 = 960 px for the list.
                layoutParams.width =
                    UIUtils.getWindowsWidth(mContext) - marginSides * 2 - paddingSides * 2 - shadowLimit * 2
                holder.recyclerView.layoutParams = layoutParams
                holder.recyclerView.requestLayout()
                // The adapter gets the outer offset with the shadow included, so it can size its
                // cells to match the list width set above.
                val adapter = CMSEntranceIconAdapter(
                    mContext,
                    data!!.data,
                    data,
                    onIconItemClickListener,
                    marginSides + shadowLimit,
                    paddingSides,
                    iconSize
                    )
                holder.recyclerView.adapter = adapter
                // The indicator track is fixed at 36 dp and its thumb, viewRc, at 18 dp, so the
                // thumb can travel at most 18 dp.
                val params = holder.vpPointer.layoutParams as LinearLayout.LayoutParams
                //设置底部 指示器宽度
                params.width = UIUtils.dp2px(mContext, 36)
                holder.vpPointer.layoutParams = params
                holder.vpPointer.requestLayout()
                // A fresh params object with no left margin puts the thumb back at the start of
                // the track after each bind.
                val paramsTV = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                paramsTV.width = UIUtils.dp2px(mContext, 18)
                holder.viewRc.layoutParams = paramsTV
                holder.viewRc.requestLayout()
                // The listener captures this item and its holder, so it reads the current fields
                // and data on every scroll.
                holder.recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Rows with no more than maxLine * lineCount icons never move the thumb,
                        // matching the hidden indicator below.
                        if (this@IconSingleLineItem.data!!.data!!.size > maxLine * lineCount) {
                            scrollOffsetX += dx
                            // With maxLine 1 this is size - lineCount, the number of icons beyond
                            // the first visible five; 8 icons give 3.
                            var max =
                                this@IconSingleLineItem.data!!.data!!.size / maxLine + this@IconSingleLineItem.data!!.data!!.size % maxLine - lineCount
                            // One fifth of the inner width times the hidden icon count: with 980
                            // px inside and 3 hidden icons, (980 / 5) * 3 = 588 px of scroll
                            // range.
                            var totalWidth =
                                (UIUtils.getWindowsWidth(mContext) - marginSides * 2 - paddingSides * 2) / lineCount * max
                            var partAll = UIUtils.getPartAll(scrollOffsetX, totalWidth)
                            var distance = UIUtils.getDistance(
                                partAll.toDouble(),
                                UIUtils.dp2px(mContext, 18)
                            )
                            val paramsTV = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // The thumb is placed by a left margin derived from scrollOffsetX and
                            // totalWidth through getPartAll and getDistance, scaled to the 18 dp
                            // thumb width.
                            paramsTV.leftMargin = distance
                            paramsTV.width = UIUtils.dp2px(mContext, 18)
                            holder.viewRc.layoutParams = paramsTV
                            holder.viewRc.requestLayout()
                        }
                    }
                })
                if (data!!.data!!.size > maxLine * lineCount) {
                    holder.vpPointer.visibility = View.VISIBLE
                } else {
                    holder.vpPointer.visibility = View.GONE
                }
                UIUtils.setHomeRootLayoutBackground(
                    mContext,
                    style,
                    holder.contentLl,
                    holder.ivBgIconVp
                )
                // The outer item view takes the scaled top, side and bottom margins; the side
                // margin is the same value subtracted twice from the list width.
                HolderImageDrawEngine.setMargins(
                    holder.itemView,
                    marginTop,
                    marginSides,
                    marginSides,
                    marginBottom
                )
                // With a visible shadow color the shadow is tinted and given the scaled corner
                // radius.
                if (style != null && !TextUtils.isEmpty(style.shadowColor) && !UIUtils.isTransparentColor(
                        style.shadowColor
                    )
                ) {
                    holder.shadowLayout.setShadowColor(UIUtils.getBackGroundColor(style.shadowColor))
                    if (data!!.style != null)
                        holder.shadowLayout.setCornerRadius(
                            ArithUtils.exactOperationD(
                                UIUtils.getWindowsWidth(mContext),
                                data!!.style!!.br,
                                750
                            )
                        )
                } else {
                    // Otherwise the shadow color is cleared and all four sides are hidden, while
                    // the corner radius is still applied.
                    holder.shadowLayout.setShadowColor(0)
                    if (data!!.style != null)
                        holder.shadowLayout.setCornerRadius(
                            ArithUtils.exactOperationD(
                                UIUtils.getWindowsWidth(mContext),
                                data!!.style!!.br,
                                750
                            )
                        )
                    holder.shadowLayout.setShadowHidden(false)
                    holder.shadowLayout.setShadowHiddenLeft(true)
                    holder.shadowLayout.setShadowHiddenTop(true)
                    holder.shadowLayout.setShadowHiddenRight(true)
                    holder.shadowLayout.setShadowHiddenBottom(true)
                }
            }
        } catch (e: Exception) {
            // Any exception during binding is caught and logged with a fixed tag only, without the
            // exception, so the holder keeps whatever was set before the failure.
            MyLog.d("cmssdk--IconSingleLineItem")
        }
    }

    override fun createViewHolder(
        view: View,
        itemAdapter: ItemAdapter<AdapterItem2<RecyclerView.ViewHolder>>
    ): ItemViewHolder {
        return ItemViewHolder(view)
    }

    /**
     * Each view is looked up once when the holder is created and reused on every bind.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView = view.findViewById(R.id.rc_entrance_icon)
        val vpPointer: LinearLayout = view.findViewById(R.id.vpPointer_layout)
        val contentLl: LinearLayout = view.findViewById(R.id.content_ll)
        val viewRc: TextView = view.findViewById(R.id.tv)
        val ivBgIconVp: ImageView = view.findViewById(R.id.iv_bg_icon_vp)
        val shadowLayout: ShadowLayout = view.findViewById(R.id.shadow)
    }

    /**
     * Items are equal only when they are the same instance, so two blocks with the same data still
     * count as different.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }
}

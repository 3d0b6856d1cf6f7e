/*
 * Shows an order's goods in a RecyclerView as goods rows, each followed by its package rows, then
 * gift rows, with a footer that switches between a short preview and the full list. populate
 * flattens the goods info into items and computes previewCount and totalCount. getItemCount,
 * getItemViewType and onBindViewHolder derive the visible range from those counts and the expanded
 * flag, so they must agree. The footer's click listener flips the flag and redraws every row.
 */
package com.telbevik.keycustomer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telbevik.android.cms.R
import com.telbevik.keycustomer.domain.OrderDetail
import com.telbevik.keycustomer.domain.OrderDetailPackageInfo
import com.telbevik.keycustomer.domain.OrderDetailSkuInfo

class OrderDetailAdapter : RecyclerView.Adapter<ViewHolder>() {

    class SkuViewHolder(val binding: GoodsItemBinding) : ViewHolder(binding.root)
    class PackageViewHolder(val binding: PackageItemBinding) : ViewHolder(binding.root)
    class FooterViewHolder(val binding: FooterItemBinding) : ViewHolder(binding.root)

    /**
     * Flattened rows in display order. Holds only OrderDetailSkuInfo entries (goods and converted
     * gifts) and OrderDetailPackageInfo entries.
     */
    private val items = mutableListOf<Any>()
    /**
     * Number of leading items shown while isExpanded is true. It is always a prefix of items.
     */
    private var previewCount = 0
    /**
     * Goods plus gifts, with packages not counted. It decides whether a footer exists and is the
     * number the footer shows.
     */
    private var totalCount = 0
    /**
     * Starts true, so after populate the list opens on the preview. Each footer click flips it.
     */
    private var expanded: Boolean = true

    fun populate(info: OrderDetail.GoodsInfo?) {
        items.clear()
        previewCount = 0
        totalCount = 0

        // While collapsed, only the first three goods (with their packages) are shown
        info?.sku.orEmpty().forEachIndexed { index, s ->
            items += s
            if (index < 3) {
                // Example: the third good (index 2) with two packages adds three to previewCount,
                // while a fourth good and its packages add nothing.
                previewCount += 1
            }

            s.orderDetailPackageInfos.orEmpty().forEach { p ->
                items += p
                if (index < 3) {
                    previewCount += 1
                }
            }
        }

        // Gifts are reshaped into OrderDetailSkuInfo with the gift flag set, so they use the goods
        // row layout and bindSkuHolder.
        info?.gift.orEmpty().forEachIndexed { giftIndex, s ->
            val orderDetailSkuInfo = OrderDetailSkuInfo().apply {
                id = s.ssu_id.toString()
                name = s.name
                setIsGift(true)
                img = s.pic
                reserve_amount = s.order_num_amount_str
                receive_amount = s.received_num_amount_str
                total_amount = s.format + "x" + s.num
                app_url = s.app_url
                vendor_name = s.vendor_name
            }
            items += orderDetailSkuInfo

            // A gift joins the preview only while the preview still holds fewer than three goods,
            // skus and earlier gifts included.
            if ((info?.sku?.size ?: 0) + giftIndex < 3) {
                previewCount += 1
            }
        }

        totalCount = (info?.sku?.size ?: 0) + (info?.gift?.size ?: 0)

        // A full refresh is needed because the whole list and both counts are rebuilt.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Rows before the limit are data rows, and the single row at the limit is the footer. The
        // limit is previewCount while isExpanded is true and all items otherwise.
        val showInFull = position < (if (isExpanded) previewCount else items.size)
        if (showInFull) {
            val item = items[position]
            return when (item) {
                is OrderDetailSkuInfo -> 0x01
                is OrderDetailPackageInfo -> 0x62
                else -> 0x6e
            }
        } else {
            return 0x63
        }
    }

    override fun getItemCount(): Int {
        // There is no footer when goods plus gifts are three or fewer. In that case previewCount
        // equals items.size, since every good has an index below 3 and every gift meets sku count
        // + giftIndex < 3. Example: 2 goods with one package each plus 2 gifts give 6 items,
        // previewCount 5 and totalCount 4. That makes 6 rows in the preview (footer at 5) and 7
        // after a click (footer at 6).
        return if (totalCount <= 3)
            items.size
        else
            1 + (if (isExpanded) previewCount else items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0x01 -> SkuViewHolder(GoodsItemBinding.inflate(inflater, parent, false))
            0x62 -> PackageViewHolder(PackageItemBinding.inflate(inflater, parent, false))
            0x63 -> {
                val binding: FooterItemBinding = FooterItemBinding.inflate(inflater, parent, false)
                // The listener is set once per created holder and reads isExpanded at click time,
                // so a recycled footer still toggles correctly.
                binding.root.setOnClickListener {
                    expanded = !isExpanded
                    // Both the row count and the footer position change, so every row is redrawn.
                    notifyDataSetChanged()
                }
                FooterViewHolder(binding)
            }
            else -> throw IllegalArgumentException("never here!")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This is the same test as getItemViewType, so the holder kind matches the branch and the
        // casts hold.
        val showInFull = position < (if (isExpanded) previewCount else items.size)
        if (showInFull) {
            val item = items[position]
            when (holder) {
                is SkuViewHolder -> bindSkuHolder(holder, item as OrderDetailSkuInfo)
                is PackageViewHolder -> bindPackageHolder(holder, item as OrderDetailPackageInfo)
            }
        } else {
            (holder as FooterViewHolder).binding.apply {
                content.text = "共${totalCount}件"
                // The arrow is unrotated while the preview shows and turned 180 degrees in the
                // full list.
                image.rotation = if (isExpanded) 0f else 180f
            }
        }
    }

    private fun bindPackageHolder(holder: PackageViewHolder, item: OrderDetailPackageInfo) {
        holder.binding.apply {
            tvSiName.text = item.name

            UiUtils.bindAmount(tvOrderNumLabel, tvOrderNum, item.order_num_amount_str)
            UiUtils.bindAmount(tvReceiveNumLabel, tvReceiveNum, item.received_num_amount_str)
        }
    }

    private fun bindSkuHolder(holder: SkuViewHolder, item: OrderDetailSkuInfo) {
        // Even a listener that does nothing makes the row clickable, so the row takes the tap.
        holder.itemView.setOnClickListener(NoOpClickListener)
        holder.binding.apply {
            // Every branch sets each view's visibility, because recycled holders would otherwise
            // keep the previous row's state.
            if (!item.isGift) {
                ivSiPic.visibility = View.VISIBLE
                Glide.with(MainApp.getInstance())
                        .load(item.img)
                        .apply(RequestOptions().placeholder(R.drawable.cms_image_placeholder).error(R.drawable.cms_image_placeholder))
                        .into(ivSiPic)
            } else {
                // INVISIBLE rather than GONE keeps the image's space in the layout.
                ivSiPic.visibility = View.INVISIBLE
            }
            tvSiName.text = item.name
            ivPackage.visibility = if (item.isGift) View.VISIBLE else View.GONE

            UiUtils.bindAmount(tvOrderNumLabel, tvOrderNum, item.reserve_amount)
            UiUtils.bindAmount(tvReceiveNumLabel, tvReceiveNum, item.receive_amount)

            if (!item.diffNumAmount.isNullOrEmpty()) {
                ivDiff.visibility = View.VISIBLE
                tvDiff.visibility = View.VISIBLE
                tvDiff.text = item.diffNumAmount
                // Any '+' in the difference selects the up arrow and its color. All other values
                // get the down arrow.
                if (item.diffNumAmount.indexOf("+") >= 0) {
                    tvDiff.setTextColor(UiUtils.getColor(R.color.color_FF6F14))
                    ivDiff.setImageResource(R.drawable.cms_order_up)
                } else {
                    tvDiff.setTextColor(UiUtils.getColor(R.color.color_3dd049))
                    ivDiff.setImageResource(R.drawable.cms_order_down)
                }
            } else {
                ivDiff.visibility = View.INVISIBLE
                if (item.isGift) {
                    tvDiff.visibility = View.INVISIBLE
                } else {
                    // A non-gift row with no difference shows a fixed label, but only once a
                    // received amount exists.
                    tvDiff.visibility = if (item.receive_amount.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    tvDiff.text = "等额收货"
                    tvDiff.setTextColor(UiUtils.getColor(R.color.color_919191))
                }
            }
        }
    }

    val isExpanded: Boolean
        get() = expanded

    /**
     * This is a stateless singleton, so all goods rows share one listener instance.
     */
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            /* Do nothing. */
        }
    }
}

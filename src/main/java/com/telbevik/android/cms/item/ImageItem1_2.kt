/*
 * Lays out one image block of exactly one large image on the left and two stacked images on the
 * right, sized from the screen width, the block's style spacing and the first image's aspect
 * ratio. The block holds one ImageItemInfo, and its style is first applied through
 * StyleUtil.setStyle. Each slot's image is then loaded with GlideUtils and wired to the optional
 * click listener. That listener receives both click and exposure callbacks.
 */
package com.telbevik.android.cms.item

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbevik.android.cms.R
import com.telbevik.android.cms.bean.ImageItemInfo
import com.telbevik.android.cms.utils.ArithUtils
import com.telbevik.android.cms.utils.GlideUtils
import com.telbevik.android.cms.utils.MyLog
import com.telbevik.android.cms.utils.StyleUtil
import com.telbevik.android.cms.utils.UIUtils
import com.telbevik.android.cms.view.GlideRoundTransform
import com.telbevik.keycustomer.AdapterItem2
import com.telbevik.keycustomer.DensityUtils
import com.telbevik.keycustomer.ItemAdapter
import com.bumptech.glide.request.RequestOptions

/**
 * List item backed by a single ImageItemInfo; only its first three entries are shown, in the fixed
 * view ids of this layout.
 */
class ImageItem1_2(private val imageItemInfo: ImageItemInfo
) : ImageItem<ImageItem1_2.ItemViewHolder>() {

    /**
     * Read only when a click or posted exposure runs, so a listener set after binding is still
     * used.
     */
    private var listener: ImageItemExtras.OnImageItemClickListener? = null

    //占位符
    private val requestOptions: RequestOptions = RequestOptions().error(R.drawable.shape_f6f6f6).placeholder(R.drawable.shape_f6f6f6)

    override fun getLayoutRes(): Int {
        return R.layout.item_view_home_item_image_1_2
    }

    /**
     * Equality is by identity of the backing ImageItemInfo. This matches hashCode, because the
     * same object always yields the same hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageItem1_2) return false
        return other.imageItemInfo === imageItemInfo
    }

    override fun hashCode(): Int {
        return imageItemInfo.hashCode()
    }


    fun setOnImageItemClickListener(listener: ImageItemExtras.OnImageItemClickListener?) {
        this.listener = listener
    }

    /**
     * Any exception during binding is caught, so a failure leaves the views partly laid out rather
     * than crashing the list.
     */
    override fun bindViewHolder(adapter: ItemAdapter<AdapterItem2<RecyclerView.ViewHolder>>?, holder: ItemViewHolder, viewPosition: Int, payloads: List<Any>?) {
        try {
            if (imageItemInfo.style != null) {
                //处理背景和边距
                val clImages_1_2: ConstraintLayout = holder.itemView.findViewById(R.id.cl_images_1_2)
                StyleUtil.setStyle(clImages_1_2, imageItemInfo.style, imageItemInfo.code)
            }
            if (imageItemInfo.items != null && imageItemInfo.items!!.size > 0) {//获取对应个数
                // Starts from the full display width in pixels; every size below is integer pixel
                // math, so divisions truncate.
                var imageW = holder.itemView.context.resources.displayMetrics.widthPixels
                var imageH = 0
                //获取每张图片分割线
                var lineW = 0
                if (imageItemInfo.style != null) {
                    // Gap is a quarter of the style's is value after dp conversion. Example at
                    // density 3 with is = 8: 24 px / 4 = 6 px.
                    lineW = DensityUtils.dpToPx(holder.itemView.context, imageItemInfo.style!!.`is`.toFloat()) / 4 ///分割线
                    val paddingSpace = DensityUtils.dpToPx(holder.itemView.context, imageItemInfo.style!!.ps.toFloat()) //左间距 + 右间距
                    val marginSpace = DensityUtils.dpToPx(holder.itemView.context, imageItemInfo.style!!.ms.toFloat()) // 左右margin
                    // Two columns share the width left after padding, margin and two gaps. Example
                    // on a 1080 px screen with padding 30, margin 30 and gap 6: (1080 - 30 - 30 -
                    // 12) / 2 = 504 px per column.
                    imageW = (imageW - paddingSpace - marginSpace - lineW * 2) / 2
                } else {
                    imageW /= 2
                }
                for (index in 0 until imageItemInfo.items!!.size) {
                    val itemInfo: ImageItemInfo.ItemInfo = imageItemInfo.items!![index]
                    // Entries with a non-positive size are skipped, which also keeps the ratio
                    // division below from dividing by zero.
                    if (itemInfo.width <= 0 || itemInfo.height <= 0) continue
                    var imageView: ImageView? = null //图片ID
                    when (index) {
                        0 -> {
                            imageView = holder.itemView.findViewById(R.id.image1_2No0)
                        }
                        1 -> {
                            imageView = holder.itemView.findViewById(R.id.image1_1_2No1)
                        }
                        2 -> {
                            imageView = holder.itemView.findViewById(R.id.image1_1_2No2)
                        }
                    }
                    // Indices above 2 have no view in this layout and are ignored.
                    if (imageView == null) continue
                    val layoutParams: ConstraintLayout.LayoutParams = imageView.getLayoutParams() as ConstraintLayout.LayoutParams
                    layoutParams.width = imageW
                    if (index == 0) {
                        // Only the first image sets the block height, from its own aspect ratio.
                        // Example: a 400x500 image at width 504 gives 504 * 500 / 400 = 630 px.
                        imageH = imageW * itemInfo.height / itemInfo.width
                        layoutParams.height = imageH
                    } else {
                        // The two right images split the left height less the 2 * lineW gap
                        // between them. Example: (630 - 12) / 2 = 309 px each. The value relies on
                        // index 0 having run first in this loop.
                        layoutParams.height = (imageH - 2 * lineW) / 2
                    }

                    // The left image gets the gap on its right; the top-right image gets it on its
                    // left and bottom; the bottom-right image gets it on its left and top.
                    when (index) {
                        0 -> {
                            layoutParams.setMargins(0, 0, lineW, 0)
                        }
                        1 -> {
                            layoutParams.setMargins(lineW, 0, 0, lineW)
                        }
                        2 -> {
                            layoutParams.setMargins(lineW, lineW, 0, 0)
                        }
                    }
                    imageView.layoutParams = layoutParams
                    val requestOptions: RequestOptions = if (imageItemInfo.style != null && imageItemInfo.style!!.ir > 0) {
                        RequestOptions().transform(GlideRoundTransform(holder.itemView.context, ArithUtils.exactOperationD(UIUtils.getWindowsWidth(holder.itemView.context), imageItemInfo.style!!.ir, 750))).error(R.drawable.shape_f6f6f6).placeholder(R.drawable.shape_f6f6f6)
                    } else {
                        RequestOptions().error(R.drawable.shape_f6f6f6).placeholder(R.drawable.shape_f6f6f6)
                    }
                    GlideUtils.showThumbnailPic(holder.itemView.context, imageView, itemInfo.img, requestOptions)
                    // index is captured per iteration, so each view reports its own position and
                    // entry.
                    imageView.setOnClickListener { view -> listener?.onImageItemClickListener(view, index, imageItemInfo.items!![index], imageItemInfo.id) }
                    // Posting defers the exposure callback until the view's queued layout work has
                    // run.
                    imageView.post { listener?.onImageItemExposureListener(imageView, index, imageItemInfo.items!![index], imageItemInfo.id) }
                }
            }
        } catch (e: Exception) {
            MyLog.d("cmssdk--ImageItem1_2")
        }
    }

    override fun createViewHolder(view: View, adapter: ItemAdapter<AdapterItem2<RecyclerView.ViewHolder>>?): ItemViewHolder {
        return ItemViewHolder(view)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

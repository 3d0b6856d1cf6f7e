/*
 * Wraps a Material BottomSheetDialog whose layout holds an item list, a close button and a title.
 * The constructor inflates the layout and attaches a vertical list and its adapter. The setters
 * return the same instance so calls can be chained before show(). show() displays the dialog and
 * then, after layout, sets the peek height to the sheet's measured height so the whole sheet is
 * visible when it opens.
 */
package com.telbevik.keycustomer

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.recyclerview.widget.LinearLayoutManager

class MallBottomSheet constructor(val context: Context) {
    val dialog = BottomSheetDialog(context)
    val adapter = ItemAdapter<AdapterItem2<*>>(null)
    val layoutManager: LinearLayoutManager = LinearLayoutManager(context).apply {
        orientation = RecyclerView.VERTICAL
    }
    val recyclerView: RecyclerView

    init {
        dialog.setContentView(R.layout.mall_bottom_dialog)
        // The layout must contain this list; if the lookup returns null, the constructor throws.
        recyclerView = dialog.findViewById<RecyclerView>(R.id.rv)!!
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        dialog.findViewById<View>(R.id.close)?.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun setBackgroundStyle(color: Int, radius: Int): MallBottomSheet {
        val bottomSheet: FrameLayout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val shape = GradientDrawable()
        val density = context.resources.displayMetrics.density
        // The radius is in dp and is scaled to pixels, so radius 8 at density 2.0 gives 16px
        // rounding on every corner.
        shape.cornerRadius = radius * density
        shape.setColor(color)
        bottomSheet.background = shape
        return this
    }

    fun setItems(items: List<AdapterItem2<*>>): MallBottomSheet {
        recyclerView.visibility = View.VISIBLE
        adapter.setItems(items)
        return this
    }

    /**
     * The second argument becomes the minimum width, capped at the first: width 300, height 400 at
     * density 3 gives 900px for both the maximum and the minimum.
     */
    fun setSheetHeight(width: Int, height: Int): MallBottomSheet {
        val params = recyclerView.layoutParams as ConstraintLayout.LayoutParams
        val density = context.resources.displayMetrics.density
        /**
         * 标记是否约束宽度
         */
        params.constrainedWidth = true
        /**
         * 最大宽度
         */
        params.matchConstraintMaxWidth = (width * density).toInt()
        /**
         * 最小宽度，不超过最大宽度
         */
        params.matchConstraintMinWidth = (height.coerceAtMost(width) * density).toInt()
        recyclerView.layoutParams = params
        return this
    }

    fun adjustPeekHeight() {
        // Posting waits for the list's layout pass, so the sheet height read inside is measured
        // rather than zero.
        recyclerView.post {
            val bottomSheet: FrameLayout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.peekHeight = bottomSheet.height
        }
    }

    fun show() {
        dialog.show()
        adjustPeekHeight()
    }


    /**
     * This value is only read by setTitle, so it must be set before that call to affect the
     * title's line limit.
     */
    var subtitle = ""

    fun setTitle(title: String): MallBottomSheet {
        dialog.findViewById<TextView>(R.id.title)?.visibility = View.VISIBLE
        dialog.findViewById<TextView>(R.id.title)?.text = title
        // An empty subtitle lets the title wrap to two lines; otherwise the title is limited to
        // one line.
        if (TextUtils.isEmpty(subtitle)) {
            dialog.findViewById<TextView>(R.id.title)?.maxLines = 2
        } else {
            dialog.findViewById<TextView>(R.id.title)?.maxLines = 1
        }
        return this
    }

}

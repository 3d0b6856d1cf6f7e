/*
 * Shows a full-screen popup with delete and cancel actions for one photo. The init block inflates
 * the layout and wires both buttons. Delete passes the URL and delete flag to the listener from
 * setActionListener, and both buttons then dismiss the popup.
 */
package com.telbevik.keycustomer

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

class PhotoPreviewPopup(
    private val context: Context,
    val deleteImageUrl: String,
    val allowDelete: Boolean
) : PopupWindow() {

    interface PhotoActionListener {
        fun onDelete(imageUrl: String, allowDelete: Boolean)
    }

    private var listener: PhotoActionListener? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_bottom_pop, null)
        contentView = view

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        // Lets the window extend beyond the screen edges.
        isClippingEnabled = false

        // 删除点击
        view.findViewById<TextView>(R.id.tvDeletePic).setOnClickListener {
            // If no listener was set before the tap, delete only closes the popup.
            listener?.onDelete(deleteImageUrl, allowDelete)
            dismiss()
        }

        // 取消点击
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    fun setActionListener(listener: PhotoActionListener) {
        this.listener = listener
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // Always shown from the top, shifted up by the navigation bar height
        val adjustY = y - NavigationBarHelper.getNavigationBarHeight(parent!!.context)
        super.showAtLocation(parent, Gravity.TOP, x, adjustY)
    }
}

/*
 * Plain data for one choose-activity row, plus a bind method that writes the title, content and
 * action text into a row view and installs the click callback.
 */
package com.telbevik.keycustomer

import android.view.View
import android.widget.TextView

/**
 * 一行“活动 / 可选参与活动 / 修改”：点击去选择参与的活动
 */
class ActivityChooseItem(
    val id: String,
    val title: String,
    val content: String,
    val action: String,
    val type: Int,
    val onClick: (View) -> Unit
) {
    fun bind(view: View) {
        // The !! throws if the row layout lacks any of these ids.
        view.findViewById<TextView>(R.id.tvTitle)!!.text = title
        view.findViewById<TextView>(R.id.tvContent)!!.text = content
        view.findViewById<TextView>(R.id.tvDesc)!!.text = action
        view.setOnClickListener(onClick)
    }
}

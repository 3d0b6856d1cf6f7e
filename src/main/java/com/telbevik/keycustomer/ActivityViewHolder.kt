package com.telbevik.keycustomer

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 活动选择弹窗的一行（标题、说明、去看看、选中框），子视图在 ActivitySelectPopup 绑定时按 id 查找
 */
class ActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/*
 * Shows a full-screen popup that slides in from the bottom and lists the activities in Data,
 * marking the row whose activity_id equals currentActivityId as selected. Tapping a row passes
 * Data.ssuId and that row's activity_id to select and then closes the popup. Tapping a row's
 * action view passes only the activity_id to onItemClick and leaves the popup open. The close
 * button only dismisses.
 */
package com.telbevik.keycustomer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbevik.keycustomer.ui.shoppingcart.entity.ActivityBean

/**
 * select receives (ssuId, activityId) and onItemClick receives an activity id; both are handed to
 * the adapter on each showPopup call.
 */
class ActivitySelectPopup(private val select: (String, String) -> Unit, private val onItemClick: (String) -> Unit) {

    fun showPopup(context: Context, data: Data) {
        val popup = PopupWindow().apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            isFocusable = true
            animationStyle = R.style.anim_cart_activity_popup
            isOutsideTouchable = false
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            // Alpha 136 of 255 dims the screen behind the list with translucent black.
            setBackgroundDrawable(ColorDrawable(Color.argb(136, 0, 0, 0)))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Turning clipping off lets the window extend past the screen bounds, so the
                // dimmed background is not cut short at the edges.
                setClippingEnabled(false)
            }
        }
        val view = LayoutInflater.from(context).inflate(R.layout.popup_cart_activity_select, null)
        val rv = view.findViewById<RecyclerView>(R.id.rv_activity)

        view.findViewById<View>(R.id.btn_close).setOnClickListener(DismissClickListener(popup))

        rv.layoutManager = LinearLayoutManager(context)
        // The row callback is wrapped so a selection always dismisses the popup, while onItemClick
        // is passed through unwrapped and does not dismiss it.
        rv.adapter = ActivityAdapter(data, { ssuId, activityId ->
            select(ssuId, activityId)
            popup.dismiss()
        }, onItemClick)

        popup.contentView = view
        popup.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    class ActivityAdapter(private val data: Data, private val select: (String, String) -> Unit, private val onItemClick: (String) -> Unit) :
        RecyclerView.Adapter<ActivityViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
            return ActivityViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_cart_activity_select, parent, false)
            ).also { holder ->
                holder.itemView.setOnClickListener { v ->
                    val pos = v.getTag(R.id.rv_item_position) as Int
                    select(data.ssuId, data.list[pos].activity_id)
                }
            }
        }

        override fun getItemCount(): Int {
            return data.list.size
        }

        override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
            val item = data.list[position]
            // Each bind rewrites this tag, which keeps the row click listener in step with the row
            // now shown.
            holder.itemView.setTag(R.id.rv_item_position, position)
            holder.itemView.findViewById<TextView>(R.id.title).apply {
                text = item.tag
            }
            holder.itemView.findViewById<TextView>(R.id.content).apply {
                text = item.desc
            }
            holder.itemView.findViewById<TextView>(R.id.action).apply {
                setOnClickListener {
                    onItemClick(item.activity_id)
                }
            }
            holder.itemView.findViewById<ImageView>(R.id.checkbox).apply {
                // This is set on every bind, so a reused holder clears a check left from an
                // earlier row.
                isSelected = item.activity_id == data.currentActivityId
            }
        }
    }

    data class Data(
        val currentActivityId: String,
        val ssuId: String,
        val list: List<ActivityBean>
    )

    private class DismissClickListener(private val popupWindow: PopupWindow) : View.OnClickListener {
        override fun onClick(v: View?) {
            popupWindow.dismiss()
        }
    }
}

/*
 * Shows a DateWheelView as the content of a full-width bottom popup and forwards its changes to
 * the listener given at construction.
 */
package com.telbevik.keycustomer

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import com.telbevik.keycustomer.ui.store.certification.license.widget.DateWheelView

/**
 * 底部弹出的日期选择（年、月、日滚轮，可选"永久"）
 */
class DatePickerPopup(activity: Activity, listener: DateWheelView.OnDateWheelViewChangeListener) : PopupWindow(activity) {

    private val wheelView = DateWheelView(activity)

    init {
        wheelView.setBackgroundColor(Color.WHITE)
        wheelView.setOnDateWheelViewChangeListener(listener)
        contentView = wheelView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A non-null background together with outside-touchable lets a tap outside dismiss the
        // popup. Focusable makes it take input, including the back key.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
    }

    /**
     * 打开时选中的日期："yyyy-MM-dd" 或"永久"
     */
    fun setSelectedDate(date: String) {
        wheelView.setSelectedDate(date)
    }
}

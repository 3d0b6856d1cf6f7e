/*
 * A three-column date picker built from WheelOptionView columns, with a cancel and a confirm
 * button above them. The year column starts at the year current when the view is built and covers
 * 50 years. Every column puts PERMANENT at index 0, so in the month and day columns index n means
 * month n or day n. Any selection change resizes the day column through refreshDays and then
 * reports selectedDateStr to the listener; both buttons report the same string.
 */
package com.telbevik.keycustomer.ui.store.certification.license.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telbevik.keycustomer.ui.store.delivery.time.widget.WheelOptionView
import java.util.Calendar

/**
 * 营业执照有效期的年、月、日三列滚轮，每列第一项为"永久"；选中串为"2025年-01月-31日"或"永久-永久-永久"
 */
class DateWheelView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    private val yearWheel = WheelOptionView(context)
    private val monthWheel = WheelOptionView(context)
    private val dayWheel = WheelOptionView(context)
    /**
     * Fixed at construction, so a view kept into a new year still starts at the old year.
     */
    private val firstYear = Calendar.getInstance().get(Calendar.YEAR)
    private var listener: OnDateWheelViewChangeListener? = null

    init {
        orientation = VERTICAL
        val buttons = LinearLayout(context)
        buttons.addView(button("取消") { listener?.onSelectCancelled(this, selectedDateStr()) },
            LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(button("确定") { listener?.onSelectConfirmed(this, selectedDateStr()) },
            LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(buttons, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val wheels = LinearLayout(context)
        for (wheel in arrayOf(yearWheel, monthWheel, dayWheel)) {
            // setOffset must run before wheelOptionViewHeight is read. The height is 36dp times (2
            // × offset + 1), which is five rows here.
            wheel.setOffset(2)
            wheels.addView(wheel, LayoutParams(0, wheel.wheelOptionViewHeight, 1f))
        }
        addView(wheels, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        yearWheel.setItems(listOf(PERMANENT) + (0 until YEARS).map { "${firstYear + it}年" })
        monthWheel.setItems(listOf(PERMANENT) + (1..12).map { "${pad(it)}月" })
        refreshDays()
        val onChange = WheelOptionView.OnItemSelectedListener { _, _, _ ->
            refreshDays()
            listener?.onSelectChanged(this, selectedDateStr())
        }
        yearWheel.setOnWheelOptionViewListener(onChange)
        monthWheel.setOnWheelOptionViewListener(onChange)
        dayWheel.setOnWheelOptionViewListener(onChange)
    }

    private fun button(text: String, click: () -> Unit) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setPadding(0, 24, 0, 24)
        setOnClickListener { click() }
    }

    /**
     * Two-digit labels: 3 gives 03, and 12 stays 12.
     */
    private fun pad(n: Int) = if (n < 10) "0$n" else n.toString()

    /**
     * 日列随所选年月的天数变化；年或月为"永久"时按 31 天
     */
    private fun refreshDays() {
        // Calendar months count from 0, hence the minus 1. For example, year index 1 and month
        // index 2 give February of firstYear and its real length of 28 or 29 days.
        val days = if (yearWheel.selectedIndex == 0 || monthWheel.selectedIndex == 0) 31 else
            Calendar.getInstance().apply {
                clear()
                set(firstYear + yearWheel.selectedIndex - 1, monthWheel.selectedIndex - 1, 1)
            }.getActualMaximum(Calendar.DAY_OF_MONTH)
        // The old index is read before setItems, which may clamp it. minOf then keeps the same day
        // or the last valid one; for example, day 31 in a 30-day month lands on day 30.
        val selected = dayWheel.selectedIndex
        dayWheel.setItems(listOf(PERMANENT) + (1..days).map { "${pad(it)}日" })
        dayWheel.scrollToItem(minOf(selected, days))
    }

    fun setOnDateWheelViewChangeListener(listener: OnDateWheelViewChangeListener) {
        this.listener = listener
    }

    /**
     * 选中 "yyyy-MM-dd" 的日期或"永久"；认不出的串保持当前选择
     */
    fun setSelectedDate(date: String) {
        if (date == PERMANENT) {
            yearWheel.scrollToItem(0)
            monthWheel.scrollToItem(0)
            refreshDays()
            dayWheel.scrollToItem(0)
            return
        }
        // Only bare-digit parts pass toIntOrNull, so the labeled string that selectedDateStr
        // builds is ignored. The year must fall inside the wheel's range and the month inside
        // 1..12.
        val parts = date.split("-")
        if (parts.size != 3) return
        val year = parts[0].toIntOrNull() ?: return
        val month = parts[1].toIntOrNull() ?: return
        val day = parts[2].toIntOrNull() ?: return
        if (year - firstYear !in 0 until YEARS || month !in 1..12) return
        // Year y sits at index y − firstYear + 1 because of the PERMANENT row. refreshDays runs
        // after the year and month are set, so the day column has the right length. A day beyond
        // that length is dropped by scrollToItem's range check. No listener is notified, because
        // scrollToItem never notifies.
        yearWheel.scrollToItem(year - firstYear + 1)
        monthWheel.scrollToItem(month)
        refreshDays()
        dayWheel.scrollToItem(day)
    }

    fun selectedDateStr(): String =
        "${yearWheel.selectedItem}-${monthWheel.selectedItem}-${dayWheel.selectedItem}"

    interface OnDateWheelViewChangeListener {
        fun onSelectChanged(view: View, selectDateStr: String)
        fun onSelectCancelled(view: View, selectDateStr: String)
        fun onSelectConfirmed(view: View, selectDateStr: String)
    }

    companion object {
        const val PERMANENT = "永久"
        private const val YEARS = 50
    }
}

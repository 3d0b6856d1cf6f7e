/*
 * Shows a sliding panel with two wheels for picking a delivery window: the first wheel lists
 * morning or afternoon start times, the second lists end times that begin one hour after the
 * chosen start. show() loads one period's lists, scrolls both wheels to the given indices and
 * slides the panel up after layout; the buttons slide it down and report to a
 * TimeWheelChangeListener. Each period keeps a start index, an end index within the current end
 * list, and their sum, which lets the same end time survive a change of start.
 * updateSelectedText() turns the indices into a "start-end" string and reports each change.
 */
package com.telbevik.keycustomer.ui.store.delivery.time.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telbevik.keycustomer.R

/**
 * All indices refer to the companion lists. The end index is relative to the end list chosen by
 * the start index, so the pair reported by onTimeSelected can be passed back to show().
 */
@Suppress("PrivatePropertyName")
class TimeWheelView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Index into amStartTimes; it also picks the end list in amOptionsByStart.
     */
    private var amStartIndex: Int = 1
    private var amEndIndex: Int = 3
    // index of the end time counted from the first entry of the start list
    private var amEndAbsolute: Int = amStartIndex + amEndIndex

    private var amEndOptions: List<String> = amOptionsByStart[amStartIndex - 1]
    private var amStartTime = amStartTimes[amStartIndex]
    private var amEndTime = amEndOptions[amEndIndex]

    private var pmStartIndex: Int = 1
    private var pmEndIndex: Int = 2

    /**
     * Same sum as amEndAbsolute for the afternoon lists: start 1 and end 2 give 3, which is 15:30
     * in pmOptions14 and also in pmOptions1430 at index 2.
     */
    private var pmEndAbsolute: Int = pmStartIndex + pmEndIndex

    private var pmEndOptions: List<String> = pmOptionsByStart[pmStartIndex - 1]
    private var pmStartTime = pmStartTimes[pmStartIndex]
    private var pmEndTime = pmEndOptions[pmEndIndex]

    private var cancelable: Boolean = false
    /**
     * Picks which set of indices every wheel callback and updateSelectedText reads; only show()
     * and setSelectedAm() change it.
     */
    private var selectedAm: Boolean = true
    /**
     * Tracks which start list wheel 01 holds, so show() calls setItems only when the period
     * switches; true matches what initViews loads, since selectedAm starts true.
     */
    private var amStartListShown: Boolean = true
    /**
     * Last range built by updateSelectedText, in a form such as "7:30-10:00"; both the cancel and
     * the OK callbacks receive it.
     */
    private var selectedRange: String = amStartTime + "-" + amEndTime

    /**
     * Null until setOnTimeWheelChangeListener is called; every report goes through ?., so it is
     * dropped while null.
     */
    private var listener: TimeWheelChangeListener? = null

    init {
        // Inflating into this must come before initViews, because every findViewById there looks
        // up children of this layout.
        LayoutInflater.from(context).inflate(R.layout.time_wheel_component, this)
        initViews()
    }

    /**
     * Reverse of the slide in show(): moves the container's y from the raised position back to
     * clSelectedTime's height over 200 ms, then hides the widget. The end listener is added after
     * start(), which still works because the end callback comes on a later frame.
     */
    private fun animateHide() {
        val initialValue: Int = findViewById<ConstraintLayout>(R.id.clSelectedTime).height - (findViewById<WheelOptionView>(R.id.wheelOptionView01).wheelOptionViewHeight + findViewById<ConstraintLayout>(R.id.clSelectedBtnContainer).height)
        val endValue = findViewById<ConstraintLayout>(R.id.clSelectedTime).height
        val animator = createYAnimator(findViewById<ConstraintLayout>(R.id.clSelectedTimeContainer), initialValue, endValue).apply { duration = 200 }
        animator.apply {
            start()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // Neither the listener nor ValueAnimator has a visibility property, so this
                    // sets the TimeWheelView's own visibility and the whole widget becomes GONE.
                    visibility = GONE
                }
            })
        }
    }

    /**
     * Opens the panel for one period with start indexing the period's start list and end indexing
     * the end list for that start. For example, show(true, 1, 3) picks 7:30 and amOptions830[3],
     * giving "7:30-10:00". Both wheels are filled and scrolled before updateSelectedText reports
     * the range through onTimeChanged.
     */
    fun show(am: Boolean, start: Int, end: Int) {
        visibility = VISIBLE
        selectedAm = am
        if (am) {
            // Wheel 01 is refilled only when it still holds the other period's start list.
            if (!amStartListShown) {
                findViewById<WheelOptionView>(R.id.wheelOptionView01).setItems(amStartTimes)
                amStartListShown = true
            }
            amStartIndex = start
            amEndIndex = end
            amEndAbsolute = start + end
            amEndOptions = amOptionsByStart[start]

            findViewById<WheelOptionView>(R.id.wheelOptionView02).setItems(amOptionsByStart[amStartIndex])
            findViewById<WheelOptionView>(R.id.wheelOptionView01).scrollToItem(amStartIndex)
            findViewById<WheelOptionView>(R.id.wheelOptionView02).scrollToItem(amEndIndex)
        } else {
            if (amStartListShown) {
                findViewById<WheelOptionView>(R.id.wheelOptionView01).setItems(pmStartTimes)
                amStartListShown = false
            }
            pmStartIndex = start
            pmEndIndex = end
            pmEndAbsolute = start + end
            pmEndOptions = pmOptionsByStart[start]

            findViewById<WheelOptionView>(R.id.wheelOptionView02).setItems(pmOptionsByStart[pmStartIndex])
            findViewById<WheelOptionView>(R.id.wheelOptionView01).scrollToItem(pmStartIndex)
            findViewById<WheelOptionView>(R.id.wheelOptionView02).scrollToItem(pmEndIndex)
        }
        updateSelectedText()
        // post defers the slide until after layout, when the heights read below are set; before
        // the first layout they are still 0.
        post{
            findViewById<ConstraintLayout>(R.id.clSelectedTimeContainer).let {
                val initialValue: Int = findViewById<ConstraintLayout>(R.id.clSelectedTime).height
                // y starts at clSelectedTime's height and ends lower by the wheel height plus the
                // button row height, so the container rises by exactly those two heights.
                val endValue = findViewById<ConstraintLayout>(R.id.clSelectedTime).height - (findViewById<WheelOptionView>(R.id.wheelOptionView01).wheelOptionViewHeight + findViewById<ConstraintLayout>(R.id.clSelectedBtnContainer).height)
                val animator = createYAnimator(it, initialValue, endValue).apply { duration = 200 }
                animator.start()
            }
        }
    }

    /**
     * Runs after the start wheel moves: loads the end list for the new start and picks the index
     * that keeps the same end time. Example: start 1 with end 3 (10:00) gives absolute 4; moving
     * start to 2 loads amOptions9 and sets end 4 - 2 = 2, still 10:00.
     */
    private fun refreshAmEnd() {
        amEndOptions = amOptionsByStart[amStartIndex]
        findViewById<WheelOptionView>(R.id.wheelOptionView02).setItems(amOptionsByStart[amStartIndex])
        // The end index kept from the absolute index can point past the new, shorter list. It is
        // pulled back to the last entry, and the absolute index is rebuilt from it before that
        // index is read.
        if (amEndAbsolute - amStartIndex >= amOptionsByStart[amStartIndex].size) {
            amEndIndex = amOptionsByStart[amStartIndex].size - 1
            amEndAbsolute = amStartIndex + amEndIndex
        }
        // keep the same end time when the start time changes
        amEndIndex = amEndAbsolute - amStartIndex
        // A new start past the old end makes the difference negative, and then the first end, one
        // hour after the new start, is taken. Example: absolute 1 (8:30) with start moved to 3
        // gives -2, so 0, which is 9:30.
        if (amEndIndex < 0) amEndIndex = 0
        findViewById<WheelOptionView>(R.id.wheelOptionView02).scrollToItem(amEndIndex)
        // Rebuilt because amEndIndex may have been clamped above; the next start change reads this
        // sum.
        amEndAbsolute = amStartIndex + amEndIndex
        updateSelectedText()
    }

    /**
     * Same steps as refreshAmEnd on the afternoon lists. Example: start 0 with end 12 (20:00)
     * gives absolute 12; moving start to 4 loads pmOptions16 of size 9, and 12 - 4 = 8 is 20:00
     * again.
     */
    private fun refreshPmEnd() {
        pmEndOptions = pmOptionsByStart[pmStartIndex]
        findViewById<WheelOptionView>(R.id.wheelOptionView02).setItems(pmOptionsByStart[pmStartIndex])
        if (pmEndAbsolute - pmStartIndex >= pmOptionsByStart[pmStartIndex].size) {
            pmEndIndex = pmOptionsByStart[pmStartIndex].size - 1
            pmEndAbsolute = pmStartIndex + pmEndIndex
        }
        pmEndIndex = pmEndAbsolute - pmStartIndex
        if (pmEndIndex < 0) pmEndIndex = 0
        findViewById<WheelOptionView>(R.id.wheelOptionView02).scrollToItem(pmEndIndex)
        pmEndAbsolute = pmStartIndex + pmEndIndex
        updateSelectedText()
    }

    /**
     * Called once from the constructor to wire both wheels and the three click targets; listener
     * is still null then, so nothing is reported during setup.
     */
    private fun initViews() {
        // The borderless ripple attribute is read from the theme only on API 21 and above; on
        // older versions the two buttons keep their layout backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val attrs = intArrayOf(android.R.attr.selectableItemBackgroundBorderless)
            val typedArray = context.theme.obtainStyledAttributes(attrs)

            findViewById<TextView>(R.id.tvSelectedCancel).background = typedArray.getDrawable(0)
            findViewById<TextView>(R.id.tvSelectedOk).background = typedArray.getDrawable(0)
        }

        findViewById<WheelOptionView>(R.id.wheelOptionView01)
                .apply {
                    setOffset(2)
                    setItems(if (selectedAm) amStartTimes else pmEndOptions)
                }
                .setOnWheelOptionViewListener(object : WheelOptionView.OnItemSelectedListener {
                    override fun onItemSelected(picker: View, index: Int, name: String) {
                        if (isSelectedAm()) {
                            // Repeated callbacks for the same index are ignored, so the end wheel
                            // is refilled and rescrolled only on a real change of start.
                            if (amStartIndex != index) {
                                amStartIndex = index
                                refreshAmEnd()
                            }
                        } else {
                            if (pmStartIndex != index) {
                                pmStartIndex = index
                                refreshPmEnd()
                            }
                        }
                    }
                })

        findViewById<WheelOptionView>(R.id.wheelOptionView02)
                .apply {
                    setOffset(2)
                    setItems(if (selectedAm) amEndOptions else pmEndOptions)
                }
                .setOnWheelOptionViewListener(object : WheelOptionView.OnItemSelectedListener {
                    override fun onItemSelected(picker: View, index: Int, name: String) {
                        if (isSelectedAm()) {
                            // Clamped to the last entry, so updateSelectedText can read
                            // amEndOptions[amEndIndex] even if the wheel reports an index past the
                            // current list.
                            amEndIndex = if (index >= amEndOptions.size) amEndOptions.size - 1 else index
                            // Kept in step so that the chosen end time survives the next start
                            // change.
                            amEndAbsolute = amStartIndex + amEndIndex
                        } else {
                            pmEndIndex = if (index >= pmEndOptions.size) pmEndOptions.size - 1 else index
                            pmEndAbsolute = pmStartIndex + pmEndIndex
                        }
                        updateSelectedText()
                    }
                })

        // The close area hides the panel only after setCancelable(true), but the listener hears of
        // every click, together with that flag.
        findViewById<ConstraintLayout>(R.id.clSelectedTimeCancel).setOnClickListener {
            if (cancelable) animateHide()
            listener?.onCloseClicked(this, cancelable)
        }
        findViewById<TextView>(R.id.tvSelectedCancel).setOnClickListener {
            animateHide()
            // selectedRange here is the range as last changed on the wheels, not necessarily the
            // one show() opened with.
            listener?.onSelectionCancelled(this, selectedRange)
        }
        findViewById<TextView>(R.id.tvSelectedOk).setOnClickListener {
            // Recomputed before reporting so the range matches the indices sent; this also fires
            // one more onTimeChanged.
            updateSelectedText()
            animateHide()
            // The reported endIndex counts within the end list for startIndex, matching show()'s
            // end parameter.
            if (isSelectedAm()) listener?.onTimeSelected(this, selectedRange,
                    isSelectedAm(), amStartIndex, amEndIndex)
            else listener?.onTimeSelected(this, selectedRange,
                    isSelectedAm(), pmStartIndex, pmEndIndex)
        }
    }

    fun isSelectedAm(): Boolean {
        return selectedAm
    }

    /**
     * Turns the current period's indices into "start-end", e.g. afternoon start 2 with end 1 gives
     * "14:00-15:30". It reads amEndOptions or pmEndOptions as stored, so show() or the refresh
     * methods must have set them for the current start, and both indices must be within range.
     */
    private fun updateSelectedText() {
        if (selectedAm) {
            amStartTime = amStartTimes[amStartIndex]
            amEndTime = amEndOptions[amEndIndex]
            selectedRange = amStartTime + "-" + amEndTime
        } else {
            pmStartTime = pmStartTimes[pmStartIndex]
            pmEndTime = pmEndOptions[pmEndIndex]
            selectedRange = pmStartTime + "-" + pmEndTime
        }
        listener?.onTimeChanged(this, selectedRange)
    }

    /**
     * Read only by the close area's click handler.
     */
    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setOnTimeWheelChangeListener(listener: TimeWheelChangeListener) {
        this.listener = listener
    }

    /**
     * Only the flag changes; the wheels keep their lists until show() refills them, and later
     * callbacks read the other period's indices.
     */
    fun setSelectedAm(selectedAm: Boolean) {
        this.selectedAm = selectedAm
    }


    /**
     * onTimeChanged fires on each range update, onTimeSelected after OK with isSelectedAm() as its
     * third argument, and onCloseClicked and onSelectionCancelled come from the close area and the
     * cancel button.
     */
    interface TimeWheelChangeListener {
        fun onTimeSelected(converter: View, selectedRange: String, onSale: Boolean, startIndex: Int, endIndex: Int)
        fun onCloseClicked(converter: View, cancelable: Boolean)
        fun onTimeChanged(converter: View, timeRange: String)
        fun onSelectionCancelled(converter: View, timeRange: String)
    }

    companion object {

        /**
         * Declared var, so it can be replaced; amOptionsByStart must then keep one end list per
         * entry here, with list i starting one hour after start i.
         */
        var amStartTimes: List<String> = listOf("7:00", "7:30", "8:00", "8:30", "9:00", "9:30", "10:00")

        private val amOptions8 = listOf("8:00", "8:30", "9:00", "9:30", "10:00", "10:30", "11:00")
        private val amOptions830 = listOf("8:30", "9:00", "9:30", "10:00", "10:30", "11:00")
        private val amOptions9 = listOf("9:00", "9:30", "10:00", "10:30", "11:00")
        private val amOptions930 = listOf("9:30", "10:00", "10:30", "11:00")
        private val amOptions10 = listOf("10:00", "10:30", "11:00")
        private val amOptions1030 = listOf("10:30", "11:00")
        private val amOptions11 = listOf("11:00")

        /**
         * Each list is the tail of amOptions8 starting at its own position, which is why start
         * index plus end index is a stable index into amOptions8.
         */
        var amOptionsByStart: List<List<String>> = listOf(amOptions8, amOptions830, amOptions9, amOptions930, amOptions10, amOptions1030, amOptions11)

        /**
         * Thirteen start times, one for each end list in pmOptionsByStart.
         */
        var pmStartTimes: List<String> = listOf("13:00", "13:30", "14:00", "14:30", "15:00", "15:30", "16:00", "16:30", "17:00", "17:30", "18:00", "18:30", "19:00")

        private val pmOptions14 = listOf("14:00", "14:30", "15:00", "15:30", "16:00", "16:30", "17:00", "17:30", "18:00", "18:30", "19:00", "19:30", "20:00")
        private val pmOptions1430 = listOf("14:30", "15:00", "15:30", "16:00", "16:30", "17:00", "17:30", "18:00", "18:30", "19:00", "19:30", "20:00")
        private val pmOptions15 = listOf("15:00", "15:30", "16:00", "16:30", "17:00", "17:30", "18:00", "18:30", "19:00", "19:30", "20:00")
        private val pmOptions1530 = listOf("15:30", "16:00", "16:30", "17:00", "17:30", "18:00", "18:30", "19:00", "19:30", "20:00")
        private val pmOptions16 = listOf("16:00", "16:30", "17:00", "17:30", "18:00", "18:30", "19:00", "19:30", "20:00")
        private val pmOptions1630 = listOf("16:30", "17:00", "17:30", "18:00", "18:30", "19:00", "19:30", "20:00")
        private val pmOptions17 = listOf("17:00", "17:30", "18:00", "18:30", "19:00", "19:30", "20:00")
        private val pmOptions1730 = listOf("17:30", "18:00", "18:30", "19:00", "19:30", "20:00")
        private val pmOptions18 = listOf("18:00", "18:30", "19:00", "19:30", "20:00")
        private val pmOptions1830 = listOf("18:30", "19:00", "19:30", "20:00")
        private val pmOptions19 = listOf("19:00", "19:30", "20:00")
        private val pmOptions1930 = listOf("19:30", "20:00")
        private val pmOptions20 = listOf("20:00")

        /**
         * Each list is the tail of pmOptions14 starting at its own position, so its size is 13
         * minus that position.
         */
        var pmOptionsByStart: List<List<String>> = listOf(pmOptions14, pmOptions1430, pmOptions15, pmOptions1530, pmOptions16, pmOptions1630, pmOptions17, pmOptions1730, pmOptions18, pmOptions1830, pmOptions19, pmOptions1930, pmOptions20)

        /**
         * Returns an unstarted animator that writes whole pixel values to view.y, the position
         * within its parent; callers set the duration and start it.
         */
        private fun createYAnimator(view: View, initialValue: Int, endValue: Int): ValueAnimator {
            return ValueAnimator.ofInt(initialValue, endValue).apply {
                addUpdateListener { animation ->
                    val value: Int = animation.animatedValue as Int
                    view.y = value.toFloat()
                }
            }
        }
    }
}

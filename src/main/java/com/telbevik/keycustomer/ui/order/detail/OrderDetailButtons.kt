/*
 * Renders an order's action buttons in a bar of four TextViews, with overflow moved into a "more"
 * popup. onFinishInflate inflates the four views, and bindButtons fills them from a
 * ButtonComponents list, storing each item as a view tag. One shared click handler reads that tag
 * and either forwards the click with orderPosition to onButtonClickListener or, for the synthetic
 * "more" item, opens a popup whose entries are bound the same way. bindButtons needs
 * onFinishInflate to have run first, because buttonViews is lateinit.
 */
package com.telbevik.keycustomer.ui.order.detail

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telbevik.keycustomer.DensityUtils2
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.domain.MyOrderItem

/**
 * 订单详情页面下边按钮
 */
class OrderDetailButtons : ConstraintLayout {

    /**
     * Returned to the listener so the caller can tell which order a click belongs to.
     */
    private var orderPosition=0
    private var buttonContainer: View? = null
    /**
     * Always the four views from merge_order_button_list, in layout order.
     */
    lateinit var buttonViews: Array<TextView>
    var onButtonClickListener: ButtonClickListener? = null

    // The "more" button opens the collapsed buttons in a popup, the others go to the listener
    private val clickHandler = View.OnClickListener { view ->
        val data = view.getTag(R.id.tag_button_components) as MyOrderItem.ButtonComponents
        if (data.id == "more") {
            @Suppress("UNCHECKED_CAST")
            showMoreMenu(view, view.getTag(R.id.tag_popup_data) as List<MyOrderItem.ButtonComponents>)
        } else {
            // Clicks are dropped silently when no listener is set.
            onButtonClickListener?.onButtonClick(view, data, orderPosition)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    fun setOrderPosition(orderPosition: Int) {
        this.orderPosition = orderPosition
    }

    /**
     * Colors come from the data; for the "more" item they are whatever a default ButtonComponents
     * holds.
     */
    private fun styleButton(
        button: TextView,
        buttonComponents: MyOrderItem.ButtonComponents
    ) {
        // Set the text color for the button
        button.setTextColor(buttonComponents.fontColor)

        // Create a new drawable
        val drawable = GradientDrawable()

        // Set the background color
        drawable.setColor(buttonComponents.bgColor)

        // Set the corner radius
        drawable.cornerRadius = DensityUtils2.dpToPx(context, 16f).toFloat()

        // Set the border width and color
        drawable.setStroke(DensityUtils2.dp(2f), buttonComponents.borderColor)

        // Set the drawable as the button's background
        button.background = drawable
    }

    /**
     * Popup entries go through here too, so choosing one reaches the listener via clickHandler.
     */
    private fun bindButton(button: TextView, data: MyOrderItem.ButtonComponents) {
        button.visibility = VISIBLE
        button.text = data.text
        button.setTag(R.id.tag_button_components, data)
        button.setOnClickListener(clickHandler)

    }

    fun bindButtons(buttons: List<MyOrderItem.ButtonComponents>, reverse: Boolean) {
        // An empty list hides the whole bar rather than leaving four blank slots.
        if (buttons.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        for (i in buttonViews.indices) {
            // Example: reverse false with two buttons maps item 0 to view 3 and item 1 to view 2,
            // filling from the right; reverse true fills from view 0 leftward-first.
            val index = if (reverse) i else buttonViews.size - 1 - i
            val button = buttonViews[index]
            if (i < buttons.size) {
                var data: MyOrderItem.ButtonComponents
                // Example: six buttons bind items 0 to 2 to the first three slots; the fourth slot
                // becomes "更多" holding items 3 to 5. With exactly four buttons all of them show
                // directly.
                if (i == buttonViews.size - 1 && buttons.size > buttonViews.size) {
                    // Collapse the remaining buttons into a "more" button
                    data = MyOrderItem.ButtonComponents()
                    data.id = "more"
                    data.text = "更多"
                    button.setTag(
                        R.id.tag_popup_data,
                        buttons.subList(i, buttons.size)
                    )
                } else {
                    data = buttons[i]
                }
                bindButton(button, data)
                styleButton(button, data)
            } else {
                // INVISIBLE rather than GONE keeps each slot's space, so the layout of the used
                // slots does not shift.
                button.visibility = INVISIBLE
                button.setOnClickListener(null)
            }
        }
    }

    /**
     * Each entry is sized like the first bar button. The negative y offset lifts the popup above
     * the anchor by (n + 1) button heights plus 8dp; for three entries 40px tall that is -(160px +
     * 8dp).
     */
    private fun showMoreMenu(moreButton: View, buttons: List<MyOrderItem.ButtonComponents>) {
        val context = moreButton.context
        val moreMenu = LinearLayout(context)
        moreMenu.orientation = LinearLayout.VERTICAL
        moreMenu.setBackgroundResource(R.drawable.shape_menu_background)
        moreMenu.dividerDrawable = DensityUtils2.getDrawable(R.drawable.shape_line)
        moreMenu.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // Add each button to the more menu
        for (button in buttons) {
            val buttonView = TextView(context)
            buttonView.text = button.text
            bindButton(buttonView, button)
            buttonView.setTextColor(context.resources.getColor(R.color.color_666666))
            buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils2.sp(14f))
            buttonView.gravity = Gravity.CENTER
            val layoutParams = LinearLayout.LayoutParams(
                buttonViews[0].width, buttonViews[0].height
            )
            moreMenu.addView(buttonView, layoutParams)
        }

        // Create the PopupWindow
        val popupWindow = PopupWindow(
            moreMenu,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT, true
        )

        // Show the PopupWindow above the "More" button
        popupWindow.showAsDropDown(
            moreButton,
            0,
            -(buttonViews[0].height * (buttons.size + 1) + DensityUtils2.dpToPx(context, 8f))
        )
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflated with attachToRoot false so its layout params from the XML root can be adjusted
        // before adding.
        val buttonContainer =
            LayoutInflater.from(this.context).inflate(R.layout.merge_order_button_list, this, false)
        val buttonViews = arrayOf<TextView>(
            buttonContainer.findViewById<TextView>(R.id.button1),
            buttonContainer.findViewById<TextView>(R.id.button2),
            buttonContainer.findViewById<TextView>(R.id.button3),
            buttonContainer.findViewById<TextView>(R.id.button4)
        )
        this.buttonViews = buttonViews
        // The container is constrained to top and bottom so it is vertically centred in this
        // layout.
        val container = buttonContainer.layoutParams as ConstraintLayout.LayoutParams
        container.topToTop = com.karumi.dexter.R.id.top
        container.bottomToBottom = com.karumi.dexter.R.id.bottom
        this.addView(buttonContainer, container)
        this.buttonContainer = buttonContainer
    }


    /**
     * Implemented by the host screen to act on a chosen button for the order at orderPosition.
     */
    interface ButtonClickListener {
        fun onButtonClick(
            button: View,
            buttonComponents: MyOrderItem.ButtonComponents,
            orderPosition: Int
        )
    }
}

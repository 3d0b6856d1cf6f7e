/*
 * Builds one order-detail card as a FrameLayout: the constructor inflates the layout, then fills
 * the status header, goods list, amount section, order info block and bottom buttons from a single
 * OrderDetail. Each bind step returns early when orderDetail is null and leaves the inflated
 * layout untouched; the buttons are still bound, with an empty list. Unpaid and to-be-confirmed
 * orders get live countdown text from StyleStringGroupImpl2 groups whose LiveData is observed on
 * the fragment's view lifecycle. Those groups are kept in styleStringGroups so stopCountDowns can
 * halt them on rebind, child removal or detach. A finished countdown makes the fragment reload the
 * order; clicks go to the fragment or to services from ServiceLocator.
 */
package com.telbevik.keycustomer

import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telbevik.android.cms.bean.HomeNotificationBean
import com.telbevik.android.cms.bean.NotificationNewBean
import com.telbevik.keycustomer.domain.OrderDetail
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder
import com.telbevik.keycustomer.router.phone.IKeyCustomerPhone
import com.telbevik.keycustomer.ui.order.detail.OrderDetailButtons
import kotlin.Pair

/**
 * position is handed to the buttons so the fragment, as click listener, can tell which card was
 * tapped; subOrderIndex only decides whether the sub-order tag may show.
 */
class OrderDetailItemView(val position: Int, val orderDetail: OrderDetail?, private val subOrderIndex: Int, val fragment: OrderDetailFragment, context: Context) : FrameLayout(context) {
    /**
     * Holds every countdown group started by bindOrderStatus so stopCountDowns can stop them and
     * detach their observers; it is cleared on each status bind.
     */
    private val styleStringGroups = ArrayList<StyleStringGroup2>()
    /**
     * Only assigned inside bindGoodsList after the null check, so it stays uninitialized when
     * orderDetail is null and must not be read in that case.
     */
    private lateinit var orderDetailGoodsAdapter: OrderDetailAdapter

    /**
     * The layout must be inflated before any bind step, because every step looks its views up with
     * findViewById on this view.
     */
    init {
        View.inflate(context, R.layout.order_detail_item_view, this)
        bindOrderStatus()
        bindGoodsList()
        bindAmountInfo()
        bindOrderInfo()
        // Runs even when orderDetail is null; the buttons then get an empty list.
        setupButtons(position)
    }

    /**
     * The fragment receives button clicks together with the card position set here.
     */
    private fun setupButtons(position: Int) {
        findViewById<OrderDetailButtons>(R.id.bottomButtons).apply {
            bindButtons(orderDetail?.components?.button ?: emptyList(), false)
            setOrderPosition(position)
            onButtonClickListener = fragment
        }
        // The divider follows whatever visibility bindButtons left on the button bar, so the line
        // is shown only above a visible bar.
        if (findViewById<OrderDetailButtons>(R.id.bottomButtons).visibility == View.VISIBLE) {
            findViewById<View>(R.id.bottomLine).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.bottomLine).visibility = View.GONE
        }
    }

    /**
     * Builds a fresh adapter on every call and fills it with goods_info, so calling this again
     * replaces the list instead of appending to it.
     */
    fun bindGoodsList() {
        if (orderDetail == null) return
        findViewById<RecyclerView>(R.id.rv).apply {
            // Nested scrolling is turned off so the inner list does not handle scroll gestures on
            // its own inside the page.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            orderDetailGoodsAdapter = OrderDetailAdapter()
            adapter = orderDetailGoodsAdapter
        }
        orderDetailGoodsAdapter.populate(orderDetail?.goods_info)
    }

    /**
     * Fills the order number with a copy action, the delivery channel, the delivery time row and
     * the customer-service call action.
     */
    fun bindOrderInfo() {
        if (orderDetail == null) return

        findViewById<TextView>(R.id.tvOrderNumNum).text = orderDetail?.order_id

        // Needs the fragment to be attached when tapped, since its context is force-unwrapped to
        // reach the clipboard.
        findViewById<TextView>(R.id.tvCopyOrderNum).setOnClickListener {
            (fragment.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text = orderDetail?.order_id
            DialogHelper.showToastText("复制成功")
        }

        // The delivery row shows only for a non-empty channel; both null and empty hide it.
        if (orderDetail?.tracking_info?.delivery_channel?.isNotEmpty() == true) {
            findViewById<LinearLayout>(R.id.llDelivery).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDelivery).text = orderDetail?.tracking_info?.delivery_channel
        } else {
            findViewById<LinearLayout>(R.id.llDelivery).visibility = View.GONE
        }

        val time: String?
        val timeLabel: String
        // An actual receive time wins over the expected one. For example, receive_time "" with
        // expected_delivery_time "18:00" shows the expected-arrival label with "18:00"; if both
        // are empty the whole row is hidden.
        if (orderDetail?.receive_info?.receive_time.isNullOrEmpty()) {
            timeLabel = "预计送达"
            time = orderDetail?.receive_info?.expected_delivery_time
        } else {
            timeLabel = "送达时间"
            time = orderDetail?.receive_info?.receive_time
        }
        if (time?.isNotEmpty() == true) {
            findViewById<RelativeLayout>(R.id.llReceive).visibility = View.VISIBLE
            findViewById<TextView>(R.id.labelReceiveTime).text = timeLabel
            findViewById<TextView>(R.id.tvReceiveTime).text = time
        } else {
            findViewById<RelativeLayout>(R.id.llReceive).visibility = View.GONE
        }


        // The service is looked up on each tap and dials UrlMap.phoneCustomServiceUrl from the
        // fragment's activity, which must be attached at that moment.
        findViewById<LinearLayout>(R.id.llCallService).setOnClickListener {
            val iKeyCustomerPhone = ServiceLocator.getService(IKeyCustomerPhone::class.java) as IKeyCustomerPhone
            iKeyCustomerPhone.tel(fragment.activity!!, UrlMap.phoneCustomServiceUrl)
        }
    }

    /**
     * Sets the sub-order tag, the status title and icon, any countdown line and the
     * latest-tracking row.
     */
    fun bindOrderStatus() {
        if (orderDetail == null) return

        val tvSuborderTag = findViewById<TextView>(R.id.tvSuborderTag)
        val indexName = orderDetail?.indexName
        // The tag appears only when subOrderIndex is above 1 and indexName is non-empty, so an
        // index of 0 or 1 always hides it.
        if (subOrderIndex > 1 && indexName?.isNotEmpty() == true) {
            tvSuborderTag.text = indexName
            tvSuborderTag.visibility = View.VISIBLE
        } else {
            tvSuborderTag.visibility = View.GONE
        }

        // Old countdowns are stopped and forgotten before new ones are made, so a rebind never
        // leaves an earlier timer still writing into the same TextView.
        stopCountDowns()
        styleStringGroups.clear()
        findViewById<TextView>(R.id.title).text = orderDetail?.order_status_name

        // pay_end_time is read as a number of seconds left, not as a point in time.
        if ("unpaid" == orderDetail?.view_order_status) {
            findViewById<TextView>(R.id.tvCancelTime).visibility = View.VISIBLE
            val payEndTime = orderDetail?.pay_end_time
            if (payEndTime?.isNotEmpty() == true) {
                val colorParams: MutableMap<String, HomeNotificationBean.Style> = HashMap()
                val textSizeParams: MutableMap<String, String> = HashMap()
                val notificationBean = NotificationNewBean()
                val currentTimeSecond = System.currentTimeMillis() / 1000
                // The end time is absolute seconds: with a current time of 5000 s and pay_end_time
                // "900", endTime becomes "5900". A non-numeric pay_end_time makes toInt throw
                // NumberFormatException.
                notificationBean.details = mapOf(Pair("endTime", (currentTimeSecond + payEndTime.toInt()).toString()))
                notificationBean.details.putAll(textSizeParams)
                notificationBean.style = HomeNotificationBean.StyleParent()
                val style = HomeNotificationBean.Style()
                style.color = "#F03100"
                style.type = 4
                style.bold = 1
                style.countDownType = 3
                notificationBean.style.title = mapOf(Pair("endTime", style))
                notificationBean.style.title.putAll(colorParams)
                notificationBean.tem = HomeNotificationBean.Tem()
                // The endTime placeholder in the template is replaced by the running countdown
                // produced by the group.
                notificationBean.tem.title = "{{endTime}} 后自动取消"
                val group = StyleStringGroupImpl2.create(
                    context, notificationBean.details,
                    notificationBean.style.title,
                    notificationBean.tem.title,
                    currentTimeSecond
                )
                // The observer is tied to the fragment's view lifecycle, so updates stop once that
                // view is destroyed even if stopCountDowns is not called.
                group.liveData().observe(fragment.viewLifecycleOwner) { spannableStringBuilder: CharSequence? ->
                    if (spannableStringBuilder == null) return@observe

                    // The group sends the COUNT_DOWN_END string when time runs out; that value is
                    // never shown and instead makes the fragment reload the order detail.
                    if ("COUNT_DOWN_END" == spannableStringBuilder.toString()) {
                        fragment.loadOrderDetail()
                    } else {
                        findViewById<TextView>(R.id.tvCancelTime).text = spannableStringBuilder
                    }
                }
                // This is called only after the observer is attached, and the group is then
                // recorded so later stop calls reach it.
                group.part(SpannableStringBuilder())
                styleStringGroups.add(group)
            }
        } else {
            findViewById<TextView>(R.id.tvCancelTime).visibility = View.GONE
        }

        // Orders placed on the customer's behalf show a confirm countdown, or a plain confirm
        // prompt when no time is left.
        if ("tobeconfirm" == orderDetail?.view_order_status) {
            findViewById<TextView>(R.id.tvTobeconfirm).visibility = View.VISIBLE
            // The remaining time is the first non-empty value of pay_end_time, confirm_end_time
            // and proxy_order_countdown, or an empty string when all three are null or empty.
            val countdownTime =run {
                val payEndTime = orderDetail?.pay_end_time
                if (payEndTime != null && payEndTime.isNotEmpty()) {
                    payEndTime
                } else {
                    val confirmTime = orderDetail?.confirm_end_time
                    if (confirmTime != null && confirmTime.isNotEmpty()) {
                        confirmTime
                    } else {
                        val proxyTime = orderDetail?.proxy_order_countdown
                        if (proxyTime != null && proxyTime.isNotEmpty()) {
                            proxyTime
                        } else {
                            ""
                        }
                    }
                }
            }
            // Both an empty value and "0" skip the countdown and fall through to the static
            // prompt; as above, a non-numeric value would throw from toInt.
            if (countdownTime.isNotEmpty() && countdownTime.toInt() != 0) {
                val colorParams: MutableMap<String, HomeNotificationBean.Style> = HashMap()
                val textSizeParams: MutableMap<String, String> = HashMap()
                val notificationBean = NotificationNewBean()
                val currentTimeSecond = System.currentTimeMillis() / 1000
                notificationBean.details = mapOf(Pair("endTime", (currentTimeSecond + countdownTime.toInt()).toString()))
                notificationBean.details.putAll(textSizeParams)
                notificationBean.style = HomeNotificationBean.StyleParent()
                val style = HomeNotificationBean.Style()
                style.color = "#F03100"
                style.type = 4
                style.bold = 1
                style.countDownType = 3
                notificationBean.style.title = mapOf(Pair("endTime", style))
                notificationBean.style.title.putAll(colorParams)
                notificationBean.tem = HomeNotificationBean.Tem()
                // The proxy user's name is put before the template, and the endTime placeholder in
                // the middle is filled by the countdown.
                notificationBean.tem.title = orderDetail?.proxy_order_user_name + " 为您代下单，请在 {{endTime}} 内确认。"
                val group = StyleStringGroupImpl2.create(
                    context, notificationBean.details,
                    notificationBean.style.title,
                    notificationBean.tem.title,
                    currentTimeSecond
                )
                group.liveData().observe(fragment.viewLifecycleOwner) { spannableStringBuilder: CharSequence? ->
                    if (spannableStringBuilder == null) return@observe

                    // As in the unpaid branch, the end marker reloads the order instead of being
                    // displayed.
                    if ("COUNT_DOWN_END" == spannableStringBuilder.toString()) {
                        fragment.loadOrderDetail()
                    } else {
                        findViewById<TextView>(R.id.tvTobeconfirm).text = spannableStringBuilder
                    }
                }
                group.part(SpannableStringBuilder())
                styleStringGroups.add(group)
            } else {
                // When there is no time left, the same prompt is shown without any countdown.
                findViewById<TextView>(R.id.tvTobeconfirm).text = orderDetail?.proxy_order_user_name + " 为您代下单，请确认。"
            }
        } else {
            findViewById<TextView>(R.id.tvTobeconfirm).visibility = View.GONE
        }

        // Picks the title's left icon from the status. "received" and "done" share one icon, two
        // status pairs share another, and any status not listed keeps the icon the title already
        // has.
        when (orderDetail?.view_order_status) {
            "unpaid" -> {
                context.resources.getDrawable(R.drawable.ic_order_unpaid).apply {
                    findViewById<TextView>(R.id.title).setCompoundDrawablesWithIntrinsicBounds(
                        this,
                        null, null, null
                    )
                    findViewById<TextView>(R.id.title).setCompoundDrawablePadding(10)
                }
            }
            "confirming", "tobeconfirm" -> {
                context.resources.getDrawable(R.drawable.ic_order_confirming).apply {
                    findViewById<TextView>(R.id.title).setCompoundDrawablesWithIntrinsicBounds(
                        this,
                        null, null, null
                    )
                    findViewById<TextView>(R.id.title).setCompoundDrawablePadding(10)
                }
            }
            "unsend" -> {
                context.resources.getDrawable(R.drawable.ic_order_unsend).apply {
                    findViewById<TextView>(R.id.title).setCompoundDrawablesWithIntrinsicBounds(
                        this,
                        null, null, null
                    )
                    findViewById<TextView>(R.id.title).setCompoundDrawablePadding(10)
                }
            }
            "unreceive" -> {
                context.resources.getDrawable(R.drawable.ic_order_unreceive).apply {
                    findViewById<TextView>(R.id.title).setCompoundDrawablesWithIntrinsicBounds(
                        this,
                        null, null, null
                    )
                    findViewById<TextView>(R.id.title).setCompoundDrawablePadding(10)
                }
            }
            "received" -> {
                context.resources.getDrawable(R.drawable.ic_order_finsh).apply {
                    findViewById<TextView>(R.id.title).setCompoundDrawablesWithIntrinsicBounds(
                        this,
                        null, null, null
                    )
                    findViewById<TextView>(R.id.title).setCompoundDrawablePadding(10)
                }
            }
            "done" -> {
                context.resources.getDrawable(R.drawable.ic_order_finsh).apply {
                    findViewById<TextView>(R.id.title).setCompoundDrawablesWithIntrinsicBounds(
                        this,
                        null, null, null
                    )
                    findViewById<TextView>(R.id.title).setCompoundDrawablePadding(10)
                }
            }
            "cancel", "cancel_confirming" -> {
                context.resources.getDrawable(R.drawable.ic_order_cancel).apply {
                    findViewById<TextView>(R.id.title).setCompoundDrawablesWithIntrinsicBounds(
                        this,
                        null, null, null
                    )
                    findViewById<TextView>(R.id.title).setCompoundDrawablePadding(10)
                }
            }
        }


        // apply returns the tracking info itself, so the run branch below runs only when
        // tracking_info is null and then hides the row.
        orderDetail?.tracking_info?.apply {
            if (this.last_tracking.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.llLastTracking).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.llLastTracking).visibility = View.VISIBLE
                // The latest tracking text is parsed as HTML, so markup in it is rendered as
                // styled text.
                findViewById<TextView>(R.id.lastTracking).text = Html.fromHtml(this.last_tracking)
                findViewById<TextView>(R.id.lastTrackingTime).text = this.last_tracking_time
                findViewById<LinearLayout>(R.id.llLastTracking).setOnClickListener {
                    // Tapping the row asks the fragment to open the logistics view for this order.
                    fragment?.openLogistics(orderDetail)
                }
            }
        } ?: run {
            findViewById<LinearLayout>(R.id.llLastTracking).visibility = View.GONE
        }
    }

    /**
     * Fills the total, the weight-difference tip with its colored breakdown, the replenishment
     * tip, the freight line and the refund-detail button.
     */
    fun bindAmountInfo() {
        if (orderDetail == null) return
        val amountInfo = orderDetail!!.order_amount

        // Hidden first so that any diff_type or status not matched below leaves the tip hidden.
        findViewById<LinearLayout>(R.id.llRefundTip).visibility = View.GONE
        findViewById<TextView>(R.id.tvExtraAmount).text = PriceFormatter.format(amountInfo.total_amount)

        var refundAmount = ""
        var extraAmount = ""
        // Only diff_type 1 or -1 derives an amount. Any other value leaves both strings empty, and
        // the refund tip stays hidden.
        if (amountInfo.diff_type == 1 || amountInfo.diff_type == -1) {
            // A non-empty adjusted amount decides by its sign: "-3.50" sets refundAmount to
            // "3.50", while "2.00" sets extraAmount to "2.00".
            if ((amountInfo.reality_adjust_goods_amount?.length ?: 0) > 0) {
                val value: String = amountInfo.reality_adjust_goods_amount
                // A minus sign marks an amount to be refunded; it is stripped from the shown value
                val startIndex = if (value.indexOf("-") >= 0) 1 else 0
                val amount = value.substring(startIndex)
                if (startIndex != 0) {
                    refundAmount = amount
                } else {
                    extraAmount = amount
                }
            } else {
                // Without an adjusted amount, both values come straight from their own fields.
                refundAmount = amountInfo.back_goods_amount
                extraAmount = amountInfo.debt_amount
            }
        }
        // diff_type 1 means an extra payment is owed, shown in red; diff_type -1 means a refund,
        // shown in orange.
        if (amountInfo.diff_type == 1) {
            if (amountInfo.debtStatus == 0) {
                findViewById<LinearLayout>(R.id.llRefundTip).visibility = View.VISIBLE
                if ("done" == orderDetail?.view_order_status) {
                    // For a done order, a still-unpaid amount equal to the full debt shows only
                    // the total; otherwise the remaining amount is added to the tip.
                    if (amountInfo.debt_amount == amountInfo.wait_debt_amount) {
                        findViewById<TextView>(R.id.tvRefundTip).text =
                            "部分商品因重量差异，共需补交金额" + extraAmount
                    } else {
                        findViewById<TextView>(R.id.tvRefundTip).text =
                            "部分商品因重量差异，共需补交金额" + extraAmount + "，还需补交" + amountInfo.wait_debt_amount
                    }
                } else {
                    findViewById<TextView>(R.id.tvRefundTip).text =
                        "部分商品因重量差异，共需补交金额" + extraAmount + "，实际金额以订单完成时为准"
                }
                findViewById<TextView>(R.id.tvRefundTip).setTextColor(
                    DensityUtils2.getColor(
                        R.color.om_red
                    )
                )
                findViewById<LinearLayout>(R.id.llRefundTip).setBackgroundResource(R.drawable.bg_error)

                // The breakdown text ends with the amount, and a color span covers only that
                // appended amount, running from the length before the append to the length after
                // it.
                SpannableStringBuilder().apply {
                    append("下单实付" + amountInfo.calculate_order_amount + " + 需补交金额")
                    val start = length
                    append(extraAmount)
                    val end = length
                    setSpan(ForegroundColorSpan(
                        DensityUtils2.getColor(
                            R.color.om_red
                        )
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    findViewById<AppCompatTextView>(R.id.tvExtraAmountInfo).text = this
                }
            } else if (amountInfo.debtStatus == 8) {
                findViewById<LinearLayout>(R.id.llRefundTip).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvRefundTip).text =
                    "部分商品因重量差异，共需补交金额" + extraAmount + "，欠款已还清"
                findViewById<TextView>(R.id.tvRefundTip).setTextColor(
                    DensityUtils2.getColor(
                        R.color.om_red
                    )
                )
                findViewById<LinearLayout>(R.id.llRefundTip).setBackgroundResource(R.drawable.bg_error)

                SpannableStringBuilder().apply {
                    append("下单实付" + amountInfo.calculate_order_amount + " + 需补交金额")
                    val start = length
                    append(extraAmount)
                    val end = length
                    setSpan(ForegroundColorSpan(
                        DensityUtils2.getColor(
                            R.color.om_red
                        )
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    findViewById<AppCompatTextView>(R.id.tvExtraAmountInfo).text = this
                }
            }
        } else if (amountInfo.diff_type == -1) {
            // Any refundStatus other than this value uses the generic refund text below, whose
            // wording depends on whether the order is done.
            if (amountInfo.refundStatus == 28) {
                findViewById<LinearLayout>(R.id.llRefundTip).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvRefundTip).text =
                    "部分商品因重量差异，共应退还金额" + refundAmount + "，退款已成功"
                findViewById<TextView>(R.id.tvRefundTip).setTextColor(
                    DensityUtils2.getColor(
                        R.color.om_orange
                    )
                )
                findViewById<LinearLayout>(R.id.llRefundTip).setBackgroundResource(R.drawable.bg_orange)

                SpannableStringBuilder().apply {
                    append("下单实付" + amountInfo.calculate_order_amount + " - 应退还金额")
                    val start = length
                    append(refundAmount)
                    val end = length
                    setSpan(ForegroundColorSpan(
                        DensityUtils2.getColor(
                            R.color.om_orange
                        )
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    findViewById<AppCompatTextView>(R.id.tvExtraAmountInfo).text = this
                }
            } else {
                findViewById<LinearLayout>(R.id.llRefundTip).visibility = View.VISIBLE
                if ("done" == orderDetail?.view_order_status) {
                    findViewById<TextView>(R.id.tvRefundTip).text =
                        "部分商品因重量差异，共应退还金额" + refundAmount
                } else {
                    findViewById<TextView>(R.id.tvRefundTip).text =
                        "部分商品因重量差异，共应退还金额" + refundAmount + "，实际金额以订单完成时为准"
                }
                findViewById<TextView>(R.id.tvRefundTip).setTextColor(
                    DensityUtils2.getColor(
                        R.color.om_orange
                    )
                )
                findViewById<LinearLayout>(R.id.llRefundTip).setBackgroundResource(R.drawable.bg_orange)

                SpannableStringBuilder().apply {
                    append("下单实付" + amountInfo.calculate_order_amount + " - 应退还金额")
                    val start = length
                    append(refundAmount)
                    val end = length
                    setSpan(ForegroundColorSpan(
                        DensityUtils2.getColor(
                            R.color.om_orange
                        )
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    findViewById<AppCompatTextView>(R.id.tvExtraAmountInfo).text = this
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.llRefundTip).visibility = View.GONE
        }


        // A non-blank replenishment tip replaces the refund tip, hiding it even when the branches
        // above made it visible.
        if (orderDetail?.replenishmentTip.isNullOrBlank()) {
            findViewById<LinearLayout>(R.id.llDebtTip).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llDebtTip).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llRefundTip).visibility = View.GONE
            findViewById<TextView>(R.id.tvDebtTip).text = orderDetail?.replenishmentTip

            // The link to the original order appears only when rawOrderId is non-blank; tapping it
            // opens that order through the order service with default extra arguments.
            if (orderDetail?.rawOrderId.isNullOrBlank()) {
                findViewById<TextView>(R.id.tvViewOriginalOrder).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tvViewOriginalOrder).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvViewOriginalOrder).setOnClickListener {
                    ServiceLocator.getService(IKeyCustomerOrder::class.java)?.orderDetail(
                        orderDetail?.rawOrderId,
                        0, "", ""
                    )
                }
            }
        }

        // The freight line shows only when freight_fee is non-null and non-empty, prefixed with
        // the freight label.
        if (!TextUtils.isEmpty(amountInfo.freight_fee)) {
            findViewById<TextView>(R.id.freightAmountTv).setTextColor(context.resources.getColor(R.color.colorContain))
            findViewById<TextView>(R.id.freightAmountTv).text = "含运费" + amountInfo.freight_fee
            findViewById<LinearLayout>(R.id.containFreightLayout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.containFreightLayout).visibility = View.GONE
        }

        // This must run after the amount branches, since only they set this text; when none of
        // them did, the empty text hides the line.
        findViewById<AppCompatTextView>(R.id.tvExtraAmountInfo).apply {
            if (TextUtils.isEmpty(this.text.toString())) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        // The refund-detail button takes its label from is_link_back_goods. This method attaches
        // no click action to it, and its listener is cleared when the button is hidden.
        if (!TextUtils.isEmpty(amountInfo.is_link_back_goods)) {
            findViewById<TextView>(R.id.btnRefundDetail).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btnRefundDetail).text = amountInfo.is_link_back_goods
        } else  {
            findViewById<TextView>(R.id.btnRefundDetail).visibility = View.GONE
            findViewById<TextView>(R.id.btnRefundDetail).setOnClickListener(null)
        }
    }

    /**
     * Two cards are equal when their order ids match, so two cards with a null orderDetail or a
     * null order_id also count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != OrderDetailItemView::class.java) return false

        other as OrderDetailItemView

        return this.orderDetail?.order_id == other.orderDetail?.order_id
    }

    /**
     * Each countdown group is stopped and its observers are removed from the fragment's view
     * lifecycle owner whenever a child view is removed or this view is detached from the window.
     * This keeps a countdown from ticking into a detached view.
     */
    override fun onViewRemoved(view: View?) {
        stopCountDowns()
        super.onViewRemoved(view)
    }

    /**
     * Stopping here as well covers the case where the whole card leaves the window without a child
     * being removed first.
     */
    override fun onDetachedFromWindow() {
        stopCountDowns()
        super.onDetachedFromWindow()
    }

    /**
     * For each recorded group this stops its countdown and removes every observer it has on the
     * fragment's view lifecycle owner. The list itself is only cleared by bindOrderStatus.
     */
    private fun stopCountDowns() {
        for (group in styleStringGroups) {
            group.onInactive()
            group.liveData().removeObservers(fragment.viewLifecycleOwner)
        }
    }
}

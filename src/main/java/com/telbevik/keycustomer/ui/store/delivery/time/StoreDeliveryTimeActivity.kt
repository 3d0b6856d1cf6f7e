/*
 * Lets the user view and change a store's receiving time, picked as a morning or afternoon
 * start-end range on a wheel. onCreate reads the current range from the intent, wires the views,
 * requests the available times from the view model and observes its results. The delivery-time
 * result fills per-half start lists with parallel end-option lists and copies them into
 * TimeWheelView's class-level lists; restoreWheelSelection then maps the current range back to
 * wheel indices and registers the wheel listener. Tab clicks and wheel confirmations both go
 * through applySelection, which stores one half's indices and builds saveParam; the save button
 * sends saveParam, and a successful save locks the page and posts AddressChangedEvent. The am/pm
 * index pairs and isAm are shared state that almost every method reads or writes.
 */
package com.telbevik.keycustomer.ui.store.delivery.time

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telbevik.keycustomer.AddressChangedEvent
import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.BaseParams
import com.telbevik.keycustomer.ColorUtils
import com.telbevik.keycustomer.EventBus
import androidx.lifecycle.Observer
import com.telbevik.keycustomer.PageInfo
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.StaffViewModel
import com.telbevik.keycustomer.StatusBarHelper
import com.telbevik.keycustomer.StatusBarUtils
import com.telbevik.keycustomer.TrackHelper
import androidx.lifecycle.ViewModelProviders
import com.telbevik.keycustomer.router.MCRouterInjector
import com.telbevik.keycustomer.ui.store.delivery.time.widget.TimeWheelView
import com.telbevik.keycustomer.ui.store.detail.entity.StoreDetailsBean
import com.telbevik.keycustomer.ui.store.detail.entity.net.StoreDeliveryTimeSaveParam
import kotlinx.android.synthetic.main.activity_store_delivery_time.*

/**
 * 修改收货时间页面
 */
class StoreDeliveryTimeActivity : BaseActivity<StoreDeliveryTimeActivity.DeliveryTimeArgs>(), TimeWheelView.TimeWheelChangeListener {

    // Staging slot for the chosen start index (and, below, the end index); applySelection copies
    // the pair into the am or pm fields picked by isAm, so every caller sets both before calling
    // it.
    private var pendingIndex = 0 //待确定滚轮时间索引
    private var pendingSubIndex = 0 //待确定滚轮时间索引（结束时间）

    // amIndex indexes amStartTimes and amEndIndex indexes amEndTimes[amIndex]; the labels read
    // them without bounds checks, so they must stay in range once the lists are filled.
    private var amIndex = 0 //上午滚轮上一次选中的时间索引
    private var amEndIndex = 0 //上午滚轮上一次选中的时间索引（结束时间）

    // Same pairing for the afternoon lists: pmIndex into pmStartTimes, pmEndIndex into
    // pmEndTimes[pmIndex].
    private var pmIndex = 0 //下午滚轮上一次选中的时间索引
    private var pmEndIndex = 0 //下午滚轮上一次选中的时间索引（结束时间）

    // Null until applySelection runs; the save handler dereferences it with !!, which holds only
    // because the save button stays disabled until then.
    private var saveParam: StoreDeliveryTimeSaveParam? = null
    // Picks which index pair applySelection writes and which label the load observer fills from
    // the intent range; restoreWheelSelection overwrites it from the matched start time.
    private var isAm = true //上下午 是否选中上午
    // amStartTimes[i] and amEndTimes[i] describe one start and its end options; the two lists grow
    // together in the load observer, so their sizes match.
    private var amStartTimes = mutableListOf<String>()
    private var amEndTimes = mutableListOf<List<String>>()
    private var pmStartTimes = mutableListOf<String>()
    private var pmEndTimes = mutableListOf<List<String>>()

    // Created on first access, which happens in onCreate before any observer is attached.
    private val viewModel: StaffViewModel by lazy { ViewModelProviders.of(this).get(StaffViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, R.color.color_00000000, R.color.color_00000000, true)
        setContentView(R.layout.activity_store_delivery_time)
        parseIntentArgs()
        initViews()
        // Set before observers exist; LiveData hands its latest value to an observer when it
        // registers and the activity is started, so the loading view still shows for this first
        // request.
        viewModel.loadingState.value = true
        fetchDeliveryTime()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Maps the shared loading flag onto the base activity's loading view; both the reload and
        // the save handlers set it to true.
        viewModel.loadingState.observe(this, Observer { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        // Shows or hides the failure layout whose reload button calls fetchDeliveryTime again.
        viewModel.networkFailureState.observe(this, Observer { isFailure ->
            if (isFailure) {
                llNetworkFailure.visibility = View.VISIBLE
            } else {
                llNetworkFailure.visibility = View.GONE
            }
        })
        // Example: am = [{start "08:00", end ["10:00", "12:00"]}] yields amStartTimes ["08:00"]
        // and amEndTimes [["10:00", "12:00"]], and both lists are then handed to TimeWheelView.
        viewModel.deliveryTimeResult.observe(this, Observer { baseResult ->
            baseResult?.let {
                // Only ret == 1 fills the lists; any other ret shows the server message when
                // present, else the generic error toast.
                if (it.ret == 1) {
                    if (it.data != null) {
                        val dataBean = it.data
                        if (dataBean.am != null) {
                            if (dataBean.am.size > 0) {
                                for (i in dataBean.am.indices) {
                                    amStartTimes.add(dataBean.am[i].start)
                                    val ablist = arrayListOf<String>()
                                    for (j in dataBean.am[i].end.indices) {
                                        ablist.add(dataBean.am[i].end[j])
                                    }
                                    amEndTimes.add(ablist)
                                }
                                TimeWheelView.amStartTimes = amStartTimes
                                TimeWheelView.amOptionsByStart = amEndTimes
                            }
                        }
                        if (dataBean.pm != null) {
                            if (dataBean.pm.size > 0) {
                                for (i in dataBean.pm.indices) {
                                    pmStartTimes.add(dataBean.pm[i].start)
                                    val pmablist = arrayListOf<String>()
                                    for (j in dataBean.pm[i].end.indices) {
                                        pmablist.add(dataBean.pm[i].end[j])
                                    }
                                    pmEndTimes.add(pmablist)
                                }
                                TimeWheelView.pmStartTimes = pmStartTimes
                                TimeWheelView.pmOptionsByStart = pmEndTimes
                            }
                        }
                    } else {
                        showToast("发生错误")
                    }
                } else {
                    if (it.error != null) {
                        if (!it.error.msg.isNullOrEmpty()) {
                            showToast(it.error.msg)
                        } else {
                            showToast("发生错误")
                        }
                    } else {
                        showToast("发生错误")
                    }
                }
            }
            // Runs on success, failure or a null result alike, so the tabs are always shown and
            // the labels set; with empty lists the restore loops do nothing and the label guards
            // below skip the other half.
            restoreWheelSelection()
            clDeliveryAm.visibility = View.VISIBLE
            clDeliveryPm.visibility = View.VISIBLE
            // A status of 1 locks the page: it shows the review label for the current half, hides
            // both edit areas and the save button, and makes both tabs unclickable.
            activityArgs?.receiveStartTime?.let {
                if(it.status == 1) {
                    if (isAm) {
                        tvAmModificationUnderReview.visibility = View.VISIBLE
                        tvCheckboxDeliveryAm.setTextColor(ColorUtils.getColor(this, R.color.color_0DAF52))
                        tvCheckboxDeliveryPm.setTextColor(ColorUtils.getColor(this, R.color.color_999999))
                    } else {
                        tvPmModificationUnderReview.visibility = View.VISIBLE
                        tvCheckboxDeliveryAm.setTextColor(ColorUtils.getColor(this, R.color.color_999999))
                        tvCheckboxDeliveryPm.setTextColor(ColorUtils.getColor(this, R.color.color_0DAF52))
                    }
                    clEditDeliveryAm.visibility = View.GONE
                    clEditDeliveryPm.visibility = View.GONE
                    tvCheckboxDeliveryAm.isClickable = false
                    tvCheckboxDeliveryPm.isClickable = false
                    tvSaveDeliveryTime.visibility = View.GONE
                }
            }
            if (isAm) {
                // The current half shows the intent range trimmed, e.g. " 14:00 " and "16:00" give
                // "14:00-16:00"; the other half shows the options at its stored indices.
                tvDeliveryAm.text = activityArgs.startTime.trim() + "-" + activityArgs.endTime.trim()
                // An afternoon without times from the server (or a failed load) leaves its label
                // empty.
                if (pmStartTimes.isNotEmpty()) {
                    tvDeliveryPm.text = pmStartTimes[pmIndex] + "-" + pmEndTimes[pmIndex][pmEndIndex]
                }
            } else {
                // Same rule for the morning lists.
                if (amStartTimes.isNotEmpty()) {
                    tvDeliveryAm.text = amStartTimes[amIndex] + "-" + amEndTimes[amIndex][amEndIndex]
                }
                tvDeliveryPm.text = activityArgs.startTime.trim() + "-" + activityArgs.endTime.trim()
                // Only the afternoon branch calls updateTabs; the morning branch leaves the tab
                // state as it is.
                updateTabs(false)
            }
        })
        // On success the current half shows its review label, both edit areas and the save button
        // hide, and only the other tab is made unclickable and greyed.
        viewModel.saveResult.observe(this, Observer { baseResult ->
            baseResult?.let {
                if (it.ret == 1) {
                    showToast("提交收货时间成功")
                    if (isAm) {
                        tvAmModificationUnderReview.visibility = View.VISIBLE
                        clEditDeliveryAm.visibility = View.GONE
                        clEditDeliveryPm.visibility = View.GONE
                        tvCheckboxDeliveryPm.isClickable = false
                        tvCheckboxDeliveryPm.setTextColor(ColorUtils.getColor(this, R.color.color_999999))
                    } else {
                        tvPmModificationUnderReview.visibility = View.VISIBLE
                        clEditDeliveryAm.visibility = View.GONE
                        clEditDeliveryPm.visibility = View.GONE
                        tvCheckboxDeliveryAm.isClickable = false
                        tvCheckboxDeliveryAm.setTextColor(ColorUtils.getColor(this, R.color.color_999999))
                    }
                    tvSaveDeliveryTime.visibility = View.GONE
                    //发送事件通知
                    EventBus.post(AddressChangedEvent())
                } else {
                    // Failure path mirrors the load observer: the server message if present, else
                    // the fixed failure toast.
                    if (it.error != null) {
                        if (!it.error.msg.isNullOrEmpty()) {
                            showToast(it.error.msg)
                        } else {
                            showToast("修改收货时间失败")
                        }
                    } else {
                        showToast("修改收货时间失败")
                    }
                }
            }
        })

    }


    // Builds the args from the intent only when none were supplied; the cast to a non-null type
    // throws if the receiveStartTime extra is missing, while missing time strings become empty
    // strings.
    private fun parseIntentArgs() {
        if (activityArgs == null) {
            val mStartTime = MCRouterInjector.getString(intent, "startTime") ?: ""
            val endTime = MCRouterInjector.getString(intent, "endTime") ?: ""
            val receiveStartTime = intent.getSerializableExtra("receiveStartTime") as StoreDetailsBean.VerifyFieldsBean.ReceiveStartTimeBean
            setPageParams(DeliveryTimeArgs("", mStartTime, endTime, receiveStartTime))
        }
    }

    private fun initViews() {
        // On Lollipop and above the header grows by the status bar height and its top padding is
        // pushed down by the same amount, so its content clears the transparent status bar set in
        // onCreate.
        val headView = findViewById<ConstraintLayout>(R.id.headerStoreDeliveryTime)
        headView.findViewById<TextView>(R.id.tvHeadCenter).text = "收货时间"
        //沉浸式状态栏条件适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //获取状态栏高度
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
            //根据状态栏高度重新设置headView的高度
            val layoutParams1 = headView.layoutParams
            layoutParams1.height = layoutParams1.height + statusBarHeight
            headView.layoutParams = layoutParams1
            //根据状态栏高度重新设置headView的Padding
            headView.setPadding(headView.paddingLeft, headView.paddingTop + statusBarHeight, headView.paddingRight, headView.paddingBottom)

            //初始化点击效果属性
            val attrs = intArrayOf(android.R.attr.selectableItemBackgroundBorderless)

            //初始化点击效果属性数组
            val typedArray = theme.obtainStyledAttributes(attrs)

            //设置左侧返回图标的点击效果
            headView.findViewById<ImageView>(R.id.ivHeadLeft).background = typedArray.getDrawable(0)

            // The edit areas and tabs each get a drawable from the same borderless ripple
            // attribute, so they show press feedback.
            clEditDeliveryAm.isFocusable = true
            clEditDeliveryAm.isClickable = true
            clEditDeliveryAm.background = typedArray.getDrawable(0)
            clEditDeliveryPm.isFocusable = true
            clEditDeliveryPm.isClickable = true
            clEditDeliveryPm.background = typedArray.getDrawable(0)
            tvCheckboxDeliveryAm.background = typedArray.getDrawable(0)
            tvCheckboxDeliveryPm.background = typedArray.getDrawable(0)
        }
        // The back icon just finishes; no selection is saved or returned.
        headView.findViewById<ImageView>(R.id.ivHeadLeft).setOnClickListener {
            finish()
        }
        // Save stays off until applySelection has set saveParam.
        tvSaveDeliveryTime.isEnabled = false
        tvCheckboxDeliveryAm.setOnClickListener {
            // A half of the day without times from the server cannot be chosen.
            if (amStartTimes.isEmpty()) return@setOnClickListener
            // The morning indices are loaded as pending, so applySelection below writes the same
            // morning values back instead of leftover afternoon ones (or zeros when the tab was
            // already selected).
            pendingIndex = amIndex
            pendingSubIndex = amEndIndex
            // updateTabs runs first because it sets isAm, which applySelection reads to decide
            // which pair to write and which label to update.
            updateTabs(true)
            applySelection(amStartTimes[amIndex], amEndTimes[amIndex][amEndIndex])
        }
        // Mirror of the morning tab: restores the afternoon indices, switches tabs, then rebuilds
        // saveParam from them.
        tvCheckboxDeliveryPm.setOnClickListener {
            if (pmStartTimes.isEmpty()) return@setOnClickListener
            pendingIndex = pmIndex
            pendingSubIndex = pmEndIndex
            updateTabs(false)
            applySelection(pmStartTimes[pmIndex], pmEndTimes[pmIndex][pmEndIndex])
        }
        clEditDeliveryAm.setOnClickListener {
            // The edit area only opens the wheel for the tab that currently shows the checked
            // label text, and only when that half has times from the server.
            if (tvCheckboxDeliveryAm.text == resources.getString(R.string.store_delivery_selected) && amStartTimes.isNotEmpty()) {
                isAm = true
                // Opens the wheel preselected at the stored morning indices; the user's choice
                // comes back through onTimeSelected once restoreWheelSelection has registered the
                // listener.
                timeWheelView.show(true, amIndex, amEndIndex)
            }
        }
        // Afternoon counterpart of the edit area above, using the afternoon indices.
        clEditDeliveryPm.setOnClickListener {
            if (tvCheckboxDeliveryPm.text == resources.getString(R.string.store_delivery_selected) && pmStartTimes.isNotEmpty()) {
                isAm = false
                timeWheelView.show(false, pmIndex, pmEndIndex)
            }
        }
        // Reload hides the failure view and starts a new request; postValue delivers the loading
        // flag on the main thread asynchronously.
        tvReloadStoreDeliveryTime.setOnClickListener {
            llNetworkFailure.visibility = View.GONE
            viewModel.loadingState.postValue(true)
            fetchDeliveryTime()
        }
        // Tracks the click, shows loading and sends the current saveParam; the reply arrives
        // through saveResult.
        tvSaveDeliveryTime.setOnClickListener {
            pageInfo.newEvent().setEventKey("n.3805.7785.0").send()
            viewModel.loadingState.postValue(true)
            viewModel.saveDeliveryTime(saveParam!!)
        }
    }

    // Only triggers the request; the outcome reaches the page through deliveryTimeResult and the
    // loading and failure states.
    private fun fetchDeliveryTime() {
        viewModel.requestDeliveryData()
    }

    // Besides colours, this sets isAm and swaps the tab texts; the edit-area handlers and
    // onTimeSelected compare the tab text with store_delivery_selected, so that text acts as the
    // selection flag for them.
    private fun updateTabs(isAmCheck: Boolean) {
        if (isAmCheck) {
            isAm = true
            tvCheckboxDeliveryAm.text = resources.getString(R.string.store_delivery_selected)
            tvCheckboxDeliveryPm.text = resources.getString(R.string.store_delivery_unselected)
            tvCheckboxDeliveryAm.setTextColor(ColorUtils.getColor(this, R.color.color_0DAF52))
            tvCheckboxDeliveryPm.setTextColor(ColorUtils.getColor(this, R.color.color_CCCCCC))

            tvDeliveryAm.setTextColor(ColorUtils.getColor(this, R.color.color_333333))
            tvDeliveryPm.setTextColor(ColorUtils.getColor(this, R.color.color_999999))

            tvEditDeliveryAm.isEnabled = true
            tvEditDeliveryAm.setTextColor(ColorUtils.getColor(this, R.color.color_0DAF52))
            tvEditDeliveryAmIcon.setTextColor(ColorUtils.getColor(this, R.color.color_0DAF52))
            tvEditDeliveryPm.isEnabled = false
            tvEditDeliveryPm.setTextColor(ColorUtils.getColor(this, R.color.color_999999))
            tvEditDeliveryPmIcon.setTextColor(ColorUtils.getColor(this, R.color.color_999999))

            // Only the selected half's edit area stays clickable; the other half's area ignores
            // taps.
            clEditDeliveryAm.isClickable = true
            clEditDeliveryPm.isClickable = false
        } else {
            isAm = false
            tvCheckboxDeliveryAm.text = resources.getString(R.string.store_delivery_unselected)
            tvCheckboxDeliveryPm.text = resources.getString(R.string.store_delivery_selected)
            tvCheckboxDeliveryAm.setTextColor(ColorUtils.getColor(this, R.color.color_CCCCCC))
            tvCheckboxDeliveryPm.setTextColor(ColorUtils.getColor(this, R.color.color_0DAF52))

            tvDeliveryAm.setTextColor(ColorUtils.getColor(this, R.color.color_999999))
            tvDeliveryPm.setTextColor(ColorUtils.getColor(this, R.color.color_333333))

            tvEditDeliveryAm.isEnabled = false
            tvEditDeliveryAm.setTextColor(ColorUtils.getColor(this, R.color.color_999999))
            tvEditDeliveryAmIcon.setTextColor(ColorUtils.getColor(this, R.color.color_999999))
            tvEditDeliveryPm.isEnabled = true
            tvEditDeliveryPm.setTextColor(ColorUtils.getColor(this, R.color.color_0DAF52))
            tvEditDeliveryPmIcon.setTextColor(ColorUtils.getColor(this, R.color.color_0DAF52))

            clEditDeliveryAm.isClickable = false
            clEditDeliveryPm.isClickable = true
        }
    }

    // Saves the given start and end as saveParam, but builds the label from the lists at the
    // pending indices. Example: pending 1 and 0 with pmStartTimes ["13:00", "14:00"] and
    // pmEndTimes[1] = ["16:00"] gives "14:00-16:00".
    private fun applySelection(startTime: String, endTime: String) {
        val param = StoreDeliveryTimeSaveParam(startTime, endTime)
        saveParam = param
        tvSaveDeliveryTime.isEnabled = true
        if (isAm) {
            amIndex = pendingIndex
            amEndIndex = pendingSubIndex
            tvDeliveryAm.text = amStartTimes[amIndex] + "-" + amEndTimes[amIndex][amEndIndex]
        } else {
            pmIndex = pendingIndex
            pmEndIndex = pendingSubIndex
            tvDeliveryPm.text = pmStartTimes[pmIndex] + "-" + pmEndTimes[pmIndex][pmEndIndex]
        }
    }

    // The half is taken from the morning tab's text, not from isAmCheck, and the wheel's indices
    // are staged as pending before applySelection reads them.
    override fun onTimeSelected(view: View, selectTimeStr: String, isAmCheck: Boolean, selectIndex: Int, endTimeIndex: Int) {
        pendingIndex = selectIndex
        pendingSubIndex = endTimeIndex

        if (tvCheckboxDeliveryAm.text == resources.getString(R.string.store_delivery_selected)) {
            isAm = true
            applySelection(amStartTimes[selectIndex], amEndTimes[selectIndex][endTimeIndex])
        } else {
            isAm = false
            applySelection(pmStartTimes[selectIndex], pmEndTimes[selectIndex][endTimeIndex])
        }
        // Tracked after the selection has been applied and the save button enabled.
        TrackHelper.trackClick(view).setEventKey("n.3805.7278.0").send()
    }

    // No-op: closing the wheel keeps the last applied indices and saveParam.
    override fun onCloseClicked(view: View, isAmCheck: Boolean) {
    }

    // No-op: scrolling changes nothing until a time is confirmed through onTimeSelected.
    override fun onTimeChanged(view: View, selectTimeStr: String) {
    }

    // Only tracks the cancel; indices, labels and saveParam keep their earlier values.
    override fun onSelectionCancelled(view: View, selectTimeStr: String) {
        TrackHelper.trackClick(view).setEventKey("n.3805.7279.0").send()
    }

    /**
     * 回显用户上次选择的值到 WheelView 的 index
     * 规则：
     *  开始时间与结束时间均按去除首尾空白后的字符串匹配，匹配不到时索引保持不变。
     */
    private fun restoreWheelSelection() {

        //上次选择的开始、结束时间都不为空时才回显
        if (!activityArgs.startTime.isNullOrEmpty() && !activityArgs.endTime.isNullOrEmpty()) {

            //上午 回显上次的开始时间
            for (i in TimeWheelView.amStartTimes.indices) {
                // isAm flips on every pass and ends true only when a match breaks the loop; with
                // no match in a non-empty list it ends false, and an empty list leaves it
                // unchanged. Example: ["08:00", "09:00"] with start "09:00" sets false, then
                // amIndex 1 and true.
                if (TimeWheelView.amStartTimes[i] == activityArgs.startTime.trim()) {
                    amIndex = i
                    isAm = true
                    break
                } else {
                    isAm = false
                }
            }

            if (isAm) {
                //上午 回显上次的结束时间
                if (amIndex < TimeWheelView.amOptionsByStart.size) {
                    // No break here, so the last matching end option wins; with no match
                    // amEndIndex keeps its earlier value.
                    for (j in TimeWheelView.amOptionsByStart[amIndex].indices) {
                        if (TimeWheelView.amOptionsByStart[amIndex][j] == activityArgs.endTime.trim()) {
                            amEndIndex = j
                        }
                    }
                }
            } else {
                //下午 回显上次的开始时间
                for (k in TimeWheelView.pmStartTimes.indices) {
                    // Same toggle as the morning loop; if the start matches neither half, isAm
                    // ends true while amIndex keeps its earlier value.
                    if (TimeWheelView.pmStartTimes[k] == activityArgs.startTime.trim()) {
                        pmIndex = k
                        isAm = false
                        break
                    } else {
                        isAm = true
                    }
                }

                //下午 回显上次的结束时间
                if (!isAm && pmIndex < TimeWheelView.pmOptionsByStart.size) {
                    // The !isAm check skips the afternoon end match when the start was not found
                    // in the afternoon list.
                    for (l in TimeWheelView.pmOptionsByStart[pmIndex].indices) {
                        if (TimeWheelView.pmOptionsByStart[pmIndex][l] == activityArgs.endTime.trim()) {
                            pmEndIndex = l
                        }
                    }
                }
            }
        }
        //设置timeWheelView滚轮的监听
        timeWheelView.setCancelable(true)
        // Registered after each load result, so wheel callbacks reach this activity only once a
        // result has been handled.
        timeWheelView.setOnTimeWheelChangeListener(this)
    }

    // Returns a new PageInfo on each call.
    override fun getPageInfo(): PageInfo = PageInfo(
            3805, "https://ka.store.example/Receiving-time-selection"
    )

    // Carries the current range strings, trimmed wherever they are read, and the receiveStartTime
    // bean whose status decides whether the page is locked; parseIntentArgs passes an empty spm.
    class DeliveryTimeArgs(spm: String, val startTime: String, val endTime: String, val receiveStartTime: StoreDetailsBean.VerifyFieldsBean.ReceiveStartTimeBean) : BaseParams.ActivityArgsHolder(spm)
}

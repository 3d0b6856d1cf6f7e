/*
 * Lets the user search points of interest by keyword within one city, and hands the chosen one
 * back over the event bus. onCreate fills the page params, wires the views and draws the styled
 * hint. It then attaches the search listeners right away if location permission is already
 * granted. Otherwise it attaches them only after the permission flow reports granted or denied, or
 * after a button of the settings dialog is pressed. Each non-blank edit fires a city-limited Baidu
 * POI search whose results replace the list, and tapping a row posts a PoiSelectedEvent and closes
 * the page. The city that is shown and searched lives in the view model's currentCity, which is
 * seeded from the params and updated by CityChangedEvent.
 */
package com.telbevik.keycustomer.ui.store.delivery.address

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.telbevik.keycustomer.AdapterItem2
import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.BaseParams
import com.telbevik.keycustomer.CityChangedEvent
import com.telbevik.keycustomer.CitySearchViewModel
import com.telbevik.keycustomer.ColorUtils
import androidx.appcompat.app.AlertDialog
import com.telbevik.keycustomer.DialogHelper
import com.telbevik.keycustomer.EventBus
import com.telbevik.keycustomer.HostContext
import com.telbevik.keycustomer.ItemAdapter
import androidx.lifecycle.Observer
import com.telbevik.keycustomer.PermissionCallback
import com.telbevik.keycustomer.PermissionChecker
import com.telbevik.keycustomer.PermissionMeta
import com.telbevik.keycustomer.PoiItem
import com.telbevik.keycustomer.PoiSelectedEvent
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.ServiceLocator
import com.telbevik.keycustomer.StatisticsUtils
import com.telbevik.keycustomer.StatusBarHelper
import androidx.lifecycle.ViewModelProviders
import com.telbevik.keycustomer.router.MCRouterInjector
import com.telbevik.keycustomer.router.store.IKeyCustomerStore

import kotlinx.android.synthetic.main.activity_store_poi_addr_search.*

class StorePoiAddrSearchActivity : BaseActivity<StorePoiAddrSearchActivity.PageParams2>(), PoiItem.ClickListener {

    // Number of rows added from the latest search result; it is reset to zero before each result
    // is loaded.
    var poiCount: Int = 0

    // Created in onCreate only when still null. requestLocationPermission uses a safe call, so it
    // does nothing while this is null.
    var permissionHelper: PermissionChecker? = null

    // Holds one PoiItem per result. It is cleared on blank input, on a not-found result, and
    // before each new result set is added.
    val adapter: ItemAdapter<AdapterItem2<*>> = ItemAdapter<AdapterItem2<*>>(null)

    /**
     * 搜索提示信息
     */
    val tipText: SpannableStringBuilder = SpannableStringBuilder()

    /**
     * PoiSearch
     */
    private val poiSearch: PoiSearch = PoiSearch.newInstance()

    /**
     * ViewModel
     */
    private val viewModel: CitySearchViewModel by lazy {
        // Scoped to this activity, so the same instance and its LiveData values outlive
        // configuration changes.
        ViewModelProviders.of(this).get(CitySearchViewModel::class.java)
    }

    /**
     * 搜索关键词
     */
    var keyword: String? = ""

    // A single entry: the permission plus the title and message that showPermissionDialog shows
    // when the user chose never to be asked again. It is spread into requestPermissions as
    // varargs.
    private val permissions = arrayOf(
            PermissionMeta(1, Manifest.permission.ACCESS_FINE_LOCATION, "位置权限说明",
                    "禾丰使用此权限只用来获得您店铺的定位给您更好的服务"))

    // spm goes to the base holder. currCity seeds the view model's currentCity in initViews.
    class PageParams2(spm: String, // 当前城市
                      val currCity: String)
        : BaseParams.ActivityArgsHolder(spm)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 沉浸式状态栏
        StatusBarHelper.setStatusBarColor(this, R.color.white, R.color.white, false)
        setContentView(R.layout.activity_store_poi_addr_search)
        // initViews reads pageParams.currCity, so the params must be filled in before it runs.
        initState()

        headerPoiAddrSearch.findViewById<TextView>(R.id.tv_head_center).text = "搜索地址"

        initViews()

        // 添加搜索提示
        showSearchTip()

        // 检查是授予定位权限
        if (permissionHelper == null) {
            permissionHelper = PermissionChecker(this@StorePoiAddrSearchActivity)
        }
        // When permission is missing, typing does nothing until one of the permission callbacks
        // calls addSearchListeners.
        val permissionStatus = ColorUtils.checkPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            // 无定位权限
            requestLocationPermission()
        } else {
            // 已授予定位权限
            addSearchListeners()
        }

        // Observers are bound to this activity's lifecycle. The city posted earlier in initViews
        // is still delivered, because LiveData hands its latest value to an observer once that
        // observer becomes active.
        observeViewModel()
    }

    private fun observeViewModel() {
        // 监听是否正在加载中
        viewModel.loading.observe(this, Observer<Boolean> { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        // 网络错误
        viewModel.networkError.observe(this, Observer<Boolean> { isFail ->
            if (isFail) {
                showToast("发生网络错误")
            }
        })
        // 地址修改
        viewModel.currentCity.observe(this, Observer<String> { title -> tvCurrentCity.text = title })
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun initViews() {

        // The activity stays registered for the event bus until it is destroyed.
        EventBus.register(this)

        headerPoiAddrSearch.findViewById<ImageView>(R.id.iv_head_left).setOnClickListener { finish() }

        // 设置水波纹
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Resolves the theme's borderless selectable background and uses it as the city
            // selector's background. This runs only on Lollipop and later.
            val attrs = intArrayOf(android.R.attr.selectableItemBackgroundBorderless)
            val a = theme.obtainStyledAttributes(attrs)
            clPoiCity.background = a.getDrawable(0)
        }

        // 显示当前城市名
        viewModel.currentCity.postValue(pageParams.currCity)

        // 清空文本输入框
        tvSearchClear.setOnClickListener { etSearchPoiAddr.setText("") }

        // A plain vertical list fed by the shared adapter.
        rvPoiAddr.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rvPoiAddr.adapter = adapter

        // Clearing the input first empties the old results through the text watcher. A
        // CityChangedEvent later posted on the bus updates currentCity through onEventMainThread.
        // The !! throws if no IKeyCustomerStore is registered.
        clPoiCity.setOnClickListener {
            // 清空输入框
            etSearchPoiAddr.setText("")
            // 去修改城市
            ServiceLocator.get(IKeyCustomerStore::class.java)!!.storeAddrCitySelect()
        }

        // 取消
        tvCancel.setOnClickListener {
            // Setting empty text drives afterTextChanged, which clears the list and hides the
            // clear button.
            etSearchPoiAddr.setText("")
            hideKeyboard(etSearchPoiAddr)
        }

    }

    // Fills pageParams only when the base class left it null. The city is read from the intent
    // through the router, falling back to an empty string, and spm is empty.
    private fun initState() {
        if (null == pageParams) {
            val currCity = MCRouterInjector.getString(intent, "currCity") ?: ""
            pageParams = PageParams2("", currCity)
        }
    }

    /**
     * 添加监听
     */
    private fun addSearchListeners() {

        etSearchPoiAddr.addTextChangedListener(object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Kept in a field so that the result handler can pass the typed text to each
                // PoiItem.
                keyword = s.toString()
                // 检查输入是否为空
                if (keyword.isNullOrBlank()) {
                    adapter.clear()
                    tvSearchClear.visibility = View.GONE
                } else {
                    tvSearchClear.visibility = View.VISIBLE
                    // Asks for up to 100 POIs on the first result page, restricted to the current
                    // city by cityLimit(true). For example, typing "a" and then "ab" fires two
                    // searches, and each answer replaces the list when it arrives through the
                    // listener below.
                    poiSearch.searchInCity(PoiCitySearchOption()
                            .city(viewModel.currentCity.value)
                            .keyword(keyword)
                            .cityLimit(true)
                            .pageCapacity(100))
                }
            }

        })

        poiSearch.setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {

            override fun onGetPoiResult(poiResult: PoiResult?) {
                if (null == poiResult) {
                    showToast("未找到结果")
                    adapter.clear()
                    return
                }
                // 没找到结果
                if (poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    showToast("未找到结果")
                    adapter.clear()
                }
                // 找到结果
                else if (poiResult.error == SearchResult.ERRORNO.NO_ERROR && poiResult.allPoi?.size ?: 0 > 0) {
                    adapter.clear()
                    poiCount = 0
                    // allPoi is non-null here because the condition above required a positive
                    // size. With 3 POIs, 3 rows are added and poiCount ends at 3.
                    val sizeAllPoi = poiResult.allPoi.size
                    for (i in 0 until sizeAllPoi) {
                        adapter.addItem(PoiItem(poiResult.allPoi[i], keyword).apply {
                            onItemClickListener = this@StorePoiAddrSearchActivity
                        })
                        poiCount++
                    }
                    if (poiCount == 0 && !keyword.isNullOrBlank()) {
                        showToast("没有搜索到结果")
                        adapter.clear()
                    }
                    rvPoiAddr.visibility = View.VISIBLE
                }
                // 隐藏加载中
                viewModel.loading.postValue(false)
            }

            // Only city searches are issued, so the detail and indoor callbacks have nothing to
            // handle.
            override fun onGetPoiDetailResult(r: PoiDetailSearchResult?) {
            }

            override fun onGetPoiDetailResult(r: PoiDetailResult?) {
            }

            override fun onGetPoiIndoorResult(r: PoiIndoorResult?) {
            }

        })

    }

    // Pairs the event bus registration made in initViews, and releases the search instance before
    // the base teardown.
    override fun onDestroy() {
        EventBus.unregister(this)
        poiSearch.destroy()
        super.onDestroy()
    }

    // Builds three segments in the tipText field: the first and last are black_34 and the middle
    // one is green_2c. Each span runs from the length before its append to the length after it, so
    // the first span covers 0 up to its own length and the next one starts there. Exclusive spans
    // do not grow over text inserted at their edges. Because it appends to a field, it must run
    // only once, as onCreate does.
    private fun showSearchTip() {
        var start = tipText.length
        tipText.append("请尝试先只输入 ")
        var end = tipText.length
        tipText.setSpan(ForegroundColorSpan(ColorUtils.getColor(this@StorePoiAddrSearchActivity, R.color.black_34)),
                start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        start = tipText.length
        tipText.append("小区、写字楼或商场名\n")
        end = tipText.length
        tipText.setSpan(ForegroundColorSpan(ColorUtils.getColor(this@StorePoiAddrSearchActivity, R.color.green_2c)),
                start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        start = tipText.length
        tipText.append("详细地址（如门牌号）可稍后输入")
        end = tipText.length
        tipText.setSpan(ForegroundColorSpan(ColorUtils.getColor(this@StorePoiAddrSearchActivity, R.color.black_34)),
                start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvAddrSearchTip.text = tipText
    }

    /**
     * 定位权限
     */
    private fun requestLocationPermission() {
        // Every path out of this callback ends in addSearchListeners, either directly or through
        // the dialog and onLocationError, because the search itself does not need location.
        permissionHelper?.requestPermissions(object : PermissionCallback {
            override fun onNeverAskAgain(permissionMeta: PermissionMeta) {
                // 显示无定位权限提示
                showPermissionDialog(permissionMeta)
            }

            override fun onDenied(permissionMeta: PermissionMeta) {
                // 权限被拒
                onLocationError()
            }

            // Granted: searching starts, with the device location available.
            override fun onGranted() {
                // 先加上搜索事件
                addSearchListeners()
            }
        },
                *permissions
        )
    }

    // Records the failure and shows a notice, then still enables searching.
    private fun onLocationError() {
        StatisticsUtils.report("ACCESS_FINE_LOCATION")
        DialogHelper.showToastText("获取定位权限失败")
        // 先加上搜索事件
        addSearchListeners()
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard(et: EditText) {
        // Focus is cleared first so that the field no longer holds the keyboard, and the window
        // token then lets the input method hide it.
        et.clearFocus()
        val imm = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et.windowToken, 0)
    }

    /**
     * 显示无定位权限提示
     */
    private fun showPermissionDialog(permissionMeta: PermissionMeta?) {
        val alert = AlertDialog.Builder(this@StorePoiAddrSearchActivity)
        // Throws if permissionMeta is null. The only caller passes the meta received from
        // onNeverAskAgain.
        alert.setTitle(permissionMeta!!.title)
        alert.setMessage(permissionMeta.message)
        // Opens the system settings and enables search right away, without waiting for the user to
        // come back.
        alert.setPositiveButton("手动设置"
        ) { _, _ ->
            openAppSettings(this@StorePoiAddrSearchActivity)
            // 先加上搜索事件
            addSearchListeners()
        }
        alert.setNegativeButton("放弃"
        ) { _, _ -> onLocationError() }
        val dialog = alert.create()
        // Taps outside the dialog do not dismiss it, so the user is steered to one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun openAppSettings(host: HostContext) {
        // Targets this app's page in system settings through a package URI built from the host's
        // package name.
        val localIntent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", host.packageName, null)
        }
        host.startActivity(localIntent)
    }

    // The PoiInfo travels in a PoiSelectedEvent on the bus, and the page closes straight after
    // posting it.
    override fun onPoiItemClick(view: View, poiInfo: PoiInfo) {
        // 发送
        EventBus.post(PoiSelectedEvent(poiInfo))
        // 关闭搜索界面
        finish()
    }

    /**
     * 城市切换事件
     */
    fun onEventMainThread(event: CityChangedEvent?) {
        // Null events are ignored. Posting the new city refreshes the label, and later searches
        // use that city.
        if (event != null) {
            viewModel.currentCity.postValue(event.cityName)
        }
    }



}

/*
 * Shows the server's list of opened cities for picking, grouped under A–Z letter headers by the
 * pinyin initial of each name, and shows the device's current city through Baidu location.
 * onCreate sets up the views, then either asks for fine-location permission or starts locating,
 * then marks loading and asks CitySearchViewModel for the cities before observing its LiveData.
 * The openedCities observer rebuilds the shared adapter, cityGroups and letterPositions together,
 * and the wave side bar reads letterPositions to jump to a letter. A jump to rows below the screen
 * takes two passes, coordinated through the scrolling and targetPosition fields and the list's
 * scroll listener. Tapping a city posts a CityChangedEvent with its name and closes the screen.
 */
package com.telbevik.keycustomer.ui.store.delivery.address

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.gjiazhe.wavesidebar.WaveSideBar
import com.telbevik.keycustomer.ColorUtils
import com.telbevik.keycustomer.CityChangedEvent
import com.telbevik.keycustomer.CityItem
import com.telbevik.keycustomer.CitySearchViewModel
import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.BaseParams
import androidx.appcompat.app.AlertDialog
import com.telbevik.keycustomer.DialogHelper
import com.telbevik.keycustomer.EventBus
import com.telbevik.keycustomer.HostContext
import com.telbevik.keycustomer.ItemAdapter
import com.telbevik.keycustomer.AdapterItem2
import com.telbevik.keycustomer.LetterHeaderItem
import com.telbevik.keycustomer.PermissionCallback
import com.telbevik.keycustomer.PermissionChecker
import com.telbevik.keycustomer.PermissionMeta
import com.telbevik.keycustomer.PinyinConfigFactory
import com.telbevik.keycustomer.PinyinHelper
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.ServiceLocator
import com.telbevik.keycustomer.StatisticsUtils
import com.telbevik.keycustomer.StatusBarHelper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.telbevik.keycustomer.net.result.BaseResult
import com.telbevik.keycustomer.router.store.IKeyCustomerStore
import com.telbevik.keycustomer.ui.store.delivery.address.entity.StoreOpenedCityBean

/**
 * 选择城市界面
 */
class StoreAddrCitySelectActivity : BaseActivity<BaseParams.ActivityArgsHolder>(), CityItem.CityClickListener {
    /**
     * Each CityItem built in the openedCities observer gets this activity as its listener, so any
     * tap sends only the city name on the EventBus and then ends the screen.
     */
    override fun onCityItemClick(view: View, openedCityBean: StoreOpenedCityBean) {
        val city = openedCityBean.name
        EventBus.post(CityChangedEvent(city))
        finish()
    }

    /**
     * True while a jump to a row below the visible ones waits for its second pass; the scroll
     * listener clears it when the list goes idle and calls scrollToPosition again with
     * targetPosition.
     */
    private var scrolling: Boolean = false
    private var targetPosition: Int = 0
    /**
     * Holds LetterHeaderItem and CityItem rows in one flat order; letterPositions stores positions
     * in this same order, so both must be rebuilt together.
     */
    private val adapter = ItemAdapter<AdapterItem2<*>>(null)
    private val viewModel: CitySearchViewModel
            by lazy { ViewModelProviders.of(this).get(CitySearchViewModel::class.java) }
    /**
     * Created on first use from the application context; startLocating, the relocate button and
     * onDestroy all share this one client.
     */
    private val locationClient: LocationClient by lazy {
        LocationClient(this.applicationContext)
    }
    /**
     * Set to the listener last registered by startLocating; onDestroy only unregisters it and
     * stops the client when this is non-null.
     */
    private var locationListener: BDAbstractLocationListener? = null
    // 按拼音首字母 A-Z 分组的城市
    private var cityGroups: List<MutableList<StoreOpenedCityBean>> = MutableList(26) { ArrayList<StoreOpenedCityBean>() }
    /**
     * Adapter position of each letter's header, slot 0 for A up to 25 for Z; a letter with no
     * cities copies the nearest earlier non-zero slot, or stays 0.
     */
    private var letterPositions = IntArray(26)

    private var permissionManager: PermissionChecker? = null
    /**
     * One entry, request code 1 for fine location; its title and message also fill the dialog
     * shown when the user chose never to be asked again.
     */
    private val permissionMetas = arrayOf(
            PermissionMeta(
                    1,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    "位置权限说明",
                    "鲜禾使用此权限只用来获得您店铺的定位给您更好的服务"
            )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarHelper.setStatusBarColor(
                this,
                R.color.color_FFFFFF,
                R.color.color_FFFFFF,
                false
        )

        setContentView(R.layout.activity_store_addr_city_select)
        // Created before initViews and the permission check, since requestPermissions calls
        // through a null-safe reference and would do nothing without it.
        if (permissionManager == null) {
            permissionManager = PermissionChecker(this)
        }
        initViews()

        if (ColorUtils.checkPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions()
        } else {
            startLocating()
        }

        // Set before loading starts and before the observers exist; LiveData hands the current
        // true value to the loading observer once it becomes active, so the spinner still shows.
        viewModel.loading().value = true
        refreshOpenedCities()
        observeViewModel()
    }

    private fun refreshOpenedCities() {
        viewModel.loadOpenedCities()
    }

    private fun observeViewModel() {
        viewModel.loading().observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        viewModel.networkError().observe(this, Observer {
            if (it) {
                findViewById<View>(R.id.networkStatus).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.networkStatus).visibility = View.GONE
            }
        })
        viewModel.locationCity().observe(this, Observer {
            findViewById<TextView>(R.id.tvLocCity).text = "当前定位城市 " + it
        })
        // A null or empty result is ignored, so the list already on screen stays as it is.
        viewModel.openedCities().observe(this, Observer<BaseResult<List<StoreOpenedCityBean>>> {
            if (!it.data.isNullOrEmpty()) {
                // Clearing the adapter, groups and positions first keeps a reload from the
                // network-error button from adding the rows twice.
                adapter.clear()
                cityGroups.forEach { group -> group.clear() }
                letterPositions.fill(0)
                PinyinHelper.builder().apply {
                    setConfig(PinyinConfigFactory.create(this@StoreAddrCitySelectActivity))
                }.also(PinyinHelper::init)
                for (i in 0 until it.data.size) {
                    val pinyin = PinyinHelper.convert(it.data[i].name, "-")
                    // Subtracting 65 ('A') turns the uppercased first letter into a slot, so a
                    // pinyin starting with C gives 2; anything outside A–Z goes into slot 0 with
                    // the A cities.
                    val firstChar = pinyin.toUpperCase()[0].toInt() - 65
                    val index = if (firstChar < 0 || firstChar > 25) 0 else firstChar
                    cityGroups[index].add(it.data[i])
                }
                // Adapter position that the next added row will take.
                var index = 0
                for (i in 0..25) {
                    if (cityGroups[i].isEmpty()) {
                        // Scans from i down to 0 for the first non-zero slot. Example: B header at
                        // 0 with two cities (0–2), C header at 3 with one city (3–4), D empty:
                        // slots 3 and 2 are checked and D gets 3.
                        for (j in i downTo 0) {
                            if (letterPositions[j] != 0) {
                                letterPositions[i] = letterPositions[j]
                                break
                            }
                        }
                    } else {
                        for (j in 0 until cityGroups[i].size) {
                            if (j == 0) {
                                // The header goes in before the group's first city; (i + 65) turns
                                // the slot back into its letter.
                                adapter.add(LetterHeaderItem((i + 65).toChar().toString()))
                                letterPositions[i] = index
                                index++
                            }
                            adapter.add(CityItem(cityGroups[i][j]).also {
                                it.setCityClickListener(this@StoreAddrCitySelectActivity)
                            })
                            // Each city row advances index. Its header advanced it above.
                            index++
                        }
                    }
                }
            }
        })
    }

    private fun requestPermissions() {
        // Granting starts locating; a plain denial still goes through onPermissionDenied, and a
        // never-ask-again answer opens the explanation dialog.
        permissionManager?.requestPermissions(object : PermissionCallback {
            override fun onDenied(permissionMeta: PermissionMeta) {
                onPermissionDenied()
            }

            override fun onGranted() {
                startLocating()
            }

            override fun onNeverAskAgain(permissionMeta: PermissionMeta) {
                showPermissionDialog(permissionMeta)
            }
        }, *permissionMetas)
    }

    /**
     * The positive button opens this app's system settings page and does not read any result; the
     * negative button counts as a denial. Touches outside the dialog don't close it.
     */
    private fun showPermissionDialog(permissionMeta: PermissionMeta) {
        AlertDialog.Builder(this).apply {
            setTitle(permissionMeta.title)
            setMessage(permissionMeta.message)
            setPositiveButton("手动设置") { _, _ -> openAppDetailsSettings(this@StoreAddrCitySelectActivity) }
            setNegativeButton("放弃") { _, _ ->
                onPermissionDenied()
            }
            create().apply {
                setCanceledOnTouchOutside(false)
                show()
            }
        }
    }

    /**
     * Records the denial, tells the user, and still starts the location client, whose listener
     * shows the failure text for a null result, locType 167 or a blank city.
     */
    private fun onPermissionDenied() {
        StatisticsUtils.track("ACCESS_FINE_LOCATION")
        DialogHelper.showToastText("获取定位权限失败")
        startLocating()
    }

    private fun initViews() {
        // Gives the back and relocate buttons the theme's borderless ripple background, on
        // Lollipop and later only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val attrs = intArrayOf(android.R.attr.selectableItemBackgroundBorderless)
            theme.obtainStyledAttributes(attrs).let {
                findViewById<TextView>(R.id.tvBack).background = it.getDrawable(0)
                findViewById<TextView>(R.id.tvReLocCity).background = it.getDrawable(0)
            }
        }
        findViewById<TextView>(R.id.tvBack).setOnClickListener {
            finish()
        }
        val layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        findViewById<RecyclerView>(R.id.rvOpenedCity).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvOpenedCity).adapter = adapter
        // Second pass of a long jump: when the list goes idle after a jump flagged by
        // scrollToPosition, the same target is handled again, now as a visible row.
        findViewById<RecyclerView>(R.id.rvOpenedCity).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (scrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false
                    scrollToPosition(recyclerView, targetPosition)
                }
            }
        })
        findViewById<TextView>(R.id.tvSearchCity).setOnClickListener {
            ServiceLocator.get(IKeyCustomerStore::class.java)!!.storeAddrCitySearch()
            finish()
        }
        findViewById<WaveSideBar>(R.id.waveSideBar).setOnSelectIndexItemListener(object : WaveSideBar.OnSelectIndexItemListener {
            override fun onSelectIndexItem(index: String) {
                // Turns the letter into its slot, e.g. 'C' (67) to 2, and jumps to that letter's
                // header position.
                val position = letterPositions[index[0].toInt() - 65].let { if (it >= 0) it else 0 }
                targetPosition = position
                findViewById<RecyclerView>(R.id.rvOpenedCity).let {
                    scrollToPosition(it, targetPosition)
                }
            }
        })
        // The retry button inside the network-error view reloads the city list.
        findViewById<View>(R.id.networkStatus).findViewById<TextView>(R.id.tvReload).setOnClickListener {
            refreshOpenedCities()
        }
    }

    private fun startLocating() {
        // High-accuracy mode with GPS, bd09ll coordinates, a 1000 ms scan span and address data,
        // since only address.city is read below.
        val option = LocationClientOption().apply {
            locationMode = LocationClientOption.LocationMode.Hight_Accuracy
            isOpenGps = true
            setCoorType("bd09ll")
            scanSpan = 1000
            isLocationNotify = true
            isIgnoreKillProcess = false
            setIsNeedAddress(true)
            setIsNeedLocationDescribe(true)
            setIsNeedLocationPoiList(true)
        }
        locationClient.apply {
            locOption = option
            start()
            registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    // A null result or locType 167 shows the failure text and returns before stop,
                    // so the client keeps its 1000 ms scans going.
                    if (location == null || location.locType == 167) {
                        findViewById<TextView>(R.id.tvLocCity).text = "定位失败"
                        return
                    }
                    location.address.city.let {
                        if (it.isNullOrBlank()) {
                            findViewById<TextView>(R.id.tvLocCity).text = "定位失败"
                        } else {
                            // postValue hands the city to the locationCity observer, which writes
                            // it after its prefix into tvLocCity.
                            viewModel.locationCity().postValue(it)
                        }
                    }
                    // Stops after the first result that gets past the check above, blank city
                    // included; the relocate button starts it again.
                    locationClient.stop()
                }
            }.also { locationListener = it })
        }

        // Set right after start(), so this text shows until the listener replaces it.
        val tvLocCityStr = "定位中..."
        findViewById<TextView>(R.id.tvLocCity).text = tvLocCityStr
        findViewById<TextView>(R.id.tvReLocCity).setOnClickListener {
            // Without the permission the relocate button asks for it again; with it, the already
            // configured client is restarted.
            if (ColorUtils.checkPermission(
                            applicationContext,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions()
            } else {
                locationClient.start()
                findViewById<TextView>(R.id.tvLocCity).text = "重定位中..."
            }
        }
    }

    override fun onDestroy() {
        // A listener is only present once startLocating has configured and started the client;
        // only the last one stored here is unregistered before stopping.
        locationListener?.let {
            locationClient.unRegisterLocationListener(it)
            locationClient.stop()
        }
        super.onDestroy()
    }

    private fun openAppDetailsSettings(context: HostContext) {
        val settingsIntent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A package: URI built from this app's package name makes the settings screen open
            // this app's details page.
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(settingsIntent)
    }

    /**
     * Moves position to the top of the list, choosing how by where it sits relative to the rows
     * now on screen.
     */
    private fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        // Adapter positions of the first and last attached child views.
        val firstVisiblePosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0))
        val lastVisiblePosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
        if (position < firstVisiblePosition) {
            // 最终位置在当前第一项之前
            recyclerView.scrollToPosition(position)
        } else if (position <= lastVisiblePosition) {
            // 目标滚动位置在当前索引可见项中渐进滚动
            val distance = position - firstVisiblePosition
            // distance doubles as a child index. Example: first visible 10, target 13 gives child
            // 3, and scrolling by its top offset brings it to the top.
            if (distance in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(distance)
                recyclerView.smoothScrollBy(0, child.top)
            }
        } else {
            // 跳到该项靠近上方
            recyclerView.scrollToPosition(position).also {
                // Flags the jump for a second pass: scrollToPosition here only brings the row into
                // view, and the scroll listener calls this method again once the list reports
                // idle, when the row counts as visible.
                targetPosition = position
                scrolling = true
            }
        }
    }
}

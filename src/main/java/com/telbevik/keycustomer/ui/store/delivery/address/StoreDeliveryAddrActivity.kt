/*
 * Lets a store owner pick a delivery address on a Baidu map and submit it for review. onCreate
 * reads the page arguments, builds the views and list, and applies the review status. Unless the
 * address is under review (status 1), it then checks the location permission and the system
 * location switch before initLocationAndMap starts the LocationClient. A usable fix centres the
 * map and reverse-geocodes it, and every finished map move reverse-geocodes too, so poiAdapter is
 * repeatedly replaced with nearby POIs. A list click or a PoiSelectedEvent opens the editor card,
 * and submit sends selectedLatLng, the edited name and selectedPoi's address through the view
 * model, whose success result finishes the activity. The listeners share selectedLatLng,
 * selectedPoi, addrStatus and the one-shot flags locationPending, mapInitPending, autoLocate and
 * settingsReturned, which decide whether a callback acts or is skipped; initViews registers the
 * receiver and EventBus that onDestroy unregisters.
 */
package com.telbevik.keycustomer.ui.store.delivery.address

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.LogoPosition
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.district.DistrictResult
import com.baidu.mapapi.search.district.DistrictSearch
import com.baidu.mapapi.search.district.DistrictSearchOption
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.telbevik.keycustomer.AddressChangedEvent
import com.telbevik.keycustomer.AdapterItem
import androidx.appcompat.app.AlertDialog
import com.telbevik.keycustomer.AlertDialogBuilder
import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.BaseParams
import com.telbevik.keycustomer.CitySearchViewModel
import com.telbevik.keycustomer.CityChangedEvent
import com.telbevik.keycustomer.ColorUtils
import com.telbevik.keycustomer.DialogButton
import com.telbevik.keycustomer.EventBus
import com.telbevik.keycustomer.HostContext
import com.telbevik.keycustomer.LocationHelper
import androidx.lifecycle.Observer
import com.telbevik.keycustomer.PageInfo
import com.telbevik.keycustomer.PermissionChecker
import com.telbevik.keycustomer.PermissionMeta
import com.telbevik.keycustomer.PermissionCallback
import com.telbevik.keycustomer.PoiItem
import com.telbevik.keycustomer.PoiSelectedEvent
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.RecyclerAdapter
import com.telbevik.keycustomer.ServiceLocator
import com.telbevik.keycustomer.StatisticsUtils
import com.telbevik.keycustomer.StatusBarHelper
import com.telbevik.keycustomer.StoreAddrRequest
import com.telbevik.keycustomer.DialogHelper
import androidx.lifecycle.ViewModelProviders
import com.telbevik.keycustomer.router.MCRouterInjector
import com.telbevik.keycustomer.router.store.IKeyCustomerStore
import com.telbevik.keycustomer.ui.store.detail.entity.StoreDetailsBean

import kotlinx.android.synthetic.main.activity_edit_store_delivery_addr.*

class StoreDeliveryAddrActivity: BaseActivity<StoreDeliveryAddrActivity.ActivityArgs>() {

    // Set when the location-settings screen launched with request code 11 returns. onRestart
    // consumes it to re-run the permission flow, and LocationStateReceiver clears it when it has
    // already handled the switch being turned on.
    private var settingsReturned = false

    // Point sent on submit. It is written by a usable location fix, a district search centre, a
    // list click, a PoiSelectedEvent, and, for status 1 or 3, the stored coordinates in
    // bindAddrStatus. Dragging the map does not change it.
    private var selectedLatLng: LatLng? = null
    // Its address becomes the fourth field of StoreAddrRequest, or an empty string when this is
    // null.
    private var selectedPoi: PoiInfo? = null
    // 审核状态: 1 审核中, 3 审核未通过
    private var addrStatus = 0

    //定位失败不计入修改过
    private var poiChanged = false

    // Kept so LocationStateReceiver can dismiss the switch-location-on dialog once the system
    // switch is turned on.
    private var locationDialog: AlertDialogBuilder? = null

    // Created once in onCreate and reused by every permission request.
    private var permissionChecker: PermissionChecker? = null
    // One-shot flag. With status 3, the first finished map move only clears loading instead of
    // reverse-geocoding, so the initial centring on the stored address starts no POI search.
    private var locationPending = true
    // One-shot flag consumed by the first usable location fix when status is 3; see the early
    // return in the location listener.
    private var mapInitPending = true

    // While true, LocationStateReceiver reacts to the system location switch being turned on. It
    // becomes false when checkLocationService finds location enabled, on return from the settings
    // screen, or inside the receiver itself. The not-now dialog button leaves it true.
    private var autoLocate = true
    // Holds one PoiItem per reverse-geocode result, and its contents are replaced on every
    // reverse-geocode response.
    private val poiAdapter = RecyclerAdapter<AdapterItem<*>>(null)
    // Its result listener is installed in initLocationAndMap, and it is released in onDestroy
    // together with geoCoder.
    private val districtSearch = DistrictSearch.newInstance()
    private val geoCoder = GeoCoder.newInstance()
    // Lazy so the map is read from mapViewAddr only on first use, after setContentView has
    // inflated the layout.
    private val baiduMapLazy = lazy {
        mapViewAddr.map
    }
    private val baiduMap: BaiduMap by baiduMapLazy

    // Created on first access and scoped to this activity through ViewModelProviders.
    private val viewModelLazy: Lazy<CitySearchViewModel> = lazy {
        ViewModelProviders.of(this).get(CitySearchViewModel::class.java)
    }
    private val viewModel: CitySearchViewModel by viewModelLazy

    // Lazy so onDestroy can check isInitialized and stop the client only if something already
    // created it, instead of constructing one just to stop it.
    private val locationClientLazy = lazy {
        LocationClient(applicationContext)
    }
    private val locationClient: LocationClient by locationClientLazy
    // Listens for location provider changes; it is registered in initViews and unregistered in
    // onDestroy.
    private val locationReceiver = LocationStateReceiver()

    // Used by every click-tracking call below through builder().setReferer(...).send().
    override fun getPageInfo(): PageInfo {
        return PageInfo(3921, "https://ka.app.example/edit address")
    }

    // Fallback for a failed fix or a fix without a city. It shows the relocate button and searches
    // the district of whatever city tvCurrentCity currently shows; the district listener then
    // centres the map there.
    private fun onCityResolved(city: String) {
        btnReLoc.visibility = View.VISIBLE
        searchDistrict(tvCurrentCity.text.toString())

    }

    // The result arrives asynchronously in the district listener set in initLocationAndMap.
    private fun searchDistrict(city: String) {
        val input = DistrictSearchOption().cityName(city)
        districtSearch.searchDistrict(input)
    }

    // Asks for up to 20 POIs within a radius of 1500 around the point, and
    // onGetReverseGeoCodeResult replaces the list with them.
    private fun reverseGeocode(lng: LatLng) {
        geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(lng).radius(1500).pageSize(20))
    }

    // Only request code 11, the location-settings screen, is tracked here; the flag is acted on
    // later in onRestart rather than here.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 11) {
            settingsReturned = true
        }
    }

    // Order matters. The synthetic views need setContentView first, and initArgs must run before
    // anything reads pageArgs(). initDeliveryList attaches the text watcher before bindAddrStatus
    // fills the edit text, so that fill already runs through the submit-enable rules.
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, R.color.white, R.color.white, false)
        setContentView(R.layout.activity_edit_store_delivery_addr)
        initArgs()

        initViews()
        initDeliveryList()

        if (permissionChecker == null) {
            permissionChecker = PermissionChecker(this)
        }

        // toInt throws NumberFormatException for a non-numeric status. Without verify info,
        // addrStatus stays 0.
        pageArgs().addrVerifyInfo?.status?.toInt()?.let { addrStatus = it }
        bindAddrStatus()

        // Under review (status 1) the page is read-only, so no permission request, location client
        // or map listener is started. Every other status goes through the permission and location
        // checks.
        if (addrStatus != 1) {
            if (ColorUtils.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                requestLocationPermission()
            } else {
                checkLocationService()
            }
        }

        observeViewModel()
    }

    // LiveData from the view model drive the page. loading toggles the spinner, city fills
    // tvCurrentCity (which onCityResolved reads back), and result decides whether the page closes.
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
                showToast("发生网络错误")
            }
        })
        viewModel.city().observe(this, Observer {
            tvCurrentCity.text = it
        })
        viewModel.result().observe(this, Observer {
            // ret 1 means success: the server message or a default is shown, AddressChangedEvent
            // is posted, and the page closes. Anything else shows the error message if it is
            // non-blank, or else a generic failure toast.
            if (it.ret == 1) {
                showToast(it.data?.message ?: "提交成功")
                EventBus.post(AddressChangedEvent())
                finish()
            } else {
                if (it.error?.msg?.isNullOrBlank() == false) {
                    showToast(it.error?.msg)
                } else {
                    showToast("提交失败")
                }
            }
        })
    }

    // Arguments that are already set are kept. Otherwise they are built from intent extras with an
    // empty spm, and a missing poiName or poiAddress becomes an empty string.
    private fun initArgs() {
        if (pageArgs() != null) {
            return
        }

        setPageParams(
            ActivityArgs(
                "",
                MCRouterInjector.getString(intent, "lat"),
                MCRouterInjector.getString(intent, "lng"),
                intent.getSerializableExtra("addrVerifyInfo") as StoreDetailsBean.VerifyFieldsBean.AddressBean?,
                MCRouterInjector.getString(intent, "poiName") ?: "",
                MCRouterInjector.getString(intent, "poiAddress") ?: ""
            )
        )
    }

    private fun bindAddrStatus() {
        var latitude: Double = 0.0
        var longitude: Double = 0.0

        if (!pageArgs().lat.isNullOrBlank()) {
            latitude = pageArgs().lat!!.toDouble()
        }

        if (!pageArgs().lng.isNullOrBlank()) {
            longitude = pageArgs().lng!!.toDouble()
        }

        pageArgs().addrVerifyInfo?.let {
            addrStatus = it.status.toInt()
            when (it.status.toInt()) {
                3 -> {
                    tvSubmitDetailAddr.visibility = View.VISIBLE
                    // Stays disabled until the text watcher sees a name different from
                    // pageArgs().poiName.
                    tvSubmitDetailAddr.isEnabled = false

                    tvAuditTip.text =
                        "审核未通过，仍将使用修改前地址。您可修改后再次提交审核。\n" +
                        "未通过原因:${pageArgs().addrVerifyInfo?.reason}"
                    tvAuditTip.setTextColor(ColorUtils.getColor(this, R.color.colorRed))
                    tvAuditTip.visibility = View.VISIBLE

                    // INVISIBLE keeps the list's space, and 405 dp matches the height
                    // showPoiEditor uses, so the editor card is laid out the same whichever path
                    // opens it.
                    rvDeliveryAddr.visibility = View.INVISIBLE

                    val layoutParams = rvDeliveryAddr.layoutParams
                    layoutParams.height = dpToPx(this, 405F)
                    rvDeliveryAddr.layoutParams = layoutParams

                    clDeliveryAddrHeader.visibility = View.GONE
                    tvReLocate.visibility = View.GONE
                    tvDragLocLabelTip.visibility = View.GONE
                    clEditStoreDeliveryAddr.visibility = View.VISIBLE
                    clPoiInfoCard.visibility = View.VISIBLE

                    // This PoiInfo carries only a name and an address, so submitting without
                    // reselecting sends the previous address text.
                    val poiInfo = PoiInfo()
                    poiInfo.name = pageArgs().poiName
                    poiInfo.address = pageArgs().poiAddress
                    selectedPoi = poiInfo

                    tvPoiName.text = pageArgs().poiName
                    tvPoiAddr.text = pageArgs().poiAddress
                    // setText triggers the text watcher. Because the text equals
                    // pageArgs().poiName, poiChanged stays false and submit stays disabled.
                    etStoreDetailAddr.setText(pageArgs().poiName)

                    etStoreDetailAddr.isEnabled = true
                    etStoreDetailAddr.setSelection(etStoreDetailAddr.text.length)
                }
                1 -> {

                    // Reselect is disabled and submit hidden, so nothing on this page can start a
                    // new submission while the review is pending.
                    tvReselectPoiInfo.isEnabled = false

                    tvReselectPoiInfo.setTextColor(ColorUtils.getColor(this, R.color.colorGray))
                    tvSubmitDetailAddr.visibility = View.GONE

                    tvAuditTip.text = "修改地址审核中，仍将送货至原地址，审核通过后将送货至新地址"
                    tvAuditTip.setTextColor(ColorUtils.getColor(this, R.color.color_theme))
                    tvAuditTip.visibility = View.VISIBLE

                    rvDeliveryAddr.visibility = View.INVISIBLE

                    val layoutParams = rvDeliveryAddr.layoutParams
                    layoutParams.height = dpToPx(this, 405F)
                    rvDeliveryAddr.layoutParams = layoutParams

                    clDeliveryAddrHeader.visibility = View.GONE
                    tvReLocate.visibility = View.GONE
                    tvDragLocLabelTip.visibility = View.GONE
                    clEditStoreDeliveryAddr.visibility = View.VISIBLE
                    clPoiInfoCard.visibility = View.VISIBLE
                    tvPoiName.text = pageArgs().poiName
                    tvPoiAddr.text = pageArgs().poiAddress
                    // A plain TextView replaces the EditText, so the name cannot be edited.
                    tvStoreDetailAddr.text = pageArgs().poiName
                    tvStoreDetailAddr.visibility = View.VISIBLE
                    etStoreDetailAddr.visibility = View.GONE

                    tvStoreDetailAddr.setTextColor(ColorUtils.getColor(this, R.color.colorGray))
                    tvStoreDetailAddrTitle.setTextColor(ColorUtils.getColor(this, R.color.colorGray))
                }
                else -> {
                }
            }
        }

        // Only statuses 1 and 3 have a stored point to show. For example, lat "31.2" with a blank
        // lng gives LatLng(31.2, 0.0). The camera move is posted 200 ms later on the map view,
        // while selectedLatLng is set at once.
        if (addrStatus == 1 || addrStatus == 3) {
            mapViewAddr.postDelayed({
                mapViewAddr.map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 18F))
            }, 200L)
            selectedLatLng = LatLng(latitude, longitude)
        }

    }

    // Every outcome leads on. Granted goes to checkLocationService, and denied goes through
    // onLocationPermissionDenied, which also reaches it. Never-ask-again shows the rationale
    // dialog.
    private fun requestLocationPermission() {
        permissionChecker?.requestPermissions(
            object : PermissionCallback { //位置权限
                override fun onDenied(permissionMeta: PermissionMeta) {
                    onLocationPermissionDenied()
                }

                override fun onGranted() {
                    checkLocationService()
                }

                override fun onNeverAskAgain(permissionMeta: PermissionMeta) {
                    showPermissionRationale(permissionMeta)
                }
            },

            *permissionMetas
        )
    }

    // The denial is tracked and toasted, then the location-service check runs anyway, so the map
    // still starts without the permission.
    private fun onLocationPermissionDenied() {
        StatisticsUtils.track("ACCESS_FINE_LOCATION")
        DialogHelper.showToastText("获取定位权限失败")

        checkLocationService()
    }

    // With the system switch off, this shows a two-button dialog. Not-now starts the map and
    // location anyway with autoLocate still true. Settings opens the location settings with
    // request code 11, which onActivityResult and onRestart pick up. With the switch on,
    // autoLocate is cleared and the map starts directly.
    private fun checkLocationService() {
        if (!LocationHelper.isLocationEnabled(this)) {
            val builder = AlertDialogBuilder.builder(this)
            builder.setTitle("需要打开系统定位开关")
            builder.setMessage("用于提供精确的定位服务")
            builder.addButton(DialogButton().apply {
                setText("暂不开启")
                setTextColor(ColorUtils.getColor(this@StoreDeliveryAddrActivity, com.telbevik.android.cms.R.color.color_666666))
                setOnClickListener(DialogInterface.OnClickListener { _, _ ->
                    initLocationAndMap()
                })
            })

            builder.addButton(DialogButton().apply {
                setText("去设置")
                setTextColor(ColorUtils.getColor(this@StoreDeliveryAddrActivity, R.color.color_theme))
                setOnClickListener(DialogInterface.OnClickListener { _, _ ->
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this@StoreDeliveryAddrActivity.startActivityForResult(intent, 11)
                })
            })
            locationDialog = builder.build()
            locationDialog?.show()
            return
        } else {
            // Cleared first so a later PROVIDERS_CHANGED broadcast does not re-enter this method.
            autoLocate = false
            initLocationAndMap()

        }
    }

    // Releases the map view, geocoder and district search, and stops the location client only if
    // it was ever created. It then undoes the EventBus and receiver registrations made in
    // initViews.
    override fun onDestroy() {
        super.onDestroy()
        mapViewAddr.onDestroy()
        geoCoder.destroy()
        districtSearch.destroy()
        if (locationClientLazy.isInitialized()) {
            locationClient.stop()
        }
        EventBus.unregister(this)
        unregisterReceiver(locationReceiver)
    }


    // Registers the PROVIDERS_CHANGED receiver and EventBus, so the onEventMainThread handlers and
    // LocationStateReceiver are live from creation until onDestroy.
    private fun initViews() {
        registerReceiver(locationReceiver, IntentFilter().apply { addAction(LocationManager.PROVIDERS_CHANGED_ACTION) })
        EventBus.register(this)
        headerStoreAddr.findViewById<TextView>(R.id.tv_head_center).text = "修改收货地址"
        headerStoreAddr.findViewById<ImageView>(R.id.iv_head_left).setOnClickListener {
            finish()
        }

        // selectableItemBackgroundBorderless exists only from API 21, so older devices keep the
        // layout's background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val typedArray = theme.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackgroundBorderless))
            clCurrentCity.background = typedArray.getDrawable(0)
        }

        // Starts the stopped location client for a fresh fix, and meanwhile moves the camera back
        // to the current selectedLatLng at zoom 18.
        tvReLocate.setOnClickListener {
            locationClient.start()
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(selectedLatLng, 18F))
        }
        // The !! throws if ServiceLocator has no IKeyCustomerStore.
        clCurrentCity.setOnClickListener {
            getPageInfo().builder().setReferer("n.3921.7780.0").send()
            ServiceLocator.get(IKeyCustomerStore::class.java)!!.storeAddrCitySelect()
        }

        tvAddrSearch.setOnClickListener {
            getPageInfo().builder().setReferer("n.3921.7781.0").send()
            // Passes the current city, or an empty string before one is known.
            ServiceLocator.get(IKeyCustomerStore::class.java)!!.storePoiAddrSearch(viewModel.city().value ?: "")
        }

        // btnReLoc is shown only by the onCityResolved fallback and hidden by a usable fix.
        // Without the permission it asks again; with it, it restarts the client and clears the
        // loading state.
        btnReLoc.setOnClickListener {
            if (ColorUtils.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission()
            } else {
                locationClient.restart()
                viewModel.loading().postValue(false)
            }
        }
    }

    private fun initDeliveryList() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvDeliveryAddr.layoutManager = layoutManager
        poiAdapter.setSelectMode(1)
        // A row click highlights the row, makes its POI and location the submitted ones, and opens
        // the editor with the keyboard. A row that is not a PoiItem is only highlighted.
        poiAdapter.setOnItemClickListener(object : RecyclerAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int): Boolean {
                getPageInfo().builder().setReferer("n.3921.7782.0").send()
                poiAdapter.select(position)
                val item = poiAdapter.getItem(position)
                if (item is PoiItem) {
                    selectedLatLng = item.info().location
                    selectedPoi = item.info()
                    showPoiEditor(item.info(), true)
                }
                return true
            }

        })
        rvDeliveryAddr.adapter = poiAdapter
        poiAdapter.refresh()

        // Submit asks for confirmation first, and cancel has no listener. The submit button builds
        // StoreAddrRequest from longitude, latitude, the edited name and selectedPoi's address,
        // sends it and sets loading. The result observer then handles the outcome.
        tvSubmitDetailAddr.setOnClickListener {
            getPageInfo().builder().setReferer("n.3921.7784.0").send()

            val builder = AlertDialogBuilder.builder(this)
            builder.setTitle("确认提交")
            builder.setMessage("请确保地址正确以便您按时收货，修改前的订单将配送到下单时地址。")
            builder.setMessageGravity(Gravity.START)
            builder.addButton(DialogButton().apply {
                setText("取消")
                setTextColor(ColorUtils.getColor(this@StoreDeliveryAddrActivity, com.telbevik.android.cms.R.color.color_666666))
            })

            builder.addButton(DialogButton().apply {
                setText("提交")
                setTextColor(ColorUtils.getColor(this@StoreDeliveryAddrActivity, R.color.color_theme))
                setOnClickListener(DialogInterface.OnClickListener { _, _ ->
                    val request = StoreAddrRequest(
                        selectedLatLng?.longitude.toString(),
                        selectedLatLng?.latitude.toString(),
                        etStoreDetailAddr.text.toString(),
                        selectedPoi?.address ?: ""
                    )
                    viewModel.submit(request)
                    viewModel.loading().postValue(true)
                })
            })

            val dialogBuilder = builder.build()
            dialogBuilder.show()
        }

        // Keeps the submit button in step with the name field.
        etStoreDetailAddr.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Outside status 3, any non-blank text enables the button. In status 3 it also needs
            // poiChanged, which latches: with poiName "A", typing "AB" enables submit, and
            // deleting back to "A" leaves it enabled.
            override fun afterTextChanged(s: Editable?) {
                if (addrStatus != 3) {
                    tvSubmitDetailAddr.isEnabled = !s.isNullOrBlank()
                } else {
                    if (pageArgs().poiName != s.toString()) {
                        poiChanged = true
                    }
                    tvSubmitDetailAddr.isEnabled = !s.isNullOrBlank() && poiChanged
                }
            }
        })
        // Returns from the editor card to the POI list. It clears and unfocuses the name, hides
        // the keyboard, and restores the 300 dp list with its header and tips.
        tvReselectPoiInfo.setOnClickListener {
            getPageInfo().builder().setReferer("n.3921.7783.0").send()
            // Clearing fires the watcher. Blank text disables submit, and in status 3 an empty
            // text that differs from poiName also sets poiChanged.
            etStoreDetailAddr.setText("")
            etStoreDetailAddr.clearFocus()
            //收起键
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(etStoreDetailAddr.windowToken, 0)

            clPoiInfoCard.visibility = View.GONE
            clEditStoreDeliveryAddr.visibility = View.GONE

            val layoutParams = rvDeliveryAddr.layoutParams
            layoutParams.height = dpToPx(this, 300F)
            rvDeliveryAddr.layoutParams = layoutParams
            rvDeliveryAddr.visibility = View.VISIBLE
            clDeliveryAddrHeader.visibility = View.VISIBLE
            tvReLocate.visibility = View.VISIBLE
             tvDragLocLabelTip.visibility = View.VISIBLE

            // In status 3 the first fix and the first finished map move skip the POI search, so
            // the client is started again to get a fix that fills the list.
            if (addrStatus == 3) {
                viewModel.loading().postValue(true)
                locationClient.start()
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(selectedLatLng, 18F))
            }
        }

    }

    // Sets up location, reverse geocoding, district search and the map. It is reached from
    // checkLocationService and from the not-now dialog button, so it can run more than once in a
    // page's life.
    private fun initLocationAndMap() {

        // Set with value rather than postValue, so the spinner shows synchronously on the main
        // thread.
        viewModel.loading().value = true

        locationClient.setLocOption(LocationClientOption().apply {
            setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            setCoorType("bd09ll")
            // A 1000 ms scan span keeps fixes coming, but the listener stops the client after the
            // first usable one. Each start therefore yields at most one accepted fix, while failed
            // fixes keep arriving and each triggers the fallback.
            scanSpan = 1000
            setIsNeedAddress(true)
            setOpenGps(true)
            setLocationNotify(true)
            setIsNeedLocationDescribe(true)
            setIsNeedLocationPoiList(true)
            setIgnoreKillProcess(false)
        })
        locationClient.start()

        locationClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(it: BDLocation?) {
                // A null result or any failed fix clears loading and falls back to searching the
                // district of the city currently shown.
                if (it == null || (it.locType != BDLocation.TypeGpsLocation
                            && it.locType != BDLocation.TypeNetWorkLocation
                            && it.locType != BDLocation.TypeOffLineLocation)) {
                    viewModel.loading().postValue(false)

                    onCityResolved("O_O onReceiveLocation  BDLocation 定位失败")

                    return
                }

                // Written before the status-3 early return, so in that state the first fix also
                // becomes the submitted point even though the map does not move.
                selectedLatLng = LatLng(it.latitude, it.longitude)

                // Stopping after the first usable fix means relocating needs an explicit start
                // from tvReLocate, btnReLoc or reselect.
                locationClient.stop()
                viewModel.loading().postValue(false)

                //审核未通过时首次定位不更新地图中心点
                if (addrStatus == 3 && mapInitPending) {
                    mapInitPending = false
                    return
                }

                // A non-blank city is posted to the view model, which shows it in tvCurrentCity. A
                // blank or null city falls back to onCityResolved.
                it.address.city.takeUnless { cityStr -> cityStr.isNullOrBlank() }
                    ?.let { city ->
                        viewModel.city().postValue(city)
                    } ?: onCityResolved("cityStr.isNullOrBlank()")



                btnReLoc.visibility = View.GONE
                val locData = MyLocationData.Builder()
                    .accuracy(it.radius)
                    .latitude(it.latitude)
                    .longitude(it.longitude)
                    .build()

                // Shows the my-location dot with the fix's accuracy radius, and
                // MyLocationClickConsumer takes taps on it.
                baiduMap.setMyLocationData(locData)
                baiduMap.setOnMyLocationClickListener(MyLocationClickConsumer)
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(selectedLatLng, 18F))

                // Refreshes the POI list around the new fix.
                reverseGeocode(selectedLatLng!!)
            }
        })

        geoCoder.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {

            override fun onGetGeoCodeResult(result: GeoCodeResult?) {

            }

            // Each response replaces the list: old rows and selection go, one PoiItem is added per
            // result, and the first row is highlighted. A null result or null POI list leaves the
            // list empty. The highlight does not change selectedPoi or selectedLatLng; only a
            // click does.
            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {

                poiAdapter.clearItems()
                poiAdapter.clearSelection()

                result?.poiList?.forEach { item: PoiInfo ->
                    poiAdapter.addItem(PoiItem(item))
                }
                poiAdapter.notifyDataSetChanged()
                poiAdapter.select(0)

                viewModel.loading().value = false

            }

        })

        // On success, the district centre becomes selectedLatLng and the camera moves there at
        // zoom 18 after 200 ms. Any error only shows a toast.
        districtSearch.setOnDistrictSearchListener(object : OnGetDistricSearchResultListener {
            override fun onGetDistrictResult(result: DistrictResult?) {
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    //成功加载城市地图
                    selectedLatLng = result.centerPt
                    mapViewAddr.postDelayed({
                        mapViewAddr.map.animateMapStatus(
                            MapStatusUpdateFactory.newLatLngZoom(
                                result.centerPt,
                                18F
                            )
                        )
                    }, 200L)

                } else {
                    showToast("加载地图发生错误")
                }
            }
        })

        // Fixed map chrome: logo bottom-left, no scale or zoom controls, no tilt or rotation
        // gestures, and zoom limited to 13 through 30.
        mapViewAddr.logoPosition = LogoPosition.logoPostionleftBottom
        mapViewAddr.showScaleControl(false)
        mapViewAddr.showZoomControls(false)

        // Removes old overlays before the my-location layer is switched on.
        baiduMap.clear()
        baiduMap.isMyLocationEnabled = true
        baiduMap.mapType = BaiduMap.MAP_TYPE_NORMAL
        baiduMap.uiSettings.isOverlookingGesturesEnabled = false
        baiduMap.uiSettings.isRotateGesturesEnabled = false
        baiduMap.setMaxAndMinZoomLevel(30F, 13F)

        baiduMap.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(status: MapStatus?) {
            }

            override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {
            }

            // Every finished map move, drags included, reverse-geocodes the new centre, so
            // dragging refreshes the list without changing selectedLatLng. In status 3 the first
            // finished move only clears loading.
            override fun onMapStatusChangeFinish(status: MapStatus) {
                if (addrStatus == 3 && locationPending) {
                    locationPending = false
                    viewModel.loading().postValue(false)

                } else{
                    reverseGeocode(status.target)
                }

            }

            override fun onMapStatusChange(status: MapStatus?) {
            }
        })
    }

    // Switches from the list to the editor card for a POI and pre-fills the name with the cursor
    // at the end. The setText runs the text watcher, so in status 3 a name different from
    // pageArgs().poiName sets poiChanged. With focus true, the field is made focusable and the
    // keyboard is shown.
    private fun showPoiEditor(poi: PoiInfo, focus: Boolean) {
        rvDeliveryAddr.visibility = View.INVISIBLE

        val layoutParams = rvDeliveryAddr.layoutParams
        layoutParams.height = dpToPx(this, 405F)
        rvDeliveryAddr.layoutParams = layoutParams

        clDeliveryAddrHeader.visibility = View.GONE
        tvReLocate.visibility = View.GONE
        tvDragLocLabelTip.visibility = View.GONE
        clEditStoreDeliveryAddr.visibility = View.VISIBLE
        clPoiInfoCard.visibility = View.VISIBLE
        tvPoiName.text = poi.name
        tvPoiAddr.text = poi.address
        etStoreDetailAddr.setText(poi.name)
        etStoreDetailAddr.setSelection(etStoreDetailAddr.text.length)
        tvAuditTip.visibility = View.GONE
        tvSubmitDetailAddr.visibility = View.VISIBLE

        //获取焦点
        if (focus) {
            etStoreDetailAddr.isFocusable = true
            etStoreDetailAddr.isFocusableInTouchMode = true
            etStoreDetailAddr.requestFocus()
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(etStoreDetailAddr, 0)
        }
    }


    // A new city is posted to the view model and its district is searched at once. The district
    // listener then moves selectedLatLng and the camera to the district centre.
    fun onEventMainThread(event: CityChangedEvent?) {
        event?.let {
            viewModel.city().postValue(it.city())
            searchDistrict(it.city())
        }
    }

    // EventBus handler for a POI picked on the search page. selectedPoi and selectedLatLng are
    // both updated here, so submit uses the chosen POI's position.
    fun onEventMainThread(event: PoiSelectedEvent?) {
        event?.let {
            selectedPoi = it.poiInfo()
            selectedLatLng = it.poiInfo().location
            showPoiEditor(it.poiInfo(), true)
            // The camera follows after 200 ms at zoom 18.
            mapViewAddr.postDelayed({
                mapViewAddr.map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(it.poiInfo().location, 18F))
            }, 200L)
        }
    }

    // The MapView needs the activity's resume and pause forwarded to it.
    override fun onResume() {
        super.onResume()
        mapViewAddr.onResume()
    }

    // Back from the location settings screen, the permission flow runs again and leads to
    // checkLocationService. autoLocate is cleared so the receiver does not start the flow a second
    // time. If the receiver already reacted, it cleared settingsReturned and this is skipped.
    override fun onRestart() {
        super.onRestart()
        if (settingsReturned) {
            settingsReturned = false
            autoLocate = false
            requestLocationPermission()
        }
    }

    override fun onPause() {
        super.onPause()
        mapViewAddr.onPause()
    }

    // One permission, fine location, with the title and message the rationale dialog shows. It is
    // initialised with the instance, before onCreate runs.
    private val permissionMetas = arrayOf(
        PermissionMeta(
            1,
            Manifest.permission.ACCESS_FINE_LOCATION,
            "位置权限说明",
            "鲜蔬通使用此权限只用来获得您店铺的定位给您更好的服务")
    )

    // Opens this app's details page in system settings. It is started without a request code, so
    // returning from it does not set settingsReturned.
    private fun openAppSettings(host: HostContext) {
        val localIntent = Intent()
        localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        localIntent.data = Uri.fromParts("package", host.packageName, null)
        host.startActivity(localIntent)
    }

    // Shown when the user chose never-ask-again, and outside taps do not dismiss it. Manual
    // settings opens the app details page, and give-up takes the denied path, which still checks
    // the location service.
    private fun showPermissionRationale(meta: PermissionMeta) {

        AlertDialog.Builder(this).apply {
            setTitle(meta.title())
            setMessage(meta.message())
            setPositiveButton("手动设置", DialogInterface.OnClickListener { dialog, which ->
                openAppSettings(this@StoreDeliveryAddrActivity)
            })
            setNegativeButton("放弃", DialogInterface.OnClickListener { dialog, which ->
                onLocationPermissionDenied()
            })
            create().apply {
                setCanceledOnTouchOutside(false)
                show()
            }
        }
    }

    // spm goes only to the base holder. lat and lng stay strings until bindAddrStatus parses them.
    class ActivityArgs (
        spm: String,
        val lat: String?,
        val lng: String?,
        val addrVerifyInfo: StoreDetailsBean.VerifyFieldsBean.AddressBean?,
        val poiName: String,
        val poiAddress: String
    ) : BaseParams.ActivityArgsHolder(spm)

    // Acts on a provider change only when location is now on and autoLocate is still true. It
    // closes the settings dialog, clears settingsReturned so onRestart won't repeat the flow, and
    // clears autoLocate. It then re-runs checkLocationService, which now takes the enabled branch.
    // Once autoLocate is false, later broadcasts do nothing.
    inner class LocationStateReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if (action != null && action.matches(Regex(LocationManager.PROVIDERS_CHANGED_ACTION))) {
                if (LocationHelper.isLocationEnabled(context)) {
                    if (autoLocate) {
                        locationDialog?.dismiss()
                        settingsReturned = false
                        autoLocate = false
                        checkLocationService()
                    }
                }
            }
        }
    }

}

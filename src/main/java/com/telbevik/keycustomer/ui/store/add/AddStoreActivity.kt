/*
 * Screen for adding a new store. Four text fields decide whether the submit button is enabled, and
 * the area field opens a city picker dialog. Submitting sends the trimmed fields and the picked
 * province, city and area to AddStorePresenter. The picker reports back through onCityDataLoaded,
 * which copies the lists and records the selected indexes so the dialog can restore them on its
 * next opening. The presenter answers through onError or onAddStoreResult; both end the loading
 * state, and a successful result starts login and closes the screen.
 */
package com.telbevik.keycustomer.ui.store.add

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager

import com.telbevik.keycustomer.AddStorePresenter
import com.telbevik.keycustomer.AddStoreView
import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.BaseParams
import com.telbevik.keycustomer.CitySelectCallback
import com.telbevik.keycustomer.CitySelectDialog
import com.telbevik.keycustomer.PopTracker
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.ServiceLocator
import com.telbevik.keycustomer.StatusBarHelper
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin
import com.telbevik.keycustomer.ui.store.add.bean.AddStoreCity
import com.telbevik.keycustomer.ui.store.add.bean.AddStoreParam
import com.telbevik.keycustomer.ui.store.add.bean.AddStoreResult
import com.telbevik.lib.ui.widget.TitleActionBar
import kotlinx.android.synthetic.main.activity_add_store.*

class AddStoreActivity: BaseActivity<BaseParams.ActivityArgsHolder>(), TitleActionBar.OnBackClickListener, CitySelectCallback, TextWatcher,
        AddStoreView {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
    // All four fields register this watcher, so an edit to any of them rechecks all four. A field
    // holding only spaces counts as filled here, although submit trims it.
    override fun afterTextChanged(s: Editable?) {
        tvAddStore.isEnabled = (etStoreName.length() > 0 && etPhone.length() > 0 && etArea.length() > 0 && etAddress.length() > 0)
    }

    private lateinit var addStorePresenter: AddStorePresenter

    // Built once in initViews and shown again on each tap of the area field.
    private lateinit var selectCityDialog: CitySelectDialog
    // Stay null until onCityDataLoaded runs, and then hold the items at the recorded indexes.
    private var selectedProvince: AddStoreCity? = null
    private var selectedCity: AddStoreCity? = null
    private var selectedArea: AddStoreCity? = null

    // These lists are cleared and refilled in place on each callback, then passed back to the
    // dialog so it can restore the last pick.
    private var provinces: MutableList<AddStoreCity> = mutableListOf()
    private var cities: MutableList<AddStoreCity> = mutableListOf()
    private var areas: MutableList<AddStoreCity> = mutableListOf()

    // -1 means no pick has been recorded yet. An index changes only when a callback list contains
    // an item flagged isSelect.
    private var provinceIndex = -1
    private var cityIndex = -1
    private var areaIndex = -1

    override fun getPageInfo(): PopTracker {
        return PopTracker(3932, "https://ka.store.example/information reporting")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, R.color.white, R.color.white, false)
        setContentView(R.layout.activity_add_store)
        initTitleBar()
        initViews()
    }

    private fun initTitleBar() {
        addStoreTitle.setTitle("新客户入驻")
        addStoreTitle.setOnBackClickListener(this)
    }

    private fun initViews() {
        // Starts disabled because the fields start empty and no text change has fired yet.
        tvAddStore.isEnabled = false

        addStorePresenter = AddStorePresenter(this)

        selectCityDialog = CitySelectDialog(this, this)

        etStoreName.addTextChangedListener(this)
        etPhone.addTextChangedListener(this)
        etArea.addTextChangedListener(this)
        etAddress.addTextChangedListener(this)

        etStoreName.setOnClickListener{
            pageInfo.createEventBuilder().setEventKey("n.3932.7817.0 ").send()
        }
        etPhone.setOnClickListener{
            pageInfo.createEventBuilder().setEventKey("n.3932.7818.0").send()
        }

        etArea.setOnClickListener{
            // The area is chosen in the dialog, not typed, so the soft keyboard is hidden first.
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(etStoreName.windowToken, 0)
            pageInfo.createEventBuilder().setEventKey("n.3932.7819.0").send()
            // The dialog opens 300 ms after the keyboard hide is requested.
            postDelayed(Runnable {
                selectCityDialog.show()
                // The earlier pick is restored only when all three indexes are set. Otherwise the
                // dialog makes its default choice.
                if (provinceIndex != -1 && cityIndex != -1 && areaIndex != -1) {
                    selectCityDialog.restoreSelection(provinces, cities, areas, provinceIndex, cityIndex, areaIndex)
                } else {    // 有一个索引为 -1 进行默认选择
                    selectCityDialog.restoreSelection(provinces, cities, areas)
                }
            }, 300)
        }

        tvAddStore.setOnClickListener{
            // Loading stays on screen until onError or onAddStoreResult calls hideLoading.
            showLoading()
            // A level with no pick is sent as an empty id and an empty name.
            addStorePresenter.submit(AddStoreParam(
                    etStoreName.text.trim().toString(),
                    selectedProvince?.id ?: "",
                    selectedProvince?.name ?: "",
                    selectedCity?.id ?: "",
                    selectedCity?.name ?: "",
                    selectedArea?.id ?: "",
                    selectedArea?.name ?: "",
                    etPhone.text.trim().toString(),
                    etAddress.text.trim().toString()
            ))
        }
    }

    override fun onError(e: Throwable?) {
        hideLoading()
    }

    override fun onAddStoreResult(result: AddStoreResult?) {
        hideLoading()
        if (result != null) {
            if (result.isSuccess()) {   //成功
                showToast("提交成功")
                // The !! throws if no IKeyCustomerLogin service is registered.
                ServiceLocator.getService(IKeyCustomerLogin::class.java)!!.login()
                finish()
            } else {
                // The server's error message is shown when present, and the generic failure text
                // otherwise.
                showToast(result.getError()?.getMsg() ?: "添加门店失败")
            }
        } else {
            showToast("添加门店失败")
        }
    }

    override fun onBackClick() {
        finish()
    }

    // Each list is copied into its field, and the position of its isSelect item becomes the stored
    // index.
    override fun onCityDataLoaded(provinceList: List<AddStoreCity>, cityList: List<AddStoreCity>,
                                  areaList: List<AddStoreCity>, vararg positionList: Int) {
        provinces.clear()
        var index = 0
        // If several items are flagged, the last one wins. For example, flags at positions 1 and 3
        // give provinceIndex 3. If none is flagged, the previous index is kept.
        for (item in provinceList) {
            provinces.add(item)
            if (item.isSelect) {
                provinceIndex = index
            }
            index++
        }

        cities.clear()
        index = 0
        for (item in cityList) {
            cities.add(item)
            if (item.isSelect) {
                cityIndex = index
            }
            index++
        }

        areas.clear()
        index = 0
        for (item in areaList) {
            areas.add(item)
            if (item.isSelect) {
                areaIndex = index
            }
            index++
        }

        // Selections are read by index from the incoming lists, whose contents match the copies
        // just made.
        selectedProvince = provinceList[provinceIndex]
        selectedCity = cityList[cityIndex]
        selectedArea = areaList[areaIndex]

        // Names A, B and C show as "A-B-C". This setText fires afterTextChanged, so it can enable
        // the submit button.
        etArea.setText(
            "${selectedProvince?.name ?: ""}-${selectedCity?.name ?: ""}-${selectedArea?.name ?: ""}"
        )
    }
}

/*
 * Lets the user filter the cached opened-city list by typed text and pick one city. onCreate wires
 * the views, asks CitySearchViewModel for cities, then observes its loading, network-error and
 * city-result streams. A non-empty city result is cached in cityList, and each text change
 * rebuilds the adapter from that cache by substring match. Clicking a row posts a CityChangedEvent
 * carrying the city name through EventBus and closes the screen, while the networkStatus view's
 * reload button repeats the request.
 */
package com.telbevik.keycustomer.ui.store.delivery.address

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbevik.keycustomer.AdapterItem
import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.BaseParams
import com.telbevik.keycustomer.CityChangedEvent
import com.telbevik.keycustomer.CityItem
import com.telbevik.keycustomer.CitySearchViewModel
import com.telbevik.keycustomer.EventBus
import androidx.lifecycle.Observer
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.RecyclerAdapter
import com.telbevik.keycustomer.StatusBarHelper
import androidx.lifecycle.ViewModelProviders
import com.telbevik.keycustomer.ui.store.delivery.address.entity.StoreOpenedCityBean

/**
 *  开通城市搜索页：按输入内容筛选已开通城市
 */
class StoreAddrCitySearchActivity : BaseActivity<BaseParams.ActivityArgsHolder>(), CityItem.CityClickListener {

    /**
     * Last non-empty city result; it stays null until one arrives, and the search reads only this
     * cache.
     */
    private var cityList: List<StoreOpenedCityBean>? = null
    /**
     * Starts with no items; its contents are cleared and refilled on every text change.
     */
    private val adapter = RecyclerAdapter<AdapterItem<*>>(null)
    private val viewModel: CitySearchViewModel by lazy {
        ViewModelProviders.of(this).get(CitySearchViewModel::class.java)
    }
    /**
     * Number of matches in the current filter pass, reset to 0 before each pass.
     */
    private var resultCount = 0

    private fun observeViewModel() {

        viewModel.loadingState().observe(this, Observer<Boolean> { isLoading ->
            if (isLoading==true) showLoading()
            else hideLoading()
        })
        viewModel.networkError().observe(this, Observer { isNetError ->
            if (isNetError==true) findViewById<View>(R.id.networkStatus).visibility = View.VISIBLE
            else findViewById<View>(R.id.networkStatus).visibility = View.GONE
        })
        viewModel.cityResult().observe(this, Observer {
            // Only non-empty lists replace the cache, so an empty response keeps any earlier list.
            if (it.data != null && it.data?.isNotEmpty() == true) {
                it.data?.let { list ->
                    cityList = list
                }
            }
        })
    }

    /**
     * Only the city name travels in the event, and the screen closes right after posting it.
     */
    override fun onCityClick(view: View, openedCityBean: StoreOpenedCityBean) {
        val cityName = openedCityBean.name
        EventBus.post(CityChangedEvent(cityName))
        finish()
    }

    private fun hideKeyboard(editText: EditText) {
        editText.clearFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(editText.windowToken, 0)
    }

    private fun initViews() {
        viewModel.loadingState().postValue(true)
        // On API 21 and above, the back and cancel views get the theme's borderless selectable
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val attrs = intArrayOf(android.R.attr.selectableItemBackgroundBorderless)
            val typedArray = theme.obtainStyledAttributes(attrs)
            findViewById<TextView>(R.id.tvSearchCityBack).background = typedArray.getDrawable(0)
            findViewById<TextView>(R.id.tvCancel).background = typedArray.getDrawable(0)
        }
        findViewById<TextView>(R.id.tvSearchCityBack).setOnClickListener {
            finish()
        }
        // Clearing the text fires afterTextChanged, which empties the list before the keyboard is
        // hidden.
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            findViewById<EditText>(R.id.etSearchCity).setText("")
            hideKeyboard(findViewById(R.id.etSearchCity))
        }
        findViewById<TextView>(R.id.tvSearchClear).setOnClickListener {
            findViewById<EditText>(R.id.etSearchCity).setText("")
        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rvSearchCity).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rvSearchCity).adapter = adapter
        findViewById<EditText>(R.id.etSearchCity).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Example: with cached names Shanghai, Shantou and Beijing, typing Shan adds two
            // CityItem rows and leaves resultCount at 2, so no toast is shown.
            override fun afterTextChanged(s: Editable?) {
                // With no cached cities, every edit, including clearing the field, shows the error
                // toast and leaves the list empty.
                if (cityList == null || (cityList?.size ?: 0) <= 0) {
                    showToast("发生错误")
                    adapter.clear()
                    return
                }
                adapter.clear()
                resultCount = 0
                // Blank input hides the clear button and shows nothing, without a no-result toast.
                if (s == null || s.toString().isBlank()) {
                    findViewById<TextView>(R.id.tvSearchClear).visibility = View.GONE
                    return
                }
                // The raw text is used as is, so a leading space only matches names that contain
                // that space.
                val trimInput = s.toString()
                findViewById<TextView>(R.id.tvSearchClear).visibility = View.VISIBLE
                cityList?.let {
                    for (i in it.indices) {
                        // indexOf gives a case-sensitive substring match at any position in the
                        // name.
                        if (it[i].name.indexOf(trimInput) >= 0) {
                            // Each row gets the query text along with its city bean and sends
                            // clicks back to onCityClick.
                            val cityItem = CityItem(it[i], trimInput)
                            cityItem.setOnCityClickListener(this@StoreAddrCitySearchActivity)
                            adapter.addItem(cityItem)
                            resultCount++
                        }
                    }
                }
                // The toast appears only when a non-blank query produced no rows.
                if (resultCount == 0 && !findViewById<EditText>(R.id.etSearchCity).text.toString().isBlank())
                    showToast("没有搜索到结果")
            }
        })

        // The reload button inside networkStatus sends the city request again.
        findViewById<View>(R.id.networkStatus).findViewById<TextView>(R.id.tvReload)
                .setOnClickListener { loadCities() }
    }

    private fun loadCities() {
        viewModel.requestCities()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, R.color.colorPrimary, R.color.colorPrimary, false)
        setContentView(R.layout.activity_store_address_city_search)
        // initViews must run before loadCities and observeViewModel, so the adapter and views
        // exist before any result arrives.
        initViews()
        loadCities()
        observeViewModel()
    }
}

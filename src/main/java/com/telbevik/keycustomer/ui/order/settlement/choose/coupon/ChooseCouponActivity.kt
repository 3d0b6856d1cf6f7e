/*
 * Lets the user pick one coupon, or none, for order settlement and hands the choice back to the
 * calling screen as an activity result. onCreate first reads the launch parameters and builds the
 * list with its "no coupon" header, then starts the request, then subscribes to the view model's
 * loading, error and coupon LiveData, which drive the spinner, error view and list. A tap on a
 * coupon or on the header goes through confirm, which takes the adapter's current selection and
 * finishes. finish always puts selectedCoupon into the result, under "express" when couponType is
 * "1" (freight) and "coupon" otherwise.
 */
package com.telbevik.keycustomer.ui.order.settlement.choose.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.BaseParams
import com.telbevik.keycustomer.CouponSelectAdapter
import com.telbevik.keycustomer.CouponViewModel
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.ServiceLocator
import com.telbevik.keycustomer.StatusBarHelper
import com.telbevik.keycustomer.UrlMap
import androidx.lifecycle.ViewModelProviders
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter
import com.telbevik.keycustomer.router.MCRouterInjector
import com.telbevik.keycustomer.ui.order.settlement.OrderSettlementNewActivity
import com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.AvailableCouponsResult
import com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.NewCoupon
import com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.net.AvailableCouponsParam
import com.telbevik.keycustomer.view.widget.ErrorView
import com.telbevik.lib.ui.widget.TitleActionBar

/**
 * Acts as its own listener for coupon taps, error-view retries and the title bar's back button.
 */
class ChooseCouponActivity : BaseActivity<ChooseCouponActivity.Params>(),  CouponSelectAdapter.OnCouponSelectListener, ErrorView.ErrorClickListener,
    TitleActionBar.OnBackClickListener {
    class Params(
        source: String,
        var selectedCoupon: NewCoupon?,
        var cart_snapshot_id: String?,
        var expect_pay_way: Int,
        var coupon_type: String?,
    ) : BaseParams.ActivityArgsHolder(source)

    /**
     * Starts as the caller's selection; confirm replaces it with the adapter's choice, and finish
     * returns whatever it holds, where null means no coupon.
     */
    private var selectedCoupon: NewCoupon? = null
    private var cartSnapshotId: String? = null
    /**
     * fetchAvailableCoupons unwraps this with !!, so initViews has to set it before the first
     * fetch.
     */
    private var expectPayWay: Int? = null
    /**
     * 优惠券类型
     */
    private var couponType: String? = null //1为运费
    private lateinit var adapter: CouponSelectAdapter
    private lateinit var noCouponCheck: ImageView
    private var countText: TextView? = null
    private lateinit var typeText: TextView
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(CouponViewModel::class.java)
    }
    /**
     * The same list instance is given to the adapter and is refilled on every coupon result,
     * available coupons first and unavailable ones after.
     */
    private val coupons = ArrayList<NewCoupon>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, R.color.white, R.color.white, false)
        setContentView(R.layout.activity_choose_coupon)
        initViews()
        // The fetch needs the parameters read by initViews; observing afterwards still works
        // because LiveData hands its latest value to an observer once it becomes active.
        fetchAvailableCoupons()
        observeViewModel()
    }

    private fun initViews() {//最先调用的方法,里面有Header
        val params = getPageParams()
        if (params != null) {
            selectedCoupon = params.selectedCoupon
            cartSnapshotId = params.cart_snapshot_id
            expectPayWay = params.expect_pay_way
            couponType = params.coupon_type
        } else {
            // Used only when no page params are present; it reads router intent extras under the
            // same names as the Params fields.
            selectedCoupon = intent.getSerializableExtra(KEY_SELECTED_COUPON) as NewCoupon?
            cartSnapshotId = MCRouterInjector.getString(intent, "cart_snapshot_id")
            expectPayWay = MCRouterInjector.getInt(intent, "expect_pay_way")
            couponType = MCRouterInjector.getString(intent, "coupon_type")
        }//获得启动这个Activity的Intent

        initHeaderView()//初始化Header

        adapter = CouponSelectAdapter(coupons, selectedCoupon, this, this, couponType)
        adapter.setOnCouponSelectListener(this)//这行是列表可以点击的代码的一部分
        val list: ListView = findViewById(R.id.lv_red_envelope_list)
        list.adapter = adapter
        if(couponType == "1"){
            findViewById<TitleActionBar>(R.id.action_bar).title.text = "运费减免"
            findViewById<ErrorView>(R.id.error_view).setErrorMsg("你暂时没有可用的运费券")
        }else{
            findViewById<TitleActionBar>(R.id.action_bar).title.text = "选择优惠券"
            findViewById<ErrorView>(R.id.error_view).setErrorMsg("你暂时没有可用的优惠券")
        }
        findViewById<TitleActionBar>(R.id.action_bar).setOnBackClickListener(this)
        findViewById<ErrorView>(R.id.error_view).setOnErrorClickListener(this)
        // Both the list and the error view stay hidden until the first coupon result decides which
        // one to show.
        list.visibility = View.GONE
        findViewById<ErrorView>(R.id.error_view).visibility = View.GONE
    }

    private fun initHeaderView() {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_envelope_header, null)
        val root: RelativeLayout = view.findViewById(R.id.root)
        noCouponCheck = view.findViewById(R.id.ck_select)
        val title: TextView = view.findViewById(R.id.tv_title)
        countText = view.findViewById(R.id.tv_count)
        typeText = view.findViewById(R.id.tv_type)
        val url: TextView = view.findViewById(R.id.tv_url)

        if (couponType == "1") {
            title.text = "不使用运费券"
        } else {
            title.text = "不使用优惠券"
        }
        // The header check starts ticked only when the caller passed no coupon.
        noCouponCheck.isSelected = selectedCoupon == null
        root.setOnClickListener {
            if (couponType == "1") {
            } else {
            }
            // Clearing the adapter's selection makes confirm read null, so the caller gets no
            // coupon back.
            noCouponCheck.isSelected = true
            adapter.setSelectedCoupon(null)
            confirm()
        }
        url.setOnClickListener {
            if(couponType == "1"){
            }else{
            }
            // Opens the coupon rules page through the router service.
            ServiceLocator.getService(IKeyCustomerRouterCenter::class.java)!!.navigateWithUrl(
                "", UrlMap.couponRuleUrl
            )
        }

        val list: ListView = findViewById(R.id.lv_red_envelope_list)
        // The header is added before the list has any data, so it shows above the coupons from the
        // first result on.
        list.addHeaderView(view)
    }

    private fun fetchAvailableCoupons() {
        // Set synchronously so the loading view shows as soon as the observer becomes active,
        // before the request answers.
        viewModel.getLoading().value = true
        viewModel.loadAvailableCoupons(
            AvailableCouponsParam(cartSnapshotId,
                expectPayWay!!,
                OrderSettlementNewActivity.freightFee,
                couponType)
        )
    }

    private fun observeViewModel() {
        viewModel.getLoading().observe(this) { loading ->
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.getShowError().observe(this) { show ->
            if (show) {
                findViewById<ErrorView>(R.id.error_view).visibility = View.VISIBLE
            } else {
                findViewById<ErrorView>(R.id.error_view).visibility = View.GONE
            }
        }

        //加载列表信息调用的代码,这行之前适配器的初始化和设置监听
        viewModel.getAvailableCoupons().observe(this) { result: AvailableCouponsResult? ->
            coupons.clear()
            if (result !== null && result.ret == 1 && result.data != null) {
                val data = result.data
                for (coupon in data!!.available) {
                    // Only available coupons are stamped with status 1; unavailable ones keep the
                    // status they came with. With 2 available and 3 unavailable, the list shows 5
                    // rows and the count reads "2".
                    coupon.status = 1
                }
                coupons.addAll(data.available)
                coupons.addAll(data.unavailable)
                if (couponType == "1") {
                    typeText.text = "张可用运费券"
                } else {
                    typeText.text = "张可用优惠券"
                }
                countText?.text = data.available.size.toString()

                if (coupons.size > 0) {
                    findViewById<ErrorView>(R.id.error_view).visibility = View.GONE
                    findViewById<ListView>(R.id.lv_red_envelope_list).visibility = View.VISIBLE
                    adapter.setData(coupons)
                } else {//不抛网络异常页提示,直接显示空数据
                    // An empty but successful answer reuses the error view, which shows the "no
                    // coupon available" message set in initViews.
                    viewModel.getShowError().postValue(true)
                }
            } else {//抛出网络异常页
                // A null result, a ret other than 1 or missing data shows the error view plus a
                // toast with the server message, or a generic fallback text.
                viewModel.getShowError().postValue(true)
                showToast(result?.error?.msg ?: "发生错误")
            }
        }
    }

    /**
     * 回调证明用户选择了一个优惠券
     */
    override fun onCouponSelected(position: Int, coupon: NewCoupon?) {
        // Both branches confirm; a real coupon also unticks the header's "no coupon" check.
        if (coupon != null) {
            noCouponCheck.isSelected = false
            confirm()
        }else{
            confirm()
        }
    }

    override fun onErrorClick() {
        // Retrying from the error view repeats the same request with the same parameters.
        fetchAvailableCoupons()
    }

    private fun confirm() {//回上一个界面,返回选择的优惠券给上一个界面
        // The selection is read from the adapter, not from the callback argument.
        selectedCoupon = adapter.getSelectedCoupon()
        if (couponType == "1") {
        } else {
        }
        finish()
    }

    override fun finish() {
        // Every exit, including back, returns RESULT_OK with the current selectedCoupon. Opening
        // with coupon A and pressing back therefore hands A back unchanged.
        val data = Intent()
        if (couponType == "1") {
            data.putExtra("express", selectedCoupon)
        } else {
            data.putExtra("coupon", selectedCoupon)
        }
        setResult(Activity.RESULT_OK, data)
        super.finish()
    }

    override fun onBackClick() {
        finish()//处理点击事件,点击回退
    }

    companion object {
        /**
         * Extra name for the serialized coupon in the fallback launch path.
         */
        private const val KEY_SELECTED_COUPON = "selectedCoupon"
    }
}

/*
 * Shows the orders the user can pick from, filtered by a type read from the launching intent.
 * onCreate sets the layout, and initViews sets the titles and the list, then calls loadOrders.
 * loadOrders requests orders for that type, and each result becomes a SelectOrderItem row. An
 * empty list or a failure shows the error view instead, and clicking it retries.
 */
package com.telbevik.keycustomer.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.BaseParams
import com.telbevik.keycustomer.ItemAdapter
import com.telbevik.keycustomer.OrderApi
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.RequestHelper
import com.telbevik.keycustomer.RequestCallback2
import com.telbevik.keycustomer.ServiceFactory
import com.telbevik.keycustomer.ServiceLocator
import com.telbevik.keycustomer.AdapterItem2
import com.telbevik.keycustomer.SelectOrderItem
import com.telbevik.keycustomer.domain.Error
import com.telbevik.keycustomer.domain.GetOrderListResult
import com.telbevik.keycustomer.domain.SelectOrderListResult
import com.telbevik.keycustomer.net.params.SelectOrderParam
import com.telbevik.keycustomer.router.MCRouterInjector
import kotlinx.android.synthetic.main.activity_select_order.*

/**
 * 选择订单
 */
class SelectOrderActivity : BaseActivity<BaseParams.ActivityArgsHolder>() {

    // Read from the intent on first access; if the router returns null, the value falls back to
    // "0".
    private val orderId by lazy {
        MCRouterInjector.getString(intent, "orderId") ?: "0"
    }

    // Read once on first access and cached, so every title, request and row built here uses the
    // same type.
    private val orderType by lazy {
        MCRouterInjector.getInt(intent, "type")
    }

    // Built when the activity object is constructed, before onCreate; the !! throws if
    // ServiceLocator holds no ServiceFactory.
    private val orderApi: OrderApi = ServiceLocator.get(ServiceFactory::class.java)!!.create(OrderApi::class.java)

    // Assigned in initViews. showOrders uses it, so a load started before initViews would throw
    // UninitializedPropertyAccessException.
    private lateinit var adapter: ItemAdapter<AdapterItem2<*>>

    private fun createError(msg: String?): Error {
        val error = Error()
        error.msg = msg
        error.code = 8888
        return error
    }

    private fun initViews() {
        tv_head_center.text = "选择订单"
        // Types 0 and 1 keep the default header and set a subtitle that explains the filter. Any
        // other type replaces the header text and leaves the subtitle as laid out.
        if (getType() == 0) {
            orderListTitleTv.text = "当前页面只展示能够提供检疫票商品的订单"
        } else if (getType() == 1) {
            orderListTitleTv.text = "当前页面只展示能够提供农残检测报告商品的订单"
        } else {
            tv_head_center.text = "检疫证明/农药残留报告"
        }
        val mLinearLayoutManager = LinearLayoutManager(this)
        //纵向布局
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // Created before loadOrders runs, because the request callback adds rows to it.
        adapter = ItemAdapter(null)
        orderListRv.adapter = adapter
        orderListRv.layoutManager = mLinearLayoutManager

        loadOrders()
    }

    private fun loadOrders() {
        showLoading()
        val params = SelectOrderParam(getType())
        RequestHelper.request(orderApi.getOrderList(params), object : RequestCallback2<SelectOrderListResult> {
            override fun onRequestOk(result: SelectOrderListResult?) {
                hideLoading()
                // A null result, null data and an empty list all take the empty branch; only a
                // non-empty list hides the error view.
                if (null != result && null != result.data && result.data.size > 0) {
                    selectOrderErrorView.visibility = View.GONE
                    showOrders(result)
                } else {
                    //没有订单
                    selectOrderErrorView.visibility = View.VISIBLE
                    if (getType() == 0) {
                        selectOrderErrorView.setErrorMsg("当前没有七天内可以提供检疫票的订单")
                    } else if (getType() == 1) {
                        selectOrderErrorView.setErrorMsg("当前没有七天内可以提供农残检测报告的订单")
                    } else {
                        selectOrderErrorView.setErrorMsg("暂无数据")
                    }
                }
            }

            override fun onRequestFailure(t: Throwable) {
                hideLoading()
                val emptyResult = GetOrderListResult()
                emptyResult.ret = 0
                emptyResult.error = createError(t.message)
                //加载失败
                selectOrderErrorView.visibility = View.VISIBLE
                // The visible error view doubles as the retry button, since bindListeners makes
                // clicking it call loadOrders.
                selectOrderErrorView.setErrorMsg("加载失败，请点击文案重试")
            }
        })
    }

    // Appends one row per order without clearing earlier rows. Each row gets this activity, an
    // empty string, the order and the current type.
    fun showOrders(result: SelectOrderListResult?) {
        result?.data?.forEach {
            adapter.add(SelectOrderItem(this, "", it, getType()))
        }
    }

    private fun bindListeners() {
        selectOrderErrorView.setOnClickListener {
            loadOrders()
        }
        iv_head_left.setOnClickListener {
            finish()
        }
    }

    //0：检疫票 1：农残检测报告 其他：检疫证明/农药残留报告
    fun getType(): Int {
        return orderType
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews, which reaches views through synthetic properties.
        setContentView(R.layout.activity_select_order)
        initViews()
        bindListeners()
    }
}

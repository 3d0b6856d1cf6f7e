/*
 * Lists the products of one order for one certificate type in a vertical list. The order id and
 * type are read lazily from the launching intent. onCreate inflates the layout, then initViews
 * sets up the list and titles and starts loadProducts, and bindListeners wires the buttons.
 * loadProducts fetches through OrderApi and RequestHelper. A non-empty reply is appended to the
 * adapter, while an empty reply or a failure shows the error view, which also serves as the retry
 * button.
 */
package com.telbevik.keycustomer.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.telbevik.keycustomer.AdapterItem2
import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.ItemAdapter
import com.telbevik.keycustomer.OrderApi
import com.telbevik.keycustomer.PageParams
import com.telbevik.keycustomer.ProductItem2
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.RequestCallback2
import com.telbevik.keycustomer.RequestHelper
import com.telbevik.keycustomer.ServiceFactory
import com.telbevik.keycustomer.ServiceLocator
import com.telbevik.keycustomer.domain.Error
import com.telbevik.keycustomer.domain.GetOrderListResult
import com.telbevik.keycustomer.domain.ProductListResult
import com.telbevik.keycustomer.net.params.ProductParam
import com.telbevik.keycustomer.net.result.BaseResult
import com.telbevik.keycustomer.router.MCRouterInjector
import com.telbevik.keycustomer.ui.order.list.entity.GetOrderListSuccess
import com.telbevik.keycustomer.view.widget.ErrorView
import kotlinx.android.synthetic.main.product_list_activity.*

class ProductListActivity : BaseActivity<PageParams.ProductListParams>() {
    //订单id
    private val orderId:String by lazy {
        // When the intent carries no orderId, the string "0" is used for the titles and the
        // request.
        MCRouterInjector.getString(intent, "orderId") ?: "0"
    }
    //type = 0 检疫证明 type=1农药残留报告
    private val type: Int by lazy {
        MCRouterInjector.getInt(intent, "type")
    }
    // The service is resolved and cast when the activity is constructed, before onCreate runs.
    private val productApi: OrderApi = (ServiceLocator.getService(ServiceFactory::class.java) as ServiceFactory).create(OrderApi::class.java)
    private lateinit var adapter: ItemAdapter<AdapterItem2<*>>

    // Wraps a throwable's message in an Error with the fixed code 8888.
    private fun createError(detail: String?): Error {
        var error: Error = Error()
        error.setMsg(detail)
        error.setCode(8888)
        return error
    }

    private fun initViews() {
        var manager: LinearLayoutManager
        manager=LinearLayoutManager(this);
        // The list scrolls top to bottom.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        var adapters:ArrayList<AdapterItem2<*>>? = null
        // The adapter starts with no backing list and only gains rows through addProductItems.
        adapter=ItemAdapter(adapters);
        productListRv.adapter=adapter
        productListRv.layoutManager=manager
        // Any type other than 0 or 1 gets the combined header, and its subtitle shows only the
        // order number.
        if (type == 0) {
            tv_head_center.setText("检疫证明")
        } else if (type == 1) {
            tv_head_center.setText("农药残留报告")
        } else {
            tv_head_center.setText("检疫证明/农药残留报告")
        }
        if (type == 0) {
            productListTitleTv.setText("订单号：$orderId \n 当前页面只展示已上传检疫票的商品")
        } else if (type == 1) {
            productListTitleTv.setText("订单号：$orderId \n 当前页面只展示已上传农残报告的商品")
        } else {
            productListTitleTv.setText("订单号：$orderId \n ")
        }
        loadProducts();
    }
    private fun loadProducts() {
        showLoading();
        val request = productApi.getProductList(ProductParam(orderId, type))
        RequestHelper.request(request, object : RequestCallback2<ProductListResult> {
            override fun onRequestOk(result: ProductListResult?) {
                // An empty reply is a null result, null data, a null item list or a list of size
                // zero. Each of these shows the error view rather than the list.
                if (result == null || result?.getData() == null || result?.getData()?.getOrder_item() == null || result.getData().getOrder_item().size <= 0) {
                    productListErrorView.setVisibility(View.VISIBLE);
                    var msg: String = "暂无数据";
                    // For a type other than 0 or 1, the generic no-data message is kept.
                    if (type == 0) {
                        msg = "当前页面只展示已上传检疫票的商品";
                    } else if (type == 1) {
                        msg = "当前页面只展示已上传农残报告的商品";
                    }
                    productListErrorView.setErrorMsg(msg);
                } else {
                    productListErrorView.setVisibility(View.GONE);
                    // Items are appended to what the adapter already holds, and nothing is cleared
                    // first.
                    addProductItems(result.getData().getOrder_item());
                }
                // Loading is hidden after both branches, so the spinner also clears on an empty
                // reply.
                hideLoading();
            }
            override fun onRequestFailure(t: Throwable) {
                hideLoading();
                val result: BaseResult<GetOrderListSuccess> = GetOrderListResult();
                result.setRet(0);
                result.setError(createError(t.message));
                productListErrorView.setVisibility(View.VISIBLE);
                // This text prompts a tap, and the click listener on this view re-runs
                // loadProducts.
                productListErrorView.setErrorMsg("加载失败，请点击文案重试");
            }

        });
    }

    private fun addProductItems(products: List<ProductListResult.orderItemBean>?) {
        if(products != null && products.size>0) {
            for (item in products) {
                // Each row is labelled with the item's SSU name and keeps the whole bean for its
                // own binding.
                val product = ProductItem2(this, item.getSsu_name(), item);
                adapter.addItem(product)
            }
        }
    }

    private fun bindListeners() {
        // The error view is shown in both the empty and the failed state, so tapping it retries in
        // either case.
        productListErrorView.setOnClickListener {
            loadProducts()
        }
        iv_head_left.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, because the synthetic view properties resolve
        // against it.
        setContentView(R.layout.product_list_activity)
        initViews()
        bindListeners()
    }
}

/*
 * Shows the detail of one order, switching the logged-in company first when the order belongs to a
 * different one. onCreate reads confirmType, confirmCheckTips, groupPhone and the target company
 * from typed args when present, otherwise from router intent extras, and resolves the order id. If
 * the target company equals the stored one, OrderDetailFragment is loaded at once; otherwise the
 * user is asked to confirm a switch. On confirmation a LoginRequest runs through RequestHelper,
 * and its outcome is handed to the request's handleSuccess or handleFailure. Back navigation asks
 * the order module for the full list and posts a ChangeStoreEvent.
 */
package com.telbevik.keycustomer.ui.order.detail

import android.os.Bundle
import android.text.TextUtils
import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.ChangeStoreEvent
import com.telbevik.keycustomer.DialogHelper
import com.telbevik.keycustomer.EventBus
import com.telbevik.keycustomer.LoginRequest.LoginCallback
import com.telbevik.keycustomer.LoginRequest
import com.telbevik.keycustomer.MainApp
import com.telbevik.keycustomer.OrderDetailFragment
import com.telbevik.keycustomer.OrderDetailViewModel
import com.telbevik.keycustomer.PrivacyPolicyApi
import com.telbevik.keycustomer.BaseParams
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.RequestCallback2
import com.telbevik.keycustomer.RequestHelper
import com.telbevik.keycustomer.ServiceLocator
import com.telbevik.keycustomer.ServiceFactory
import com.telbevik.keycustomer.StatusBarHelper
import androidx.lifecycle.ViewModelProviders
import com.telbevik.keycustomer.net.result.LoginResultResponse
import com.telbevik.keycustomer.router.MCRouterInjector
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder

/**
 * 订单详情页
 */
class OrderDetailActivity : BaseActivity<OrderDetailActivity.OrderDetailArgs>() {

    /**
     * Set in onCreate before any use; it is an empty string when neither args nor intent supply an
     * id.
     */
    private lateinit var orderId: String

    /**
     * Created on first access; in this class that happens only after a company switch succeeds.
     */
    private val orderViewModel: OrderDetailViewModel by lazy {
        ViewModelProviders.of(this).get(OrderDetailViewModel::class.java)
    }

    /**
     * These three values come from args or intent in onCreate and are passed unchanged to the
     * fragment.
     */
    private var confirmType: Int = 0
    private var confirmCheckTips: String? = ""
    private var groupPhone: String? = ""

    /**
     * Built in onCreate and used to construct the LoginRequest for a company switch.
     */
    lateinit var userService: PrivacyPolicyApi
    override fun onBackPressed() {
        super.onBackPressed()
        // The !! throws if no IKeyCustomerOrder service is registered.
        ServiceLocator.getService(IKeyCustomerOrder::class.java)!!.orderList("all")
        EventBus.post(ChangeStoreEvent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(
            this,
            com.telbevik.android.cms.R.color.color_15BB5C,
            com.telbevik.android.cms.R.color.color_15BB5C,
            false
        )

        setContentView(R.layout.activity_order_detail)
        userService = ServiceLocator.getService(ServiceFactory::class.java)!!.create(
            PrivacyPolicyApi::class.java)
        // The cast throws if the stored company id is not a String.
        val companyId = MainApp.getInstance().userSp.companyId().get() as String
        val args = getArgs()
        // When args is non-null this block always yields a non-null id, so the intent branch is
        // skipped entirely; a null args.companyId falls back to the current company.
        val targetCompanyId = args?.let {
            confirmType = it.confirmType
            confirmCheckTips = it.confirmCheckTips
            groupPhone = it.groupPhone
            it.companyId ?: companyId
        } ?: intent.let {
            confirmType = MCRouterInjector.getInt(it, "confirmType")
            confirmCheckTips = MCRouterInjector.getString(it, "confirmCheckTips")
            groupPhone = MCRouterInjector.getString(it, "groupPhone")
            // Several key spellings are tried for the company id, and the current company is used
            // when none is found.
            MCRouterInjector.getString(intent, "companyId","company_id") ?: companyId
        }
        // The order id is taken from args whenever args exist, even though the other values may
        // have come from the intent.
        this.orderId = args?.orderId ?: run {
            MCRouterInjector.getString(intent, "orderId", "order_id", "id") ?: ""
        }
        // Example: stored company "A" with no target given resolves to "A", so the fragment loads
        // directly; a target of "B" shows the switch dialog instead.
        if(targetCompanyId == companyId){
            loadOrderFragment(orderId)
        }else{
            confirmCompanySwitch(targetCompanyId)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun loadOrderFragment(orderId: String) {
        val targetFragment =
            OrderDetailFragment.newInstance(orderId, groupPhone, confirmType, confirmCheckTips)
        targetFragment.setParentPage(this)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, targetFragment)
        transaction.commit()
    }

    private fun confirmCompanySwitch(companyId: String) {
       // The dialog asks whether to switch store to view the order; declining closes the page
       // because the order cannot be shown under the current company.
       DialogHelper.showYesNoDialog(this,"取消","确定","查看订单详情需要切换门店，是否进行切换",object: DialogHelper.ConfirmListener{
           override fun onPositiveButtonClick() {
               val bo = LoginRequest(userService)
               // The callback registered here reacts to the outcome later passed to
               // bo.handleSuccess or bo.handleFailure.
               bo.setup(13, companyId, object : LoginCallback {
                   override fun failLoginCallback(status: Int, errorInfo: LoginResultResponse?) {
                       // A non-null response with ret other than 1 and an error object counts as a
                       // server-side refusal; its message is shown only if non-empty, and the page
                       // closes in every failure case.
                       if (errorInfo != null && errorInfo.getRet() != 1 && errorInfo.getError() != null) {
                           // 将切换失败的返回消息重新展示
                           if (!TextUtils.isEmpty(errorInfo.error.msg)) {
                               showMessage(errorInfo.error.msg)
                           }
                       }
                       finish()
                   }

                   override fun successLoginCallback(loginResultResponse: LoginResultResponse) {
                       // The fragment is only attached after the switch, then the order is loaded
                       // through the ViewModel.
                       loadOrderFragment(orderId)
                       orderViewModel.loadOrder(orderId)
                   }
               })
               RequestHelper.request(bo.createRequest(), object : RequestCallback2<LoginResultResponse?> {
                   override fun onRequestFailure(throwable: Throwable) {
                       bo.handleFailure(throwable.message)
                   }

                   override fun onRequestOk(loginResultResponse: LoginResultResponse?) {
                       // ret == 1 means login succeeded, but if the returned company differs from
                       // the requested one the user is told the ordering store cannot be reached
                       // and the page closes without calling handleSuccess.
                       if (loginResultResponse != null && loginResultResponse.getRet() == 1) {
                           if (loginResultResponse.getData()
                               !=null&& loginResultResponse.getData().companY_INFO!=null
                               &&companyId != loginResultResponse.getData().companY_INFO.getCompany_id()) {
                                   DialogHelper.showToastText("无法切换到下单门店")
                                   finish()
                                   return
                           }
                       }
                       bo.handleSuccess(loginResultResponse)
                   }
               })
           }

           override fun onNegativeButtonClick() {
               finish()
           }

       })

    }

    /**
     * onCreate reads orderId and the four mutable fields below; a null companyId means the order
     * belongs to the current company.
     */
    open class OrderDetailArgs(spm: String, val orderId: String, confirmType: Int, group_phone: String, groupPhone: String, confirmCheckTips: String) : BaseParams.ActivityArgsHolder(spm) {
        var companyId: String?=null
        var confirmCheckTips: String?=null
        var confirmType: Int = 0
        var groupPhone: String?=null
    }
}

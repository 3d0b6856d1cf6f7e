/*
 * Shows the signed-in user's stores grouped by company group, lets the user pick one, and on
 * success stores the new session and company data and opens the home screen. Control runs from
 * onCreate through initStoreList to the presenter, which reports back through onStoreListLoaded
 * and, after a store click, onCompanyChanged, which ends in saveCompanySelection. The status field
 * is shared state: any value other than normal replaces the list with one status row, hides the
 * title bar's back button and makes the system back key do nothing. Logout and the session-failure
 * error codes both clear user data and route to login.
 */
package com.telbevik.keycustomer.ui.store.select

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbevik.keycustomer.AccountManager
import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.BaseParams
import com.telbevik.keycustomer.ChangeCompanyResult
import com.telbevik.keycustomer.ChangeStoreEvent
import com.telbevik.keycustomer.CompanyCache
import com.telbevik.keycustomer.CompanyChangeResult
import com.telbevik.keycustomer.ColorUtils
import com.telbevik.keycustomer.DialogHelper
import com.telbevik.keycustomer.EventBus
import com.telbevik.keycustomer.GlobalConfig
import com.telbevik.keycustomer.GroupHeaderItem
import com.telbevik.keycustomer.ItemAdapter
import com.telbevik.keycustomer.LogoutHelper
import com.telbevik.keycustomer.MainApp
import com.telbevik.keycustomer.PageInfo
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.RequestHelper
import com.telbevik.keycustomer.SelectStorePresenter
import com.telbevik.keycustomer.ServiceFactory
import com.telbevik.keycustomer.ServiceLocator
import com.telbevik.keycustomer.SpaceDecoration
import com.telbevik.keycustomer.SpacerItem
import com.telbevik.keycustomer.StartupEngine
import com.telbevik.keycustomer.StatusBarHelper
import com.telbevik.keycustomer.StoreCallback
import com.telbevik.keycustomer.StoreItem
import com.telbevik.keycustomer.StoreListResult
import com.telbevik.keycustomer.StoreStatus
import com.telbevik.keycustomer.StoreStatusItem
import com.telbevik.keycustomer.ThreadPools
import com.telbevik.keycustomer.TrackHelper
import com.telbevik.keycustomer.TrackParams
import com.telbevik.keycustomer.AdapterItem
import com.telbevik.keycustomer.SearchHistoryDb
import com.telbevik.keycustomer.domain.CompanyInfo
import com.telbevik.keycustomer.net.params.PrivacyPolicyCurVersionParam
import com.telbevik.keycustomer.net.result.SearchHistoryKeyWord
import com.telbevik.keycustomer.prefs.UserSp
import com.telbevik.keycustomer.router.MCRouterInjector
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin
import com.telbevik.keycustomer.router.main.IKeyCustomerMain
import com.telbevik.keycustomer.PrivacyPolicyApi
import com.telbevik.keycustomer.ui.store.search.SearchStoreActivity
import com.telbevik.keycustomer.ui.store.select.bean.ChangeCompanyParam
import com.telbevik.keycustomer.ui.store.select.bean.Company
import com.telbevik.keycustomer.ui.store.select.bean.CompanyInfoNew
import com.telbevik.keycustomer.ui.store.select.bean.UserInfo
import com.telbevik.lib.ui.widget.TitleActionBar
import kotlinx.android.synthetic.main.activity_select_store.*

class SelectStoreActivity : BaseActivity<BaseParams.ActivityArgsHolder>(), TitleActionBar.OnBackClickListener, StoreCallback {
    // Created in initStoreList with this activity as its StoreCallback, so list and company-change
    // results come back through onStoreListLoaded and onCompanyChanged.
    private var presenter: SelectStorePresenter? = null
    // Assigned in initStoreList before the presenter exists, so presenter callbacks that append
    // rows always find it initialised.
    private lateinit var adapter: ItemAdapter<AdapterItem<*>>
    private var userSp: UserSp? = null
    // Starts as normal but is overwritten from the intent in initStoreList and again by some
    // list-loading errors; onBackPressed reads it on every back press.
    private var status: Int? = StoreStatus.normal()

    override fun onRequestFailure2(throwable: Throwable) {

    }

    private fun initStoreList() {
        // Whatever MCRouterInjector returns replaces the default, so a caller that passes a
        // non-normal status skips list loading entirely.
        status = MCRouterInjector.getInt(intent, "status")
        userSp = MainApp.getInstance().userSp
        rvCompanyList.layoutManager = LinearLayoutManager(this)
        adapter = ItemAdapter(null)
        rvCompanyList.adapter = adapter
        presenter = SelectStorePresenter(this)
        // Only the normal status requests the list; any other value shows a single status row and
        // no stores.
        if (status == StoreStatus.normal()) {
            presenter?.loadStoreList()
        } else {
            action_bar.hideBackButton()
            adapter.addItem(StoreStatusItem(this, status))
            adapter.notifyDataSetChanged()
        }
    }

    private fun initTitleBar() {
        action_bar.setTitle("选择门店")
        action_bar.setOnBackClickListener(this)
        val textView = TextView(this)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The right margin copies the left, giving 10dp on each side of the logout label.
        lp.leftMargin = BaseActivity.dp2px(this, 10f)
        lp.rightMargin = lp.leftMargin
        textView.text = "退出登录"
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        textView.setTextColor(ColorUtils.getColor(this, R.color.app_theme))
        textView.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // The tracking event is sent before the logout request starts, so it is recorded
                // even when logout later fails.
                val gf = getPageStat().newEvent().apply {
                    setEventKey("n.3457.7263.0")
                }
                gf.send()
                logout()
            }

        })
        action_bar.addRightViewWithParams(textView, lp)
    }

    // The title bar's back button does not pop this screen; it opens login and finishes this
    // activity.
    override fun onBackClick() {
        navigateToLogin()
    }

    override fun getPageStat(): PageInfo {
        return PageInfo(3457, "https://store.example/Store-landed")
    }

    // The message is always shown, but only codes 1012001 and 1012002 clear user data and go to
    // login; any other code leaves the user on this screen.
    private fun handleErrorResult(error: com.telbevik.keycustomer.domain.Error) {
        DialogHelper.showToastText(error.msg)
        when (error.code) {
            1012001, 1012002 -> {
                LogoutHelper.clearUserData(true)
                navigateToLogin()
            }
            else -> {
            }
        }
    }

    override fun onStoreListLoaded(companyList: StoreListResult?) {
        // Failure path: a null result, a ret other than 1, or null data; the error code, when
        // present, picks the reaction, otherwise a generic toast is shown.
        if (companyList == null || companyList.ret != 1 || companyList.data == null) {

            if (companyList?.error != null) {
                showToast(companyList.error?.msg)
                when (companyList.error?.code) {
                    1012001, 1012002 -> {
                        LogoutHelper.clearUserData(true)
                        navigateToLogin()
                    }
                    // Both this branch and the 1012004 one set a non-normal status and append a
                    // status row, so back is disabled from then on.
                    1012003, 1012006 -> {
                        status = StoreStatus.unavailable()
                        action_bar.hideBackButton()
                        adapter.addItem(StoreStatusItem(this, status))
                        adapter.notifyDataSetChanged()
                    }
                    1012004 -> {
                        status = StoreStatus.restricted()
                        action_bar.hideBackButton()
                        adapter.addItem(StoreStatusItem(this, status))
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                showToast("门店数据获取失败")
            }
            return
        }

        // Collects every store from groups that have stores; it decides whether search is offered
        // and is handed to CompanyCache for the search screen.
        val storeList = ArrayList<Company>()

        // Rows per group: a 10 spacer, the header, then stores separated by 1 spacers with none
        // after the last; a group of 3 stores yields 7 rows.
        companyList.data?.list?.forEach { companyGroup ->
            if (companyGroup.stores.isNullOrEmpty()) return@forEach
            storeList.addAll(companyGroup.stores!!)
            adapter.addItem(SpacerItem(SpaceDecoration(10)))
            adapter.addItem(GroupHeaderItem(companyGroup.group_name))
            // The click receives storeId and switches company only when both group_status and
            // store_status equal "1"; any other combination shows the unavailable dialog.
            companyGroup.stores?.forEachIndexed { index, company ->
                adapter.addItem(StoreItem(companyGroup.group_status, company, false) { storeId ->
                    if ("1" == companyGroup.group_status) {
                        if ("1" == company.store_status) {
                            val gf = getPageStat().newEvent().apply {
                                setEventKey("n.3457.7264.0")
                                setToPage(TrackParams().apply {
                                    put("company_id", storeId)
                                })
                            }
                            gf.send()
                            presenter?.changeCompany(ChangeCompanyParam(storeId))
                        } else {
                            showUnavailableDialog()
                        }
                    } else {
                        showUnavailableDialog()
                    }
                })
                // Adds a separator between store rows but not after the last one of the group.
                if (companyGroup.stores == null || index != companyGroup.stores!!.size - 1) {
                    adapter.addItem(SpacerItem(SpaceDecoration(1)))
                }
            }
        }
        // The threshold counts stores across all groups: 9 stores split over two groups hides
        // search, 10 shows it.
        if (storeList.size >= 10) {
            llSearch?.visibility = View.VISIBLE
            llSearch?.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {
                    val i = Intent(this@SelectStoreActivity, SearchStoreActivity::class.java)
                    i.putExtra("from", "1")
                    startActivity(i)
                    // The list is written to CompanyCache each time the search entry is clicked,
                    // so it reflects the stores collected in this load.
                    CompanyCache.companies = storeList
                }
            })
        } else {
            llSearch?.visibility = View.GONE
        }
    }

    // A null result is treated as a lost session: user data is cleared and login opens.
    override fun onCompanyChanged(changeCompanyResult: ChangeCompanyResult?) {
        if (changeCompanyResult == null) {
            LogoutHelper.clearUserData(true)
            navigateToLogin()
            return
        }
        val data = changeCompanyResult.data
        // Success needs ret 1 plus non-null data and USER_INFO; ret 0 with an error goes to
        // handleErrorResult, and any other shape clears data and returns to login.
        if (changeCompanyResult.ret != 1 || data == null || data.USER_INFO == null) {
            val error = changeCompanyResult.error
            if (changeCompanyResult.ret == 0 && error != null) {
                handleErrorResult(error)
            } else {
                DialogHelper.showToastText("服务端返回错误数据！")
                LogoutHelper.clearUserData(true)
                navigateToLogin()
            }
            return
        }
        val user = data.USER_INFO
        val company = data.COMPANY_INFO
        // Tickets and business scope are written before COMPANY_INFO is checked, so they are kept
        // even when the switch then fails with a toast.
        userSp?.tickets()?.set(user?.tickets)
        userSp?.businessScope()?.set(user?.business_scope)
        if (company != null) {
            // mcGray is updated only on the path that completes the store switch.
            GlobalConfig.mcGray = data.MC_GRAY
            saveCompanySelection(user, company)
        } else {
            showToast("选择门店失败")
        }
    }

    private fun navigateToLogin() {
        ServiceLocator.get(IKeyCustomerLogin::class.java)!!.login()
        finish()
    }

    private fun saveCompanySelection(userInfo: UserInfo?, companyInfo: CompanyInfoNew) {


        // submit returns without waiting, so these preference writes may finish after the steps
        // below have run. The phone is saved both as latest phone and account number, and tickets
        // go into utoken.
        ThreadPools.executor.submit(Runnable {
            userSp?.latestPhone()?.set(userInfo?.phone)
            userSp?.accountNum()?.set(userInfo?.phone)
            userSp?.utoken()?.set(userInfo?.tickets)
            userSp?.token()?.set(userInfo?.token)
            userSp?.isLogined()?.set(true)
            userSp?.passportId()?.set(userInfo?.passport_id)
            userSp?.areaId()?.set(companyInfo.sale_area_id)
            userSp?.cityId()?.set(companyInfo.city_id)
            userSp?.companyId()?.set(companyInfo.company_id)
            userSp?.companyName()?.set(companyInfo.company_name)
        })
        // Built positionally from the company fields plus the user's passport id and phone; one
        // argument is fixed at 0.
        val ci = CompanyInfo(
            companyInfo.address,
            companyInfo.city_id,
            companyInfo.city_name,
            companyInfo.company_id,
            companyInfo.company_name,
            companyInfo.expect_period,
            companyInfo.status,
            userInfo?.passport_id,
            userInfo?.phone,
            0,
            companyInfo.current_store_pic
        )
        // Order here: company info into the startup engine, account refresh, privacy check,
        // store-change event, tracking init, then home and finish.
        StartupEngine.getInstance().setCompanyInfo(ci)
        AccountManager.getInstance().update(null)
        checkPrivacyPolicy()
        EventBus.post(ChangeStoreEvent())
        TrackHelper.init()
        /** 门店选择完成后，触发首页显示 */
        ServiceLocator.get(IKeyCustomerMain::class.java)!!.home()
        finish()
    }

    private fun logout() {
        presenter?.logout(object : com.telbevik.keycustomer.RequestCallback2<CompanyChangeResult> {
            override fun onRequestFailure(e: Throwable?) {
                showToast("退出登录失败")
            }

            override fun onRequestOk(result: CompanyChangeResult?) {
                // Logout succeeds only with ret 1 and data exactly "success"; otherwise the server
                // message is shown if non-empty, else a generic failure toast.
                if (result != null && result.ret == 1 && result.data == "success") {
                    LogoutHelper.clearUserData(true)
                    navigateToLogin()
                } else {
                    val msg = result?.error?.msg
                    if (!TextUtils.isEmpty(msg)) {
                        showToast(msg)
                        return
                    }
                    showToast("退出登录失败")
                }
            }
        })
    }

    private fun checkPrivacyPolicy() {
        // Stays 0 when the saved version is empty, or when Integer.valueOf throws on a non-numeric
        // value and the catch swallows it.
        var ver = 0
        try {
            ver = if (!TextUtils.isEmpty(MainApp.getInstance().userSp.privacyDialogVer().get())) Integer.valueOf(MainApp.getInstance().userSp.privacyDialogVer().get()) else 0
        } catch (e: Exception) {
            Log.i("e", "")
        }
        // Sends the parsed version to the current-version endpoint; the response is handled by
        // SearchHistoryCallback.
        RequestHelper.request(ServiceLocator.get(ServiceFactory::class.java)!!.create(PrivacyPolicyApi::class.java).getCurVersion(PrivacyPolicyCurVersionParam(ver)), SearchHistoryCallback())
    }


    // Not an inner class, so it holds no reference to the activity; results other than ret 1 and
    // failures are ignored.
    private class SearchHistoryCallback : com.telbevik.keycustomer.RequestCallback2<SearchHistoryKeyWord> {
        override fun onRequestFailure(t: Throwable) {

        }

        override fun onRequestOk(result: SearchHistoryKeyWord?) {
            if (result != null && result.ret == 1) {
                // Only a ret of 1 persists the payload into SearchHistoryDb.
                SearchHistoryDb.getInstance(MainApp.getInstance()).save(result.data)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, R.color.white, R.color.white, false)
        // The layout must be set before initTitleBar and initStoreList, which use action_bar,
        // rvCompanyList and llSearch from it.
        setContentView(R.layout.activity_select_store)
        initTitleBar()
        initStoreList()
    }

    override fun onBackPressed() {
        // Back is swallowed whenever a status row is shown, leaving the logout label as the
        // visible way out.
        if (status != StoreStatus.normal()) return
        super.onBackPressed()
    }

    // Both buttons do nothing beyond whatever DialogHelper itself does on a click.
    private class EmptyDialogListener : DialogHelper.ConfirmListener {
        override fun onNegativeButtonClick() {}

        override fun onPositiveButtonClick() {}
    }

    private fun showUnavailableDialog() {
        // ?.show() skips showing when createSingleButtonDialog returns null.
        DialogHelper.createSingleButtonDialog(this, "确定", "该门店暂不可用", "详情请咨询销售或客服", EmptyDialogListener())?.show()
    }
}

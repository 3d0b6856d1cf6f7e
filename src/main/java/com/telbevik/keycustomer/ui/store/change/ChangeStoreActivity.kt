/*
 * Shows the user's stores and lets them switch to another one. initList creates the adapter and
 * the presenter and asks for the store list, which comes back in onStoreListLoaded and is turned
 * into list rows. Tapping an unselected store goes through StoreClickListener to the
 * ensureChangeStore confirmation. Confirming calls presenter.changeCompany, and the answer comes
 * back in onSwitchResult. On success, onChangeSuccess saves the new account and company data,
 * refreshes global state and opens the home screen. The userSp and presenter fields are set in
 * initList, and every later step reads them.
 */
package com.telbevik.keycustomer.ui.store.change

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.BaseParams
import com.telbevik.keycustomer.ChangeStoreEvent
import com.telbevik.keycustomer.DialogHelper
import com.telbevik.keycustomer.EventBus
import com.telbevik.keycustomer.EventDispatcher
import com.telbevik.keycustomer.GlobalConfig
import com.telbevik.keycustomer.GroupHeaderItem
import com.telbevik.keycustomer.ItemAdapter
import com.telbevik.keycustomer.LogoutHelper
import com.telbevik.keycustomer.MainApp
import com.telbevik.keycustomer.PageInfo
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.AccountManager
import com.telbevik.keycustomer.AdapterItem
import com.telbevik.keycustomer.CurrentStoreItem
import com.telbevik.keycustomer.PrivacyPolicyApi
import com.telbevik.keycustomer.RequestHelper
import com.telbevik.keycustomer.ServiceFactory
import com.telbevik.keycustomer.ServiceLocator
import com.telbevik.keycustomer.SpacerItem
import com.telbevik.keycustomer.SpaceDecoration
import com.telbevik.keycustomer.StartupEngine
import com.telbevik.keycustomer.StatusBarHelper
import com.telbevik.keycustomer.StoreCallback
import com.telbevik.keycustomer.StoreItem
import com.telbevik.keycustomer.CompanyCache
import com.telbevik.keycustomer.StoreListResult
import com.telbevik.keycustomer.ChangeCompanyResult
import com.telbevik.keycustomer.ThreadPools
import com.telbevik.keycustomer.TrackHelper
import com.telbevik.keycustomer.TrackParams
import com.telbevik.keycustomer.UrlMap
import com.telbevik.keycustomer.ViewUtils2
import com.telbevik.keycustomer.SelectStorePresenter
import com.telbevik.keycustomer.domain.CompanyInfo
import com.telbevik.keycustomer.domain.Error
import com.telbevik.keycustomer.net.params.PrivacyPolicyCurVersionParam
import com.telbevik.keycustomer.prefs.UserSp
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin
import com.telbevik.keycustomer.router.main.IKeyCustomerMain
import com.telbevik.keycustomer.router.phone.IKeyCustomerPhone
import com.telbevik.keycustomer.router.store.IKeyCustomerStore
import com.telbevik.keycustomer.ui.store.search.SearchStoreActivity
import com.telbevik.keycustomer.ui.store.select.bean.ChangeCompanyParam
import com.telbevik.keycustomer.ui.store.select.bean.Company
import com.telbevik.keycustomer.ui.store.select.bean.CompanyInfoNew
import com.telbevik.keycustomer.ui.store.select.bean.UserInfo
import com.telbevik.lib.ui.widget.TitleActionBar
import kotlinx.android.synthetic.main.activity_select_store.*

public class ChangeStoreActivity : BaseActivity<BaseParams.ActivityArgsHolder>(), TitleActionBar.OnBackClickListener, StoreCallback {

	// Created in initList before loadStoreList is called, so the list callback always has an
	// adapter to append rows to.
	private lateinit var adapter: ItemAdapter<AdapterItem<*>>

	private var presenter: SelectStorePresenter? = null

	// Stays null until initList runs; each write below checks it and is skipped when it is null.
	private var userSp: UserSp? = null

	override fun getPageInfo(): PageInfo {
		// The page id 3801 is also the second segment of every spm string this screen sends.
		return PageInfo(3801, "https://page.example/switch")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		StatusBarHelper.setStatusBarColor(this, R.color.color_ffffff, R.color.color_ffffff, false)
		setContentView(R.layout.activity_select_store)
		initTitleBar()
		initList()
	}

	private fun initList() {
		userSp = MainApp.getInstance().userSp
		rvCompanyList.setLayoutManager(LinearLayoutManager(this))
		adapter = ItemAdapter<AdapterItem<*>>(null)
		// The adapter must be attached before the load starts, so rows added by the callback show
		// up at once.
		rvCompanyList.setAdapter(adapter)
		presenter = SelectStorePresenter(this)
		presenter?.loadStoreList()
	}

	public override fun onBackClick() {
		finish()
	}

	// Rows are built only when the result is non-null, ret is 1 and data is present. Otherwise the
	// server's error message is shown if there is one, else a fixed failure text.
	override fun onStoreListLoaded(c: StoreListResult?) {
		if (c != null && c.ret == 1 && c.data != null) {
			// Gathers every Company shown: the selected store first, then the stores of each
			// non-empty group. The search click hands this list on through CompanyCache.
			val b = ArrayList<Company>()

			//已选中的门店
			if (c.data.selected_store != null) {
				b.add(c.data.selected_store!!)
				// The selected store gets a header row, its group header and an item flagged true.
				// Its click sends a tracking event and opens store details instead of offering a
				// switch.
				adapter.add(CurrentStoreItem(true))
				adapter.add(GroupHeaderItem(c.data?.selected_store?.group_name))
				adapter.add(StoreItem(c.data?.selected_store?.group_status, c.data?.selected_store, true) { storeId ->
					val pageBehavior = pageInfo.newEvent()
					pageBehavior.setSpm("n.3801.7267.0")
					val extras = TrackParams()
					extras.put("company_id", storeId)
					pageBehavior.setParams(extras)
					pageBehavior.send()
					ServiceLocator.get(IKeyCustomerStore::class.java)!!.storeDetails()
				})
			}

			//未选中的门店
			adapter.add(CurrentStoreItem(false))
			if (c.data.list != null) {
				for (companyGroup in c.data.list!!) {
					// Groups with null or empty stores get no group header and no trailing spacer.
					if (!companyGroup.stores.isNullOrEmpty()) {
						b.addAll(companyGroup.stores!!)
						adapter.add(GroupHeaderItem(companyGroup.group_name))
						if (companyGroup.stores != null) {
							var index = 0
							for (company in companyGroup.stores!!) {
								adapter.add(StoreItem(companyGroup.group_status, company, false, StoreClickListener(company, companyGroup, this, b, c)))
								// no spacer after the last store of a group
								if (companyGroup.stores == null || index != companyGroup.stores!!.size - 1) {
									adapter.add(SpacerItem(SpaceDecoration(1)))
								}
								index++
							}

						}
						adapter.add(SpacerItem(SpaceDecoration(10)))
					}

					// Checked after each group using the running count, so the last group decides
					// the final visibility. With the selected store plus 9 others, the count is 10
					// and search is shown. With no groups, neither branch runs.
					if (b.size >= 10) {
						llSearch?.setVisibility(View.VISIBLE)
						llSearch?.setOnClickListener(object : View.OnClickListener {
							override fun onClick(v: View?) {
								val intent = Intent(this@ChangeStoreActivity, SearchStoreActivity::class.java)
								intent.putExtra("currentCompanyId", c.data?.selected_store?.store_id)
								startActivity(intent)
								CompanyCache.companies = b
							}
						})
					} else {
						llSearch?.setVisibility(View.GONE)
					}
				}
			}
		} else {
			if (c?.error != null) {
				val error = c.error
				showToast(error?.msg)
			} else {
				showToast("门店数据获取失败")
			}
		}
	}

	// There are three outcomes: ret 1 with USER_INFO attempts the switch, ret 0 with an error goes
	// to handleServiceError, and anything else, including a null result, clears user data and goes
	// to login.
	override fun onSwitchResult(g: ChangeCompanyResult?) {
		if (g != null) {
			if (g.ret == 1 && g.data != null && g.data.USER_INFO != null) {
				val USER_INFO = g.data.USER_INFO
				val company_info = g.data.COMPANY_INFO

				if (userSp != null) {
					// The new tickets are saved before company_info is checked, so they are kept
					// even when the switch then fails.
					userSp!!.tickets()?.set(USER_INFO?.tickets)
				}

				if (company_info != null) {
					// MC_GRAY is stored globally before onChangeSuccess runs.
					GlobalConfig.mcGray = g.data.MC_GRAY
					onChangeSuccess(USER_INFO, company_info)
				} else {
					showToast("切换门店失败")
				}
			} else if (g.ret == 0 && g.error != null) {
				handleServiceError(g.error)
			} else {
				DialogHelper.showToastText("服务端返回错误数据！")
				LogoutHelper.clearUserData(true)
				redirectToLogin()
			}
		} else {
			LogoutHelper.clearUserData(true)
			redirectToLogin()
		}
	}

	override fun onError(e: Throwable?) {}

	// Adds a service icon on the right of the title bar with 10dp margins on both sides. Tapping
	// it sends a tracking event and dials the customer service number.
	protected fun initTitleBar() {
		action_bar.setTitle("门店管理")
		action_bar.setOnBackClickListener(this)
		val serviceView = ImageView(this)
		val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		params.leftMargin = dp2px(this, 10F)
		params.rightMargin = params.leftMargin
		serviceView.setImageResource(R.mipmap.icon_service)
		serviceView.id = R.id.btnServicePhone
		serviceView.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				val pageBehavior = pageInfo.newEvent()
				pageBehavior.setSpm("n.3801.7266.0")
				pageBehavior.send()
				ServiceLocator.get(IKeyCustomerPhone::class.java)!!.tel(this@ChangeStoreActivity, UrlMap.phoneCustomServiceUrl)
			}
		})
		action_bar.addRightView(serviceView, params)
	}

	private fun redirectToLogin() {
		ServiceLocator.get(IKeyCustomerLogin::class.java)!!.login()
		// The screen finishes after login starts, so going back does not return to this list.
		finish()
	}

	// The message is always shown as a toast. Only codes 1012001 and 1012002 also clear user data
	// and force a new login.
	private fun handleServiceError(e: Error) {
		DialogHelper.showToastText(e.msg)
		when (e.code) {
			1012001, 1012002 -> {
				LogoutHelper.clearUserData(true)
				redirectToLogin()
			}
		}
	}

	// The cancel button has a null listener. Only the confirm button calls changeCompany, and its
	// answer arrives in onSwitchResult.
	fun ensureChangeStore(storeName: String?, storeId: String) {
		val dialog = DialogHelper.createTwoButtonDialog(this, "切换门店", "确定切换到【$storeName】？", "取消", "确定",
				ViewUtils2.getColor(com.telbevik.android.cms.R.color.color_666666), ViewUtils2.getColor(com.telbevik.android.cms.R.color.app_style_color), null, object : DialogInterface.OnClickListener {
			override fun onClick(dialogInterface: DialogInterface?, which: Int) {
				presenter?.changeCompany(ChangeCompanyParam(storeId))
			}
		})
		dialog?.show()
	}

	/**
	 * 处理切换门店之后的数据逻辑。
	 */
	private fun onChangeSuccess(user: UserInfo?, company: CompanyInfoNew) {
		// The preference writes run on a background executor. submit returns at once, so the
		// navigation and finish below do not wait for them.
		ThreadPools.executor.submit(Runnable {
			if (userSp != null) {
				userSp!!.latestPhone()?.set(user?.phone)
			}
			if (userSp != null) {
				userSp!!.accountNum()?.set(user?.phone)
			}
			if (userSp != null) {
				userSp!!.utoken()?.set(user?.tickets)
			}
			if (userSp != null) {
				userSp!!.token()?.set(user?.token)
			}
			if (userSp != null) {
				userSp!!.isLogined()?.set(true)
			}
			if (userSp != null) {
				userSp!!.passportId()?.set(user?.passport_id)
			}
			if (userSp != null) {
				userSp!!.areaId()?.set(company.sale_area_id)
			}
			if (userSp != null) {
				userSp!!.cityId()?.set(company.city_id)
			}
			if (userSp != null) {
				userSp!!.companyId()?.set(company.company_id)
			}
			if (userSp != null) {
				userSp!!.companyName()?.set(company.company_name)
			}
		})

		// Built from the new company plus the user's passport_id and phone.
		StartupEngine.getInstance().setCompanyInfo(CompanyInfo(company.address, company.city_id, company.city_name, company.company_id, company.company_name, company.expect_period,
				company.status, user?.passport_id, user?.phone, 0, company.current_store_pic))
		AccountManager.getInstance().update(null)
		// After the global company info is set, the privacy policy version is requested,
		// ChangeStoreEvent is posted and tracking is refreshed. Then home opens and this screen
		// finishes.
		fetchPrivacyPolicyVersion()
		EventBus.post(ChangeStoreEvent())
		TrackHelper.refresh()
		ServiceLocator.get(IKeyCustomerMain::class.java)!!.home()
		finish()
	}

	private fun fetchPrivacyPolicyVersion() {
		// Stays 0 when the stored value is empty or is not an integer, because the parse exception
		// is caught.
		var version = 0
		try {
			if (!TextUtils.isEmpty(MainApp.getInstance().userSp.privacyDialogVer().get())) {
				version = Integer.valueOf(MainApp.getInstance().userSp.privacyDialogVer().get())
			}
		} catch (e: Exception) {
			Log.i("e", "")
		}
		val policyService = ServiceLocator.get(ServiceFactory::class.java)!!.create(PrivacyPolicyApi::class.java)
		val result1 = policyService.getCurVersion(PrivacyPolicyCurVersionParam(version))
		// The response is handled by SearchHistoryCallback.
		RequestHelper.request(result1, SearchHistoryCallback())
	}

	fun showStoreUnavailable() {
		// Uses EmptyDialogClickListener, so the button runs no extra action.
		val dialog = DialogHelper.createSingleButtonDialog(this, "确定", "该门店暂不可用", "详情请咨询销售或客服", EmptyDialogClickListener())
		dialog?.show()
	}

}

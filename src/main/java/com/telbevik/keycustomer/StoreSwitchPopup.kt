package com.telbevik.keycustomer

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.telbevik.android.cms.R
import com.telbevik.keycustomer.domain.CompanyInfo
import com.telbevik.keycustomer.net.params.PrivacyPolicyCurVersionParam
import com.telbevik.keycustomer.net.result.SearchHistoryKeyWord
import com.telbevik.keycustomer.prefs.UserSp
import com.telbevik.keycustomer.ui.store.select.bean.ChangeCompanyParam
import com.telbevik.keycustomer.ui.store.select.bean.Company
import com.telbevik.keycustomer.ui.store.select.bean.CompanyGroup
import com.telbevik.keycustomer.ui.store.select.bean.CompanyInfoNew
import com.telbevik.keycustomer.ui.store.select.bean.UserInfo

/**
 * Popup that lists the user's other stores and switches the active store; it also receives the
 * presenter's results through StoreCallback.
 */
class StoreSwitchPopup(private val context: Context) : PopupWindow(context), View.OnClickListener, StoreCallback {


    private var userSp: UserSp? = null
    private var mPresenter: SelectStorePresenter? = null

    private val CurrentCompanyName: TextView
    private val OtherStoreTitle: TextView
    private val OtherCompaniesLayout: LinearLayout
    private val mIvClose: LinearLayout
    private val popContainer: LinearLayout

    init {

        // Inflated with a null parent, so the item layout params are set explicitly where needed;
        // the root is sized by the window width and height below.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.store_select_pop_layout, null)

        CurrentCompanyName = view.findViewById(R.id.tvCurrentCompanyName)
        OtherStoreTitle = view.findViewById(R.id.tvOtherStoreTitle);
        OtherCompaniesLayout = view.findViewById(R.id.llOtherCompanies)
        mIvClose = view.findViewById(R.id.llClose)
        popContainer = view.findViewById(R.id.llPopContainer)




        // Hidden until at least one selectable store row is added in onStoreListLoaded.
        OtherStoreTitle.visibility = View.GONE

        //设置关闭监听
        mIvClose.setOnClickListener(View.OnClickListener {
            this@StoreSwitchPopup.dismiss()
        })
        setContentView(view)

        width=ViewGroup.LayoutParams.MATCH_PARENT
        // The window fills the screen height minus the space given by mc50dp.
        height = ViewUtils2.getScreenHeight() - ViewUtils2.getDimen(R.dimen.mc50dp)
        // 设置弹出窗体可点击
        isFocusable = true
        //设置动画
        animationStyle = R.style.anim_update_store_left_in_right_out

        // Together with isFocusable, a touch outside the window or the back key dismisses the
        // popup.
        isOutsideTouchable = true

        // Translucent dark backdrop, and setting a background is also what makes outside touches
        // dismiss the popup.
        val dw = ColorDrawable(-0x67000000)
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw)

        userSp = MainApp.getInstance().userSp
        mPresenter = SelectStorePresenter(this)
    }

    /**
     * Call when the host goes away so the presenter stops calling back into a dead popup.
     */
    fun detachPresenter() {
        if (mPresenter != null) {
            mPresenter!!.detachView()
        }
    }

    /**
     * Only ret == 1 with non-null data counts as success; anything else closes the popup and shows
     * the server message or a generic failure toast.
     */
    override fun onStoreListLoaded(result: StoreListResult?) {
        if (result != null && result.ret == 1 && result.data != null) {

            CurrentCompanyName.setText(result.data?.selected_store?.name)
            OtherStoreTitle.visibility = View.GONE
            // Rows are rebuilt from scratch on every load so repeated loads never duplicate
            // entries.
            OtherCompaniesLayout.removeAllViews()
            if (result.data != null && result.data!!.list != null) {
                val companyGroups = result.data!!.list!!

                for (companyGroup in companyGroups) {
                    if (companyGroup.stores != null) {

                        for (company in companyGroup.stores!!) {

                            // The title is shown only once a real row exists, so groups with null
                            // or empty stores leave it hidden.
                            OtherStoreTitle.visibility = View.VISIBLE
                            //动态创建店铺item 并添加到店铺列表
                            val otherCompanyItem = LayoutInflater.from(context).inflate(R.layout.store_select_item_pop_layout, null)
                            otherCompanyItem.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils2.getDimenPx(R.dimen.mc50dp))
                            val tvCompanyName = otherCompanyItem.findViewById<TextView>(R.id.tv_company_name)
                            val tvCompanyStatus = otherCompanyItem.findViewById<TextView>(R.id.tv_auth_fail_tip)
                            tvCompanyName.text = company.name
                            //根据主店授权状态
                            if ("1" == companyGroup.group_status) {
                                //根据分店状态
                                if ("1" == company.store_status) {
                                    tvCompanyStatus.visibility = View.GONE
                                    otherCompanyItem.setOnClickListener(StoreClickListener(company, companyGroup, this))
                                } else {
                                    tvCompanyStatus.visibility = View.VISIBLE
                                }
                            } else {
                                tvCompanyStatus.visibility = View.VISIBLE
                            }
                            OtherCompaniesLayout.addView(otherCompanyItem)
                        }
                    }
                }

            }

            // More than three rows caps the container at 246dp so the list scrolls; three or fewer
            // wrap their content.
            if (OtherCompaniesLayout.childCount > 3) {
                val linearParams = popContainer.layoutParams as LinearLayout.LayoutParams
                linearParams.height = ViewUtils2.dpToPx(246f)
                popContainer.layoutParams = linearParams
            } else {
                val layoutParams = popContainer.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popContainer.layoutParams = layoutParams
            }



        } else {
            this.dismiss()
            if (result?.error != null) {
                DialogHelper.showToastText(result.error!!.msg)
            } else {
                DialogHelper.showToastText("获取门店数据失败")
            }
        }
    }

    override fun onStoreDataFailed(t: Throwable?) {
        this.dismiss()
        DialogHelper.showToastText("获取门店数据失败")
    }

    /**
     * The popup closes before the result is handled, whether the switch succeeded or failed.
     */
    override fun onChangeCompanyResult(data: ChangeCompanyResult?) {
        this.dismiss()
        if (data != null) {
            if (data.ret == 1 && data.data != null && data.data!!.USER_INFO != null) {

                var userInfo = data.data!!.USER_INFO
                var COMPANY_INFO = data.data!!.COMPANY_INFO
                if (userSp != null) {
                    val userTickets = userSp!!.tickets()
                    if (userTickets != null) {
                        // The tickets field is overwritten even when userInfo is null, which
                        // clears it.
                        userTickets.set(if (userInfo != null) userInfo.tickets else null)
                    }
                }
                // Without COMPANY_INFO nothing beyond the tickets is saved and the switch is
                // reported as failed.
                if (COMPANY_INFO != null) {
                    GlobalConfig.mcGray = data.data!!.MC_GRAY
                    saveLoginInfo(userInfo, COMPANY_INFO)
                } else {
                    DialogHelper.showToastText("切换门店失败！")
                }
            } else if (data.ret == 0 && data.error != null) {
                DialogHelper.showToastText(if (data.error != null) data.error!!.msg else null)
            } else {
                DialogHelper.showToastText("服务端返回错误数据！")
            }
        }
    }

    /**
     * 保存切换后的登录信息与门店信息
     */
    fun saveLoginInfo(userInfo: UserInfo?, companyInfo: CompanyInfoNew?) {
        // Preference writes run on a background thread, so the UI-side steps below may run before
        // they finish.
        ThreadPools.executor.submit(Runnable {
            //缓存最新的登录账号
            val latestPhone = userSp?.latestPhone()
            if (latestPhone != null) {
                latestPhone.set(userInfo?.phone)
            }
            //缓存当前登录账号
            val accountNum = userSp?.accountNum()
            if (accountNum != null) {
                accountNum.set(userInfo?.phone)
            }
            //缓存ut值
            val utoken = userSp?.utoken()
            if (utoken != null) {
                utoken.set(userInfo?.tickets)
            }
            //缓存token值
            val token = userSp?.token()
            if (token != null) {
                token.set(userInfo?.token)
            }
            //缓存token值
            val token2 = userSp?.token()
            if (token2 != null) {
                token2.set(userInfo?.token)
            }

            //缓存businessScope值
            val businessScope = userSp?.businessScope()
            if (businessScope != null) {
                businessScope.set(userInfo?.business_scope)
            }

            //缓存用户登录状态
            val isLogined = userSp?.isLogined()
            if (isLogined != null) {
                isLogined.set(true)
            }

            //缓存当前登录账号的passportId
            val passportId = userSp?.passportId()
            if (passportId != null) {
                passportId.set(userInfo?.passport_id)
            }

            //缓存当前登录账号的areaId
            val areaId = userSp?.areaId()
            if (areaId != null) {
                areaId.set(companyInfo?.sale_area_id)
            }

            //缓存当前登录账号的所在的城市
            val cityId = userSp?.cityId()
            if (cityId != null) {
                cityId.set(companyInfo?.city_id)
            }

            //缓存当前登录账号的companyId
            val companyId = userSp?.companyId()
            if (companyId != null) {
                companyId.set(companyInfo?.company_id)
            }

            //缓存当前登录账号的companyName
            val companyNameSp = userSp?.companyName()
            if (companyNameSp != null) {
                companyNameSp.set(companyInfo?.company_name)
            }
        })

        //保存当前公司信息
        val engine = StartupEngine.getInstance()
        // companyInfo is asserted non-null here; onChangeCompanyResult only calls this after
        // checking it.
        val companyInfo2 = CompanyInfo(companyInfo!!.address,
                companyInfo!!.city_id,
                companyInfo!!.city_name,
                companyInfo!!.company_id,
                companyInfo!!.company_name,
                companyInfo!!.expect_period,
                companyInfo!!.status,
                userInfo?.passport_id,
                userInfo?.phone, 0, companyInfo!!.current_store_pic)
        engine.setCompanyInfo(companyInfo2)
        // Refresh and notification run after the engine holds the new company, so listeners of
        // ChangeStoreEvent see the switched store.
        AccountManager.getInstance().update(null)
        requestPrivacyVersion()
        //通知门店已切换
        EventBus.post(ChangeStoreEvent())
        TrackHelper.refresh()

    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.llClose -> this.dismiss()
        }
    }

    /**
     * Holds the target store; the group argument is accepted but not stored.
     */
    class StoreClickListener(private val company: Company, group: CompanyGroup, private val popup: StoreSwitchPopup) : View.OnClickListener {

        override fun onClick(v: View) {
            val presenter = popup.mPresenter
            if (presenter != null) {
                // Does nothing if the presenter reference is null.
                presenter.changeCompany(ChangeCompanyParam(company.store_id))
            }
        }
    }

    //按本地缓存的隐私弹窗版本向服务端请求
    fun requestPrivacyVersion() {
        // Falls back to 0 when the cached version is empty or is not an integer.
        var current_version = 0
        try {
            if (!TextUtils.isEmpty(MainApp.getInstance().userSp.privacyDialogVer().get())) {
                current_version = MainApp.getInstance().userSp.privacyDialogVer().get().toInt()
            } else {
                current_version = 0
            }
        } catch (e: Exception) {
            Log.i("e", "")
            current_version = 0
        }

        val param = PrivacyPolicyCurVersionParam(current_version)
        RequestHelper.request(ServiceLocator.getService(ServiceFactory::class.java)!!.create(PrivacyPolicyApi::class.java).getPrivacyPolicyCurVersion(param), PrivacyVersionCallback())
    }

    /**
     * A successful response has its data passed to the search history store; failures are ignored.
     */
    class PrivacyVersionCallback : RequestCallback2<SearchHistoryKeyWord> {
        override fun onRequestOk(response: SearchHistoryKeyWord?) {
            if (response != null && 1 == response.ret) {
                SearchHistoryDb.getInstance(MainApp.getInstance()).saveKeyWords(response.data)
            }
        }

        override fun onRequestFailure(t: Throwable) {
        }

    }
}

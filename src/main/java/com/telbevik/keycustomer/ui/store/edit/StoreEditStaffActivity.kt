/*
 * Shows a screen for renaming or deleting one store staff member. onCreate sets the layout, then
 * initParams builds pageParams from intent extras if none were passed in, initViews wires the
 * header, name field and buttons, and observeData subscribes to the view model's save and delete
 * results. Clicks send requests through StaffViewModel, and the observers turn each result into a
 * toast. A successful save also posts AddressChangedEvent and closes the screen. initParams must
 * run before initViews, because membersBean reads pageParams lazily.
 */
package com.telbevik.keycustomer.ui.store.edit

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.BaseParams
import com.telbevik.keycustomer.ColorUtils
import com.telbevik.keycustomer.EventBus
import com.telbevik.keycustomer.PageInfo
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.StaffType
import com.telbevik.keycustomer.StaffViewModel
import com.telbevik.keycustomer.StatusBarHelper
import com.telbevik.keycustomer.TrackHelper
import androidx.lifecycle.ViewModelProviders
import com.telbevik.keycustomer.AddressChangedEvent
import com.telbevik.keycustomer.router.MCRouterInjector
import com.telbevik.keycustomer.ui.store.detail.entity.StoreDetailsBean
import com.telbevik.keycustomer.ui.store.detail.entity.net.StoreDeleteStaffParam
import com.telbevik.keycustomer.ui.store.detail.entity.net.StoreEditStaffParam
import kotlinx.android.synthetic.main.activity_store_edit_staff.*
import kotlinx.android.synthetic.main.activity_store_edit_staff.view.*

class StoreEditStaffActivity : BaseActivity<StoreEditStaffActivity.StaffParams>() {
    private val viewModel: StaffViewModel by lazy {
        ViewModelProviders.of(this).get(StaffViewModel::class.java)
    }
    // First read in initViews, after initParams has run, so pageParams is set by then.
    private val membersBean: StoreDetailsBean.MembersBean by lazy {
        pageParams.membersBean
    }

    // storeId stays a string here and is parsed only when saving. admin decides whether the delete
    // action is shown for staff types other than STAFF_ADMIN.
    class StaffParams(spm: String, val staffType: StaffType, val storeId: String, val membersBean: StoreDetailsBean.MembersBean, val admin: Boolean) : BaseParams.ActivityArgsHolder(spm)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, R.color.white_ffffff, R.color.white_ffffff, false)
        setContentView(R.layout.activity_store_edit_staff)

        initParams()
        initViews()
        observeData()
    }

    override fun getPageInfo(): PageInfo {
        return PageInfo(3804, "https://app.example/Editing-information")
    }

    private fun initViews() {
        headerStoreEdit.tv_head_center.text = "编辑人员信息"
        headerStoreEdit.tv_head_right.text = "删除"
        headerStoreEdit.tv_head_right.setTextColor(ColorUtils.getColor(this@StoreEditStaffActivity, R.color.red_e61f40))

        // STAFF_ADMIN always hides delete, even when admin is true. Any other type shows it only
        // when admin is true, so staffType STAFF_ADMIN with admin=true gives GONE.
        when (pageParams.staffType) {
            StaffType.STAFF_ADMIN -> {
                headerStoreEdit.tv_head_right.visibility = View.GONE
            }
            else -> {
                if (pageParams.admin) {
                    headerStoreEdit.tv_head_right.visibility = View.VISIBLE
                } else {
                    headerStoreEdit.tv_head_right.visibility = View.GONE
                }
            }
        }
        //添加状态背景
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val attributes = intArrayOf(android.R.attr.selectableItemBackgroundBorderless)
            // Index 0 is the single requested attribute, the theme's borderless pressed-state
            // drawable, applied to both header buttons.
            val a = headerStoreEdit.context.theme.obtainStyledAttributes(attributes)
            headerStoreEdit.iv_head_left.background = a.getDrawable(0)
            headerStoreEdit.tv_head_right.background = a.getDrawable(0)
        }
        //点击返回
        headerStoreEdit.iv_head_left.setOnClickListener {
            finish()
        }
        //输入名称后才可保存
        etNameOfStaff.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, so clearing the field disables save and typing any character
            // enables it again.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    btnSaveStaff.isEnabled = etNameOfStaff.text.toString().isNotEmpty()
                }
            }

        })
        // The watcher is already attached, so this initial setText also sets the save button's
        // enabled state from the existing name.
        etNameOfStaff.setText(membersBean.name)
        etNameOfStaff.selectAll()
        etNameOfStaff.isFocusableInTouchMode = true
        etNameOfStaff.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        btnSaveStaff.setOnClickListener {
            // A non-numeric storeId, including the fallback initParams uses when the extra is
            // absent, fails to parse. That case shows a failure toast and returns before any
            // request or tracking event is sent.
            val storeId = pageParams.storeId.toLongOrNull()
            if (storeId == null) {
                this.showToast("保存失败")
                return@setOnClickListener
            }
            viewModel.editStaff(StoreEditStaffParam(membersBean.id.toLong(), etNameOfStaff.text.toString(), storeId))
            val clickEvent = TrackHelper.click(it)
            clickEvent.spm("n.3804.7277.0")
            clickEvent.send()
        }
        headerStoreEdit.tv_head_right.setOnClickListener {
            val event = getPageInfo().newEvent()
            event.spm("n.3804.7276.0")
            event.send()
            // The loading flag is posted before the request is issued, so any observer of
            // deleteLoading sees it first.
            viewModel.deleteLoading().postValue(true)
            viewModel.deleteStaff(
                StoreDeleteStaffParam(pageParams.membersBean.id.toLong())
            )
        }
    }

    private fun observeData() {
        // ret == 1 means success. A non-empty server message replaces the default toast text. Only
        // a success carrying data notifies listeners and closes the screen.
        viewModel.saveResult().observe(this) {
            if (it.ret == 1) {//成功
                if (it.data != null) {
                    if (it.data.message.isNullOrEmpty()) {
                        this.showToast("保存成功")
                    } else {
                        this.showToast(it.data.message)
                    }
                    EventBus.post(AddressChangedEvent())
                    this.finish()
                } else
                    this.showToast("发生错误")
            } else {//失败
                // Failure uses the server's error text when present, otherwise a generic message.
                if (it.error != null && !it.error.msg.isNullOrEmpty()) {
                    this.showToast(it.error.msg)
                } else
                    this.showToast("保存失败")
            }

        }
        // Delete results only show a toast. The screen stays open even after data is true, meaning
        // the member was deleted.
        viewModel.deleteResult().observe(this) {
            if (it.ret == 1) {//成功
                if (it.data != null) {
                    if (it.data) {
                        this@StoreEditStaffActivity.showToast("删除成功")
                    } else {
                        this@StoreEditStaffActivity.showToast("删除失败")
                    }
                } else {
                    this@StoreEditStaffActivity.showToast("发生错误")
                }
            } else {//失败
                this@StoreEditStaffActivity.showToast("删除失败")
            }
        }
    }

    private fun initParams() {
        // pageParams is null when the screen is opened through the router without a params holder.
        // In that case every field comes from extras, and spm is left empty.
        if (pageParams == null) {
            // Both casts throw if the extra is missing or of another type, so callers must supply
            // staffType and membersBean.
            val staffType = intent.getSerializableExtra("staffType") as StaffType
            val storeId = MCRouterInjector.getString(intent, "storeId") ?: ""
            val membersBean = intent.getSerializableExtra("membersBean") as StoreDetailsBean.MembersBean
            val admin = MCRouterInjector.getBoolean(intent, "admin", false)
            pageParams = StaffParams("", staffType, storeId, membersBean, admin)
        }
    }
}

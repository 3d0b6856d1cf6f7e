/*
 * Lets the user create, edit or delete a goods receiver with a name, a phone number and a default
 * flag, choosing add or edit mode by whether a current address was passed in. onCreate resolves
 * that address first, then fills and wires the form, builds the title bar and subscribes to the
 * ReceiverViewModel. The submit and delete clicks send add, update or delete parameters to the
 * view model, whose loading and result LiveData drive the spinner, the toasts and closing the
 * screen. selectedAddress is the shared state that every setup step reads.
 */
package com.telbevik.keycustomer.ui.order.settlement

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.BaseParams
import com.telbevik.keycustomer.PageInfo
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.ReceiverViewModel
import com.telbevik.keycustomer.StatusBarHelper
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult
import com.telbevik.keycustomer.ui.store.delivery.manage.bean.AddGoodsReceiverParam
import com.telbevik.keycustomer.ui.store.delivery.manage.bean.DeleteGoodsReceiverParam
import com.telbevik.keycustomer.ui.store.delivery.manage.bean.UpdateGoodsReceiverParam
import com.telbevik.lib.ui.widget.TitleActionBar

import kotlinx.android.synthetic.main.activity_add_goods_receiver.*

class AddGoodsReceiverActivity : BaseActivity<AddGoodsReceiverActivity.ReceiverPageParams>(), TitleActionBar.OnBackClickListener, TextWatcher  {
    // Lazily fetched from ViewModelProviders with this activity as owner, so the same instance
    // serves every click and observer here.
    private val viewModel : ReceiverViewModel by lazy{
        ViewModelProviders.of(this).get(ReceiverViewModel::class.java)
    }

    // Null means add mode and non-null means edit mode; the form, title bar and submit handler
    // each branch on it.
    var selectedAddress : SettleResult.Address? = null


    override fun getPageInfo() = PageInfo(3926, "https://app.example/edit consignee")

    // loadCurrentAddress must run before setupViews and setupTitleBar, because both read
    // selectedAddress to pick their mode.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarHelper.setStatusBarColor(this, R.color.white,R.color.white, false)

       setContentView(R.layout.activity_add_goods_receiver)

        loadCurrentAddress()
        setupViews()
        setupTitleBar()
        observeViewModel()
    }

    private fun loadCurrentAddress() {
        // The address from pageParams wins, and the serialized intent extra is only read when it
        // is null; the cast allows a missing extra, which leaves the screen in add mode.
        selectedAddress = pageParams?.currentAddress ?: intent.getSerializableExtra("currentAddress") as SettleResult.Address?
    }

    private fun setupTitleBar() {

        if (selectedAddress != null){ // 编辑修改
            pageTitle.setTitle("编辑收货人")

            // The delete action is only added in edit mode, because a new receiver has no
            // address_id to delete.
            var deleteText = TextView(this)
            pageTitle.addRightView(deleteText)
            deleteText.id = R.id.delete
            var hPadding = dpToPx(10F)
            deleteText.setPadding(hPadding, 0, hPadding, 0)
            deleteText.text = "删除"
            deleteText.gravity =Gravity.CENTER
            deleteText.setTextColor(resources.getColor(R.color.colorHeaderRed))
            deleteText.setOnClickListener {
                pageInfo.createEventBuilder()
                    .setEventKey("n.3926.7800.0")
                    .send()
                viewModel.deleteReceiver(
                    DeleteGoodsReceiverParam(
                        selectedAddress?.address_id
                    )
                )
            }
            deleteText.visibility = View.VISIBLE
        }else{ // 添加新的
            pageTitle.setTitle("添加收货人")
        }

        pageTitle.setOnBackClickListener(this)
    }



    private fun setupViews() {
        etReceiverName.addTextChangedListener(this)
        etReceiverPhone.addTextChangedListener(this)
        etReceiverName.setOnClickListener {
            pageInfo.createEventBuilder()
                .setEventKey("n.3926.7801.0 ")
                .send()
        }
        etReceiverPhone.setOnClickListener {
            pageInfo.createEventBuilder()
                .setEventKey("n.3926.7802.0 ")
                .send()
        }
        scOnOff.setOnClickListener {
            pageInfo.createEventBuilder()
                .setEventKey("n.3926.7803.0 ")
                .send()
        }


        if (selectedAddress != null) {
            etReceiverName.setText(selectedAddress?.name)
            // Puts the cursor at the end of the name, capped at position 5; for a 9-character name
            // the cursor sits at 5, and for a 3-character name it sits at 3.
            etReceiverName.setSelection(if((selectedAddress?.name?.length?:0) > 5)  5 else selectedAddress?.name?.length?:0)
            etReceiverPhone.setText(selectedAddress?.phone)
            // Only the string "1" turns the switch on; any other value, or a null, leaves it off.
            scOnOff.isChecked ="1"  == selectedAddress?.is_default
            // The button is enabled at once because the watcher only reacts to later edits, not to
            // these prefilled values.
            setSubmitEnabled(true)
            tvAddReceiver.setOnClickListener {
                pageInfo.createEventBuilder()
                    .setEventKey("n.3926.7804.0")
                    .send()

                // The update sends the address_id as id so the existing record is changed; the add
                // branch sends no id.
                viewModel.updateReceiver(
                    UpdateGoodsReceiverParam(
                        etReceiverName.text.toString().trim(),
                        etReceiverPhone.text.toString().trim(),
                        readIsDefault(),
                        id = selectedAddress?.address_id
                    )
                )
            }
        }else{
            scOnOff.isChecked = false
            setSubmitEnabled(false)
            tvAddReceiver.setOnClickListener {
                pageInfo.createEventBuilder()
                    .setEventKey("n.3926.7804.0")
                    .send()
                viewModel.addReceiver(
                    AddGoodsReceiverParam(
                        etReceiverName.text.toString().trim(),
                        etReceiverPhone.text.toString().trim(),
                        readIsDefault()
                    ))
            }
        }

    }

    // Turns the switch state into the "1"/"0" string that the request parameters and is_default
    // use.
    private fun readIsDefault() : String{
        return if (scOnOff.isChecked) "1" else "0"
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        tvAddReceiver.isEnabled = enabled
    }

    private fun observeViewModel(){
        viewModel.loading.observe(this, androidx.lifecycle.Observer {
            if (it==true){
                showLoading()
            }else{
                hideLoading()
            }
        })

        viewModel.addResult.observe(this, androidx.lifecycle.Observer {
            // A ret of 1 counts as success, so the data text is shown and the screen closes; a
            // null result or any other ret shows the error message or the fixed fallback text.
            if (it?.ret == 1 ){
                showToast(it.data)
                finish()
            }else{
                showToast(it?.error?.msg?:"新建收货人失败")
            }
        })

        viewModel.editResult.observe(this, androidx.lifecycle.Observer {
            if (it?.ret == 1 ){
                showToast(it.data)
                finish()
            }else{
                showToast(it?.error?.msg?:"编辑收货人失败")
            }
        })

        viewModel.deleteResult.observe(this, androidx.lifecycle.Observer {
            if (it?.ret == 1 ){
                showToast(it.data)
                finish()
            }else{
                showToast(it?.error?.msg?:"删除收货人失败")
            }
        })

    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    // Both text fields share this watcher, so the button is enabled only while neither field is
    // empty; clearing either one disables it again.
    override fun afterTextChanged(s: Editable?) {

        if (etReceiverName.length() > 0 && etReceiverPhone.length() > 0) {
            setSubmitEnabled(true)
        } else {
            setSubmitEnabled(false)
        }


    }

    override fun onBackClick() {
        finish()
    }


    // Carries the address to edit in currentAddress, where null opens the screen in add mode.
    open class ReceiverPageParams(spm: String, var currentAddress : SettleResult.Address?) :
        BaseParams.ActivityArgsHolder(spm)

}

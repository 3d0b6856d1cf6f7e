/*
 * Shows a store's business license record and lets the user fill in or change its photo, company
 * name, registration number and expiry date, then send it for review. On create it reads the
 * launch status, wires the views, asks the view model to fetch the license and observes the view
 * model's LiveData. The fetched license_pic status decides which fields are locked and which tip
 * is shown. A new photo comes from the camera or the gallery after a permission flow, passes
 * through onActivityResult to a local path, and is checked and uploaded by ImageUploader, which
 * reports back through onResult. The shared changed flag, together with two non-blank text fields,
 * enables the save button, and saving sends licenseUrl, the fields, expireType and expireTime to
 * the view model.
 */
package com.telbevik.keycustomer.ui.store.certification.license

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider

import com.telbevik.keycustomer.AddressChangedEvent
import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.BaseParams
import com.telbevik.keycustomer.ColorUtils
import com.telbevik.keycustomer.DatePickerPopup
import com.telbevik.keycustomer.DateUtils
import com.telbevik.keycustomer.DialogHelper
import com.telbevik.keycustomer.EventBus
import com.telbevik.keycustomer.ImageLoader2
import com.telbevik.keycustomer.ImageUploader
import com.telbevik.keycustomer.MainApp
import androidx.lifecycle.Observer
import com.telbevik.keycustomer.PageInfo
import com.telbevik.keycustomer.PermissionCompat
import com.telbevik.keycustomer.PermissionDialog
import com.telbevik.keycustomer.PermissionRationale
import com.telbevik.keycustomer.PermissionUtils
import com.telbevik.keycustomer.PhotoSelectPopup
import com.telbevik.keycustomer.R
import com.bumptech.glide.request.RequestOptions
import com.telbevik.keycustomer.StatusBarHelper
import com.telbevik.keycustomer.StoreBusinessLicenseViewModel
import com.telbevik.keycustomer.ToastUtil
import com.telbevik.keycustomer.UriFileConverter
import com.telbevik.keycustomer.UrlMap
import androidx.lifecycle.ViewModelProviders
import com.telbevik.keycustomer.router.MCRouterInjector
import com.telbevik.keycustomer.ui.store.certification.license.entity.net.StoreEditBusinessLicenseParam
import com.telbevik.keycustomer.ui.store.certification.license.widget.DateWheelView

import java.io.File
import java.util.regex.Pattern

/**
 * Acts as its own listener for the photo popup, the date wheel and ImageUploader, so all three
 * report back through the override methods below.
 */
class StoreBusinessLicenseActivity : BaseActivity<StoreBusinessLicenseActivity.LaunchArgs>(),
    PhotoSelectPopup.PhotoSelectListener, DateWheelView.OnDateWheelViewChangeListener,
    ImageUploader.UploadCallback {

    /**
     * The name is taken from the clock on first access and then kept, so every capture within one
     * instance of this activity writes to the same file. It is the camera target on API 24 to 28
     * and below.
     */
    private val photoFile: File by lazy {
        File(
            "${MainApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}${System.currentTimeMillis()}.jpg"
        )
    }

    /**
     * Set by openCamera to the capture target and cleared after a gallery pick. When it is null on
     * API 29+, uploadImage looks up a media Uri from the file path.
     */
    var imageUri: Uri? = null
    /**
     * Only ever set to true, by an edited field, a confirmed date or an upload. updateSaveEnabled
     * needs it before the save button can be enabled.
     */
    var changed: Boolean = false
    /**
     * Taken from license_pic.status of the fetch result, or 0 when that is missing. It picks the
     * UI state and gates change tracking in the text watchers (2 and above) and in onResult (above
     * 1).
     */
    var licenseStatus: Int = 0
    /**
     * Holds the server's expire_date value until submitLicenseData replaces it with a timestamp
     * parsed from the shown date. When the date is permanent, the old value is sent unchanged.
     */
    var expireTime: Long = 0
    /**
     * Local path of the picked or captured image. On API 29+ uploadImage replaces it with the path
     * of a temporary copy.
     */
    private var imagePath: String = ""
    /**
     * Starts as the server's license_pic value and is replaced by the URL that a successful upload
     * returns. submitLicenseData sends whatever it holds.
     */
    private var licenseUrl: String = ""
    /**
     * Set to 1 when a concrete date is shown and to 2 when the date is permanent; it can also be
     * overwritten by the server's expire_type.
     */
    private var expireType: Int = 1
    /**
     * Temporary copy made from imageUri on API 29+ for the upload. onResult deletes it whatever
     * the result.
     */
    var imageFile: File? = null
    /**
     * Gets the activity as its argument twice; the date wheel callbacks defined below handle
     * confirm and cancel.
     */
    private val datePicker: DatePickerPopup by lazy {
        DatePickerPopup(this, this)
    }
    /**
     * Scoped to this activity through ViewModelProviders, so the same instance and its LiveData
     * survive a configuration change.
     */
    private val viewModel: StoreBusinessLicenseViewModel by lazy {
        ViewModelProviders.of(this).get(StoreBusinessLicenseViewModel::class.java)
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Each step depends on the one before: launch args are stored, then the views get their
        // listeners, then the fetch starts. The observers are attached last, and they still
        // receive the fetch result because LiveData hands its latest value to an observer once it
        // becomes active.
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, R.color.bg_color, R.color.bg_color, false)
        setContentView(R.layout.activity_business_license_main)
        initLicenseStatus()
        initViews()
        loadLicense()
        observeViewModel()
    }

    /**
     * Connects the four LiveData streams to the UI: the loading indicator, the network error
     * banner, the fetched license and the result of an edit.
     */
    private fun observeViewModel() {
        viewModel.loading().observe(this, Observer {
            if (it) showLoading() else hideLoading()
        })
        viewModel.networkError().observe(this, Observer {
            val networkStatus = findViewById<View>(R.id.networkStatus)
            if (it) networkStatus.visibility =
                View.VISIBLE else networkStatus.visibility = View.GONE
        })
        // A ret of 1 counts as success. Any other value, or a null result, goes to the error toast
        // with the server message or a generic one.
        viewModel.licenseResult().observe(this, Observer {
            if (it?.ret == 1) {
                it.data?.let { data ->
                    licenseStatus = data.license_pic?.status ?: 0
                    // Status 1 (under review) locks every input, hides the save bar and greys the
                    // labels. Status 2 relabels the save button "提交审核" (submit for review). Status
                    // 3 shows the rejection reason in red. Any other value changes nothing here.
                    when (licenseStatus) {
                        1 -> {
                            // Turning off clicks on the date text and the upload area, and
                            // disabling both edit texts, is what keeps the user from editing while
                            // the review is pending.
                            findViewById<TextView>(R.id.tvSelectValidDate).isClickable = false
                            findViewById<ConstraintLayout>(R.id.clUploadBusinessLicense).isClickable =
                                false
                            findViewById<EditText>(R.id.etCompanyName).isEnabled = false
                            findViewById<EditText>(R.id.etCompanyNum).isEnabled = false
                            findViewById<View>(R.id.vLineSave).visibility = View.GONE
                            findViewById<TextView>(R.id.tvSaveBusinessLicense).visibility =
                                View.GONE
                            showVerifyMessage(
                                "工作人员正在审核中，请耐心等待",
                                ColorUtils.getColor(this@StoreBusinessLicenseActivity, R.color.opacity_50),
                                data.license_pic.db_value
                            )
                            findViewById<TextView>(R.id.tvBusinessLicenseName).setTextColor(
                                ColorUtils.getColor(
                                    this@StoreBusinessLicenseActivity, R.color.text_disabled
                                )
                            )
                            findViewById<EditText>(R.id.etCompanyName).setTextColor(
                                ColorUtils.getColor(
                                    this@StoreBusinessLicenseActivity, R.color.text_disabled
                                )
                            )
                            findViewById<TextView>(R.id.tvBusinessLicenseNum).setTextColor(
                                ColorUtils.getColor(
                                    this@StoreBusinessLicenseActivity, R.color.text_disabled
                                )
                            )
                            findViewById<EditText>(R.id.etCompanyNum).setTextColor(
                                ColorUtils.getColor(
                                    this@StoreBusinessLicenseActivity, R.color.text_disabled
                                )
                            )
                            findViewById<TextView>(R.id.tvBusinessLicenseValidity).setTextColor(
                                ColorUtils.getColor(
                                    this@StoreBusinessLicenseActivity, R.color.text_disabled
                                )
                            )
                            findViewById<TextView>(R.id.tvSelectValidDate).setTextColor(
                                ColorUtils.getColor(
                                    this@StoreBusinessLicenseActivity, R.color.text_disabled
                                )
                            )
                        }
                        2 -> {
                            findViewById<TextView>(R.id.tvSaveBusinessLicense).text = "提交审核"
                            findViewById<TextView>(R.id.tvSelectValidDate).setTextColor(
                                ColorUtils.getColor(this@StoreBusinessLicenseActivity, R.color.opacity_87)
                            )
                            showVerifyMessage(
                                "对上传照片不满意？点击图片可重新上传",
                                ColorUtils.getColor(
                                    this@StoreBusinessLicenseActivity, R.color.opacity_50
                                ),
                                data.license_pic.db_value
                            )
                        }
                        // showVerifyMessage hides clBtnUpload, so the button must be shown again
                        // after that call. That is why the visibility change comes last in this
                        // branch.
                        3 -> {
                            findViewById<TextView>(R.id.tvSelectValidDate).setTextColor(
                                ColorUtils.getColor(this@StoreBusinessLicenseActivity, R.color.opacity_87)
                            )
                            val failMessage =
                                "审核未通过，未通过原因：${data.license_pic?.reason}，请修改后再次提交"
                            showVerifyMessage(
                                failMessage,
                                ColorUtils.getColor(
                                    this@StoreBusinessLicenseActivity,
                                    R.color.functionality_red
                                ),
                                data.license_pic.db_value
                            )
                            findViewById<TextView>(R.id.tvUploadBusinessLicense).text =
                                "重新上传营业执照"
                            findViewById<ConstraintLayout>(R.id.clBtnUpload).visibility =
                                View.VISIBLE
                        }
                    }
                    // Fields are filled only for a known status. setText fires the text watchers,
                    // but with the server's own values the comparison in them finds no change.
                    if (licenseStatus > 0) {
                        findViewById<EditText>(R.id.etCompanyName).setText(data.license_name.db_value)
                        findViewById<EditText>(R.id.etCompanyName).setSelection(data.license_name.db_value.length)
                        findViewById<EditText>(R.id.etCompanyNum).setText(data.reg_num.db_value)
                        // An expire_type of 1 with a date shows the first ten characters of the
                        // formatted timestamp, matching the yyyy-MM-dd length. A type of 1 without
                        // a date, or any other type, shows "永久" (permanent). This local string
                        // shadows the Long field of the same name, and that field is set just
                        // below.
                        val expireTime = when (data.expire_type?.db_value ?: 1) {
                            1 -> {
                                if (data.expire_date == null) {
                                    "永久"
                                } else {
                                    val dscDate = DateUtils.timestampToStr(data.expire_date!!.db_value)
                                    dscDate.substring(0, "yyyy-MM-dd".length)
                                }
                            }
                            else -> {
                                "永久"
                            }
                        }
                        findViewById<TextView>(R.id.tvSelectValidDate).text = expireTime
                        // This first access builds the lazy date picker, so the picker opens on
                        // the value that is shown.
                        datePicker.setSelectedDate(expireTime)
                    }

                    // These copies run for every successful fetch, status 0 included, so a later
                    // submit falls back to the server's values.
                    data.expire_date?.let { date ->
                        expireTime = date.db_value
                    }
                    data.expire_type?.let { type ->
                        expireType = type.db_value
                    }
                    data.license_pic?.let { licensePic ->
                        licenseUrl = licensePic.db_value
                    }
                }
            } else {
                ToastUtil.showError(this@StoreBusinessLicenseActivity, it.error?.msg ?: "发生错误")
            }
        })
        // A successful edit locks the form the same way as status 1 and shows the pending-review
        // tip. licenseStatus itself is not changed here.
        viewModel.editResult().observe(this, Observer {
            if (it?.ret == 1) {
                if (it.data == null) {
                    ToastUtil.showError(this@StoreBusinessLicenseActivity, "发生错误")
                } else {
                    ToastUtil.showSuccess(
                        this@StoreBusinessLicenseActivity, it.data?.message ?: "修改成功"
                    )
                    findViewById<TextView>(R.id.tvSelectValidDate).isClickable = false
                    findViewById<ConstraintLayout>(R.id.clUploadBusinessLicense).isClickable =
                        false
                    findViewById<EditText>(R.id.etCompanyName).isEnabled = false
                    findViewById<EditText>(R.id.etCompanyNum).isEnabled = false
                    findViewById<View>(R.id.vLineSave).visibility = View.GONE
                    findViewById<TextView>(R.id.tvSaveBusinessLicense).visibility = View.GONE
                    findViewById<TextView>(R.id.tvVerifyTip).text = "工作人员正在审核中，请耐心等待"
                    findViewById<TextView>(R.id.tvVerifyTip).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvVerifyTip).setTextColor(
                        ColorUtils.getColor(
                            this@StoreBusinessLicenseActivity, R.color.opacity_50
                        )
                    )
                    findViewById<TextView>(R.id.tvBusinessLicenseName).setTextColor(
                        ColorUtils.getColor(
                            this@StoreBusinessLicenseActivity, R.color.text_disabled
                        )
                    )
                    findViewById<EditText>(R.id.etCompanyName).setTextColor(
                        ColorUtils.getColor(
                            this@StoreBusinessLicenseActivity, R.color.text_disabled
                        )
                    )
                    findViewById<TextView>(R.id.tvBusinessLicenseNum).setTextColor(
                        ColorUtils.getColor(
                            this@StoreBusinessLicenseActivity, R.color.text_disabled
                        )
                    )
                    findViewById<EditText>(R.id.etCompanyNum).setTextColor(
                        ColorUtils.getColor(
                            this@StoreBusinessLicenseActivity, R.color.text_disabled
                        )
                    )
                    findViewById<TextView>(R.id.tvBusinessLicenseValidity).setTextColor(
                        ColorUtils.getColor(
                            this@StoreBusinessLicenseActivity, R.color.text_disabled
                        )
                    )
                    findViewById<TextView>(R.id.tvSelectValidDate).setTextColor(
                        ColorUtils.getColor(
                            this@StoreBusinessLicenseActivity, R.color.text_disabled
                        )
                    )
                    // Tells other subscribers on the app event bus that store data changed.
                    EventBus.post(AddressChangedEvent())
                }
            } else {
                ToastUtil.showError(
                    this@StoreBusinessLicenseActivity, it.error?.msg ?: "发生错误"
                )
            }
        })
    }

    /**
     * Also called by the reload button in the network error banner.
     */
    private fun loadLicense() {
        viewModel.fetchLicense()
    }

    /**
     * Keeps any page params that already exist. Otherwise it builds LaunchArgs from the
     * "licenseStatus" intent extra, read through the router helper, with an empty spm. The
     * licenseStatus field is not set from this value.
     */
    private fun initLicenseStatus() {
        if (getPageParams() != null) return
        val status = MCRouterInjector.getInt(intent, "licenseStatus")
        setPageParams(LaunchArgs(spm = "", licenseStatus = status))
    }

    /**
     * requestCode != REQUEST_TAKE_PHOTO时，获取的data中包含Uri
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Javadoc above notes that only a gallery pick brings a Uri in data. With EXTRA_OUTPUT
        // the camera writes straight to imageUri, so the path is worked out from that Uri or from
        // photoFile.
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick or capture is ignored, which leaves imageUri and imagePath as
        // they were.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_TAKE_PHOTO) {
            imagePath = when {
                // On API 29+ the path is read from the DATA column, which is projection[0], of the
                // MediaStore row made in openCamera. If no row comes back the path is empty, and
                // checkImageFormat then adds a second, format-error toast.
                Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> {
                    val cursor = contentResolver.query(imageUri!!, projection, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndexOrThrow(projection[0]))
                            .also {
                                cursor.close()
                            }
                    } else {
                        cursor?.close()
                        ToastUtil.showError(this, "获取图片存储路径失败")
                        ""
                    }
                }
                // On API 24 to 28 the file behind the FileProvider Uri is photoFile itself. Older
                // versions use the path of the file Uri.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                    photoFile.toString()
                }
                else -> {
                    imageUri!!.encodedPath ?: ""
                }
            }
            checkImageFormat(imagePath)
        } else if (requestCode == REQUEST_SELECT_PICTURE) {
            // Clearing imageUri makes uploadImage find the media Uri for this path instead of
            // reusing an old camera Uri.
            imageUri = null
            imagePath = ImageUploader.getFilePath(this, data?.data)
            checkImageFormat(imagePath)
        }
    }

    override fun onClickReupload(view: View) {
    }

    /**
     * Sets up the header, the upload and date click targets, the analytics events, the text
     * watchers, the save button and the reload button. It also turns the loading indicator on
     * before loadLicense starts the fetch.
     */
    private fun initViews() {
        findViewById<View>(R.id.headerBusinessLicense).findViewById<TextView>(R.id.tv_head_center).text =
            "营业执照"
        findViewById<View>(R.id.headerBusinessLicense).findViewById<ImageView>(R.id.iv_head_left).setOnClickListener {
            finish()
        }
        findViewById<ConstraintLayout>(R.id.clBtnUpload).setOnClickListener {
            showUploadPopup()
        }
        findViewById<ConstraintLayout>(R.id.clUploadBusinessLicense).setOnClickListener {
            showUploadPopup()
        }
        // Sends the page event and then opens the date popup anchored to the root layout.
        findViewById<TextView>(R.id.tvSelectValidDate).setOnClickListener {
            createPageInfo().newEvent().apply {
                spm("n.3923.7792.0")
                send()
            }
            datePicker.showAtLocation(
                findViewById<ConstraintLayout>(R.id.clStoreBusinessLicense), Gravity.NO_GRAVITY, 0, 0
            )
        }
        viewModel.loading().postValue(true)
        findViewById<EditText>(R.id.etCompanyName).setOnClickListener { createPageInfo().newEvent().apply {
            spm("n.3923.7790.0")
            send()
        } }
        // afterTextChanged shows the cursor again, which starts out hidden. For status 2 and
        // above, any difference from the fetched license_name sets changed. For status 0 or 1,
        // typing never sets changed, so only a confirmed date (or, above status 1, an upload)
        // enables saving.
        findViewById<EditText>(R.id.etCompanyName).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                findViewById<EditText>(R.id.etCompanyName).setCursorVisible(true)
                if (licenseStatus >= 2) {
                    this@StoreBusinessLicenseActivity.viewModel.licenseResult().value?.data?.let { data ->
                        data.license_name?.db_value?.let { dbValue ->
                            if (dbValue != s.toString()) {
                                changed = true
                            }
                        }
                    }
                }
                updateSaveEnabled(s, findViewById<EditText>(R.id.etCompanyNum).text)
            }

        })
        findViewById<EditText>(R.id.etCompanyNum).setOnClickListener { createPageInfo().newEvent().apply {
            spm("n.3923.7791.0")
            send()
        } }
        // Mirrors the company name watcher, but compares against the fetched reg_num.
        findViewById<EditText>(R.id.etCompanyNum).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                findViewById<EditText>(R.id.etCompanyNum).setCursorVisible(true)
                if (licenseStatus >= 2) {
                    this@StoreBusinessLicenseActivity.viewModel.licenseResult().value?.data?.let { data ->
                        data.reg_num?.db_value?.let { dbValue ->
                            if (dbValue != s.toString()) {
                                changed = true
                            }
                        }
                    }
                }
                updateSaveEnabled(findViewById<EditText>(R.id.etCompanyName).text, s)
            }

        })
        // The cursors start hidden and come back on the first text change, including the setText
        // done by the fetch observer.
        findViewById<EditText>(R.id.etCompanyName).setCursorVisible(false)
        findViewById<EditText>(R.id.etCompanyNum).setCursorVisible(false)
        // Sends the save event and then builds and sends the edit request.
        findViewById<TextView>(R.id.tvSaveBusinessLicense).setOnClickListener {
            createPageInfo().newEvent().apply {
                spm("n.3923.7789.0")
                send()
            }
            submitLicenseData()
        }
        findViewById<View>(R.id.networkStatus).findViewById<TextView>(R.id.tvReload)
            .setOnClickListener {
                loadLicense()
            }
    }

    /**
     * Enabled only when both texts are non-blank and changed is true. For example, a name "A" with
     * an empty number stays disabled, and so do two filled fields before any change. A null
     * Editable turns into the text "null" and counts as non-blank.
     */
    private fun updateSaveEnabled(companyName: Editable?, companyNum: Editable?) {
        findViewById<TextView>(R.id.tvSaveBusinessLicense).isEnabled =
            !(companyName.toString().isBlank()
                    || companyNum.toString().isBlank())
                    && changed
    }

    /**
     * Opens the camera at once if permission is held. Otherwise it asks, and the answer arrives in
     * onRequestPermissionsResult under REQUEST_CAMERA_PERMISSION.
     */
    private fun requestCameraPermission() {
        if (ColorUtils.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) PermissionCompat.requestPermissions(
            this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION
        )
        else openCamera()
    }

    /**
     * Asks for read and write storage together if either one is missing. The answer arrives under
     * REQUEST_STORAGE_PERMISSION.
     */
    private fun requestStoragePermission() {
        if (ColorUtils.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED || ColorUtils.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) PermissionCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), REQUEST_STORAGE_PERMISSION
        )
        else openGallery()
    }

    /**
     * Accepts only these exact suffixes, so "a.jpg" and "a.PNG" pass but "a.Jpg", "a.webp" and an
     * empty path get the format-error toast.
     */
    private fun checkImageFormat(cameraFile: String) {
        when {
            !TextUtils.isEmpty(cameraFile) && (cameraFile.endsWith(".JPG") || cameraFile.endsWith(
                ".jpg"
            ) || cameraFile.endsWith(".JPEG") || cameraFile.endsWith(".jpeg") || cameraFile.endsWith(
                ".PNG"
            ) || cameraFile.endsWith(".png")) -> uploadImage(cameraFile)
            else -> ToastUtil.showError(this, "上传失败，图片格式不合要求")
        }
    }

    /**
     * Rejects files above 10 * 1024 * 1024 = 10,485,760 bytes before any network work starts. It
     * turns the loading indicator on, and onResult turns it off.
     */
    private fun uploadImage(cameraFile: String) {
        when {
            ImageUploader.getFileSize(cameraFile) > 10 * 1024 * 1024 -> ToastUtil.showError(
                this, "上传失败，图片大小超过限制"
            )
            else -> {
                viewModel.loading().postValue(true)
                val requestUrl = "${UrlMap.mallApiUrl}/dmall/api/image/upload-img-files"
                // On API 29+ the upload reads a copy made from the content Uri, named after the
                // last path segment of the original. imagePath then points at that copy, which
                // onResult deletes afterwards.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    if (imageUri == null) imageUri = ImageUploader.getMediaUri(this, cameraFile)
                    val name = "${System.currentTimeMillis()}.jpg"
                    val imgName = cameraFile.split(File.separator).let {
                        if (it.isNotEmpty()) {
                            it[it.size - 1]
                        } else {
                            name
                        }
                    }
                    imageFile = UriFileConverter.uriToFile(
                        imageUri!!, imgName
                    )
                    imagePath = imageFile?.path ?: ""
                }
                // Passes the activity as the callback, so the outcome arrives in onResult.
                ImageUploader.uploadImage(requestUrl, imagePath, this)
            }
        }
    }

    /**
     * Uses postValue and runOnUiThread, so it works whether ImageUploader calls it on the main
     * thread or not. The temporary API 29+ copy is deleted before the result code is checked.
     */
    override fun onResult(code: Int, msg: String?) {
        viewModel.loading().postValue(false)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            imageFile?.let{
                if(it.exists()) it.delete()
            }
        }
        when (code) {
            // Code 1 means success, and msg carries the uploaded image URL that submitLicenseData
            // will send. The preview loads that URL on API 29+, where the local copy is already
            // deleted, and the local path on older versions.
            1 -> {
                licenseUrl = msg ?: ""
                runOnUiThread {
                    ImageLoader2.with(this)
                        .load(if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) licenseUrl else imagePath)
                        .apply(RequestOptions().placeholder(R.drawable.qualification_default).error(R.drawable.qualification_default))
                        .into(findViewById<ImageView>(R.id.ivBusinessLicense))
                    // Shows tvVerifyTip with whatever text it had last and hides the example label
                    // and the upload button.
                    showVerifyingTip()
                    if (licenseStatus > 1) {
                        changed = true
                        updateSaveEnabled(
                            findViewById<EditText>(R.id.etCompanyName).text,
                            findViewById<EditText>(R.id.etCompanyNum).text
                        )
                    }
                    ToastUtil.showSuccess(this, "上传成功")
                }
            }
            else -> ToastUtil.showError(this, "上传失败，$msg")
        }
    }

    override fun onSelectChanged(view: View, selectDateStr: String) {

    }

    /**
     * Cancelling only closes the picker, so the shown date and changed stay as they were.
     */
    override fun onSelectCancelled(view: View, selectDateStr: String) {
        datePicker.dismiss()
    }

    /**
     * A string containing "永久" is accepted only as "永久-永久-永久", which shows "永久". Any mix of that
     * word and numbers is rejected with a toast.
     */
    override fun onSelectConfirmed(view: View, selectDateStr: String) {
        datePicker.dismiss()
        if (selectDateStr.indexOf("永久") >= 0) {
            when (selectDateStr) {
                "永久-永久-永久" -> {
                    findViewById<TextView>(R.id.tvSelectValidDate).text = "永久"
                    findViewById<TextView>(R.id.tvSelectValidDate).setTextColor(
                        ColorUtils.getColor(this, R.color.opacity_87)
                    )
                    changed = true
                    updateSaveEnabled(
                        findViewById<EditText>(R.id.etCompanyName).text,
                        findViewById<EditText>(R.id.etCompanyNum).text
                    )
                }
                else -> {
                    showToast("所选时间${selectDateStr}无效")
                }
            }
        } else {
            // Removes every character in the CJK range U+4E00 to U+9FA5, so a label such as "12月"
            // becomes "12". The result must later parse in DateUtils.parseDate when the form is
            // submitted.
            val p = Pattern.compile("[一-龥]")
            val m = p.matcher(selectDateStr)
            findViewById<TextView>(R.id.tvSelectValidDate).text = m.replaceAll("")
            findViewById<TextView>(R.id.tvSelectValidDate).setTextColor(
                ColorUtils.getColor(this, R.color.opacity_87)
            )
            changed = true
            updateSaveEnabled(
                findViewById<EditText>(R.id.etCompanyName).text,
                findViewById<EditText>(R.id.etCompanyNum).text
            )
        }
    }

    @SuppressLint("IntentReset")
    override fun onClickSelectPictures(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            when (PermissionUtils.hasPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) && PermissionUtils.hasPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )) {
                true -> {
                    MainApp.getInstance().userPrefs.mcStorage().set(false)
                    openGallery()
                }
                else -> {
                    if (MainApp.getInstance().userPrefs.mcStorage().get() as Boolean) {
                        ToastUtil.showWarning(this, "您没有存储权限，请在设置中打开授权")
                    } else {
                        PermissionDialog(this,
                            "存储",
                            "用于上传门脸照，商品图片等",
                            object : PermissionDialog.OnGoItListener {
                                override fun getGoItCallBack() {
                                    requestStoragePermission()
                                }
                            }).show()
                    }
                }
            }
        } else {
            openGallery()
        }
    }

    private fun openGallery() {
        try {
            Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
                startActivityForResult(this, REQUEST_SELECT_PICTURE)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            ToastUtil.showError(this, "打开系统相册失败")
        }
    }

    /**
     * Follows the same flow as the gallery, but for the camera permission and the mcCamera flag.
     */
    override fun onClickTakePhotos(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            when (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
                true -> {
                    MainApp.getInstance().userPrefs.mcCamera().set(false)
                    openCamera()
                }
                else -> {
                    if (MainApp.getInstance().userPrefs.mcCamera().get() as Boolean) {
                        ToastUtil.showWarning(this, "您没有拍照权限，请在设置中打开授权")
                    } else {
                        PermissionDialog(this,
                            "拍照",
                            "用于上传门脸照，商品图片等",
                            object : PermissionDialog.OnGoItListener {
                                override fun getGoItCallBack() {
                                    requestCameraPermission()
                                }
                            }).show()
                    }
                }
            }
        } else {
            openCamera()
        }
    }

    /**
     * API 29+ writes to a new MediaStore row. API 24 to 28 need a content Uri from FileProvider,
     * because file Uris passed to other apps throw there, and the authority must match a
     * FileProvider declared for the app. Older versions use a plain file Uri. EXTRA_OUTPUT
     * together with the write grant lets the camera app write the full image to that Uri.
     */
    private fun openCamera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).let {
            when {
                Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> {
                    imageUri = createImageUri()
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                    imageUri = FileProvider.getUriForFile(
                        this,
                        "com.telbevik.keycustomer.provider",
                        photoFile
                    )
                    it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                else -> {
                    imageUri = Uri.fromFile(photoFile)
                }
            }
            it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(it, REQUEST_TAKE_PHOTO)
        }
    }

    /**
     * Inserts an empty image row into external storage when it is mounted and into internal
     * storage otherwise. ContentResolver.insert can return null.
     */
    private fun createImageUri(): Uri? {
        val status = Environment.getExternalStorageState()
        return if (status == Environment.MEDIA_MOUNTED) {
            contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()
            )
        } else {
            contentResolver.insert(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, ContentValues()
            )
        }
    }

    /**
     * Shows the status message in the given color and loads the server image, using the default
     * qualification drawable both while loading and on error. It then hides the example label and
     * the upload button.
     */
    private fun showVerifyMessage(message: String, color: Int, imgUrl: String) {
        findViewById<TextView>(R.id.tvVerifyTip).run {
            text = message
            visibility = View.VISIBLE
            setTextColor(color)
        }

        ImageLoader2.with(this)
            .load(imgUrl)
            .apply(RequestOptions().placeholder(R.drawable.qualification_default).error(R.drawable.qualification_default))
            .into(findViewById<ImageView>(R.id.ivBusinessLicense))
        findViewById<ImageView>(R.id.ivEgLabel).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.clBtnUpload).visibility = View.GONE
    }

    /**
     * The popup gets licenseStatus, and its choices come back through onClickTakePhotos and
     * onClickSelectPictures.
     */
    private fun showUploadPopup() {
        createPageInfo().newEvent().apply {
            spm("n.3923.7788.0")
            send()
        }
        PhotoSelectPopup(
            this,
            licenseStatus,
        ).apply {
            setOnPhotoSelectListener(this@StoreBusinessLicenseActivity)
            showAtLocation(
                findViewById<ConstraintLayout>(R.id.clStoreBusinessLicense), Gravity.NO_GRAVITY, 0, 0
            )
        }
    }

    private fun showVerifyingTip() {
        findViewById<ImageView>(R.id.ivEgLabel).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.clBtnUpload).visibility = View.GONE
        findViewById<TextView>(R.id.tvVerifyTip).visibility = View.VISIBLE
    }

    /**
     * If the date text is "永久", expireType becomes 2 and expireTime keeps its earlier value.
     * Otherwise the text is parsed into a timestamp with type 1. So a license fetched as type 1
     * with no date is sent back as type 2.
     */
    private fun submitLicenseData() {
        findViewById<TextView>(R.id.tvSelectValidDate).run {
            when ("永久" != text) {
                true -> {
                    expireType = 1
                    val timestamp = DateUtils.toTimestamp(DateUtils.parseDate(text.toString()))
                    expireTime = timestamp
                }
                else -> expireType = 2
            }
        }
        val param = StoreEditBusinessLicenseParam(
            licenseUrl,
            findViewById<EditText>(R.id.etCompanyName).text.toString(),
            findViewById<EditText>(R.id.etCompanyNum).text.toString(),
            expireType,
            expireTime
        )
        viewModel.editLicense(param)
    }

    /**
     * Only the first entry of each result is checked, which for storage is READ_EXTERNAL_STORAGE.
     * A denial marked as permanent sets the preference flag so that the next tap shows the
     * settings warning. An interrupted request with empty arrays still matches the size check and
     * ends in the toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            requestCode == REQUEST_CAMERA_PERMISSION && permissions.size == grantResults.size -> {
                when {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                        MainApp.getInstance().userPrefs.mcCamera().set(false)
                        openCamera()
                    }
                    permissions.isNotEmpty() && PermissionRationale.isDeniedForever(
                        this, permissions[0]
                    ) -> {
                        MainApp.getInstance().userPrefs.mcCamera().set(true)
                    }
                    else -> {
                        DialogHelper.showToastText("您没有相机权限，请在设置中打开授权")
                    }
                }
            }
            requestCode == REQUEST_STORAGE_PERMISSION && permissions.size == grantResults.size -> {
                when {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                        MainApp.getInstance().userPrefs.mcStorage().set(false)
                        openGallery()
                    }
                    permissions.isNotEmpty() && PermissionRationale.isDeniedForever(
                        this, permissions[0]
                    ) -> {
                        MainApp.getInstance().userPrefs.mcStorage().set(true)
                    }
                    else -> {
                        DialogHelper.showToastText("您没有存储权限，请在设置中打开授权")
                    }
                }
            }
        }
    }

    /**
     * Holds the launch status, which initLicenseStatus builds from the intent when no params exist
     * yet.
     */
    class LaunchArgs(spm: String, val licenseStatus: Int) : BaseParams.ActivityArgsHolder(spm)

    /**
     * The page id 3923 is the same prefix used in this screen's spm event strings.
     */
    override fun createPageInfo(): PageInfo {
        return PageInfo(
            3923, "https://app.example/business license upload"
        )
    }

    /**
     * The request codes tell apart the two activity results and the two permission requests
     * handled above.
     */
    companion object {
        private const val REQUEST_SELECT_PICTURE = 12
        private const val REQUEST_TAKE_PHOTO = 11
        private const val REQUEST_CAMERA_PERMISSION = 2048
        private const val REQUEST_STORAGE_PERMISSION = 2304

        /**
         * onActivityResult reads only the first column, DATA, from the queried row.
         */
        private val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
    }
}

/*
 * Checks a server for a newer app build, shows an upgrade dialog, downloads the APK through the
 * system DownloadManager and starts the package installer. One shared instance holds all state.
 * init must run first to set the context, listener, download query and DownloadManager;
 * checkUpgrade then fills in the app name and save paths and posts a JSON request. The OkHttp
 * callback parses the reply, records whether the upgrade is mandatory and shows a dialog on the UI
 * thread, and the dialog calls back through UpgradeClickListener. startDownload enqueues the file,
 * and a Timer polls its status every second until success triggers installApk or failure stops
 * polling.
 */
package com.telbevik.keycustomer

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import com.telbevik.android.upgrade.UpgradeInfo
import com.telbevik.android.upgrade.UpgradeResponse
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.jetbrains.anko.runOnUiThread
import org.json.JSONObject

/**
 * The private constructor leaves the companion's instance as the only object, so every caller
 * shares one context, listener, downloadId and timer, and each init or checkUpgrade overwrites
 * them.
 */
class UpgradeManager private constructor() : UpgradeClickListener {
    lateinit var context: Context
    lateinit var applicationId: String
    /**
     * Holds either the listener's own dialog from onCreateDialog or one built by createDialog;
     * progress and result updates go to it.
     */
    var dialog: DownloadProgressDialog? = null
    var callback: UpgradeListener? = null
    lateinit var appName: String
    lateinit var apkSaveName: String
    lateinit var apkPath: String
    /**
     * The id returned by enqueue, used for progress queries, for removing a failed download and
     * for the installer URI on Android Q and later.
     */
    var downloadId: Long = 0
    /**
     * Assigned only in startDownload, so updateDownloadProgress, which cancels it, must not run
     * before a download has started.
     */
    lateinit var timer: Timer
    lateinit var query: DownloadManager.Query
    lateinit var downloadManager: DownloadManager
    /**
     * Set from the server reply in onResponse and passed to every download success and failure
     * callback.
     */
    private var forceUpgrade: Boolean = false

    /**
     * Called from the dialog when the user stops; a mandatory upgrade reports onForceUpgradeStop
     * instead of onClose.
     */
    override fun onUpgradeStop(info: UpgradeInfo?) {
        dialog = null
        if (checkMandatory(info)) {
            callback?.onForceUpgradeStop()
        } else {
            callback?.onClose()
        }
    }

    override fun startDownload(info: UpgradeInfo?) {
        Log.e("upgrade", "===onUpgrade===" + info?.url)
        try {
            // The listener hears about the start before the request is enqueued.
            if (checkMandatory(info)) {
                callback?.onForceDownloadStart()
            } else {
                callback?.onDownloadStart()
            }
            //定时查询下载进度并更新UI
            val timerTask = object : TimerTask() {
                override fun run() {
                    updateDownloadProgress()
                }
            }

            // Clears any earlier file with the same name in the apk folder that the request below
            // writes to.
            deleteOldApk()
            // 开始下载
            val request = DownloadManager.Request(Uri.parse(info?.url))
            request.setTitle(appName)
            request.setDescription("下载中...")
            //外部路径 Android/data/packageName/files/apk/xxx.apk
            request.setDestinationInExternalFilesDir(context, "apk", apkSaveName)
            request.setMimeType("application/vnd.android.package-archive")
            downloadId = downloadManager.enqueue(request)

            //每隔一秒获取下载进度
            timer = Timer()
            // No initial delay and a 1000 ms period, so the first status poll happens at once.
            timer.schedule(timerTask, 0, 1000)
        } catch (e: Exception) {
            // Errors here are only printed; no failure callback is sent.
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * SYNCHRONIZED lazy creates the manager once, on first access, even when several threads
         * reach it together.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UpgradeManager()
        }
    }

    /**
     * Overwrites the context given to init. The JSON keys are the fields the upgrade endpoint
     * receives, and the reply arrives later through UpgradeResponseCallback.
     */
    fun checkUpgrade(
        context: Context,
        mcUpgradeParam: UpgradeParams,
        applicationId: String,
        isManualCheck: Boolean
    ) {
        this.context = context
        this.applicationId = applicationId
        appName = mcUpgradeParam.appName
        apkSaveName = mcUpgradeParam.apkSaveName
        // Matches the download destination: the app's external files dir, then "apk", then
        // apkSaveName. installApk reads this path below Android Q.
        apkPath = context.getExternalFilesDir("apk")?.absolutePath + File.separator + apkSaveName
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("token", mcUpgradeParam.token)
        jsonObject.put("build_env", mcUpgradeParam.buildEnv)
        jsonObject.put("device_id", mcUpgradeParam.deviceId)
        jsonObject.put("build_id", mcUpgradeParam.buildId)
        jsonObject.put("upgrade_type", mcUpgradeParam.upgradeType)
        jsonObject.put("city_id", mcUpgradeParam.cityId())
        jsonObject.put("user_id", mcUpgradeParam.userId)
        postUpgradeRequest(jsonObject.toString(), isManualCheck)
    }

    /**
     * 删除旧的安装文件apk
     */
    private fun deleteOldApk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dicExternalPath = context.getExternalFilesDir("apk")
            if (dicExternalPath != null && dicExternalPath.exists() && dicExternalPath.isDirectory) {
                val files = dicExternalPath.listFiles()
                if (files == null || files.isEmpty()) return
                for (f in files) {
                    if (!f.isFile) continue
                    if (apkSaveName == f.name) {
                        f.delete()
                        break
                    }
                }
            }
        } else {
            val apkFile = File(apkPath)
            if (apkFile.exists()) apkFile.delete()
        }
    }

    /**
     * Builds a new OkHttpClient with 60 second timeouts on each call and enqueues the POST
     * asynchronously. Exceptions thrown while building the request are reported as a failed check.
     */
    private fun postUpgradeRequest(params: String, isManualCheck: Boolean) {
        try {
            val MEDIA_TYPE_JSON: MediaType? =
                "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody =
                params.toRequestBody(MEDIA_TYPE_JSON)

            val requestBuilder = Request.Builder()
                .url(UrlMap.upgradeUrl)
                .post(requestBody)
            val request = requestBuilder.build()
            val client = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
            val call = client.newCall(request)
            call.enqueue(UpgradeResponseCallback(this@UpgradeManager, isManualCheck))
        } catch (e: Exception) {
            Log.e("upgrade", "===Exception===" + e.message)
            callback?.onCheckResult(false, isManualCheck)
        }
    }

    /**
     * A nested class rather than inner, so it keeps an explicit manager reference. isManualCheck
     * is passed back in every onCheckResult so the listener can tell user-started checks from
     * others.
     */
    class UpgradeResponseCallback constructor(
        private val upgradeManager: UpgradeManager,
        private val isManualCheck: Boolean
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            Log.e("upgrade", "===onFailure===" + e.message)
            upgradeManager.callback?.onCheckResult(false, isManualCheck)
        }

        /**
         * Runs on an OkHttp worker thread, so dialog work is posted to the UI thread.
         */
        override fun onResponse(call: Call, response: Response) {
            try {
                val result =
                    Gson().fromJson(response.body?.string(), UpgradeResponse::class.java)
                Log.e("upgrade", "upgrade===onResponse===" + result.toString())
                // The reply counts as "no upgrade" if it fails to parse, ret is not 1, or update,
                // its url or its type is missing or empty. For example, ret 1 with type "" reports
                // false.
                if (result == null || result.ret != 1 || result.data?.update == null || result.data?.update?.url.isNullOrEmpty() || result.data?.update?.type.isNullOrEmpty()) {
                    upgradeManager.callback?.onCheckResult(false, isManualCheck)
                    return
                }
                // Stored before any dialog exists, so the later download callbacks get the right
                // flag.
                upgradeManager.forceUpgrade = upgradeManager.checkMandatory(result.data?.update)
                upgradeManager.context.runOnUiThread {
                    // A dialog appears only when the context is a live Activity; with any other
                    // context the check still reports true but nothing is shown.
                    if (upgradeManager.context is Activity && !(upgradeManager.context as Activity).isFinishing) {
                        upgradeManager.dialog = upgradeManager.callback?.onCreateDialog(
                            result.data?.update,
                            upgradeManager as UpgradeClickListener
                        )
                        // A null from the listener falls back to the built-in dialog.
                        if (upgradeManager.dialog == null) {
                            upgradeManager.createDialog(result.data.update, upgradeManager.context)
                        } else {
                            upgradeManager.dialog?.show()
                        }
                    }
                }
                // Reported right after the UI work is posted, so it may run before the dialog
                // shows.
                upgradeManager.callback?.onCheckResult(true, isManualCheck)
            } catch (e: Exception) {
                Log.e("upgrade", "Exception===onResponse===" + e.message)
                upgradeManager.callback?.onCheckResult(false, isManualCheck)
            }
        }
    }

    /**
     * Must run before startDownload, installApk or any progress poll, because query and
     * downloadManager are lateinit.
     */
    fun init(context: Context, callback: UpgradeListener?) {
        this.context = context
        this.callback = callback
        //下载相关
        query = DownloadManager.Query()
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    fun installApk() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK is needed because the activity is started from the application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val file = File(apkPath)
            var outputUri: Uri
            // Q and later use the DownloadManager content URI for downloadId; N through P use a
            // FileProvider URI whose authority is applicationId plus ".provider"; older versions
            // pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                outputUri = downloadManager.getUriForDownloadedFile(downloadId)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    outputUri = FileProvider.getUriForFile(
                        context.applicationContext,
                        "${applicationId}.provider",
                        file
                    )
                } else {
                    outputUri = Uri.fromFile(file)
                }
            }
            intent.setDataAndType(
                outputUri,
                "application/vnd.android.package-archive"
            )

            val resInfoList: List<ResolveInfo> =
                context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // Grants read and write access on the URI to each activity that can handle the install
            // intent.
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                context.grantUriPermission(packageName, outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            context.applicationContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only type "0" is mandatory; a null info or any other type counts as optional.
     */
    private fun checkMandatory(info: UpgradeInfo?): Boolean {
        return info?.type == "0"
    }

    /**
     * Called once a second by the timer thread while a download runs.
     */
    fun updateDownloadProgress() {
        // 更新下载进度
        val cursor: Cursor? = downloadManager.query(query.setFilterById(downloadId))
        if (cursor != null && cursor.moveToFirst()) {
            val downloaded =
                cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)).toDouble()
            val total =
                cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)).toDouble()
            val status =
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            // Whole percent; for example, 2,500,000 of 10,000,000 bytes gives 25.
            val progress = (downloaded * 100.0 / total).toInt()

            context.runOnUiThread {
                dialog?.updateProgress(progress)
                when (status) {
                    // 下载成功
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        callback?.onDownloadSuccess(forceUpgrade)
                        dialog?.onDownloadSuccess(forceUpgrade)
                        // Stops further polls so a later tick cannot report success or start the
                        // installer again.
                        timer.cancel()
                        //下载成功调起安装
                        installApk()
                    }
                    // 下载失败（暂停是系统在等网络或稍后重试，照常继续查询）
                    DownloadManager.STATUS_FAILED -> {
                        callback?.onDownloadFailed(forceUpgrade)
                        dialog?.onDownloadFailed(forceUpgrade)
                        // Removes the failed entry from DownloadManager before polling stops.
                        downloadManager.remove(downloadId)
                        timer.cancel()
                    }
                    else -> {}
                }
            }
        } else {
            // 下载失败
            context.runOnUiThread {
                callback?.onDownloadFailed(forceUpgrade)
                dialog?.onDownloadFailed(forceUpgrade)
                downloadManager.remove(downloadId)
                timer.cancel()
            }
        }
        // Safe to close here because the posted UI blocks use only values already read from the
        // cursor.
        cursor?.close()
    }

    /**
     * Types "0" and "1" both get an UpgradeDialog; any other type leaves dialog null, so nothing
     * is shown.
     */
    private fun createDialog(info: UpgradeInfo, context: Context) {
        this.context = context
        dialog = when (info.type) {
            "0" -> {
                UpgradeDialog(context, info, this)
            }
            "1" -> {
                UpgradeDialog(context, info, this)
            }
            else -> {
                null
            }
        }
        dialog?.show()
    }
}

/*
 * Lists each report link passed in through the intent as a row titled with the product name and
 * its position; every row uses the same picture. showReport is the entry point and packs the
 * links, name and picture into extras. onCreate unpacks them, using empty defaults for anything
 * missing, and fills the adapter once.
 */
package com.telbevik.keycustomer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telbevik.keycustomer.AdapterItem2
import com.telbevik.keycustomer.BaseActivity
import com.telbevik.keycustomer.BaseParams
import com.telbevik.keycustomer.ItemAdapter
import com.telbevik.keycustomer.R
import com.telbevik.keycustomer.ReportDownItem

/**
 * 一个商品有多份检疫票/检测报告时，逐份列出，点"下载"打开对应链接
 */
class ReportDownLoadActivity : BaseActivity<BaseParams.ActivityArgsHolder>() {

    companion object {
        private const val EXTRA_REPORTS = "reports"
        private const val EXTRA_NAME = "name"
        private const val EXTRA_PIC = "pic"

        @JvmStatic
        fun showReport(activity: Activity, reports: ArrayList<String?>?, name: String, pic: String) {
            val intent = Intent(activity, ReportDownLoadActivity::class.java)
            intent.putStringArrayListExtra(EXTRA_REPORTS, reports)
            intent.putExtra(EXTRA_NAME, name)
            intent.putExtra(EXTRA_PIC, pic)
            activity.startActivity(intent)
        }
    }

    /**
     * Created empty and filled in onCreate.
     */
    val adapter: ItemAdapter<AdapterItem2<*>> = ItemAdapter(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_download)
        findViewById<TextView>(R.id.tv_head_center).text = "报告下载"
        // The header's back arrow closes this screen.
        findViewById<ImageView>(R.id.iv_head_left).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.reportDownRv)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val name = intent.getStringExtra(EXTRA_NAME) ?: ""
        val pic = intent.getStringExtra(EXTRA_PIC) ?: ""
        // Missing extras become empty values so the list still builds; null entries are passed on
        // as they are. The index is zero-based, so three links for "Apple" become "Apple（1）" to
        // "Apple（3）".
        val reports = intent.getStringArrayListExtra(EXTRA_REPORTS) ?: arrayListOf()
        // 每份报告一行：商品名加序号
        reports.forEachIndexed { index, link ->
            adapter.addItem(ReportDownItem(this, "$name（${index + 1}）", pic, link))
        }
    }
}

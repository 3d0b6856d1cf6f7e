/*
 * Binds one product row in a RecyclerView list, showing the item's image and name and wiring two
 * actions on its qcs list. The look action builds a QcsPopup over qcs and shows it centred on the
 * row. The download action picks an opener based on how many qcs entries there are.
 */
package com.telbevik.keycustomer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telbevik.keycustomer.activity.ReportDownLoadActivity
import com.telbevik.keycustomer.domain.ProductListResult

import java.util.ArrayList

class ProductItem2(
    val context: Context?, val label: String?,
    val item: ProductListResult.orderItemBean?
) : AdapterItem<ProductItem2.ViewHolder>() {
    /**
     * Any two ProductItem2 instances compare equal, whatever their context, label or item.
     */
    override fun equals(other: Any?): Boolean {
        return other is ProductItem2
    }

    override fun bindViewHolder(
        adapter: ItemAdapter<AdapterItem2<RecyclerView.ViewHolder>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // When holder is null, nothing is bound.
        holder?.bind(context, label, item)
    }

    override fun createViewHolder(
        view: View?,
        adapter: ItemAdapter<AdapterItem2<RecyclerView.ViewHolder>>?
    ): ViewHolder {
        return ViewHolder(
            view,
            adapter
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.product_list_item
    }

    class ViewHolder(view: View?, adapter: ItemAdapter<*>?) : BaseViewHolder(
        view,
        adapter
    ) {
        private var popup: QcsPopup? = null
        fun bind(
            context: Context?,
            label: String?,
            item: ProductListResult.orderItemBean?
        ) {
            // item must be non-null here or the !! throws; a null pic_url or ssu_name falls back
            // to an empty string.
            ViewUtils2.loadImage(
                context,
                itemView.findViewById(R.id.productListIv), item!!.pic_url ?: "", null
            )
            itemView.findViewById<TextView>(R.id.productListNameTv).text = item.ssu_name ?: ""
            itemView.findViewById<TextView>(R.id.productListLookTv).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View?) {
                    // The popup is built only when none is held, and shown only when not already
                    // showing, so repeated taps do not stack popups on the row.
                    if (popup == null) {
                        val back = ArrayList<IpcBean>()
                        popup =
                            QcsPopup(
                                context as Activity?,
                                null,
                                item.qcs,
                                0,
                                object : PopupWindow.OnDismissListener {
                                    override fun onDismiss() {
                                        // Clearing the reference on dismiss makes the next tap
                                        // build a new popup instead of reusing this one.
                                        popup = null
                                    }
                                })
                    }
                    if (popup != null && !popup!!.isShowing) popup!!.showAtLocation(
                        itemView,
                        Gravity.CENTER, 0, 0
                    )
                }
            })
            itemView.findViewById<TextView>(R.id.productListDownTv)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val list: ArrayList<String> = arrayListOf()
                        try {
                            // Cases by qcs size: two or more entries go to ReportDownLoadActivity
                            // along with the name and image, exactly one entry is opened directly
                            // through a VIEW intent, and a null or empty list does nothing.
                            if (item.qcs != null && item.qcs.size > 1) {
                                ReportDownLoadActivity.showReport(
                                    context as Activity, item.qcs as ArrayList<String?>?,
                                    item.ssu_name ?: "", item.pic_url ?: ""
                                )
                            } else if (item.qcs != null && item.qcs.size == 1) {
                                // This inner try turns a failure to start the VIEW intent, such as
                                // no app handling the URI, into a toast. The as? cast skips the
                                // launch when context is not an Activity.
                                try {
                                    var intent = Intent()
                                    intent.setAction("android.intent.action.VIEW")
                                    var uri = Uri.parse(item.qcs.get(0))
                                    intent.setData(uri)
                                    (context as? Activity)?.startActivity(intent)
                                } catch (e: java.lang.Exception) {
                                    // 打不开の逻辑
                                    DialogHelper.showToastText("页面未找到")
                                }
                            }
                        } catch (e: Exception) {
                            // Any other exception in the handler, such as the Activity cast in the
                            // multi-entry branch failing, is logged here.
                            Logger.e("e", e)
                        }
                    }
                })
        }
    }
}

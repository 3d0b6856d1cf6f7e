/*
 * Views of layout activity_select_order, looked up by id: what the kotlin-android-extensions plugin
 * (kotlinx.android.synthetic) generates from the layout XML; the plugin is not used by this build.
 */
package kotlinx.android.synthetic.main.activity_select_order

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbevik.keycustomer.view.widget.ErrorView
import com.telbevik.keycustomer.R

/**
 * Each read searches the content view anew, and !! turns a missing id into a NullPointerException.
 */
val Activity.orderListRv: RecyclerView get() = findViewById<RecyclerView>(R.id.orderListRv)!!
val Activity.orderListTitleTv: TextView get() = findViewById<TextView>(R.id.orderListTitleTv)!!
val Activity.selectOrderErrorView: ErrorView get() = findViewById<ErrorView>(R.id.selectOrderErrorView)!!
/**
 * tv_head_center and iv_head_left are also declared on Activity in the product_list_activity
 * package. Importing both packages with * makes them ambiguous, so import these by name.
 */
val Activity.tv_head_center: TextView get() = findViewById<TextView>(R.id.tv_head_center)!!
val Activity.iv_head_left: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_head_left)!!

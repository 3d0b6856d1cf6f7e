/*
 * Views of layout product_list_activity, looked up by id: what the kotlin-android-extensions plugin
 * (kotlinx.android.synthetic) generates from the layout XML; the plugin is not used by this build.
 */
package kotlinx.android.synthetic.main.product_list_activity

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbevik.keycustomer.view.widget.ErrorView
import com.telbevik.keycustomer.R

/**
 * Lookups repeat on every read, and !! throws NullPointerException if the layout lacks the id.
 */
val Activity.productListErrorView: ErrorView get() = findViewById<ErrorView>(R.id.productListErrorView)!!
val Activity.productListRv: RecyclerView get() = findViewById<RecyclerView>(R.id.productListRv)!!
val Activity.productListTitleTv: TextView get() = findViewById<TextView>(R.id.productListTitleTv)!!
/**
 * tv_head_center and iv_head_left have twins on Activity in the activity_select_order package, so
 * a file star-importing both packages must import these by name to avoid an ambiguity error.
 */
val Activity.tv_head_center: TextView get() = findViewById<TextView>(R.id.tv_head_center)!!
val Activity.iv_head_left: ImageView get() = findViewById<ImageView>(R.id.iv_head_left)!!

/*
 * Views of layout activity_store_delivery_time, looked up by id: what the kotlin-android-extensions plugin
 * (kotlinx.android.synthetic) generates from the layout XML; the plugin is not used by this build.
 */
package kotlinx.android.synthetic.main.activity_store_delivery_time

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telbevik.keycustomer.ui.store.delivery.time.widget.TimeWheelView
import com.telbevik.keycustomer.R

val Activity.clDeliveryAm: ConstraintLayout get() = findViewById(R.id.clDeliveryAm)
val Activity.clDeliveryPm: ConstraintLayout get() = findViewById(R.id.clDeliveryPm)
val Activity.clEditDeliveryAm: ConstraintLayout get() = findViewById(R.id.clEditDeliveryAm)
val Activity.clEditDeliveryPm: ConstraintLayout get() = findViewById(R.id.clEditDeliveryPm)
val Activity.llNetworkFailure: LinearLayout get() = findViewById(R.id.llNetworkFailure)
val Activity.timeWheelView: TimeWheelView get() = findViewById(R.id.timeWheelView)
val Activity.tvAmModificationUnderReview: TextView get() = findViewById(R.id.tvAmModificationUnderReview)
val Activity.tvCheckboxDeliveryAm: TextView get() = findViewById(R.id.tvCheckboxDeliveryAm)
val Activity.tvCheckboxDeliveryPm: TextView get() = findViewById(R.id.tvCheckboxDeliveryPm)
val Activity.tvDeliveryAm: TextView get() = findViewById(R.id.tvDeliveryAm)
val Activity.tvDeliveryPm: TextView get() = findViewById(R.id.tvDeliveryPm)
val Activity.tvEditDeliveryAm: TextView get() = findViewById(R.id.tvEditDeliveryAm)
val Activity.tvEditDeliveryAmIcon: TextView get() = findViewById(R.id.tvEditDeliveryAmIcon)
val Activity.tvEditDeliveryPm: TextView get() = findViewById(R.id.tvEditDeliveryPm)
val Activity.tvEditDeliveryPmIcon: TextView get() = findViewById(R.id.tvEditDeliveryPmIcon)
val Activity.tvPmModificationUnderReview: TextView get() = findViewById(R.id.tvPmModificationUnderReview)
val Activity.tvReloadStoreDeliveryTime: TextView get() = findViewById(R.id.tvReloadStoreDeliveryTime)
val Activity.tvSaveDeliveryTime: TextView get() = findViewById(R.id.tvSaveDeliveryTime)

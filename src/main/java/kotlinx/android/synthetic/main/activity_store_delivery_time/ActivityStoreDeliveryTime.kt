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

/**
 * Each getter is a fresh, uncached findViewById with !!, so a missing id throws
 * NullPointerException at the read.
 */
val Activity.clDeliveryAm: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.clDeliveryAm)!!
val Activity.clDeliveryPm: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.clDeliveryPm)!!
/**
 * The ids come in Am and Pm pairs, and each getter returns only its own half, so showing, hiding
 * or editing one period's views never changes the other's.
 */
val Activity.clEditDeliveryAm: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.clEditDeliveryAm)!!
val Activity.clEditDeliveryPm: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.clEditDeliveryPm)!!
val Activity.llNetworkFailure: LinearLayout get() = findViewById<LinearLayout>(R.id.llNetworkFailure)!!
/**
 * The generic cast makes a view with this id but of another class throw ClassCastException here,
 * at the read, rather than later.
 */
val Activity.timeWheelView: TimeWheelView get() = findViewById<TimeWheelView>(R.id.timeWheelView)!!
val Activity.tvAmModificationUnderReview: TextView get() = findViewById<TextView>(R.id.tvAmModificationUnderReview)!!
/**
 * These are typed as TextView, not CompoundButton, so no isChecked is reachable through them.
 */
val Activity.tvCheckboxDeliveryAm: TextView get() = findViewById<TextView>(R.id.tvCheckboxDeliveryAm)!!
val Activity.tvCheckboxDeliveryPm: TextView get() = findViewById<TextView>(R.id.tvCheckboxDeliveryPm)!!
val Activity.tvDeliveryAm: TextView get() = findViewById<TextView>(R.id.tvDeliveryAm)!!
val Activity.tvDeliveryPm: TextView get() = findViewById<TextView>(R.id.tvDeliveryPm)!!
val Activity.tvEditDeliveryAm: TextView get() = findViewById<TextView>(R.id.tvEditDeliveryAm)!!
val Activity.tvEditDeliveryAmIcon: TextView get() = findViewById<TextView>(R.id.tvEditDeliveryAmIcon)!!
val Activity.tvEditDeliveryPm: TextView get() = findViewById<TextView>(R.id.tvEditDeliveryPm)!!
val Activity.tvEditDeliveryPmIcon: TextView get() = findViewById<TextView>(R.id.tvEditDeliveryPmIcon)!!
val Activity.tvPmModificationUnderReview: TextView get() = findViewById<TextView>(R.id.tvPmModificationUnderReview)!!
val Activity.tvReloadStoreDeliveryTime: TextView get() = findViewById<TextView>(R.id.tvReloadStoreDeliveryTime)!!
val Activity.tvSaveDeliveryTime: TextView get() = findViewById<TextView>(R.id.tvSaveDeliveryTime)!!

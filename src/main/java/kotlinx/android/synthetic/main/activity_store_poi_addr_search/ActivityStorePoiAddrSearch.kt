/*
 * Views of layout activity_store_poi_addr_search, looked up by id: what the kotlin-android-extensions plugin
 * (kotlinx.android.synthetic) generates from the layout XML; the plugin is not used by this build.
 */
package kotlinx.android.synthetic.main.activity_store_poi_addr_search

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbevik.keycustomer.R

/**
 * Each read repeats findViewById on the activity's content view, and the !! throws
 * NullPointerException when the id is missing, as it is before setContentView.
 */
val Activity.clPoiCity: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.clPoiCity)!!
val Activity.etSearchPoiAddr: EditText get() = findViewById<EditText>(R.id.etSearchPoiAddr)!!
val Activity.headerPoiAddrSearch: View get() = findViewById<View>(R.id.headerPoiAddrSearch)!!
val Activity.rvPoiAddr: RecyclerView get() = findViewById<RecyclerView>(R.id.rvPoiAddr)!!
val Activity.tvAddrSearchTip: TextView get() = findViewById<TextView>(R.id.tvAddrSearchTip)!!
val Activity.tvCancel: TextView get() = findViewById<TextView>(R.id.tvCancel)!!
/**
 * tvCurrentCity is also declared on Activity in the activity_edit_store_delivery_addr package.
 * Star-importing both packages in one file makes the name ambiguous, so import the one you mean by
 * name.
 */
val Activity.tvCurrentCity: TextView get() = findViewById<TextView>(R.id.tvCurrentCity)!!
val Activity.tvSearchClear: TextView get() = findViewById<TextView>(R.id.tvSearchClear)!!

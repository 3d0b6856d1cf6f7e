/*
 * Views of layout activity_edit_store_delivery_addr, looked up by id: what the kotlin-android-extensions plugin
 * (kotlinx.android.synthetic) generates from the layout XML; the plugin is not used by this build.
 */
package kotlinx.android.synthetic.main.activity_edit_store_delivery_addr

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.TextureMapView
import com.telbevik.keycustomer.R

/**
 * Lookups are not cached: each property read searches the content view again and throws
 * NullPointerException through !! if the id is absent, so hold a view in a local when using it
 * repeatedly.
 */
val Activity.btnReLoc: TextView get() = findViewById<TextView>(R.id.btnReLoc)!!
val Activity.clCurrentCity: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.clCurrentCity)!!
val Activity.clDeliveryAddrHeader: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.clDeliveryAddrHeader)!!
val Activity.clEditStoreDeliveryAddr: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.clEditStoreDeliveryAddr)!!
val Activity.clPoiInfoCard: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.clPoiInfoCard)!!
/**
 * etStoreDetailAddr and tvStoreDetailAddr are different ids, an EditText and a TextView, and each
 * getter returns only its own view.
 */
val Activity.etStoreDetailAddr: EditText get() = findViewById<EditText>(R.id.etStoreDetailAddr)!!
/**
 * Typed only as View, so the views inside this header are found by calling findViewById on it.
 */
val Activity.headerStoreAddr: View get() = findViewById<View>(R.id.headerStoreAddr)!!
/**
 * The view with this id must be a TextureMapView; any other map view class there throws
 * ClassCastException on read.
 */
val Activity.mapViewAddr: TextureMapView get() = findViewById<TextureMapView>(R.id.mapViewAddr)!!
val Activity.rvDeliveryAddr: RecyclerView get() = findViewById<RecyclerView>(R.id.rvDeliveryAddr)!!
val Activity.tvAddrSearch: TextView get() = findViewById<TextView>(R.id.tvAddrSearch)!!
val Activity.tvAuditTip: TextView get() = findViewById<TextView>(R.id.tvAuditTip)!!
/**
 * An Activity.tvCurrentCity getter also exists in the activity_store_poi_addr_search package. A
 * file importing both packages with * gets an ambiguity error and must import the one it means by
 * name.
 */
val Activity.tvCurrentCity: TextView get() = findViewById<TextView>(R.id.tvCurrentCity)!!
val Activity.tvDragLocLabelTip: TextView get() = findViewById<TextView>(R.id.tvDragLocLabelTip)!!
val Activity.tvPoiAddr: TextView get() = findViewById<TextView>(R.id.tvPoiAddr)!!
val Activity.tvPoiName: TextView get() = findViewById<TextView>(R.id.tvPoiName)!!
/**
 * btnReLoc and tvReLocate are two separate ids; handling one never touches the other.
 */
val Activity.tvReLocate: TextView get() = findViewById<TextView>(R.id.tvReLocate)!!
val Activity.tvReselectPoiInfo: TextView get() = findViewById<TextView>(R.id.tvReselectPoiInfo)!!
val Activity.tvStoreDetailAddr: TextView get() = findViewById<TextView>(R.id.tvStoreDetailAddr)!!
val Activity.tvStoreDetailAddrTitle: TextView get() = findViewById<TextView>(R.id.tvStoreDetailAddrTitle)!!
val Activity.tvSubmitDetailAddr: TextView get() = findViewById<TextView>(R.id.tvSubmitDetailAddr)!!

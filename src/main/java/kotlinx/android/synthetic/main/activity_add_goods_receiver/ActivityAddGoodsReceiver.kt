/*
 * Views of layout activity_add_goods_receiver, looked up by id: what the kotlin-android-extensions plugin
 * (kotlinx.android.synthetic) generates from the layout XML; the plugin is not used by this build.
 */
package kotlinx.android.synthetic.main.activity_add_goods_receiver

import android.app.Activity
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.telbevik.lib.ui.widget.TitleActionBar
import com.telbevik.keycustomer.R

/**
 * Every getter runs a new findViewById on the activity's current content view and caches nothing.
 * The !! throws NullPointerException when that view has no such id, for instance before
 * setContentView.
 */
val Activity.etReceiverName: EditText get() = findViewById<EditText>(R.id.etReceiverName)!!
val Activity.etReceiverPhone: EditText get() = findViewById<EditText>(R.id.etReceiverPhone)!!
val Activity.pageTitle: TitleActionBar get() = findViewById<TitleActionBar>(R.id.pageTitle)!!
/**
 * The scOnOff view must extend CompoundButton, or reading this property throws ClassCastException.
 */
val Activity.scOnOff: CompoundButton get() = findViewById<CompoundButton>(R.id.scOnOff)!!
val Activity.tvAddReceiver: TextView get() = findViewById<TextView>(R.id.tvAddReceiver)!!

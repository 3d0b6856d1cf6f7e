/*
 * Views of layout activity_add_store, looked up by id: what the kotlin-android-extensions plugin
 * (kotlinx.android.synthetic) generates from the layout XML; the plugin is not used by this build.
 */
package kotlinx.android.synthetic.main.activity_add_store

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.telbevik.lib.ui.widget.TitleActionBar
import com.telbevik.keycustomer.R

/**
 * Each read repeats the lookup in the activity's content view. A missing id throws
 * NullPointerException from !! rather than yielding null, so read these only after the layout is
 * set.
 */
val Activity.addStoreTitle: TitleActionBar get() = findViewById<TitleActionBar>(R.id.addStoreTitle)!!
val Activity.etAddress: EditText get() = findViewById<EditText>(R.id.etAddress)!!
val Activity.etArea: EditText get() = findViewById<EditText>(R.id.etArea)!!
val Activity.etPhone: EditText get() = findViewById<EditText>(R.id.etPhone)!!
val Activity.etStoreName: EditText get() = findViewById<EditText>(R.id.etStoreName)!!
/**
 * Any TextView subclass in the layout, a Button for example, satisfies this type.
 */
val Activity.tvAddStore: TextView get() = findViewById<TextView>(R.id.tvAddStore)!!

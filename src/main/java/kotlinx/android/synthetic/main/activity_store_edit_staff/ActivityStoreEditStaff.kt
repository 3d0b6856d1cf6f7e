/*
 * Views of layout activity_store_edit_staff, looked up by id: what the kotlin-android-extensions plugin
 * (kotlinx.android.synthetic) generates from the layout XML; the plugin is not used by this build.
 */
package kotlinx.android.synthetic.main.activity_store_edit_staff

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telbevik.keycustomer.R

/**
 * btnSaveStaff is typed TextView, so a Button in the layout also matches. Like the others, it is
 * looked up on each read, and !! throws if the id is absent.
 */
val Activity.btnSaveStaff: TextView get() = findViewById<TextView>(R.id.btnSaveStaff)!!
val Activity.etNameOfStaff: EditText get() = findViewById<EditText>(R.id.etNameOfStaff)!!
/**
 * This is only a View; its title views are read with the .view extensions called on it.
 */
val Activity.headerStoreEdit: View get() = findViewById<View>(R.id.headerStoreEdit)!!

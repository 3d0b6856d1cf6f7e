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

val Activity.btnSaveStaff: TextView get() = findViewById(R.id.btnSaveStaff)
val Activity.etNameOfStaff: EditText get() = findViewById(R.id.etNameOfStaff)
val Activity.headerStoreEdit: View get() = findViewById(R.id.headerStoreEdit)

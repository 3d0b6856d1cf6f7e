/*
 * Views inside an included header of layout activity_store_edit_staff, looked up by id on the given
 * view: what kotlin-android-extensions generates for `.view.*` imports.
 */
package kotlinx.android.synthetic.main.activity_store_edit_staff.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telbevik.keycustomer.R

/**
 * These search the receiver view and its children, so call them on the header, as in
 * headerStoreEdit.tv_head_center; on an unrelated view they find nothing.
 */
val View.iv_head_left: ImageView get() = findViewById(R.id.iv_head_left)
val View.tv_head_center: TextView get() = findViewById(R.id.tv_head_center)
val View.tv_head_right: TextView get() = findViewById(R.id.tv_head_right)

/*
 * Views of layout activity_select_store, looked up by id: what the kotlin-android-extensions plugin
 * (kotlinx.android.synthetic) generates from the layout XML; the plugin is not used by this build.
 */
package kotlinx.android.synthetic.main.activity_select_store

import android.app.Activity
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbevik.keycustomer.R
import com.telbevik.lib.ui.widget.TitleActionBar

/**
 * findViewById's type argument is inferred from each declared property type, so none is written
 * here; every read still repeats the lookup.
 */
val Activity.action_bar: TitleActionBar get() = findViewById(R.id.action_bar)
val Activity.llSearch: LinearLayout get() = findViewById(R.id.llSearch)
val Activity.rvCompanyList: RecyclerView get() = findViewById(R.id.rvCompanyList)

/*
 * Colors both system bars of an activity and switches the status bar between dark and light text.
 * The status bar color goes through StatusBarTintManager, while the navigation bar color is
 * written straight to the window.
 */
package com.telbevik.keycustomer

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat

/**
 * 状态栏和导航栏的颜色，及状态栏文字深浅
 */
object StatusBarHelper {

    /**
     * @param statusColorRes 状态栏颜色资源
     * @param navColorRes    导航栏颜色资源
     * @param lightMode      true 时状态栏用深色文字
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, statusColorRes: Int, navColorRes: Int, lightMode: Boolean) {
        val manager = StatusBarTintManager(activity)
        // Only the status-bar tint is enabled, so setTintColor below colors the status bar and
        // leaves the navigation bar to the next line.
        manager.setStatusBarTintEnabled(true)
        manager.setTintColor(ContextCompat.getColor(activity, statusColorRes))
        activity.window.navigationBarColor = ContextCompat.getColor(activity, navColorRes)
        // The light-status-bar flag exists from API 23 (M); older systems keep their default
        // status text color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = activity.window.decorView
            decor.systemUiVisibility = if (lightMode) {
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Clearing only this one bit keeps every other system UI flag already set on the
                // decor view.
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}

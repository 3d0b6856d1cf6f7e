/*
 * Stand-in for org.jetbrains.anko's Context.runOnUiThread (anko-commons), which can't be had: no
 * registry serves anko. Runs the block at once on the main thread, else posts it to the main looper.
 */
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) f() else mainHandler.post { f() }
}

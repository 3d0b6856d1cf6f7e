/*
 * Reads a typed value for a key from an Intent, looking first at the query string of intent.data
 * and then at the Intent's extras. The public getters are JvmStatic for Java callers, and the
 * private helpers parse the query value.
 */
package com.telbevik.keycustomer.router

import android.content.Intent
import android.net.Uri


object MCRouterInjector {
    @JvmStatic
    fun getBoolean(intent: Intent, key: String, defaultValue: Boolean): Boolean {
        // A present query value is never replaced by the extra: Kotlin's toBoolean gives true only
        // for "true" in any letter case, so "1" or "yes" yields false rather than the extra or the
        // default.
        return getQueryParameterBoolean(intent.data, key)
            ?: intent.getBooleanExtra(key, defaultValue)
    }

    @JvmStatic
    fun getInt(intent: Intent, key: String, defaultValue: Int = 0): Int {
        // When the query value is present but toIntOrNull returns null for it, the
        // extra or the default is used instead.
        return getQueryParameterInt(intent.data, key)
            ?: intent.getIntExtra(key, defaultValue)
    }

    private fun getQueryParameter(uri: Uri?, key: String): String? {
        return uri?.getQueryParameter(key)
    }

    private fun getQueryParameterBoolean(uri: Uri?, key: String): Boolean? {
        return uri?.getQueryParameter(key)?.let {
            return it.toBoolean()
        }
    }

    private fun getQueryParameterInt(uri: Uri?, key: String): Int? {
        return uri?.getQueryParameter(key)?.let {
            return it.toIntOrNull()
        }
    }

    @JvmStatic
    fun getString(intent: Intent, key: String): String? {
        return getQueryParameter(intent.data, key) ?: intent.getStringExtra(key)
    }

    @JvmStatic
    fun getString(intent: Intent, vararg keys: String): String? {
        // Keys are tried in the order given, so getString(intent, "a", "b") returns the value for
        // "b" only when "a" fails isNotNullNorEmpty; passing no keys, or having every key fail,
        // gives null.
        for (k in keys) {
            val result = getString(intent, k)
            if (MCRouterInjectorKt.isNotNullNorEmpty(result)) {
                return result
            }
        }
        return null
    }
}

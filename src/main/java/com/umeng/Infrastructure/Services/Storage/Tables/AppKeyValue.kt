/*
 * Keeps booleans in the private "AppKeyValue" preferences file, shared_prefs/AppKeyValue.xml on
 * disk; SetBool uses apply, which updates the in-memory map at once and queues the disk write,
 * while Save commits synchronously.
 */
package com.umeng.Infrastructure.Services.Storage.Tables

import android.content.Context
import com.umeng.Infrastructure.Contexts.Units.App.AppManager

/** The app's key-value table: SetBool changes it in memory, Save writes it to disk. */
object AppKeyValue {
    private fun prefs() = AppManager.getApplication().getSharedPreferences("AppKeyValue", Context.MODE_PRIVATE)

    fun GetBool(key: String, default: Boolean): Boolean = prefs().getBoolean(key, default)

    fun SetBool(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).apply()
    }

    fun Save() {
        prefs().edit().commit()
    }
}

/*
 * Backs the channel hooks with AppManager: the newest created activity as context, int settings
 * from manifest meta-data, booleans in the private "ACCA" preferences file, and an exit that
 * finishes every tracked activity; AppManager.init must run first.
 */
package com.tencent

import android.content.Context
import android.content.pm.PackageManager
import com.umeng.Infrastructure.Contexts.Units.App.AppManager

/** The app's entry points for the channel code: main context, settings, preferences and quit. */
object ACCA {
    private fun prefs() = AppManager.getApplication().getSharedPreferences("ACCA", Context.MODE_PRIVATE)

    /**
     * Throws NullPointerException until some activity has been created.
     */
    fun MainContext(): Context = AppManager.mainActivity!!

    /** Answers the app's settings, shipped as meta-data in the manifest. */
    fun CommonMethod(name: String): Any? {
        val app = AppManager.getApplication()
        // A name absent from the meta-data bundle reads as 0.
        return app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData.getInt(name)
    }

    fun GetBool(key: String, default: Boolean): Boolean = prefs().getBoolean(key, default)

    fun SetPref(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).apply()
    }

    /** Ends the app by finishing its activities. */
    fun Quit(force: Boolean) {
        AppManager.activities.toList().forEach { it.finish() }
    }
}

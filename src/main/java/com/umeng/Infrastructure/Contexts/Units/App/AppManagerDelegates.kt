/*
 * Process-wide creation hooks; the tests clear them after every case.
 */
package com.umeng.Infrastructure.Contexts.Units.App

import android.app.Activity

object AppManagerDelegates {
    /** Called by AppManager with each activity as it is created. */
    val createdListeners = mutableListOf<(Activity) -> Unit>()
}

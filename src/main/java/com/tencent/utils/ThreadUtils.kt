/*
 * Posts to the main looper; the action runs later, even from the main thread.
 */
package com.tencent.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {
    fun runOnUIThread(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }
}

/*
 * Short-toast helper; the toast appears only when the main looper runs the posted work.
 */
package com.tencent.utils

import android.content.Context
import android.widget.Toast

object Tools {
    /** Callable from any thread: the toast is shown on the UI thread. */
    fun ShowToast(context: Context, msg: String) {
        ThreadUtils.runOnUIThread { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }
}

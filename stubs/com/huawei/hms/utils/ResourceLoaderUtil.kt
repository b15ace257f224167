// Stand-in for the Huawei HMS/AGConnect SDK, which no registry here serves: only what the app calls.
package com.huawei.hms.utils

import android.content.Context

object ResourceLoaderUtil {
    private var context: Context? = null

    fun setmContext(context: Context) {
        this.context = context
    }
}

// Stand-in for the Huawei HMS/AGConnect SDK, which no registry here serves: only what the app calls.
package com.huawei.hms.utils

import android.content.Context

object ResourceLoaderUtil {
    /** The stand-in loads no resources, so it keeps no context. */
    fun setmContext(context: Context) {}
}

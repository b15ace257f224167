// Stand-in for the Huawei HMS/AGConnect SDK, which no registry here serves: only what the app calls.
package com.huawei.hms.api

import android.app.Application

object HuaweiMobileServicesUtil {
    /** The stand-in needs no application: nothing here reads it. */
    fun setApplication(application: Application) {}
}

// Stand-in for the Huawei HMS/AGConnect SDK, which no registry here serves: only what the app calls.
package com.huawei.hms.api

import android.app.Application

object HuaweiMobileServicesUtil {
    private var app: Application? = null

    fun setApplication(application: Application) {
        app = application
    }
}

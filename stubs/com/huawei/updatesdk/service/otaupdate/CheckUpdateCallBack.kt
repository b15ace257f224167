// Stand-in for the Huawei HMS/AGConnect SDK, which no registry here serves: only what the app calls.
package com.huawei.updatesdk.service.otaupdate

import android.content.Intent

interface CheckUpdateCallBack {
    fun onUpdateInfo(intent: Intent)

    fun onMarketInstallInfo(intent: Intent)

    fun onMarketStoreError(responseCode: Int)

    fun onUpdateStoreError(responseCode: Int)
}

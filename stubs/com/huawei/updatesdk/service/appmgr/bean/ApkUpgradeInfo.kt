// Stand-in for the Huawei HMS/AGConnect SDK, which no registry here serves: only what the app calls.
package com.huawei.updatesdk.service.appmgr.bean

import java.io.Serializable

/** The update the store offers. */
class ApkUpgradeInfo : Serializable

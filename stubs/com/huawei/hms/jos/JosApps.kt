// Stand-in for the Huawei HMS/AGConnect SDK, which no registry here serves: only what the app calls.
package com.huawei.hms.jos

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack

/** Answers from what a run or a test sets here. */
object JosApps {
    /** 0: init succeeds; any other value: init fails with that status. */
    var initStatusCode = 0
    var appParams: AppParams? = null
    /** What the update check answers; null: no update. */
    var updateInfo: Intent? = null
    /** What the last update dialog showed. */
    var shownUpdate: ApkUpgradeInfo? = null

    fun getJosAppsClient(activity: Activity) = JosAppsClient()

    fun getAppUpdateClient(context: Context) = AppUpdateClient()
}

/** onExit: the service asks the game to quit. */
class AppParams(val authParams: AccountAuthParams, val onExit: () -> Unit)

class JosAppsClient {
    fun init(params: AppParams): Task<Void?> {
        JosApps.appParams = params
        val code = JosApps.initStatusCode
        return Task(if (code == 0) Result.success(null) else Result.failure(ApiException(code)))
    }
}

class AppUpdateClient {
    /**
     * Calls back inside the call; the real SDK asks the store and answers later.
     */
    fun checkAppUpdate(context: Context, callback: CheckUpdateCallBack) = callback.onUpdateInfo(JosApps.updateInfo ?: Intent())

    /**
     * Records info and shows nothing; the real SDK displays the update dialog.
     */
    fun showUpdateDialog(context: Context, info: ApkUpgradeInfo?, forceUpdate: Boolean) {
        JosApps.shownUpdate = info
    }
}

// Stand-in for the Huawei HMS/AGConnect SDK, which no registry here serves: only what the app calls.
package com.huawei.hms.support.account

import android.app.Activity
import android.content.Intent
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.result.AuthAccount

object AccountAuthManager {
    /** Status of a call that needs a signed-in account when there is none. */
    const val SIGN_IN_REQUIRED = 2001
    /** The account signed in on this device; null: none. */
    var signedInAccount: AuthAccount? = null

    fun getService(activity: Activity, params: AccountAuthParams) = AccountAuthService()

    fun signedIn(): Result<AuthAccount> =
            signedInAccount?.let { Result.success(it) } ?: Result.failure(ApiException(SIGN_IN_REQUIRED))
}

class AccountAuthService {
    fun silentSignIn(): Task<AuthAccount> = Task(AccountAuthManager.signedIn())

    /**
     * An empty intent; the real service's intent opens the sign-in page.
     */
    fun getSignInIntent() = Intent()
}

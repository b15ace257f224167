// Stand-in for the Huawei HMS/AGConnect SDK, which no registry here serves: only what the app calls.
package com.huawei.hms.support.account.request

class AccountAuthParams(val scopes: Set<String>) {
    companion object {
        val DEFAULT_AUTH_REQUEST_PARAM_GAME = AccountAuthParams(setOf("game"))
    }
}

class AccountAuthParamsHelper(params: AccountAuthParams = AccountAuthParams(emptySet())) {
    private val scopes = params.scopes.toMutableSet()

    fun setId() = apply { scopes += "id" }

    fun setAuthorizationCode() = apply { scopes += "authorizationCode" }

    fun createParams() = AccountAuthParams(scopes)
}

// Stand-in for the Huawei HMS/AGConnect SDK, which no registry here serves: only what the app calls.
package com.huawei.hms.support.account.result

import org.json.JSONObject

class Status(val statusCode: Int, val errorString: String)

class AuthAccount(val openId: String, val displayName: String, val authorizationCode: String)

/** A sign-in result: {"status": {"statusCode", "errorString"}, "account": {"openId", "displayName", "authorizationCode"}}. */
class AccountAuthResult {
    lateinit var status: Status
    lateinit var account: AuthAccount

    fun fromJson(json: String): AccountAuthResult = apply {
        val result = JSONObject(json)
        val s = result.getJSONObject("status")
        status = Status(s.getInt("statusCode"), s.optString("errorString"))
        val a = result.optJSONObject("account") ?: JSONObject()
        account = AuthAccount(a.optString("openId"), a.optString("displayName"), a.optString("authorizationCode"))
    }

    fun toJson(): String = JSONObject()
            .put("status", JSONObject().put("statusCode", status.statusCode).put("errorString", status.errorString))
            .put("account", JSONObject().put("openId", account.openId).put("displayName", account.displayName).put("authorizationCode", account.authorizationCode))
            .toString()
}

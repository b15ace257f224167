// Stand-in for the Huawei HMS/AGConnect SDK, which no registry here serves: only what the app calls.
package com.huawei.hms.jos.games

import android.app.Activity
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager

object Games {
    /** Non-zero: the next player lookup fails once with this status. */
    var playerStatusCode = 0
    var buoyShown = false

    fun getPlayersClient(activity: Activity) = PlayersClient()

    fun getBuoyClient(activity: Activity) = BuoyClient()
}

class Player(val openId: String)

class PlayersClient {
    /** The signed-in account's player. */
    val gamePlayer: Task<Player>
        get() {
            val code = Games.playerStatusCode
            Games.playerStatusCode = 0
            if (code != 0) return Task(Result.failure(ApiException(code)))
            return Task(AccountAuthManager.signedIn().map { Player(it.openId) })
        }
}

class BuoyClient {
    /**
     * Only sets a flag; the real client shows a floating window.
     */
    fun showFloatWindow() {
        Games.buoyShown = true
    }

    fun hideFloatWindow() {
        Games.buoyShown = false
    }
}

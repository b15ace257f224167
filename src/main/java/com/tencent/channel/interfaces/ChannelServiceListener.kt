/*
 * Callbacks from a channel client to the app; GameChannelListener is the implementation
 * LoginActivity registers.
 */
package com.tencent.channel.interfaces

/** What a channel client reports to the app. Codes: 1 success, 0 network error, -1 failure. */
interface ChannelServiceListener {
    fun onInitialize(code: Int, msg: String)

    fun onLogin(code: Int, msg: String)

    fun onSDKUpdate(code: Int, msg: String)

    fun onQuit()
}

/*
 * Base for channel SDK clients: subclasses supply init, login, quit and the free-form
 * CommonMethod, while the base only stores an init flag, false until setInit changes it.
 */
package com.tencent.channel

import com.tencent.channel.interfaces.ChannelServiceListener

/** A sales channel's SDK client, as the app drives it. */
abstract class IChannelClient {
    private var init = false

    abstract fun getChannelName(): String

    abstract fun InitChannelService(channelListener: ChannelServiceListener)

    abstract fun Login()

    abstract fun CommonMethod(vararg datas: Any)

    abstract fun OnQuit()

    fun setInit(init: Boolean) {
        this.init = init
    }

    fun isInit(): Boolean = init
}

/*
 * Runs the process-wide setup. AppManager.init comes first, since activity tracking and
 * getApplication depend on it; then the dialog and flow units are registered for lookup by id, and
 * the Huawei client becomes the shared channelClient. GameChannelListener is the listener
 * LoginActivity hands that client: every callback becomes a Channel log line such as
 * "GameChannelListener: onQuit()", and a quit also finishes all tracked activities.
 */
package com.tencent

import android.app.Application
import com.tencent.channel.IChannelClient
import com.tencent.channel.huawei.HuaweiAgConnectService
import com.tencent.channel.interfaces.ChannelServiceListener
import com.tencent.utils.LogTag
import com.tencent.utils.LogUtil
import com.umeng.Infrastructure.Contexts.Units.App.AppManager
import com.umeng.Infrastructure.UiComponents.Dialog.DialogManager
import com.umeng.Scenes.Start.Context.ApplicationContext
import com.umeng.Scenes.Start.Context.ApplicationContextId
import com.umeng.Scenes.Start.Context.Units.Flow.FlowManager

class GameApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppManager.init(this)
        ApplicationContext.Register(ApplicationContextId.DialogManager, DialogManager())
        ApplicationContext.Register(ApplicationContextId.FlowManager, FlowManager())
        channelClient = HuaweiAgConnectService()
    }

    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var channelClient: IChannelClient
    }
}

/** The app's answer to the channel: each call is logged, and quit ends the app. */
object GameChannelListener : ChannelServiceListener {
    override fun onInitialize(code: Int, msg: String) = LogUtil.Log(this, LogTag.Channel, "onInitialize($code, $msg)")

    override fun onLogin(code: Int, msg: String) = LogUtil.Log(this, LogTag.Channel, "onLogin($code, $msg)")

    override fun onSDKUpdate(code: Int, msg: String) = LogUtil.Log(this, LogTag.Channel, "onSDKUpdate($code, $msg)")

    override fun onQuit() {
        LogUtil.Log(this, LogTag.Channel, "onQuit()")
        ACCA.Quit(true)
    }
}

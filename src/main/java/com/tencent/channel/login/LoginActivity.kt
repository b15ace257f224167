/*
 * Hands the shared channel client GameChannelListener on creation, and forwards the activity's
 * resume and pause to CommonMethod as a name plus the activity.
 */
package com.tencent.channel.login

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.tencent.GameApplication
import com.tencent.GameChannelListener

/** The launcher screen: it starts the channel and hands it its pause and resume. */
class LoginActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GameApplication.channelClient.InitChannelService(GameChannelListener)
    }

    override fun onResume() {
        super.onResume()
        // Without a spread, the whole array reaches the client as datas[0].
        GameApplication.channelClient.CommonMethod(arrayOf("OnResume", this))
    }

    override fun onPause() {
        GameApplication.channelClient.CommonMethod(arrayOf("OnPause", this))
        super.onPause()
    }
}

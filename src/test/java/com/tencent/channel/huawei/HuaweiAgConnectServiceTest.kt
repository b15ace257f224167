package com.tencent.channel.huawei

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import com.huawei.hms.jos.JosApps
import com.huawei.hms.jos.games.Games
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.tencent.ACCA
import com.tencent.GameApplication
import com.tencent.channel.login.LoginActivity
import com.umeng.Infrastructure.Contexts.Units.App.AppManagerDelegates
import com.umeng.Infrastructure.Services.Storage.Tables.AppKeyValue
import com.umeng.Infrastructure.UiComponents.Dialog.DialogManager
import com.umeng.Scenes.Start.Context.ApplicationContext
import com.umeng.Scenes.Start.Context.ApplicationContextId
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HuaweiAgConnectServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val service get() = GameApplication.channelClient as HuaweiAgConnectService
    private val account = AuthAccount("player-1", "Player", "code-1")

    @Before
    fun setUp() {
        JosApps.initStatusCode = 0
        JosApps.updateInfo = null
        Games.playerStatusCode = 0
        Games.buoyShown = false
        AccountAuthManager.signedInAccount = null
        // the rating prompt has a test of its own
        ACCA.SetPref("JumpToComment", true)
    }

    @After
    fun tearDown() = AppManagerDelegates.createdListeners.clear()

    private fun start(): ActivityController<LoginActivity> {
        ShadowLog.clear()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        idle()
        return controller
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The calls that the app's channel listener got, in order. */
    private fun calls() = ShadowLog.getLogsForTag("Channel").map { it.msg }
            .filter { it.startsWith("GameChannelListener: ") }.map { it.removePrefix("GameChannelListener: ") }

    /** Work started on a background coroutine: polls for up to 10 s. */
    private fun <T> await(what: () -> T?): T {
        repeat(100) {
            what()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /** Waits for the sign-in page to be launched, then hands the activity its result. */
    private fun signInResult(activity: Activity, resultCode: Int, data: Intent?) {
        val request = await { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(request.intent, resultCode, data)
        idle()
    }

    private fun clickDialog(button: Int) {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    private fun installStore() =
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.appmarket" })

    @Test
    fun appStartsAndChannelInitialises() {
        start()
        assertEquals("onInitialize(1, )", calls().first())
        assertTrue(Games.buoyShown)
    }
}

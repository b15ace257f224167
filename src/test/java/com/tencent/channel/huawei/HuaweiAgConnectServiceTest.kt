/*
 * Robolectric tests that drive HuaweiAgConnectService through the app's real start-up: each case
 * sets the SDK stubs' static knobs, launches LoginActivity and checks the GameChannelListener
 * calls read back from the Channel log, plus started intents, dialogs and toasts. Kotlin objects
 * keep their state between cases, hence setUp and tearDown. await only sleeps, so it waits on work
 * done on other threads, while idle() runs what was posted to the main looper.
 */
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
    /**
     * A getter, so it gives the client this case's GameApplication.onCreate made.
     */
    private val service get() = GameApplication.channelClient as HuaweiAgConnectService
    /**
     * Its openId, player-1, is what a successful login is expected to report.
     */
    private val account = AuthAccount("player-1", "Player", "code-1")

    @Before
    fun setUp() {
        // Defaults: init succeeds, no update, player lookup works, float window hidden, nobody
        // signed in.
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
        // setup() creates, starts and resumes the activity, so init and the OnResume forwarding
        // both run; idle() then runs what they posted.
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
            // Sleeping drains no looper, so main-looper work stays queued until the next idle().
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    /**
     * Pops every recorded start, so each call returns only starts made since the previous one.
     */
    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /** Waits for the sign-in page to be launched, then hands the activity its result. */
    private fun signInResult(activity: Activity, resultCode: Int, data: Intent?) {
        val request = await { shadowOf(activity).nextStartedActivityForResult }
        // The reply goes to onActivityResult under the request's own code; idle() then runs
        // anything it posts, such as the retry dialog.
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
        // The failure cases expect the window hidden, so it shows only after a successful init.
        assertTrue(Games.buoyShown)
    }

    @Test
    fun initFailuresAreReportedByCode() {
        // Init status to the only expected call: 7002 gives network error 0, 907135003 and any
        // unlisted status such as 1234 give -1, and 7401 a quit.
        val cases = mapOf(
                7002 to "onInitialize(0, 当前网络异常,无法正常登录,请检测您的网络!)",
                907135003 to "onInitialize(-1, 取消HMS Core升级或组件升级)",
                1234 to "onInitialize(-1, 维持错误 code: 1234)",
                7401 to "onQuit()")
        for ((code, call) in cases) {
            JosApps.initStatusCode = code
            // Each pass launches a new LoginActivity, which initialises the same client again.
            val activity = start().get()
            assertEquals(listOf(call), calls())
            // Only the 7401 quit goes through ACCA.Quit and finishes the activity.
            assertEquals(code == 7401, activity.isFinishing)
        }
        // the activity's resume before init leaves the float window alone
        assertFalse(Games.buoyShown)
        ShadowLog.clear()
        // Calling onExit of the last init's params, as the service does when it asks the game to
        // quit, must also reach the listener as a quit.
        JosApps.appParams!!.onExit()
        assertEquals(listOf("onQuit()"), calls())
    }

    @Test
    fun silentSignInLogsInAndSavesIt() {
        AccountAuthManager.signedInAccount = account
        start()
        // Silent sign-in succeeds here, and the login reports the account's openId.
        assertEquals(listOf("onInitialize(1, )", "onLogin(1, player-1)"), calls())
        assertTrue(AppKeyValue.GetBool("channelLogin", false))
        // Reading the XML checks the flag reached disk, not just the in-memory map GetBool reads.
        val saved = File(app.dataDir, "shared_prefs/AppKeyValue.xml").readText()
        assertTrue(saved, saved.contains("<boolean name=\"channelLogin\" value=\"true\" />"))
    }

    @Test
    fun playerLookupFailureRerunsInitFor7400OrFailsLogin() {
        AccountAuthManager.signedInAccount = account
        Games.playerStatusCode = 7400
        start()
        // The stub fails only the first lookup; 7400 makes the client run init again, so
        // onInitialize appears twice before the retried lookup logs in.
        assertEquals(listOf("onInitialize(1, )", "onInitialize(1, )", "onLogin(1, player-1)"), calls())
        Games.playerStatusCode = 7001
        start()
        assertEquals(listOf("onInitialize(1, )", "onLogin(-1, huwei getGamePlayer failed code:7001)"), calls())
    }

    @Test
    fun signInPageResultDecidesLogin() {
        // Nobody is signed in, so silent sign-in fails with 2001 and the sign-in page is launched
        // instead.
        val activity = start().get()
        // the sign-in page opens with no failure reported
        assertEquals(listOf("onInitialize(1, )"), calls())
        assertFalse((ApplicationContext.Get(ApplicationContextId.DialogManager) as DialogManager).hasActiveDialog)
        val key = "HUAWEIID_SIGNIN_RESULT"
        // All under RESULT_OK: a non-zero status, malformed JSON, an intent without the extra and
        // no intent each need their own failure message.
        val failures = listOf(
                Intent().putExtra(key, """{"status":{"statusCode":5,"errorString":"denied"}}""") to
                        "huwei AccountAuthResult signIn failed code:5 __msg:denied",
                Intent().putExtra(key, "{") to "huwei AccountAuthResult SignIn Failed to convert json from signInResult.",
                Intent() to "huwei AccountAuthResult SignIn result is empty",
                null to "huwei AccountAuthResult intent is null")
        for ((data, msg) in failures) {
            ShadowLog.clear()
            signInResult(activity, Activity.RESULT_OK, data)
            assertEquals(listOf("onLogin(-1, $msg)"), calls())
            // Reopens the sign-in page, giving the next signInResult a fresh request to answer.
            service.Login()
        }
        ShadowLog.clear()
        // The JSON below has an empty account, so the expected player-1 must come from this
        // signed-in account.
        AccountAuthManager.signedInAccount = account
        signInResult(activity, Activity.RESULT_OK, Intent().putExtra(key, """{"status":{"statusCode":0},"account":{}}"""))
        assertEquals(listOf("onLogin(1, player-1)"), calls())
        service.Login()
        Thread.sleep(500)
        // only the switch back to the main screen, no sign-in page
        assertEquals(listOf(-1), generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.requestCode }.toList())
    }

    @Test
    fun retryDialogRetriesOrQuits() {
        val activity = start().get()
        signInResult(activity, Activity.RESULT_CANCELED, null)
        // Retry must reopen the sign-in page, which the next signInResult waits for; quit must
        // finish the activity.
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        signInResult(activity, Activity.RESULT_CANCELED, null)
        assertFalse(activity.isFinishing)
        clickDialog(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun updateInfoShowsUpdateDialogAndCancelledCompulsoryUpdateQuits() {
        AccountAuthManager.signedInAccount = account
        val info = ApkUpgradeInfo()
        // The stub's update check hands this intent to the client; its default, an empty intent,
        // means no update.
        JosApps.updateInfo = Intent().putExtra("updatesdk_update_info", info)
        start()
        // assertSame: the very object put in the extra reaches showUpdateDialog.
        assertSame(info, JosApps.shownUpdate)
        assertEquals(listOf("onInitialize(1, )", "onSDKUpdate(1, )", "onLogin(1, player-1)"), calls())
        JosApps.updateInfo = Intent().putExtra("compulsoryUpdateCancel", true)
        val activity = start().get()
        assertEquals(listOf("onInitialize(1, )", "onQuit()", "onLogin(1, player-1)"), calls())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ratingPromptOpensTheStoreOnceAfterTheDelay() {
        ACCA.SetPref("JumpToComment", false)
        // RatingDelayTime goes into the installed package's meta-data, where ACCA.CommonMethod
        // reads it; the delay must pass within await's limit.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
                .applicationInfo!!.metaData.putInt("RatingDelayTime", 2)
        installStore()
        AccountAuthManager.signedInAccount = account
        val activity = start().get()
        // takeIf turns false into null, so await keeps polling until the background prompt sets
        // the flag.
        await { ACCA.GetBool("JumpToComment", false).takeIf { it } }
        val store = started(activity).single { it.`package` == "com.huawei.appmarket" }
        assertEquals("market://details?id=com.tencent.game", store.dataString)
        assertTrue(AppKeyValue.GetBool("JumpToComment", false))
        // The second prompt answers false and only posts a toast, so idle() must run before the
        // toast is read.
        assertFalse(service.JumpToComment())
        idle()
        assertEquals("已经评价过了", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Intent>(), started(activity))
    }

    @Test
    fun openAppPlayOpensTheStoreWhereItIsInstalled() {
        val activity = start().get()
        // Drops the starts made by the launch itself.
        started(activity)
        var notified = 0
        // Without the store installed the call still answers true but starts nothing.
        assertTrue(service.OpenAppPlay("com.tencent.game") { notified++ })
        assertEquals(emptyList<Intent>(), started(activity))
        installStore()
        assertTrue(service.OpenAppPlay("https://appgallery.huawei.com/app/C100200300") { notified++ })
        val detail = started(activity).single()
        assertEquals("com.huawei.appmarket.appmarket.intent.action.AppDetail.withid", detail.action)
        assertEquals("C100200300", detail.getStringExtra("appId"))
        // From here Robolectric throws ActivityNotFoundException for intents no activity resolves,
        // so the call is expected to answer false.
        shadowOf(app).checkActivities(true)
        assertFalse(service.OpenAppPlay("com.tencent.game") { notified++ })
        // Two of the three calls ran their callback.
        assertEquals(2, notified)
    }

    @Test
    fun floatWindowFollowsTheMainActivity() {
        val controller = start()
        // Pausing hides the window and resuming shows it again, following the main activity.
        controller.pause()
        idle()
        assertFalse(Games.buoyShown)
        controller.resume()
        idle()
        assertTrue(Games.buoyShown)
        // This activity was never created, so AppManager does not track it; its pause must leave
        // the window shown.
        service.CommonMethod(arrayOf("OnPause", Robolectric.buildActivity(Activity::class.java).get()))
        idle()
        assertTrue(Games.buoyShown)
    }
}

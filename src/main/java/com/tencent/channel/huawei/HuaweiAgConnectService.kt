/*
 * Connects the app to Huawei AppGallery Connect and HMS game services, then runs the channel's
 * init, update, sign-in and rating flows. Building the service initializes AGConnect from the
 * bundled agconnect-services.json and adds a created-activity listener that registers an
 * activity-result launcher on the main activity. InitChannelService stores the listener and calls
 * initSDK; its success runs the buoy window, the rating timer, the update check and silent
 * sign-in, in that order. Silent sign-in falls back to interactive sign-in through the launcher,
 * and both paths end in getGamePlayer, which reports through LoginComplete or LoginFaile.
 * mChannelListener must be set by InitChannelService before any callback fires, because every
 * report dereferences it with !!.
 */
package com.tencent.channel.huawei

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.huawei.agconnect.AGConnectInstance
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.api.HuaweiMobileServicesUtil
import com.huawei.hms.common.ApiException
import com.huawei.hms.jos.AppParams
import com.huawei.hms.jos.JosApps
import com.huawei.hms.jos.games.Games
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AccountAuthResult
import com.huawei.hms.utils.ResourceLoaderUtil
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import com.tencent.ACCA
import com.tencent.channel.IChannelClient
import com.tencent.channel.interfaces.ChannelServiceListener
import com.tencent.interfaces.ICommonNotice
import com.tencent.utils.LogTag
import com.tencent.utils.LogUtil
import com.tencent.utils.ThreadUtils
import com.tencent.utils.Tools
import com.umeng.Infrastructure.Contexts.Units.App.AppManager
import com.umeng.Infrastructure.Contexts.Units.App.AppManagerDelegates
import com.umeng.Infrastructure.Services.Storage.Tables.AppKeyValue
import com.umeng.Infrastructure.UiComponents.Dialog.DialogManager
import com.umeng.Scenes.Home.Ui.Dialogs.login.LoginViewDialogAction
import com.umeng.Scenes.Start.Context.ApplicationContext
import com.umeng.Scenes.Start.Context.ApplicationContextId
import com.umeng.Scenes.Start.Context.Units.Flow.FlowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * Each instance initializes AGConnect in its init block and adds createdListener to the shared
 * AppManagerDelegates.createdListeners. It keeps that listener there until LoginComplete removes
 * it.
 */
class HuaweiAgConnectService : IChannelClient() {
    /**
     * Starts empty and is overwritten by each successful sign-in, whether silent (Fast_SignIn) or
     * interactive (onActivityResult).
     */
    private var authorizationCode = ""// 授权码
    /**
     * Stays null until registerLoginResult succeeds on a ComponentActivity. While it is null,
     * LoginChannel's launcher?.launch call does nothing.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Held in a val so the same function object is added in InitHuaweiAgConnect and removed in
     * LoginComplete. A freshly written lambda would not be equal to it, so -= would not remove it.
     */
    private val createdListener: (Activity) -> Unit = { activity -> registerLoginResultIfMain(activity) }

    private var mChannelListener: ChannelServiceListener? = null

    override fun getChannelName(): String {
        return "Huawei"
    }

    /**
     * Casts whatever ACCA.MainContext() returns, so a non-Activity main context throws
     * ClassCastException here. That failure reaches every caller.
     */
    private fun GetContext(): Activity {
        return ACCA.MainContext() as Activity
    }

    /**
     * Runs during construction, so AGConnect is initialized before InitChannelService can reach
     * initSDK.
     */
    init {
        InitHuaweiAgConnect()
    }

    fun InitHuaweiAgConnect() {
        val _app = AppManager.getApplication()

        val _options = AGConnectOptionsBuilder()
        // assets.open throws IOException when the file is absent, and nothing here catches it, so
        // construction of the service fails.
        _options.setInputStream(_app.assets.open("agconnect-services.json"))

        AGConnectInstance.initialize(_app, _options)
        HuaweiMobileServicesUtil.setApplication(_app)
        // From now on every created activity passes through registerLoginResultIfMain. This lets
        // the launcher be registered early, since ComponentActivity rejects
        // registerForActivityResult once the activity is started.
        AppManagerDelegates.createdListeners += createdListener
    }

    override fun InitChannelService(channelListener: ChannelServiceListener) {
        mChannelListener = channelListener
        // The resource loader gets the activity before initSDK issues the first SDK request.
        ResourceLoaderUtil.setmContext(GetContext())
        initSDK()
    }

    /**
     * Does nothing when a launcher already exists, and registers only when the main context is a
     * ComponentActivity. A late registration throws IllegalStateException, which the catch logs,
     * leaving launcher null. The registered callback forwards resultCode and data to
     * onActivityResult.
     */
    fun registerLoginResult() {
        if (launcher == null) {
            try {
                if (GetContext() is ComponentActivity) {
                    launcher =
                            (GetContext() as ComponentActivity).registerForActivityResult(
                                    ActivityResultContracts.StartActivityForResult()
                            ) {
                                onActivityResult(it.resultCode, it.data)
                            }
                }
            } catch (e: Exception) {
                LogUtil.LogError("huwei registerLoginResult error:" + e)
            }
        }
    }

    private fun registerLoginResultIfMain(activity: Activity) {
        // Only the current main activity may register, so other activities being created leave
        // launcher untouched.
        if (activity == GetContext()) {
            registerLoginResult()
        }
    }

    /**
     * Set only by LoginComplete. Once true, LoginChannel returns at once, so no further
     * interactive sign-in is launched.
     */
    private var isLogin = false

    fun initSDK() {
        LogUtil.Log("HuaweiAgConnectService initSDK")
        val authHuaweiIdParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME
        // The lambda given to AppParams forwards to onQuit; every other outcome arrives through
        // the success or failure listener below.
        JosApps.getJosAppsClient(GetContext())
                .init(AppParams(authHuaweiIdParams) { mChannelListener!!.onQuit() })
                .addOnSuccessListener(
                        object : OnSuccessListener<Void?> {
                            override fun onSuccess(aVoid: Void?) {
                                LogUtil.Log(this, LogTag.Channel, "huwei init success")
                                // setInit(true) must come before ShowHuaweiWindow, because
                                // ShowHuaweiWindow returns early while isInit() is false and the
                                // buoy would never appear.
                                setInit(true)
                                ShowHuaweiWindow(GetContext(), true)
                                // Success is reported with code 1 before the update check and
                                // silent sign-in start, so the listener sees initialization before
                                // any login result.
                                mChannelListener!!.onInitialize(1, "")
                                CheckJumpToComment()
                                checkUpdate()
                                Fast_SignIn()
                            }
                        }
                )
                .addOnFailureListener { e ->
                    if (e is ApiException) {
                        val rtnCode = e.getStatusCode()
                        if (rtnCode == 7002) {
                            // 当前网络异常,无法正常登录,请检测您的网络!
                            LogUtil.Log(this, LogTag.Channel, "huwei Network error")
                            mChannelListener!!.onInitialize(
                                    0,
                                    "当前网络异常,无法正常登录,请检测您的网络!"
                            )
                        } else if (rtnCode == 7401) {
                            LogUtil.Log(this, LogTag.Channel, "huwei has reject the protocol")
                            mChannelListener!!.onQuit()
                        } else if (rtnCode == 907135003) {
                            LogUtil.Log(this, LogTag.Channel, "huwei init statusCode=" + rtnCode)
                            mChannelListener!!.onInitialize(-1, "取消HMS Core升级或组件升级")
                        } else {
                            LogUtil.Log(
                                    this,
                                    LogTag.Channel,
                                    "huwei init error =" + "维持错误 code: " + rtnCode
                            )
                            // Example: status 6004 falls through to this branch and reports
                            // onInitialize(-1, "维持错误 code: 6004").
                            mChannelListener!!.onInitialize(-1, "维持错误 code: " + rtnCode)
                        }
                    }
                }
    }

    fun checkUpdate() {
        // The result arrives as an Intent in onUpdateInfo. Absent int extras read as -99, and an
        // absent compulsoryUpdateCancel reads as false.
        JosApps.getAppUpdateClient(GetContext())
                .checkAppUpdate(
                        GetContext(),
                        object : CheckUpdateCallBack {
                            override fun onUpdateInfo(intent: Intent) {
                                val status = intent.getIntExtra("status", -99)
                                LogUtil.Log(this, LogTag.Channel, "huwei check update status is:$status")
                                val rtnCode = intent.getIntExtra("failcause", -99)
                                val rtnMessage = intent.getStringExtra("failreason")
                                val isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false)
                                LogUtil.Log(
                                        this,
                                        LogTag.Channel,
                                        "huwei rtnCode = " +
                                                rtnCode +
                                                "rtnMessage = " +
                                                rtnMessage
                                )
                                val updateInfo =
                                        intent.getSerializableExtra(
                                                "updatesdk_update_info"
                                        )
                                // The update dialog and onSDKUpdate(1, "") happen only when the
                                // extra holds an ApkUpgradeInfo. When no update is available, only
                                // the status is logged.
                                if (updateInfo is ApkUpgradeInfo) {
                                    val context: Context = GetContext()
                                    JosApps.getAppUpdateClient(context)
                                            .showUpdateDialog(
                                                    context,
                                                    updateInfo,
                                                    false
                                            )
                                    mChannelListener!!.onSDKUpdate(1, "")
                                    LogUtil.Log(
                                            this,
                                            LogTag.Channel,
                                            "huwei check update success and there is a new update"
                                    )
                                }
                                LogUtil.Log(
                                        this,
                                        LogTag.Channel,
                                        "huwei check update isExit=" + isExit
                                )
                                // Checked independently of updateInfo: a cancelled forced update
                                // makes the app quit whether or not a dialog was shown in this
                                // call.
                                if (isExit) {
                                    mChannelListener!!.onQuit()
                                }
                            }

                            // The three store callbacks are empty, so these outcomes are not
                            // reported to the listener.
                            override fun onMarketInstallInfo(intent: Intent) {}

                            override fun onMarketStoreError(responseCode: Int) {}

                            override fun onUpdateStoreError(responseCode: Int) {}
                        }
                )
    }

    override fun Login() {
        LogUtil.Log(this, LogTag.Channel, "huwei signIn signIn")
        val _className = ACCA.MainContext().javaClass.name
        // The main context's class name picks the route. A name containing "GameActivity" signs in
        // directly, and any other goes through LoginActivityCoroutine.
        if (_className.contains("GameActivity")) {
            LoginChannel()
        } else LoginActivityCoroutine()
    }

    private fun LoginActivityCoroutine() {
        // Runs on Dispatchers.Default so the delay does not block the caller's thread.
        CoroutineScope(Dispatchers.Default).launch {
            val _className = ACCA.MainContext().javaClass.name
            if (!_className.contains("LoginActivity")) {
                GotoActivity("com.tencent.channel.login.LoginActivity")
                // The 1000 ms pause lets the started LoginActivity come up before LoginChannel
                // reads the main context and looks for a launcher. When LoginActivity is already
                // the main context, there is no switch and no wait.
                delay(1000)
            }
            LoginChannel()
        }
    }

    private fun LoginChannel() {
        if (isLogin) return
        if (launcher == null) {
            // This is a lazy registration for the case where createdListener did not register a
            // launcher. If the activity is already started it fails and is logged, and the launch
            // below is skipped.
            registerLoginResult()
        }
        val signInIntent: Intent =
                AccountAuthManager.getService(GetContext(), getHuaweiIdParams())
                        .getSignInIntent()
        launcher?.launch(signInIntent)
    }

    fun Fast_SignIn() {
        // Uses the reduced id-plus-authorization-code params and asks for sign-in without UI; the
        // result comes back through the task listeners.
        val task = AccountAuthManager.getService(GetContext(), getFastHuaweiIdParams()).silentSignIn()
        task.addOnSuccessListener { authHuaweiId ->
            authorizationCode = authHuaweiId.authorizationCode
            LogUtil.Log(
                    this,
                    LogTag.Channel,
                    "huwei signIn display:" + authHuaweiId.displayName
            )
            getGamePlayer()
        }.addOnFailureListener { e ->
            var msg = ""
            if (e is ApiException) {
                msg =
                        String.format(
                                "huwei signIn failed code:" +
                                        e.statusCode +
                                        "__msg:" +
                                        e.message
                        )
                LogUtil.LogError(this, LogTag.Channel, msg)
                // An ApiException starts interactive sign-in, whose result reports the login.
                Login()
            } else {
                // A failure that is not an ApiException goes straight to LoginFaile, which may
                // show the retry dialog, instead of starting interactive sign-in.
                msg = "huwei signIn failed  AccountTask error"
                LoginFaile(msg)
            }
        }
    }

    fun onActivityResult(resultCode: Int, data: Intent?) {
        // A missing Intent counts as a failed login, not a silent cancel.
        if (data == null) {
            LogUtil.Log(this, LogTag.Channel, "huwei AccountAuthResult intent is null")
            LoginFaile("huwei AccountAuthResult intent is null")
            return
        }
        // The sign-in outcome is carried as JSON in this extra. A missing or empty value takes the
        // else branch and is reported as a failure.
        val jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT")

        if (!jsonSignInResult.isNullOrEmpty()) {
            var msg = ""
            try {
                val signInResult = AccountAuthResult().fromJson(jsonSignInResult)
                // Status code 0 is the only success. Any other code builds a message with the code
                // and errorString, for example "code:2012 __msg:...".
                if (0 == signInResult.status.statusCode) {
                    LogUtil.Log(
                            this,
                            LogTag.Channel,
                            "huwei AccountAuthResult SignIn  success. result:" +
                                    signInResult.toJson()
                    )

                    authorizationCode = signInResult.account.authorizationCode
                    getGamePlayer()
                } else {
                    var failMsg = "huwei AccountAuthResult signIn failed, error code unknown"
                    if (signInResult.status != null) {
                        failMsg =
                                String.format(
                                        "huwei AccountAuthResult signIn failed code:" +
                                                signInResult.status.statusCode +
                                                " __msg:" +
                                                signInResult.status.errorString
                                )
                    }
                    LogUtil.Log(this, LogTag.Channel, failMsg)
                    LoginFaile(failMsg)
                }
            } catch (e: JSONException) {
                msg =
                        "huwei AccountAuthResult SignIn Failed to convert json from signInResult."
                LogUtil.Log(this, LogTag.Channel, msg)
                LoginFaile(msg)
            }
        } else {
            LogUtil.Log(
                    this,
                    LogTag.Channel,
                    "huwei AccountAuthResult SignIn result is empty"
            )
            LoginFaile("huwei AccountAuthResult SignIn result is empty")
        }
    }

    /**
     * Interactive sign-in starts from the game default params and adds the authorization code.
     */
    fun getHuaweiIdParams(): AccountAuthParams {
        return AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
                .setAuthorizationCode()
                .createParams()
    }

    /**
     * Silent sign-in starts from an empty helper and asks only for id and authorization code.
     */
    fun getFastHuaweiIdParams(): AccountAuthParams {
        return AccountAuthParamsHelper()
                .setId()
                .setAuthorizationCode()
                .createParams()
    }

    fun getGamePlayer() {
        // Both sign-in paths end here, and a player's openId is what counts as a completed login.
        Games.getPlayersClient(GetContext())
                .gamePlayer
                .addOnSuccessListener { player ->
                    val openid: String = player.openId
                    LoginComplete(openid)
                    LogUtil.Log(
                            this,
                            LogTag.Channel,
                            "huwei signIn 免授权登陆成功"
                    )
                }
                .addOnFailureListener { e ->
                    if (e is ApiException) {
                        // These two codes rerun initSDK, which repeats the whole success chain
                        // including silent sign-in. Other failures are reported.
                        if (7400 == e.statusCode ||
                                7018 == e.statusCode
                        ) {
                            initSDK()
                        } else LoginFaile("huwei getGamePlayer failed code:" + e.statusCode)
                    } else LoginFaile("huwei getGamePlayer failed")
                }
    }

    /**
     * isLogin is set first, so any later LoginChannel call returns without launching sign-in
     * again.
     */
    fun LoginComplete(openid: String) {
        isLogin = true
        mChannelListener!!.onLogin(1, openid)
        // The channel login flag is persisted right away with Save, not left pending.
        AppKeyValue.SetBool("channelLogin", true)
        AppKeyValue.Save()
        val _name = ACCA.MainContext().javaClass.name
        if (!_name.contains("GameActivity")) {
            // Starts an activity of the current main context's own class with
            // FLAG_ACTIVITY_SINGLE_TOP. When it is already on top, Android delivers the Intent to
            // onNewIntent instead of creating a second instance.
            GotoActivity(_name)
        }
        // After login, created activities no longer trigger launcher registration.
        AppManagerDelegates.createdListeners -= createdListener
    }

    fun LoginFaile(msg: String) {
        // The failure is reported with code -1 before any dialog decision.
        mChannelListener!!.onLogin(-1, msg)
        // The retry dialog is pushed only when no dialog is active, so repeated failures do not
        // stack dialogs. A result of 1 retries Login and any other result quits through
        // ACCA.Quit(true).
        if (!(ApplicationContext.Get(ApplicationContextId.DialogManager) as DialogManager).hasActiveDialog) {
            (ApplicationContext.Get(ApplicationContextId.FlowManager) as FlowManager).Push(
                    LoginViewDialogAction({ result ->
                        if (result == 1) {
                            Login()
                        } else ACCA.Quit(true)
                    }, false)
            )
        }
    }

    override fun CommonMethod(vararg datas: Any) {
        if (datas.isEmpty()) return
        // The command array must arrive as the first vararg element. For example, datas =
        // [["OnResume", activity]] calls OnResume(activity). Names match case-insensitively, and
        // unknown names are ignored.
        if (datas[0] is Array<*>) {
            val _datas = datas[0] as Array<*>
            if (_datas[0] is String) {
                val cmdName: String = _datas[0] as String
                if (cmdName.equals("CheckLogin", ignoreCase = true)) {
                    CheckLoginState()
                } else if (cmdName.equals("OnPause", ignoreCase = true)) {
                    // OnPause and OnResume need an Activity at index 1, and the cast throws for
                    // anything else.
                    OnPause(_datas[1] as Activity)
                } else if (cmdName.equals("OnResume", ignoreCase = true)) {
                    OnResume(_datas[1] as Activity)
                }
            }
        }
    }

    private fun CheckLoginState() {}

    private fun OnPause(activity: Activity) {
        // Pausing only hides the buoy after init, and only for the main activity; other activities
        // are ignored.
        if (!isInit() || !(activity == GetContext())) return
        ShowHuaweiWindow(activity, false)
    }

    private fun OnResume(activity: Activity) {
        // Resuming mirrors OnPause with the same two guards and shows the buoy again.
        if (!isInit() || !(activity == GetContext())) return
        ShowHuaweiWindow(activity, true)
    }

    /**
     * Records the last requested buoy state. It starts false, so the first ShowHuaweiWindow(true)
     * after init goes through.
     */
    var isShowWindows = false

    fun ShowHuaweiWindow(activity: Activity, show: Boolean) {
        if (!isInit()) return
        // Repeating the current state is a no-op. For example, two OnResume calls in a row show
        // the buoy once.
        if (isShowWindows == show) return
        // The state is updated before the UI-thread call runs, so a second call made in between is
        // already deduplicated.
        isShowWindows = show
        // The buoy call is posted through ThreadUtils.runOnUIThread, so callers such as initSDK's
        // success listener may call this from any thread.
        ThreadUtils.runOnUIThread {
            if (show) Games.getBuoyClient(activity).showFloatWindow()
            else Games.getBuoyClient(activity).hideFloatWindow()
        }
        LogUtil.Log(this, LogTag.Channel, "huwei ShowHuaweiWindow")
    }

    override fun OnQuit() {}

    // region Rating
    fun CheckJumpToComment() {
        // The value is treated as seconds. For example, 30 gives a 30,000 ms delay, and values of
        // 0 or 1 skip the rating prompt entirely.
        val delayTime = ACCA.CommonMethod("RatingDelayTime") as Int
        val jumpToComment = ACCA.GetBool("JumpToComment", false)
        if (!jumpToComment && delayTime > 1) {
            // To launch the Coroutine with Default context (i.e., running on a background thread)
            CoroutineScope(Dispatchers.Default).launch {
                delay(delayTime * 1000L)
                // 启动应用商店页面进行评论
                if (JumpToComment()) {
                    // The ACCA preference is set only when JumpToComment returns true. A failed
                    // store launch leaves it unset, so the timer runs again on the next init.
                    ACCA.SetPref("JumpToComment", true)
                }
            }
        }
    }

    fun JumpToComment(): Boolean {

        // This AppKeyValue flag guards separately from the ACCA preference checked in
        // CheckJumpToComment.
        val rated: Boolean = AppKeyValue.GetBool("JumpToComment", false)
        if (rated) {
            Tools.ShowToast(ACCA.MainContext(), "已经评价过了")
            return false
        }
        // The flag is set before opening the store, so it stays set even if OpenAppPlay returns
        // false.
        AppKeyValue.SetBool("JumpToComment", true)
        val packageName: String = GetContext().packageName
        return OpenAppPlay(packageName) {}
    }

    @Suppress("unused")
    private fun jumpApp(uri: Uri?, targetPkgName: String): Boolean {
        try {
            if (!isHuaweiAppPlay()) return false
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.setPackage(targetPkgName)
            intent.data = uri
            GetContext().startActivityForResult(intent, 100)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun OpenAppPlay(url: String, callBack: ICommonNotice): Boolean {
        if (isHuaweiAppPlay()) {
            try {
                var intent: Intent
                if (url.contains("appgallery.huawei.com")) {
                    // 华为应用市场格式
                    val parts = url.split('/')
                    val appId = if (parts.size > 1) parts[parts.size - 1] else url
                    intent = Intent("com.huawei.appmarket.appmarket.intent.action.AppDetail.withid")
                    intent.setPackage("com.huawei.appmarket")
                    intent.putExtra("appId", appId)
                } else {
                    intent =
                            Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$url")
                            )
                    intent.setPackage("com.huawei.appmarket")
                }
                // Any exception while building or starting the Intent makes the method return
                // false without calling the callback.
                GetContext().startActivity(intent)
            } catch (e: Exception) {
                return false
            }
        }
        // This line is also reached when the market app is absent: no Intent is sent, yet the
        // callback runs and true is returned.
        callBack.Message()
        return true
    }

    fun isHuaweiAppPlay(): Boolean {
        try {
            // API 33 and above need the PackageInfoFlags overload; older versions use the int-flag
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val info =
                        GetContext()
                                .packageManager
                                .getPackageInfo(
                                        "com.huawei.appmarket",
                                        PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong())
                                )
                if (!info.packageName.isNullOrEmpty()) {
                    return true
                }
            } else {
                val packageInfo =
                        GetContext()
                                .packageManager
                                .getPackageInfo(
                                        "com.huawei.appmarket",
                                        PackageManager.GET_ACTIVITIES
                                )
                if (null != packageInfo) {
                    return true
                }
            }
        } catch (e: Exception) {}
        return false
    }

    private fun GotoActivity(aName: String) {
        val _context = ACCA.MainContext()
        val _intent = Intent()
        // FLAG_ACTIVITY_SINGLE_TOP reuses the target activity when it is already on top instead of
        // stacking another copy.
        _intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The Intent is explicit by class name, so aName must be a fully qualified activity class
        // in this app's package.
        _intent.setClassName(_context, aName)
        _context.startActivity(_intent)
    }

    // endregion
}

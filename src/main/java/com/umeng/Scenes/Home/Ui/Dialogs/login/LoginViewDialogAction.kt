/*
 * Builds the alert on ACCA.MainContext, so an activity must already exist, and shows it through
 * the DialogManager registered in ApplicationContext, making hasActiveDialog report it. Run it on
 * the main thread. cancelable decides whether the back key can dismiss it without calling back.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.login

import android.app.AlertDialog
import com.tencent.ACCA
import com.umeng.Infrastructure.UiComponents.Dialog.DialogManager
import com.umeng.Scenes.Start.Context.ApplicationContext
import com.umeng.Scenes.Start.Context.ApplicationContextId

/** The sign-in failure dialog: retry answers 1, quit 0. */
class LoginViewDialogAction(private val callback: (Int) -> Unit, private val cancelable: Boolean) : Runnable {
    override fun run() {
        val dialog = AlertDialog.Builder(ACCA.MainContext())
                .setMessage("登录失败")
                .setCancelable(cancelable)
                .setPositiveButton("重试") { _, _ -> callback(1) }
                .setNegativeButton("退出") { _, _ -> callback(0) }
                .create()
        (ApplicationContext.Get(ApplicationContextId.DialogManager) as DialogManager).Show(dialog)
    }
}

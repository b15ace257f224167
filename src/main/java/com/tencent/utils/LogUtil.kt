/*
 * Writes to Android's log, under App unless a tag is given; caller variants prefix the caller's
 * class name without package, e.g. "GameChannelListener: onQuit()".
 */
package com.tencent.utils

import android.util.Log

object LogUtil {
    fun Log(msg: String) {
        Log.i(LogTag.App.name, msg)
    }

    fun Log(caller: Any, tag: LogTag, msg: String) {
        Log.i(tag.name, "${caller.javaClass.name.substringAfterLast('.')}: $msg")
    }

    fun LogError(msg: String) {
        Log.e(LogTag.App.name, msg)
    }

    fun LogError(caller: Any, tag: LogTag, msg: String) {
        Log.e(tag.name, "${caller.javaClass.name.substringAfterLast('.')}: $msg")
    }
}

/*
 * LogUtil uses each constant's name, such as "Channel", as the Android log tag.
 */
package com.tencent.utils

enum class LogTag {
    App,
    Channel
}

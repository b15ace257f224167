/*
 * Keys for ApplicationContext, one per unit registered at start.
 */
package com.umeng.Scenes.Start.Context

enum class ApplicationContextId {
    DialogManager,
    FlowManager
}

/*
 * Push runs the action at once, on the calling thread; nothing is queued.
 */
package com.umeng.Scenes.Start.Context.Units.Flow

class FlowManager {
    fun Push(action: Runnable) {
        action.run()
    }
}

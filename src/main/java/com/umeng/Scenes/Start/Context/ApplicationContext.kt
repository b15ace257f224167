/*
 * Registering an id again replaces its unit; Get throws NoSuchElementException for an unregistered
 * id.
 */
package com.umeng.Scenes.Start.Context

/** The app's units, registered at start and handed out by id. */
object ApplicationContext {
    private val units = HashMap<ApplicationContextId, Any>()

    fun Register(id: ApplicationContextId, unit: Any) {
        units[id] = unit
    }

    fun Get(id: ApplicationContextId): Any = units.getValue(id)
}

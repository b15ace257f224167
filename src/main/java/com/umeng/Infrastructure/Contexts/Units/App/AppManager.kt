/*
 * Keeps the Application and a list of live activities through the lifecycle callbacks that init
 * registers: a created activity is added, becomes mainActivity and is passed to every
 * AppManagerDelegates listener; a destroyed one is removed. Activities created before init are
 * never seen.
 */
package com.umeng.Infrastructure.Contexts.Units.App

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Holds the application and follows its activities; the newest created one is the main activity. */
object AppManager : Application.ActivityLifecycleCallbacks {
    /**
     * getApplication before init throws UninitializedPropertyAccessException.
     */
    private lateinit var app: Application
    var mainActivity: Activity? = null
    val activities = mutableListOf<Activity>()

    fun init(application: Application) {
        app = application
        application.registerActivityLifecycleCallbacks(this)
    }

    fun getApplication(): Application = app

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities += activity
        mainActivity = activity
        // Iterates a copy, so a listener can add or remove listeners without
        // ConcurrentModificationException.
        AppManagerDelegates.createdListeners.toList().forEach { it(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities -= activity
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

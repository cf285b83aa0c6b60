/*
 * Sets up the app process in onCreate, in order: shared preferences, AppInstance, the process
 * lifecycle observer, then the tracker and activity callbacks. The companion fields are
 * process-wide.
 */
package kr.co.velterio.moms

import analytics.lifecycle.ActivityCallbacks
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ProcessLifecycleOwner
import kr.co.velterio.moms.util.LifeCycleObserver
import platform.AppInstance
import tracking.AdBrixTracker

class MomsApp : Application() {
    companion object {
        /**
         * Assigned in onCreate; reading it before Application.onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var shared: SharedPreferences
        val lifeCycleObserver = LifeCycleObserver()
    }

    override fun onCreate() {
        super.onCreate()
        shared = getSharedPreferences("moms", Context.MODE_PRIVATE)
        AppInstance.initializeApp(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifeCycleObserver)
        // The marketing tracker; mode 1 hands activity pauses and resumes to it.
        AdBrixTracker.init(this)
        registerActivityLifecycleCallbacks(ActivityCallbacks(1))
    }
}

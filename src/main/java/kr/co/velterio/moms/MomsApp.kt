package kr.co.velterio.moms

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ProcessLifecycleOwner
import kr.co.velterio.moms.util.LifeCycleObserver
import platform.AppInstance

class MomsApp : Application() {
    companion object {
        lateinit var shared: SharedPreferences
        val lifeCycleObserver = LifeCycleObserver()
    }

    override fun onCreate() {
        super.onCreate()
        shared = getSharedPreferences("moms", Context.MODE_PRIVATE)
        AppInstance.initializeApp(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifeCycleObserver)
    }
}

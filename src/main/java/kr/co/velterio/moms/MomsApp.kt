package kr.co.velterio.moms

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ProcessLifecycleOwner
import kr.co.velterio.moms.util.LifeCycleObserver

class MomsApp : Application() {
    companion object {
        lateinit var shared: SharedPreferences
        val lifeCycleObserver = LifeCycleObserver()
    }

    override fun onCreate() {
        super.onCreate()
        shared = getSharedPreferences("moms", Context.MODE_PRIVATE)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifeCycleObserver)
    }
}

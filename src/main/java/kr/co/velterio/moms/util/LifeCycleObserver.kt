/*
 * Tracks whether the observed lifecycle is started: ON_STOP clears isForeground, ON_START sets it,
 * and it reads true before any event.
 */
package kr.co.velterio.moms.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 백그라운드 / 포그라운드 확인을 위해 사용됨
 */
class LifeCycleObserver: LifecycleObserver {
    var isForeground = true

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        isForeground = false
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        isForeground = true
    }
}

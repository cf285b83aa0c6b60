/*
 * When the timer fires, picks work by kind and only posts it, so nothing else runs on the timer
 * thread.
 */
package com.pci.beacon

import android.app.Activity
import app.dispatch.DispatchRunnable
import java.util.TimerTask

/**
 * Timer task whose kind picks the work. Kind 1 is MainActivity's single back press: when the
 * double-press window ends, DispatchRunnable type 14 runs on the activity's UI thread.
 */
class DispatchTimerTask(val kind: Int, val target: Any?) : TimerTask() {
    override fun run() {
        // Other kinds do nothing; a target that is not an Activity throws ClassCastException.
        when (kind) {
            1 -> (target as Activity).runOnUiThread(DispatchRunnable(14, target))
        }
    }
}

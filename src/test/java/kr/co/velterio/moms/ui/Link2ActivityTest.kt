/*
 * Checks that Link2Activity always finishes during create, and starts LoadingActivity only when
 * MomsApp.lifeCycleObserver was last told that the app entered the foreground.
 */
package kr.co.velterio.moms.ui

import kr.co.velterio.moms.MomsApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Link2ActivityTest {
    @Test
    fun inForeground_finishesAndStartsLoadingActivity() {
        // The observer is shared app state, so each test sets it explicitly instead of relying on
        // the order the tests run in.
        MomsApp.lifeCycleObserver.onEnterForeground()
        val activity = Robolectric.buildActivity(Link2Activity::class.java).create().get()
        assertTrue(activity.isFinishing)
        assertEquals(LoadingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun inBackground_onlyFinishes() {
        MomsApp.lifeCycleObserver.onEnterBackground()
        val activity = Robolectric.buildActivity(Link2Activity::class.java).create().get()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

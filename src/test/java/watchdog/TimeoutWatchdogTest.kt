/*
 * Checks that TimeoutWatchdog runs as a thread from construction, calls its listener exactly once
 * and sets timedOut when its latch is not counted down in time, and ends quietly when the latch is
 * released.
 */
package watchdog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.atomic.AtomicInteger

class TimeoutWatchdogTest {
    private class CountingListener : TimeoutListener {
        val calls = AtomicInteger()
        override fun onTimeout() {
            calls.incrementAndGet()
        }
    }

    @Test
    fun callsTheListenerOnceWhenNotReleasedInTime() {
        val listener = CountingListener()
        val watchdog = TimeoutWatchdog(listener, 50)
        watchdog.join(5000)

        assertEquals(1, listener.calls.get())
        assertTrue(watchdog.timedOut)
    }

    @Test
    fun neverCallsTheListenerWhenReleased() {
        val listener = CountingListener()
        val watchdog = TimeoutWatchdog(listener, 60_000)
        // Counting the latch down long before the limit releases the thread at once, so it has
        // ended within the join bound and never calls the listener.
        watchdog.latch.countDown()
        watchdog.join(5000)

        assertFalse(watchdog.isAlive)
        assertEquals(0, listener.calls.get())
        assertFalse(watchdog.timedOut)
    }
}

/*
 * Checks how the tracker singleton starts: its first start leaves it enabled, and a stored SDK
 * state item makes the next init pick the disabled state. It also checks that initializing without
 * a component holder only reports failure. The remaining tests cover the user id lookup, which
 * prefers a non-empty stored value over config, and a quiet-hours window that spans midnight.
 */
package io.selvedex.sdk.push

import io.selvedex.sdk.config.ConfigItem
import io.selvedex.sdk.config.ConfigKey
import io.selvedex.sdk.container.SdkComponents
import io.selvedex.sdk.core.DefaultErrorReporter
import io.selvedex.sdk.data.LocalSdkConfig
import io.selvedex.sdk.domain.model.ResultCallback
import io.selvedex.sdk.registry.DataRegistry
import io.selvedex.sdk.storage.PreferenceStore
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.AdBrixTracker

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    @Test
    fun appStartLaunchesTheSdkAndAStoppedStateDisablesItOnTheNextStart() {
        // MomsApp has started the tracker with the manifest's keys.
        assertNull(AdBrixTracker.state)
        assertTrue((AdBrixTracker.instance.b as PushController).e())
        assertFalse(AdBrixTracker.isDisabled())

        // Storing the SDK state item and running init again swaps the state to DisabledSdk. After
        // that, isDisabled reports true and the push controller assertion turns from true to
        // false.
        AdBrixTracker.instance.a().a(ConfigItem(ConfigKey.INT_SDK_STATE, 2, 5, "test", true))
        AdBrixTracker.init(RuntimeEnvironment.getApplication())
        assertTrue(AdBrixTracker.state is DisabledSdk)
        assertTrue(AdBrixTracker.isDisabled())
        assertFalse((AdBrixTracker.instance.b as PushController).e())
    }

    @Test
    fun initializeWithoutAComponentHolderOnlyReportsFailure() {
        val statuses = mutableListOf<ResultCallback.Status>()
        // Null arguments leave no component holder, so the callback must get exactly one status,
        // FAILURE, with nothing before it.
        InitializingSdk(null, null).initialize(RuntimeEnvironment.getApplication(), "k".repeat(22), "s".repeat(22),
            RegisterCallback { status, _ -> statuses.add(status) })
        assertEquals(listOf(ResultCallback.Status.FAILURE), statuses)
    }

    @Test
    fun anEmptyStoredUserIdFallsBackToTheConfigsAndAStoredOneIsKept() {
        val manager = AdBrixTracker.instance
        val config = DataRegistry(PreferenceStore(RuntimeEnvironment.getApplication()), DefaultErrorReporter())
        // The config's user id is used while the stored value is empty. Once a non-empty id is put
        // in the data registry, that stored id takes precedence.
        config.put(ConfigItem(ConfigKey.STRING_USER_ID, "config", 5, "test", false))
        (manager.components as SdkComponents).sdkConfig = LocalSdkConfig(config)
        assertEquals("config", manager.getUserId())
        manager.getDataRegistry().put(ConfigItem(ConfigKey.STRING_USER_ID, "stored", 5, "test", false))
        assertEquals("stored", manager.getUserId())
    }

    @Test
    fun overnightQuietHoursHoldAfterMidnightOnTheLastDayOfAMonth() {
        fun at(hour: Int) = GregorianCalendar(2026, 0, 31, hour, 0).time
        // The window from 22:00 to 06:00 wraps past midnight, so 01:00 falls inside it even though
        // the end hour is smaller than the start hour.
        assertTrue(AdBrixTracker.instance.isWithinTimeRange(at(1), at(22), at(6)))
    }
}

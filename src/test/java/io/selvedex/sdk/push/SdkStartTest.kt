package io.selvedex.sdk.push

import io.selvedex.sdk.config.ConfigItem
import io.selvedex.sdk.config.ConfigKey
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

        AdBrixTracker.instance.a().a(ConfigItem(ConfigKey.INT_SDK_STATE, 2, 5, "test", true))
        AdBrixTracker.init(RuntimeEnvironment.getApplication())
        assertTrue(AdBrixTracker.state is DisabledSdk)
        assertTrue(AdBrixTracker.isDisabled())
        assertFalse((AdBrixTracker.instance.b as PushController).e())
    }
}

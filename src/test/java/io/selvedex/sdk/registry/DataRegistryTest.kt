/*
 * Tests DataRegistry over a PreferenceStore on the Robolectric application for three rules. A put
 * with a lower priority than the held item is dropped, while an equal or higher one replaces it.
 * Items marked persistent are written so that a second registry on the same store reads them back
 * with their types. increment gives every call its own number, even when the calls run at the same
 * time.
 */
package io.selvedex.sdk.registry

import org.robolectric.RuntimeEnvironment
import io.selvedex.sdk.config.ConfigItem
import io.selvedex.sdk.config.ConfigKey
import io.selvedex.sdk.core.DefaultErrorReporter
import io.selvedex.sdk.storage.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataRegistryTest {
    /**
     * Each call builds a new registry on the same application preferences, so a second instance
     * sees only what an earlier one persisted.
     */
    private fun registry() = DataRegistry(PreferenceStore(RuntimeEnvironment.getApplication()), DefaultErrorReporter())

    @Test
    fun lowerPriorityIsDroppedAndEqualOrHigherReplaces() {
        val r = registry()
        r.put(ConfigItem(ConfigKey.STRING_USER_ID, "a", 5, "test", false))
        r.put(ConfigItem(ConfigKey.STRING_USER_ID, "b", 3, "test", false))
        assertEquals("a", r.getString(ConfigKey.STRING_USER_ID, null))
        // Priority 5 equals the held 5, so "c" replaces "a"; the earlier "b" at 3 lost to the held
        // 5 and was dropped.
        r.put(ConfigItem(ConfigKey.STRING_USER_ID, "c", 5, "test", false))
        assertEquals("c", r.getString(ConfigKey.STRING_USER_ID, null))
    }

    @Test
    fun persistentItemsAreStoredAndReadBackTyped() {
        val r = registry()
        r.put(ConfigItem(ConfigKey.STRING_DFN_ID, "not persistent", 5, "test", false))
        r.put(ConfigItem(ConfigKey.BOOLEAN_IS_PUSH_ENABLE, true, 5, "test", true))
        r.put(ConfigItem(ConfigKey.LONG_PUSH_DB_PRIORITY, 7L, 5, "test", true))
        // Built after the puts, so these reads can only come from what the first registry stored.
        val copy = registry()
        assertTrue(copy.getBoolean(ConfigKey.BOOLEAN_IS_PUSH_ENABLE, false))
        assertEquals(7L, copy.getLong(ConfigKey.LONG_PUSH_DB_PRIORITY, 0))
        // The whole map is saved with a persistent item, so the earlier one comes along.
        assertEquals("not persistent", copy.getString(ConfigKey.STRING_DFN_ID, null))
    }

    @Test
    fun concurrentIncrementsEachGetTheirOwnNumber() {
        val r = registry()
        val got = java.util.Collections.synchronizedList(mutableListOf<Long>())
        // Two threads of 300 calls each give 600 results, and any duplicate number would bring the
        // distinct count below 600.
        val threads = List(2) { Thread { repeat(300) { got.add(r.increment(ConfigKey.LONG_PUSH_DB_PRIORITY)) } } }
        threads.forEach { it.start() }
        threads.forEach { it.join() }
        assertEquals(600, got.distinct().size)
    }
}

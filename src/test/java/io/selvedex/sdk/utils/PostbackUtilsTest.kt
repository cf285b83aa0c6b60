/*
 * Checks that putAttributionContextData, given a new AttributionResultHolder, still adds the
 * attribution_result key, mapped to null.
 */
package io.selvedex.sdk.utils

import attribution.AttributionResultHolder
import org.junit.Assert.assertEquals
import org.junit.Test

class PostbackUtilsTest {
    @Test
    fun attributionContextWithAnUnknownResultStillFillsTheMap() {
        val target = HashMap<String, String?>()
        PostbackUtils.putAttributionContextData(target, AttributionResultHolder())
        assertEquals(mapOf("attribution_result" to null), target)
    }
}

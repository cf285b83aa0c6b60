/*
 * Checks what the emoji metadata loader does when no font provider is present. It must report the
 * failure through the callback's onFailed with a fixed message, rather than throwing or never
 * answering.
 */
package app.resource

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ResourceLoaderFactoryTest {
    @Test
    fun emojiLoadWithoutAFontProviderReportsFailureToTheCallback() {
        // Only onFailed releases the latch, and the wait is bounded at ten seconds, so a load that
        // ends in onLoaded or never calls back fails the test.
        val failed = CountDownLatch(1)
        var error: Throwable? = null
        ResourceLoaderFactory(RuntimeEnvironment.getApplication(), 1).load(object : EmojiCompat.MetadataRepoLoaderCallback() {
            override fun onLoaded(metadataRepo: MetadataRepo) {}
            override fun onFailed(throwable: Throwable?) {
                error = throwable
                failed.countDown()
            }
        })

        assertTrue(failed.await(10, TimeUnit.SECONDS))
        assertEquals("EmojiCompat font provider not available on this device.", error?.message)
    }
}

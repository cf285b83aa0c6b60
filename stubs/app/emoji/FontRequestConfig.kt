// Stands in for emoji2's FontRequestEmojiCompatConfig, whose FontRequestMetadataLoader (lock, callback,
// context, font fetch, cleanUp) is private to emoji2. Fetching hands on to FontsContractCompat.
package app.emoji

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat

class FontRequestConfig {
    class FontRequestMetadataLoader(@JvmField val mContext: Context, private val request: FontRequest) {
        @JvmField val mLock = Any()
        @JvmField var mCallback: EmojiCompat.MetadataRepoLoaderCallback? = null

        /** The first font the provider returns for the request. */
        fun retrieveFontInfo(): FontsContractCompat.FontInfo {
            val result = FontsContractCompat.fetchFonts(mContext, null, request)
            if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                throw RuntimeException("fetchFonts failed (${result.statusCode})")
            }
            return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
        }

        /**
         * Only the callback is cleared here. emoji2's loader also unregisters its font observer,
         * removes its pending handler callback and shuts down the executor it made.
         */
        fun cleanUp() {
            synchronized(mLock) { mCallback = null }
        }
    }
}

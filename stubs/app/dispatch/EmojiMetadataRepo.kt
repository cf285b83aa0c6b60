// Stands in for emoji2's private MetadataRepo constructor; builds the repo through MetadataRepo.create.
package app.dispatch

import android.graphics.Typeface
import androidx.emoji2.text.MetadataRepo
import java.nio.ByteBuffer

fun EmojiMetadataRepo(typeface: Typeface, metadata: ByteBuffer): MetadataRepo = MetadataRepo.create(typeface, metadata)

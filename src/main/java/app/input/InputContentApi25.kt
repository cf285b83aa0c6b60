package app.input

import android.content.ClipDescription
import android.net.Uri

/** Committed input content (content uri, description, link uri) on API 25 and later. */
class InputContentApi25(@JvmField val contentUri: Uri, @JvmField val description: ClipDescription, @JvmField val linkUri: Uri?)

package app.content

import android.view.ContentInfo

/** Wraps the platform's ContentInfo. */
class ContentInfoWrapper(@JvmField val info: ContentInfo)

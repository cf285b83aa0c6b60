/*
 * Builder contract: setters take extras and a link URI that may be null, plus flags, and build
 * returns the payload.
 */
package app.view

import android.net.Uri
import android.os.Bundle

/** Builds a ContentPayload (content received by a view). */
interface ContentPayloadBuilder {
    fun build(): ContentPayload
    fun setExtras(extras: Bundle?)
    fun setLinkUri(linkUri: Uri?)
    fun setFlags(flags: Int)
}

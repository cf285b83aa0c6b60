/*
 * Produces a new Custom Tabs intent on each build, merged with the extras collected on intent and
 * optionally tied to a session.
 */
package app.analytics

import android.content.Intent
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import tabs.ServiceSession

/**
 * Builds a Custom Tabs intent with androidx.browser; extras put on [intent] are carried into the built
 * intent, and a connected session ties the tab to its callback.
 */
class CustomTabsIntentBuilder(private val session: ServiceSession? = null) {
    val intent = Intent()

    fun build(): CustomTabsIntent = CustomTabsIntent.Builder().build().also {
        it.intent.putExtras(intent)
        // The session binder is put last, so it replaces any EXTRA_SESSION already copied from
        // intent.
        if (session != null) it.intent.putExtras(Bundle().apply { putBinder(CustomTabsIntent.EXTRA_SESSION, session.callback.asBinder()) })
    }
}

/*
 * Keeps only the most recent settings; each call to onSettingsChanged replaces the previous value.
 */
package app.crash

import com.google.firebase.crashlytics.internal.settings.a_2

/** Receives crash-reporting settings; the latest settings are kept. */
class SettingsSubscriber {
    @JvmField var settings: a_2? = null

    companion object {
        @JvmStatic
        fun onSettingsChanged(subscriber: SettingsSubscriber, settings: a_2) {
            subscriber.settings = settings
        }
    }
}

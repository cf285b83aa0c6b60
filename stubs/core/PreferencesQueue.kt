// Stands in for FCM's SharedPreferencesQueue: a queue of strings stored under one key, items joined by a separator.
package core

import android.content.SharedPreferences
import java.util.ArrayDeque

class PreferencesQueue(
    @JvmField val sharedPreferences: SharedPreferences,
    @JvmField val queueName: String,
    @JvmField val itemSeparator: String
) {
    /**
     * Starts empty and never touches the preferences, unlike FCM's queue, which loads its stored
     * items.
     */
    @JvmField val internalQueue = ArrayDeque<String>()
}

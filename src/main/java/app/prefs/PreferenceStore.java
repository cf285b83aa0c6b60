/*
 * Opens a SharedPreferences file by name once, in the constructor. MODE_PRIVATE makes the file
 * readable only by the calling app.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file. */
public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}

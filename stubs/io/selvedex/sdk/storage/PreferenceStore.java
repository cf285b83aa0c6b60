// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the SDK's key-value file, kept in SharedPreferences.
package io.selvedex.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("selvedex_sdk", Context.MODE_PRIVATE);
    }

    public String getString(String key) { return prefs.getString(key, null); }

    public void putString(String key, String value) { prefs.edit().putString(key, value).apply(); }
}

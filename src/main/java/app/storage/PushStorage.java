/*
 * Gives access to the shared push settings file and to one extra file per push type; getInstance
 * opens the shared file under the application context. The token constructor builds a different
 * shape: it records the token, context and kind, and opens no file.
 */
package app.storage;

import android.content.Context;

import prefs.PreferenceStore;

/**
 * The push SDK's stored settings: "app-key", "service-zone", "country" and "language" in
 * preferences, and per push type (e.g. "FCM") the registered "token". Built with a token, it
 * carries the token held before a renewal.
 */
public final class PushStorage {
    /**
     * The base file name. A push type is appended after a dot, so "FCM" opens NAME + ".FCM".
     */
    public static final String NAME = "com.cynovio.push.preferences";

    public final Object preferences;
    public final String token;
    public final Context context;
    public final int kind;

    private PushStorage(Context context) {
        this.context = context;
        this.preferences = new PreferenceStore(context, NAME);
        this.token = null;
        this.kind = 0;
    }

    /** Bound to a text field (app.push.DispatchWrapper kind 22): the field's context's settings. */
    public PushStorage(android.widget.EditText field) {
        this(field.getContext());
    }

    public PushStorage(String token, Context context, int kind, boolean flag) {
        this.token = token;
        this.context = context;
        this.kind = kind;
        // No file is opened here, so preferences stays null on this path.
        this.preferences = null;
    }

    public static PushStorage getInstance(Context context) {
        // Prefers the application context, so the instance holds no reference to a shorter-lived
        // activity.
        return new PushStorage(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public PreferenceStore getPreferences(Context context, String pushType) {
        // Creates a new store on each call and uses the context passed here, not this.context.
        return new PreferenceStore(context, NAME + "." + pushType);
    }
}

/*
 * Reads one flag from a JSON object at construction.
 */
package app.notification;

import org.json.JSONObject;

/**
 * Default notification options, stored as JSON ("default-options"); foregroundEnabled shows
 * notifications while the app is in the foreground.
 */
public final class NotificationOptions {
    public final boolean foregroundEnabled;

    public NotificationOptions(JSONObject json) {
        // optBoolean gives false when the key is missing or its value can't be read as a boolean.
        foregroundEnabled = json.optBoolean("foregroundEnabled");
    }
}

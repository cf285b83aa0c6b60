/*
 * Sets up the push notification channel and manager from an application context. It also builds
 * the default options delegate over the stored push preferences. The static instance is not
 * assigned here.
 */
package app.dispatch;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import app.notification.TaggedDelegate;
import app.storage.PushStorage;

/**
 * The push SDK's notification channel and manager, and its default options (delegate, over the
 * stored preferences).
 */
public final class ChannelHolder {
    public static final String CHANNEL_ID = "push";
    public static ChannelHolder instance;

    public final TaggedDelegate delegate;
    public final NotificationManagerCompat manager;

    public ChannelHolder(Context context) {
        // Falls back to the given context when that context has no application context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        delegate = new TaggedDelegate(0, app.getSharedPreferences(PushStorage.NAME, Context.MODE_PRIVATE));
        manager = NotificationManagerCompat.from(app);
        // Notification channels exist only from API 26; below that no channel is created.
        if (Build.VERSION.SDK_INT >= 26) {
            CharSequence name = app.getApplicationInfo().loadLabel(app.getPackageManager());
            // The channel is named after the app's label and created with high importance;
            // creating an existing id again keeps the importance it already has.
            app.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH));
        }
    }
}

/*
 * Turns one push message into a notification builder in which every tap launches an activity
 * carrying the message as an extra. Construction fixes a notification id from the clock.
 * createBuilder then sets the text, badge, group and buttons, and asks open for one PendingIntent
 * per tap target. Each target's request code is notificationId plus an offset, so the body and
 * each button keep separate PendingIntents.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.compat.NotificationBuilder;
import app.dispatch.ChannelHolder;
import com.cynovio.android.push.message.ButtonInfo;
import com.cynovio.android.push.message.CynoVioPushMessage;
import com.cynovio.android.push.message.RichMessage;

/**
 * Builds the notification of one push message: title, body, badge, group and buttons; a tap
 * opens the app, an OPEN_URL button its link.
 */
public final class PushNotificationHelper {
    public final int notificationId;
    public final CynoVioPushMessage message;

    public PushNotificationHelper(CynoVioPushMessage message) {
        this.message = message;
        // The cast keeps the low 32 bits of the millisecond clock, so the id can be negative.
        this.notificationId = (int) System.currentTimeMillis();
    }

    public NotificationBuilder createBuilder(Context context) {
        int icon = context.getApplicationInfo().icon;
        NotificationBuilder builder = new NotificationBuilder(context, ChannelHolder.CHANNEL_ID);
        // An app icon id of 0 means no icon is set, so the system info icon is used instead.
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(message.title)
                .setContentText(message.body)
                .setNumber(message.badgeNumber)
                .setAutoCancel(true)
                .setContentIntent(open(context, null, 0));
        RichMessage rich = message.richMessage;
        if (rich != null && rich.group != null) {
            builder.setGroup(rich.group.key);
        }
        if (rich != null && rich.buttons != null) {
            // Starts at 1 because offset 0 belongs to the body tap. With notificationId 5000, the
            // body uses 5000 and the buttons use 5001, 5002 and so on.
            int requestCode = 1;
            for (ButtonInfo button : rich.buttons) {
                // Only OPEN_URL buttons carry a link. Every other type gets null and, like the
                // body, opens the app.
                String link = button.buttonType == ButtonInfo.ButtonType.OPEN_URL ? button.link : null;
                builder.addAction(0, button.name, open(context, link, requestCode++));
            }
        }
        return builder;
    }

    private PendingIntent open(Context context, String link, int requestCode) {
        // A null or empty link opens the app's launch activity; any other link becomes an
        // ACTION_VIEW intent for the parsed URI.
        Intent intent = TextUtils.isEmpty(link)
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // getLaunchIntentForPackage returns null when the app has no launcher activity. In that
        // case an intent limited to this package is used instead.
        if (intent == null) {
            intent = new Intent().setPackage(context.getPackageName());
        }
        intent.putExtra("com.cynovio.push.message", message);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same
        // request code and intent. FLAG_IMMUTABLE stops the receiver from filling in the intent.
        return PendingIntent.getActivity(context, notificationId + requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

/*
 * Extends the compat builder so that picture styles and large icons chain with this type.
 */
package app.compat;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * Notification builder of the push SDK; a NotificationContent style is applied with its picture.
 */
public final class NotificationBuilder extends NotificationCompat.Builder {

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public NotificationBuilder setStyle(NotificationContent content) {
        // picture must be set before this call, because the style reads its bitmap here.
        content.bigPicture(content.picture.getBitmap());
        if (content.largeIconSet) {
            // When largeIconSet is true and largeIcon is null, the expanded view shows no large
            // icon.
            content.bigLargeIcon(content.largeIcon == null ? null : content.largeIcon.getBitmap());
        }
        super.setStyle(content);
        return this;
    }

    @Override
    public NotificationBuilder setLargeIcon(Bitmap icon) {
        // Returning this type keeps chained calls on NotificationBuilder.
        super.setLargeIcon(icon);
        return this;
    }
}

/*
 * Carries the style data that NotificationBuilder.setStyle reads; set its fields before passing it
 * there.
 */
package app.compat;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * Expanded picture style of a push notification: the picture, and the large icon it shows
 * instead of the collapsed one when largeIconSet.
 */
public final class NotificationContent extends NotificationCompat.BigPictureStyle {
    public IconCompat picture;
    public IconCompat largeIcon;
    public boolean largeIconSet;
}

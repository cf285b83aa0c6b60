// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the SDK's push receiver; it keeps the pushes it is handed and posts each as a plain notification (its "title" and "body").
package com.igaworks.v2.core.push.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AbxPushReceiver extends BroadcastReceiver {
    public static final List<Intent> received = new CopyOnWriteArrayList<>();

    @Override
    @SuppressWarnings("MissingPermission")
    public void onReceive(Context context, Intent intent) {
        received.add(intent);
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("abx", "abx", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = context.getApplicationInfo().icon;
        NotificationManagerCompat.from(context).notify((int) System.currentTimeMillis(),
                new NotificationCompat.Builder(context, "abx")
                        .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                        .setContentTitle(intent.getStringExtra("title"))
                        .setContentText(intent.getStringExtra("body"))
                        .setAutoCancel(true)
                        .build());
    }
}

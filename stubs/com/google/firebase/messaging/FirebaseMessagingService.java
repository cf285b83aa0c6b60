// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (FCM's server and Play services
// can't be had): a service that hands each MESSAGING_EVENT intent to onMessageReceived as a
// RemoteMessage and a NEW_TOKEN intent to onNewToken, one at a time on a background thread as FCM does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(() -> {
            if (intent != null) {
                Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
                if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                    onNewToken(extras.getString("token"));
                } else {
                    // Any other action becomes a message here; FCM routes deleted-message and send
                    // events to their own callbacks.
                    onMessageReceived(new RemoteMessage(extras));
                }
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

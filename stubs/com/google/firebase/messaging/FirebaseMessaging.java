// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (FCM's server can't be had): the registration
// token is made on this machine once and kept in the app's preferences; with no token yet and no network,
// getToken() fails as FCM's does (SERVICE_NOT_AVAILABLE).
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.UUID;

public final class FirebaseMessaging {
    private final Application application;
    private final SharedPreferences preferences;

    private FirebaseMessaging(Application application) {
        this.application = application;
        preferences = application.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    public static FirebaseMessaging getInstance() {
        try {
            return new FirebaseMessaging((Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to keep the token in", e);
        }
    }

    public synchronized Task<String> getToken() {
        String token = preferences.getString("token", null);
        if (token == null) {
            ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
            }
            token = UUID.randomUUID().toString().replace("-", "") + ":local";
            preferences.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}

// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (FCM's server can't be had): the
// registration token is made on this machine once and kept in the app's preferences; with no token yet and
// no network, getToken() fails as FCM's does (SERVICE_NOT_AVAILABLE).
// c() and e() are the names app.push.DispatchWrapper calls for getInstance() and getToken().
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
    private static FirebaseMessaging instance;
    private final Application application;
    private final SharedPreferences preferences;

    private FirebaseMessaging(Application application) {
        this.application = application;
        preferences = application.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    public static synchronized FirebaseMessaging getInstance() {
        try {
            // The application is found by reflection, not through FirebaseApp, so no initializeApp
            // call is needed first.
            Application application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (instance == null || instance.application != application) {
                instance = new FirebaseMessaging(application);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to keep the token in", e);
        }
        return instance;
    }

    public static FirebaseMessaging c() {
        return getInstance();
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
            // Unlike FCM, the new token is only stored; onNewToken never hears of it.
            preferences.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }

    public Task<String> e() {
        return getToken();
    }
}

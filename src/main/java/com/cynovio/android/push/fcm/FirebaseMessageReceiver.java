/*
 * Handles two Firebase callbacks for the push SDK. On a new token it rebuilds the saved app key
 * and service zone, creates and registers a PushServiceLoader in the shared instances map if none
 * exists for that key, then sends the token through a TokenRequest. On a message it builds a
 * CynoVioPushMessage, records a RECEIVED analytics event when enabled, and delivers the message.
 * Delivery goes to in-app broadcast receivers when any exist; otherwise a notification is shown
 * depending on foreground state and default options. Listeners are then told through ListenerHub.
 * The instances map is read and written only under the PushServiceLoader class lock.
 */
package com.cynovio.android.push.fcm;

import lifecycle.ForegroundTracker;

import core.CoreLocks;
import app.core.NhnLogger;
import app.core.ServiceZone;

import app.dispatch.ChannelHolder;

import events.ListenerHub;

import app.notification.TaggedDelegate;
import app.notification.NotificationOptions;

import app.push.Agreement;
import app.push.PushConfig;
import app.push.PushServiceLoader;

import app.storage.PushStorage;

import prefs.PreferenceStore;

import callback.ResultCallback;

import requests.TokenRequest;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cynovio.android.push.listener.PushListener;
import com.cynovio.android.push.message.CynoVioPushMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import util.StringUtils;

/**
 * Firebase Cloud Messaging Service. This class handles the Firebase token renewal and the received {@link RemoteMessage}.
 */
public class FirebaseMessageReceiver extends FirebaseMessagingService {

    /**
     * Called when a token is created or updated. Initializes the push instance if needed and
     * registers the new Firebase device token.
     *
     * @param token New Firebase device token
     */
    @Override
    public final void onNewToken(String token) {

        // Key and zone are the values saved at initialization; if either is missing the token
        // cannot be registered yet.
        final PushStorage storage = PushStorage.getInstance(this);

        final String appKey = ((PreferenceStore) storage.preferences).get("app-key");
        final String zoneName = ((PreferenceStore) storage.preferences).get("service-zone");
        ServiceZone serviceZone;
        if (TextUtils.isEmpty(zoneName)) {
            serviceZone = null;
        } else {
            // unknown zone names fall back to the default zone
            serviceZone = ServiceZone.DEFAULT;
            // Lookup upper-cases the saved name, so "real" is found under "REAL".
            ServiceZone found = ServiceZone.BY_NAME.get(zoneName.toUpperCase());
            if (found != null) {
                serviceZone = found;
            }
        }

        // Returns without registering; the token is not stored here.
        if (TextUtils.isEmpty(appKey) || serviceZone == null) {
            NhnLogger.println("FirebaseMessageReceiver", Log.INFO, "It's the first time that you get a token. Or You must initialize the ToastPush by calling ToastPush.initialize(...).", null);
            return;
        }

        PushServiceLoader instance;
        // Same lock as the insertion below, so map reads and writes never interleave.
        synchronized (PushServiceLoader.class) {
            instance = (PushServiceLoader) PushServiceLoader.instances.get(appKey);
        }
        if (null == instance) {
            // Full initialization required
            final String country = ((PreferenceStore) storage.preferences).get("country");
            final String language = ((PreferenceStore) storage.preferences).get("language");

            final PushConfig config = new PushConfig();
            config.context = this;
            config.appKey = appKey;
            config.serviceZone = serviceZone;
            config.country = country;
            config.language = language;

            // Country falls back from the saved value to the SIM country ISO, then to the default
            // locale; with no saved value and no SIM, a "US" locale yields "US".
            if (TextUtils.isEmpty(country)) {
                TelephonyManager manager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                String simCountry = (manager == null) ? null : manager.getSimCountryIso();

                config.country = simCountry;

                if (TextUtils.isEmpty(simCountry)) {
                    config.country = Locale.getDefault().getCountry();
                }
            }

            if (TextUtils.isEmpty(config.language)) {
                config.language = Locale.getDefault().getLanguage();
            }

            // The loader receives its own copy of the config rather than the object filled above.
            final PushConfig snapshot = new PushConfig();
            snapshot.context = config.context;
            snapshot.appKey = config.appKey;
            snapshot.serviceZone = config.serviceZone;
            snapshot.country = config.country;
            snapshot.language = config.language;

            synchronized (PushServiceLoader.class) {
                // An empty key, country or language throws IllegalStateException out of
                // onNewToken.
                if (StringUtils.isEmpty(snapshot.appKey) || StringUtils.isEmpty(snapshot.country) || StringUtils.isEmpty(snapshot.language)) {
                    NhnLogger.error("CynoVioPushInstance", "Invalid configuration.", null);
                    throw new IllegalStateException("Invalid configuration.");
                }
                String key = snapshot.appKey;
                // Another thread may have registered the key since the lookup above; it is only
                // warned about and then replaced.
                if (PushServiceLoader.instances.containsKey(key)) {
                    NhnLogger.warn("CynoVioPushInstance", "ToastPushInstance of the same AppKey already exists!");
                }
                instance = new PushServiceLoader(snapshot);
                PushServiceLoader.instances.put(key, instance);
            }

            Object lock = CoreLocks.instance.lock;
            // Entering and leaving the shared core lock makes this thread wait until any current
            // holder releases it.
            synchronized (lock) {}
        }

        // The PUSH service is initialized!
        final String prevToken = storage.getPreferences(this, "FCM").get("token");
        final PushStorage tokenStorage = new PushStorage(prevToken, this, 15, false);
        final TokenRequest request = new TokenRequest(0);
        request.key = this;
        request.target = instance;
        request.extra = null;
        request.payload = tokenStorage;
        request.kind = null;
        String pushType = instance.pushService.getPushType();
        // The currently stored token is read from preferences keyed by the service's push type.
        request.value = instance.storage.getPreferences(instance.context, pushType).get("token");
        // requestToken runs only when kind is non-empty and extra is set; both were set to null
        // just above, so the stored token goes through request.send.
        if (!StringUtils.isEmpty((String) request.kind) && request.extra != null) {
            instance.pushService.requestToken(this, new ResultCallback(request));
        } else {
            request.send((String) request.value, new ResultCallback(request));
        }
    }

    /**
     * Broadcasts the received message to the registered receivers, or shows a notification if none is registered.
     *
     * @param remoteMessage Firebase remote message
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        final FirebaseMessageReceiver receiver = this;
        final Map<String, String> data = remoteMessage.getData();
        // Title and body come from the data payload; absent keys give null.
        final String title = data.getOrDefault("title", null);
        final String body = data.getOrDefault("body", null);
        final CynoVioPushMessage notification = new CynoVioPushMessage(this, title, body, data);

        final String sender = remoteMessage.getFrom();

        final Context context = receiver;

        if (notification.isAnalyticsEnabled) {
            // Recording analytics events.
            StringUtils.sendEvent(context, StringUtils.createEvent(context, "RECEIVED", notification));
        }

        // setPackage limits matching to receivers in this app's own package.
        final Intent intent = new Intent("com.pridalio.android.push.MESSAGE_EVENT");
        intent.setPackage(context.getPackageName());
        // Receivers must hold a permission derived from the package, for example
        // "com.example.app.toast.push.permission.RECEIVE".
        String permission = context.getPackageName() + ".toast.push.permission.RECEIVE";

        final List<ResolveInfo> list = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        final List<Intent> signatureReceivers = new ArrayList<>();
        if (list.size() > 0) {
            // Each matched receiver gets an explicit intent for its class; a class that cannot be
            // loaded is logged and skipped.
            for (ResolveInfo info : list) {
                try {
                    Class<?> clazz = Class.forName(info.activityInfo.name);
                    Intent signatureIntent = new Intent(context, clazz);
                    signatureReceivers.add(signatureIntent);
                } catch (ClassNotFoundException e) {
                    NhnLogger.error("CynoVioPushMessageHandler", "class not found.", e);
                }
            }
        }

        boolean needAutoNotification = false;
        // Any active count above zero counts as foreground.
        if (ForegroundTracker.activeCount.get() > 0) {
            // The application is considered to be in the foreground.
            needAutoNotification = true;
        }

        // When any receiver exists, every one gets the message and sender, and no notification is
        // shown here.
        if (signatureReceivers.size() > 0) {
            for (Intent signatureIntent : signatureReceivers) {
                signatureIntent.putExtra("com.cynovio.push.message", notification);

                if (sender != null) {
                    signatureIntent.putExtra("com.cynovio.push.sender", sender);
                }

                context.sendBroadcast(signatureIntent, permission);
            }
        } else {
            if (!needAutoNotification) {
                // receiver 가 등록되어 있지 않으며,
                // 애플리케이션이 백그라운드인 경우 자동 알림이 필요합니다.
                StringUtils.showNotification(context, notification);
            } else {
                // receiver 가 등록되어 있지 않으며,
                // 애플리케이션이 포그라운드인 경우 ToastNotificationOptions 설정에 따라 다릅니다.
                if (ChannelHolder.instance == null) {
                    // Created lazily on first need and kept in the static field for later
                    // messages.
                    ChannelHolder.instance = new ChannelHolder(this);
                }
                NotificationOptions options = ((TaggedDelegate) ChannelHolder.instance.delegate).getDefaultOptions();
                // Null options mean no foreground notification.
                if (null != options && options.foregroundEnabled) {
                    StringUtils.showNotification(context, notification);
                }
            }
        }

        // Listeners are notified in every branch, after delivery.
        ListenerHub.instance.dispatch(PushListener.Type.RECEIVE_MESSAGE);
    }
}

/*
 * createEvent builds an analytics event from the stored app key and service zone plus the
 * message's push type, receipt data and given event type. sendEvent drops invalid events and has
 * one background thread put valid ones into the file queue. queue caches one ObjectQueue per
 * process and rebuilds it only for a different file, so DecoderThread, draining the same file,
 * works on the very instance new events go into. showNotification makes the shared channel holder
 * on first use and runs the notification task on the calling thread.
 */
package util;

import android.content.Context;
import android.text.TextUtils;

import app.analytics.PushTask;
import app.analytics.Settings2;
import app.core.ServiceZone;
import app.dispatch.ChannelHolder;
import app.notification.PushNotificationHelper;
import app.notification.TaggedDelegate;
import app.queue.ObjectQueue;
import app.queue.QueueFile;
import app.storage.PushStorage;
import com.cynovio.android.push.analytics.AnalyticsEvent;
import com.cynovio.android.push.message.CynoVioPushMessage;
import com.cynovio.android.push.message.RichMessage;
import prefs.PreferenceStore;
import requests.TokenRequest;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The push SDK's helpers: text checks, analytics events (queued in files/toast/push/analytics-queue
 * for sending) and the notification of a message.
 */
public final class StringUtils {
    /** Puts events into the queue one at a time; a full queue makes put wait. */
    public static final ExecutorService queueExecutor = Executors.newSingleThreadExecutor();
    private static ObjectQueue queue;

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static AnalyticsEvent createEvent(Context context, String eventType, CynoVioPushMessage message) {
        // Assumes the storage's preferences are a PreferenceStore; keys never saved read as null.
        PreferenceStore preferences = (PreferenceStore) PushStorage.getInstance(context).preferences;
        String zone = preferences.get("service-zone");
        TokenRequest request = new TokenRequest(1);
        request.key = preferences.get("app-key");
        // An empty or missing zone leaves target null rather than looking up an empty name.
        request.target = isEmpty(zone) ? null : ServiceZone.fromName(zone);
        request.value = message.pushType;
        request.kind = eventType;
        request.extra = message.receiptData;
        return new AnalyticsEvent(request);
    }

    /** Queues a valid event for sending. */
    public static void sendEvent(Context context, AnalyticsEvent event) {
        if (!event.isValid()) {
            return;
        }
        // Only the put runs on the executor, so sendEvent returns at once even while the queue is
        // full.
        File path = new File(context.getFilesDir(), "toast/push/analytics-queue");
        queueExecutor.execute(() -> {
            try {
                queue(path).put(event);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the executor thread; nothing retries the event.
                Thread.currentThread().interrupt();
            }
        });
    }

    public static synchronized ObjectQueue queue(File path) {
        // Asking for another file replaces the cached queue with one on that file.
        if (queue == null || !queue.file.file.equals(path)) {
            queue = new ObjectQueue(new QueueFile(path), new Settings2());
        }
        return queue;
    }

    /** Builds and posts the message's notification, loading its large icon and media first. */
    public static void showNotification(Context context, CynoVioPushMessage message) {
        if (ChannelHolder.instance == null) {
            ChannelHolder.instance = new ChannelHolder(context);
        }
        PushNotificationHelper helper = new PushNotificationHelper(message);
        RichMessage rich = message.richMessage;
        new PushTask(helper, context, rich == null ? null : rich.largeIcon, helper.createBuilder(context),
                rich == null ? null : rich.media, new TaggedDelegate(0, ChannelHolder.instance)).run();
    }
}

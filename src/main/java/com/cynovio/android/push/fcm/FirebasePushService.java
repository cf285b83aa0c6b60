/*
 * FCM-backed PushService. Construction prepares the analytics transfer, resumes any analytics
 * events queued on disk, and registers the "push-fcm" queue. requestToken hands the listener to
 * the shared dispatcher with a single-thread executor, so token requests from all instances run
 * one at a time in submission order.
 */
package com.cynovio.android.push.fcm;

import app.core.NhnLogger;

import registry.QueueRegistry;

import worker.DecoderThread;

import transfer.DispatchInitializer;

import app.push.PushService;
import app.push.PushTokenListener;

import app.queue.QueueFile;

import common.DateUtils;
import common.DispatcherHolder;
import common.ExecutorDispatcher;

import app.notification.TaggedDelegate;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebasePushService extends PushService {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public FirebasePushService(Context context) {
        super(context);

        try {
            // A transfer setup failure is only logged; construction continues.
            DispatchInitializer.initialize(context);
        } catch (IOException e) {
            NhnLogger.error("CynoVioPushAnalytics", "Failed to create transfer", e);
        }

        // resume sending analytics events queued on disk
        final File path = new File(context.getFilesDir(), "toast/push/analytics-queue");
        // The sender thread starts only when a queue file is already on disk.
        if (path.exists()) {
            new DecoderThread(context.getApplicationContext(), new QueueFile(path)).start();
        }

        synchronized (QueueRegistry.class) {
            QueueRegistry.register(context, "push-fcm");
        }
    }

    @Override
    public String getPushType() {
        return "FCM";
    }

    @Override
    public void requestToken(Context context, PushTokenListener listener) {
        ExecutorDispatcher dispatcher;
        synchronized (DateUtils.class) {
            dispatcher = DispatcherHolder.dispatcher;
        }
        // All instances share the static single-thread executor, so requests queue behind each
        // other.
        dispatcher.execute(executor, new TaggedDelegate(23, listener));
    }
}

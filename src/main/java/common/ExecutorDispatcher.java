/*
 * execute() queues a job that asks FirebaseMessaging for the token and, when that task completes,
 * calls a new TaggedDelegate of kind 24 wrapping the caller's request. The job and the completion
 * callback both run on the same executor.
 */
package common;

import app.notification.TaggedDelegate;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ExecutorService;

/**
 * Runs a token request on the push executor: fetches the FCM token and hands the completed task
 * to the requesting delegate's listener chain.
 */
public final class ExecutorDispatcher {
    public void execute(ExecutorService executor, TaggedDelegate request) {
        executor.execute(() -> {
            Task token = FirebaseMessaging.getInstance().getToken();
            token.addOnCompleteListener(executor, new TaggedDelegate(24, request));
        });
    }
}

/*
 * One-method fetch contract that takes the executor to use and the callback to report to.
 */
package app.token;

import java.util.concurrent.ExecutorService;

import app.notification.TaggedDelegate;

/** Fetches a push token and hands it to the callback. */
public interface TokenFetcher {
    void fetchToken(ExecutorService executor, TaggedDelegate callback);
}

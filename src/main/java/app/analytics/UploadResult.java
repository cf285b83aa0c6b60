/*
 * Captures an upload's outcome as a Runnable, so it can be posted to a Handler and delivered later
 * on that handler's thread.
 */
package app.analytics;

import java.util.Map;

/**
 * Hands an upload's outcome to its listener on the scheduler's thread.
 */
public final class UploadResult implements Runnable {
    public final String appId;
    public final UploadListener listener;
    public final int responseCode;
    public final Throwable error;
    public final byte[] response;
    public final Map headers;

    public UploadResult(String appId, UploadListener listener, int responseCode, Throwable error, byte[] response, Map headers) {
        this.appId = appId;
        this.listener = listener;
        this.responseCode = responseCode;
        this.error = error;
        this.response = response;
        this.headers = headers;
    }

    @Override
    public void run() {
        // Passes all five values through unchanged; a null listener makes run throw
        // NullPointerException.
        listener.onUploadResult(appId, responseCode, error, response, headers);
    }
}

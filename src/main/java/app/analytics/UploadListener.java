/*
 * Callback receiving an upload's app id, status, error, body and headers.
 */
package app.analytics;

import java.util.Map;

/**
 * Receives the outcome of PushTask's upload (mode 0).
 */
public interface UploadListener {
    void onUploadResult(String appId, int responseCode, Throwable error, byte[] response, Map headers);
}

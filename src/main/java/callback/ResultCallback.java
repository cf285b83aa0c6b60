/*
 * Turns a token result into a registration attempt and logs the outcome. onTokenResult sends
 * failures straight to onResult. Otherwise it calls request.register on a new thread named
 * "push-token", so the caller's thread never waits on it. onResult then logs a success at INFO
 * level, or logs the error code, message and cause.
 */
package callback;

import android.util.Log;

import app.base.PushResult;
import app.core.NhnLogger;
import app.push.PushRegistration;
import app.push.PushTokenListener;
import app.push.TokenCallback;
import requests.TokenRequest;

/**
 * Takes the push service's token and registers it through the request (on its own thread);
 * the outcome is logged.
 */
public final class ResultCallback implements PushTokenListener, TokenCallback {
    public final TokenRequest request;

    public ResultCallback(TokenRequest request) {
        this.request = request;
    }

    @Override
    public void onTokenResult(PushResult result, String token) {
        // A failed result or a null token goes straight to onResult without any registration
        // attempt.
        if (!result.isSuccess() || token == null) {
            onResult(result, null);
            return;
        }
        new Thread(() -> {
            try {
                // Code 0 with "SUCCESS" marks a success; onResult runs on the worker thread.
                onResult(new PushResult(0, "SUCCESS"), request.register(token));
            } catch (Exception e) {
                // Any Exception thrown by register becomes code 104, with that exception as the
                // cause.
                onResult(new PushResult("Failed to register the token", 104, e), null);
            }
        }, "push-token").start();
    }

    @Override
    public void onResult(PushResult result, PushRegistration registration) {
        if (result.isSuccess()) {
            NhnLogger.println("ResultCallback", Log.INFO, "Token registered: " + registration, null);
        } else {
            NhnLogger.error("ResultCallback", result.code + ": " + result.message, result.cause);
        }
    }
}

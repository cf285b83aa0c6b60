/*
 * ResultCallback implements this to register the token once the push service reports it.
 */
package app.push;

import app.base.PushResult;

/**
 * Receives the push service's token.
 */
public interface PushTokenListener {
    void onTokenResult(PushResult result, String token);
}

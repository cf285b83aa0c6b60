package app.push;

import app.base.PushResult;

/**
 * Callback receiving a push result together with a push registration.
 */
public interface TokenCallback {
  void onResult(PushResult result, PushRegistration pushRegistration);
}

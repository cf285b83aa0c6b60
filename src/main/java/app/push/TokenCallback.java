package app.push;

import app.base.PushResult;

/**
 * Callback receiving a push request together with a push registration.
 */
public interface TokenCallback {
  void onResult(PushResult request, PushRegistration pushRegistration);
}

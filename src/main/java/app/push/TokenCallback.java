package app.push;

import request.PushRequest;

/**
 * Callback receiving a push request together with a push registration.
 */
public interface TokenCallback {
  void onResult(PushRequest request, PushRegistration pushRegistration);
}

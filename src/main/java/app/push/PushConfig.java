package app.push;

import app.core.ServiceZone;

import com.cynovio.android.push.fcm.FirebaseMessageReceiver;

/**
 * Settings holder. The loader reads messageReceiver, so it must be non-null.
 */
public final class PushConfig {
  public String endpoint;
  public FirebaseMessageReceiver messageReceiver;
  public String senderId;
  public String appKey;
  public ServiceZone options;
}

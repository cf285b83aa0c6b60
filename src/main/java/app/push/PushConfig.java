package app.push;

import app.core.ServiceZone;

import com.cynovio.android.push.fcm.FirebaseMessageReceiver;

/**
 * Settings holder. The loader reads context, so it must be non-null.
 */
public final class PushConfig {
  public String country;
  public FirebaseMessageReceiver context;
  public String language;
  public String appKey;
  public ServiceZone serviceZone;
}

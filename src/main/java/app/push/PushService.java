/*
 * Base for push providers: keeps the construction context, and subclasses name their push type and
 * deliver tokens to a listener.
 */
package app.push;

import android.content.Context;

public abstract class PushService {

  public final Context mContext;

  public PushService(final Context context) {
    mContext = context;
  }

  public abstract String getPushType();

  public abstract void requestToken(Context context, PushTokenListener listener);
}

/*
 * Builds a push service by reflection from a fixed class name, passing it the application context.
 * When the application context is null, the config's own context is used instead. PushStorage is
 * opened for the same context. Any reflection failure prints its stack trace and then ends in
 * IllegalArgumentException, so a loader that constructs successfully always has a push service.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import app.storage.PushStorage;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class PushServiceLoader {

  public static final HashMap instances = new HashMap<>();
  public final Context context;
  public final PushService pushService;
  public final PushStorage storage;

  public final PushConfig config;

  public PushServiceLoader(final PushConfig config) {
    // config.context must be non-null, or this line throws NullPointerException.
    context = config.context.getApplicationContext() != null ? config.context.getApplicationContext() : config.context;
    storage = PushStorage.getInstance(context);

    final String fqcn = "com.cynovio.android.push.fcm.FirebasePushService";

    if (!TextUtils.isEmpty(fqcn)) {
      try {
        // The class needs a public constructor taking a single Context.
        this.pushService = (PushService) Class.forName(fqcn).getConstructor(Context.class).newInstance(context);
        this.config = config;
        return;
      } catch (final ClassNotFoundException e) {
        e.printStackTrace();
      } catch (final NoSuchMethodException e) {
        e.printStackTrace();
      } catch (final InstantiationException e) {
        e.printStackTrace();
      } catch (final IllegalAccessException e) {
        e.printStackTrace();
      } catch (final InvocationTargetException e) {
        e.printStackTrace();
      }
    }

    // Reached after any of the caught reflection failures.
    throw new IllegalArgumentException("\"FCM\" is not supported push type.");
  }
}

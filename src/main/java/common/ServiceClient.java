/*
 * Passes only the context and the two listeners on to BaseServiceClient; looper is dropped as
 * well. Subclasses still supply the four abstract members: start action, descriptor, minimum APK
 * version and binder-to-interface conversion.
 */
package common;

import android.content.Context;
import android.os.Looper;

import clients.ClientConfig;

import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.g_2;

/**
 * A service client built from an API descriptor's factory. Callbacks run on the main thread, where
 * service connections are reported; the id and config are for a service broker, not used here.
 */
public abstract class ServiceClient extends BaseServiceClient {
    protected ServiceClient(Context context, Looper looper, int id, ClientConfig config,
                            f_2 connectedListener, g_2 failedListener) {
        super(context, connectedListener, failedListener);
    }
}

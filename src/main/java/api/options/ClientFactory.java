/*
 * Turns a kind code into an API client. Only kind 2 is supported, and it produces a
 * DynamicLinksServiceClient running on the given looper and reporting to the two connection
 * listeners.
 */
package api.options;

import android.content.Context;
import android.os.Looper;

import clients.ClientConfig;
import dynamiclinks.client.DynamicLinksServiceClient;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.g_2;

/**
 * Builds the client of an API; kind 2 is the dynamic links service client.
 */
public final class ClientFactory {
    /** Id of the dynamic links service at the Play services broker. */
    private static final int DYNAMIC_LINKS_SERVICE_ID = 131;

    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }

    public final c_2 buildClient(Context context, Looper looper, ClientConfig config, b_2 options,
                                 f_2 connectedListener, g_2 failedListener) {
        // Every other kind reaches the throw below; for example, new
        // ClientFactory(3).buildClient(...) fails with "No client of kind 3".
        if (kind == 2) {
            return new DynamicLinksServiceClient(context, looper, DYNAMIC_LINKS_SERVICE_ID, config,
                    connectedListener, failedListener);
        }
        throw new IllegalStateException("No client of kind " + kind);
    }
}

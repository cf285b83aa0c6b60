// Stand-in for an obfuscated Play services internal class (com.google.android.gms.internal.measurement.H1_2)
// that the project's code uses in several roles; here (links) only as an API descriptor (Api).
package com.google.android.gms.internal.measurement;

import api.options.ClientFactory;
import app.analytics.TypedHandler;

public final class H1_2 {
    /** The API's name (API descriptor). */
    public final Object b;
    /** The factory of the API's clients (API descriptor). */
    public final Object c;

    /** An API descriptor; the key names the client in a client cache, which the calls here don't keep. */
    public H1_2(String apiName, ClientFactory clientBuilder, TypedHandler clientKey) {
        this.b = apiName;
        this.c = clientBuilder;
    }
}

package com.google.android.gms.internal.measurement;

import api.options.ClientFactory;
import app.analytics.TypedHandler;

/**
 * As an API descriptor: the API's name, the factory of its clients and the key of its client.
 */
public final class H1_2 {
    public final String apiName;
    public final ClientFactory clientBuilder;
    public final TypedHandler clientKey;

    public H1_2(String apiName, ClientFactory clientBuilder, TypedHandler clientKey) {
        this.apiName = apiName;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}

/*
 * Google API client bound to the DynamicLinks.API entry, which is built from ClientFactory(2) and
 * TypedHandler(24). The constructor passes context, API, options and settings straight to the base
 * client.
 */
package dynamiclinks.client;

import app.analytics.TypedHandler;

import api.options.ClientFactory;

import android.content.Context;

import com.google.android.gms.internal.measurement.H1_2;

public final class DynamicLinksClient extends com.google.android.gms.common.api.e_2 {
    public static final H1_2 API = new H1_2("DynamicLinks.API",
            new ClientFactory(2),
            new TypedHandler(24));

    public DynamicLinksClient(Context context, H1_2 api, com.google.android.gms.common.api.b_2 options,
                              com.google.android.gms.common.api.d_2 settings) {
        super(context, api, options, settings);
    }
}

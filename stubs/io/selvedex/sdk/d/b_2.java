// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): PushManager under the name the app's callers use: a_4 = the context they hand in,
// b = controller, a() = getDataRegistry, c() = getMaxPropertyKeys, j() = isServiceUnavailable,
// a(Activity)/b(Activity) = onPause/onResume, a(status, listener) = setSubscriptionStatus2.
package io.selvedex.sdk.d;

import android.app.Activity;
import android.content.Context;
import io.selvedex.sdk.container.ComponentHolder;
import io.selvedex.sdk.domain.model.SubscriptionStatus;
import io.selvedex.sdk.push.PushControllerBase;
import io.selvedex.sdk.push.PushManager;
import tracking.SubscriptionListener;

public class b_2 extends PushManager {
    public Context a_4;
    public final PushControllerBase b = controller;

    public b_2(Context context, String storeCode, String gaId, ComponentHolder components, boolean adId) {
        super(context, storeCode, gaId, components, adId);
        a_4 = appContext;
    }

    public io.selvedex.sdk.k.a_2 a() { return (io.selvedex.sdk.k.a_2) getDataRegistry(); }

    public int c() { return getMaxPropertyKeys(); }

    public boolean j() { return isServiceUnavailable(); }

    public void a(Activity activity) { onPause(activity); }

    public void b(Activity activity) { onResume(activity); }

    public void a(SubscriptionStatus status, SubscriptionListener listener) { setSubscriptionStatus2(status, listener); }
}

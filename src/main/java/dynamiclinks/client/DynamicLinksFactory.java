/*
 * Resolves a dynamic link from an Intent. The constructor ensures the app instance is active and
 * builds a DynamicLinksClient on its application context with the default options and settings. It
 * also logs a warning if the provider yields no analytics logger. getDynamicLink sends the
 * intent's data string as a write operation on that client and returns the resulting task.
 */
package dynamiclinks.client;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import inject.DependencyProvider;
import links.LinkService;
import links.PendingLink;
import platform.AppInstance;

public final class DynamicLinksFactory extends LinkService {
    public final DynamicLinksClient client;
    public final DependencyProvider analyticsProvider;

    public DynamicLinksFactory(AppInstance app, DependencyProvider supplier) {
        com.google.android.gms.common.api.a_2 options = com.google.android.gms.common.api.b_2.a;
        com.google.android.gms.common.api.d_2 settings = com.google.android.gms.common.api.d_2.b;
        // Called before the application context is read from the app instance.
        app.ensureActive();
        this.client = new DynamicLinksClient(app.applicationContext, DynamicLinksClient.API, options, settings);
        this.analyticsProvider = supplier;
        if (supplier.get() == null) {
            Log.w("FDL", "FDL logging failed. Add a dependency for Firebase Analytics to your app to enable logging of Dynamic Link events.");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Task<PendingLink> getDynamicLink(Intent intent) {
        // getDataString returns null for an intent without data, and that null is passed on as is.
        // The task completes with a PendingLink, or null, from the callback stub, which is why the
        // cast is unchecked.
        Task<?> task = client.doWrite(new DynamicLinkOperation(analyticsProvider, intent.getDataString()));
        return (Task<PendingLink>) task;
    }
}

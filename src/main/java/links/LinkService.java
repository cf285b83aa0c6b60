/*
 * getInstance() caches one service per AppInstance and builds it through DynamicLinksFactory,
 * which supplies getDynamicLink.
 */
package links;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import dynamiclinks.client.DynamicLinksFactory;
import platform.AppInstance;

/**
 * Entry point of dynamic links: resolves the dynamic link an intent carries to its deep link.
 */
public abstract class LinkService {
    private static LinkService instance;
    private static AppInstance instanceApp;

    /** The app's link service; it has no analytics, so its provider gives no logger. */
    public static synchronized LinkService getInstance() {
        AppInstance app = AppInstance.getInstance();
        // AppInstance objects are compared by reference, so a different object, even an equal one,
        // replaces the cached service.
        if (instance == null || instanceApp != app) {
            instance = new DynamicLinksFactory(app, () -> null);
            instanceApp = app;
        }
        return instance;
    }

    public abstract Task<PendingLink> getDynamicLink(Intent intent);
}

// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the in-app message module; it holds messages and the current activity, and draws nothing.
package io.selvedex.sdk.inapp;

import android.app.Activity;
import io.selvedex.sdk.domain.model.AppLifecycleEvent;
import io.selvedex.sdk.domain.model.DfnInAppMessage;
import java.util.HashMap;
import java.util.Map;

public class InAppMessageModule {
    public static final class Holder {
        public static final InAppMessageModule INSTANCE = io.selvedex.sdk.inappmessage.InAppMessageModule.InAppMessageQueries.INSTANCE;
    }

    public final Map<String, DfnInAppMessage> messages = new HashMap<>();
    public Activity currentActivity;
    public DfnInAppMessage pendingMessage;
    public AppLifecycleEvent lastEvent;

    public DfnInAppMessage get(String key) { return messages.get(key); }

    public void setCurrentActivity(Activity activity) { currentActivity = activity; }

    public DfnInAppMessage getPendingMessage() { return pendingMessage; }

    public void clearPendingMessage() { pendingMessage = null; }

    public void show(DfnInAppMessage message, Object listener, boolean pending) {}

    public void onLifecycleEvent(AppLifecycleEvent event) { lastEvent = event; }
}

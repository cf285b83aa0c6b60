// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the push history and the notification colours set per user.
package io.selvedex.sdk.notification;

import io.selvedex.sdk.push.PushManager;
import java.util.HashMap;
import java.util.Map;

public class PushHistory {
    public final Object store;
    public final Map<String, Integer> colors = new HashMap<>();

    public PushHistory(PushManager manager, Object store) { this.store = store; }

    public void setPushColor(String userId, String abxKey, int color) { colors.put(userId + "/" + abxKey, color); }
}

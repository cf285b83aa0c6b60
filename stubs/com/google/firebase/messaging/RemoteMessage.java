// Stand-in for FCM's RemoteMessage (a Firebase client that talks to Google's push service): only
// the members the tracker calls, read from the message's extras bundle.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) { this.bundle = bundle; }

    public String getFrom() { return bundle.getString("from"); }

    public int getPriority() { return bundle.getInt("google.priority"); }

    public int getOriginalPriority() { return bundle.getInt("google.original_priority"); }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (!key.startsWith("google.") && !key.equals("from")) data.put(key, String.valueOf(bundle.get(key)));
        }
        return data;
    }
}

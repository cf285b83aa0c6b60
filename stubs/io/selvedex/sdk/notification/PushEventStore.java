// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the stored push events.
package io.selvedex.sdk.notification;

import org.json.JSONArray;

public class PushEventStore {
    public final JSONArray events = new JSONArray();

    public JSONArray getPushEvents() { return events; }
}

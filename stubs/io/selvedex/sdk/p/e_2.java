// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): an event handed to the SDK (SdkEvent under its short name): category, name, attributes.
package io.selvedex.sdk.p;

import org.json.JSONObject;

public class e_2 {
    public final String category;
    public final String name;
    public final JSONObject params;
    public final long time;
    public final long sessionTime;

    public e_2(String category, String name, JSONObject params, long time, long sessionTime) {
        this.category = category;
        this.name = name;
        this.params = params;
        this.time = time;
        this.sessionTime = sessionTime;
    }
}

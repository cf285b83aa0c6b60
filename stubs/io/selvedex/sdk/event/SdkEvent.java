// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): an event handed to the SDK.
package io.selvedex.sdk.event;

import org.json.JSONObject;

public class SdkEvent extends io.selvedex.sdk.p.e_2 {
    public SdkEvent(String category, String name, JSONObject params, long time, long sessionTime) {
        super(category, name, params, time, sessionTime);
    }
}

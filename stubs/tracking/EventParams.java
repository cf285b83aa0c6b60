// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): an event's (kind 0) or a user's (kind 1) attributes as the page hands them.
package tracking;

import io.selvedex.sdk.component.AbxLog;
import org.json.JSONException;
import org.json.JSONObject;

public class EventParams {
    public final int kind;
    public final JSONObject values = new JSONObject();

    public EventParams(int kind) { this.kind = kind; }

    public EventParams put(Object value, String key) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            AbxLog.w(e, true);
        }
        return this;
    }

    /** A copy of the attributes for the named event or model. */
    public JSONObject build(String name) {
        try {
            return new JSONObject(values.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}

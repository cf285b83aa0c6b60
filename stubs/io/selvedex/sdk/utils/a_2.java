// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): builds an event's attributes: a(props) copies them, a(props, event, max) keeps at most max
// of them, a(products, props) adds the products as "abx:items".
package io.selvedex.sdk.utils;

import io.selvedex.sdk.component.AbxLog;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import tracking.ProductModel;

public final class a_2 {
    public static JSONObject a(JSONObject props) {
        try {
            return props == null ? null : new JSONObject(props.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject a(JSONObject props, String event, int max) {
        if (props != null && props.length() > max) {
            AbxLog.w(event + ": more than " + max + " attributes, the rest are dropped", true);
        }
        return CommonUtils.truncate(props, max);
    }

    public static JSONObject a(List<ProductModel> products, JSONObject props) {
        JSONObject out = props == null ? new JSONObject() : props;
        if (products != null) {
            JSONArray items = new JSONArray();
            for (ProductModel p : products) items.put(p.toJson());
            try {
                out.put("abx:items", items);
            } catch (JSONException e) {
                AbxLog.w(e, true);
            }
        }
        return out;
    }
}

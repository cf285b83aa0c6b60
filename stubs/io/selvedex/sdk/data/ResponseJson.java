// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): a parsed API response.
package io.selvedex.sdk.data;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseJson extends JSONObject {
    public ResponseJson(String body) throws JSONException { super(body); }
}

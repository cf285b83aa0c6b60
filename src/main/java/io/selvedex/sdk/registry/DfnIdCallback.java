/*
 * Handles the DFN-ID API response by taking the request's data object as the DataRegistry to write
 * into. A non-empty data.dfn_id is stored there under STRING_DFN_ID with priority 5 and
 * persistence on, and is then passed to owner.setDfnId. Connection failures, missing ids and JSON
 * errors are only logged.
 */
package io.selvedex.sdk.registry;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.config.ConfigItem;
import io.selvedex.sdk.config.ConfigKey;
import io.selvedex.sdk.network.ApiClient;
import io.selvedex.sdk.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DfnIdCallback implements ApiClient.ResponseCallback {
    public final SdkCore owner;

    public DfnIdCallback(SdkCore owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int responseCode, Object data) {
        AbxLog.d("DFN-ID API connect failed!! responseCode : " + responseCode, true);
    }

    @Override
    public void onSuccess(String responseBody, int statusCode, Object data) {
        // The caller must pass the registry as the request data, because any other object throws
        // ClassCastException here, outside the try.
        DataRegistry registry = (DataRegistry) data;
        AbxLog.d("DFN-ID API connect success!! " + responseBody, true);

        try {
            final JSONObject response = new JSONObject(responseBody);
            final JSONObject responseData = response.optJSONObject("data");

            final String dfnId = responseData != null ? responseData.optString("dfn_id") : null;

            if (CommonUtils.isNullOrEmpty(dfnId)) {
                AbxLog.w("DFN-ID is null or empty", true);
            } else {
                registry.put(new ConfigItem(ConfigKey.STRING_DFN_ID, dfnId, 5, DfnIdCallback.class.getName(), true));
                owner.setDfnId(dfnId);
            }
        } catch (JSONException e) {
            AbxLog.w(e, true);
        }
    }
}

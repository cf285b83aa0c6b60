/*
 * Handles a subscription-status response as an ApiClient.ResponseCallback and does nothing when no
 * listener was given. On success it reads result_code and result_msg from the body, and it treats
 * the request as successful only when the code is 2000.
 */
package io.selvedex.sdk.registry;

import android.util.Log;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.data.ResponseJson;
import io.selvedex.sdk.network.ApiClient;
import io.selvedex.sdk.utils.CommonUtils;

import kotlin.text.StringsKt;

import org.json.JSONException;

import tracking.SubscriptionListener;

public class SubscriptionStatusHandler implements ApiClient.ResponseCallback {
    public final SubscriptionListener listener;

    public SubscriptionStatusHandler(SdkCore owner, SubscriptionListener listener) {
        // The listener is the only constructor argument kept.
        this.listener = listener;
    }

    @Override
    public void onFailure(int responseCode, Object data) {
        // Nothing happens on failure unless a listener was supplied.
        if (CommonUtils.notNull(listener)) {

            if (StringsKt.contains("https://online.app.example/", "dev2", false)) {
                Log.e("???", "setSubscriptionStatus  false");
                Log.e("???", "setSubscriptionStatus  null");
            }

        }
    }

    @Override
    public void onSuccess(String responseBody, int statusCode, Object data) {
        if (CommonUtils.notNull(listener)) {

            // These defaults are kept when the body is empty or cannot be parsed: not successful,
            // and no message.
            boolean success = false;
            String message = null;

            if (!CommonUtils.isNullOrEmpty(responseBody)) {
                try {
                    final ResponseJson response = new ResponseJson(responseBody);
                    final int resultCode = response.optInt("result_code");
                    message = response.optString("result_msg");
                    // Example: result_code 2000 gives true, and any other code, such as 4001,
                    // leaves it false.
                    success = resultCode == 2000;
                } catch (JSONException e) {
                    AbxLog.w(e, false);
                }
            }

            if (StringsKt.contains("https://online.app.example/", "dev2", false)) {
                Log.e("???", "setSubscriptionStatus  " + success);
                Log.e("???", "setSubscriptionStatus  " + message);
            }

        }
    }


}

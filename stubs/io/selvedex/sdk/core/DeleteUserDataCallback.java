// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): answers a user-data deletion request to the caller's callback.
package io.selvedex.sdk.core;

import io.selvedex.sdk.domain.model.ResultCallback;
import io.selvedex.sdk.network.ApiClient;
import io.selvedex.sdk.registry.SdkCore;

public class DeleteUserDataCallback implements ApiClient.ResponseCallback {
    public final ResultCallback<String> callback;

    public DeleteUserDataCallback(SdkCore core, ResultCallback<String> callback) { this.callback = callback; }

    @Override
    public void onFailure(int responseCode, Object data) {
        callback.onResult(ResultCallback.Status.FAILURE, "response code " + responseCode);
    }

    @Override
    public void onSuccess(String body, int statusCode, Object data) {
        callback.onResult(ResultCallback.Status.SUCCESS, body);
    }
}

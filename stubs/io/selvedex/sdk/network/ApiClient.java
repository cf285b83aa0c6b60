// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): runs a prepared request against the in-process ApiService and hands the answer and data
// to the callback.
package io.selvedex.sdk.network;

public class ApiClient<T> {
    public interface ResponseCallback {
        void onFailure(int responseCode, Object data);

        void onSuccess(String responseBody, int statusCode, Object data);
    }

    public final ResponseCallback callback;
    public final Object data;

    public ApiClient(ResponseCallback callback, Object data) {
        this.callback = callback;
        this.data = data;
    }

    public void execute(PreparedCall call) {
        callback.onSuccess(call.service.answer(call.request), 200, data);
    }
}

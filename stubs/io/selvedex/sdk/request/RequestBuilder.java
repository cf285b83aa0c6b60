// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): builds a request to the service.
package io.selvedex.sdk.request;

import io.selvedex.sdk.a.o_2;
import io.selvedex.sdk.domain.model.ApiRequest;
import org.json.JSONObject;

public class RequestBuilder {
    public final String path;
    public final ApiRequest.Method method;

    public RequestBuilder(o_2 components, String path, ApiRequest.Method method) {
        this.path = path;
        this.method = method;
    }

    public ApiRequest build() { return new ApiRequest(path, method, new JSONObject()); }
}

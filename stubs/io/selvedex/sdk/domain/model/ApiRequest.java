// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): a request to the service (the stand-in answers it in-process).
package io.selvedex.sdk.domain.model;

import org.json.JSONObject;

public class ApiRequest {
    public enum Method { GET, POST, DELETE }

    public final String path;
    public final Method method;
    public final JSONObject body;

    public ApiRequest(String path, Method method, JSONObject body) {
        this.path = path;
        this.method = method;
        this.body = body;
    }
}

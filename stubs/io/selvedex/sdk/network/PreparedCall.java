// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): a request ready to run.
package io.selvedex.sdk.network;

import io.selvedex.sdk.domain.model.ApiRequest;

public class PreparedCall {
    public final ApiRequest request;
    public final ApiService service;

    public PreparedCall(ApiRequest request, ApiService service) {
        this.request = request;
        this.service = service;
    }
}

// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the service, answered in-process: it keeps each request it is handed (requests) and
// accepts it with result_code 2000; it calls no server.
package io.selvedex.sdk.network;

import io.selvedex.sdk.domain.model.ApiRequest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiService {
    public final List<ApiRequest> requests = new CopyOnWriteArrayList<>();

    public PreparedCall prepare(ApiRequest request) { return new PreparedCall(request, this); }

    String answer(ApiRequest request) {
        requests.add(request);
        return "{\"result_code\":2000,\"result_msg\":\"success\"}";
    }
}

// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the SDK core the API callbacks report to.
package io.selvedex.sdk.registry;

import io.selvedex.sdk.container.ComponentHolder;
import io.selvedex.sdk.domain.model.ApiRequest;
import io.selvedex.sdk.manager.CoreHolder;
import io.selvedex.sdk.request.RequestBuilder;

public class SdkCore implements CoreHolder {
    public final ComponentHolder components;
    public String dfnId;

    public SdkCore(ComponentHolder components) { this.components = components; }

    public ApiRequest createRestartRequest(String appKey) {
        return new RequestBuilder(components, appKey, ApiRequest.Method.POST).build();
    }

    public void setDfnId(String dfnId) { this.dfnId = dfnId; }
}

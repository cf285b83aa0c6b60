// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the controller's helper for the components and settings.
package io.selvedex.sdk.push;

import io.selvedex.sdk.container.ComponentHolder;
import io.selvedex.sdk.server.SdkConfig;

public class PushControllerDelegate {
    public final ComponentHolder components;
    public final SdkConfig config;

    public PushControllerDelegate(ComponentHolder components, SdkConfig config) {
        this.components = components;
        this.config = config;
    }
}

// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the SDK's local settings, read from its DataRegistry.
package io.selvedex.sdk.data;

import io.selvedex.sdk.config.ConfigKey;
import io.selvedex.sdk.registry.DataRegistry;
import io.selvedex.sdk.server.SdkConfig;

public class LocalSdkConfig extends SdkConfig {
    public final DataRegistry registry;

    public LocalSdkConfig(DataRegistry registry) { this.registry = registry; }

    public String getUserId() { return registry.getString(ConfigKey.STRING_USER_ID, ""); }
}

// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): ConfigItem under the name the tracker's callers use.
package io.selvedex.sdk.h;

import io.selvedex.sdk.config.ConfigItem;
import io.selvedex.sdk.config.ConfigKey;

public class c_2 extends ConfigItem {
    public c_2(ConfigKey key, Object value, int priority, String provider, boolean persistence) {
        super(key, value, priority, provider, persistence);
    }
}

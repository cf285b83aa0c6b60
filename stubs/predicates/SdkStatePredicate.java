// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): matches when the SDK state kept in the DataRegistry is at least the given state
// (2 = stopped: gdpr, stop, pause).
package predicates;

import io.selvedex.sdk.config.ConfigKey;
import io.selvedex.sdk.registry.DataRegistry;

public class SdkStatePredicate {
    public final int state;

    public SdkStatePredicate(int state) { this.state = state; }

    public boolean test(DataRegistry registry) { return registry.getInt(ConfigKey.INT_SDK_STATE, 0) >= state; }
}

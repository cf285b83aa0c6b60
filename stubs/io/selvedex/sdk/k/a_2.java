// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): DataRegistry under the name the tracker's callers use; a(item) = put.
package io.selvedex.sdk.k;

import io.selvedex.sdk.config.ConfigItem;
import io.selvedex.sdk.registry.DataRegistry;
import io.selvedex.sdk.reporting.ErrorReporter;
import io.selvedex.sdk.storage.PreferenceStore;

public class a_2 extends DataRegistry {
    public a_2(PreferenceStore store, ErrorReporter logger) { super(store, logger); }

    public void a(ConfigItem item) { put(item); }
}

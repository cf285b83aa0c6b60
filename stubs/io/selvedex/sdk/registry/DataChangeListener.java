// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): told of a DataRegistry entry's change.
package io.selvedex.sdk.registry;

import io.selvedex.sdk.config.ConfigItem;

public interface DataChangeListener { void onChanged(ConfigItem old, ConfigItem current); }

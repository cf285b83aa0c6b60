// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the ConfigKey values under the name the tracker's callers use.
package io.selvedex.sdk.h;

import io.selvedex.sdk.config.ConfigKey;

public final class a_2 {
    public static final ConfigKey STRING_USER_ID = ConfigKey.STRING_USER_ID;
    public static final ConfigKey STRING_APPKEY = ConfigKey.STRING_APPKEY;
    public static final ConfigKey STRING_SECRETKEY = ConfigKey.STRING_SECRETKEY;
}

// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the user properties the SDK holds.
package io.selvedex.sdk.domain.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserProperties {
    public final Map<String, Object> properties = new LinkedHashMap<>();
}

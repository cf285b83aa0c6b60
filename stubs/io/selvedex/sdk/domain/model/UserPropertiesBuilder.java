// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): collects user properties to save.
package io.selvedex.sdk.domain.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserPropertiesBuilder {
    public final Map<String, Object> properties = new LinkedHashMap<>();

    public UserPropertiesBuilder add(String key, Object value) {
        properties.put(key, value);
        return this;
    }
}

/*
 * Registers each zone by its name and resolves names to zones without regard to case.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Push server zone, stored by name ("service-zone"); REAL is the default.
 */
public final class ServiceZone {
    /**
     * Must stay above the constants, because their constructors put into this map while the class
     * initializes.
     */
    public static final Map<String, ServiceZone> BY_NAME = new HashMap<>();
    public static final ServiceZone DEFAULT = new ServiceZone("REAL");
    public static final ServiceZone ALPHA = new ServiceZone("ALPHA");
    public static final ServiceZone BETA = new ServiceZone("BETA");

    public final String name;

    private ServiceZone(String name) {
        this.name = name;
        BY_NAME.put(name, this);
    }

    public static ServiceZone fromName(String name) {
        // For example, "beta" gives BETA, while null or "gamma" gives DEFAULT.
        ServiceZone zone = name == null ? null : BY_NAME.get(name.toUpperCase());
        return zone == null ? DEFAULT : zone;
    }
}

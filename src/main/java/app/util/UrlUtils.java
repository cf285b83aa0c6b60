/*
 * URL builder with only static methods; the private constructor prevents instances.
 */
package app.util;

import app.core.ServiceZone;

public final class UrlUtils {
    private UrlUtils() {
    }

    /** The push analytics address of an app key in a service zone. */
    public static String buildAnalyticsUrl(ServiceZone zone, String appKey) {
        // The zone's name comes first, then "/appkeys/", then the key, so a zone named "z" with
        // key "k" ends the address in "/z/appkeys/k".
        return "https://push-analytics.example/" + zone.name + "/appkeys/" + appKey;
    }
}

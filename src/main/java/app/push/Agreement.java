/*
 * Holds three consent flags: notifications, advertisements and night advertisements. Marketing
 * counts as allowed only when notifications are allowed and at least one advertisement flag is
 * set. The variant field records which constructor ran, and toString depends on it.
 */
package app.push;

import org.json.JSONException;
import org.json.JSONObject;

public final class Agreement {
  // Tells which constructor made this instance; only copies render as JSON in toString().
  public final int variant;
  public boolean allowNotifications;
  public boolean allowAdvertisements;
  public boolean allowNightAdvertisements;

  /**
   * All three flags stay false.
   */
  public Agreement() {
    variant = 2;
  }

  public Agreement(final boolean allowNotifications) {
    variant = 0;
    this.allowNotifications = allowNotifications;
    allowAdvertisements = false;
    allowNightAdvertisements = false;
  }

  /**
   * PushRegistration wraps its finished agreement with this constructor, so that agreement's
   * toString yields JSON.
   */
  public Agreement(final Agreement other) {
    variant = 1;
    allowNotifications = other.allowNotifications;
    allowAdvertisements = other.allowAdvertisements;
    allowNightAdvertisements = other.allowNightAdvertisements;
  }

  public Agreement(final boolean allowNotifications, final boolean allowAdvertisements,
      final boolean allowNightAdvertisements) {
    variant = 3;
    this.allowNotifications = allowNotifications;
    this.allowAdvertisements = allowAdvertisements;
    this.allowNightAdvertisements = allowNightAdvertisements;
  }

  public final boolean isMarketingAllowed() {
    // Notifications true, ads false and night ads true gives true. Notifications false gives false
    // whatever the ad flags are.
    return (allowNightAdvertisements || allowAdvertisements) && allowNotifications;
  }

  @Override
  public final String toString() {
    if (variant != 1) {
      return super.toString();
    }
    try {
      // toString(2) indents by two spaces. A JSONException falls back to Object.toString.
      return new JSONObject()
          .put("allowNotifications", allowNotifications)
          .put("allowAdvertisements", allowAdvertisements)
          .put("allowNightAdvertisements", allowNightAdvertisements)
          .toString(2);
    } catch (final JSONException e) {
      return super.toString();
    }
  }
}

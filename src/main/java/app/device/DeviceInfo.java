/*
 * Reports the platform version through a single shared instance.
 */
package app.device;

import platform.PlatformVersion;

public final class DeviceInfo {

  public static final DeviceInfo INSTANCE = new DeviceInfo();

  public final int getVersion() {
    return PlatformVersion.get();
  }
}

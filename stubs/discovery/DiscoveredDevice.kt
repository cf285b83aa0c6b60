// Stands in for the LAN device-discovery library's device entry: name, code and when it was last seen.
package discovery

import java.util.Calendar

data class DiscoveredDevice(val name: String, val code: String, val seenAt: Calendar)

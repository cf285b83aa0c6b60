// Stands in for the LAN device-discovery library's scanner: the shared device list, the hosts and ports it
// probes, and the parser of a device's description.xml.
package discovery

import java.io.InputStream
import parsing.Patterns

class DeviceScanner {
    class Description(val name: Any?, val code: Any?)

    var description = Description(null, null)

    /** Reads the friendlyName and serialNumber tags of a description.xml. */
    fun parseDescription(input: InputStream): Description {
        val tags = Patterns.tagPattern.matcher(input.bufferedReader().readText()).let { m ->
            generateSequence { if (m.find()) m.group(1) to m.group(2) else null }.toMap()
        }
        return Description(tags["friendlyName"], tags["serialNumber"])
    }

    companion object {
        @JvmField val devices: MutableList<Any?> = ArrayList()
        @JvmField val hosts: Array<MutableList<String>> = arrayOf(ArrayList())
        @JvmField val ports: IntArray = intArrayOf(80)
    }
}

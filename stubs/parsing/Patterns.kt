// Stands in for the discovery library's patterns: one XML element with text content.
package parsing

import java.util.regex.Pattern

object Patterns {
    @JvmField val tagPattern: Pattern = Pattern.compile("<(\\w+)>([^<]*)</\\1>")
}

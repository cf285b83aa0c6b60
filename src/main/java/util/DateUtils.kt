/*
 * Turns a Date into its calendar day in the system zone; null stays null.
 */
package util

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

object DateUtils {
    @JvmStatic
    fun toLocalDate(date: Date?): LocalDate? = date?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()
}

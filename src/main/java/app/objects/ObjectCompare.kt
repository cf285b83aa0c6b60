/*
 * Null-safe equality: two nulls are equal, one null is unequal, and otherwise a.equals(b) decides.
 */
package app.objects

object ObjectCompare {
    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean = a == b
}

/*
 * Returns a value as non-null, or throws NullPointerException when it is null.
 */
package app.binder

object Checks {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("null reference")
}

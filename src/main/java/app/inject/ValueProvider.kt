/*
 * Supplies a non-null value on each call to get.
 */
package app.inject

interface ValueProvider {
    fun get(): Any
}

/*
 * Tests whether one nullable value matches.
 */
package app.functions

interface ValuePredicate {
    fun matches(value: Any?): Boolean
}

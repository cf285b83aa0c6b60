/*
 * Maps one nullable value to another nullable value.
 */
package app.functions

interface ValueMapper {
    fun apply(value: Any?): Any?
}

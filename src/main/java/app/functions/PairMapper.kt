/*
 * Combines two nullable values into one nullable result.
 */
package app.functions

interface PairMapper {
    fun apply(first: Any?, second: Any?): Any?
}

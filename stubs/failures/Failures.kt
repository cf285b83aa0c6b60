// Stands in for the discovery library's failure hook; counts the failures it is told of.
package failures

object Failures {
    @JvmField var count = 0

    @JvmStatic
    fun fail() {
        count++
    }
}

// Stands in for activity's private FullyDrawnReporter report runnable (obfuscated l_2): a(r) reports the
// reporter's activity fully drawn.
package androidx.activity

class l_2(@JvmField val reporter: FullyDrawnReporter) {
    companion object {
        @JvmStatic
        fun a(runnable: l_2) = runnable.reporter.fullyDrawnReported()
    }
}

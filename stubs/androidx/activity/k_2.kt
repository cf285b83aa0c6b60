// Stands in for activity's private ComponentActivity.ReportFullyDrawnExecutor (obfuscated k_2): the runnable
// it holds until the next frame (b).
package androidx.activity

class k_2 {
    @JvmField var b: Runnable? = null
}

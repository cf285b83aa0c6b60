// Stands in for appcompat's AppCompatDelegateImpl as its platform back callback reaches it.
package app.compat

fun interface CompatActivityDelegate {
    fun handleBackInvoked()
}

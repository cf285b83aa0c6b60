// Stands in for activity's OnBackPressedDispatcher as its platform back callback reaches it.
package app.callback

fun interface BackEventHandler {
    fun handleBack()
}

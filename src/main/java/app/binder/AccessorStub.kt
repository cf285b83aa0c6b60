/*
 * Singleton object exposing a constant marker of 0.
 */
package app.binder

/** Service side of AccountAccessor. */
object AccessorStub {
    @JvmField val marker: Int = 0
}

/*
 * A fun interface, so a Kotlin lambda taking granted can be passed where one is expected.
 */
package kr.co.velterio.moms.permission

/** Answers a permission request: granted when every permission asked for is granted. */
fun interface PermissionResultListener {
    fun onResult(granted: Boolean)
}

/*
 * A single shared instance, current; callers synchronize on its lock object.
 */
package app.pushcore

/** State shared by the push SDK's log reporters; lock guards it. */
class PushLogState {
    @JvmField val lock = Any()

    companion object {
        @JvmField val current = PushLogState()
    }
}

// Stands in for the library task that re-runs its owner's update once it is no longer waiting.
package scheduling

class ScheduledCall(@JvmField val owner: Owner) {
    open class Owner {
        @JvmField var isWaitingToRun = false

        open fun updateRunnable() {}
    }
}

// Stands in for the play-services work item that runs on its own executor.
package work

class WorkTask(@JvmField val executor: Any?, @JvmField val work: Runnable)

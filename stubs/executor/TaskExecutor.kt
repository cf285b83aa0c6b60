// Stands in for the play-services executor a WorkTask is handed to.
package executor

fun interface TaskExecutor {
    fun execute(task: Runnable)
}

package executor

/** The executor a WorkTask is handed to, under the name app/dispatch/DispatchRunnable uses. */
typealias TaskExecutor = java.util.concurrent.Executor

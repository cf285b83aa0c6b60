package app.executor

/** Makes worker threads; with preventNetworkOperations a network call on them ends the process. */
class WorkerThreadFactory(@JvmField val preventNetworkOperations: Boolean)

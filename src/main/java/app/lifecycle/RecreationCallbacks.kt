package app.lifecycle

/** The same callbacks under the name dispatch2 DispatchRunnable imports. */
typealias RecreationCallbacks = recreation.RecreationCallbacks

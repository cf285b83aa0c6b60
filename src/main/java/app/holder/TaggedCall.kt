package app.holder

/** dispatch2 DispatchRunnable under the name TaggedDelegate posts (kind 1: token result). */
typealias TaggedCall = app.dispatch2.DispatchRunnable

package app.threading

/** The main-thread poster under the name TaggedDelegate imports. */
typealias MainThread = app.threads.MainThread

package async

/** dispatch2 DispatchRunnable under the name app/dispatch/DispatchRunnable uses (kinds 11 and 12). */
typealias PairTask = app.dispatch2.DispatchRunnable

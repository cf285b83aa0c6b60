package cancellation

/** core's CancellationSignal.OnCancelListener under the name app/dispatch/TaskRunner uses. */
typealias CancelListener = androidx.core.os.CancellationSignal.OnCancelListener

package app.dispatch2

/** Collects push analytics events into its queue (an app.queue.ObjectQueue). */
class AnalyticsEventCollector(@JvmField val queue: Any)

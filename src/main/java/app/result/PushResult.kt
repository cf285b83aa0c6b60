package app.result

/** The push request outcome under the name app.dispatch2 uses. */
typealias PushResult = app.base.PushResult

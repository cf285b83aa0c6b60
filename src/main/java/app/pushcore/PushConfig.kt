package app.pushcore

/** The push configuration under the name TaggedDelegate imports. */
typealias PushConfig = app.push.PushConfig

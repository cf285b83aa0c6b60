package app.push

/** A registered push token (the server's answer) under the name app.notification uses. */
typealias PushToken = PushRegistration

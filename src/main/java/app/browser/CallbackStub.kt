package app.browser

/** Binder side of a browser session callback; callback is the app's listener. */
class CallbackStub(@JvmField val callback: Any?)

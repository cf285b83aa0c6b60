package app.client

/** A push client; listener receives its token results. */
class PushClient(@JvmField val listener: Any?)

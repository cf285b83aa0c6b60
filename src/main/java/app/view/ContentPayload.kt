package app.view

/** Content received by a view, held by its wrapper. */
class ContentPayload(@JvmField val wrapper: Any)

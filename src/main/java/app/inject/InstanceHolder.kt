package app.inject

/** Holds one injected instance. */
class InstanceHolder(@JvmField val instance: Any?)

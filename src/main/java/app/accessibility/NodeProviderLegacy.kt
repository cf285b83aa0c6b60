package app.accessibility

import app.notification.TaggedDelegate

/** Node provider of a TaggedDelegate below API 26. */
class NodeProviderLegacy(@JvmField val owner: TaggedDelegate)

package app.accessibility

import app.notification.TaggedDelegate

/** Node provider of a TaggedDelegate on API 26 and later. */
class NodeProviderApi26(@JvmField val owner: TaggedDelegate)

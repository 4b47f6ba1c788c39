package state

/**
 * State a plugin host keeps; its constants are the reply to a channel call.
 */
class PluginState(@JvmField val constants: Map<String, Any?>)

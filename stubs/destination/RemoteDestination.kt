// Stand-in for Google's transport destination (R8 name destination.RemoteDestination): an endpoint and its key.
package destination

class RemoteDestination(val url: String, val key: String?)
